/*
 * Shows a static information screen: onCreate sets the layout, installs a custom action bar
 * through SetActionbar, then renders three string resources as justified paragraphs in a WebView.
 */
package com.TelteRen.malappuramdistrictpanchayat;

import android.app.ActionBar;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Information extends ActionBarActivity { ImageView menus,back,menuslogo,info; 
RelativeLayout munulayou;
TextView menutitle;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.information);
	SetActionbar();
	WebView mWebView = (WebView) findViewById(R.id.webViewinfo);
    // Each resource becomes its own justified paragraph; the resource text is inserted as raw
    // HTML, so any markup inside it is rendered rather than shown.
    String myHtmlString = "<html><body ><p align=\"justify\">" + getString(R.string.pwcontent) + "</p> <p align=\"justify\">" + getString(R.string.pwcontent1) + "</p> <p align=\"justify\">" + getString(R.string.pwcontent2) + "</p> </body></html>";
		// loadData is given the page as one string with no base URL, so the HTML has to be
		// self-contained.
		mWebView.loadData(myHtmlString, "text/html", "utf-8");	
	
}public void SetActionbar() {

	
	ActionBar mActionBar = getActionBar();

	mActionBar.setDisplayShowHomeEnabled(false);

	mActionBar.setDisplayShowTitleEnabled(false);

	LayoutInflater mInflater = LayoutInflater.from(this);
	View mCustomView = mInflater.inflate(R.layout.custom_actionbars, null);	
	munulayou=(RelativeLayout)mCustomView.findViewById(R.id.menulayout);
	menus=(ImageView)mCustomView.findViewById(R.id.imageView1);
	back=(ImageView)mCustomView.findViewById(R.id.imageback);
	menuslogo=(ImageView)mCustomView.findViewById(R.id.imageicon);
	info=(ImageView)mCustomView.findViewById(R.id.imageinfo);
	menutitle=(TextView)mCustomView.findViewById(R.id.textTitle);
	// The shared action bar layout also carries the menu and info icons; both are removed here so
	// only the back arrow shows.
	menus.setVisibility(View.GONE);
	info.setVisibility(View.GONE);
	back.setVisibility(View.VISIBLE);
	Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_holo_light);
	// SRC_ATOP tints only the arrow's opaque pixels with the app color and leaves the transparent
	// area untouched.
	upArrow.setColorFilter(getResources().getColor(R.color.mdpdark), PorterDuff.Mode.SRC_ATOP);
	back.setImageDrawable(upArrow);
	menutitle.setText("INFO");
	// The whole layout acts as the back button, not just the arrow; finish returns to whichever
	// screen started this one.
	munulayou.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			
			finish();
			
		}
	});
	
 

	mActionBar.setCustomView(mCustomView);

	mActionBar.setDisplayShowCustomEnabled(true);

	}
@Override
public boolean onOptionsItemSelected(MenuItem item) {
	
	// Returning false leaves every menu item unhandled here.
	return false;
}
}
