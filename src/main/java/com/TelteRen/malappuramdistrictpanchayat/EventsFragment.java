/*
 * Lists events as News items fetched page by page from a JSON endpoint with Ion. load() starts a
 * request only when none is running and asks for items after the last one shown, by id. Its
 * callback appends the results to the adapter and dismisses the progress dialog. Another page is
 * requested when a row within three of the end is bound or when the list footer is tapped, and
 * destroying the view cancels a pending request.
 */
package com.TelteRen.malappuramdistrictpanchayat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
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

public class EventsFragment  extends Fragment{
	
	TransparentProgressDialog tpd;
	/**
	 * Holds the current or last request, which load() checks so that at most one runs at a time.
	 */
	Future<List<News>> loading;
	ArrayAdapter<News> eventAdapter;
	View loadMoreView;
	private Context context = null;
	public final String FRAGMENT_TAG = "events_list_fragment";
	Fragment fragment;
	Typeface mlFont;
	static class Holder {
		TextView tvTitle;
		TextView tvDate;
		TextView tvTime;
		ImageView ivThumb;
	}
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.eventsfragment, container, false);
		context = getActivity();
		fragment = this;
		( (MainActivity) getActivity() ).getActionBar().setTitle("Events");
		mlFont = Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-Regular.ttf");
		
		eventAdapter = new ArrayAdapter<News>(context, R.layout.news_row) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View mView=convertView;
				Holder holder;
				// Row views are reused, so the holder is built and the typeface set once per
				// inflated view, then fetched from the tag on later calls.
				if (mView == null) {
					mView = ((Activity) context).getLayoutInflater().inflate(
							R.layout.news_row, parent, false);	
					holder = new Holder();
					holder.tvTitle = (TextView)mView.findViewById(R.id.tvNewsTitles);
					holder.tvDate = (TextView)mView.findViewById(R.id.tvDates);
					holder.tvTime = (TextView)mView.findViewById(R.id.tvtime);
					holder.ivThumb = (ImageView)mView.findViewById(R.id.ivThumbs);
					holder.tvTitle.setTypeface(mlFont);
				    mView.setTag(holder);
				}else{
					holder = (Holder) mView.getTag();
				}
				// With 10 items, binding position 7, 8 or 9 calls load(), and that call does
				// nothing while a request is running.
				if(position >= getCount()-3){
					load();
				}
				News news = getItem(position);
				holder.tvTitle.setText(news.title);
				// An image value of "0" means no picture, so the launcher icon is shown instead of
				// fetching a file.
				if(news.image.equals("0")){
					holder.ivThumb.setImageResource(R.drawable.ic_launcher);
				}else{
					Ion.with(holder.ivThumb).load("http://cms-host.example/mdpcms_login/uploads/"+news.image);
				}
				// posted_on must hold parts joined by "-", with the first piece going to the date
				// view and the second to the time view.
				String temp[]=news.posted_on.split("-");
				holder.tvDate.setText(temp[0]);
				holder.tvTime.setText(temp[1]);
				return mView;
			}
		};
		
		ListView lv = (ListView)rootView.findViewById(R.id.eventlist);
		loadMoreView = ((LayoutInflater)getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.listfooter, null, false);
		lv.addFooterView(loadMoreView);
		lv.setSmoothScrollbarEnabled(true);
		lv.setDividerHeight(1);
		lv.setAdapter(eventAdapter);      
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> group, View v, int pos,long id) {
				Intent detailsIntent = new Intent(context,	NewsDetailsActivity.class);
				News n = eventAdapter.getItem(pos);
				detailsIntent.putExtra("news", n);
				// Marks the detail screen as opened from the events list.
				detailsIntent.putExtra("FROM", "evnts");
				startActivity(detailsIntent);
			}
		});
		tpd = new TransparentProgressDialog(context, R.drawable.pd_icon);
		tpd.show();
		load();	
		loadMoreView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {					
				// A fresh dialog is assigned to tpd, and the request callback later dismisses it.
				tpd = new TransparentProgressDialog(context, R.drawable.pd_icon);
				tpd.show();
				load();					
			}			
		});
		return rootView;
	}	
	private void load(){
		// A new request starts only if none exists yet or the previous one has finished or been
		// cancelled.
		if( (loading == null) || loading.isDone() || loading.isCancelled() ){
			String url = "http://cms-host.example/mdpcms_login/mdp/json/events.php";
			// The first page has no last_id, and later pages pass the id of the last item held,
			// giving ?last_id=42 when the last event has id 42.
			if(eventAdapter.getCount() > 0){
				News last = eventAdapter.getItem(eventAdapter.getCount()-1);
				url += "?last_id=" + last.id;
			}
			loading  = Ion.with(fragment)
					.load(url)
					.as(new TypeToken<List<News>>(){})
					.setCallback(new FutureCallback<List<News>>() {
						@Override
						public void onCompleted(Exception e, List<News> result) {
							// Dismissed on success and failure alike, and a failure is only logged
							// while the list stays as it was.
							tpd.dismiss();
							if(e != null){
								Log.e("Error", ""+e);
							}else{
								for(int i=0; i< result.size(); i++) {
									eventAdapter.add(result.get(i));
								}
							}
						}
					});					
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		try {
			// Stops a pending page request once the view is gone, and any exception from this is
			// caught and logged.
			loading.cancel();
			Log.e("Fututre","Cancelled");
		} catch (Exception f) {
			if(f.getMessage()!=null){
				Log.e("Fututre",f.getMessage());
			}else{
				Log.e("Fututre","Cancel Error");
			}
		}
	}

}
