package com.TelteRen.adapter;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

/**
 * The same expandable list as the standing committees, in the font that Chumathalakal uses.
 */
public class ChumathalakalListAdapter extends StandingListAdapter {

    public ChumathalakalListAdapter(Context context, List<String> listDataHeader,
                                    HashMap<String, List<String>> listChildData) {
        super(context, listDataHeader, listChildData, "fonts/mlkr0ntt_TTF.ttf");
    }
}
