package com.ym.sdk.listener;

/**
 * Activity 生命周期回调，由各 SDK 按需重写
 */
public class BaseActivityCallback {
    public void onResume() {
    
    }
    
    public void onPause() {
    
    }
}
