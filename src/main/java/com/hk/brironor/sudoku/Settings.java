/*
 * Hosts the settings screen and the static helpers that the rest of the app uses to read
 * preferences, vibrate, and save and restore game files. The fragment loads its preference screen
 * from a resource and shows the chosen level's label as the summary of the level list. The
 * preference helpers read and write the default SharedPreferences, with each key taken from a
 * string resource. Game state is written to app-private files with Java serialization and read
 * back the same way. A bitmap is stored as a JPEG and reopened as a Drawable.
 */
package com.hk.brironor.sudoku;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

/**
 * Settings screen of the app, and static helpers for the preferences and the files that keep a
 * saved game.
 */
public class Settings extends PreferenceFragment {
	
	/**
	 * Length of one vibration in milliseconds, the unit that Vibrator.vibrate(long) takes.
	 */
	private static final long VIBRATE_DURATION = 100;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.layout.settings);
		// The level list is keyed by the level_id string, the same key that getLevelValue reads.
		ListPreference preference = (ListPreference) findPreference(getString(R.string.level_id));
		// getEntry gives the shown label of the stored value, so the summary shows the level's
		// name rather than the number that is stored.
		preference.setSummary(preference.getEntry());
	}
	
	private static SharedPreferences getPreferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	public static boolean getSudokuDataCacheFlag(Context context) {
		// With no stored flag the default is false, so no saved game is reported.
		return getPreferences(context).getBoolean(context.getString(R.string.sudoku_data_cache_flag), false);
	}
	
	public static void setSudokuDataCacheFlag(Context context, boolean flag) {
		// commit writes synchronously, so a read that comes right after it already sees the new
		// flag.
		getPreferences(context).edit().putBoolean(context.getString(R.string.sudoku_data_cache_flag), flag).commit();
	}
	
	public static boolean getVibrateValue(Context context) {
		// The default comes from a string resource, and parseBoolean gives true only for "true",
		// ignoring case.
		return getPreferences(context).getBoolean(context.getString(R.string.vibrate), Boolean.parseBoolean(context.getString(R.string.vibrate_default_value)));
	}
	
	/**
	 * Returns how many cells a fresh puzzle gives.
	 */
	public static int getLevelValue(Context context) {
		// ListPreference keeps its values as strings, so the value is parsed here; a value that is
		// not a number throws NumberFormatException.
		return Integer.parseInt(getPreferences(context).getString(context.getString(R.string.level_id), context.getString(R.string.level_default_id)));
	}
	
	public static void vibrating(Context context) {
		((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VIBRATE_DURATION);
	}
	
	/**
	 * Returns false if the object could not be stored.
	 */
	public static boolean uploadObject(Context context, Object object, String name) {
		// MODE_PRIVATE replaces any earlier file of that name, and try-with-resources closes the
		// stream even when the write throws.
		try(ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(name, Context.MODE_PRIVATE))) {
			// An object that cannot be serialized throws NotSerializableException, which is an
			// IOException, so the method returns false.
			out.writeObject(object);
			return true;
		}
		catch(IOException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Returns null if the object could not be read.
	 */
	public static Object downloadObject(Context context, String name) {
		// A missing file throws FileNotFoundException, which is also an IOException, so the method
		// returns null.
		try(ObjectInputStream in = new ObjectInputStream(context.openFileInput(name))) {
			return in.readObject();
		}
		catch(IOException | ClassNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public static void uploadBitmap(Context context, Bitmap bitmap, int quality, String name) {
		try(OutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
			// The quality runs from 0 to 100, and the boolean that compress returns is ignored
			// here.
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		}
		catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	public static Drawable downloadDrawable(Context context, String name) {
		// createFromPath returns null when the file cannot be decoded.
		return Drawable.createFromPath(context.getFileStreamPath(name).getPath());
	}
}
