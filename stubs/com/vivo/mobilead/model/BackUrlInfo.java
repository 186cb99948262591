/*
 * Stand-in for the vivo ad SDK's BackUrlInfo (an ad service, not rebuilt): where an ad's landing page
 * leads back to. The stand-in opens no landing page, so it keeps nothing.
 */
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String buttonName) {
    }
}
