package main.org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.StandInAdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start under Robolectric, its host: it launches AppActivity, asks for the native ad of
 * -Dstyle and the reward video of -Daction as the game's scripts do, and prints the app's log.
 * -Dfill names the ad positions that StandInAdServer answers, comma-separated; a native position
 * gets one large-image ad. Run: mvn test -Dtest=StartApp -Dfill=... (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        NativeResponse ad = new NativeResponse();
        // Material mode 2 is the large-image card, as NativeAdTest checks.
        ad.materialMode = 2;
        ad.title = "Stand-in ad";
        // The image height is set from its width by this ratio.
        ad.imgDimensions = new int[] {1280, 720};
        // An empty -Dfill splits into one empty id. That id is skipped, so every position answers
        // no ad.
        for (String positionId : System.getProperty("fill", "").split(",")) {
            if (!positionId.isEmpty()) {
                StandInAdServer.fill(positionId, ad);
            }
        }
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity.showNativeAd(System.getProperty("style", "inset"));
        AppActivity.showRewardVideo(System.getProperty("action", "BLOCK_FUHUO"));
        // Runs the posted ad answers and UI tasks before the activity is destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        controller.destroy();
    }
}
