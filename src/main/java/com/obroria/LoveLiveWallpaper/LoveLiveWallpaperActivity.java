/*
 * Runs the app's main screen. One button opens the system live wallpaper chooser with
 * MyWallpaperService preselected, another loads an interstitial ad and closes the screen, and
 * tapping a row in a list of four other apps opens that app's store page. onCreate wires the
 * views, adds a banner ad to the bottom frame, requests an interstitial that shows itself once it
 * loads, and records the screen pixel size in Global. The list adapter sizes its rows from those
 * Global values. The static fields click and mywall_paper_value are also read and written by the
 * Prefs screen.
 */
package com.obroria.LoveLiveWallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class LoveLiveWallpaperActivity extends Activity implements AdapterView.OnItemClickListener{
	
	/**
	 * Written by Prefs with the parsed speed each time the user picks a new speed.
	 */
	public static int mywall_paper_value=1;
    /**
     * Filled in onCreate from the saved speed, which is 1 when nothing has been saved yet.
     */
    public static int mywall_paper_value1=1;
    
    /**
     * Banner unit used for the bottom frame; the other two are interstitial units, one for launch
     * and the close button, one for back presses.
     */
    String Bottom_add="ca-app-pub-0000000000000000/1111111111";
    String adId = "ca-app-pub-0000000000000000/2222222222";
    String InterstitialAd2="ca-app-pub-0000000000000000/3333333333";
    
    
    private int screenHeight;
    private int screenWidth;
    FrameLayout Bottom_Add;
    public static String acc_type;
  	 public static String name;
  	 public static String email;
  	 public static String package_name;
  	 public static String track_country;
  	 public static String DeviceId;
    Button btn1,btn2,btn3,btn4;
	/**
	 * Counter shared with Prefs, which shows its interstitial only while this is 0 and wraps it
	 * back to 0 after reaching 2, so an ad appears on every other speed change.
	 */
	public static int  click=0;
	
    /**
     * Cancelled in onDestroy when it is not null.
     */
    AsyncTask<Void, Void, Void> mRegisterTask;
	
     AdView adView; 
	
	ListView list;
	 /**
	  * Parallel to image: index i gives the title and icon of the same row, and the order must
	  * match the positions handled in onItemClick.
	  */
	 String[] web = {
			 "Master Applock",
			 "Romantic Love Live Wallpaper",
			 "Hd Love Live Wallpaper",
			 "Rose Live Wallpaper",
			 } ;
						
					Integer[] image = {
							R.drawable.appicon,
							R.drawable.romantic_icon,
							R.drawable.hd_love_icon_icon,
							R.drawable.rose_icon,
							
					};
					
					AlertDialogManager alert = new AlertDialogManager();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		btn1 = (Button)findViewById(R.id.btn1);
		btn4 = (Button)findViewById(R.id.btn4);
		
		Bottom_Add = (FrameLayout) findViewById(R.id.Bottom_add);
		
		list = (ListView)findViewById(R.id.list);
		
		
		mywall_paper_value1 = PreferenceManager.getNo();
		
       btn1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens the system preview of this app's wallpaper service so the user can apply
				// it directly.
				Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,new ComponentName(getApplicationContext(), MyWallpaperService.class));
                
                startActivity(intent);
                Log.d(">>>>>>>>>>>>>>>>>","tobiashshhsshhshskkkkkkkkkkkkkk");
			}
		});
       btn4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				  // The new interstitial's listener shows it once loaded, while finish() closes
				  // this screen.
				  initAdMob(InterstitialAd2);
					finish();
					
			}
		});
       
        // The banner goes into the bottom frame before any interstitial is requested.
        initAdMob(Bottom_Add,this.Bottom_add);
        // Launch interstitial; it is shown as soon as its load completes.
        initAdMob(InterstitialAd2);
        Adapter_Moreapps adapter = new Adapter_Moreapps(this, web,image);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		
		// getView runs during layout after onCreate returns, so these sizes are set before the
		// adapter calls Global.getwidth and getHight.
		Global.Screen_Width = getResources().getDisplayMetrics().widthPixels;
		Global.Scree_HIght = getResources().getDisplayMetrics().heightPixels;
		
		
		
	  // Keeps the display awake while this window is visible.
	  this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
	}

 /**
  * Takes a wake lock and releases it again straight away on each broadcast.
  */
 private final BroadcastReceiver mHandleMessageReceiver = 
	        new BroadcastReceiver() {
	    @Override
	    public void onReceive(Context context, Intent intent) {

	        // Acquire the lock
	        WakeLocker.acquire(getApplicationContext());

	        // Release the lock
	        WakeLocker.release();
	    }
	 };


 private void getgcm() {
	
}

