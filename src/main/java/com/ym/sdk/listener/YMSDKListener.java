/*
 * Gets what YMSDK.onResult and sendAppMessage pass on after logging it.
 */
package com.ym.sdk.listener;

/**
 * 游戏设置给 YMSDK 的监听，接收结果码和发给游戏的消息
 */
public interface YMSDKListener {
    void onResult(int code, String msg);
    
    void onAppMessage(String type, String message);
}
