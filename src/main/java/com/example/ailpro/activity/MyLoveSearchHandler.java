package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

class MyLoveSearchHandler extends Handler {
	final MyLoveSearchActivity owner;

	MyLoveSearchHandler(MyLoveSearchActivity paramMyLoveSearchActivity) {
		super();
		owner = paramMyLoveSearchActivity;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		case 1:
			TextView provinceValue = owner.provinceValue;
			// `obj` must hold "name-code". For example, "A-01" shows "A" and stores "01" as
			// `provinceCode`.
			String[] aaa = paramMessage.obj.toString().split("-");
			provinceValue.setText(aaa[0]);
			owner.provinceCode = aaa[1];
			break;
		case 2:
			TextView ageValue = owner.ageValue;
			String str = paramMessage.obj.toString();
			ageValue.setText(str);
			break;
		case 3:
			TextView heightValue = owner.heightValue;
			String str2 = paramMessage.obj.toString();
			heightValue.setText(str2);
			break;
		case 7:
			// Every case except 1 copies `obj` as-is into its text view.
			TextView schoolValue = owner.schoolValue;
			String str7 = paramMessage.obj.toString();
			schoolValue.setText(str7);
			break;
		case 8:
			TextView carValue = owner.carValue;
			String str8 = paramMessage.obj.toString();
			carValue.setText(str8);
			break;
		case 10:
			TextView otherValue = owner.otherValue;
			String str10 = paramMessage.obj.toString();
			otherValue.setText(str10);
			break;
		case 11:
			TextView faithValue = owner.faithValue;
			String str11 = paramMessage.obj.toString();
			faithValue.setText(str11);
			break;
		case 77:
			TextView propertyValue = owner.propertyValue;
			String str77 = paramMessage.obj.toString();
			propertyValue.setText(str77);
			break;
		default:
			break;
		}
	}
}
