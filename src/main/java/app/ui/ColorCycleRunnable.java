/*
 * Cycles the splash background around the hue wheel, moving one colour channel by one per run and
 * reposting itself on the activity's handler. The six branches are the six legs: green rises, red
 * falls, blue rises, green falls, red rises, blue falls, each picked by which channels sit at 0 or
 * 255. Each step stores toHex of the value before changing it, so the hex strings trail the int
 * fields by one.
 */
package app.ui;

import android.graphics.Color;

import com.mrstudios.development.SplashActivity;

public class ColorCycleRunnable implements Runnable {

    public final SplashActivity activity;

    public ColorCycleRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (activity.redValue == 255 & activity.blueValue == 0 & activity.greenValue < 256) {
            activity.greenHex = activity.toHex(activity.greenValue);
            activity.greenValue++;

            // Ending a leg, the channel is clamped to 255 and red set to 254 rather than 255, so
            // only the next branch's test matches: green 256 becomes 255, red 254.
            if (activity.greenValue > 255) {
                activity.greenValue = 255;
                activity.redValue = 254;
            }
        } else if (activity.greenValue == 255 & activity.blueValue == 0 & activity.redValue > -1) {
            activity.redHex = activity.toHex(activity.redValue);
            activity.redValue--;

            if (activity.redValue < 0) {
                activity.redValue = 0;
                activity.blueValue = 1;
            }
        } else if (activity.redValue == 0 & activity.greenValue == 255 & activity.blueValue < 256) {
            activity.blueHex = activity.toHex(activity.blueValue);
            activity.blueValue++;

            if (activity.blueValue > 255) {
                activity.blueValue = 255;
                activity.greenValue = 254;
            }
        } else if (activity.redValue == 0 & activity.blueValue == 255 & activity.greenValue > -1) {
            activity.greenHex = activity.toHex(activity.greenValue);
            activity.greenValue--;

            if (activity.greenValue < 0) {
                activity.greenValue = 0;
                activity.redValue = 1;
            }
        } else if (activity.greenValue == 0 & activity.blueValue == 255 & activity.redValue < 256) {
            activity.redHex = activity.toHex(activity.redValue);
            activity.redValue++;

            if (activity.redValue > 255) {
                activity.redValue = 255;
                activity.blueValue = 254;
            }
        } else if (activity.redValue == 255 & activity.greenValue == 0 & activity.blueValue > -1) {
            activity.blueHex = activity.toHex(activity.blueValue);
            activity.blueValue--;

            if (activity.blueValue < 0) {
                activity.blueValue = 0;
                activity.greenValue = 1;
            }
        }

        // Color.parseColor accepts only #RRGGBB or #AARRGGBB, so alphaHex and each channel hex
        // must be two hex digits or this throws IllegalArgumentException.
        activity.backgroundView.setBackgroundColor(
                Color.parseColor("#" + activity.alphaHex
                        + activity.redHex
                        + activity.greenHex
                        + activity.blueHex));
        activity.handler.postDelayed(this, 1);
    }
}
