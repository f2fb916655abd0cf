/*
 * Stand-in for the OPPO game-center SDK, a billing and sign-in service that no registry serves.
 * It holds only what OPPOSDK calls.
 */
package com.nearme.game.sdk.callback;

public interface ApiCallback {
    void onSuccess(String resultMsg);

    void onFailure(String resultMsg, int resultCode);
}
