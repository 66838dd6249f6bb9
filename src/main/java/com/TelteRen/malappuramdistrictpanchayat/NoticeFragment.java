/*
 * Shows a paged list of notices, each row a title plus a date and time split from one string. It
 * uses the same scheme as the news list: load() fetches JSON pages with Ion, the loading future
 * allows one request at a time, and later pages pass the last listed id. Fetching starts on
 * creation, on a footer tap, and when getView draws one of the last three rows. On creation it
 * also turns off the up arrow on the host's action bar.
 */
package com.TelteRen.malappuramdistrictpanchayat;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.TelteRen.extra.TransparentProgressDialog;
import com.TelteRen.model.Notice;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.util.List;

public class NoticeFragment extends Fragment {

	View loadMoreView;
	ArrayAdapter<Notice>noticeAdapter;
	Future<List<Notice>> loading;
	Typeface mlFont;
	Fragment fragment;
	private Context context = null;
	public final String FRAGMENT_TAG = "Notice_list_fragment";
	TransparentProgressDialog tpd;
	@Override
	@SuppressLint("NewApi")
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.noticefragment, container, false);
		// The cast requires the host activity to be MainActivity.
		ActionBar ab = ((MainActivity) getActivity()).getActionBar();
		ab.setDisplayHomeAsUpEnabled(false);
		context = getActivity();
		fragment = this;
		mlFont = Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-Regular.ttf"); 
		// Rows are recycled through a Holder tag. The font is applied only on first inflation,
		// since recycled rows keep it.
		noticeAdapter = new ArrayAdapter<Notice>(context,R.layout.notice_row) {
			@Override
	    	public View getView(int position, View convertView, ViewGroup parent) {
	    		View   mView  = convertView;
	    		final Holder holder;
	    		if(mView==null) {
	    			mView  = ((Activity) context).getLayoutInflater().inflate(R.layout.notice_row,parent, false);
	    			holder = new Holder();
	    			holder.tvTitle = (TextView) mView.findViewById(R.id.tvNoticeTitles);
	    			holder.tvDate = (TextView) mView.findViewById(R.id.tvDates);
	    			holder.tvTime = (TextView) mView.findViewById(R.id.tvtime);
	    			holder.tvTitle.setTypeface(mlFont);
	    			mView.setTag(holder);
	    		}
	    		else {
	    			holder = (Holder) mView.getTag();
	    		}
	    		// Fetch the next page when the list nears its end
	    		if(position >= getCount()-3) {
					// For 12 items, positions 9 to 11 trigger a fetch. load ignores the call while
					// a request is running.
					load();
				}
	    		Notice notice  = getItem(position);
	    		holder.tvTitle.setText(notice.title);
	    		// date holds both parts: "A-B" puts "A" in the date view and "B" in the time view.
	    		String[] temp = notice.date.split("-");
	    		holder.tvDate.setText(temp[0]);
	    		holder.tvTime.setText(temp[1]);
	    		
	    		 return mView;
	    	}
		};
		ListView lv = (ListView) rootView.findViewById(R.id.noticelist);
		loadMoreView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.listfooter, null, false);
	    // The footer is added before setAdapter and also serves as the load-more button.
	    lv.addFooterView(loadMoreView);
	    lv.setDividerHeight(1);
	  lv.setSmoothScrollbarEnabled(true);
	    
	    lv.setAdapter(noticeAdapter);
	    // The first dialog covers the initial fetch and is dismissed by load's callback.
	    tpd = new TransparentProgressDialog(context, R.drawable.pd_icon);
	    tpd.show();
		load();
		loadMoreView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each tap shows a fresh dialog in tpd, which load's callback then dismisses.
				tpd = new TransparentProgressDialog(context, R.drawable.pd_icon);
			    tpd.show();
				load();
			}
		});
		return rootView;
	}
	private void load() {
		// The call is skipped while a request is in flight. A finished or cancelled request allows
		// a new fetch.
		if (loading == null || loading.isDone() || loading.isCancelled()) {
	    	String url = "http://portal.example/cms_login/api/json/notice.php";
	        if (noticeAdapter.getCount() > 0) {
	        	Notice last  = noticeAdapter.getItem(noticeAdapter.getCount() - 1);
	            // For example, a last notice id of 7 requests notice.php?last_id=7.
	            url = url + "?last_id=" + last.id;
	        }        
	        loading = Ion.with(fragment).load(url).as(new TypeToken<List<Notice>>(){}).setCallback(new FutureCallback<List<Notice>>() {
	            @Override
	            public void onCompleted(Exception e, List<Notice> result) {
	            	// A failed request only logs. A successful one appends each notice in order.
	            	tpd.dismiss();
	                if(e != null) {
	                    Log.e("Error", e + "");
	                }
	                else {
		                for(int i = 0;i < result.size();i++) {
		                	noticeAdapter.add(result.get(i));
		                }
	                }
	            }
	        });
	    }

    }
	/**
	 * Caches a notice row's three text views and is stored as the row's tag.
	 */
	static class Holder
	{
		public TextView tvTitle,tvDate,tvTime;

	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		try
		{
			// Cancels the pending fetch along with the view. Failures are logged, not thrown.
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
