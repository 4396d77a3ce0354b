/*
 * Drives a wallpaper engine on a 100 by 200 BitmapHolder and identifies each frame by its centre
 * pixel colour. Time advances only through idle(), which moves the main looper's clock, so frame
 * waits run exactly. The tests check the frame order and wrap-around, that nothing is painted
 * while hidden or after the surface goes, and that a changed speed shortens the next wait.
 */
package com.obroria.LoveLiveWallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyWallpaperServiceTest {

	// the centre colours of frame1, frame2 and frame3
	static final int[] FRAMES = { 0xFFE53935, 0xFFFF7043, 0xFF5C6BC0 };

	WallpaperService.Engine engine;
	BitmapHolder holder = new BitmapHolder(100, 200);

	@Before
	public void bindEngine() {
		// The frame index is static and outlives each test, so it is reset to start at frame1.
		LiveWallpaper.currentWallpaper = 0;
		engine = Robolectric.setupService(MyWallpaperService.class).onCreateEngine();
		engine.onSurfaceCreated(holder);
		// onSurfaceChanged calls draw, but the engine is not yet visible, so nothing is posted, as
		// the test's first assertion relies on.
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 100, 200);
	}

	int centre() {
		return holder.bitmap.getPixel(50, 100);
	}

	void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void drawsTheFramesInTurnWhileVisibleAndWrapsToTheFirst() {
		assertEquals(0, holder.posted);
		engine.onVisibilityChanged(true);
		for (int frame : new int[] { 0, 1, 2, 0 }) {
			assertEquals(FRAMES[frame], centre());
			idle(1000);
		}
		// One post on becoming visible, then one after each of the four 1000 ms waits at the
		// default speed 1: frames 0, 1, 2, 0, 1.
		assertEquals(5, holder.posted);
	}

	@Test
	public void paintsNoMoreWhenHiddenOrWhenTheSurfaceGoes() {
		engine.onVisibilityChanged(true);
		engine.onVisibilityChanged(false);
		idle(10000);
		// Hiding calls draw, which removes the pending callback and returns early, so ten seconds
		// pass with no further post.
		assertEquals(1, holder.posted);
		engine.onVisibilityChanged(true);
		// Destroying the surface nulls the holder and drops the pending draw, so only the draw
		// made on becoming visible again is counted.
		engine.onSurfaceDestroyed(holder);
		idle(10000);
		assertEquals(2, holder.posted);
	}

	@Test
	public void aLargerSavedSpeedGivesAShorterWait() {
		engine.onVisibilityChanged(true);
		idle(400);
		assertEquals(1, holder.posted);
		PreferenceManager.setNo(3);
		idle(600);
		idle(400);
		// At speed 1 the next draw is due at 1000 ms, so nothing is posted by 400 ms. After
		// setNo(3), the draw at 1000 ms schedules the next one 1000 / 3 = 333 ms later, which runs
		// at 1333 ms, within the 1400 ms elapsed, giving 3 posts.
		assertEquals(3, holder.posted);
	}
}
