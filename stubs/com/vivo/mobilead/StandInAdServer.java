/*
 * Stand-in only: not part of the vivo ad SDK. It holds what the vivo ad server would answer, so that
 * the ad SDK stand-in in stubs/ can run without one. A position id that nothing filled answers "no ad".
 */
package com.vivo.mobilead;

import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StandInAdServer {
    /** The code of the error that a position with no ad answers. */
    public static final int NO_AD = 204;

    private static final Map<String, List<NativeResponse>> ads = new HashMap<>();

    private StandInAdServer() {
    }

    /** Makes positionId answer with an ad; native requests get the given responses, in order. */
    public static synchronized void fill(String positionId, NativeResponse... responses) {
        ads.put(positionId, Arrays.asList(responses));
    }

    /** Takes every ad away: each position answers "no ad" again. */
    public static synchronized void clear() {
        ads.clear();
    }

    /** The responses that positionId answers with, or null when it has no ad. */
    public static synchronized List<NativeResponse> answer(String positionId) {
        List<NativeResponse> responses = ads.get(positionId);
        return responses == null ? null : new ArrayList<>(responses);
    }

    /** The error that loading positionId answers, or null when it has an ad. */
    public static VivoAdError loadError(String positionId) {
        return answer(positionId) == null ? new VivoAdError(NO_AD, noAdMessage(positionId)) : null;
    }

    public static String noAdMessage(String positionId) {
        return "no ad for position " + positionId;
    }
}
