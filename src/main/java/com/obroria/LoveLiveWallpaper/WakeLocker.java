/*
 * Keeps at most one static partial wake lock. acquire first releases any lock it already holds, so
 * repeated calls never stack. release nulls the field, so a second release does nothing.
 */
package com.obroria.LoveLiveWallpaper;

import android.content.Context;
import android.os.PowerManager;

//Holds at most one wake lock at a time
public abstract class WakeLocker {

	private static PowerManager.WakeLock wakeLock;

	public static void acquire(Context context) {
		release();
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "LoveLiveWallpaper:WakeLock");
		wakeLock.acquire();
	}

	public static void release() {
		if (wakeLock != null) {
			wakeLock.release();
		}
		wakeLock = null;
	}
}
