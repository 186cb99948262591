/*
 * Stand-in for Cocos2d-x's Cocos2dxActivity (a game engine, not rebuilt): a plain Activity with no GL
 * view. There is no GL thread, so runOnGLThread runs its task on the main looper in its place.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
