/*
 * Checks the main screen as it stands after a real hand-over from the splash: each test starts
 * through startMain, so the grid sees the interstitial and showAds that the splash set. Ad timing
 * comes from e.LOAD_MILLIS (1000 ms) and e.SHOW_MILLIS (3000 ms). It is driven either by idle,
 * which only moves the paused looper's clock, or by AppStart.run, where the image loader's thread
 * needs real time. State on MainActivity and SplashActivity is static and shared between tests,
 * hence the restore after each.
 */
package com.mrstudios.development;

import static com.mrstudios.development.SplashActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.MixedListAdapter;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.mrstudios.howtodrawanime.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app and opens the screen that the splash hands over to. */
    static MainActivity startMain() throws Exception {
        // The splash runs on the fake clock in 100 ms steps until it starts MainActivity. Its
        // app-open ad is shown at 1000 ms and dismissed at 4000 ms, and the splash test sees
        // MainActivity started by 4500 ms.
        SplashActivity splash = SplashActivityTest.launch();
        Intent next;
        while ((next = shadowOf(splash).getNextStartedActivity()) == null) {
            idle(100);
        }
        // By now the splash has handed on its interstitial and flag, which MainActivity's tiles
        // copy in onCreate.
        return (MainActivity) AppStart.open(next);
    }

    static View tile(MainActivity main, int position) {
        RecyclerView grid = main.findViewById(R.id.grid);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, and
        // this line then throws. That is why the native ad test scrolls before reading positions 1
        // and 5.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    static Intent tap(MainActivity main) {
        tile(main, 0).findViewById(R.id.img_android).performClick();
        // Null when the click started nothing, as on the fifth tap, where the viewer only opens
        // after the interstitial closes.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Runs the main looper in real time until the image loader has set the image, at most 5 s. */
    static ImageView loaded(ImageView image) throws InterruptedException {
        // The image is returned whether or not it loaded, so the caller makes the assertion.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            AppStart.run(50);
        }
        return image;
    }

    @After
    public void restore() {
        // Some tests set the static id empty so that the interstitial fails; putting the saved id
        // back keeps that out of the tests that follow.
        SplashActivity.interstitialAdUnitId = SplashActivityTest.INTERSTITIAL_ID;
    }

    @Test
    public void gridShowsTitlesAndLoadedImages() throws Exception {
        MainActivity main = startMain();
        // Position 0 is always a tile, since the merged native ads sit at 1, 5, 7 and so on.
        View tile = tile(main, 0);
        assertEquals("Eyes", ((TextView) tile.findViewById(R.id.tv_android)).getText().toString());
        assertNotNull(loaded(tile.findViewById(R.id.img_android)).getDrawable());
    }

    @Test
    public void tapOpensTheViewerWithThatImage() throws Exception {
        MainActivity main = startMain();
        Intent viewer = tap(main);
        // The extra is the drawable id as a decimal string, and getCreatedFromResId below confirms
        // the viewer set that same resource.
        assertEquals(String.valueOf(R.drawable.draw_eyes), viewer.getStringExtra("IMAGE_ID"));
        ImageViewer shown = (ImageViewer) AppStart.open(viewer);
        ImageView image = shown.findViewById(R.id.image);
        assertEquals(R.drawable.draw_eyes, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void fifthTapShowsTheInterstitialThenTheViewer() throws Exception {
        MainActivity main = startMain();
        // The counter only runs when the splash's interstitial loaded (see the test without one).
        assertTrue(MainActivity.showAds);
        // Taps one to four start the viewer at once.
        for (int i = 0; i < 4; i++) {
            assertNotNull(tap(main));
        }
        // The fifth tap shows the interstitial instead, so nothing starts yet, and itemsSinceAd
        // reads 1 afterwards.
        assertNull(tap(main));
        assertEquals(1, main.adapter.itemsSinceAd);
        // 3000 ms is SHOW_MILLIS: the ad closes, and ViewerAdListener.w starts the viewer and asks
        // for a new interstitial.
        idle(3000);
        assertEquals(ImageViewer.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A further 1000 ms (LOAD_MILLIS) lets that reload answer, so a later fifth tap has an ad
        // to show.
        idle(1000);
        assertTrue(MixedListAdapter.interstitialAd.a());
    }

    @Test
    public void withoutANetworkEveryTapOpensTheViewerAtOnce() throws Exception {
        MainActivity main = startMain();
        // The network is cut only after the splash, so the interstitial did load, yet all five
        // taps still open the viewer directly.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (int i = 0; i < 5; i++) {
            assertNotNull(tap(main));
        }
    }

    @Test
    public void withoutALoadedInterstitialTapsAreNotCounted() throws Exception {
        // An empty id makes the splash's interstitial fail, so showAds is false. All five taps
        // then open the viewer, and itemsSinceAd never moves from 1.
        SplashActivity.interstitialAdUnitId = "";
        MainActivity main = startMain();
        for (int i = 0; i < 5; i++) {
            assertNotNull(tap(main));
        }
        assertEquals(1, main.adapter.itemsSinceAd);
    }

    /**
     * Lists the indexes of native ad objects in the shared items list, for example [1, 5, 7, 9,
     * 11] once every ad is merged.
     */
    static List<Integer> adPositions() {
        List<Integer> adPositions = new ArrayList<>();
        for (int i = 0; i < MainActivity.items.size(); i++) {
            if (MainActivity.items.get(i) instanceof c.b.b.b.a.w.k) {
                adPositions.add(i);
            }
        }
        return adPositions;
    }

    @Test
    public void nativeAdsAreSpreadThroughTheGridAndReloadingTakesThemOut() throws Exception {
        MainActivity main = startMain();
        // Goes past LOAD_MILLIS before the failure is injected by hand.
        idle(1200);
        // One ad fails while the rest load: the merge after 3 s comes after the last ad's merge.
        main.nativeAdLoader.adLoader.b.errorListener.listener.s(3);
        idle(4000);
        // The first ad sits at 1, the next at 5, then one at every second position.
        assertEquals(Arrays.asList(1, 5, 7, 9, 11), adPositions());
        // Scrolled so that the rows of both first ads show.
        ((RecyclerView) main.findViewById(R.id.grid)).scrollBy(0, 100);
        for (int position : new int[] {1, 5}) {
            TemplateView template = tile(main, position).findViewById(R.id.my_template);
            // Each template's first child reads Ad, which shows that a native ad was bound to that
            // row.
            assertEquals("Ad", ((TextView) template.getChildAt(0)).getText().toString());
        }

        // Reloading takes the merged ads out of items at once, before any new ad arrives.
        main.nativeAdLoader.loadAds(false);
        assertEquals(Arrays.asList(), adPositions());

        // With items cut to its first five entries, a merge places only the ads that fit, at 1, 5
        // and 7, which makes eight entries in all.
        MainActivity.items.subList(5, MainActivity.items.size()).clear();
        main.nativeAdLoader.mergeAds();
        assertEquals(Arrays.asList(1, 5, 7), adPositions());
    }

    @Test
    public void bannerGoesIntoTheContainerWithAnAdaptiveSize() throws Exception {
        MainActivity main = startMain();
        // Lets the posted setupAdView run and the banner's 1000 ms load answer.
        idle(1500);
        AdView banner = (AdView) MainActivity.adContainer.getChildAt(0);
        float density = main.getResources().getDisplayMetrics().density;
        // The width in dp is the container's pixels over the density; for example, 720 px at
        // density 2 gives 360.
        assertEquals((int) (MainActivity.adContainer.getWidth() / density), banner.adSize.width);
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());

        // Without a container, the width falls back to the screen's widthPixels. The same AdView
        // is resized, so the old banner reference sees the new size.
        MainActivity.adContainer = null;
        main.nativeAdLoader.setupAdView();
        assertEquals((int) (main.getResources().getDisplayMetrics().widthPixels / density), banner.adSize.width);
    }

    @Test
    public void moreAppsListOpensTheStoreOrElseTheWebPage() throws Exception {
        MainActivity main = startMain();
        // RoboMenu is Robolectric's in-memory Menu, so the activity's own menu code runs without a
        // window.
        Menu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        assertEquals("More apps", menu.getItem(0).getTitle().toString());
        main.onOptionsItemSelected(menu.getItem(0));
        // The dialog's view is the RecyclerView that the activity built in code.
        RecyclerView list = (RecyclerView) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
        // One looper pass lets the list lay out its rows before position 0 is read.
        idle(100);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The row's text is the package half of the first row in the apps array.
        assertEquals("com.example.sketchbook", ((TextView) row.findViewById(R.id.tv_android)).getText().toString());
        ImageView icon = loaded(row.findViewById(R.id.img_android));
        assertNotNull(icon.getDrawable());

        icon.performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.example.sketchbook"), store.getData());
        // The store intent is opened as a new document task and is not kept in history.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT,
                store.getFlags());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.sketchbook"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // nothing resolves, as with the market intent here. The tap then falls back to the web
        // page, which the registered browser resolves.
        shadowOf(main.getApplication()).checkActivities(true);
        icon.performClick();
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());
    }
}
