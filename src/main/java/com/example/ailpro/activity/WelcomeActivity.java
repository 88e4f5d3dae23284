/*
 * Launch screen that checks the network and then routes by login state. onCreate shows the logo,
 * warns with a dialog when offline, calls routeByLoginState and resets several preference flags;
 * onResume repeats the network check and routes again when connected. With a stored user, routing
 * plays a fade-in on the logo. With no user, it opens registration on first launch, adding a
 * home-screen shortcut if the launcher has none, or otherwise tries to log in, and it finishes
 * this activity in both of those cases. hasShortcut finds the launcher's settings provider through
 * getProviderAuthority and queries it for a row titled with the app name.
 */
package com.example.ailpro.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.ailpro.R;
import com.example.ailpro.location.LocationHelper;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.BitmapUtils;
import com.example.ailpro.util.PrefsUtil;
import com.example.ailpro.view.MessageDialog;
import cn.cynonex.util.Logger;
import cn.cynonex.util.NetworkUtil;

import java.util.List;

public class WelcomeActivity extends Activity implements View.OnClickListener{
    RelativeLayout welcomeLayout;
    UserInfo userInfo;
    private ImageView logoView;
    private Button loginButton;
    private Button registerButton;
    
    /**
     * Scans the content providers of every installed package and returns the authority of the
     * first one whose read or write permission equals the given string. It returns null for a null
     * permission, when nothing matches, or when any exception is thrown.
     */
    private String getProviderAuthority(Context context, String permission) {  
    	if (permission == null) {  
    		return null;  
    	}   

    	String providerAuthority = null;  
    	try {  
    		PackageManager packageManager = context.getPackageManager();  

    		List<PackageInfo> pkgInfoList = packageManager.getInstalledPackages(PackageManager.GET_PROVIDERS);  
    		if (pkgInfoList == null) {  
    			return providerAuthority;  
    		} 

    		for (PackageInfo pkgInfo : pkgInfoList) {  
    			ProviderInfo[] providers = pkgInfo.providers;  
    			if (providers == null) {  
    				continue;  
    			}  

    			for (ProviderInfo provider : providers) {  
    				// 这里用的是等号， 而不是indexOf
    				if (permission.equals(provider.readPermission)) {  
    					return provider.authority;  
    				}  
    				if (permission.equals(provider.writePermission)) {  
    					return provider.authority;  
    				}  
    			}  
    		}  
    	} catch (Exception e) {  
    	}  

    	return providerAuthority;  
    }  
    
    /**
     * Both buttons get click listeners, but every path through this method leaves them hidden.
     */
    private void routeByLoginState(){
    	welcomeLayout = (RelativeLayout)findViewById(R.id.welcome_layout_content);
    	loginButton.setOnClickListener(this);
    	registerButton.setOnClickListener(this);
    	loginButton.setVisibility(View.GONE);
    	registerButton.setVisibility(View.GONE);

    	//如果已登录，播放启动动画
    	//否则首次使用应用，启动注册界面
    	//非首次使用，尝试登录
    	userInfo = UserInfo.getInstance(this);
    	if(userInfo != null){
    		logoView.setVisibility(View.VISIBLE);
    		welcomeLayout.setVisibility(View.GONE);
    		// Fades the logo from 30% to full opacity over 3000 ms; what happens after the fade is
    		// left to WelcomeAnimationListener.
    		AlphaAnimation startAnimation = new AlphaAnimation(0.3f, 1.0f);
    		startAnimation.setDuration(3000);
    		logoView.startAnimation(startAnimation);
    		startAnimation.setAnimationListener(new WelcomeAnimationListener(this));
    	}else{
    		logoView.setVisibility(View.GONE);
    		welcomeLayout.setVisibility(View.VISIBLE);
    		// Both branches below end in finish(), so this screen is not kept behind the
    		// registration or login flow.
    		if (BaseActivity.checkFirstLaunch(this)) {
    			if(!hasShortcut())
    			{
    				createShortcut();
    			}
    			startActivity(new Intent(WelcomeActivity.this, RegisterActivity.class));
    		} else{
    			BaseActivity.loginOnStart(this);
    		}
    		finish();
    	}
    }

