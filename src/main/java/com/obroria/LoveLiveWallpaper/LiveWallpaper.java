/*
 * Application subclass holding two static wallpaper fields shared app-wide.
 */
package com.obroria.LoveLiveWallpaper;

import android.app.Application;

public class LiveWallpaper extends Application {
	
	public static String wallpapername="";
	public static int currentWallpaper=0;
}
