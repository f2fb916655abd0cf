/*
 * Supplies a fixed registration record whose entry class is AdApplication and whose plugin map
 * holds only an app interface entry.
 */
package com.ym.sdk.register;

import com.ym.sdk.router.IRegisterRouter;

public final class SDKRegisterAdAppSdk implements IRegisterRouter {
    @Override
    public String getName() {
        return "AdAppSdk";
    }

    @Override
    public Integer getLevel() {
        return 50;
    }

    @Override
    public String getSdkClass() {
        return "com.ym.sdk.ymad.AdApplication";
    }

    @Override
    public String getPluginClass() {
        return "{\"com.ym.sdk.base.IApp\":\"com.ym.sdk.ymad.AdAppSdkApp\"}";
    }
}
