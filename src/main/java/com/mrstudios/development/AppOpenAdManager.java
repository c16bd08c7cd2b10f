/*
 * Starts the app-open ad request for one splash, whose AppOpenLoadCallback receives the result;
 * isShowingAd is static, and the splash resets it just before it moves on.
 */
package com.mrstudios.development;

import app.ui.AppOpenLoadCallback;

/**
 * Asks for the app-open ad; AppOpenLoadCallback shows it on the splash.
 */
public class AppOpenAdManager {

    public static boolean isShowingAd = false;
    public static String adUnitId = "ca-app-pub-3940256099942544/3419835294";

    public static void fetchAd(SplashActivity activity) {
        c.b.b.b.a.u.a_2.a(activity, adUnitId,
                new c.b.b.b.a.e(new c.b.b.b.a.e.a_2()), new AppOpenLoadCallback(activity));
    }
}
