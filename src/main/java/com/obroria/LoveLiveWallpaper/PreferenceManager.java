package com.obroria.LoveLiveWallpaper;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

//This class is used to save prefrences  for speed of wallpaper
public class PreferenceManager extends Application {

    //SharedPrefrence
    static SharedPreferences preferences;
    static SharedPreferences.Editor prefEditor;
 

    @Override
    public void onCreate() {
        super.onCreate();
        // The static fields are set only here, so getNo and setNo throw NullPointerException if
        // called before the application's onCreate.
        preferences = getSharedPreferences("myGamePreferences", Context.MODE_PRIVATE);  //Get prefrence
        prefEditor = preferences.edit(); //Taking edit peferences
    
    }

    
    public static void setNo(int no) {
    	prefEditor.putInt("No", no);
		// commit writes synchronously and blocks the calling thread until the write is done.
		prefEditor.commit();
    }
    public static int getNo() {
    	// Returns 1 when nothing has been saved yet.
    	return preferences.getInt("No", 1);
    }
    
   
}
