/*
 * Asks for reward videos through AppActivity.showRewardVideo and checks which script reaches the
 * engine, read back from the evalString log. It also checks what is left in
 * ScriptStrings.pendingAction and RewardVideoActivity.lastScript, and which toasts appear. Before
 * starts an activity for each test, because the static entry points post to the activity that
 * AppActivity stored.
 */
package main.org.cocos2dx.javascript.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.vivo.mobilead.StandInAdServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import main.org.cocos2dx.javascript.AppActivity;
import main.org.cocos2dx.javascript.common.ScriptStrings;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {

    private static final String REWARD = "YOUR_REWARD_VIDEO_POSITION_ID";

    @Before
    public void startApp() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @After
    public void clearAds() {
        StandInAdServer.clear();
        // pendingAction stays set after a raw or failed reward, so it must be reset here.
        ScriptStrings.pendingAction = "";
    }

    /** Asks for the reward video of action as the game's scripts do; returns the last script evaluated. */
    private static String reward(String action) {
        AppActivity.showRewardVideo(action);
        // The request is posted to the UI thread and the ad answers later on the main looper, so
        // idling runs the whole flow before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> scripts = ShadowLog.getLogsForTag("evalString");
        // Only the last evaluated script is returned; the log also keeps those from earlier calls
        // in the same test.
        return scripts.get(scripts.size() - 1).msg;
    }

    @Test
    public void eachActionNameEvaluatesItsOwnScriptAndClearsIt() {
        StandInAdServer.fill(REWARD);
        // Each known action name maps to its own script. After the reward the pending action is
        // reset to empty, and lastScript holds the name, not the script.
        String[][] actions = {
                {"BLOCK_FUHUO", ScriptStrings.blockReviveScript},
                {"LBX_FUHUO", ScriptStrings.lbxReviveScript},
                {"RUSSIA_FUHUO", ScriptStrings.russiaReviveScript},
                {"STAR_FUHUO", ScriptStrings.starReviveScript},
                {"BLOCK_SAOBA", ScriptStrings.blockPropScript},
                {"BLOCK_ZHADAN", ScriptStrings.blockBombScript},
                {"LBX_ZHADAN", ScriptStrings.lbxBombScript},
                {"LBX_HYH", ScriptStrings.lbxUpdateTileScript},
                {"BLOCK_HYH", ScriptStrings.blockUpdateTileScript},
                {"LBX_MOFA", ScriptStrings.lbxPropScript},
                {"STAR_MOFA", ScriptStrings.starMofaRewardScript},
                {"STAR_HYH", ScriptStrings.starHyhRewardScript},
                {"STAR_HS", ScriptStrings.starHsRewardScript},
                {"STAR_PRO", ScriptStrings.starRandProScript},
        };
        for (String[] action : actions) {
            assertEquals(action[0], action[1], reward(action[0]));
            assertEquals(action[0], "", ScriptStrings.pendingAction);
            assertEquals(action[0], RewardVideoActivity.lastScript);
        }
    }

    @Test
    public void anyOtherValueIsEvaluatedAsScriptAndStaysPending() {
        StandInAdServer.fill(REWARD);
        // A value that is not an action name is evaluated as it stands and stays pending after the
        // reward.
        assertEquals("cc.raw()", reward("cc.raw()"));
        assertEquals("cc.raw()", ScriptStrings.pendingAction);
        assertEquals("cc.raw()", RewardVideoActivity.lastScript);
    }

    @Test
    public void failedLoadEvaluatesThePendingActionItself() {
        // With nothing filled the load fails and the pending value itself is evaluated. It stays
        // pending, and one toast shows the failure prefix, the NO_AD code, two spaces and the
        // server's message.
        assertEquals("BLOCK_FUHUO", reward("BLOCK_FUHUO"));
        assertEquals("BLOCK_FUHUO", ScriptStrings.pendingAction);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("广告加载失败:" + StandInAdServer.NO_AD + "  " + StandInAdServer.noAdMessage(REWARD),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFlowShowsItsToastsFromLoadToReward() {
        StandInAdServer.fill(REWARD);
        reward("STAR_PRO");
        // A full flow from load to close shows exactly these six toasts; any extra toast breaks
        // the count below.
        String[] toasts = {"广告加载成功", "广告展示成功", "播放完视频即可获得奖励", "视频播放完成",
                "视频播放完成，奖励发放成功", "广告被关闭"};
        for (String toast : toasts) {
            assertTrue(toast, ShadowToast.showedToast(toast));
        }
        assertEquals(toasts.length, ShadowToast.shownToastCount());
    }
}
