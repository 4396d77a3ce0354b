/*
 * Keeps static screen size and device fields shared app-wide, and scales pixel sizes from a 720 by
 * 1280 base to the real screen.
 */
package com.obroria.LoveLiveWallpaper;

public class Global {
	
	public static int Screen_Width;
	public static int Scree_HIght;
	public static int screenHeight;
	public static int screenWidth;
	
	public static String email="";
	public static String name="";
	public static String package_name="";
	public static String track_country="";
	public static String DeviceId="";
	
 public static int getwidth(int val){
	 
	 // Example: a 1080 width turns 80 into 120.
	 return (Screen_Width*val)/720;	 
 }
 public static int getHight(int val){
	 return (Scree_HIght*val)/1280;
	 
 }
}
