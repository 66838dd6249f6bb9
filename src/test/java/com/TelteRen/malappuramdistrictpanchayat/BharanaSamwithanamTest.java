/*
 * Opens the administration section from the action bar menu and checks each of its six tabs
 * against the string arrays it shows. It then checks the two tabs that open detail screens: a
 * member row opens MemberDetails, and a Chumathalakal item or the general entry opens
 * ChumathalkalDetails. Each test starts from a fresh launch.
 */
package com.TelteRen.malappuramdistrictpanchayat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.TelteRen.subfragments.ChumathalkalDetails;
import com.TelteRen.subfragments.MemberDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BharanaSamwithanamTest {
    private MainActivity main;
    private BharanaSamwithanamFragment section;
    private Resources res;

    @Before
    public void openSection() throws Exception {
        main = Harness.launch();
        section = (BharanaSamwithanamFragment) Harness.pick(main, "BHARANA SAMWITHANAM");
        res = main.getResources();
    }

    /**
     * Idling after setCurrentTab lets the tab host's fragment transaction commit, so the fragment
     * under the current tab tag exists and has a view.
     */
    private View tab(int index) {
        FragmentTabHost tabs = section.mTabHost;
        tabs.setCurrentTab(index);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = section.getChildFragmentManager().findFragmentByTag(tabs.getCurrentTabTag());
        return shown.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void eachTabShowsItsData() {
        // Index 4 of the vicepresident array is the phone, and index 4 of the secretary array is
        // the email. The Standing Committee tab also shows president[0], and the members list
        // holds 30 rows.
        assertEquals(0, section.mTabHost.getCurrentTab());
        assertEquals(res.getStringArray(R.array.president)[0], text(tab(0), R.id.president_name));
        assertEquals(res.getStringArray(R.array.vicepresident)[4], text(tab(1), R.id.vicepresident_ph));
        assertEquals(res.getStringArray(R.array.secretary)[4], text(tab(2), R.id.secretary_email));
        assertEquals(30, ((ListView) tab(3).findViewById(R.id.listmembers)).getCount());
        assertEquals(res.getStringArray(R.array.president)[0], text(tab(4), R.id.president_cnts));
        assertEquals(res.getStringArray(R.array.chumathalakal)[0],
                text(tab(5), R.id.chumathala_pothuvaya));
    }

    private MemberDetails tapMember(ListView members, int row) {
        // Builds the row's view and clicks it as a tap would; the click starts MemberDetails from
        // the main activity, which follow then creates.
        members.getAdapter().getView(row, null, members).performClick();
        return Harness.follow(main, MemberDetails.class);
    }

    @Test
    public void memberTapOpensThatMemberAndMemberMeansNoEmail() {
        ListView members = (ListView) tab(3).findViewById(R.id.listmembers);
        MemberDetails first = tapMember(members, 0);
        String[] chairperson = res.getStringArray(R.array.chairperson);
        assertEquals(chairperson[0], text(first.getWindow().getDecorView(), R.id.member_name));
        assertEquals(chairperson[5], text(first.getWindow().getDecorView(), R.id.memeber_email));
        // The menu area in the custom action bar only finishes the details screen.
        first.getActionBar().getCustomView().findViewById(R.id.menulayout).performClick();
        assertTrue(first.isFinishing());

        MemberDetails third = tapMember(members, 2);
        String[] chairperson3 = res.getStringArray(R.array.chairperson3);
        // The third row shows chairperson3, whose email entry is "member"; that value appears as
        // an empty email field.
        assertEquals("member", chairperson3[5]);
        assertEquals(chairperson3[4], text(third.getWindow().getDecorView(), R.id.memeber_ph));
        assertEquals("", text(third.getWindow().getDecorView(), R.id.memeber_email));
    }

    @Test
    public void chumathalakalOpensTheChosenText() {
        View root = tab(5);
        ExpandableListView list = (ExpandableListView) root.findViewById(R.id.chExp);
        list.expandGroup(0);
        shadowOf(Looper.getMainLooper()).idle();
        // After group 0 expands, flat position 0 is its header and positions 1 to 3 are its first
        // three children, so position 3 is the third child, whose text is meghala3.
        assertEquals(17, list.getCount());
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
        ChumathalkalDetails third = Harness.follow(main, ChumathalkalDetails.class);
        assertEquals(res.getString(R.string.meghala3),
                text(third.getWindow().getDecorView(), R.id.chumathaldetail));

        // The separate general entry opens meghala17 rather than an item of the list.
        root.findViewById(R.id.chumathala_lypothuvaya).performClick();
        ChumathalkalDetails general = Harness.follow(main, ChumathalkalDetails.class);
        assertEquals(res.getString(R.string.meghala17),
                text(general.getWindow().getDecorView(), R.id.chumathaldetail));
    }

    @Test
    public void standingCommitteeGroupsExpandToTheirMembers() {
        ExpandableListView list = (ExpandableListView) tab(4).findViewById(R.id.lvExp);
        // Collapsed, the list has 5 group headers, and flat position 3 is the fourth header, which
        // reads education[0].
        assertEquals(5, list.getCount());
        assertEquals(res.getStringArray(R.array.education)[0],
                ((TextView) list.getAdapter().getView(3, null, list)).getText().toString());
        list.expandGroup(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Expanding group 0 adds its 7 children at positions 1 to 7. Position 7 is child index 6,
        // yet it reads economy[7], so the children start at economy[1].
        assertEquals(5 + 7, list.getCount());
        assertEquals(res.getStringArray(R.array.economy)[7],
                ((TextView) list.getAdapter().getView(7, null, list)).getText().toString());
    }
}
