package com.example.ailpro.view;

/**
 * Sleeps on a background thread, then posts message 0 so the dismiss runs on the handler's thread.
 */
class DelayDismissTask implements Runnable {

    @Override
    public void run() {
        try {
            Thread.sleep(5000);
            LoadingHelper.handler.sendEmptyMessage(0);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
