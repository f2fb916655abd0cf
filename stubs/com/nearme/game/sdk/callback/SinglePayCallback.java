/*
 * Stand-in for the OPPO game-center SDK, a billing and sign-in service that no registry serves.
 * It holds only what OPPOSDK calls.
 */
package com.nearme.game.sdk.callback;

import com.nearme.game.sdk.common.model.biz.PayInfo;

public interface SinglePayCallback extends ApiCallback {
    void onCallCarrierPay(PayInfo payInfo, boolean isHasSdk);
}
