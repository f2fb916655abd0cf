/*
 * Supplies a fixed registration record at level 50 whose plugin map covers the user and stats
 * interfaces.
 */
package com.ym.sdk.register;

import com.ym.sdk.router.IRegisterRouter;

public final class SDKRegisterSmallProgramSDK implements IRegisterRouter {
	@Override
	public String getName() {
		return "SmallProgramSDK";
	}

	@Override
	public Integer getLevel() {
		return 50;
	}

	@Override
	public String getSdkClass() {
		return "com.xm.smallprogram.SmallProgramSDK";
	}

	@Override
	public String getPluginClass() {
		return
				"{\"com.ym.sdk.base.IUser\":\"com.xm.smallprogram.SmallProgramSDKUser\",\"com.ym.sdk.base.IStats\":\"com.xm.smallprogram.SmallProgramSDKStats\"}";
	}
}
