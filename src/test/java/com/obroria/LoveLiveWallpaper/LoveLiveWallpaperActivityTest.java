/*
 * Builds the main activity under Robolectric and checks its screen and actions. It checks the four
 * list rows against the activity's web and image arrays, the banner, the saved speed, the
 * wallpaper button's intent, each row's store link, exit and back, and the ad Toasts. open()
 * drains the main looper so posted work, such as ad callbacks, has run before any assertion.
 */
package com.obroria.LoveLiveWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoveLiveWallpaperActivityTest {

	LoveLiveWallpaperActivity open() {
		LoveLiveWallpaperActivity activity = Robolectric.buildActivity(LoveLiveWallpaperActivity.class).setup().get();
		// AdView.loadAd posts its onAdFailedToLoad callback to this looper, so without idling no
		// ad Toast would exist yet.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void mainScreenShowsTheRowsTheBannerAndTheSavedSpeed() {
		// Saved before the activity is built, so the screen reads 2 while it is created.
		PreferenceManager.setNo(2);
		LoveLiveWallpaperActivity activity = open();
		ListView list = activity.findViewById(R.id.list);
		assertEquals(4, list.getChildCount());
		for (int i = 0; i < 4; i++) {
			View row = list.getChildAt(i);
			assertEquals(activity.web[i], ((TextView) row.findViewById(R.id.txt)).getText());
			assertEquals(activity.image[i].intValue(),
					shadowOf(row.findViewById(R.id.img).getBackground()).getCreatedFromResId());
		}
		assertTrue(((FrameLayout) activity.findViewById(R.id.Bottom_add)).getChildAt(0) instanceof AdView);
		assertEquals(2, LoveLiveWallpaperActivity.mywall_paper_value1);
	}

	@Test
	public void setWallpaperNamesMyWallpaperService() {
		LoveLiveWallpaperActivity activity = open();
		activity.findViewById(R.id.btn1).performClick();
		// The button's click starts an activity instead of changing anything directly, so the test
		// inspects the next started intent.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		assertEquals(new ComponentName(activity, MyWallpaperService.class),
				intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
	}

	@Test
	public void eachRowOpensItsAppsStorePage() {
		String[] apps = { "masterapplock", "romanticlovelivewallpaper", "hdlovelivewallpaper", "roselivewallpapers" };
		LoveLiveWallpaperActivity activity = open();
		ListView list = activity.findViewById(R.id.list);
		for (int i = 0; i < 4; i++) {
			list.performItemClick(list.getChildAt(i), i, i);
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals("market://details?id=com.example." + apps[i], intent.getDataString());
		}
	}

	@Test
	public void exitAndBackFinishTheScreen() {
		LoveLiveWallpaperActivity activity = open();
		activity.findViewById(R.id.btn4).performClick();
		assertTrue(activity.isFinishing());
		// A new activity, because the first is already finishing after the exit click.
		activity = open();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void unfilledAdsShowTheFailureToast() {
		open();
		// Each loadAd answers with ERROR_CODE_NO_FILL, 3, so both Toasts shown on opening are
		// failures with this text.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("Ad failed to load: error 3", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loadedAndClosedAdsShowTheirToasts() {
		// Calls the listener directly, with no activity, to cover the callbacks that loadAd never
		// triggers.
		ToastAdListener listener = new ToastAdListener(RuntimeEnvironment.getApplication());
		listener.onAdLoaded();
		assertEquals("Ad loaded", ShadowToast.getTextOfLatestToast());
		listener.onAdClosed();
		assertEquals("Ad closed", ShadowToast.getTextOfLatestToast());
	}
}
