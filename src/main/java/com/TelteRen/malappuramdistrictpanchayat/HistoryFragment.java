/*
 * Shows the history page by inflating its layout and setting a heading and a body text from string
 * resources, both in the NotoSans typeface read from assets.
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

public class HistoryFragment extends Fragment{
	TextView head,history;
	Context context;
	Typeface mlFont;
	
	@Override
	public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
		View rootview=inflater.inflate(R.layout.historyfragment, container,false);
		context=getActivity();

		// Loaded on each view creation and shared by the heading and the body below.
		mlFont = Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-Regular.ttf");
		
		head=(TextView)rootview.findViewById(R.id.textheadh);
		history=(TextView)rootview.findViewById(R.id.textahis1);
		
		head.setTypeface(mlFont);
		head.setText(getString(R.string.historytitle));

		history.setTypeface(mlFont);
		history.setText(getString(R.string.history1));

		return rootview;
	}

}
