package com.example.ailpro;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): runs the app from its launcher under Robolectric with the stand-in server,
 * follows the screens that start-up opens, prints the screen it reached with its visible texts and saves
 * a screenshot as target/start.png. Run with `mvn -q test -Pstart`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		Activity reached = AppRun.launch();
		View root = reached.getWindow().getDecorView();
		System.out.println("Reached: " + reached.getClass().getName());
		for (String text : AppRun.texts(root)) {
			System.out.println("  " + text);
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog:");
			for (String text : AppRun.texts(dialog.getWindow().getDecorView())) {
				System.out.println("  " + text);
			}
		}
		Bitmap shot = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		File file = new File("target/start.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + file.getAbsolutePath());
	}
}
