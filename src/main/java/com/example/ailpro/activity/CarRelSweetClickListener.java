/*
 * Confirm-button listener for the vehicle check dialog. Its onClick has an empty body, so tapping
 * confirm runs no code from here.
 */
package com.example.ailpro.activity;

import com.example.ailpro.sweetalert.SweetAlertDialog;

class CarRelSweetClickListener implements SweetAlertDialog.OnSweetClickListener {

    final CarRelHandler handler;

    CarRelSweetClickListener(CarRelHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {

    }
}
