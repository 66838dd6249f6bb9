/*
 * Builds the scrolling members list. When the view is created, thirty string-array resources are
 * read one after another. Each array becomes a map of six named fields, and the maps are collected
 * in reading order into memberlist. That list is passed to membersAdapter together with the
 * hosting activity as context, and the adapter is set on the ListView found in the inflated
 * layout. Every array is read by fixed position, so the order of items inside each array decides
 * which text lands under which key.
 */
package com.TelteRen.subfragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.TelteRen.adapter.membersAdapter;
import com.TelteRen.malappuramdistrictpanchayat.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every field below is reassigned on each onCreateView call, so no state carries over from one
 * view creation to the next.
 */
public class MemberFragment extends Fragment {
    /**
     * Taken from getActivity() while the view is being created, and then handed to the adapter;
     * nothing else here reads it.
     */
    Context context;
    ListView memblist;
    /**
     * Holds one map per person, in the order the blocks below add them. A map's index in this list
     * is its row position in the ListView.
     */
    ArrayList<HashMap<String,String>> memberlist;
    membersAdapter adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       // attachToRoot is false because the fragment manager adds the returned view to container
       // itself.
       View rootview=inflater.inflate(R.layout.membersfragment,container,false);
        context=getActivity();
        Resources res=getResources();
        // Only this reference is reused; it is pointed at a freshly created map for each person.
        HashMap<String,String> membersmap;
        // A new list is made on every call. If the view is created again, the thirty rows are
        // rebuilt rather than appended to the previous thirty.
        memberlist=new ArrayList<HashMap<String,String>>();
         /*
         *Add Members
         *
         * */
        String[] member1 = res.getStringArray(R.array.chairperson);
        // Every block uses the same layout: index 0 name, 1 division, 2 division1, 3 address, 4
        // phone, 5 Email. An array with fewer than six items throws ArrayIndexOutOfBoundsException
        // here, and the view is never returned. Items past index 5 are ignored. Each person needs
        // a new HashMap: putting into the previous one would overwrite it, and because the list
        // holds references, every row would then carry the last person's values.
        membersmap=new HashMap<>();
        membersmap.put("name",member1[0]);
        membersmap.put("division",member1[1]);
        membersmap.put("division1",member1[2]);
        membersmap.put("address",member1[3]);
        membersmap.put("phone",member1[4]);
        // This key is capitalised, unlike the other five. Anything reading these maps must ask for
        // exactly "Email" or it gets null.
        membersmap.put("Email",member1[5]);
        // This is list position 0, so this array's person is the first row.
        memberlist.add(membersmap);


        // Position 1. The steps match the first block; only the array resource differs.
        String[] member2 = res.getStringArray(R.array.chairperson2);
        membersmap=new HashMap<>();
        membersmap.put("name",member2[0]);
        membersmap.put("division",member2[1]);
        membersmap.put("division1",member2[2]);
        membersmap.put("address",member2[3]);
        membersmap.put("phone",member2[4]);
        membersmap.put("Email",member2[5]);
        memberlist.add(membersmap);


        // Position 2, from the chairperson3 array.
        String[] member3 = res.getStringArray(R.array.chairperson3);
        membersmap=new HashMap<>();
        membersmap.put("name",member3[0]);
        membersmap.put("division",member3[1]);
        membersmap.put("division1",member3[2]);
        membersmap.put("address",member3[3]);
        membersmap.put("phone",member3[4]);
        membersmap.put("Email",member3[5]);
        memberlist.add(membersmap);

        // Position 3. This is the last of the four arrays that carry no running number in their
        // name.
        String[] member4 = res.getStringArray(R.array.chairman);
        membersmap=new HashMap<>();
        membersmap.put("name",member4[0]);
        membersmap.put("division",member4[1]);
        membersmap.put("division1",member4[2]);
        membersmap.put("address",member4[3]);
        membersmap.put("phone",member4[4]);
        membersmap.put("Email",member4[5]);
        memberlist.add(membersmap);

