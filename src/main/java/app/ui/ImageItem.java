/*
 * Holds one grid tile, built by MainActivity.onCreate. Its ad fields are read from MainActivity's
 * static fields at that moment, so every tile shares one interstitial and one flag.
 */
package app.ui;

/**
 * A tile of the main grid. showAds and interstitialAd are what the splash handed on: the
 * interstitial, and whether it loaded.
 */
public class ImageItem {

    public String title;
    public String imageName;
    public boolean showAds;
    public c.b.b.b.a.l interstitialAd;

    public ImageItem(String title, String imageName, boolean showAds, c.b.b.b.a.l interstitialAd) {
        this.title = title;
        this.imageName = imageName;
        this.showAds = showAds;
        this.interstitialAd = interstitialAd;
    }
}
