/*
 * Runs the main screen, the settings screen with its speed dialog, and the wallpaper engine,
 * printing what each shows and saving PNGs. words walks the view tree and prints the text of every
 * shown TextView. screenshot draws a laid-out window into a bitmap of the same size, and save
 * writes it to target/, which must already exist or FileOutputStream throws. The main looper is
 * idled after each screen starts so posted work, such as ad callbacks, has run first. The engine
 * paints a 1080 by 1920 BitmapHolder; each frame is saved, then the clock advances one frame
 * period.
 */
package com.obroria.LoveLiveWallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Starts the app's three parts as the system would, prints what they show and writes it as PNGs under target/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void run() throws IOException {
		Activity main = Robolectric.buildActivity(LoveLiveWallpaperActivity.class).setup().get();
		// Lets the posted ad callbacks run so the Toast count printed below includes them.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Main screen:");
		words(main.getWindow().getDecorView());
		System.out.println(ShadowToast.shownToastCount() + " Toasts, the last: " + ShadowToast.getTextOfLatestToast());
		screenshot(main.getWindow().getDecorView(), "main");

		Prefs prefs = Robolectric.buildActivity(Prefs.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Settings: " + prefs.lp.getTitle() + " " + Arrays.toString(prefs.lp.getEntries())
				+ ", saved speed " + PreferenceManager.getNo());
		screenshot(prefs.getWindow().getDecorView(), "prefs");
		prefs.getPreferenceScreen().onItemClick(null, null, 0, 0);
		// Lets the dialog lay out, since screenshot needs its window to have a nonzero size for
		// createBitmap.
		shadowOf(Looper.getMainLooper()).idle();
		screenshot(prefs.lp.getDialog().getWindow().getDecorView(), "prefs-speed");

		WallpaperService.Engine engine = Robolectric.setupService(MyWallpaperService.class).onCreateEngine();
		BitmapHolder holder = new BitmapHolder(1080, 1920);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 1080, 1920);
		engine.onVisibilityChanged(true);
		for (int frame = 1; frame <= 4; frame++) {
			save(holder.bitmap, "wallpaper-frame" + frame);
			// Waits exactly 1000 / saved speed ms, integer division, for example 333 at speed 3,
			// so each save captures the next frame drawn.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000 / PreferenceManager.getNo()));
		}
		// Hiding cancels the pending draw, so the count printed is final: one draw on becoming
		// visible plus one per wait, five at a steady speed.
		engine.onVisibilityChanged(false);
		System.out.println("Wallpaper: " + holder.posted + " frames painted");
	}

	static void words(View view) {
		// isShown skips text inside hidden views or their hidden ancestors.
		if (view instanceof TextView && view.isShown()) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				words(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	static void screenshot(View window, String name) throws IOException {
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		save(bitmap, name);
	}

	static void save(Bitmap bitmap, String name) throws IOException {
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Wrote target/" + name + ".png");
	}
}
