// Stand-in for the ads SDK (not served here): its entry point, which initializes it.
package r1;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;

public class m_2 {
    private static RequestConfiguration configuration;

    public interface InitializationListener {
        void onInitialized(u1.b_2 status);
    }

    public static void b(RequestConfiguration requestConfiguration) {
        configuration = requestConfiguration;
    }

    public static void a(Context context, InitializationListener listener) {
        listener.onInitialized(new u1.b_2());
    }
}
