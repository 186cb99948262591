/*
 * Stand-in for the vivo ad SDK's native ad response (an ad service, not rebuilt): a plain class whose
 * data a run sets before it fills StandInAdServer with it; its getters return that data.
 */
package com.vivo.ad.nativead;

import android.graphics.Bitmap;
import android.view.View;

import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.ArrayList;
import java.util.List;

public class NativeResponse {
    public int materialMode;
    public int adType;
    public int appStatus;
    public String title;
    public String desc;
    public String iconUrl;
    public List<String> imgUrls = new ArrayList<>();
    public int[] imgDimensions = new int[2];
    public Bitmap adLogo;
    public String adMarkUrl;
    public String adMarkText;
    public String adTag;
    /** Set by the native ad that loaded this response: the listener that a click on the ad answers. */
    public NativeAdListener listener;

    public int getMaterialMode() {
        return materialMode;
    }

    public int getAdType() {
        return adType;
    }

    public int getAPPStatus() {
        return appStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<String> getImgUrl() {
        return imgUrls;
    }

    public int[] getImgDimensions() {
        return imgDimensions;
    }

    public Bitmap getAdLogo() {
        return adLogo;
    }

    public String getAdMarkUrl() {
        return adMarkUrl;
    }

    public String getAdMarkText() {
        return adMarkText;
    }

    public String getAdTag() {
        return adTag;
    }

    /** A click on the container, or on the install button where one is given, answers onClick. */
    public void registerView(VivoNativeAdContainer container, View adMarkView, View installButton) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(NativeResponse.this);
            }
        };
        container.setOnClickListener(click);
        if (installButton != null) {
            installButton.setOnClickListener(click);
        }
    }

    public void registerView(VivoNativeAdContainer container, View adMarkView, View installButton,
                             NativeVideoView videoView) {
        registerView(container, adMarkView, installButton);
    }
}
