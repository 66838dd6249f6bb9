package com.TelteRen.extra;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.TelteRen.malappuramdistrictpanchayat.R;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

/**
 * Registers the device for push messages once and keeps the registration id.
 */
public class GcmMethods {
	public static final String PROPERTY_REG_ID = "registration_id";
	public static final String TAG = "KM GcmMethods";
	Context context;

	public GcmMethods(Context context) {
		this.context = context;
	}

	/** Registers in the background unless a registration id is kept already. */
	public void init() {
		final SharedPreferences prefs = context.getSharedPreferences("gcm",
				Context.MODE_PRIVATE);
		if (!prefs.getString(PROPERTY_REG_ID, "").isEmpty()) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String regid = GoogleCloudMessaging.getInstance(context).register(
							context.getString(R.string.gcm_sender_id));
					prefs.edit().putString(PROPERTY_REG_ID, regid).commit();
				} catch (IOException e) {
					Log.e(TAG, "Registration failed: " + e.getMessage());
				}
			}
		}).start();
	}
}
