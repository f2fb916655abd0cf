/*
 * Routes IPay.pay to the OPPOSDK singleton with the price ID unchanged.
 */
package com.ym.sdk.oppo;

import com.ym.sdk.base.IPay;

/**
 * OPPO 联运 SDK 的支付插件
 */
public class OPPOSDKPay implements IPay {
    @Override
    public void pay(String priceID) {
        OPPOSDK.getInstance().pay(priceID);
    }
}
