/*
 * Shows one gallery image full size by appending the img_url extra, a file name, to the uploads
 * base URL and loading it into an ImageView with Ion. The action bar gets a tiled background, a
 * colored title and a tinted up arrow, and pressing up closes the screen.
 */
package com.TelteRen.malappuramdistrictpanchayat;

import android.app.ActionBar;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.view.MenuItem;
import android.widget.ImageView;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

public class GalleryDetailsActivity extends ActionBarActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery_details_fragment);
		
		ActionBar actionBar = getActionBar();	       
		actionBar.setDisplayHomeAsUpEnabled(true);
		BitmapDrawable background = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.actionbar_back));
		// Repeats the bitmap horizontally so it fills the width of the action bar.
		background.setTileModeX(Shader.TileMode.REPEAT);
		
		actionBar.setBackgroundDrawable(background);		
		actionBar.setTitle(Html.fromHtml("<font color='#1f7284'>Gallery Details </font>") );
		
		Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_holo_light);			
		// Tints the back arrow with the mdpdark color.
		upArrow.setColorFilter(getResources().getColor(R.color.mdpdark), PorterDuff.Mode.SRC_ATOP);			
		getSupportActionBar().setHomeAsUpIndicator(upArrow);		

		final String imgURL = getIntent().getStringExtra("img_url");
		
		final ImageView iv = (ImageView)findViewById(R.id.iv_full_image);
		Ion.with(iv).load("http://cms-host.example/mdpcms_login/uploads/"+imgURL).setCallback( new FutureCallback<ImageView>(){
			@Override
			public void onCompleted(Exception e, ImageView result) {
				Ion.with(iv).crossfade(true).load("http://cms-host.example/mdpcms_login/uploads/"+imgURL);				
			}
		});
	}	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {		

		case android.R.id.home:
			// Up returns by closing this activity rather than starting a parent.
			finish();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}   
	}
}
