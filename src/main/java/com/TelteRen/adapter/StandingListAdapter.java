/*
 * Feeds an ExpandableListView from two shared structures: listDataHeader gives the groups in
 * order, and listDataChild maps each header string to its child strings. A group position indexes
 * listDataHeader, and a child position indexes the list that header maps to. Group rows and child
 * rows both go through row, which reuses or inflates a layout and fills its label. The public
 * constructor uses NotoSans, and the protected one lets a subclass name another asset font.
 */
package com.TelteRen.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.TelteRen.malappuramdistrictpanchayat.R;

import java.util.HashMap;
import java.util.List;

/**
 * Groups are the headers, and each header's children are its list in listDataChild.
 */
public class StandingListAdapter extends BaseExpandableListAdapter {
    Context context;
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;
    /**
     * Loaded once per adapter and set on every row label, whether the row is reused or new.
     */
    Typeface typerface;

    public StandingListAdapter(Context context, List<String> listDataHeader,
                               HashMap<String, List<String>> listChildData) {
        this(context, listDataHeader, listChildData, "fonts/NotoSans-Regular.ttf");
    }

    protected StandingListAdapter(Context context, List<String> listDataHeader,
                                  HashMap<String, List<String>> listChildData, String font) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listChildData;
        typerface = Typeface.createFromAsset(context.getAssets(), font);
    }

    @Override
    public int getGroupCount() {
        return listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The header string at groupPosition is the map key, so every header needs a list in
        // listDataChild or this lookup fails with a NullPointerException.
        return listDataChild.get(listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only positions within their own group, so children of different groups
        // share ids.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        return row(R.layout.list_group, R.id.lblListHeader, convertView, parent,
                (String) getGroup(groupPosition));
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        return row(R.layout.list_item, R.id.lblListItem, convertView, parent,
                (String) getChild(groupPosition, childPosition));
    }

    private View row(int layout, int textId, View convertView, ViewGroup parent, String text) {
        // A non-null convertView is a recycled row of the same layout, so only its label changes;
        // inflating with attachToRoot false leaves attaching the row to the list.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        TextView label = (TextView) convertView.findViewById(textId);
        label.setTypeface(typerface);
        label.setText(text);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
