/*
 * Passes the object received by the b override, together with the splash activity, to that
 * object's own b method along with an anonymous listener whose callbacks only write SplashActivity
 * state; the a override ignores its argument.
 */
package app.ui;

import com.mrstudios.development.AppOpenAdManager;
import com.mrstudios.development.SplashActivity;

public class AppOpenLoadCallback extends c.b.b.b.a.u.a_2.a_3 {

    public final SplashActivity activity;

    public AppOpenLoadCallback(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(c.b.b.b.a.m loadAdError) {
    }

    @Override
    public void b(c.b.b.b.a.u.a_2 appOpenAd) {
        appOpenAd.b(this.activity, new c.b.b.b.a.k() {
            public void c() {
                activity.appOpenAdShowing = true;
            }

            public void a() {
                activity.appOpenAdDismissed = true;
                // Without readyToContinue only appOpenAdDismissed is recorded. Removing
                // pendingRunnable first keeps that posted runnable from also running once the
                // activity has moved on to nextIntent.
                if (activity.readyToContinue) {
                    activity.handler.removeCallbacks(activity.pendingRunnable);
                    AppOpenAdManager.isShowingAd = false;
                    activity.startActivity(activity.nextIntent);
                    activity.finish();
                }
            }

            public void b(c.b.b.b.a.a_2 adError) {
                activity.appOpenAdShowing = false;
            }
        });
    }

}
