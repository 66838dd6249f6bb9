/*
 * Hosts the main screen: a drop-down section menu in a custom action bar swaps one of eleven
 * fragments into a shared container, while a footer periodically shows an ad fetched from a
 * server. SetActionbar builds the menu entries as "TITLE ::n" strings and the static path map from
 * n to an icon. The same n is parsed back on a tap and passed to getcurrentpage. A Timer thread
 * posts to a main-thread Handler every 50 seconds, which runs animations and then load, an
 * asynchronous Ion request whose callback picks an image and shows the footer for 20 seconds.
 */
package com.TelteRen.malappuramdistrictpanchayat;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.TelteRen.extra.AlertDialogManager;
import com.TelteRen.model.Ads;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("NewApi")
public class MainActivity extends FragmentActivity {

	ImageView menus,menuslogo,info;
	String[] popUpContents;
	PopupWindow popupWindowSections;
	int height, width;
	ImageView slidingimage;
	RelativeLayout munulayou;
	TextView menutitle;
	Context context;
	LayoutInflater layoutInflater;
	Timer timer;
	TimerTask task;
	RelativeLayout adll;
	/**
	 * Carries the footer ad image view, which animations looks up again on each timer tick.
	 */
	Holder holder = new Holder();
	String[] images;
	Future<List<Ads>> loading;
	/**
	 * Image file names from the latest ad response, indexed like the result list.
	 */
	String[] adarray=null;

	AlertDialogManager alert = new AlertDialogManager();
	/**
	 * Number of the section on screen; it matches the number after "::" in a menu entry and a case
	 * in getcurrentpage.
	 */
	int PAGE = 0;

	/**
	 * Picks the next ad image. It wraps to 0 once it passes 1 or the last ad, so only ads 0 and 1
	 * alternate.
	 */
	public int currentimageindex = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		SetActionbar();
		context=getApplicationContext();
		// The Handler is created on the main thread, so runnables posted to it from the timer
		// thread run on the UI thread, where views may be touched.
		final Handler mHandler = new Handler();
		 
	    // Create runnable for posting
	    final Runnable mUpdateResults = new Runnable() {
	        public void run() {

	           
	          animations();

	        }
	    };

	    int delay = 10000; // delay for 10 sec.

	    int period =50000; // repeat every 50 sec.

	    timer = new Timer();