        // Position 4. From here on, the local's number runs four ahead of the number in the array
        // name: member5 reads memebr1 and member30 reads memeber26. The four unnumbered arrays
        // above account for the gap.
        String[] member5 = res.getStringArray(R.array.memebr1);
        membersmap=new HashMap<>();
        membersmap.put("name",member5[0]);
        membersmap.put("division",member5[1]);
        membersmap.put("division1",member5[2]);
        membersmap.put("address",member5[3]);
        membersmap.put("phone",member5[4]);
        membersmap.put("Email",member5[5]);
        memberlist.add(membersmap);

        // Position 5. R.array fields are generated at build time, so a renamed or deleted array
        // breaks compilation here. An array that is merely too short fails only at runtime.
        String[] member6 = res.getStringArray(R.array.memeber2);
        membersmap=new HashMap<>();
        membersmap.put("name",member6[0]);
        membersmap.put("division",member6[1]);
        membersmap.put("division1",member6[2]);
        membersmap.put("address",member6[3]);
        membersmap.put("phone",member6[4]);
        membersmap.put("Email",member6[5]);
        memberlist.add(membersmap);

        // Position 6.
        String[] member7 = res.getStringArray(R.array.memeber3);
        membersmap=new HashMap<>();
        membersmap.put("name",member7[0]);
        membersmap.put("division",member7[1]);
        membersmap.put("division1",member7[2]);
        membersmap.put("address",member7[3]);
        membersmap.put("phone",member7[4]);
        membersmap.put("Email",member7[5]);
        memberlist.add(membersmap);

        // Position 7.
        String[] member8 = res.getStringArray(R.array.memeber4);
        membersmap=new HashMap<>();
        membersmap.put("name",member8[0]);
        membersmap.put("division",member8[1]);
        membersmap.put("division1",member8[2]);
        membersmap.put("address",member8[3]);
        membersmap.put("phone",member8[4]);
        membersmap.put("Email",member8[5]);
        memberlist.add(membersmap);

        // Position 8. The array names are not spelled uniformly, so each block must use the exact
        // generated field name.
        String[] member9 = res.getStringArray(R.array.memebr5);
        membersmap=new HashMap<>();
        membersmap.put("name",member9[0]);
        membersmap.put("division",member9[1]);
        membersmap.put("division1",member9[2]);
        membersmap.put("address",member9[3]);
        membersmap.put("phone",member9[4]);
        membersmap.put("Email",member9[5]);
        memberlist.add(membersmap);


        // Position 9.
        String[] member10 = res.getStringArray(R.array.memebr6);
        membersmap=new HashMap<>();
        membersmap.put("name",member10[0]);
        membersmap.put("division",member10[1]);
        membersmap.put("division1",member10[2]);
        membersmap.put("address",member10[3]);
        membersmap.put("phone",member10[4]);
        membersmap.put("Email",member10[5]);
        memberlist.add(membersmap);


        // Position 10.
        String[] member11 = res.getStringArray(R.array.memeber7);
        membersmap=new HashMap<>();
        membersmap.put("name",member11[0]);
        membersmap.put("division",member11[1]);
        membersmap.put("division1",member11[2]);
        membersmap.put("address",member11[3]);
        membersmap.put("phone",member11[4]);
        membersmap.put("Email",member11[5]);
        memberlist.add(membersmap);


        // Position 11.
        String[] member12 = res.getStringArray(R.array.member8);
        membersmap=new HashMap<>();
        membersmap.put("name",member12[0]);
        membersmap.put("division",member12[1]);
        membersmap.put("division1",member12[2]);
        membersmap.put("address",member12[3]);
        membersmap.put("phone",member12[4]);
        membersmap.put("Email",member12[5]);
        memberlist.add(membersmap);


        // Position 12.
        String[] member13 = res.getStringArray(R.array.memeber9);
        membersmap=new HashMap<>();
        membersmap.put("name",member13[0]);
        membersmap.put("division",member13[1]);
        membersmap.put("division1",member13[2]);
        membersmap.put("address",member13[3]);
        membersmap.put("phone",member13[4]);
        membersmap.put("Email",member13[5]);
        memberlist.add(membersmap);


