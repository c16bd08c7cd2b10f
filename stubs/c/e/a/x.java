// Stand-in for the image loader's request creator (obfuscated name) for a drawable; the callers pass no
// uri. a(ImageView, callback) hands the request on to Picasso, which loads, resizes and sets the image.
package c.e.a;

import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

public class x {

    public final t picasso;
    public final int resourceId;
    public final w.b_2 b = new w.b_2();

    public x(t picasso, Uri uri, int resourceId) {
        this.picasso = picasso;
        this.resourceId = resourceId;
    }

    public void a(ImageView target, Callback callback) {
        RequestCreator request = picasso.picasso.load(resourceId);
        request.resize(b.c, b.d);
        if (b.e) {
            request.centerInside();
        }
        if (b.f) {
            request.onlyScaleDown();
        }
        request.into(target, callback);
    }
}
