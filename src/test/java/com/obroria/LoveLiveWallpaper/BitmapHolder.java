/*
 * Implements SurfaceHolder over an in-memory ARGB_8888 bitmap so tests can read back painted
 * pixels and count posted frames. Every lockCanvas wraps the same bitmap, so each new frame paints
 * over the last. Callback, size, format and type calls are ignored.
 */
package com.obroria.LoveLiveWallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

/** Stands in for the surface that the wallpaper system hands an engine: a Bitmap, counting the frames posted. */
class BitmapHolder implements SurfaceHolder {

	final Bitmap bitmap;
	int posted;

	BitmapHolder(int width, int height) {
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	}

	public Canvas lockCanvas() {
		// A new Canvas on each call, but always over the one bitmap, so tests read the latest
		// frame from bitmap.
		return new Canvas(bitmap);
	}

	public Canvas lockCanvas(Rect dirty) {
		return lockCanvas();
	}

	public void unlockCanvasAndPost(Canvas canvas) {
		// Only counts posts; tests compare the count with how many frames the engine drew.
		posted++;
	}

	public Rect getSurfaceFrame() {
		return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
	}

	public Surface getSurface() {
		// Null, because this holder exposes only its bitmap and no real Surface.
		return null;
	}

	public void addCallback(Callback callback) {
	}

	public void removeCallback(Callback callback) {
	}

	public boolean isCreating() {
		return false;
	}

	public void setType(int type) {
	}

	public void setFixedSize(int width, int height) {
	}

	public void setSizeFromLayout() {
	}

	public void setFormat(int format) {
	}

	public void setKeepScreenOn(boolean screenOn) {
	}
}