        // Position 13.
        String[] member14 = res.getStringArray(R.array.member10);
        membersmap=new HashMap<>();
        membersmap.put("name",member14[0]);
        membersmap.put("division",member14[1]);
        membersmap.put("division1",member14[2]);
        membersmap.put("address",member14[3]);
        membersmap.put("phone",member14[4]);
        membersmap.put("Email",member14[5]);
        memberlist.add(membersmap);


        // Position 14.
        String[] member15 = res.getStringArray(R.array.member11);
        membersmap=new HashMap<>();
        membersmap.put("name",member15[0]);
        membersmap.put("division",member15[1]);
        membersmap.put("division1",member15[2]);
        membersmap.put("address",member15[3]);
        membersmap.put("phone",member15[4]);
        membersmap.put("Email",member15[5]);
        memberlist.add(membersmap);


        // Position 15.
        String[] member16 = res.getStringArray(R.array.memeber12);
        membersmap=new HashMap<>();
        membersmap.put("name",member16[0]);
        membersmap.put("division",member16[1]);
        membersmap.put("division1",member16[2]);
        membersmap.put("address",member16[3]);
        membersmap.put("phone",member16[4]);
        membersmap.put("Email",member16[5]);
        memberlist.add(membersmap);


        // Position 16.
        String[] member17 = res.getStringArray(R.array.memeber13);
        membersmap=new HashMap<>();
        membersmap.put("name",member17[0]);
        membersmap.put("division",member17[1]);
        membersmap.put("division1",member17[2]);
        membersmap.put("address",member17[3]);
        membersmap.put("phone",member17[4]);
        membersmap.put("Email",member17[5]);
        memberlist.add(membersmap);


        // Position 17.
        String[] member18 = res.getStringArray(R.array.memeber14);
        membersmap=new HashMap<>();
        membersmap.put("name",member18[0]);
        membersmap.put("division",member18[1]);
        membersmap.put("division1",member18[2]);
        membersmap.put("address",member18[3]);
        membersmap.put("phone",member18[4]);
        membersmap.put("Email",member18[5]);
        memberlist.add(membersmap);


        // Position 18.
        String[] member19 = res.getStringArray(R.array.memeber15);
        membersmap=new HashMap<>();
        membersmap.put("name",member19[0]);
        membersmap.put("division",member19[1]);
        membersmap.put("division1",member19[2]);
        membersmap.put("address",member19[3]);
        membersmap.put("phone",member19[4]);
        membersmap.put("Email",member19[5]);
        memberlist.add(membersmap);


        // Position 19.
        String[] member20 = res.getStringArray(R.array.memeber16);
        membersmap=new HashMap<>();
        membersmap.put("name",member20[0]);
        membersmap.put("division",member20[1]);
        membersmap.put("division1",member20[2]);
        membersmap.put("address",member20[3]);
        membersmap.put("phone",member20[4]);
        membersmap.put("Email",member20[5]);
        memberlist.add(membersmap);


        // Position 20.
        String[] member21 = res.getStringArray(R.array.memeber17);
        membersmap=new HashMap<>();
        membersmap.put("name",member21[0]);
        membersmap.put("division",member21[1]);
        membersmap.put("division1",member21[2]);
        membersmap.put("address",member21[3]);
        membersmap.put("phone",member21[4]);
        membersmap.put("Email",member21[5]);
        memberlist.add(membersmap);


        // Position 21.
        String[] member22 = res.getStringArray(R.array.memeber18);
        membersmap=new HashMap<>();
        membersmap.put("name",member22[0]);
        membersmap.put("division",member22[1]);
        membersmap.put("division1",member22[2]);
        membersmap.put("address",member22[3]);
        membersmap.put("phone",member22[4]);
        membersmap.put("Email",member22[5]);
        memberlist.add(membersmap);


