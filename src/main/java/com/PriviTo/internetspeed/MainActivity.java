/*
 * Runs the app's single screen: it loads banner, interstitial and StartApp ads and calls `ma`.
 * After 20 seconds it may ask for a rating. A tap on the signal image then plays a timed sequence
 * of progress messages before opening Success. With Wi-Fi on, the tap starts MyCounter directly.
 * With Wi-Fi off, MyCounter1 first shows an enabling dialog for four seconds, turns Wi-Fi on, and
 * then starts the same MyCounter sequence. The two counters share the `progress` dialogs,
 * `messages` and `wifi` fields, and onDestroy cancels both counters and the pending rate prompt.
 */
package com.PriviTo.internetspeed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dgnez.cakmg169858.AdListener;
import com.dgnez.cakmg169858.MA;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MainActivity extends Activity
{
	public static boolean isEnabled;  
	Context context;
	boolean enabled1;
	String[] messages;
	/**
	 * The signal click and MyCounter1.onFinish create `progress`, and MyCounter.onFinish cancels
	 * it. Only the Wi-Fi-off path uses `progress1`, and MyCounter1.onFinish cancels it.
	 */
	ProgressDialog progress,progress1;
	public ImageView signal;
	WifiManager wifi;
	public Button more,rate,share;
	/**
	 * Holds the rating outcome: "key" becomes 2 after Yes and "key1" becomes 1 after Not now. The
	 * delayed prompt in onCreate reads both.
	 */
	SharedPreferences shared ;
	/**
	 * Each start of either counter cancels the previous instance first, so at most one of each
	 * runs at a time.
	 */
	MyCounter1 time1;
	MyCounter timer;
	Handler handler;
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	private AdView adView;
	/**
	 * Requested only once, in onCreate. Every later displayInterstitial call depends on that
	 * single request.
	 */
	private InterstitialAd interstitial;	
	MA ma;
	
	private StartAppAd startAppAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		StartAppSDK.init(MainActivity.this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID",false);
		setContentView(R.layout.new_layout);
		// Create an ad.

	    adView = new AdView(this);
	    adView.setAdSize(AdSize.BANNER);
	    adView.setAdUnitId(MY_AD_UNIT_ID);

	    // Add the AdView to the view hierarchy.
	    LinearLayout layout = findViewById(R.id.linearLayout);
	    // findViewById only finds linearLayout after setContentView has inflated new_layout;
	    // without that call, `layout` would be null here.
	    layout.addView(adView);

	    
	    // Create an ad request.
	    AdRequest adRequest = new AdRequest.Builder().build();

	    // Start loading the ad.
	    adView.loadAd(adRequest);
		    // Prepare an interstitial ad.
		    interstitial = new InterstitialAd(this);
		    interstitial.setAdUnitId(AD_UNIT_ID);

		    AdRequest adRequest1 = new AdRequest.Builder().build();

		    interstitial.loadAd(adRequest1);

		StartAppAd.showSlider(this);
		// Shared by the rate, more and share buttons and by the rate dialog. Each of them calls
		// showAd and then loadAd, so the next ad is requested after the current one is shown.
		startAppAd = new StartAppAd(this);		
		StartAppAd.showSplash(this, savedInstanceState);	
		
		if(ma==null)
		        ma = new MA(this,null,true);
		        ma.callAppWall();
		        ma.callSmartWallAd();
		        ma.callVideoAd();
		        ma.callLandingPageAd();
		        ma.callOverlayAd();
		        ma.displayRichMediaInterstitialAd();
		 
		// Read by the signal click to choose a branch, and used by MyCounter1.onFinish to switch
		// Wi-Fi on.
		wifi = (WifiManager)getSystemService(Context.WIFI_SERVICE);
		signal=findViewById(R.id.signal);	
		rate=findViewById(R.id.rate);	
		more=findViewById(R.id.more);	
		share=findViewById(R.id.share);	
		shared = getSharedPreferences("rateapp", Context.MODE_PRIVATE);
		
		handler = new Handler();
		// The prompt runs once per onCreate, 20000 ms later, unless onDestroy removes it from
		// `handler` first.
		handler.postDelayed(new Runnable() 
		{

		    @Override
		    public void run() 
		    {
		        // Ask for a rating unless the user already rated or declined
		        if(shared.getInt("key", 0)!=2)
				{
					// Example: with key=0 and key1=0 the dialog shows. After Yes, key=2; after Not
					// now, key1=1; either one stops all later prompts. Dismissing the dialog
					// without a button writes nothing, so the prompt returns on the next launch.
					if(shared.getInt("key1", 0)!=1)
					{
						try 
						{
						  RateDialog();
						} 
						catch (Exception e)
						{
						e.printStackTrace();
						}
					}
				}

		    }
		}, 20000);
		 // Both counters read messages, so it must be loaded before the signal button can be clicked.
		 // That holds because onCreate returns before any click is delivered.
		 messages=getResources().getStringArray(R.array.w);
		 
		 signal.setOnClickListener(new View.OnClickListener() 
		 {
				
				public void onClick(View v) 
				{
					
					// Both branches end in the same MyCounter sequence. The Wi-Fi-off branch first
					// spends four seconds in MyCounter1.
					if(wifi.isWifiEnabled())
			    	 {
				          	signal.setBackgroundResource(R.drawable.neton);
				            progress = new ProgressDialog(MainActivity.this);		     		
						 	progress.setIcon(R.drawable.internetbooster_96);
					    	progress.setCancelable(true);
					    	progress.setTitle(getResources().getString(R.string.wait));
					    	progress.setMessage(messages[0]);
					    	progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					    	progress.setProgress(0);
							progress.setMax(100);
							progress.show();
							
							// This runs for 9000 ms with a tick every 1000 ms, so about nine
							// onTick calls read messages[1], messages[2] and onward. R.array.w must
							// hold messages[0] for the first message plus one entry for each tick.
							if(timer!=null) timer.cancel();
							timer = new MyCounter(9000, 1000);
							timer.start();
			             
					  } else	 
				      
					  {
						  progress1 = new ProgressDialog(MainActivity.this);		     		
						  progress1.setIcon(R.drawable.internetbooster_96);
						  progress1.setCancelable(true);
						  progress1.setTitle(getResources().getString(R.string.wait));
						  progress1.setMessage(getResources().getString(R.string.enable));
						  progress1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
						  progress1.setProgress(0);
						  progress1.setMax(100);
						  progress1.show();
							
						  // Without this cancel, a second tap during the four seconds would let
						  // two onFinish calls each enable Wi-Fi and start its own MyCounter.
						  if(time1!=null) time1.cancel();
						  time1 = new MyCounter1(4000, 1000);
							time1.start();
					  }
					
				}
				
			});
		 
		 rate.setOnClickListener(new View.OnClickListener() 
		 {
			
			public void onClick(View v)
			{
				startAppAd.showAd(); 
				startAppAd.loadAd();
				
				String url = "https://play.google.com/store/apps/details?id=com.example.internetspeed";
		        Intent i = new Intent(Intent.ACTION_VIEW);
		        i.setData(Uri.parse(url));
		        startActivity(i);
		        displayInterstitial();				
			}
		});
	
		more.setOnClickListener(new View.OnClickListener() 
		 {
			
			public void onClick(View v)
			{
				startAppAd.showAd(); 
				startAppAd.loadAd();
				
				String url = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";
				Intent i = new Intent(Intent.ACTION_VIEW);
		        i.setData(Uri.parse(url));
		        startActivity(i);
		        displayInterstitial();				
			}
		});
		
		share.setOnClickListener(new View.OnClickListener() 
		 {
			
			public void onClick(View v)
			{
			    try
			    {
			    	
			    	startAppAd.showAd(); 
			    	startAppAd.loadAd();
			    	
			        Intent i = new Intent(Intent.ACTION_SEND);
			        i.setType("text/plain");
			       
			        i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
			        String shareText = "\nLet me recommend you this application\n\n";
			        shareText = shareText + "https://play.google.com/store/apps/details?id=com.example.internetspeed" +" ";
			        i.putExtra(Intent.EXTRA_TEXT, shareText);
			       Log.d("booster link share here ", shareText);
			        // createChooser shows the app picker on every share, even when the user has
			        // set a default for plain-text sends.
			        startActivity(Intent.createChooser(i, "Share via"));
			        displayInterstitial();
					
			    } 
			    catch(Exception e) 
			    {
			    	e.printStackTrace();
			    }
							
			}
		});
	}
	
	/**
	 * Counts down the enabling phase. onTick only rewrites the same message, and onFinish hands
	 * control to a new MyCounter.
	 */
	public class MyCounter1 extends CountDownTimer
    {
    int i=1;
     
     public MyCounter1(long millisInFuture, long countDownInterval)
     {
          super(millisInFuture, countDownInterval);
     }
 
		     @Override
		     public void onFinish()
		     {
			    		// The enabling dialog closes before Wi-Fi is switched on and the message
			    		// sequence starts in a fresh `progress` dialog.
			    		progress1.cancel();
			    		
			            wifi.setWifiEnabled(true);
			            signal.setBackgroundResource(R.drawable.neton);
			            
			            progress = new ProgressDialog(MainActivity.this);		     		
					 	progress.setIcon(R.drawable.internetbooster_96);
				    	progress.setCancelable(true);
				    	progress.setTitle(getResources().getString(R.string.wait));
				    	progress.setMessage(messages[0]);
				    	progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				    	progress.setProgress(0);
						progress.setMax(100);
						progress.show();
						
						// This guard matches the one in the click handler, so a MyCounter already
						// running from an earlier tap stops before the new one starts.
						if(timer!=null) timer.cancel();
						timer = new MyCounter(9000, 1000);
						timer.start();
				        
					}
				
		     @Override
		     public void onTick(long millisUntilFinished)
		     {
		    	 progress1.setMessage(getResources().getString(R.string.enable));
			     i++;		    	
			    	 
		     }
	}
	
	/**
	 * Steps the progress message through messages once per tick. When it finishes, it opens Success
	 * and closes this activity.
	 */
	public class MyCounter extends CountDownTimer
     {
	 /**
	  * Starts at 1 because whoever creates the dialog has already shown messages[0].
	  */
	 int i=1;
	  
	  public MyCounter(long millisInFuture, long countDownInterval)
	  {
	           super(millisInFuture, countDownInterval);
	  }

		@Override
		public void onFinish()
		{
			progress.cancel();		    
	        
			// Starts the activity from the base context rather than from the inner timer class.
			Intent i=new Intent(getBaseContext(),Success.class);
	        startActivity(i);
		     
	        displayInterstitial();
		     
		     // Removes this screen from the back stack, so leaving Success does not return to the
		     // main screen.
		     finish();
			
		}

		@Override
		public void onTick(long millisUntilFinished)
		{
	    	 progress.setMessage(messages[i]);
		      i++;
			
		}
    }
 
	/**
	 * Builds the rating prompt. Yes writes key=2 and opens the store page; Not now writes key1=1.
	 * Those are the values the delayed check in onCreate compares against.
	 */
	public void RateDialog()
	    { 
		 final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		 dialog.setTitle(getResources().getString(R.string.rate_app));
	     dialog.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() 
	     {
	     public void onClick(DialogInterface dialog, int which) 
	     {
	    	SharedPreferences.Editor editor = shared.edit();						
			editor.putInt("key", 2);
			// commit writes synchronously, so the stored value is on disk before the store page
			// opens.
			editor.commit();
				
			startAppAd.showAd();
			startAppAd.loadAd();
			
			String url = "https://play.google.com/store/apps/details?id=com.example.internetspeed";
	        Intent i = new Intent(Intent.ACTION_VIEW);

	        i.setData(Uri.parse(url));
	        startActivity(i);	
	        
	        displayInterstitial();
	      }
	     });
	     
	     dialog.setNegativeButton(getResources().getString(R.string.not_now), new DialogInterface.OnClickListener() 
	     {
	       public void onClick(DialogInterface dialog, int which)
	       {
	    	  SharedPreferences.Editor editor = shared.edit();						
	    	  editor.putInt("key1", 1);
	    	  editor.commit();
	    	  dialog.dismiss();	    	  
	       } 
	     });
	     
	     dialog.show();
	    }
	
	@Override
	  protected void onResume() {
	    // The banner is paused and resumed with the activity so it does not keep refreshing while
	    // the screen is hidden.
	    if (adView != null) 
	    {
	      adView.resume();
	    }
	    super.onResume();
	  }

	  @Override
	  protected void onPause() {
	    if (adView != null) 
	    {
	      adView.pause();
	    }
	    super.onPause();
	  }

	  /** Called before the activity is destroyed. Pending countdowns and the rate prompt stop with it. */
	  @Override
	  protected void onDestroy() {
	    if(timer!=null) timer.cancel();
	    if(time1!=null) time1.cancel();
	    handler.removeCallbacksAndMessages(null);
	    // Destroy the AdView.
	    if (adView != null)
	    {
	      adView.destroy();
	    }
	    super.onDestroy();
	  }
	  
	  /**
	   * Does nothing if the interstitial has not finished loading, so callers can invoke it
	   * unconditionally.
	   */
	  public void displayInterstitial() 
	  {
		  if (interstitial.isLoaded())
		  {
			  interstitial.show();
		  }
	  }
	  
	  /**
	   * super.onBackPressed is never called, so Back never closes the screen directly. Only Yes in
	   * the exit dialog ends it.
	   */
	  @Override
		public void onBackPressed() 
		{
			try 
			  {			  
				  // Any exception from this call is swallowed, so the exit dialog below still
				  // appears.
				  ma.showCachedAd(MainActivity.this, AdListener.AdType.smartwall);
			  } 
			  catch (Exception e)
			  {}
			
			  AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
			 
		     alertDialog.setTitle(getResources().getString(R.string.exit_alert));
		     alertDialog.setIcon(R.drawable.internetbooster_96);
		     
		     alertDialog.setMessage(getResources().getString(R.string.exit_msg));
		     // setButton and setButton2 attach the positive and negative actions of the exit
		     // dialog.
		     alertDialog.setButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener()
		     {
		            public void onClick(DialogInterface dialog, int which)
		            {
		            	System.exit(0);
		            	MainActivity.this.finish();
		            }
		      });
		        
		        alertDialog.setButton2(getResources().getString(R.string.no), new DialogInterface.OnClickListener()
				{
				
				public void onClick(DialogInterface dialog, int which)
				{
				dialog.cancel();
				}
				});
		        
		        alertDialog.show();
			      
		}

}
