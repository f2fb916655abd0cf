/*
 * Supplies a fixed registration record at level 50, naming the AdSDK entry class and mapping only
 * the user interface to its implementation.
 */
package com.ym.sdk.register;

import com.ym.sdk.router.IRegisterRouter;

public final class SDKRegisterAdSDK implements IRegisterRouter {
    @Override
    public String getName() {
        return "AdSDK";
    }

    @Override
    public Integer getLevel() {
        return 50;
    }

    @Override
    public String getSdkClass() {
        return "com.ym.sdk.ymad.AdSDK";
    }

    @Override
    public String getPluginClass() {
        return "{\"com.ym.sdk.base.IUser\":\"com.ym.sdk.ymad.AdSDKUser\"}";
    }
}
