// Stand-in for the Google Mobile Ads SDK (not served here): a banner view that never gets an ad;
// each load reports NO_FILL to its listener, so it stays empty and there is nothing to pause.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdListener adListener;
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdSize(AdSize size) {
        adSize = size;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null || adSize == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        if (adListener != null) {
            LoadAdError.noFill(adListener::onAdFailedToLoad);
        }
    }

    public void pause() {
        // no ad is ever shown, so no ad is running
    }

    public void resume() {
        // no ad is ever shown, so no ad is running
    }

    public void destroy() {
        adListener = null;
        removeAllViews();
    }
}
