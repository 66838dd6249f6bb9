/*
 * Fills a fixed profile screen from resources. The view is inflated from a layout, six strings are
 * read by position from a string-array resource into six text views, and one drawable is set on an
 * image view. Nothing is stored between calls except the activity context.
 */
package com.TelteRen.subfragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.TelteRen.malappuramdistrictpanchayat.R;

public class VicePresidentFragment extends Fragment

{

	Context context;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Passing false leaves attaching to the fragment framework, which adds the returned view
		// to the container itself.
		View rootView = inflater.inflate(R.layout.vicepresident, container,
				false);
			
		// Needed for the asset manager used to load the font below.
		context = getActivity();
		TextView name = (TextView) rootView
				.findViewById(R.id.vicepresident_name);
		TextView divition = (TextView) rootView
				.findViewById(R.id.vicepresident_divition);
		TextView divition1 = (TextView) rootView
				.findViewById(R.id.vicepresident_divition1);
		TextView address = (TextView) rootView
				.findViewById(R.id.vicepresident_address);
		TextView ph = (TextView) rootView.findViewById(R.id.vicepresident_ph);
		TextView email = (TextView) rootView
				.findViewById(R.id.vicepresident_email);
		ImageView img = (ImageView) rootView
				.findViewById(R.id.vicepresident_img);
		Typeface custom_font = Typeface.createFromAsset(
				context.getAssets(), "fonts/NotoSans-Regular.ttf");
		
		// The array needs at least six items, in the order name, two division lines, address,
		// phone, email; reading index 5 from a shorter array throws
		// ArrayIndexOutOfBoundsException.
		String[] vicePresident = getResources().getStringArray(R.array.vicepresident);
		name.setTypeface(custom_font);
		name.setText(vicePresident[0]);
		
		divition.setTypeface(custom_font);
		divition.setText(vicePresident[1]);

		divition1.setTypeface(custom_font);
		divition1.setText(vicePresident[2]);
		
		address.setTypeface(custom_font);
		address.setText(vicePresident[3]);
		
		ph.setTypeface(custom_font);
		ph.setText(vicePresident[4]);

		email.setText(vicePresident[5]);
		img.setImageResource(R.drawable.b);

		return rootView;

	}

}
