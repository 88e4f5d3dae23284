/*
 * Confirm listener for the education check dialog; onClick has an empty body.
 */
package com.example.ailpro.activity;

import com.example.ailpro.sweetalert.SweetAlertDialog;

class XlRelSweetClickListener implements SweetAlertDialog.OnSweetClickListener {

    final XlRelHandler handler;

    XlRelSweetClickListener(XlRelHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {

    }
}
