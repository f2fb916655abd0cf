/*
 * Supplies a fixed registration record for "Allot": its entry class, and the classes that
 * implement the pay and user interfaces.
 */
package com.ym.sdk.register;

import com.ym.sdk.router.IRegisterRouter;

public final class SDKRegisterAllot implements IRegisterRouter {
	@Override
	public String getName() {
		return "Allot";
	}

	@Override
	public Integer getLevel() {
		// The largest value an Integer can hold, so no other registration can report a higher
		// level.
		return Integer.MAX_VALUE;
	}

	@Override
	public String getSdkClass() {
		return "com.ym.sdk.allot.AllotSDK";
	}

	@Override
	public String getPluginClass() {
		return
				"{\"com.ym.sdk.base.IPay\":\"com.ym.sdk.allot.AllotPay\",\"com.ym.sdk.base.IUser\":\"com.ym.sdk.allot.AllotUser\"}";
	}
}
