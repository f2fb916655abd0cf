/*
 * Starts YMSDK with this Activity in onCreate, forwards onResume and onPause to it, and hands the
 * back key to its exit.
 */
package com.ym.montgame;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.ym.sdk.YMSDK;

/**
 * 启动 Activity：初始化 YMSDK，并把生命周期和返回键交给它。游戏引擎不在本工程中
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YMSDK.getInstance().init(this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        YMSDK.getInstance().onResume();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        YMSDK.getInstance().onPause();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            YMSDK.getInstance().exit();
            // Returning true consumes the key, so the default back handling, which would finish
            // the Activity, does not run; every other key takes the usual path.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