    final boolean hasShortcut() {  
        boolean hasShortcut = false;  
        try {
            // When getProviderAuthority returns null, string concatenation puts the text "null"
            // where the authority goes, and any exception from the query is caught, leaving false.
            String url = "content://" + getProviderAuthority(this, "com.android.launcher.permission.READ_SETTINGS") + "/favorites?notify=true";  
            ContentResolver resolver = this.getContentResolver();  

            Cursor cursor = resolver.query(Uri.parse(url), new String[] { "title","iconResource" }, "title=?",  
                    new String[] { getString(R.string.app_name)}, null);  

            // A shortcut counts as present when at least one row has the app name as its title.
            if (cursor != null && cursor.getCount() > 0) {  
                hasShortcut = true;  
            }  
        } catch (Exception e) {
        }

        return hasShortcut;  
    } 
    
    //创建快捷方式  
    public void createShortcut() {  
        // Sends the launcher's install-shortcut broadcast; the shortcut carries the app name and
        // shortcut_icon and reopens WelcomeActivity.
        Intent shortcutintent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");  
        // 不允许重复创建  
        shortcutintent.putExtra("duplicate", false);  
        // 需要现实的名称  
        String sName = getResources().getString(R.string.app_name);
        shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_NAME, sName);  

        // 快捷图片  
        Parcelable icon = Intent.ShortcutIconResource.fromContext(this, R.drawable.shortcut_icon);  
        shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);  

        Intent intent1 = new Intent(this,WelcomeActivity.class);  
        shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent1);  
        // 发送广播
        sendBroadcast(shortcutintent);  
    } 
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_welcome);	
        // The LocationHelper is created only for what its constructor does; no reference to it is
        // kept.
        new LocationHelper(WelcomeActivity.this);
        logoView = (ImageView)findViewById(R.id.welcome_logo);
        loginButton = (Button)findViewById(R.id.welcome_btn_login);
        registerButton = (Button)findViewById(R.id.welcome_btn_register);
        logoView.setVisibility(View.VISIBLE);
        logoView.setBackgroundDrawable(BitmapUtils.loadRawDrawable(this, R.drawable.image6, 0));
        boolean islogin=AppUtils.isNetworkConnected(WelcomeActivity.this);
    	// When offline, both buttons are hidden and the dialog is shown, but routing below still
    	// runs.
    	if (!islogin) {
    		loginButton.setVisibility(View.GONE);
    		registerButton.setVisibility(View.GONE);
		
    		new MessageDialog(this, "请检查网络设置！",
						new WelcomeSettingsCallback(this), "网络");
					
				}
    	  routeByLoginState();
    	   
    	  // These writes run on every creation, even after routing has called finish(), resetting
    	  // "dialog_log" to 0 and setting "banner" and "BIND" to "1".
    	  PrefsUtil.putInt(WelcomeActivity.this, "dialog_log", 0); 
    	  PrefsUtil.putString(WelcomeActivity.this, "banner", "1");
    	  PrefsUtil.putString(WelcomeActivity.this, "BIND", "1");
    		Logger.log(BaseActivity.TEST_TAG, "appid:--"+AppUtils.getMetaData(WelcomeActivity.this, "wxappid"));
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.welcome_btn_login:
			 boolean islogin1=AppUtils.isNetworkConnected(WelcomeActivity.this);
	             // A tap on either button does nothing while offline; the next screen starts only
	             // when the connection check passes.
	             if (islogin1) {
	    		    startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
	    		    finish();
	             }
			break;
		case R.id.welcome_btn_register:
			 boolean islogin2=AppUtils.isNetworkConnected(WelcomeActivity.this);
	             if (islogin2) {
	            	startActivity(new Intent(WelcomeActivity.this, RegisterActivity.class));
	            	finish();
	             }
			break;
		}
	}

	  @Override
			protected void onResume() {
			super.onResume();
				// On each resume while offline, the logo image and the network dialog are shown
				// again; when connected, routeByLoginState runs again and "dialog_log" is reset to
				// 0.
				boolean islogin=AppUtils.isNetworkConnected(WelcomeActivity.this);
		    	if (!islogin) {
		    		logoView.setVisibility(View.VISIBLE);
		    		logoView.setImageResource(R.drawable.image6);
		    		loginButton.setVisibility(View.GONE);
		    		registerButton.setVisibility(View.GONE);
						new MessageDialog(WelcomeActivity.this, "请检查网络设置！",
								new WelcomeSettingsDialogCallback(WelcomeActivity.this), "网络");
						
					} else {
						Logger.log(BaseActivity.TAG_BASE, "netconnet----"+NetworkUtil.getNetworkType(WelcomeActivity.this));
						Logger.log(BaseActivity.TAG_BASE, "netconnet----"+AppUtils.isNetworkConnected(WelcomeActivity.this));
						 routeByLoginState(); 	 
					   	  PrefsUtil.putInt(WelcomeActivity.this, "dialog_log", 0);  
					}
			}
	
}
