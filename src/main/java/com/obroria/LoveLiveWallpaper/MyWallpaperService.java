package com.obroria.LoveLiveWallpaper;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

//The live wallpaper: draws its frames one after another at the saved speed
public class MyWallpaperService extends WallpaperService {

	/**
	 * draw() indexes this array by LiveWallpaper.currentWallpaper, so the frames are shown in this
	 * order and the counter must stay below its length.
	 */
	Integer[] frames = {
			R.drawable.frame1,
			R.drawable.frame2,
			R.drawable.frame3,
	};

	@Override
	public Engine onCreateEngine() {
		return new MyEngine();
	}

	class MyEngine extends Engine {

		private final Handler handler = new Handler();
		private SurfaceHolder holder;
		private boolean visible;
		private final Runnable drawRunner = new Runnable() {
			@Override
			public void run() {
				draw();
			}
		};

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			draw();
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			this.holder = holder;
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			this.holder = holder;
			draw();
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			this.holder = null;
			handler.removeCallbacks(drawRunner);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			handler.removeCallbacks(drawRunner);
		}

		/**
		 * Draws the current frame scaled to fill the surface, steps LiveWallpaper.currentWallpaper
		 * on and, while visible, posts the next frame; the larger the saved speed, the shorter the
		 * wait.
		 */
		void draw() {
			// Drop any frame already queued, so calls from visibility and surface changes never
			// leave two chains posting frames at once.
			handler.removeCallbacks(drawRunner);
			// Hidden or without a surface, nothing is drawn and nothing is reposted; the loop
			// waits for the next visibility or surface change to call draw().
			if (!visible || holder == null) {
				return;
			}
			Canvas canvas = holder.lockCanvas();
			// lockCanvas can give null; the frame is then skipped, but the counter still moves on
			// and the next frame is still scheduled.
			if (canvas != null) {
				Drawable frame = getResources().getDrawable(frames[LiveWallpaper.currentWallpaper]);
				frame.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
				frame.draw(canvas);
				holder.unlockCanvasAndPost(canvas);
			}
			LiveWallpaper.currentWallpaper = (LiveWallpaper.currentWallpaper + 1) % frames.length;
			// Integer division: speed 1 waits 1000 ms, 2 waits 500 ms, 3 waits 333 ms; a speed of
			// 0 would throw ArithmeticException here.
			handler.postDelayed(drawRunner, 1000 / PreferenceManager.getNo());
		}
	}
}
