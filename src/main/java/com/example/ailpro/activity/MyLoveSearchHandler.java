/*
 * Receives picker results for MyLoveSearchActivity and writes each one into the matching TextView,
 * keyed by message code; codes without a case are ignored.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

class MyLoveSearchHandler extends Handler {
	final MyLoveSearchActivity owner;

	MyLoveSearchHandler(MyLoveSearchActivity activity) {
		super();
		owner = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			TextView provinceValue = owner.provinceValue;
			// Case 1 expects obj in "name-code" form: "Name-7" shows "Name" and stores "7" as
			// provinceCode. Without a "-", aaa[1] throws ArrayIndexOutOfBoundsException, and a
			// name that itself contains "-" is cut at the first one.
			String[] aaa = msg.obj.toString().split("-");
			provinceValue.setText(aaa[0]);
			owner.provinceCode = aaa[1];
			break;
		case 2:
			TextView ageValue = owner.ageValue;
			// The remaining cases show obj's string as it is, with no parsing.
			String str = msg.obj.toString();
			ageValue.setText(str);
			break;
		case 3:
			TextView heightValue = owner.heightValue;
			String str2 = msg.obj.toString();
			heightValue.setText(str2);
			break;
		case 7:
			TextView schoolValue = owner.schoolValue;
			String str7 = msg.obj.toString();
			schoolValue.setText(str7);
			break;
		case 8:
			TextView carValue = owner.carValue;
			String str8 = msg.obj.toString();
			carValue.setText(str8);
			break;
		case 10:
			TextView otherValue = owner.otherValue;
			String str10 = msg.obj.toString();
			otherValue.setText(str10);
			break;
		case 11:
			TextView faithValue = owner.faithValue;
			String str11 = msg.obj.toString();
			faithValue.setText(str11);
			break;
		case 77:
			TextView propertyValue = owner.propertyValue;
			String str77 = msg.obj.toString();
			propertyValue.setText(str77);
			break;
		default:
			break;
		}
	}
}
