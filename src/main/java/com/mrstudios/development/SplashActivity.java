/*
 * Runs a colour cycle and a progress text, each a Runnable posted to its own main-looper Handler,
 * alongside a LoadingCountdownTimer built with 10000 and 1000 ms. Meanwhile the app-open ad and
 * the interstitial load, and their callbacks report back through the public flags and
 * handleInterstitial. finishLoading then posts pendingRunnable, which resets
 * AppOpenAdManager.isShowingAd, starts MainActivity and finishes the splash. The int and hex
 * colour fields are the working state of the colour cycle.
 */
package com.mrstudios.development;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.ui.ColorCycleRunnable;
import app.ui.InterstitialCallback;
import app.ui.LoadingCountdownTimer;
import app.ui.LoadingTextRunnable;

import com.mrstudios.howtodrawanime.R;

/**
 * The launcher: cycles the background colour and shows "Loading N%" while the interstitial and
 * the app-open ad load, then opens MainActivity.
 */
public class SplashActivity extends Activity {

    public static String interstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712";

    /**
     * Separate handlers matter because removeCallbacks only removes posts made through the same
     * handler, and finishLoading clears pendingRunnable from handler alone.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Handler progressHandler = new Handler(Looper.getMainLooper());
    public Runnable progressRunnable = new LoadingTextRunnable(this);
    /**
     * This must stay one instance, because finishLoading finds the earlier post by this reference
     * to replace it. That is why repeated calls start MainActivity only once, as the splash test
     * checks.
     */
    public Runnable pendingRunnable = new Runnable() {
        public void run() {
            AppOpenAdManager.isShowingAd = false;
            startActivity(nextIntent);
            finish();
        }
    };
    public Intent nextIntent;
    public View backgroundView;
    public TextView progressText;
    /**
     * Red at full and the hex strings matching the ints make the first frame opaque red, FF FF 00
     * 00, the start of the red, yellow, green, cyan, blue, magenta wheel.
     */
    public int redValue = 255;
    public int greenValue = 0;
    public int blueValue = 0;
    public String alphaHex = "FF";
    public String redHex = "FF";
    public String greenHex = "00";
    public String blueHex = "00";
    public long progress = 0;
    public LoadingCountdownTimer loadingTimer;
    public boolean adLoaded;
    public boolean appOpenAdShowing;
    public boolean appOpenAdDismissed;
    public boolean readyToContinue;
    public c.b.b.b.a.l interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        backgroundView = findViewById(R.id.background);
        progressText = findViewById(R.id.progress_text);
        nextIntent = new Intent(this, MainActivity.class);

        // The app-open ad is asked for first, so that it shows before loading can finish.
        AppOpenAdManager.fetchAd(this);
        // The id is read from the static field on each create, so a value set before launch takes
        // effect; the splash tests set it empty to make this load fail.
        interstitialAd = new c.b.b.b.a.l(this, interstitialAdUnitId);
        interstitialAd.c(new InterstitialCallback(this));
        interstitialAd.b(new c.b.b.b.a.e(new c.b.b.b.a.e.a_2()));

        handler.post(new ColorCycleRunnable(this));
        progressHandler.post(progressRunnable);
        loadingTimer = new LoadingCountdownTimer(this, 10000, 1000);
        loadingTimer.start();
    }

    /**
     * Gives two upper-case hex digits with zero padding: 255 gives FF, 1 gives 01 and 0 gives 00.
     * A value above 255 would give three digits.
     */
    public String toHex(int value) {
        return String.format("%02X", value);
    }

    /**
     * Hands the interstitial, and whether it loaded, on to the main screen's items.
     */
    public void handleInterstitial(c.b.b.b.a.l ad, boolean loaded) {
        // These are static fields, so they only reach tiles if this runs before
        // MainActivity.onCreate copies them; an existing main screen keeps its old values.
        MainActivity.interstitialAd = ad;
        MainActivity.showAds = loaded;
    }

    /**
     * Moves on a second later unless an app-open ad is showing; its dismissal moves on then. A
     * later call replaces the earlier post, and none posts once the splash is finishing.
     */
    public void finishLoading() {
        readyToContinue = true;
        // readyToContinue is set even on the early return, so the splash records that loading
        // ended while an app-open ad is still up, the state the splash test checks at 2500 ms.
        if (isFinishing() || (appOpenAdShowing && !appOpenAdDismissed)) {
            return;
        }
        handler.removeCallbacks(pendingRunnable);
        handler.postDelayed(pendingRunnable, 1000);
    }
}
