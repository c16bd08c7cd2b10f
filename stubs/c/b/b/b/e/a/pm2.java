// Stand-in for the ads SDK's internal ad request (obfuscated name).
package c.b.b.b.e.a;

public class pm2 {

    public pm2(sm2 builder) {
    }
}
