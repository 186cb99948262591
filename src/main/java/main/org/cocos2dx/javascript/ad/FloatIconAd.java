/*
 * Loads a floating icon ad and shows it at a fixed position once the ad SDK reports it ready. init
 * stores the activity and context and starts loading through loadIcon, and iconListener's
 * onAdReady then calls showIcon, so nothing is shown until loading succeeds. Each listener
 * callback logs and passes a status text to onStatus, which does nothing here and can be
 * overridden by a subclass. destroy releases the ad object.
 */
package main.org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloaticonAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloaticonListener;

public class FloatIconAd {
    private UnifiedVivoFloaticonAd floatIcon;
    public Activity activity =null;
    public Context context = null;
    /**
     * Hook for status texts from each listener callback. The base body is empty, so statuses are
     * dropped unless a subclass overrides it.
     */
    protected void onStatus(String text){}

    public void init(Activity activity, Context context)
    {
        this.activity = activity;
        this.context = context;
        // Loading starts at once, so activity must be stored first because loadIcon passes it to
        // the ad constructor.
        loadIcon();
    }

    private void loadIcon(){
        AdParams adParams = new AdParams.Builder(
                "YOUR_POSITION_ID_A")
                .build();

        // iconListener is an instance field initializer, so it is already set when init runs,
        // although it is declared below.
        floatIcon = new UnifiedVivoFloaticonAd(activity, adParams, iconListener);
        floatIcon.loadAd();
    }

    /**
     展示浮标，传入相对界面左上角的x、y位置。
     */
    private void showIcon(){
        if (floatIcon != null) {
            int x = 100;
            // Coordinates are offsets from the top-left of the screen.
            int y = 400;
            floatIcon.showAd(activity, x, y);
        }
    }

    private UnifiedVivoFloaticonListener iconListener = new UnifiedVivoFloaticonListener(){
        public void onAdShow(){
            Log.i("LJJ","onAdShow");
            onStatus("广告曝光");
        }

        public void onAdFailed(VivoAdError vivoAdError){
            Log.i("LJJ","onAdFailed:"+vivoAdError.toString());
            onStatus("广告加载失败:"+vivoAdError.toString());
        }

        public void  onAdReady(){
            Log.i("LJJ","onAdReady");
            onStatus("广告加载成功");
            showIcon();
        }

        public void onAdClick(){
            Log.i("LJJ","onAdClick");
            onStatus("广告被点击");
        }

        public void onAdClose(){
            Log.i("LJJ","onAdClose");
            onStatus("广告被关闭");

        }
    };

    /**
     释放浮标资源
     */
    public void destroy(){
        // Does nothing if init was never called, since floatIcon is then still null.
        if (floatIcon != null) {
            floatIcon.destroy();
        }
    }
}
