/*
 * Shows one news, event or project item in full, filling a shared layout either from a string
 * array sent by the splash screen or from a serialized News object sent by a list screen. onCreate
 * calls SetActionbar first, because that is where menutitle is assigned, and every branch then
 * sets the title. The FROM extra picks the branch and sets check, which the back button's click
 * handler reads later. Each branch picks either the news-style or the event-style date row, and
 * splits the item's time string on a dash to fill it.
 */
package com.TelteRen.malappuramdistrictpanchayat;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.TelteRen.model.News;
import com.koushikdutta.ion.Ion;

public class NewsDetailsActivity extends ActionBarActivity{
	
	/**
	 * These are views from the custom action bar, all assigned in SetActionbar. munulayou is the
	 * clickable area that acts as back, and menutitle holds the screen title.
	 */
	RelativeLayout munulayou;
	ImageView menus,back,menuslogo,info;
	/**
	 * Set to 1 when opened from the splash screen and 0 otherwise. The back click handler reads it
	 * at click time.
	 */
	int check;
	TextView menutitle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newsdetails);
		// Action bar creation
		SetActionbar();
		// FROM selects the source: "splash" carries a string array under "data", and any other
		// value carries a serialized News under "news".
		String from = getIntent().getStringExtra("FROM");
		if(from.equals("splash"))
		{
			// The array positions read here are: 1 the type ("News", "Events", or anything else
			// for a project), 2 the title, 3 the HTML description, 4 the image file name or "0",
			// and 5 the time string.
			String[] data = getIntent().getStringArrayExtra("data");
			check = 1;
			TextView tvTitle =(TextView) findViewById(R.id.tvTitle);
			TextView tvDescription = (TextView) findViewById(R.id.tvDescription);
			ImageView ivImage = (ImageView) findViewById(R.id.ivImage);
			RelativeLayout nevlayout = (RelativeLayout) findViewById(R.id.newsdates);
			RelativeLayout evenlayout = (RelativeLayout) findViewById(R.id.eventdates);
			RelativeLayout icolayer = (RelativeLayout)findViewById(R.id.icon_layout);
			if(data[1].equals("News"))
			{
				menutitle.setText("News Details");
	
				
			}
			else if (data[1].equals("Events"))
			{
				menutitle.setText("Event Details");
				
			}
			else
			{
				menutitle.setText("Project Details");
			}
			// Any exception in this block, such as an index error from a short array or from a
			// time string with no dash, is only logged. Views set before the failure keep their
			// new values, and the rest keep their layout values.
			try {
				
				// "0" means there is no image, so the whole icon area is hidden. Otherwise Ion
				// loads the file from the uploads folder into ivImage asynchronously.
				if(data[4].equals("0"))
				{
					icolayer.setVisibility(View.GONE);
				}
				else
				{
					icolayer.setVisibility(View.VISIBLE);
					Ion.with(ivImage)
					.load("http://portal.example/cms_login/uploads/"+data[4]);
				}
				Typeface mlFont = Typeface.createFromAsset(this.getAssets(), "fonts/NotoSans-Regular.ttf"); 
				tvTitle.setTypeface(mlFont);
				tvDescription.setTypeface(mlFont);
				tvTitle.setText(data[2]);

				// The description is rendered as HTML. When it is null or empty, the view keeps
				// its layout text.
				if(data[3] != null && !data[3].equals(""))
				{
					tvDescription.setText(Html.fromHtml(data[3]));
				}
				if(data[1].equals("Events"))
				{
					nevlayout.setVisibility(View.GONE);
					evenlayout.setVisibility(View.VISIBLE);
					TextView tveDate =(TextView) findViewById(R.id.tveDate);
					TextView tveTime =(TextView) findViewById(R.id.tvetime);
					// The string is split on "-". For "A-B" the rows show "Event Date :A" and
					// "Event Time :B". Any pieces after the second are ignored.
					String[] tempe = data[5].split("-");
					tveDate.setText("Event Date :"+tempe[0]);
					tveTime.setText("Event Time :"+tempe[1]);
				
					
				}
				else
				{
					nevlayout.setVisibility(View.VISIBLE);
					evenlayout.setVisibility(View.GONE);
					TextView tvDate =(TextView) findViewById(R.id.tvDate);
					TextView tvTime =(TextView) findViewById(R.id.tvtime);
					// The news and project rows get the same split as above, but with no label
					// prefix.
					String[] temp = data[5].split("-");
					tvDate.setText(temp[0]);
					tvTime.setText(temp[1]);
				}
			}
			catch(Exception e)
			{
				if(e.getMessage()!=null)
					Log.e("Event Details",e.getMessage());
				else
					Log.e("Event Details","Error");
			}
		}
		else
		{
			// Items opened from a list screen use check 0, so back only finishes this activity.
			check = 0;
			// "nws" and "evnts" differ only in the title and in which date row is filled. Any
			// other value is treated as a project and uses the news-style row.
			if(from.equals("nws"))
			{
				menutitle.setText("News Details");
				News news = (News)getIntent().getSerializableExtra("news");
				TextView tvTitle =(TextView) findViewById(R.id.tvTitle);
				RelativeLayout nevlayout = (RelativeLayout) findViewById(R.id.newsdates);
				RelativeLayout evenlayout = (RelativeLayout) findViewById(R.id.eventdates);
				nevlayout.setVisibility(View.VISIBLE);
				evenlayout.setVisibility(View.GONE);
				TextView tvDate =(TextView) findViewById(R.id.tvDate);
				TextView tvTime =(TextView) findViewById(R.id.tvtime);
				TextView tvDescription = (TextView) findViewById(R.id.tvDescription);
				ImageView ivImage = (ImageView) findViewById(R.id.ivImage);
				RelativeLayout icolayer = (RelativeLayout)findViewById(R.id.icon_layout);
				try {
					
					// news.image follows the same "0" means no image rule as the array path.
					if(news.image.equals("0"))
					{
						icolayer.setVisibility(View.GONE);
					}
					else
					{
						icolayer.setVisibility(View.VISIBLE);
						Ion.with(ivImage)
						.load("http://portal.example/cms_login/uploads/"+news.image);
					}
					Typeface mlFont = Typeface.createFromAsset(this.getAssets(), "fonts/NotoSans-Regular.ttf"); 
	 				tvTitle.setTypeface(mlFont);
	 				tvDescription.setTypeface(mlFont);
	 				tvTitle.setText(news.title);

					if(news.description != null && !news.description.equals(""))
					{
						tvDescription.setText(Html.fromHtml(news.description));
					}
					// For "A-B", tvDate gets "A" and tvTime gets "B". If there is no dash, temp[1]
					// throws and the catch below logs it.
					String[] temp = news.time.split("-");
					tvDate.setText(temp[0]);
					tvTime.setText(temp[1]);
				}
				catch(Exception e)
				{
					if(e.getMessage()!=null)
						Log.e("News Details",e.getMessage());
					else
						Log.e("News Details","Error");
				}
			}
			else if(from.equals("evnts"))
			{
				menutitle.setText("Event Details");
				News news = (News)getIntent().getSerializableExtra("news");
				TextView tvTitle =(TextView) findViewById(R.id.tvTitle);
				RelativeLayout nevlayout = (RelativeLayout) findViewById(R.id.newsdates);
				RelativeLayout evenlayout = (RelativeLayout) findViewById(R.id.eventdates);
				nevlayout.setVisibility(View.GONE);
				evenlayout.setVisibility(View.VISIBLE);
				TextView tveDate =(TextView) findViewById(R.id.tveDate);
				TextView tveTime =(TextView) findViewById(R.id.tvetime);
				TextView tvDescription = (TextView) findViewById(R.id.tvDescription);
				ImageView ivImage = (ImageView) findViewById(R.id.ivImage);
				RelativeLayout icolayer = (RelativeLayout)findViewById(R.id.icon_layout);
				try {
					
					if(news.image.equals("0"))
					{
						icolayer.setVisibility(View.GONE);
					}
					else
					{
						icolayer.setVisibility(View.VISIBLE);
						Ion.with(ivImage)
						.load("http://portal.example/cms_login/uploads/"+news.image);
					}
					Typeface mlFont = Typeface.createFromAsset(this.getAssets(), "fonts/NotoSans-Regular.ttf"); 
	 				tvTitle.setTypeface(mlFont);
	 				tvDescription.setTypeface(mlFont);
	 				tvTitle.setText(news.title);

					if(news.description != null && !news.description.equals(""))
					{
						tvDescription.setText(Html.fromHtml(news.description));
					}
					// The event row gets labelled text, using the same split rule as the splash
					// path.
					String[] tempe = news.time.split("-");
					tveDate.setText("Event Date :"+tempe[0]);
					tveTime.setText("Event Time :"+tempe[1]);
				}
				catch(Exception e)
				{
					if(e.getMessage()!=null)
						Log.e("Events Details",e.getMessage());
					else
						Log.e("Events Details","Error");
				}
			}
			else
			{
				menutitle.setText("Project Details");
				News news = (News)getIntent().getSerializableExtra("news");
				TextView tvTitle =(TextView) findViewById(R.id.tvTitle);
				RelativeLayout nevlayout = (RelativeLayout) findViewById(R.id.newsdates);
				RelativeLayout evenlayout = (RelativeLayout) findViewById(R.id.eventdates);
				nevlayout.setVisibility(View.VISIBLE);
				evenlayout.setVisibility(View.GONE);
				TextView tvTime =(TextView) findViewById(R.id.tvtime);
				TextView tvDate =(TextView) findViewById(R.id.tvDate);
				TextView tvDescription = (TextView) findViewById(R.id.tvDescription);
				ImageView ivImage = (ImageView) findViewById(R.id.ivImage);
				RelativeLayout icolayer = (RelativeLayout)findViewById(R.id.icon_layout);
				try {
					
					if(news.image.equals("0"))
					{
						icolayer.setVisibility(View.GONE);
					}
					else
					{
						icolayer.setVisibility(View.VISIBLE);
						Ion.with(ivImage)
						.load("http://portal.example/cms_login/uploads/"+news.image);
					}
					Typeface mlFont = Typeface.createFromAsset(this.getAssets(), "fonts/NotoSans-Regular.ttf"); 
	 				tvTitle.setTypeface(mlFont);
	 				tvDescription.setTypeface(mlFont);
	 				tvTitle.setText(news.title);

					if(news.description != null && !news.description.equals(""))
					{
					tvDescription.setText(Html.fromHtml(news.description));
					}
					// Projects fill the plain news-style date row, not the labelled event row.
					String[] temp = news.time.split("-");
					tvDate.setText(temp[0]);
					tvTime.setText(temp[1]);
				}
				catch(Exception e)
				{
					if(e.getMessage()!=null)
						Log.e("Project Details",e.getMessage());
					else
						Log.e("Project Details","Error");
				}
			}
		}
		
	}
	
	/**
	 * Replaces the standard action bar content with custom_actionbars. It hides the menu and info
	 * icons and shows a back arrow tinted with mdpdark. It must run before anything touches
	 * menutitle. The click handler reads check when clicked, so the value set later in onCreate is
	 * the one that counts.
	 */
	public void SetActionbar()
	{
		ActionBar mActionBar = getActionBar();
		
		mActionBar.setDisplayShowHomeEnabled(false);
		mActionBar.setDisplayShowTitleEnabled(false);
		LayoutInflater mInflater = LayoutInflater.from(this);
		

		View mCustomView = mInflater.inflate(R.layout.custom_actionbars, null);
		munulayou = (RelativeLayout)mCustomView.findViewById(R.id.menulayout);
		menus = (ImageView)mCustomView.findViewById(R.id.imageView1);
		back = (ImageView)mCustomView.findViewById(R.id.imageback);
		menuslogo =(ImageView)mCustomView.findViewById(R.id.imageicon);
		info = (ImageView)mCustomView.findViewById(R.id.imageinfo);
		menutitle =(TextView)mCustomView.findViewById(R.id.textTitle);
		menus.setVisibility(View.GONE);
		info.setVisibility(View.GONE);
		back.setVisibility(View.VISIBLE);
		Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_holo_light);
		upArrow.setColorFilter(getResources().getColor(R.color.mdpdark), PorterDuff.Mode.SRC_ATOP);
		back.setImageDrawable(upArrow);
		munulayou.setOnClickListener(new View.OnClickListener() {

			
			@Override
			public void onClick(View v) {
				if(check==1)
				{
					// With check 1, the activity finishes and starts MainActivity, tagging the
					// intent with FROM "splash details".
					Intent homeback= new Intent(getApplicationContext(),MainActivity.class);
					homeback.putExtra("FROM", "splash details");
					finish();
					startActivity(homeback);
				}
				else
				{
					finish();
				}
			}
		});
		
		

		mActionBar.setCustomView(mCustomView);
		mActionBar.setDisplayShowCustomEnabled(true);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Every item, home included, returns false, so no menu selection is consumed here. Back
	    // navigation relies on the custom view's click handler instead.
	    switch (item.getItemId()) {
	        case android.R.id.home:
	        	
	            return false;
	        default:
	            return false;
	    }
	}

	

}
