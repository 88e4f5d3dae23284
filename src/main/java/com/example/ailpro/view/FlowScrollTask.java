package com.example.ailpro.view;

class FlowScrollTask implements Runnable {

	final ViewFlow flow;

	FlowScrollTask(ViewFlow viewflow) {
		flow = viewflow;
	}

	@Override
	public void run() {
		// Scrolls to whatever targetScreen holds when the posted task runs.
		flow.scrollToScreen(flow.targetScreen);
	}
}
