package com.example.ailpro.view;

/**
 * Sleeps on a background thread, then closes the dialog the LoadingDialog shows.
 */
class LoadingDialogTask implements Runnable {
	final LoadingDialog owner;

	LoadingDialogTask(LoadingDialog owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(5000);
			// Dialog.dismiss posts itself to the dialog's own thread when called from another one.
			owner.dialog.dismiss();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
