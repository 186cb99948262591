/*
 * Stand-in for the vivo ad SDK's floating icon ad (an ad service, not rebuilt). It loads from
 * StandInAdServer and shows a plain icon view on the activity.
 */
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.StandInAdServer;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoFloaticonAd {
    private static final int ICON_SIZE = 120;

    private final AdParams adParams;
    private final UnifiedVivoFloaticonListener listener;
    private View iconView;

    public UnifiedVivoFloaticonAd(Activity activity, AdParams adParams, UnifiedVivoFloaticonListener listener) {
        this.adParams = adParams;
        this.listener = listener;
    }

    public void loadAd() {
        // Calls the listener before loadAd returns, unlike the real SDK, which answers only after
        // a network request.
        VivoAdError error = StandInAdServer.loadError(adParams.getPositionId());
        if (error == null) {
            listener.onAdReady();
        } else {
            listener.onAdFailed(error);
        }
    }

    /** Puts the icon on the activity, x and y pixels from the top-left corner of its content. */
    public void showAd(Activity activity, int x, int y) {
        iconView = new View(activity);
        iconView.setBackgroundColor(Color.rgb(0xFF, 0x8F, 0x00));
        iconView.setX(x);
        iconView.setY(y);
        activity.addContentView(iconView, new FrameLayout.LayoutParams(ICON_SIZE, ICON_SIZE));
        listener.onAdShow();
    }

    public void destroy() {
        if (iconView != null && iconView.getParent() != null) {
            ((ViewGroup) iconView.getParent()).removeView(iconView);
        }
        iconView = null;
    }
}
