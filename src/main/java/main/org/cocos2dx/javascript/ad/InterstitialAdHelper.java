package main.org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Loads an interstitial ad and shows it as soon as it is ready; NativeAdManager uses it when no
 * native ad comes. When the ad closes or fails to load, the given script is evaluated on the GL
 * thread of the activity, which must be a Cocos2dxActivity.
 */
public class InterstitialAdHelper {

    private UnifiedVivoInterstitialAd interstitialAd;

    /**
     * type 1 is a picture interstitial, any other type a video one.
     */
    public void load(final Activity activity, final String script, final int type) {
        // The tests fill this same position id in StandInAdServer to make the interstitial load.
        AdParams adParams = new AdParams.Builder("YOUR_INTERSTITIAL_POSITION_ID").build();
        // The listener reads interstitialAd, so this relies on onAdReady coming after the
        // assignment. Each load replaces the previous ad.
        interstitialAd = new UnifiedVivoInterstitialAd(activity, adParams, new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
                Log.i("LJJ", "onAdReady");
                // Must use the same type test as the load below, so a picture ad is shown as a
                // picture and a video ad as a video.
                if (type == 1) {
                    interstitialAd.showAd();
                } else {
                    interstitialAd.showVideoAd(activity);
                }
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                Log.i("LJJ", "onAdFailed:" + error.toString());
                // A failed load runs the script just as a close does, so the game goes on either
                // way.
                runScript(activity, script);
            }

            @Override
            public void onAdShow() {
                Log.i("LJJ", "onAdShow");
            }

            @Override
            public void onAdClose() {
                Log.i("LJJ", "onAdClose");
                runScript(activity, script);
            }
        });
        if (type == 1) {
            interstitialAd.loadAd();
        } else {
            interstitialAd.loadVideoAd();
        }
    }

    /**
     * The cast throws ClassCastException when the activity is not a Cocos2dxActivity. The ad calls
     * back on the UI thread, but evalString must run on the GL thread.
     */
    private void runScript(Activity activity, final String script) {
        ((Cocos2dxActivity) activity).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
