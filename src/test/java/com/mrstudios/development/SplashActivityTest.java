/*
 * Drives SplashActivity on the paused main looper's fake clock, so the timings are exact. The
 * app-open ad and the interstitial both answer 1000 ms after launch, and the app-open ad, shown at
 * once, is dismissed 3000 ms later, at 4000 ms. Each test launches through the manifest's launch
 * intent. Tests that empty the static interstitial id to make its load fail rely on restore to put
 * it back.
 */
package com.mrstudios.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import app.ui.AppOpenLoadCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Read when the class is initialised, before any test changes the static field, so restore
     * always has the configured id.
     */
    static final String INTERSTITIAL_ID = SplashActivity.interstitialAdUnitId;

    static SplashActivity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return (SplashActivity) AppStart.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * Moves the fake clock only, with no real sleep, so background threads get no time to deliver;
     * AppStart.run is the real-time variant.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * getNextStartedActivity consumes the intent, so a second call that returns null proves
     * exactly one activity was started.
     */
    static String started(SplashActivity splash) {
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @After
    public void restore() {
        SplashActivity.interstitialAdUnitId = INTERSTITIAL_ID;
    }

    @Test
    public void backgroundCyclesRoundTheColourWheel() throws Exception {
        SplashActivity splash = launch();
        List<Integer> wheel = Arrays.asList(Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED);
        // The mask drops each channel's lowest bit, so for example FE and FF compare equal.
        wheel.replaceAll(colour -> colour & 0xFFFEFEFE);
        List<Integer> seen = new ArrayList<>();
        // 1600 one-millisecond steps must see a whole turn of the wheel, so one full cycle takes
        // less than 1.6 s.
        for (int ms = 0; ms < 1600; ms++) {
            // Channels are compared without their lowest bit: back at red, blue's hex still says 01.
            int colour = ((ColorDrawable) splash.backgroundView.getBackground()).getColor() & 0xFFFEFEFE;
            // Only wheel colours are recorded, and only when they differ from the last entry,
            // giving the order of visits without repeats; the return to red closes the list.
            if (wheel.contains(colour) && (seen.isEmpty() || seen.get(seen.size() - 1) != colour)) {
                seen.add(colour);
            }
            idle(1);
        }
        assertEquals(wheel, seen);
    }

    @Test
    public void loadingTextRisesThenStaysAtFiftyOnceTheInterstitialLoads() throws Exception {
        SplashActivity splash = launch();
        // At 500 ms nothing has answered yet, so the percentage lies strictly between 0 and 50.
        idle(500);
        // Dropping every non-digit turns "Loading 23%" into 23.
        int early = Integer.parseInt(splash.progressText.getText().toString().replaceAll("\\D", ""));
        assertTrue(early > 0 && early < 50);
        // By 1500 ms the interstitial has answered at 1000 ms, so adLoaded is set and the text
        // reads 50%, and two seconds on it has not moved.
        idle(1000);
        assertTrue(splash.adLoaded);
        assertEquals("Loading 50%", splash.progressText.getText().toString());
        idle(2000);
        assertEquals("Loading 50%", splash.progressText.getText().toString());
    }

    @Test
    public void timerMapsTimeLeftToPercentAndTextNeverPassesFifty() throws Exception {
        SplashActivity.interstitialAdUnitId = "";
        SplashActivity splash = launch();
        // onTick is called directly: 6000 ms left of the 10000 ms timer must read 20%, which fits
        // (10000 - 6000) / 10000 × 50.
        splash.loadingTimer.onTick(6000);
        assertEquals("Loading 20%", splash.progressText.getText().toString());
        // 11000 ms is past the timer's end, and the 250 ms checks that follow show the text
        // holding at 50% for two more seconds.
        idle(11000);
        for (int i = 0; i < 8; i++) {
            idle(250);
            assertEquals("Loading 50%", splash.progressText.getText().toString());
        }
    }

    @Test
    public void movesOnToMainOnceWhetherTheInterstitialLoadsOrFails() throws Exception {
        for (String id : new String[] {INTERSTITIAL_ID, ""}) {
            SplashActivity.interstitialAdUnitId = id;
            SplashActivity splash = launch();
            // 12000 ms is past both the ten-second timer and the app-open ad's dismissal at 4000
            // ms.
            idle(12000);
            assertEquals(MainActivity.class.getName(), started(splash));
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertTrue(splash.isFinishing());
            // showAds follows whether the interstitial loaded: true for the configured id, false
            // for the empty one.
            assertEquals(!id.isEmpty(), MainActivity.showAds);
        }
    }

    @Test
    public void appOpenAdHoldsTheSplashUntilDismissedAndAFailedShowClearsIt() throws Exception {
        SplashActivity splash = launch();
        // At 2500 ms the app-open ad shown at 1000 ms is still up and loading has finished, yet
        // nothing has started.
        idle(2500);
        assertTrue(splash.readyToContinue);
        assertTrue(splash.appOpenAdShowing);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // By 4500 ms the ad was dismissed at 4000 ms and MainActivity has started.
        idle(2000);
        assertTrue(splash.appOpenAdDismissed);
        assertEquals(MainActivity.class.getName(), started(splash));

        // A fresh ad goes to a new callback twice. The first call shows it; on the second, showing
        // fails because an ad shows only once, and that failure clears appOpenAdShowing.
        c.b.b.b.a.u.a_2 appOpenAd = new c.b.b.b.a.u.a_2();
        AppOpenLoadCallback callback = new AppOpenLoadCallback(splash);
        callback.b(appOpenAd);
        assertTrue(splash.appOpenAdShowing);
        callback.b(appOpenAd);
        assertFalse(splash.appOpenAdShowing);
    }
}
