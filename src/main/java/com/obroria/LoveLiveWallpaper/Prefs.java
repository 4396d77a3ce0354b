/*
 * Settings screen built from R.xml.prefs, centred on the speed list. Choosing a speed parses it to
 * an int, stores it in the activity's static field and saves it through PreferenceManager.setNo,
 * then may show a preloaded interstitial and closes the screen. Whether the ad shows depends on
 * the click counter shared with the main activity. A closed interstitial triggers a fresh load so
 * the next eligible change has an ad ready.
 */
package com.obroria.LoveLiveWallpaper;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Prefs extends PreferenceActivity implements
        SharedPreferences.OnSharedPreferenceChangeListener {

	public ListPreference lp;

	//SharedPrefrence
    static SharedPreferences preferences;
	static SharedPreferences.Editor prefEditor;

	private InterstitialAd interstitial;
	String InterstitialAd2="ca-app-pub-0000000000000000/3333333333";
	
	public  ListPreference lp1;

	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Loads the ad before the list appears so it can be ready when a speed is chosen.
        initAdMob(InterstitialAd2);
        addPreferencesFromResource(R.xml.prefs);
        
      
        
        lp=(ListPreference)findPreference("speed");

		lp.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {

				Log.e("APp", "new value is:" + newValue.toString());
				// Integer.parseInt throws NumberFormatException if an entry value is not an
				// integer string.
				LoveLiveWallpaperActivity.mywall_paper_value = Integer.parseInt(newValue.toString());

	            PreferenceManager.setNo(Integer.parseInt(newValue.toString()));

				// Example: first change, click is 0 so the ad shows and click becomes 1; second
				// change, no ad and click goes 1, 2, then resets to 0; third change shows again.
				if(LoveLiveWallpaperActivity.click == 0){
					if(interstitial.isLoaded()){
						interstitial.show();
					}
				}
				LoveLiveWallpaperActivity.click++;
				
				if(LoveLiveWallpaperActivity.click == 2){
				LoveLiveWallpaperActivity.click = 0;
				}
				finish();
				// Returning true lets the ListPreference store the chosen value.
				return true;
			}
		});
    
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        getPreferenceManager().getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

  

    public void onSharedPreferenceChanged(
            SharedPreferences sharedPreferences, String key) {

    }
    
    void initAdMob(String adId)
    {
        // create an interstitial add
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(adId);
        // create an adRequest
        interstitial.loadAd(new AdRequest.Builder().build());

        interstitial.setAdListener(new ToastAdListener(this)
        {
			public void onAdLoaded()
            {
                  super.onAdLoaded();              

            }

            public void onAdFailedToLoad(int errorCode)
            {
                super.onAdFailedToLoad(errorCode);
            }

			public void onAdClosed()
            {
				// A shown interstitial cannot be shown again, so a new one is built and loaded
				// after each close.
				initAdMob(InterstitialAd2);
            	super.onAdClosed();
            }
        });
   }
    
    public void setPreference(String key, String value) {
    	// Uses the default shared preferences file, separate from the "myGamePreferences" file
    	// that PreferenceManager uses for the speed.
    	SharedPreferences r = android.preference.PreferenceManager.getDefaultSharedPreferences(this);
    	SharedPreferences.Editor edit = r.edit();
    	edit.putString(key, value);
    	edit.commit();
    }
    
    public String getPreference(String key, String defaultValue) {
    	SharedPreferences r = android.preference.PreferenceManager.getDefaultSharedPreferences(this);
    	// Returns defaultValue when the key is absent.
    	return r.getString(key, defaultValue);
    }
}
