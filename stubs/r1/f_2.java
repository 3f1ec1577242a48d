// Stand-in for the ads SDK (not served here): a banner's size in dp, as wide as asked, 50 high.
package r1;

import android.content.Context;

public class f_2 {
    final int width;
    final int height = 50;

    private f_2(int width) {
        this.width = width;
    }

    public static f_2 a(Context context, int width) {
        return new f_2(width);
    }
}
