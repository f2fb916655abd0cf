/*
 * Supplies a fixed registration record at level 50, naming the OppoPushSdk entry class.
 */
package com.ym.sdk.register;

import com.ym.sdk.router.IRegisterRouter;

public final class SDKRegisterOppoPushSdk implements IRegisterRouter {
	@Override
	public String getName() {
		return "OppoPushSdk";
	}

	@Override
	public Integer getLevel() {
		return 50;
	}

	@Override
	public String getSdkClass() {
		return "com.ym.sdk.oppopush.OppoPushSdk";
	}

	@Override
	public String getPluginClass() {
		// The plugin map has a single entry, which covers only the user interface.
		return
				"{\"com.ym.sdk.base.IUser\":\"com.ym.sdk.oppopush.OppoPushSdkUser\"}";
	}
}
