// Stand-in for the image loader's facade (obfuscated name): e(Context) gives the one instance, handing on to Picasso.
package c.e.a;

import android.content.Context;

import com.squareup.picasso.Picasso;

public class t {

    public static t instance;
    public final Picasso picasso;

    public t(Picasso picasso) {
        this.picasso = picasso;
    }

    public static t e(Context context) {
        if (instance == null) {
            instance = new t(Picasso.with(context));
        }
        return instance;
    }
}
