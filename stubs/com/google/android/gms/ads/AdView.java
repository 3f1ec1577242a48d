// Stand-in for the ads SDK (not served here): the banner view. A loaded banner shows as a grey bar.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        this.adSize = size;
    }

    public void setAdUnitId(String id) {
        this.adUnitId = id;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (adSize.width * density), (int) (adSize.height * density));
    }

    /**
     * Does not check the ad unit id; the SDK throws if the size or the id is unset.
     */
    public void loadAd(AdRequest request) {
        request.answer(getContext(), () -> {
            if (adListener != null) {
                setBackgroundColor(0xFFBDBDBD);
                adListener.onAdLoaded();
            }
        }, error -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    /**
     * Only drops the listener; the SDK's destroy also releases the ad.
     */
    public void destroy() {
        adListener = null;
    }
}
