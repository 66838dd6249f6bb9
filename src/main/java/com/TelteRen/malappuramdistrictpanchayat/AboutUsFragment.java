/*
 * Shows the about page by inflating its layout and filling a heading and a body text view from
 * string resources, both in the NotoSans typeface loaded from assets.
 */
package com.TelteRen.malappuramdistrictpanchayat;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AboutUsFragment extends Fragment{
	TextView about,abouthead;
	Context context;
	Typeface mlFont;
	
	@Override
	public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
		View rootview=inflater.inflate(R.layout.aboutusfragment, container,false);
		context=getActivity();

		// Loaded from assets each time the view is created and set on both text views below.
		mlFont = Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-Regular.ttf");
		
		abouthead=(TextView)rootview.findViewById(R.id.texthead);
		about=(TextView)rootview.findViewById(R.id.textabout1);
		
		abouthead.setTypeface(mlFont);
		abouthead.setText(getString(R.string.abouttitle));
		about.setTypeface(mlFont);
		about.setText(getString(R.string.about1));
		
		return rootview;
	}

}
