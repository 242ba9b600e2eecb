/*
 * Hosts the Settings preference screen in layout_settings and watches the default shared
 * preferences while the activity is alive. The listener is registered in initialization and
 * unregistered in onDestroy. Any change sets the result to RESULT_OK with the launching intent. A
 * level change also copies the chosen entry's label into that preference's summary.
 */
package com.hk.brironor.sudoku;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.util.Log;

import com.hk.custom.view.LinearGradientsLayout;

public class MoreActivity extends Activity {
	
	private Settings settings = null;
	
	private LinearGradientsLayout lglHowToPlay = null;
	
	private LinearGradientsLayout lglAbout = null;
	
	/**
	 * Non-null after initialization, because it falls back to an empty Intent when getIntent
	 * returns none.
	 */
	private Intent intentInitiator = null;
	
	private SharedPreferences.OnSharedPreferenceChangeListener sharedPreferencesChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
			Log.i("MoreActivity", "onSharedPreferenceChanged - key = " + key);
			// Set on every key, including vibrate, whose branch is empty.
			setResult(RESULT_OK, intentInitiator);
			if(key.equals(getResources().getString(R.string.vibrate))) {
			}
			else if(key.equals(getResources().getString(R.string.level_id))) {
				ListPreference preference = (ListPreference) settings.findPreference(getResources().getString(R.string.level_id));
				preference.setSummary(preference.getEntry());
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
		// Plays the entering transition, and EntryActivity plays the reverse pair when this
		// activity returns.
		overridePendingTransition(R.anim.activity_right_in, R.anim.activity_scale_out);
		setupViews();
		initialization();
	}
	
	@Override
	protected void onDestroy() {
		PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(sharedPreferencesChangeListener);
		super.onDestroy();
	}
	
	private void setupViews() {
		settings = new Settings();
		getFragmentManager().beginTransaction().replace(R.id.layout_settings, settings).commit();
	}
	
	private void jumpToAppMarket(String packageName) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=" + packageName));
		startActivity(intent);
	}
	
	private void contactUs(String[] emailAddress) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_EMAIL, emailAddress);
		intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + Constant.getVersionName(this));
		intent.setType("message/rfc822");
		startActivity(Intent.createChooser(intent, getString(R.string.action_email_chooser)));
	}
	
	private void initialization() {
		intentInitiator = getIntent();
		if(intentInitiator == null) intentInitiator = new Intent();
		// With readAgain false the XML defaults are only written the first time, so values the
		// user already set are kept.
		PreferenceManager.setDefaultValues(this, R.layout.settings, false);
		PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(sharedPreferencesChangeListener);
	}
}
