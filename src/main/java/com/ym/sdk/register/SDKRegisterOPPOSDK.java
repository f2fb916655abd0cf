/*
 * Supplies a fixed registration record: the name "OPPOSDK", level 1, the entry class name, and a
 * JSON map of plugin classes.
 */
package com.ym.sdk.register;

import com.ym.sdk.router.IRegisterRouter;

public final class SDKRegisterOPPOSDK implements IRegisterRouter {
    @Override
    public String getName() {
        return "OPPOSDK";
    }

    @Override
    public Integer getLevel() {
        return 1;
    }

    @Override
    public String getSdkClass() {
        return "com.ym.sdk.oppo.OPPOSDK";
    }

    @Override
    public String getPluginClass() {
        // JSON object keyed by interface name, where each value names the class that implements
        // that interface.
        return "{\"com.ym.sdk.base.IPay\":\"com.ym.sdk.oppo.OPPOSDKPay\",\"com.ym.sdk.base.IUser\":\"com.ym.sdk.oppo.OPPOSDKUser\"}";
    }
}
