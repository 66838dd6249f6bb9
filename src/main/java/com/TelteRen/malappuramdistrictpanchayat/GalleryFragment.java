/*
 * Shows general gallery images in a grid, fetched in pages of ImageItem records from a JSON
 * endpoint with Ion. load() runs at most one request at a time and asks for items after the last
 * id held. Results are appended to the adapter, whose getView requests the next page as the last
 * three cells are bound. Tapping a cell opens GalleryDetailsActivity with that image's file name,
 * and destroying the view cancels a pending request.
 */
package com.TelteRen.malappuramdistrictpanchayat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.TelteRen.extra.TransparentProgressDialog;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.util.List;

public class GalleryFragment  extends Fragment{
	
	TransparentProgressDialog tpd;
	/**
	 * Holds the current or last page request, which load() checks before starting another.
	 */
	Future<List<ImageItem>> loading;
	ImageItem iv;
	ArrayAdapter<ImageItem> imageAdapter;
	private Context context = null;
	public final String FRAGMENT_TAG = "gallery_grid_fragment";
	static class Holder {
		ImageView ivThumb;
	}

	@Override
	public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.galleryfragment, container, false);
		context = getActivity();

		imageAdapter = new ArrayAdapter<ImageItem>(context, R.layout.gallery_row) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View mView = convertView;
				Holder holder;
				// Cells are reused, so the holder and its ImageView are created once per inflated
				// view and kept in the tag.
				if (mView == null) {
					mView = ((Activity) context).getLayoutInflater().inflate(
							R.layout.gallery_row, parent, false);
					holder = new Holder();
					holder.ivThumb = (ImageView)mView.findViewById(R.id.iv_gallery_thumb);	
					mView.setTag(holder);
				}else{
					holder = (Holder) mView.getTag();
				}
				// With 20 images, binding positions 17 to 19 calls load(), which does nothing
				// while a request is running.
				if(position >= getCount()-3){
					load();
				}
				ImageItem img = getItem(position);
				try {
					// Only the file name comes from the server, and it is appended to the uploads
					// base URL.
					Ion.with(holder.ivThumb).load("http://cms-host.example/mdpcms_login/uploads/" + img.image);
				} catch (Exception e) {
					if(!"".equals(e.getMessage()))
					Log.e("Error", "here1");
					else
					Log.e("Error", "here2");
				}
				return mView;
			}
		};

		GridView gv = (GridView)rootView.findViewById(R.id.gridview_gallery);
		gv.setAdapter(imageAdapter);
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,int position, long id) {
				Intent intent = new Intent(context, GalleryDetailsActivity.class);
				// Passes the bare file name, and the detail screen adds the base URL itself.
				intent.putExtra("img_url", imageAdapter.getItem(position).image);
				startActivity(intent);				
			}
		});
		tpd = new TransparentProgressDialog(context, R.drawable.pd_icon);
		// The dialog shown here is dismissed by the callback of the first request.
		tpd.show();
		load();	
		return rootView;
	}

	private void load() {
		if( (loading == null) || loading.isDone() || loading.isCancelled() ){
			String url = "http://cms-host.example/mdpcms_login/mdp/json/gallery.php?type=general";
			if(imageAdapter.getCount() > 0){
				ImageItem last = imageAdapter.getItem(imageAdapter.getCount()-1);
				// The URL already has a query string, so last_id is joined with &, as in
				// type=general&last_id=57.
				url += "&last_id=" + last.id;
			}
			loading  = Ion.with(this)
					.load(url)
					.as(new TypeToken<List<ImageItem>>(){})
					.setCallback(new FutureCallback<List<ImageItem>>() {
						@Override
						public void onCompleted(Exception e, List<ImageItem> result) {
							// Dismissed whether or not the request failed, and on failure nothing
							// is added and no error is logged.
							tpd.dismiss();
							if(e == null){
								for(int i=0; i< result.size(); i++) {
									imageAdapter.add(result.get(i));
								}
							}
						}
					});					
		}
	}

	/**
	 * Gson maps each JSON object's id and image fields onto these members.
	 */
	public static class ImageItem {
		@SerializedName("id")
		int id;
		@SerializedName("image")
		String image;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		try {
			// Cancels a request still running when the view is destroyed, and exceptions here are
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
