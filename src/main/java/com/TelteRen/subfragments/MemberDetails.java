/*
 * Activity that shows one member's details passed in the launching intent: name, two division
 * lines, address, phone, email and a photo. onCreate fills the text views from string extras and
 * picks the photo from a table that maps the int extra position, 0 to 29, to thirty drawables.
 * SetActionbar installs the same kind of custom action bar as the other detail screen, titled
 * Member Details, and a tap on its layout finishes the activity.
 */
package com.TelteRen.subfragments;

import android.app.ActionBar;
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

public class MemberDetails extends ActionBarActivity {
	RelativeLayout munulayou;
	ImageView menus, back, info, menuslogo;
	TextView menutitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.memberdetails);
		SetActionbar();

		TextView Mname = (TextView) findViewById(R.id.member_name);
		TextView Mdivision = (TextView) findViewById(R.id.memeber_divition);
		TextView Mdivision1 = (TextView) findViewById(R.id.memeber_divition1);
		TextView Maddress = (TextView) findViewById(R.id.memeber_address);
		TextView Mph = (TextView) findViewById(R.id.memeber_ph);
		TextView Memail = (TextView) findViewById(R.id.memeber_email);
		ImageView Mimage = (ImageView) findViewById(R.id.member_img);

		Typeface typerface = Typeface.createFromAsset(getAssets(),
				"fonts/NotoSans-Regular.ttf");

		// Positions 0 through 29 map in order to thirty drawable resources; for example, position
		// 2 shows R.drawable.e.
		HashMap<Integer, Integer> path = new HashMap<Integer, Integer>();
		path.put(0, R.drawable.c);
		path.put(1, R.drawable.d);
		path.put(2, R.drawable.e);
		path.put(3, R.drawable.f);
		path.put(4, R.drawable.g);
		path.put(5, R.drawable.h);
		path.put(6, R.drawable.i);
		path.put(7, R.drawable.j);
		path.put(8, R.drawable.k);
		path.put(9, R.drawable.l);
		path.put(10, R.drawable.m);
		path.put(11, R.drawable.n);
		path.put(12, R.drawable.o);
		path.put(13, R.drawable.p);
		path.put(14, R.drawable.q);
		path.put(15, R.drawable.r);
		path.put(16, R.drawable.s);
		path.put(17, R.drawable.t);
		path.put(18, R.drawable.u);
		path.put(19, R.drawable.v);
		path.put(20, R.drawable.w);
		path.put(21, R.drawable.x);
		path.put(22, R.drawable.y);
		path.put(23, R.drawable.z);
		path.put(24, R.drawable.za);
		path.put(25, R.drawable.zb);
		path.put(26, R.drawable.zc);
		path.put(27, R.drawable.zd);
		path.put(28, R.drawable.ze);
		path.put(29, R.drawable.zf);

		Mname.setTypeface(typerface);
		Mname.setText(getIntent().getStringExtra("name"));

		Mdivision.setTypeface(typerface);
		Mdivision.setText(getIntent().getStringExtra("division"));

		Mdivision1.setTypeface(typerface);
		Mdivision1.setText(getIntent().getStringExtra("division1"));

		Maddress.setTypeface(typerface);
		Maddress.setText(getIntent().getStringExtra("address"));

		// The Email extra also works as a flag. The value "member" shows only the phone, in the
		// default font, and leaves the email view untouched. Any other value is shown as the
		// email, with the phone in the asset font. The extra must be present, because equals is
		// called on it.
		if (getIntent().getStringExtra("Email").equals("member"))
			Mph.setText(getIntent().getStringExtra("phone"));
		else {
			Mph.setTypeface(typerface);
			Mph.setText(getIntent().getStringExtra("phone"));
			Memail.setText(getIntent().getStringExtra("Email"));
		}

		// A missing position extra defaults to 0, which shows the first drawable.
		int position = getIntent().getIntExtra("position", 0);
		// path.get returns an Integer that is unboxed here, so position must be one of the thirty
		// keys.
		Mimage.setImageResource(path.get(position));

	}

	/**
	 * Hides the home icon and title, shows the custom_actionbars layout with the menu and info
	 * icons gone, and shows the tinted back arrow.
	 */
	public void SetActionbar() {
		ActionBar mActionBar = getActionBar();
		mActionBar.setDisplayShowHomeEnabled(false);
		mActionBar.setDisplayShowTitleEnabled(false);
		View mCustomView = LayoutInflater.from(this).inflate(
				R.layout.custom_actionbars, null);
		munulayou = (RelativeLayout) mCustomView.findViewById(R.id.menulayout);
		menus = (ImageView) mCustomView.findViewById(R.id.imageView1);
		back = (ImageView) mCustomView.findViewById(R.id.imageback);
		menuslogo = (ImageView) mCustomView.findViewById(R.id.imageicon);
		info = (ImageView) mCustomView.findViewById(R.id.imageinfo);
		menutitle = (TextView) mCustomView.findViewById(R.id.textTitle);

		menus.setVisibility(View.GONE);
		info.setVisibility(View.GONE);
		back.setVisibility(View.VISIBLE);
		Drawable upArrow = getResources()
				.getDrawable(
						android.support.v7.appcompat.R.drawable.abc_ic_ab_back_holo_light);
		// SRC_ATOP recolours the arrow with mdpdark and keeps its shape.
		upArrow.setColorFilter(
				getResources().getColor(R.color.mdpdark),
				PorterDuff.Mode.SRC_ATOP);
		back.setImageDrawable(upArrow);

		menutitle.setText("Member Details");
		// A tap on the layout area closes the screen, acting as back.
		munulayou.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mActionBar.setCustomView(mCustomView);
		mActionBar.setDisplayShowCustomEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Menu selections are reported as unhandled; the custom layout's click handles going back.
		return false;
	}
}
