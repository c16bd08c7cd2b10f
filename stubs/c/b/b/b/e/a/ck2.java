// Stand-in for the ads SDK's native loader factory (obfuscated name): b(Context, boolean) makes the loader.
package c.b.b.b.e.a;

import android.content.Context;

public class ck2 {

    public final String adUnitId;

    public ck2(vj2 clientFactory, Context context, String adUnitId, ta adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public vk2 b(Context context, boolean flag) {
        return new vk2(adUnitId);
    }
}
