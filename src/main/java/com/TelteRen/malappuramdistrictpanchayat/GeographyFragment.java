/*
 * Shows the geography page by inflating its layout and setting a heading and a body text from
 * string resources, both in the NotoSans typeface read from assets.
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

public class GeographyFragment  extends Fragment{
	
	TextView geography,geohead;
	Context context;
	Typeface mlFont;
	
	@Override
	public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
		View rootview=inflater.inflate(R.layout.geography, container,false);
		context=getActivity();

		// Loaded on each view creation and shared by the heading and the body below.
		mlFont = Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-Regular.ttf");
		
		geohead=(TextView)rootview.findViewById(R.id.textheadg);
		geography=(TextView)rootview.findViewById(R.id.geography1);
		
		geohead.setTypeface(mlFont);
		geohead.setText(getString(R.string.Geography));

		geography.setTypeface(mlFont);
		geography.setText(getString(R.string.geography1));

		return rootview;
	}

}
