/*
 * Activity that shows one text entry chosen by the "meghala" extra, under a custom action bar
 * whose layout area closes the screen. onCreate maps the keys "0" to "16", in order, to seventeen
 * string resources and displays the entry for the extra. Callers send child positions 0 to 15 or
 * "16". SetActionbar replaces the default bar content with the custom layout, hides two icons,
 * tints the back arrow and sets the title.
 */
package com.TelteRen.subfragments;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.TelteRen.malappuramdistrictpanchayat.R;

import java.util.HashMap;

public class ChumathalkalDetails extends ActionBarActivity {

	/** Item Containers */
	RelativeLayout munulayou;
	ImageView menus,back,info,menuslogo;
	TextView menutitle;
	
	String meghala1; 
	
	@SuppressLint("UseSparseArrays")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chumathalakaldetails);
		SetActionbar();
		TextView Details  				= (TextView) findViewById(R.id.chumathaldetail);
		Typeface 		typerface   	= Typeface.createFromAsset(getAssets(), "fonts/NotoSans-Regular.ttf");	

		
		// Keys are strings because the extra arrives as a string; a tap on child 3 sends "3",
		// which selects meghala4.
		HashMap<String, String> contents = new HashMap<String, String>();
		Resources res		 =getResources();

		contents.put("0",res.getString(R.string.meghala1));
		contents.put("1",res.getString(R.string.meghala2) );
		contents.put("2",res.getString(R.string.meghala3));
		contents.put("3",res.getString(R.string.meghala4) );
		contents.put("4",res.getString(R.string.meghala5) );
		contents.put("5",res.getString(R.string.meghala6) );
		contents.put("6",res.getString(R.string.meghala7));
		contents.put("7",res.getString(R.string.meghala8) );
		contents.put("8",res.getString(R.string.meghala9) );
		contents.put("9",res.getString(R.string.meghala10) );
		contents.put("10",res.getString(R.string.meghala11));
		contents.put("11",res.getString(R.string.meghala12));
		contents.put("12",res.getString(R.string.meghala13) );
		contents.put("13",res.getString(R.string.meghala14));
		contents.put("14",res.getString(R.string.meghala15) );
		contents.put("15",res.getString(R.string.meghala16));
		contents.put("16",res.getString(R.string.meghala17));
		
		Details.setTypeface(typerface);
		// An extra outside "0" to "16", or a missing one, finds no key, so get returns null.
		Details.setText(contents.get(getIntent().getStringExtra("meghala")));
		
		}

	public void SetActionbar(){
		// Uses the framework action bar from getActionBar, not the support one.
		ActionBar mActionBar = getActionBar();
		mActionBar.setDisplayShowHomeEnabled(false);
		mActionBar.setDisplayShowTitleEnabled(false);
		View mCustomView = LayoutInflater.from(this).inflate(R.layout.custom_actionbars,null);
		munulayou  = (RelativeLayout) mCustomView.findViewById(R.id.menulayout);
		menus      = (ImageView) mCustomView.findViewById(R.id.imageView1);
		back       = (ImageView) mCustomView.findViewById(R.id.imageback);
		menuslogo  = (ImageView) mCustomView.findViewById(R.id.imageicon);
		info       = (ImageView) mCustomView.findViewById(R.id.imageinfo);
		menutitle  = (TextView) mCustomView.findViewById(R.id.textTitle);

		menus.setVisibility(View.GONE);
		info.setVisibility(View.GONE);
		back.setVisibility(View.VISIBLE);
		Drawable upArrow = getResources().getDrawable(
		android.support.v7.appcompat.R.drawable.abc_ic_ab_back_holo_light);
		// SRC_ATOP recolours the arrow with mdpdark and keeps its shape.
		upArrow.setColorFilter(getResources().getColor(R.color.mdpdark), PorterDuff.Mode.SRC_ATOP);
		back.setImageDrawable(upArrow);

		menutitle.setText("Chumathalakal Details");


		// The whole layout area acts as back: a tap finishes the activity.
		munulayou.setOnClickListener(new View.OnClickListener() {		@Override
		public void onClick(View v) {
			finish();
		}
		});
		// Show-home and title are turned off above, so once custom display is enabled only this
		// layout appears.
		mActionBar.setCustomView(mCustomView);
		mActionBar.setDisplayShowCustomEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Menu items are reported as unhandled; back navigation relies on the custom layout's
		// click.
		return false;
	}

}
