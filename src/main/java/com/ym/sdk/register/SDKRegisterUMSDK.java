/*
 * Supplies a fixed registration record at level 50 that maps the user, stats and app interfaces to
 * their implementing classes.
 */
package com.ym.sdk.register;

import com.ym.sdk.router.IRegisterRouter;

public final class SDKRegisterUMSDK implements IRegisterRouter {
	@Override
	public String getName() {
		return "UMSDK";
	}

	@Override
	public Integer getLevel() {
		return 50;
	}

	@Override
	public String getSdkClass() {
		return "com.ym.sdk.umsdk.UMSDK";
	}

	@Override
	public String getPluginClass() {
		return
				"{\"com.ym.sdk.base.IUser\":\"com.ym.sdk.umsdk.UMSDKUser\",\"com.ym.sdk.base.IStats\":\"com.ym.sdk.umsdk.UMSDKStats\",\"com.ym.sdk.base.IApp\":\"com.ym.sdk.umsdk.UMSDKApp\"}";
	}
}
