/*
 * Lists entries, each cast to AppItem, as rows holding a square drawable looked up by the item's
 * imageName and the item's packageName as text. Tapping the image opens that package's store page,
 * first through a market URI and then, if no activity handles it, through a Play Store web URL.
 * The items list is kept as passed in and read again at tap time.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mrstudios.howtodrawanime.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public final List<Object> items;
    public DisplayMetrics displayMetrics = new DisplayMetrics();
    /**
     * Read once when the adapter is built; half of it is both image sides, e.g. 1080 px gives 540
     * by 540.
     */
    public int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    public ImageListAdapter(Context context, final List<Object> items){
        this.items=items;
        this.context=context;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 0, so onCreateViewHolder always takes its first case.
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        switch (viewType) {

            case 0:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_layout, viewGroup, false);
                return new ImageViewHolder(view);

            default:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_layout, viewGroup, false);
                return new EmptyViewHolder(view);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both casts hold only while every item is an AppItem and every holder an ImageViewHolder;
        // anything else throws ClassCastException.
        final ImageViewHolder imageHolder = (ImageViewHolder) holder;
        final AppItem feedItem = (AppItem) items.get(position);
        String image = feedItem.imageName;

        // getIdentifier returns 0 when no drawable has this name. Picasso's load then throws, and
        // the image view is left as it is.
        int imgId = context.getResources().getIdentifier(image, "drawable", context.getPackageName());

        try {
            Picasso.with(context).load(imgId).resize(screenWidth / 2, screenWidth / 2).into(imageHolder.image);
        } catch (Exception e) {
            // do nothing
        }

        imageHolder.title.setText(feedItem.packageName);
        imageHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Uses the position captured at bind time, so if the list changes before a tap,
                // the package comes from whatever item is then at that index.
                String pname = ((AppItem) items.get(position)).packageName;
                Uri uri = Uri.parse("market://details?id=" + pname);
                Context context = imageHolder.image.getContext();
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen out of the back stack once it is left, and
                // MULTIPLE_TASK with NEW_DOCUMENT opens it in a new task each time.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    context.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // Reached only when no installed app handles the market scheme.
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + pname)));
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public ImageViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.img_android);
            title = view.findViewById(R.id.tv_android);

            // Fixed square size from screenWidth; CENTER draws the already resized bitmap unscaled
            // in the middle.
            image.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 2, screenWidth / 2));
            image.setScaleType(ImageView.ScaleType.CENTER);
        }

    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }
}
