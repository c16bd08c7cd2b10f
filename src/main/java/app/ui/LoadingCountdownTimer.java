/*
 * Drives the splash progress text from a countdown, capped at 50%, and hands off to the activity
 * either on a tick as soon as interstitialAd.a() returns true, or at the end, where a()'s result
 * is passed to handleInterstitial. Both paths call finishLoading and leave the text at 50%.
 */
package app.ui;

import android.os.CountDownTimer;

import com.mrstudios.development.SplashActivity;

public class LoadingCountdownTimer extends CountDownTimer {

    public final SplashActivity activity;

    public LoadingCountdownTimer(SplashActivity activity, long millis, long interval) {
        super(millis, interval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // A 10 s timer maps onto 0 to 50. For example, 6000 ms left gives (10000 - 6000) / 200 = 20.
        activity.progress = (10000-millisUntilFinished) / 200;
        if (activity.progress > 50) {
            activity.progress = 50;
        }
        activity.progressText.setText("Loading " + activity.progress + "%");

        // loadingTimer must be set, and interstitialAd non-null, before ticks can hand off here.
        if (activity.loadingTimer != null && activity.interstitialAd.a()) {
            System.out.println("INTERS SUKSES");
            activity.handleInterstitial(activity.interstitialAd, true);
            activity.finishLoading();
            activity.progress = 50;
            activity.progressText.setText("Loading " + activity.progress + "%");
            // Cancelling loadingTimer stops its later ticks and its onFinish.
            activity.loadingTimer.cancel();
        }
    }

    @Override
    public void onFinish() {
        if (activity.interstitialAd.a()) {
            activity.handleInterstitial(activity.interstitialAd, true);
        } else {
            activity.handleInterstitial(activity.interstitialAd,false);
        }

        activity.finishLoading();
        activity.progress = 50;
        activity.progressText.setText("Loading " + activity.progress + "%");
    }
}
