/*
 * Shows a list of members, each row built from a map of string fields (name, division, division1,
 * address, phone, Email) and a drawable picked by the row's position from a fixed table. getView
 * fills one row per call and sets a click on it that opens MemberDetails with that row's fields
 * and its position as extras. Row data is read straight from the list given to the constructor,
 * since getItem and getItemId carry none of it.
 */
package com.TelteRen.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.TelteRen.malappuramdistrictpanchayat.R;
import com.TelteRen.subfragments.MemberDetails;

import java.util.ArrayList;
import java.util.HashMap;

public class membersAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<HashMap<String, String>> data;
    /**
     * Maps positions to drawables, and only positions 0 to 29 have an entry, so the row image
     * follows list order rather than any field of the member map.
     */
    HashMap<Integer, Integer> path;
    Typeface typerface;
    /**
     * Holds the map of the row most recently bound, and each getView overwrites it.
     */
    HashMap<String, String> resultp = new HashMap<String, String>();

    @SuppressLint("UseSparseArrays")
    public membersAdapter(Context context,
                          ArrayList<HashMap<String, String>> arraylist) {
        this.context = context;
        data = arraylist;
        // Loaded once here and applied to both text views of every row.
        typerface = Typeface.createFromAsset(context.getAssets(),
                "fonts/NotoSans-Regular.ttf");

        //Set path

        path=new HashMap<Integer, Integer>();
        // Keys run from 0 to 29 in step with the drawable list, so the thirtieth row (position 29)
        // gets the last one.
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
    }

    @Override
    public int getCount() {
        // One row per map in the list.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row view is inflated on every call and convertView is not reused, so nothing from
        // an earlier row carries over.
        View itemView = inflater.inflate(R.layout.members_row, parent, false);
        // Get the row data
        resultp = data.get(position);

        // Locate the TextViews in members_row.xml
        TextView member_name = (TextView) itemView
                .findViewById(R.id.member_name);
        TextView member_division = (TextView) itemView
                .findViewById(R.id.member_division);

        // Locate the ImageView in members_row.xml
        ImageView member_image = (ImageView) itemView
                .findViewById(R.id.member_image);


        member_name.setTypeface(typerface);
        member_division.setTypeface(typerface);

        // Capture position and set to the TextViews
        member_name.setText(resultp.get("name"));
        member_division.setText(resultp.get("division"));

        // The image comes from the row index, so position 3 shows the drawable stored under key 3.
        member_image.setImageResource(path.get(position));

        // These are copied into final locals because the click listener runs later, when binding
        // other rows may have overwritten resultp, and the locals keep this row's values.
        final String name = resultp.get("name");
        final String division = resultp.get("division");
        final String division1 = resultp.get("division1");
        final String address = resultp.get("address");
        final String phone = resultp.get("phone");
        // The key is read with a capital E and passed on under the same key.
        final String email = resultp.get("Email");
        // Capture ListView item click
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent memberintent = new Intent(context, MemberDetails.class);
                memberintent.putExtra("position", position);
                memberintent.putExtra("name", name);
                memberintent.putExtra("division", division);
                memberintent.putExtra("division1", division1);
                memberintent.putExtra("address", address);
                memberintent.putExtra("phone", phone);
                memberintent.putExtra("Email", email);
                // Started from the context handed to the constructor.
                context.startActivity(memberintent);
            }
        });

        return itemView;
    }
}
