/*
 * Builds the tutorial grid from the images resource, then lets a NativeAdLoader mix native ads
 * into that same items list and fill the banner container. Much of the state is static: items,
 * nativeAds, adContainer and display are replaced on every onCreate and are read by the loader and
 * by the tests. The splash must set interstitialAd and showAds before this screen is created,
 * because every tile copies them in onCreate. The options menu has a single entry, and choosing it
 * builds the more-apps dialog afresh.
 */
package com.mrstudios.development;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppItem;
import app.ui.ImageItem;
import app.ui.ImageListAdapter;
import app.ui.MixedListAdapter;
import app.ui.NativeAdLoader;

import com.google.android.gms.ads.AdView;
import com.mrstudios.howtodrawanime.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The two-column grid of drawing tutorials, mixed with native ads, above a banner. The options
 * menu shows more apps.
 */
public class MainActivity extends Activity {

    public static String bannerAdUnitId = "ca-app-pub-3940256099942544/9214589741";
    public static String nativeAdUnitId = "ca-app-pub-3940256099942544/2247696110";
    public static ViewGroup adContainer;
    public static Display display;
    public static List<Object> items = new ArrayList<>();
    public static List<c.b.b.b.a.w.k> nativeAds = new ArrayList<>();
    /** The interstitial, and whether it loaded, as the splash handed them on. */
    public static c.b.b.b.a.l interstitialAd;
    public static boolean showAds;

    public MixedListAdapter adapter;
    public NativeAdLoader nativeAdLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        display = getWindowManager().getDefaultDisplay();
        adContainer = findViewById(R.id.ad_container);
        // Fresh lists on each create, so recreating the screen starts from an empty grid instead
        // of appending a second copy of every tile.
        items = new ArrayList<>();
        nativeAds = new ArrayList<>();
        // Each row of the images array is "title;drawable name".
        for (String row : getResources().getStringArray(R.array.images)) {
            String[] parts = row.split(";");
            // A row without ';' leaves parts with one element, and parts[1] throws. For example, a
            // row "Eyes;draw_eyes" gives a tile titled Eyes with image name draw_eyes.
            items.add(new ImageItem(parts[0], parts[1], showAds, interstitialAd));
        }
        adapter = new MixedListAdapter(this, items);
        RecyclerView grid = findViewById(R.id.grid);
        grid.setLayoutManager(new GridLayoutManager(this, 2));
        grid.setAdapter(adapter);

        // The loader receives only the activity and a new AdView, never the adapter, so the grid
        // refresh after a merge has to live in this subclass.
        nativeAdLoader = new NativeAdLoader(this, new AdView(this)) {
            @Override
            public void mergeAds() {
                super.mergeAds();
                // mergeAds changes items behind the adapter's back.
                if (adsLoaded) {
                    adapter.notifyDataSetChanged();
                }
            }
        };
        // Posted so that setupAdView runs after the container has been laid out. The banner width
        // is taken from the container's pixel width, which View.getWidth reports as 0 before
        // layout.
        adContainer.post(nativeAdLoader::setupAdView);
        nativeAdLoader.loadAds(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.more_apps);
        return true;
    }

    /**
     * Shows the more apps list in a dialog. Each row of the apps array is "drawable name;package".
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Rebuilt on every selection, in the order of the apps array. The chosen MenuItem is never
        // checked, so any item opens the dialog.
        List<Object> apps = new ArrayList<>();
        for (String row : getResources().getStringArray(R.array.apps)) {
            String[] parts = row.split(";");
            apps.add(new AppItem(parts[0], parts[1]));
        }
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new ImageListAdapter(this, apps));
        new AlertDialog.Builder(this).setTitle(R.string.more_apps).setView(list).show();
        return true;
    }
}
