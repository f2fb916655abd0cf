/*
 * The single payment call that YMSDK.pay forwards, keyed by price ID.
 */
package com.ym.sdk.base;

/**
 * 支付插件
 */
public interface IPay {
    void pay(String priceID);
}
