/*
 * Splash screen that checks for a network connection first. If there is one, it starts push
 * notification setup and, after two seconds, moves on to the next screen. If there is none, it
 * only shows an alert and stays put. gotoNextPage chooses the target from the launching intent's
 * extras and finishes the splash.
 */
package com.TelteRen.malappuramdistrictpanchayat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.TelteRen.extra.AlertDialogManager;
import com.TelteRen.extra.ConnectionDetector;
import com.TelteRen.extra.GcmMethods;

public class SplashScreen  extends Activity{
	ConnectionDetector cd;
	Context context;	
	/**
	 * Created on the main thread, so the delayed Runnable also runs there.
	 */
	Handler handler = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because window features can only be requested before
		// content is added.
		MakefullScreen();
		setContentView(R.layout.splashscreen);

		AlertDialogManager alert = new AlertDialogManager();
		context = this;
		cd = new ConnectionDetector(getApplicationContext());

		if(!cd.isConnectingToInternet()) {
		// Internet Connection is not present
			alert.showAlertDialog(this,"Internet Connection Error", "Please connect to working Internet connection", false);				
		}else{		
			// The 2000 ms delay is how long the splash stays visible before it routes onward.
			handler.postDelayed(new Runnable() {
			@Override
				public void run() {
					gotoNextPage();
				}
			}, 2000);
	
			GcmMethods pushnotificastion = new GcmMethods(context); 
			pushnotificastion.init();
		}
	}

	@Override
	protected void onDestroy() {
		// Leaving the splash within the delay opens no next screen.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	public void MakefullScreen() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
	
	public void gotoNextPage(){
		
		if(getIntent().getExtras() != null){
			
			// A launch with extras is read through its params string array. If its second element
			// is "Notice", the main screen opens in notice mode; otherwise the detail screen opens
			// with the whole array as data.
			if(getIntent().getStringArrayExtra("params")[1].equals("Notice")){
				Intent inthome = new Intent(getApplicationContext(), MainActivity.class);
				inthome.putExtra("FROM", "notice");
				startActivity(inthome);
				finish();
			}else{
				Intent inthome = new Intent(getApplicationContext(), NewsDetailsActivity.class);
				inthome.putExtra("data", getIntent().getStringArrayExtra("params"));
				inthome.putExtra("FROM", "splash");
				startActivity(inthome);
				finish();
			}
		}else{
			// Each branch finishes the splash so that Back does not return to it.
			Intent inthome = new Intent(getApplicationContext(), MainActivity.class);
			inthome.putExtra("FROM", "main");
			startActivity(inthome);
			finish();
		}
	}
}