@Override
	protected void onDestroy() {
	        if (mRegisterTask != null) {
	            mRegisterTask.cancel(true);
	        }
	        try {
	        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
	        // registered; the catch logs it so super.onDestroy still runs.
	        unregisterReceiver(mHandleMessageReceiver);
	        } catch (Exception e) {
	            Log.e("UnRegister Receiver Error", "> " + e.getMessage());
	        }
	        super.onDestroy();
		}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		// The default back handling finishes the activity first; this then requests a separate
		// interstitial that shows when loaded.
		initAdMob(adId);
		
		}
	
	 /**
	  * Each initAdMob(String) call replaces this; the load listener checks and shows whichever ad
	  * the field holds when its callback fires.
	  */
	 private InterstitialAd interstitial;
	 
	
	   
	    void initAdMob(String adId1)
	    {
	        interstitial = new InterstitialAd(this);
	        interstitial.setAdUnitId(adId1);
	        interstitial.loadAd(new AdRequest.Builder().build());
	        interstitial.setAdListener(new ToastAdListener(this)
	        {
	        	// Shows the ad the moment loading completes instead of waiting for a later
	        	// trigger.
	        	public void onAdLoaded()
	            {
	                  super.onAdLoaded();
	               // show interstitial ad when it's loaded
	                 if(interstitial.isLoaded())
	                  interstitial.show();
	            }

	            public void onAdFailedToLoad(int errorCode)
	            {
	                super.onAdFailedToLoad(errorCode);
	            }

        });
	   }
	    
	    /**
	     * Caches a row's child views in the row's tag so recycled rows skip the findViewById
	     * lookups.
	     */
	    private class ViewHolder
	    {
	        TextView txtTitle;
	        ImageView imageView;
	        LinearLayout Layout_List;
	        TextView Install;
	        TextView txtDesc;
	    }

	   
	    /**
	     * Adds the banner this.adView into adContainer.
	     */
	    private void initAdMob(FrameLayout adContainer,String adId)
	    {
	        // Create an ad.

	        this.adView = new AdView(this);
	        
	        this.adView.setAdUnitId(adId);
	        // Smart banner size follows the screen width; the ad is centred horizontally in the
	        // frame and loading starts only after it is attached.
	        this.adView.setAdSize(AdSize.SMART_BANNER); // Define ad size
	        this.adView.setAdListener(new ToastAdListener(this));
	        FrameLayout.LayoutParams layoutAdmobFAdParams = 
					new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.WRAP_CONTENT,
							FrameLayout.LayoutParams.WRAP_CONTENT,
							Gravity.CENTER_HORIZONTAL);
	        adContainer.addView(this.adView, layoutAdmobFAdParams);
			
	        this.adView.loadAd(new AdRequest.Builder().build());
	        System.out.println("admob is called");
	 }

	
				   
	    
	    /**
	     * Row count and row content come from the enclosing activity's web and image arrays; the
	     * fields set in the constructor are kept alongside them.
	     */
	    public class Adapter_Moreapps extends BaseAdapter {

    String[] data;
    
             Activity activity;
                 
                 Integer[] iamge_resouces;
                
                       
                 public Adapter_Moreapps(LoveLiveWallpaperActivity mainactivity, String[] web, Integer[] imageId)
                 {
                     activity = mainactivity;
                      data = web;
                      iamge_resouces = imageId;
                      }
             @Override
            public int getCount() {

                 // Four rows, one per title.
                 return web.length;
             }

             @Override
            public Object getItem(int arg0) {
                 // Clicks are handled by position in onItemClick, so no item object is needed.
                 return null;
             }

             @Override
            public long getItemId(int postion)
                 {
                      
                     return postion;
                  }

             @Override
            public View getView(final int position, View convertView, ViewGroup arg2)
               {
                                   
                   ViewHolder holder = null;                 
                   LayoutInflater inflater = (LayoutInflater) activity
                          .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
 
                   // Views are inflated and sized only for new rows; recycled rows reuse the
                   // holder saved with setTag.
                   if (convertView == null) {
                     convertView = inflater.inflate(R.layout.list_item, null);
                     holder = new ViewHolder();
                      
                     holder.txtTitle = (TextView) convertView.findViewById(R.id.txt);
                    
                     holder.imageView = (ImageView) convertView.findViewById(R.id.img);
                     holder.Layout_List = (LinearLayout)convertView.findViewById(R.id.layout_list);
                     holder.Install = (TextView)convertView.findViewById(R.id.install);
                     LinearLayout.LayoutParams lin = (LinearLayout.LayoutParams)holder.Layout_List.getLayoutParams();
                     // Example: on a 1920-pixel-high screen this gives 1920*20/1280 = 30 px.
                     lin.topMargin = Global.getHight(20);
                     LinearLayout.LayoutParams lin1 = (LinearLayout.LayoutParams)holder.imageView.getLayoutParams();
                     lin1.width = Global.getwidth(80);
                     // On a 1920-pixel-high screen the icon is 150 px high, and the title size
                     // below is 1920*27/1280 = 40 px after integer division.
                     lin1.height = Global.getHight(100);
                     holder.txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Global.getHight(27));
                     // The width of 140 here overwrites the 80 set above.
                     holder.Install.setTextSize(TypedValue.COMPLEX_UNIT_PX, Global.getHight(33));
                     lin1.width = Global.getwidth(140);
                     
                    
                     convertView.setTag(holder);
                  
                  
                   } else {
                     holder = (ViewHolder) convertView.getTag();                    
                  }
                 
                   // Set on every bind because a recycled row still shows the previous row's icon
                   // and title.
                   holder.imageView.setBackgroundResource(image[position]);
                  
                     holder.txtTitle.setText(web[position]);
                     
                    
                     
       return convertView;
           
           
   }
	    	
	  
 }

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			System.out.println("madafjfakdfajddfj"+position);
			// Positions 0 to 3 follow the order of web and image; each opens that app's store
			// listing through a market URI.
			if(position == 0){
				System.out.println("postion"+position);
				Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.example.masterapplock"));
				startActivity(intent);
			}
			
			else if(position == 1){
				Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.example.romanticlovelivewallpaper"));
				startActivity(intent);
			}
			
			else if(position == 2){
				Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.example.hdlovelivewallpaper"));
				startActivity(intent);
			}
			else if(position == 3){
				Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.example.roselivewallpapers"));
				startActivity(intent);
			}
			
		}
	    
}
