/*
 * Builds the administration section as a FragmentTabHost created in code and returned as the
 * fragment's root view. Its six tab fragments live in the child fragment manager and are shown in
 * R.id.realtabcontent.
 */
package com.TelteRen.malappuramdistrictpanchayat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.TelteRen.subfragments.Chumathalakal;
import com.TelteRen.subfragments.MemberFragment;
import com.TelteRen.subfragments.PresidentFragment;
import com.TelteRen.subfragments.SecretaryFragment;
import com.TelteRen.subfragments.StandingCommittee;
import com.TelteRen.subfragments.VicePresidentFragment;

/**
 * The council's administration: one tab for each fragment of com.TelteRen.subfragments, President
 * first.
 */
public class BharanaSamwithanamFragment extends Fragment {

	FragmentTabHost mTabHost;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		mTabHost = new FragmentTabHost(getActivity());
		// setup has to run before any addTab; the child fragment manager ties the tab fragments to
		// this fragment rather than to the activity.
		mTabHost.setup(getActivity(), getChildFragmentManager(), R.id.realtabcontent);

		// Tabs get indexes in the order they are added, President 0 through Chumathalakal 5, and
		// none gets arguments. The tests find the shown fragment by the current tab tag.
		mTabHost.addTab(mTabHost.newTabSpec("president").setIndicator("President"),
				PresidentFragment.class, null);
		mTabHost.addTab(mTabHost.newTabSpec("vicepresident").setIndicator("Vice President"),
				VicePresidentFragment.class, null);
		mTabHost.addTab(mTabHost.newTabSpec("secretary").setIndicator("Secretary"),
				SecretaryFragment.class, null);
		mTabHost.addTab(mTabHost.newTabSpec("members").setIndicator("Members"),
				MemberFragment.class, null);
		mTabHost.addTab(mTabHost.newTabSpec("standing").setIndicator("Standing Committee"),
				StandingCommittee.class, null);
		mTabHost.addTab(mTabHost.newTabSpec("chumathalakal").setIndicator("Chumathalakal"),
				Chumathalakal.class, null);
		return mTabHost;
	}
}
