/*
 * Plays a rewarded video ad through the imported unified reward SDK and, when the video finishes,
 * tells the Cocos2d-x game which reward to apply by evaluating a JavaScript string on the engine's
 * GL thread. The constructor only builds the two listeners. init stores the host activity, context
 * and game activity and then starts loading, so init must run before any callback fires. A
 * successful load shows the ad at once, video completion calls grantReward, and grantReward maps
 * the shared ScriptStrings.pendingAction key to one of the ScriptStrings scripts, with toasts
 * reporting each step.
 */
package main.org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import main.org.cocos2dx.javascript.common.ScriptStrings;

public class RewardVideoActivity extends Activity {
    /**
     * Copy of the pending action taken at every reward. The default branch of grantReward
     * evaluates it, so an unrecognised action name runs as JavaScript as it stands. Being static,
     * it is shared by every instance.
     */
    public static String lastScript = "";
    /**
     * Host activity set by init. It is used to show the ad and for every toast, so it must be
     * non-null before loadAd or any callback.
     */
    public Activity activity = null;
    public Context context = null;
    /**
     * Target of runOnGLThread, so script evaluation is posted to the engine's GL thread rather
     * than run on the SDK callback thread.
     */
    public Cocos2dxActivity gameActivity = null;

    /**
     * A new object is created by every loadAd call, and onAdReady shows whichever instance was
     * created last.
     */
    private UnifiedVivoRewardVideoAd rewardVideoAd;

    private UnifiedVivoRewardVideoAdListener adListener;
    // 激励视频播放监听
    private MediaListener mediaListener;

    private static final String logTag = "g";