        // Position 22.
        String[] member23 = res.getStringArray(R.array.memeber19);
        membersmap=new HashMap<>();
        membersmap.put("name",member23[0]);
        membersmap.put("division",member23[1]);
        membersmap.put("division1",member23[2]);
        membersmap.put("address",member23[3]);
        membersmap.put("phone",member23[4]);
        membersmap.put("Email",member23[5]);
        memberlist.add(membersmap);


        // Position 23.
        String[] member24 = res.getStringArray(R.array.memeber20);
        membersmap=new HashMap<>();
        membersmap.put("name",member24[0]);
        membersmap.put("division",member24[1]);
        membersmap.put("division1",member24[2]);
        membersmap.put("address",member24[3]);
        membersmap.put("phone",member24[4]);
        membersmap.put("Email",member24[5]);
        memberlist.add(membersmap);


        // Position 24.
        String[] member25 = res.getStringArray(R.array.memeber21);
        membersmap=new HashMap<>();
        membersmap.put("name",member25[0]);
        membersmap.put("division",member25[1]);
        membersmap.put("division1",member25[2]);
        membersmap.put("address",member25[3]);
        membersmap.put("phone",member25[4]);
        membersmap.put("Email",member25[5]);
        memberlist.add(membersmap);


        // Position 25.
        String[] member26 = res.getStringArray(R.array.memeber22);
        membersmap=new HashMap<>();
        membersmap.put("name",member26[0]);
        membersmap.put("division",member26[1]);
        membersmap.put("division1",member26[2]);
        membersmap.put("address",member26[3]);
        membersmap.put("phone",member26[4]);
        membersmap.put("Email",member26[5]);
        memberlist.add(membersmap);


        // Position 26.
        String[] member27 = res.getStringArray(R.array.memeber23);
        membersmap=new HashMap<>();
        membersmap.put("name",member27[0]);
        membersmap.put("division",member27[1]);
        membersmap.put("division1",member27[2]);
        membersmap.put("address",member27[3]);
        membersmap.put("phone",member27[4]);
        membersmap.put("Email",member27[5]);
        memberlist.add(membersmap);


        // Position 27.
        String[] member28 = res.getStringArray(R.array.memeber24);
        membersmap=new HashMap<>();
        membersmap.put("name",member28[0]);
        membersmap.put("division",member28[1]);
        membersmap.put("division1",member28[2]);
        membersmap.put("address",member28[3]);
        membersmap.put("phone",member28[4]);
        membersmap.put("Email",member28[5]);
        memberlist.add(membersmap);


        // Position 28.
        String[] member29 = res.getStringArray(R.array.memeber25);
        membersmap=new HashMap<>();
        membersmap.put("name",member29[0]);
        membersmap.put("division",member29[1]);
        membersmap.put("division1",member29[2]);
        membersmap.put("address",member29[3]);
        membersmap.put("phone",member29[4]);
        membersmap.put("Email",member29[5]);
        memberlist.add(membersmap);


        // Final block, position 29. After its add the list holds thirty maps.
        String[] member30 = res.getStringArray(R.array.memeber26);
        membersmap=new HashMap<>();
        membersmap.put("name",member30[0]);
        membersmap.put("division",member30[1]);
        membersmap.put("division1",member30[2]);
        membersmap.put("address",member30[3]);
        membersmap.put("phone",member30[4]);
        membersmap.put("Email",member30[5]);
        memberlist.add(membersmap);
        // The adapter is created only after all thirty maps are added, so the full list is in
        // place before the ListView first asks for rows.
        adapter=new membersAdapter(context,memberlist);
        // Found through the inflated rootview, because the fragment's view is not yet attached to
        // the activity at this point.
        memblist=(ListView)rootview.findViewById(R.id.listmembers);
        // The value is in pixels, so the divider is one pixel thick at any screen density.
        memblist.setDividerHeight(1);
        // Until an adapter is set, the ListView has no rows to show.
        memblist.setAdapter(adapter);
        return rootview;
    }

}
