// Stand-in for the ads SDK (not served here): the banner view. A loaded banner shows as a grey bar.
package r1;

import android.content.Context;
import android.view.View;

public class h_2 extends View {
    private f_2 adSize;
    private String adUnitId;
    private b_2 adListener;

    public h_2(Context context) {
        super(context);
    }

    public void setAdSize(f_2 size) {
        this.adSize = size;
    }

    public void setAdUnitId(String id) {
        this.adUnitId = id;
    }

    public void setAdListener(b_2 listener) {
        this.adListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (adSize.width * density), (int) (adSize.height * density));
    }

    public void b(e_2 request) {
        request.answer(getContext(), () -> {
            if (adListener != null) {
                setBackgroundColor(0xFFBDBDBD);
                adListener.i();
            }
        }, error -> {
            if (adListener != null) {
                adListener.g(error);
            }
        });
    }

    public void a() {
        adListener = null;
    }
}
