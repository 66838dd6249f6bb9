package com.TelteRen.malappuramdistrictpanchayat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A static section shown like About Us, with its own heading and text.
 */
public class ContactUsFragment extends AboutUsFragment{

	@Override
	public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
		View rootview=super.onCreateView(inflater, container, savedInstanceState);
		abouthead.setText(getString(R.string.contacttitle));
		about.setText(getString(R.string.contact1));
		return rootview;
	}

}
