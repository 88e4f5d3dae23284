/*
 * Receives the confirm click on the dialog that PublishedHandler shows after a successful publish;
 * its onClick takes no action.
 */
package com.example.ailpro.pic;

import com.example.ailpro.sweetalert.SweetAlertDialog;

class PublishOkListener implements SweetAlertDialog.OnSweetClickListener {

	final PublishedHandler handler;

	PublishOkListener(PublishedHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(SweetAlertDialog sDialog) {

	}
}