    /**
     * No ad is requested here. The anonymous listeners read this instance's fields when they fire,
     * so they see the values init assigns later.
     */
    public RewardVideoActivity() {
        // 激励广告监听
        adListener = new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                Log.i(logTag, "onAdReady");
                showToast("广告加载成功");
                // The ad is shown as soon as it is ready, with no separate show step, so each init
                // leads to one load-and-show attempt.
                rewardVideoAd.showAd(activity);
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                Log.i(logTag, "onAdFailed:"+error.toString());
                showToast("广告加载失败:"+error.getCode()+"  "+error.getMsg());
                // On load failure the current pendingAction string is itself evaluated on the GL
                // thread, and unlike the reward branches in grantReward it is not cleared.
                gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(ScriptStrings.pendingAction);
                    }
                });

            }

            @Override
            public void onAdClick() {
                Log.i(logTag, "onAdClick");
                showToast("广告被点击");
            }

            @Override
            public void onAdShow() {
                Log.i(logTag, "onAdShow");
                showToast("广告展示成功");
            }

            @Override
            public void onAdClose() {
                // Closing grants nothing by itself. The reward depends only on onVideoCompletion
                // having fired.
                Log.i(logTag, "onAdClose");
                showToast("广告被关闭");

            }
        };

        // 视频播放监听
        mediaListener = new MediaListener() {
            @Override
            public void onVideoStart() {
                Log.i(logTag, "onVideoStart");
                Toast.makeText(activity, "播放完视频即可获得奖励", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onVideoPause() {
                Log.i(logTag, "onVideoPause....");
            }

            @Override
            public void onVideoPlay() {
                Log.i(logTag, "onVideoPlay....");
            }

            @Override
            public void onVideoError(VivoAdError error) {
                // A playback error only logs and shows a toast. pendingAction stays as it was and
                // no script runs.
                Log.i(logTag, "onVideoError:"+error.toString());
                showToast("视频播放错误");
            }

            @Override
            public void onVideoCompletion() {
                Log.i(logTag, "onVideoCompletion");
                showToast("视频播放完成");
                // Completion is the only path to a reward, so a video that is left before it ends
                // grants nothing.
                grantReward();
            }
        };
    }

    /**
     * Call once after construction. The listeners need the references stored here, and loadAd
     * comes last so those fields are set before any SDK callback.
     */
    public void init(Activity activity, Context context, Cocos2dxActivity gameActivity) {
        this.activity = activity;
        this.context = context;
        this.gameActivity = gameActivity;
        loadAd();
    }

    protected void loadAd() {
        // Builds the request for one ad position with back-url info attached. The adListener
        // passed on the next line receives the load result.
        AdParams adParams = new AdParams.Builder("YOUR_REWARD_VIDEO_POSITION_ID").setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst")).build();
        rewardVideoAd = new UnifiedVivoRewardVideoAd(activity, adParams, adListener);
        // The media listener is attached before loadAd so playback events from the automatic show
        // in onAdReady reach it.
        rewardVideoAd.setMediaListener(mediaListener);
        rewardVideoAd.loadAd();
    }

    protected void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Dispatches the reward by the key in ScriptStrings.pendingAction. For a known key, for
     * example "STAR_HS", the key is cleared and starHsRewardScript is posted, so the same reward
     * is not matched again unless a new key is set. Any other value is kept in lastScript and
     * evaluated as JavaScript.
     */
    protected void grantReward() {
        Log.d(logTag, ScriptStrings.pendingAction);
        lastScript = ScriptStrings.pendingAction;
        showToast("视频播放完成，奖励发放成功");

        // A switch on a String compares with equals, so keys must match exactly, case included,
        // and a null pendingAction would throw NullPointerException here.
        switch (ScriptStrings.pendingAction){
            case "BLOCK_FUHUO":
                // The key is cleared on the calling thread before posting, so it is already gone
                // when the script runs on the GL thread.
                ScriptStrings.pendingAction = "";
                gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(ScriptStrings.blockReviveScript);
                    }
                });
                break;
            case "LBX_FUHUO":
                ScriptStrings.pendingAction = "";
                gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(ScriptStrings.lbxReviveScript);
                    }
                });
                break;
            case "RUSSIA_FUHUO":
                ScriptStrings.pendingAction = "";
                gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(ScriptStrings.russiaReviveScript);
                    }
                });
                break;
            case "STAR_FUHUO":
                ScriptStrings.pendingAction = "";
                gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(ScriptStrings.starReviveScript);
                    }
                });
                break;
            case "BLOCK_SAOBA":
                ScriptStrings.pendingAction = "";
                gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(ScriptStrings.blockPropScript);
                    }
                });
                break;
            case "BLOCK_ZHADAN":
                ScriptStrings.pendingAction = "";
                gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(ScriptStrings.blockBombScript);
                    }
                });
                break;
            case "LBX_ZHADAN":
                ScriptStrings.pendingAction = "";
                gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(ScriptStrings.lbxBombScript);
                    }
                });
                break;
            case "LBX_HYH":
                ScriptStrings.pendingAction = "";
                gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(ScriptStrings.lbxUpdateTileScript);
                    }
                });
                break;
            case "BLOCK_HYH":
                ScriptStrings.pendingAction = "";
                gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(ScriptStrings.blockUpdateTileScript);
                    }
                });
                break;
            case "LBX_MOFA":
                ScriptStrings.pendingAction = "";
                gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(ScriptStrings.lbxPropScript);
                    }
                });
                break;
            case "STAR_MOFA":
                ScriptStrings.pendingAction = "";
                gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(ScriptStrings.starMofaRewardScript);
                    }
                });
                break;
            case "STAR_HYH":
                ScriptStrings.pendingAction = "";
                gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(ScriptStrings.starHyhRewardScript);
                    }
                });
                break;
            case "STAR_HS":
                ScriptStrings.pendingAction = "";
                gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(ScriptStrings.starHsRewardScript);
                    }
                });
                break;
            case "STAR_PRO":
                ScriptStrings.pendingAction = "";
                gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(ScriptStrings.starRandProScript);
                    }
                });
                break;
            default:
                // 未知的动作名本身即为要执行的 js 脚本
                gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // lastScript is read when the Runnable runs, not when it is posted, so
                        // another grantReward before then changes what runs. pendingAction is not
                        // cleared in this branch.
                        Cocos2dxJavascriptJavaBridge.evalString(lastScript);
                    }
                });
                break;
        }
    }
}
