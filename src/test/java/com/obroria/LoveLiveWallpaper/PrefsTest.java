/*
 * Checks the Prefs settings screen and the saved speed. Picking an entry from the speed dialog
 * should store the speed, copy it to the activity's static field and finish the screen. Each
 * change should toggle the static interstitial counter. The speed is read from SharedPreferences
 * file "myGamePreferences", key "No", defaulting to 1 and surviving the application's onCreate.
 * String settings return the given default until set.
 */
package com.obroria.LoveLiveWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

	Prefs open() {
		return Robolectric.buildActivity(Prefs.class).setup().get();
	}

	void change(Prefs prefs) {
		// Calls the preference's change listener directly with "2", skipping the dialog and its
		// dismissal.
		prefs.lp.getOnPreferenceChangeListener().onPreferenceChange(prefs.lp, "2");
	}

	@Test
	public void choosingASpeedSavesItAndClosesTheScreen() {
		Prefs prefs = open();
		// Clicking position 0 of the preference screen opens the speed dialog being tested.
		prefs.getPreferenceScreen().onItemClick(null, null, 0, 0);
		ListView choices = ShadowAlertDialog.getLatestAlertDialog().getListView();
		assertEquals(3, choices.getCount());
		// The third of the three entries should save speed 3.
		choices.performItemClick(null, 2, 2);
		// ListPreference closes its dialog through a posted dismiss that Robolectric does not run
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, PreferenceManager.getNo());
		assertEquals(3, LoveLiveWallpaperActivity.mywall_paper_value);
		assertTrue(prefs.isFinishing());
	}

	@Test
	public void theInterstitialIsOfferedEveryOtherChange() {
		// The counter is static and shared across tests, so it is reset before counting.
		LoveLiveWallpaperActivity.click = 0;
		change(open());
		assertEquals(1, LoveLiveWallpaperActivity.click);
		change(open());
		// A second change returns the counter to 0, so only every other change offers the
		// interstitial.
		assertEquals(0, LoveLiveWallpaperActivity.click);
	}

	@Test
	public void savedSpeedIsOneUntilSetAndOutlivesARestart() {
		assertEquals(1, PreferenceManager.getNo());
		PreferenceManager.setNo(2);
		// Re-running onCreate reloads settings; the speed must come back from storage, and the raw
		// stored value is checked next.
		RuntimeEnvironment.getApplication().onCreate();
		assertEquals(2, PreferenceManager.getNo());
		assertEquals(2, RuntimeEnvironment.getApplication()
				.getSharedPreferences("myGamePreferences", Context.MODE_PRIVATE).getInt("No", 0));
	}

	@Test
	public void stringSettingsGiveTheDefaultUntilStored() {
		Prefs prefs = open();
		assertEquals("none", prefs.getPreference("name", "none"));
		prefs.setPreference("name", "rose");
		assertEquals("rose", prefs.getPreference("name", "none"));
	}
}
