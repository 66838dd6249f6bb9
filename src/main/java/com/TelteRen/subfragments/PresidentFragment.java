/*
 * Fills a fixed detail layout from the president string array by position: 0 name, 1 division, 2
 * division1, 3 address, 4 phone, 5 email. It also sets an image resource.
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

public class PresidentFragment extends Fragment {
    Context context;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.president, container, false);
        context=getActivity();
        TextView Pname=(TextView)rootView.findViewById(R.id.president_name);
        TextView Pdivision=(TextView)rootView.findViewById(R.id.president_divition);
        TextView Pdivision1=(TextView)rootView.findViewById(R.id.president_divition1);
        TextView Paddress=(TextView)rootView.findViewById(R.id.president_address);
        TextView Pph=(TextView)rootView.findViewById(R.id.president_ph);
        TextView Pemail=(TextView)rootView.findViewById(R.id.president_email);
        ImageView Pimage=(ImageView)rootView.findViewById(R.id.president_img);
        // The font is loaded from the app's assets each time the view is created. If the asset
        // file is missing, createFromAsset throws and no view is returned.
        Typeface typerface=Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-Regular.ttf");
        // The array needs at least six items; with fewer, the reads below throw
        // ArrayIndexOutOfBoundsException.
        String[] President=getResources().getStringArray(R.array.president);
        Pname.setTypeface(typerface);
        Pname.setText(President[0]);
        Pdivision.setTypeface(typerface);
        Pdivision.setText(President[1]);
        Pdivision1.setTypeface(typerface);
        Pdivision1.setText(President[2]);
        Paddress.setTypeface(typerface);
        Paddress.setText(President[3]);
        Pph.setTypeface(typerface);
        Pph.setText(President[4]);
        // The email field gets no setTypeface call, so it keeps the font set in the layout.
        Pemail.setText(President[5]);
        Pimage.setImageResource(R.drawable.a);
        return rootView;
    }
}
