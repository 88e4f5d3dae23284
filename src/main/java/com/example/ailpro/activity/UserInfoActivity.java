/*
 * Shows the signed-in account's username and a masked password, and links to the password change
 * screen. onCreate must build the Crypto instance and fetch the UserInfo singleton before it calls
 * initViews, because initViews reads both to decrypt the stored username.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import cn.cynonex.util.Crypto;
import cn.cynonex.util.Logger;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener{
    private ImageView backButton;
    private TextView titleText;
    private TextView usernameText;
    private TextView passwordText;
    private TextView editButton;
    
    Crypto encryptor;
    UserInfo userInfo = null;
    
    private void initViews(){
   	 backButton = (ImageView)findViewById(R.id.title_back_imageview);
   	 backButton.setOnClickListener(this);
   	 titleText = (TextView)findViewById(R.id.title_tv_title);
   	 titleText.setText("用户信息");
   	 usernameText = (TextView)findViewById(R.id.userinfo_textview_username);
   	 passwordText = (TextView)findViewById(R.id.userinfo_textview_password);
   	 editButton = (TextView)findViewById(R.id.title_tv_right);
   	 
   	 Logger.log(TAG_BASE, "getUsername--" + userInfo.getUsername());
   	 // The username is stored encrypted in UserInfo and is decrypted here with the key given to
   	 // the Crypto constructor in onCreate.
   	 usernameText.setText(encryptor.decrypt(userInfo.getUsername()));
   	 // The password field always shows a fixed mask and never reads a stored password.
   	 passwordText.setText("***********");
   	 editButton.setText("修改");
   	 editButton.setOnClickListener(this);
}
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_userinfo);
		encryptor = new Crypto("YOUR_16_CHAR_KEY");
		userInfo = UserInfo.getInstance(this);
		initViews();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.title_tv_right:
			// The password change screen opens on top without finishing this one, so pressing back
			// returns here.
			startActivity(new Intent(this, UpdataLoginPassActivity.class));
			break;
		case R.id.title_back_imageview:
			finish();
			break;
		}
	}
}
