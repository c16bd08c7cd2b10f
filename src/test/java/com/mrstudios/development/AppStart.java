/*
 * Drives a whole launch on Robolectric's main looper with real time passing. It resolves the
 * manifest's launch intent and builds that activity, runs it for half a second and captures it. It
 * then polls until the splash starts another activity and builds that one from the started intent.
 * open, run and show are reused by the other test classes, so changes here affect them too.
 */
package com.mrstudios.development;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as Android would: the manifest's launcher, then the activity that it starts.
 * Prints each screen's visible texts and draws it to target/NAME.png. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = open(launch);
        run(500);
        show(splash, "splash");
        Intent next;
        // getNextStartedActivity removes the intent it returns, so each start is seen once. The
        // loop polls in 100 ms steps and ends only when the splash starts something.
        while ((next = shadowOf(splash).getNextStartedActivity()) == null) {
            run(100);
        }
        Activity main = open(next);
        // Three seconds of real time lets the native ads, the banner and the images arrive before
        // the capture.
        run(3000);
        show(main, "main");
    }

    static Activity open(Intent intent) throws Exception {
        // Only explicit intents work here: an intent without a component makes getComponent return
        // null, and this line throws.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the returned activity is
        // attached to a window and can be measured and drawn.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper for that long in real time, so that the image loader's thread delivers. */
    static void run(long millis) throws InterruptedException {
        // Works in 50 ms steps and rounds up: 500 gives ten steps, while 120 gives three (t = 0,
        // 50, 100), so 150 ms in all.
        for (long t = 0; t < millis; t += 50) {
            // The looper is idled before the sleep, so anything posted by another thread during
            // the sleep waits for the next step, or is left undone after the last.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        print(root);
        // Re-measures at the window's current size with EXACTLY specs so that the capture matches
        // the screen. A zero-size decor view would make createBitmap throw.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels reach the bitmap only because the class uses GraphicsMode NATIVE.
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the run has to start where a target
        // directory exists, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void print(View view) {
        // Buttons and EditTexts are TextViews too, so their shown, non-empty labels are printed as
        // well.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Depth-first in child order, one line per text.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
