/*
 * User-side calls that YMSDK forwards to whichever IUser plugin won loading.
 */
package com.ym.sdk.base;

/**
 * 用户插件：退出、更多游戏、专属运营页和事件
 */
public interface IUser {
    void exit();
    
    void moreGame();
    
    void jumpLeisureSubject();
    
    void SendEvent(String type, String key, String flag);
}
