package com.example.ailpro.image;

/**
 * Least-squares straight line y = slope * x + intercept through the given points.
 */
public class LinearRegression {
	private final double intercept;
	private final double slope;

	public LinearRegression(float[] x, float[] y) {
		if (x.length != y.length) {
			throw new IllegalArgumentException("array lengths are not equal");
		}
		int n = x.length;
		double sumX = 0, sumY = 0;
		for (int i = 0; i < n; i++) {
			sumX += x[i];
			sumY += y[i];
		}
		double meanX = sumX / n;
		double meanY = sumY / n;
		double xx = 0, xy = 0;
		for (int i = 0; i < n; i++) {
			xx += (x[i] - meanX) * (x[i] - meanX);
			xy += (x[i] - meanX) * (y[i] - meanY);
		}
		slope = xy / xx;
		intercept = meanY - slope * meanX;
	}

	public double slope() {
		return slope;
	}

	public double intercept() {
		return intercept;
	}
}
