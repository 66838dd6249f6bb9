/*
 * Shows the standing committees as an expandable list, headed by the president and vice-president
 * names. Five string arrays are loaded into fields. prepareListData then uses item 0 of each array
 * as a group title and the items after it as that group's children. The title list and a map from
 * title to children are passed to StandingListAdapter. Because prepareListData reads the array
 * fields, it has to run after onCreateView has loaded them.
 */
package com.TelteRen.subfragments;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.TelteRen.adapter.StandingListAdapter;
import com.TelteRen.malappuramdistrictpanchayat.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StandingCommittee extends Fragment {
    Context context;
    StandingListAdapter listAdapter;
    ExpandableListView expListView;
    List<String> listDataHeader;
    HashMap<String,List<String>> listDataChild;
    private Typeface typerface;
    /**
     * In each array, item 0 is the group title and the items after it are children. Economy must
     * hold at least eight items and the other four at least seven.
     */
    String[] Economy,Vikasanam,Kshemam,Education,Maramath;
   TextView lblprs,lblvcprs,prs,vcprs,stdhead;
    String[] President,VicePresident;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.standingcommittee, container, false);
        context=getActivity();
        expListView=(ExpandableListView)rootView.findViewById(R.id.lvExp);
        Resources res=getResources();
        Economy=res.getStringArray(R.array.economy);
        Vikasanam=res.getStringArray(R.array.vikasanam);
        Kshemam=res.getStringArray(R.array.kshemam);
        Education=res.getStringArray(R.array.education);
        Maramath=res.getStringArray(R.array.maramath);
        // Only item 0 of each of these arrays is shown here. The president array is the same
        // resource that PresidentFragment reads in full.
        String[] Presidentarr=res.getStringArray(R.array.president);
        String[] VicePresidentarr=res.getStringArray(R.array.vicepresident);
        lblprs=(TextView)rootView.findViewById(R.id.president_heads);
        prs=(TextView)rootView.findViewById(R.id.president_cnts);
        lblvcprs=(TextView)rootView.findViewById(R.id.vicepresident_heads);
        vcprs=(TextView)rootView.findViewById(R.id.vicepresident_cnts);
        stdhead=(TextView)rootView.findViewById(R.id.standing_head);
        // Loaded from assets on every view creation and kept in a field. The same Typeface object
        // is then applied to all five labels.
        typerface=Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-Regular.ttf");
        stdhead.setTypeface(typerface);
        // These labels take string resource ids, so their text comes from resources instead of the
        // arrays.
        stdhead.setText(R.string.stdmembersHead);
        lblprs.setTypeface(typerface);
        lblprs.setText(R.string.prstxt);
        prs.setTypeface(typerface);
        prs.setText(Presidentarr[0]);
        lblvcprs.setTypeface(typerface);
        lblvcprs.setText(R.string.viceprstxt);
        vcprs.setTypeface(typerface);
        vcprs.setText(VicePresidentarr[0]);
        // This call must come after the five arrays above are assigned, because it reads them and
        // would hit null otherwise. It also has to run before the adapter is built.
        prepareListData();
        // Receives the title list and the title-to-children map that prepareListData just created.
        listAdapter=new StandingListAdapter(context,listDataHeader,listDataChild);
        expListView.setAdapter(listAdapter);
        return  rootView;
    }
    /**
     * Builds a new title list and child map on every call. Each of the five arrays contributes its
     * item 0 as a group title and later items as children.
     */
    private void prepareListData() {
        listDataHeader = new ArrayList<String>();
        // Children are keyed by title text. If two arrays had the same item 0, the later put would
        // replace the earlier children, while the title list would still show both groups.
        listDataChild = new HashMap<String, List<String>>();
        listDataHeader.add(Economy[0]);
        listDataHeader.add(Vikasanam[0]);
        listDataHeader.add(Kshemam[0]);
        listDataHeader.add(Education[0]);
        listDataHeader.add(Maramath[0]);
        // Adding child data
        List<String> Eccommittee = new ArrayList<String>();
        // Economy gives seven children (items 1 to 7). The other four groups give six each (items
        // 1 to 6). Items past those indexes are not shown.
        Eccommittee.add(Economy[1]);
        Eccommittee.add(Economy[2]);
        Eccommittee.add(Economy[3]);
        Eccommittee.add(Economy[4]);
        Eccommittee.add(Economy[5]);
        Eccommittee.add(Economy[6]);
        Eccommittee.add(Economy[7]);
        List<String> Vcommitee = new ArrayList<String>();
        Vcommitee.add(Vikasanam[1]);
        Vcommitee.add(Vikasanam[2]);
        Vcommitee.add(Vikasanam[3]);
        Vcommitee.add(Vikasanam[4]);
        Vcommitee.add(Vikasanam[5]);
        Vcommitee.add(Vikasanam[6]);
        List<String> Kcommittee = new ArrayList<String>();
        Kcommittee.add(Kshemam[1]);
        Kcommittee.add(Kshemam[2]);
        Kcommittee.add(Kshemam[3]);
        Kcommittee.add(Kshemam[4]);
        Kcommittee.add(Kshemam[5]);
        Kcommittee.add(Kshemam[6]);
        List<String> EDcommittee = new ArrayList<String>();
        EDcommittee.add(Education[1]);
        EDcommittee.add(Education[2]);
        EDcommittee .add(Education[3]);
        EDcommittee.add(Education[4]);
        EDcommittee.add(Education[5]);
        EDcommittee.add(Education[6]);
        List<String> Mcommittee = new ArrayList<String>();
        Mcommittee.add(Maramath[1]);
        Mcommittee.add(Maramath[2]);
        Mcommittee.add(Maramath[3]);
        Mcommittee.add(Maramath[4]);
        Mcommittee.add(Maramath[5]);
        Mcommittee.add(Maramath[6]);
        // Keys are read back from listDataHeader by position, so the title at index i and its
        // child list always come from the same array.
        listDataChild.put(listDataHeader.get(0), Eccommittee); // Header, Child data
        listDataChild.put(listDataHeader.get(1), Vcommitee);
        listDataChild.put(listDataHeader.get(2), Kcommittee);
        listDataChild.put(listDataHeader.get(3), EDcommittee);
        listDataChild.put(listDataHeader.get(4), Mcommittee);
    }

}
