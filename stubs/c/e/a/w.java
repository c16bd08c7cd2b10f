// Stand-in for the image loader's request (obfuscated name); b_2 is its builder: a(int, int) resizes to
// c by d, e asks for centre-inside scaling and f for scaling down only.
package c.e.a;

public class w {

    public static class b_2 {

        public int c;
        public int d;
        public boolean e;
        public boolean f;

        public void a(int targetWidth, int targetHeight) {
            c = targetWidth;
            d = targetHeight;
        }
    }
}
