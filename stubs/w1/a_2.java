// Stand-in for the ads SDK (not served here): an interstitial. Showing it reports shown, then
// dismissed, as when the user closes it; it can be shown once.
package w1;

import android.app.Activity;
import android.content.Context;

public class a_2 {
    private r1.j_2 callback;
    private boolean shown;

    public static void a(Context context, String adUnitId, r1.e_2 request, b_2 loadCallback) {
        request.answer(context, () -> loadCallback.b(new a_2()), loadCallback::a);
    }

    public void b(r1.j_2 fullScreenCallback) {
        this.callback = fullScreenCallback;
    }

    public void d(Activity activity) {
        if (shown) {
            callback.c(new r1.a_2(1, "The ad has already been shown."));
            return;
        }
        shown = true;
        callback.e();
        callback.b();
    }
}
