/*
 * Checks, under Robolectric, that the settings screen opened from the More button shows and keeps
 * the user's choices, and that the object-file helpers read back what they write and report a
 * failed write.
 */
package com.hk.brironor.sudoku;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;

import android.app.Activity;
import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void moreShowsSettingsAndKeepsChoices() {
		EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
		EntryActivityTest.click(entry, R.id.layout_more);
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
		// MoreActivity holds the Settings fragment under the layout_settings id.
		Settings settings = (Settings) more.getFragmentManager().findFragmentById(R.id.layout_settings);
		ListPreference level = (ListPreference) settings.findPreference(more.getString(R.string.level_id));
		// The default level shows the summary "Medium".
		assertEquals("Medium", level.getSummary());
		level.setValue("28");
		assertEquals("Hard", level.getSummary());
		// The test expects MoreActivity to report RESULT_OK once the level has changed.
		assertEquals(Activity.RESULT_OK, shadowOf(more).getResultCode());
		((CheckBoxPreference) settings.findPreference(more.getString(R.string.vibrate))).setChecked(false);
		// Unchecking the box writes false under the key that getVibrateValue reads.
		assertFalse(Settings.getVibrateValue(more));
	}
	
	@Test
	public void storedObjectReadsBackEqual() {
		Context context = RuntimeEnvironment.getApplication();
		ArrayList<Integer> object = new ArrayList<Integer>(Arrays.asList(1, 2, 3));
		// An ArrayList of Integers can be serialized, so the write succeeds and the list reads
		// back equal.
		assertTrue(Settings.uploadObject(context, object, "object"));
		assertEquals(object, Settings.downloadObject(context, "object"));
		// A plain Object is not Serializable, so writeObject throws and uploadObject returns
		// false.
		assertFalse(Settings.uploadObject(context, new Object(), "object"));
	}
}
