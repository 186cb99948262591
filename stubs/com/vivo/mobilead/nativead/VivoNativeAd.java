/*
 * Stand-in for the vivo ad SDK's native ad (an ad service, not rebuilt): it loads from StandInAdServer
 * and, as a request over the network would, answers later on the main looper.
 */
package com.vivo.mobilead.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.StandInAdServer;

import java.util.List;

public class VivoNativeAd {
    private final NativeAdParams params;
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(this::answer);
    }

    private void answer() {
        String positionId = params.getPositionId();
        List<NativeResponse> responses = StandInAdServer.answer(positionId);
        if (responses == null) {
            listener.onNoAD(new AdError(StandInAdServer.NO_AD, StandInAdServer.noAdMessage(positionId)));
            return;
        }
        for (NativeResponse response : responses) {
            response.listener = listener;
        }
        listener.onADLoaded(responses);
    }
}
