/*
 * Lists image entries mixed with c.b.b.b.a.w.k entries; the latter get view type 1 and the
 * native_ads layout, and all others are treated as ImageItem with row_layout. A k entry is handed
 * to its row's TemplateView when the holder is attached to the window, not when it is bound.
 * Tapping an image opens ImageViewer with the drawable id and position, and itemsSinceAd against
 * adInterval decides when the item's interstitial is run first.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.mrstudios.development.ImageViewer;
import com.mrstudios.howtodrawanime.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MixedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Counts taps on showAds items since the last interstitial attempt; starting at 1 with a
     * threshold of 5 makes every fifth such tap take the interstitial branch.
     */
    public int itemsSinceAd = 1;
    public int adInterval = 5;
    /**
     * Static, so shared by all adapters; each tap overwrites it with the tapped item's
     * interstitialAd.
     */
    public static c.b.b.b.a.l interstitialAd;
    public int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public Context context;
    public View nativeAdLayout;
    public final List<Object> items;

    public MixedListAdapter(Context context, final List<Object> items){
        this.items=items;
        this.context=context;
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof c.b.b.b.a.w.k) {
            return 1;
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        switch (viewType) {
            case 1:
                nativeAdLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.native_ads, viewGroup, false);
                return new NativeAdViewHolder(nativeAdLayout);

            default:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_layout, viewGroup, false);
                return new ImageViewHolder(view);

        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (items.get(position) instanceof c.b.b.b.a.w.k) {
            c.b.b.b.a.w.k nativeAd = (c.b.b.b.a.w.k) items.get(position);
            // Looks the template up in the holder's own row.
            TemplateView template = holder.itemView.findViewById(R.id.my_template);
            try {
                template.setNativeAd(nativeAd);
            } catch (Exception e) {
                // A failure in setNativeAd is printed and swallowed, leaving the template as it
                // was.
                System.out.println("CONTEXT = " + template);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Type 1 rows bind nothing here; their content is set in onViewAttachedToWindow.
        if (getItemViewType(position) == 0) {
            final ImageViewHolder imageHolder = (ImageViewHolder) holder;
            final ImageItem feedItem = (ImageItem) items.get(position);
            String image = feedItem.imageName;

            int imgId = context.getResources().getIdentifier(image, "drawable", context.getPackageName());

            try {
                // onlyScaleDown with centerInside shrinks images to fit within the half-width
                // square, e.g. 540 by 540 on a 1080 px screen, but never enlarges them.
                Picasso.with(context).load(imgId).resize(screenWidth / 2, screenWidth / 2).onlyScaleDown().centerInside()
                        .into(imageHolder.image);
            } catch (Exception e) {
                // do nothing
            }

            imageHolder.title.setText(feedItem.title);
            imageHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    interstitialAd = ((ImageItem) items.get(position)).interstitialAd;
                    String image = ((ImageItem) items.get(position)).imageName;

                    // Looked up again at tap time from the item now at position; a name with no
                    // drawable gives 0, passed on as the string 0.
                    int imgId = context.getResources().getIdentifier(image, "drawable", context.getPackageName());

                    Context context=imageHolder.image.getContext();
                    Intent i=new Intent(context, ImageViewer.class);
                    i.putExtra("IMAGE_ID", String.valueOf(imgId));
                    i.putExtra("POSITION", position);
                    i.putExtra("ITEM_PER_ADS", 1);

                    // Taps one to four on showAds items take the second branch and count
                    // itemsSinceAd up to 5; the fifth meets the threshold and comes here. Items
                    // with showAds false neither count nor trigger while the counter stays at or
                    // below adInterval.
                    if (((ImageItem) items.get(position)).showAds &&
                            itemsSinceAd >= adInterval) {

                        ConnectivityManager conMgr = (ConnectivityManager) MixedListAdapter.this.context
                                .getSystemService(Context.CONNECTIVITY_SERVICE);
                        // With no active network the viewer opens at once; otherwise the item's
                        // object gets f() and the shared interstitialAd, the same object, gets a
                        // ViewerAdListener holding the adapter, context and viewer intent.
                        if (conMgr.getActiveNetworkInfo() != null) {
                            System.out.println("HARUSNYA MUNCUL");
                            ((ImageItem) items.get(position)).interstitialAd.f();

                            // assign listeners
                            interstitialAd.c(new ViewerAdListener(MixedListAdapter.this, context, i));
                        } else {
                            context.startActivity(i);
                        }

                        // reset intervals
                        if (itemsSinceAd >= adInterval) {
                            // In this branch the test always holds, so every attempt restarts the
                            // count at 1 with threshold 5.
                            itemsSinceAd = 1;
                            adInterval = 5;
                        } else {
                            itemsSinceAd += 1;
                        }
                    } else if (((ImageItem) items.get(position)).showAds ||
                            itemsSinceAd > adInterval) {
                        context.startActivity(i);
                        itemsSinceAd += 1;
                    } else {
                        context.startActivity(i);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Fixes each image to a half-screen-width square and caches its drawing at low quality.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public ImageViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.img_android);
            title = view.findViewById(R.id.tv_android);

            image.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 2, screenWidth / 2));
            image.setDrawingCacheEnabled(true);
            image.setDrawingCacheQuality(ImageView.DRAWING_CACHE_QUALITY_LOW);
        }

    }

    /**
     * Keeps no view references; the TemplateView is found through itemView each time the row is
     * attached.
     */
    public class NativeAdViewHolder extends RecyclerView.ViewHolder  {
        public NativeAdViewHolder(View view) {
            super(view);
            UnifiedNativeAdView unifiedNativeAdView = view.findViewById(R.id.native_ad_view);
        }
    }


}
