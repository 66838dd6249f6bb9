/*
 * Fills a fixed detail layout from the secretary string array by position: 0 name, 1 division, 2
 * address, 3 phone, 4 email. It also sets an image resource. Unlike the president layout, there is
 * no second division field.
 */
package com.TelteRen.subfragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.TelteRen.malappuramdistrictpanchayat.R;

public class SecretaryFragment extends Fragment {
    Context context;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.secretary, container, false);
        context=getActivity();
        TextView Sname=(TextView)rootView.findViewById(R.id.secretary_name);
        TextView Sdivision=(TextView)rootView.findViewById(R.id.secretary_divition);
        TextView Saddress=(TextView)rootView.findViewById(R.id.secretary_address);
        TextView Sph=(TextView)rootView.findViewById(R.id.secretary_ph);
        TextView Semail=(TextView)rootView.findViewById(R.id.secretary_email);
        ImageView Simage=(ImageView)rootView.findViewById(R.id.secretary_img);
        // The font is read from assets on each view creation. A missing file makes createFromAsset
        // throw.
        Typeface typerface=Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-Regular.ttf");
        // The array needs at least five items; with fewer, the reads below throw
        // ArrayIndexOutOfBoundsException.
        String[] Secretary=getResources().getStringArray(R.array.secretary);
        Sname.setTypeface(typerface);
        Sname.setText(Secretary[0]);
        Sdivision.setTypeface(typerface);
        Sdivision.setText(Secretary[1]);
        Saddress.setTypeface(typerface);
        Saddress.setText(Secretary[2]);
        Sph.setTypeface(typerface);
        Sph.setText(Secretary[3]);
        // The email field gets no setTypeface call, so it keeps the font set in the layout.
        Semail.setText(Secretary[4]);
        Simage.setImageResource(R.drawable.as);
        return rootView;
    }
}
