/*
 * Forwards each IUser call to the OPPOSDK singleton with its arguments unchanged; exit goes to
 * dispatchExit, and the other calls go to methods of the same name.
 */
package com.ym.sdk.oppo;

import com.ym.sdk.base.IUser;

/**
 * OPPO 联运 SDK 的用户插件
 */
public class OPPOSDKUser implements IUser {
    @Override
    public void exit() {
        OPPOSDK.getInstance().dispatchExit();
    }
    
    @Override
    public void moreGame() {
        OPPOSDK.getInstance().moreGame();
    }
    
    @Override
    public void jumpLeisureSubject() {
        OPPOSDK.getInstance().jumpLeisureSubject();
    }
    
    @Override
    public void SendEvent(String type, String key, String flag) {
        OPPOSDK.getInstance().SendEvent(type, key, flag);
    }
}
