/*
 * Raises the splash progress text by one per run every 250 ms up to 50, or sets it straight to 50
 * once adLoaded is true, at which point it stops reposting and clears progressHandler.
 */
package app.ui;

import com.mrstudios.development.SplashActivity;

public class LoadingTextRunnable implements Runnable {

    public final SplashActivity activity;

    public LoadingTextRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (activity.adLoaded) {
            activity.progress = 50;
            activity.progressText.setText("Loading " + activity.progress + "%");
        } else {
            if (activity.progress >= 50) {
                activity.progress = 50;
            } else {
                activity.progress++;
            }

            activity.progressText.setText("Loading " + activity.progress + "%");
        }

        if (activity.adLoaded) {
            activity.progressHandler.removeCallbacks(activity.progressRunnable);
            // After this, running again with adLoaded false would dereference the null
            // progressHandler.
            activity.progressHandler = null;
        } else {
            activity.progressHandler.postDelayed(this, 250);
        }
    }
}
