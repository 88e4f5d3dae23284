/*
 * Polling loop for a bound client: sleeps pollInterval, requests a push, and repeats while
 * service.running is true.
 */
package com.example.ailpro.push;

class PollRunnable implements Runnable {
    final BindService service;

    PollRunnable(BindService service) {
        this.service = service;
    }

    @Override
    public void run() {
        while (service.running) {
            try {
                // The flag is checked only before each sleep, so one more request can fire after
                // running is cleared. An interrupt is printed and the loop continues.
                Thread.sleep(BindService.pollInterval);
                service.requestPush();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
