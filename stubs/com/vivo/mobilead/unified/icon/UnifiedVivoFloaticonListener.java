/* Stand-in for the vivo ad SDK's floating icon listener (an ad service, not rebuilt). */
package com.vivo.mobilead.unified.icon;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoFloaticonListener {
    void onAdReady();

    void onAdFailed(VivoAdError vivoAdError);

    void onAdShow();
}
