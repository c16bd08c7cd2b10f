/*
 * Forwards the two overridden callbacks to SplashActivity: A sets adLoaded and calls
 * handleInterstitial with true, u calls it with false, and both then call finishLoading.
 */
package app.ui;

import com.mrstudios.development.SplashActivity;

public class InterstitialCallback extends c.b.b.b.a.c_2 {

    public final SplashActivity activity;

    public InterstitialCallback(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void A() {
        activity.adLoaded = true;
        activity.handleInterstitial(activity.interstitialAd, true);

        activity.finishLoading();
    }

    @Override
    public void u(c.b.b.b.a.m adError) {

        activity.handleInterstitial(activity.interstitialAd, false);

        activity.finishLoading();
    }

}
