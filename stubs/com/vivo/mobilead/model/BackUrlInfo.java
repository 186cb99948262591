/* Stand-in for the vivo ad SDK's BackUrlInfo (an ad service, not rebuilt): where an ad's landing page leads back to. */
package com.vivo.mobilead.model;

public class BackUrlInfo {
    private final String backUrl;
    private final String buttonName;

    public BackUrlInfo(String backUrl, String buttonName) {
        this.backUrl = backUrl;
        this.buttonName = buttonName;
    }
}
