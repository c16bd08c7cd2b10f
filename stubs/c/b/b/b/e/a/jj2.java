// Stand-in for the ads SDK's request parcel maker (obfuscated name): the request goes on as it is.
package c.b.b.b.e.a;

import android.content.Context;

public class jj2 {

    public static pm2 a(Context context, pm2 request) {
        return request;
    }
}
