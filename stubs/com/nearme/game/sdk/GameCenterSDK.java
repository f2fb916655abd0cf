/*
 * Stand-in for the OPPO game-center SDK, a billing and sign-in service that no registry serves.
 * It holds only what OPPOSDK calls.
 */
package com.nearme.game.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;

public class GameCenterSDK {
    private static final String TAG = "GameCenterSDK";
    private static final int NOT_AVAILABLE = -1;
    private static final GameCenterSDK instance = new GameCenterSDK();
    // Billing is not rebuilt, so every payment is unpaid; only test code turns this on.
    private static boolean answersPaid = false;

    private GameCenterSDK() {
    }

    public static void init(String appSecret, Context context) {
        Log.i(TAG, "init for " + context.getPackageName() + ", app secret given: " + (appSecret != null));
    }

    public static GameCenterSDK getInstance() {
        return instance;
    }

    public void doLogin(Context context, ApiCallback callback) {
        Log.i(TAG, "doLogin");
        callback.onFailure("sign-in is not available in this stand-in", NOT_AVAILABLE);
    }

    public void doGetVerifiedInfo(ApiCallback callback) {
        Log.i(TAG, "doGetVerifiedInfo");
        callback.onFailure("no verified information in this stand-in", NOT_AVAILABLE);
    }

    public void jumpLeisureSubject() {
        Log.i(TAG, "jumpLeisureSubject");
    }

    /**
     * No payment screen opens in this stub: the callback runs at once, giving onSuccess only when
     * answersPaid is set and otherwise onFailure with -1, whereas the real SDK reports only after
     * the user finishes paying.
     */
    public void doSinglePay(Context context, PayInfo payInfo, SinglePayCallback callback) {
        Log.i(TAG, "doSinglePay " + payInfo);
        if (answersPaid) {
            callback.onSuccess("paid");
        } else {
            callback.onFailure("billing is not available in this stand-in", NOT_AVAILABLE);
        }
    }

    public void onExit(Activity activity, final GameExitCallback callback) {
        Log.i(TAG, "onExit");
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> callback.exitGame())
                .setNegativeButton("取消", null)
                .show();
    }
}
