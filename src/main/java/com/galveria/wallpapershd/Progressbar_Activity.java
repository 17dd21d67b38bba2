/*
 * Shows a waiting screen while a full-screen interstitial ad loads, then opens the activity whose
 * fully qualified class name arrives in the "go_to_activity" extra. There are two ways forward.
 * The ad listener shows the ad once it loads and starts the next activity when the user closes it.
 * A timer thread waits eight seconds and, unless adLoaded has been set by then, starts that
 * activity itself. The listener writes adLoaded and mStopThread, and the timer thread reads them.
 * onDestroy interrupts the timer so a pending wait ends with the screen.
 */
package com.galveria.wallpapershd;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

@SuppressLint("NewApi")
public class Progressbar_Activity extends Activity {

    Thread timer;
    InterstitialAd mInterstitialAd;
    boolean mStopThread=false;
    boolean adLoaded = false;


    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_progressdialog);




// Resolve the activity class to open next from the intent extras
        String classname = getIntent().getExtras().getString("go_to_activity");
        Class<?> activity_class = null;
        try {
            activity_class = Class.forName(classname);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        //InterstitialAd (For Full Screen Ad in start if the Activity)
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        // Below will Load the Ad of Fullscreen for Start
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // A final copy lets the anonymous listener and thread capture the class resolved above.
        final Class<?> finalActivity_class = activity_class;
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Setting the flag before showing the ad keeps the timer thread from opening the
                // next activity at its eight-second check while the ad is up.
                adLoaded = true;
                showInterstitial();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                mStopThread=true;
                Intent j=new Intent(Progressbar_Activity.this, finalActivity_class);
                startActivity(j);
                // Interrupting the timer during its sleep lands it in the empty catch block, so it
                // does not start the next activity a second time.
                timer.interrupt();
                Progressbar_Activity.this.finish();
            }

        });
//    Progressbar Thread
        timer = new Thread() {
            @Override
            public void run() {
                try {
                    // Waits 8000 ms, that is eight seconds, before checking whether an ad has
                    // loaded.
                    sleep(8000);
                    if(adLoaded)
                    {  timer.run();
                        return;
                    }
                    if(mStopThread==true)
                    {
                        Intent j=new Intent(Progressbar_Activity.this,finalActivity_class);
                        startActivity(j);
                        timer.interrupt();
                        Progressbar_Activity.this.finish();
                    }
                    else {
                        Intent j=new Intent(Progressbar_Activity.this,finalActivity_class);
                        startActivity(j);
                        timer.interrupt();
                        Progressbar_Activity.this.finish();
                    }

                } catch (InterruptedException e) {

                }

            }
        };

        timer.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A timer still sleeping when the activity is destroyed, for example after the back key,
        // ends through InterruptedException without launching anything.
        timer.interrupt();
    }




/*** Shows the interstitial ad if it has loaded ***/
    private void showInterstitial() {
        // Normally reached from onAdLoaded, so this check usually passes. It keeps show() from
        // running on an ad that is not ready.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

}
