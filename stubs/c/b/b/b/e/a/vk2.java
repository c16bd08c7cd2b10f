// Stand-in for the ads SDK's native ad loader (obfuscated name): P5 and h5 set the listeners, Z5 builds,
// L1 loads that many ads one at a time, s() says it is loading until the last has come.
package c.b.b.b.e.a;

import android.os.RemoteException;

import c.b.b.b.a.e;
import c.b.b.b.a.w.k;

public class vk2 {

    public final String adUnitId;
    public i5 adListener;
    public bj2 errorListener;
    public int asked;
    public int delivered;

    public vk2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void P5(i5 adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public void h5(bj2 errorListener) throws RemoteException {
        this.errorListener = errorListener;
    }

    public vk2 Z5() throws RemoteException {
        return this;
    }

    public boolean s() throws RemoteException {
        return delivered < asked;
    }

    /** Filled when an ad unit id is set, failed with error code 3 (no fill) when it is empty. */
    public void L1(pm2 request, int count) throws RemoteException {
        if (adUnitId.isEmpty()) {
            e.later(() -> errorListener.listener.s(3), e.LOAD_MILLIS);
            return;
        }
        asked = count;
        delivered = 0;
        for (int i = 1; i <= count; i++) {
            e.later(() -> {
                delivered++;
                adListener.listener.m(new k());
            }, e.LOAD_MILLIS + 100 * i);
        }
    }
}