	    // The first ad load runs 10 s after start and then every 50 s; fixed-rate scheduling keeps
	    // that spacing measured from the start time, even when a run is late.
	    timer.scheduleAtFixedRate( new TimerTask() {

	    	
        public void run() {
        	// The timer runs on its own background thread, so it only posts the work and never
        	// touches views itself.
        	mHandler.post(mUpdateResults);
        
    }
		}, delay, period);

	}

	@Override
	protected void onDestroy() {
		// Stops the ad timer, whose thread would otherwise outlive the screen and keep loading ads.
		timer.cancel();
		super.onDestroy();
	}

	/**
	 * Also fills path and popUpContents, so it must run before any menu row is drawn; it ends by
	 * choosing the starting page from the intent.
	 */
	public void SetActionbar() {

		ActionBar mActionBar = getActionBar();

		mActionBar.setDisplayShowHomeEnabled(false);

		mActionBar.setDisplayShowTitleEnabled(false);

		LayoutInflater mInflater = LayoutInflater.from(this);
		View mCustomView = mInflater.inflate(R.layout.custom_actionbars, null);

		munulayou = (RelativeLayout) mCustomView
				.findViewById(R.id.menulayout);
		menus = (ImageView) mCustomView.findViewById(R.id.imageView1);
		menuslogo = (ImageView) mCustomView.findViewById(R.id.imageicon);
		info = (ImageView) mCustomView.findViewById(R.id.imageinfo);
		menutitle = (TextView) mCustomView.findViewById(R.id.textTitle);

		menus.setImageResource(R.drawable.menu);
		final DisplayMetrics metrics = new DisplayMetrics();

		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// The screen size is kept for popupWindowSections, which sizes the popup from width.
		height = metrics.heightPixels;

		width = metrics.widthPixels;

		List<String> sectionsList = new ArrayList<String>();
		// Each entry is a title, " ::" and a page number; that number must match a key in path and
		// a case in getcurrentpage.
		sectionsList.add("NEWS ::0");
		sectionsList.add("EVENTS ::1");
		sectionsList.add("NOTICE ::2");
		sectionsList.add("PROJECTS ::3");
		sectionsList.add("GEOGRAPHY ::4");
		sectionsList.add("HISTORY ::5");
		sectionsList.add("GENERAL INFORMATION ::6");
		sectionsList.add("ABOUT US ::7");
		sectionsList.add("BHARANA SAMWITHANAM ::8");
		sectionsList.add("GALLERY ::9");
		sectionsList.add("CONTACT US ::10");

		// Keyed by the page number as a string, because rows look it up with the raw text after
		// "::".
		path = new HashMap<String, Integer>();

		path.put("0", R.drawable.news);

		path.put("1", R.drawable.events);

		path.put("2", R.drawable.notice);

		path.put("3", R.drawable.projects);

		path.put("4", R.drawable.geography);

		path.put("5", R.drawable.history);

		path.put("6", R.drawable.generalinformation);

		path.put("7", R.drawable.aboutus);

		path.put("8", R.drawable.bharanasamwithanam);

		path.put("9", R.drawable.gallery);

		path.put("10", R.drawable.contactus);

		// popUpContents must be filled before popupWindowSections() builds its adapter from it.
		popUpContents = new String[sectionsList.size()];

		sectionsList.toArray(popUpContents);

		popupWindowSections = popupWindowSections();

		// Expects the launching intent to carry a FROM extra. The value "notice" opens page 2; any
		// other value leaves PAGE at 0, the news page.
		if (getIntent().getStringExtra("FROM").equals("notice")) {

			PAGE = 2;

			menutitle.setText("NOTICE");

			getcurrentpage(PAGE);

		} else {

			menutitle.setText("NEWS");

			getcurrentpage(PAGE);

		}

		munulayou.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("InflateParams")
			@Override
			public void onClick(View v) {

				BitmapDrawable background = new BitmapDrawable(
						BitmapFactory.decodeResource(getResources(),
								R.drawable.actionbar_back));

				// Repeating along X fills the popup width with copies of the image instead of
				// scaling it.
				background.setTileModeX(Shader.TileMode.REPEAT);

				popupWindowSections.setBackgroundDrawable(background);

				// The popup is anchored below the tapped menu layout, shifted 150 px left and 8 px
				// down.
				popupWindowSections.showAsDropDown(v, -150, 8);

			}
		});
		info.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(MainActivity.this,Information.class);
				startActivity(i);
				
			}
		});

		mActionBar.setCustomView(mCustomView);

		mActionBar.setDisplayShowCustomEnabled(true);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false means no options menu is shown.
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// action with ID action_location_found was selected
		case R.id.action_location_found:

			// This item is consumed without any action; every other item falls through and returns
			// false.
			return true;

		default:

			break;
		}

		return false;
	}

	/**
	 * Builds the section popup once, in SetActionbar; it reads popUpContents and width, so both
	 * must be set before it is called.
	 */
	public PopupWindow popupWindowSections() {

		PopupWindow popupWindow = new PopupWindow(this);

		// the drop down list is a list view

		ListView listViewSections = new ListView(this);

		listViewSections.setBackgroundColor(Color.parseColor("#1f7284"));

		listViewSections.setDivider(new ColorDrawable(Color
				.parseColor("#1f7284")));

		// set our adapter and pass our pop up window contents

		listViewSections.setAdapter(sectionsAdapter(popUpContents));

		// set the item click listener

		listViewSections.setOnItemClickListener(new SectionsDropdownOnItemClickListener());

		// some other visual settings

		popupWindow.setFocusable(true);

		// Half the screen width; the height fills the window.
		popupWindow.setWidth(width / 2);

		popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

		// set the list view as pop up window content

		popupWindow.setContentView(listViewSections);

		return popupWindow;

	}

	static HashMap<String, Integer> path;

	/**
	 * Each row is inflated fresh, ignoring convertView, then filled from its entry: the text
	 * before "::" becomes the title, and the number after it becomes both the tag and the icon
	 * key. For example, "GALLERY ::9" gives the title "GALLERY " with its trailing space and the
	 * icon path.get("9"), the gallery drawable.
	 */
	@SuppressLint("ViewHolder")
	private ArrayAdapter<String> sectionsAdapter(String sectionsArray[]) {

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.drop_menu, sectionsArray) {

			@SuppressLint("ViewHolder")
			@Override
			public View getView(int position, View convertView,
					ViewGroup parent) {

				LayoutInflater inflater = (LayoutInflater) getApplicationContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				View view = inflater.inflate(R.layout.drop_menu,
						parent, false);

				// entries are "TITLE ::id"
				String[] parts = getItem(position).split("::");

				String text = parts[0];

				String id = parts[1];

				TextView listItem = (TextView) view
						.findViewById(R.id.textmenusarray);

				ImageView menuico = (ImageView) view
						.findViewById(R.id.imagemenuarray);

				listItem.setText(text);

				listItem.setTag(id);

				listItem.setTextColor(Color.WHITE);

				menuico.setImageResource(path.get(id));

				return view;

			}

		};

		return adapter;

	}

	/**
	 * A tap closes the popup, retitles the bar and swaps the fragment for the number after "::".
	 * For "CONTACT US ::10", PAGE becomes 10 and ContactUsFragment is shown.
	 */
	private class SectionsDropdownOnItemClickListener implements
			AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {

			Animation fadeInAnimation = AnimationUtils.loadAnimation(
					v.getContext(), android.R.anim.fade_in);
			// A 10 ms fade gives the tapped row a brief flash before the popup closes.
			fadeInAnimation.setDuration(10);
			v.startAnimation(fadeInAnimation);

			popupWindowSections.dismiss();

			menus.setImageResource(R.drawable.menu);

			String[] parts = parent.getItemAtPosition(pos).toString().split("::");

			String title = parts[0];

			PAGE = Integer.parseInt(parts[1]);

			menutitle.setText(title);

			getcurrentpage(PAGE);

		}
	}
	/**
	 * Runs on the UI thread through the handler; it looks up the footer views on each tick and
	 * then starts load.
	 */
	private void animations() {

		adll=(RelativeLayout)findViewById(R.id.footerad);
		holder.ivThumb = (ImageView) findViewById(R.id.footer_adv);
		load();

		}
	private void load() {
		// A new request starts only when none exists or the last one is done or cancelled, so
		// ticks that arrive while a request is still pending do not stack requests.
		if (loading == null || (loading.isDone() || loading.isCancelled())) {
			 String url="http://portal.example/cms/json/ads.php";
			loading = Ion.with(context).load(url).as(new TypeToken<List<Ads>>() {
			}).setCallback(new FutureCallback<List<Ads>>() {
				@Override
				public void onCompleted(Exception e, List<Ads> result) {
					// On failure only the error is logged; the footer keeps its previous
					// visibility and the index is not advanced.
					if (e == null) {
							 // A new array is made for each response; slot i holds the image name
							 // of result item i.
							 adarray=new String[100];
							for (int i = 0; i < result.size(); i++) {
							    adarray[i] = result.get(i).image.toString();
							    Log.e("imageeeeeeessssssss", ""+result.get(i).image);
							}
							// only the first two ads are rotated, or the one ad the server has
							if(currentimageindex>1 || currentimageindex>=result.size()){
								currentimageindex=0;
							}
							// Ion fetches the image named in the chosen slot from the server's
							// uploads folder and sets it on the footer view asynchronously.
							Ion.with(holder.ivThumb).load("http://portal.example/cms/uploads/"+adarray[currentimageindex]);
							// The index is advanced after use, so the next response shows the
							// other of the first two ads.
							currentimageindex++;
							// hide the ad footer again after 20 sec.
							new Handler().postDelayed(new Runnable() {
							     @Override
							     public void run() {
							    	 adll.setVisibility(View.GONE);
								  }
							}, 20000);
								
							     // The footer is shown right away. With the 20 s hide and the 50 s
							     // timer period, the ad is visible for about 20 s of each cycle.
							     adll.setVisibility(View.VISIBLE);	
							}
					else{
						Log.e("Error", ""+e);
					}
					
				}
			});
		}
	}
	/**
	 * Keeps the footer ad image view between timer ticks.
	 */
	static class Holder {
		TextView id;
		ImageView ivThumb;
	}
	


	/**
	 * Replaces whatever fragment sits in frame_container with a new instance for the given page;
	 * numbers outside 0 to 10 change nothing. Nothing is added to the back stack, so back does not
	 * step through earlier sections.
	 */
	public void getcurrentpage(int page) {

		switch (page) {

		case 0:

			Fragment newsfragment = new NewsFrgmant();

			FragmentManager mFragmentManager0 = getSupportFragmentManager();

			mFragmentManager0.beginTransaction()
					.replace(R.id.frame_container, newsfragment).commit();

			break;

		case 1:

			Fragment fragment = new EventsFragment();

			FragmentManager mFragmentManager1 = getSupportFragmentManager();

			mFragmentManager1.beginTransaction()
					.replace(R.id.frame_container, fragment).commit();

			break;

		case 2:

			Fragment noticefragment = new NoticeFragment();

			FragmentManager mFragmentManager2 = getSupportFragmentManager();

			mFragmentManager2.beginTransaction()
					.replace(R.id.frame_container, noticefragment).commit();

			break;

		case 3:

			Fragment Projectfragment = new ProjectsFragment();

			FragmentManager mFragmentManager3 = getSupportFragmentManager();

			mFragmentManager3.beginTransaction()
					.replace(R.id.frame_container, Projectfragment).commit();

			break;

		case 4:

			Fragment geogrphyfragment = new GeographyFragment();

			FragmentManager mFragmentManager4 = getSupportFragmentManager();

			mFragmentManager4.beginTransaction()
					.replace(R.id.frame_container, geogrphyfragment).commit();

			break;

		case 5:

			Fragment Historyfragment = new HistoryFragment();

			FragmentManager mFragmentManager5 = getSupportFragmentManager();

			mFragmentManager5.beginTransaction()
					.replace(R.id.frame_container, Historyfragment).commit();

			break;

		case 6:

			Fragment GIfragment = new GeneralInformationFragment();

			FragmentManager mFragmentManager6 = getSupportFragmentManager();

			mFragmentManager6.beginTransaction()
					.replace(R.id.frame_container, GIfragment).commit();

			break;

		case 7:

			Fragment aboutfragment = new AboutUsFragment();

			FragmentManager mFragmentManager7 = getSupportFragmentManager();

			mFragmentManager7.beginTransaction()
					.replace(R.id.frame_container, aboutfragment).commit();

			break;

		case 8:

			Fragment BSfragment = new BharanaSamwithanamFragment();

			FragmentManager mFragmentManager8 = getSupportFragmentManager();

			mFragmentManager8.beginTransaction()
					.replace(R.id.frame_container, BSfragment).commit();

			break;

		case 9:

			Fragment galleryfragment = new GalleryFragment();

			FragmentManager mFragmentManager9 = getSupportFragmentManager();

			mFragmentManager9.beginTransaction()
					.replace(R.id.frame_container, galleryfragment).commit();

			break;

		case 10:

			Fragment contacfragment = new ContactUsFragment();

			FragmentManager mFragmentManager10 = getSupportFragmentManager();

			mFragmentManager10.beginTransaction()
					.replace(R.id.frame_container, contacfragment).commit();

			break;

		default:

			break;

		}

	}
	/**
	 * Does not call super, so back never closes the screen directly; it only shows an exit prompt
	 * through AlertDialogManager.
	 */
	@Override
	public void onBackPressed() {
		
		
		alert.showAlertDialog(this, "Exit","Do you want to exit",false);
		
	}

}
