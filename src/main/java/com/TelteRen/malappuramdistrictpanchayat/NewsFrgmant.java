/*
 * Shows a paged list of news items, fetched as JSON with Ion and appended to an ArrayAdapter.
 * load() is the single fetch path: it runs on creation, on a footer tap, and whenever getView
 * draws one of the last three rows. The loading future keeps it to one request at a time. Each
 * later page asks for items after the id of the last item already listed. Tapping a row opens
 * NewsDetailsActivity with the News object and FROM "nws".
 */
package com.TelteRen.malappuramdistrictpanchayat;

import android.annotation.SuppressLint;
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

@SuppressLint("InflateParams")
public class NewsFrgmant extends Fragment{

	View loadMoreView;
	ArrayAdapter<News> newsAdapter;
	Future<List<News>> loading;
	Typeface mlFont;
	private Context context = null;
	Fragment fragment;
	TransparentProgressDialog tpd ;
	public final String FRAGMENT_TAG = "news_list_fragment";
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.newsfragment, container, false);
		context = getActivity();
		fragment = this;
		mlFont = Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-Regular.ttf"); 
		// Rows reuse convertView and keep their child views in a Holder stored as the view tag.
		// This means findViewById and setTypeface run only when a row is first inflated.
		newsAdapter = new ArrayAdapter<News>(context,R.layout.news_row) {
			@Override
	    	public View getView(int position, View convertView, ViewGroup parent) {
	    		View   mView  = convertView;
	    		final Holder holder;
	    		if(mView==null) {
	    			mView  = ((Activity) context).getLayoutInflater().inflate(R.layout.news_row,parent, false);
	    			holder = new Holder();
	    			holder.tvTitle = (TextView) mView.findViewById(R.id.tvNewsTitles);
	    			holder.tvDate = (TextView) mView.findViewById(R.id.tvDates);
	    			holder.tvTime = (TextView) mView.findViewById(R.id.tvtime);
	    			holder.ivThumb  = (ImageView) mView.findViewById(R.id.ivThumbs);
	    			holder.tvTitle.setTypeface(mlFont);
	    			mView.setTag(holder);
	    		}
	    		else {
	    			holder = (Holder) mView.getTag();
	    		}
	    		// Fetch the next page when the list nears its end
	    		if(position >= getCount()-3) {
					// With 20 items, drawing positions 17 to 19 calls load(). Repeated calls while
					// a request is running are ignored by load's guard.
					load();
				}
	    		News news  = getItem(position);
	    		holder.tvTitle.setText(news.title);
	    		// "0" marks an item without an image, which is shown with the launcher icon.
	    		// Otherwise the thumbnail is loaded from the uploads folder.
	    		if(news.image.equals("0"))
	    		{
	    			holder.ivThumb.setImageResource(R.drawable.ic_launcher);	
	    		}
	    		else
	    		{
	    			Ion.with(holder.ivThumb)
					.load("http://portal.example/cms_login/uploads/"+news.image);
	    		}
	    		
	    		// time is split on "-", so "A-B" puts "A" in the date view and "B" in the time
	    		// view.
	    		String[] temp = news.time.split("-");
	    		holder.tvDate.setText(temp[0]);
	    		holder.tvTime.setText(temp[1]);
	    		 return mView;
	    	}
		};
		ListView lv = (ListView) rootView.findViewById(R.id.newslist);
	    loadMoreView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.listfooter, null, false);
	    // The footer is added before setAdapter, which older ListView versions require. It also
	    // acts as the load-more button.
	    lv.addFooterView(loadMoreView);
	    lv.setSmoothScrollbarEnabled(true);
	    
	    lv.setDividerHeight(1);
	    lv.setAdapter(newsAdapter);
	    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> group, View view, int position,
					long id) 
			{
	          Intent detailsIntent = new Intent(context,NewsDetailsActivity.class);
	          News n = newsAdapter.getItem(position);
	          detailsIntent.putExtra("news", n);
	          detailsIntent.putExtra("FROM", "nws");
	          startActivity(detailsIntent);
	        
			}
		});
	    // load's callback dismisses the dialog held in tpd, whether the request succeeds or fails.
	    tpd = new TransparentProgressDialog(context, R.drawable.pd_icon);
	    tpd.show();
		load();
		loadMoreView.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				tpd = new TransparentProgressDialog(context, R.drawable.pd_icon);
			    tpd.show();
				load();
			}
		});
	    return rootView;
	}
	
	private void load() {
		// A new request starts only when none exists yet, or the last one finished or was
		// cancelled. Otherwise the call does nothing.
		if (loading == null || loading.isDone() || loading.isCancelled()) {
	    	String url = "http://portal.example/cms_login/api/json/news.php";
	        // The first page is requested with no parameter. Later pages pass the id of the last
	        // adapter item; for example, a last id of 42 requests news.php?last_id=42.
	        if (newsAdapter.getCount() > 0) {
	        	News last  = newsAdapter.getItem(newsAdapter.getCount() - 1);
	            url = url + "?last_id=" + last.id;
	            Log.e("url",url);
	        }        
	        loading = Ion.with(fragment).load(url).as(new TypeToken<List<News>>(){}).setCallback(new FutureCallback<List<News>>() {
	            @Override
	            public void onCompleted(Exception e, List<News> result) {
	            	tpd.dismiss();
	                // On error nothing is added and the list keeps its items. On success, each
	                // result item is appended in order, and ArrayAdapter.add refreshes the list.
	                if(e != null) {
	                    Log.e("Error", e + "");
	                }
	                else {
		                for(int i = 0;i < result.size();i++) {
		                	newsAdapter.add(result.get(i));
		                }
	                }
	            }
	        });
	    } 
    }
	/**
	 * Caches a row's child views and is stored as the row's tag.
	 */
	static class Holder
	{
		public TextView tvTitle,tvDate,tvTime;
		public ImageView ivThumb;
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		try
		{
			// Cancels the pending request when the view is destroyed. Any exception thrown here is
			// only logged.
			loading.cancel();
			Log.e("Fututre", "Cancelled");
		}
		catch(Exception f)
		{
			if(f.getMessage() != null)
				Log.e("Fututre",f.getMessage());
			else
				Log.e("Fututre","Cancel Error");
		}
	}
}
