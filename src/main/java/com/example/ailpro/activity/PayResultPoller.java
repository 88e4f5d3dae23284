package com.example.ailpro.activity;

class PayResultPoller implements Runnable {
    final PaymentManager controller;

    PayResultPoller(final PaymentManager controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // Triggers a refresh every two seconds until the retry limit is reached
        while (controller.retryCount < 6) {
            try {
                // Message 1 with an empty payload asks uiHandler to run the next query.
                controller.uiHandler.obtainMessage(1, "").sendToTarget();
                Thread.sleep(2000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
