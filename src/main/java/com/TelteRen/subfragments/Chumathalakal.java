/*
 * Shows a fixed list read from string array resources. There is one expandable group headed by
 * Chumathalakal[1], whose children are the first sixteen entries of Meghalakal, plus a separate
 * row labelled Chumathalakal[0]. Tapping a child or that row opens ChumathalkalDetails with an
 * index string in the "meghala" extra: the child position 0 to 15, or "16" for the separate row.
 */
package com.TelteRen.subfragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.TelteRen.adapter.ChumathalakalListAdapter;
import com.TelteRen.malappuramdistrictpanchayat.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Chumathalakal extends Fragment {


	Context context;
	TextView pothuvaya,cmthead;
	RelativeLayout pothuvayabtn;
	private Typeface typerface;
	String[] Meghalakal;
	String[] Chumathalakal;
	ExpandableListView  expListView;

	ChumathalakalListAdapter listAdapter;
	List<String> listDataHeader;
	HashMap<String, List<String>> listDataChild;
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.chumathalakal, container, false);

		context = getActivity();

		expListView = (ExpandableListView) rootView.findViewById(R.id.chExp);

		Resources res		= getResources();
		Meghalakal			= res.getStringArray(R.array.maghalakal);
		Chumathalakal		= res.getStringArray(R.array.chumathalakal);
		pothuvaya			= (TextView) rootView.findViewById(R.id.chumathala_pothuvaya);
		pothuvayabtn		= (RelativeLayout) rootView.findViewById(R.id.chumathala_lypothuvaya);

		typerface = Typeface.createFromAsset(context.getAssets(), "fonts/mlkr0ntt_TTF.ttf");
		pothuvaya.setTypeface(typerface);
		pothuvaya.setText(Chumathalakal[0]);

		// Must run before the adapter is built, because it fills listDataHeader and listDataChild.
		prepareListData();

		listAdapter = new ChumathalakalListAdapter(context, listDataHeader, listDataChild);

		expListView.setAdapter(listAdapter);

		ClickListner();

		return rootView;
	}


/*
 * Preparing the list data
 */
private void prepareListData() {
	// Builds one header and its sixteen children. The resource arrays need at least two and
	// sixteen entries, or the indexing throws.
	listDataHeader = new ArrayList<String>();
	listDataChild = new HashMap<String, List<String>>();

	listDataHeader.add(Chumathalakal[1]);

	List<String> Mekhalastr = new ArrayList<String>();
	Mekhalastr.add(Meghalakal[0]); 
	Mekhalastr.add(Meghalakal[1]);
	Mekhalastr.add(Meghalakal[2]);
	Mekhalastr.add(Meghalakal[3]);
	Mekhalastr.add(Meghalakal[4]);
	Mekhalastr.add(Meghalakal[5]);
	Mekhalastr.add(Meghalakal[6]);
	Mekhalastr.add(Meghalakal[7]);
	Mekhalastr.add(Meghalakal[8]);
	Mekhalastr.add(Meghalakal[9]);
	Mekhalastr.add(Meghalakal[10]);
	Mekhalastr.add(Meghalakal[11]);
	Mekhalastr.add(Meghalakal[12]);
	Mekhalastr.add(Meghalakal[13]);
	Mekhalastr.add(Meghalakal[14]);
	Mekhalastr.add(Meghalakal[15]);

	// Children are keyed by the header string itself.
	listDataChild.put(listDataHeader.get(0), Mekhalastr); // Header, Child data
}


public void ClickListner(){


	expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

		@Override
		public boolean onChildClick(ExpandableListView parent, View v,
				int groupPosition, int childPosition, long id) {

			Intent details = new Intent(context,ChumathalkalDetails.class);
			// With only one group, childPosition alone identifies the entry. It is sent as a
			// string to match the string keys of the details screen.
			details.putExtra("meghala",childPosition+"");
			context.startActivity(details);

			// Returning false leaves the click unconsumed by this listener.
			return false;
		}
	});

	pothuvayabtn.setOnClickListener(new View.OnClickListener(){

		@Override
		public void onClick(View v) {

			Intent details = new Intent(context,ChumathalkalDetails.class);
			// 16 is one past the last child index, so it selects the details entry for the
			// separate row.
			details.putExtra("meghala","16");
			context.startActivity(details);

		}});


}


}
