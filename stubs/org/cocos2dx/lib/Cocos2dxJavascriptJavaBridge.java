/*
 * Stand-in for Cocos2d-x's JavaScript bridge (a game engine, not rebuilt): there is no JavaScript
 * engine behind it, so evalString writes the script to the log under the tag "evalString".
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("evalString", script);
    }
}
