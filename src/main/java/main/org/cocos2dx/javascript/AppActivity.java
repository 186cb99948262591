package main.org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

import main.org.cocos2dx.javascript.ad.FloatIconAd;
import main.org.cocos2dx.javascript.ad.NativeAdManager;
import main.org.cocos2dx.javascript.ad.RewardVideoActivity;
import main.org.cocos2dx.javascript.common.ScriptStrings;

/**
 * The game's activity. It shows the floating icon ad while it lives; the static methods are the
 * entry points that the game's scripts call through the engine, and each runs on the UI thread.
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * Set by the latest onCreate; the static entry points dereference it, so they throw if called
     * before any activity is created.
     */
    private static AppActivity activity = null;
    /**
     * Static, so every activity shares one manager, and hideNativeAd reaches the ad that an
     * earlier showNativeAd added.
     */
    private static final NativeAdManager nativeAdManager = new NativeAdManager();
    private FloatIconAd floatIconAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        floatIconAd = new FloatIconAd();
        floatIconAd.init(this, this);
    }

    @Override
    protected void onDestroy() {
        // Leaves the floating icon detached from the content view; AppStartTest checks that it has
        // no parent after destroy.
        floatIconAd.destroy();
        super.onDestroy();
    }

    /** style is "inset" for the bottom banner or "dialog" for a card on a dimmed background. */
    public static void showNativeAd(final String style) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeAdManager.show(activity, activity, style);
            }
        });
    }

    public static void hideNativeAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeAdManager.hide();
            }
        });
    }

    /** action is one of the action names that RewardVideoActivity.grantReward knows, or a script. */
    public static void showRewardVideo(final String action) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Set before the reward flow starts. RewardVideoTest shows that a known action
                // name is cleared after its reward, while any other value stays pending.
                ScriptStrings.pendingAction = action;
                new RewardVideoActivity().init(activity, activity, activity);
            }
        });
    }
}
