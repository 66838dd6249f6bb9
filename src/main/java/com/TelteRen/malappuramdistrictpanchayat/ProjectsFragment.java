/*
 * Shows a paged list of project items fetched as JSON through Ion, and opens a detail screen for a
 * tapped item. onCreateView builds the row adapter, the list and its footer, then shows a progress
 * dialog and calls load for the first page. load asks for the page after the adapter's last id,
 * and its callback appends the results and dismisses the dialog. getView and the footer tap both
 * call load again, while the shared loading future keeps one request in flight until onDestroyView
 * cancels it.
 */
package com.TelteRen.malappuramdistrictpanchayat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.TelteRen.extra.TransparentProgressDialog;
import com.TelteRen.model.News;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.util.List;

public class ProjectsFragment extends Fragment {

	private Context context = null;
	View loadMoreView;
	/**
	 * The pending page request; load checks it so that calls made while it runs are dropped.
	 */
	Future<List<News>> loading;
	TransparentProgressDialog tpd;
	Fragment fragment;

	ArrayAdapter<News> projectAdapter;
	public final String FRAGMENT_TAG = "Project_list_fragment";
	Typeface mlFont;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.projectfragment, container, false);
		context = getActivity();
		fragment = this;
		mlFont = Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-Regular.ttf");
		
		projectAdapter = new ArrayAdapter<News>(context, R.layout.news_row) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View mView = convertView;
				Holder holder;

				// A row is inflated and its views cached in a Holder tag only when no recycled
				// view is given; recycled rows reuse that tag.
				if (mView == null) {
					mView = ((Activity) context).getLayoutInflater().inflate(R.layout.news_row, parent, false);

					holder = new Holder();
					holder.tvTitle = (TextView) mView.findViewById(R.id.tvNewsTitles);
					holder.tvDate = (TextView) mView.findViewById(R.id.tvDates);
					holder.tvTime = (TextView) mView.findViewById(R.id.tvtime);
					holder.ivThumb = (ImageView) mView.findViewById(R.id.ivThumbs);
					holder.tvTitle.setTypeface(mlFont);

					mView.setTag(holder);
				}

				else {
					holder = (Holder) mView.getTag();
				}

				// Near the end of the list, fetch the next page
				if (position >= getCount() - 3) {
					// With 10 items, rows 7, 8 and 9 each call load, and load's guard ignores the
					// calls made while a request is already running.
					load();
				}

				News news = getItem(position);
				holder.tvTitle.setText(news.title);
				// An image value of "0" marks an item with no picture, so the launcher icon is
				// shown and nothing is downloaded.
				if (news.image.equals("0")) {
					holder.ivThumb.setImageResource(R.drawable.ic_launcher);
				} else {
					Ion.with(holder.ivThumb).load(
							"http://district-portal.example/cms/uploads/" + news.image);
				}

				// time holds the JSON date as X-Y: the text before the first dash goes to the date
				// view and the next piece goes to the time view.
				String[] temp=news.time.split("-");
				
				holder.tvDate.setText(temp[0]);
				holder.tvTime.setText(temp[1]);

				return mView;
			}
		};

		ListView lv = (ListView) rootView.findViewById(R.id.projectlist);
		loadMoreView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.listfooter, null, false);
		// The footer is added before setAdapter, which older ListView versions require.
		lv.addFooterView(loadMoreView);
		lv.setSmoothScrollbarEnabled(true);
		lv.setDividerHeight(1);
		lv.setAdapter(projectAdapter);
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> group, View view, int position, long id) {

				Intent detailsIntent = new Intent(context, NewsDetailsActivity.class);

				// No header view is added, so the clicked position is also the adapter index.
				News n = projectAdapter.getItem(position);
				detailsIntent.putExtra("news", n);
				detailsIntent.putExtra("FROM", "prjct");
				startActivity(detailsIntent);

			}
		});

		// The first load callback dismisses this dialog.
		tpd = new TransparentProgressDialog(context, R.drawable.pd_icon);
		tpd.show();
		load();

		loadMoreView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each footer tap shows a new dialog, and the next load callback dismisses it.
				tpd = new TransparentProgressDialog(context, R.drawable.pd_icon);
				tpd.show();
				load();
			}
		});

		return rootView;
	}

	private void load() {
		// A new request starts only when none has been made yet or the previous one has finished
		// or been cancelled.
		if (loading == null || loading.isDone() || loading.isCancelled()) {

			String url = "http://district-portal.example/cms/json/projects.php";

			// After the first page the query asks for items past the last loaded id; if the last
			// row has id 42, the URL ends in ?last_id=42.
			if (projectAdapter.getCount() > 0) {
				News last = projectAdapter.getItem(projectAdapter.getCount() - 1);
				url += "?last_id=" + last.id;
			}

			loading = Ion.with(fragment)
					.load(url)
					.as(new TypeToken<List<News>>() {
					}).setCallback(new FutureCallback<List<News>>() {
						@Override
						public void onCompleted(Exception e, List<News> result) {
							// This runs on success and on failure, so the dialog is dismissed once
							// the request completes.
							tpd.dismiss();
							if (e != null) {
								Log.e("Error", "" + e);
							} else {
								// Items are appended after the existing rows in server order; on
								// error the list stays unchanged and only the exception is logged.
								for (int i = 0; i < result.size(); i++)
									projectAdapter.add(result.get(i));
							}
						}
					});

		}
	}

	/**
	 * Caches a row's views so that recycled rows skip the findViewById lookups.
	 */
	static class Holder {
		TextView tvTitle, tvDate, tvTime;
		ImageView ivThumb;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cancels the pending request when the view goes away; any exception thrown here is logged
		// and not rethrown.
		try {
			loading.cancel();
			Log.e("Fututre", "Cancelled");
		} catch (Exception f) {
			if (f.getMessage() != null)
				Log.e("Fututre", f.getMessage());
			else
				Log.e("Fututre", "Cancel Error");
		}
	}
}
