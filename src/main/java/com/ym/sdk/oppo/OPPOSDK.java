/*
 * Wraps the OPPO game center SDK as a process-wide singleton that starts it, logs in, takes single
 * payments and handles exit. init must run first: it stores the Activity later used by pay and
 * oppoExit and creates the floating button. Only when the stored preference allows it does init
 * start the SDK, set isInit_OPPOSDK, schedule a delayed login and register resume/pause hooks.
 * That flag and ydk then decide whether exit goes through the SDK or a local dialog, and whether
 * moreGame does anything. payDiscount, changed through SendEvent, scales the amount charged by
 * later pay calls.
 */
package com.ym.sdk.oppo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.ym.sdk.PayParams;
import com.ym.sdk.YMSDK;
import com.ym.sdk.listener.BaseActivityCallback;
import com.ym.sdk.utils.LogUtil;

import java.util.Random;

/**
 * OPPO 联运 SDK 相关的参数配置和功能实现
 */
public class OPPOSDK {
    // 用以上报
    private static final String REPORT_EVENT_TYPE_SGA = "SGA";
    private static final String REPORT_EVENT_TYPE_EXIT = "EXIT";
    private static final String REPORT_EVENT_VALUE_INIT = "opposdk_local_ac";
    private static final String REPORT_EVENT_VALUE_EXIT = "退出按钮";
    // 用以读取是否需要初始化 OPPO 联运 SDK
    private static final String SP_FILE_NAME = "OPPOSDK_SharedPreferences";
    private static final String SP_KEY_NAME = "OPPOSDK_PR";
    // 自定义退出弹窗
    private static final String EXIT_DIALOG_TITLE = "温馨提示";
    private static final String EXIT_DIALOG_MESSAGE = "确认要退出吗？";
    private static final String EXIT_DIALOG_CANCEL = "取消";
    private static final String EXIT_DIALOG_CONFIRM = "确认";
    
    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares the same fields.
     */
    private static final OPPOSDK instance = new OPPOSDK();
    public boolean isXMOPPO = true;
    public String ydk;
    /**
     * Set only in init; pay, oppoExit and the confirm path of customExit read it, so they rely on
     * init having run.
     */
    private Activity actcontext;
    private FloatView floatView;
    /**
     * Only jumpLeisureSubject sets this to true and nothing here clears it; the resume and pause
     * hooks read it on every call.
     */
    private boolean isFloatOn = false;
    private boolean isInit_OPPOSDK = false; // OPPO 联运 SDK 是否已经完成初始化
    /**
     * Counts tenths of the full price: 10 charges the full amount, 8 charges 80% before pay rounds
     * down to whole yuan.
     */
    private int payDiscount = 10; // 支付折扣，10 为原价
    private static final int LOGIN_DELAY = 5000; // 登录延时（毫秒）
    
    private OPPOSDK() {
    
    }
    
    public static OPPOSDK getInstance() {
        return instance;
    }
    
    /**
     * 初始化
     *
     * @param actContext 上下文
     */
    public void init(Activity actContext) {
        this.actcontext = actContext;
        // ydk is copied from YMSDK once here; login and dispatchExit compare this copy with "99".
        this.ydk = YMSDK.ydk;
        
        // The floating button is created before the preference check, so jumpLeisureSubject can
        // show it even when the SDK is not initialized.
        floatView = new FloatView(actContext);
        
        // 获取 AppSecret，初始化 OPPO 联运 SDK
        String appSecret = YMSDK.getInstance().getMetaData().getString("oas");
        LogUtil.i("oppo", "AppSecret is set: " + (appSecret != null));
        // When the preference says no, the SDK start, login and lifecycle hooks are all skipped
        // and isInit_OPPOSDK stays false, which later routes exit to customExit.
        if (!isDoInit(actContext)) {
            return; // 配置为不初始化
        }
        
        LogUtil.i("oppo", "初始化 OPPO 联运 SDK");
        reportInitSuccess();
        
        GameCenterSDK.init(appSecret, actContext);
        // OPPO 联运 SDK 初始化完成，标识进行置位
        isInit_OPPOSDK = true;
        login(actContext);
        
        // OPPO 联运 SDK 初始化完成后，进行所需 Activity 生命周期处理
        setActivityListener();
    }
    
    /**
     * 检查是否需要初始化 OPPO 联运 SDK，未配置或配置为 true 时返回 true，否则返回 false
     *
     * @param context 上下文
     * @return 是否初始化
     */
    private boolean isDoInit(Context context) {
        boolean isDoInit = false;
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_FILE_NAME, Activity.MODE_PRIVATE); // PRIVATE单一进程
        String spValue = sharedPreferences.getString(SP_KEY_NAME, null);
        // A missing key counts as yes; otherwise Boolean.parseBoolean gives true only for "true"
        // in any letter case, so "false", "0" or "yes" all turn initialization off.
        if (spValue == null || Boolean.parseBoolean(spValue)) {
            isDoInit = true;
        }
        
        LogUtil.i("oppo", "is init oppo sdk: " + isDoInit);
        return isDoInit;
    }
    
    /**
     * OPPO 联运 SDK 初始化成功的上报
     */
    private static void reportInitSuccess() {
        YMSDK.getInstance().reportEvent("AS", REPORT_EVENT_TYPE_SGA, REPORT_EVENT_VALUE_INIT, Build.MODEL + "_" + Build.VERSION.RELEASE);
    }
    
    /**
     * 退出游戏上报
     */
    private static void reportExitGame() {
        YMSDK.getInstance().reportEvent("AS", REPORT_EVENT_TYPE_EXIT, REPORT_EVENT_VALUE_EXIT, Build.MODEL + "_" + Build.VERSION.RELEASE);
    }
    
    /**
     * OPPO 联运 SDK 进行登陆操作，登陆后，可获取实名认证信息
     *
     * @param activity 上下文
     */
    private void login(final Activity activity) {
        // ydk 为 "99" 时不进行登录
        if (!"99".equals(ydk)) {
            // The login runs on the main thread LOGIN_DELAY (5000 ms) after init; when ydk is "99"
            // no login happens and doGetVerifiedInfo is never reached.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    GameCenterSDK.getInstance().doLogin(activity, new ApiCallback() {
                        @Override
                        public void onSuccess(String resultMsg) {
                            LogUtil.i("oppo", "OPPO 联运 SDK 登录成功");
                            // 登录成功后获取实名认证信息
                            doGetVerifiedInfo();
                        }
                        
                        @Override
                        public void onFailure(String resultMsg, int resultCode) {
                            LogUtil.i("oppo", "OPPO 联运 SDK 登录失败，errCode = " + resultCode + ", msg = " + resultMsg);
                        }
                    }); // 登录接口
                }
            }, LOGIN_DELAY);
        }
    }
    
    /**
     * 记录 OPPO 联运 SDK 的 Activity 生命周期
     */
    private void setActivityListener() {
        try {
            // 前后台切换时显示或隐藏浮标
            YMSDK.getInstance().setActivityCallback(new BaseActivityCallback() {
                @Override
                public void onResume() {
                    if (isFloatOn) {
                        floatView.show();
                    }
                }
                
                @Override
                public void onPause() {
                    if (isFloatOn) {
                        floatView.hide();
                    }
                }
            });
        } catch (Exception e) {
            // A failure while registering is passed to YMSDK as result code 2 with the exception
            // message instead of escaping from init.
            YMSDK.getInstance().onResult(2, e.getMessage());
            e.printStackTrace();
        }
    }
    
    /**
     * 显示浮标，点击浮标跳转至 OPPO 联运 SDK 专属运营页
     */
    public void jumpLeisureSubject() {
        // Set before show so the resume and pause hooks keep the button in step with the activity
        // from now on.
        isFloatOn = true;
        floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameCenterSDK.getInstance().jumpLeisureSubject(); // 启动专属运营页
            }
        });
        floatView.show();
    }
    
    
    /**
     * 获取实名认证信息
     */
    private void doGetVerifiedInfo() {
        GameCenterSDK.getInstance().doGetVerifiedInfo(new ApiCallback() {
            @Override
            public void onSuccess(String infoResult) {
                try {
                    Integer.parseInt(infoResult);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            
            @Override
            public void onFailure(String resultMsg, int resultCode) {
            }
        });
    }
    
    /**
     * 调用 OPPO 联运 SDK 的支付
     *
     * @param priceID 价格 ID
     */
    public void pay(String priceID) {
        LogUtil.i("oppo", "执行OPPO支付" + priceID);
        LogUtil.i("oppo", "payDiscount=" + payDiscount);
        int amount = 0;
        int priceInFen;//OPPO接口价格
        try {
            // IDs longer than three characters carry a two-character prefix: "0105" gives
            // substring "05", parsed to 5 and back to "5", so leading zeros are dropped and this
            // key is used for both the price and the product-name lookups.
            if (priceID.length() > 3) {    // 带前缀的价格 ID：去掉前两位，并按折扣计算价格
                priceID = Integer.parseInt(priceID.substring(2)) + "";
                LogUtil.i("oppo", "index=" + priceID);
                // getLCCode is read as a price in fen; a non-numeric code throws
                // NumberFormatException, which is caught below and leaves amount at 0.
                priceInFen = Integer.parseInt(PayParams.getInstance().getLCCode(priceID));
                float temp = (float) priceInFen / 100;
                LogUtil.i("oppo", "temp=" + temp);
                // Under one yuan the fen value is kept (50 stays 50); from one yuan up the
                // fractional yuan is cut off, so 650 fen becomes 6.5, then 6, then 600.
                if (temp < 1) {
                    amount = (int) (temp * 100);
                } else {
                    amount = (int) temp * 100;
                }
                LogUtil.i("oppo", "amount=" + amount);
                // 按折扣计算，并向下取整到元
                amount = payDiscount * amount / 10 / 100 * 100;
                LogUtil.i("oppo", "payDiscount-amount=" + amount);
            } else {
                // Short IDs are looked up as given and no discount is applied.
                priceInFen = Integer.parseInt(PayParams.getInstance().getLCCode(priceID));
                float temp = (float) priceInFen / 100;
                if (temp < 1) {
                    amount = (int) (temp * 100);
                } else {
                    amount = (int) temp * 100;
                }
                LogUtil.i("oppo", "amount=" + amount);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        
        
        // The order ID is the current time in milliseconds plus a random 0–999, added as numbers
        // and only then turned into a string.
        PayInfo payInfo = new PayInfo(System.currentTimeMillis() + new Random().nextInt(1000) + "", "自定义字段", amount);
        // 商品描述传空字符
        payInfo.setProductDesc("");
        // 商品名称
        String goodName = PayParams.getInstance().getProductName(priceID);
        payInfo.setUseCachedChannel(true);
        payInfo.setProductName(goodName);
        payInfo.setCallbackUrl("http://gamecenter.wanyol.com:8080/gamecenter/callback_test_url");
        
        LogUtil.i("oppo", "apple prices: " + amount + " goodname: " + goodName);
        // Results arrive in this callback and are forwarded to YMSDK as code 6 for success or 7
        // for failure.
        GameCenterSDK.getInstance().doSinglePay(actcontext, payInfo, new SinglePayCallback() {
            /**
             * 单机支付的回调信息
             * @param resultMsg 支付成功信息
             */
            @Override
            public void onSuccess(String resultMsg) {
                LogUtil.i("oppo", "支付成功");
                YMSDK.getInstance().onResult(6, "下发道具成功");
            }
            
            /**
             * 单机支付的回调信息
             * @param resultCode 返回的错误码
             * @param resultMsg 支付失败信息
             */
            @Override
            public void onFailure(String resultMsg, int resultCode) {
                LogUtil.i("oppo", "支付失败，resultMsg = " + resultMsg + ", resultCode = " + resultCode);
                // Code 1004 is reported as the player cancelling and any other code as a failed
                // delivery, both under result 7.
                if (1004 != resultCode) {
                    YMSDK.getInstance().onResult(7, "下发道具失败");
                } else {
                    YMSDK.getInstance().onResult(7, "取消获得道具");
                }
            }
            
            /**
             * 运营商支付的回调信息
             * @param payInfo 支付信息
             * @param isHasSdk 是否有运营商 SDK
             */
            @Override
            public void onCallCarrierPay(PayInfo payInfo, boolean isHasSdk) {
                LogUtil.i("oppo", "运营商支付");
            }
        });
    }
    
    /**
     * 退出游戏
     */
    public void dispatchExit() {
        // The SDK exit screen is used only when the SDK was initialized and ydk is not "99";
        // otherwise the local confirmation dialog is shown.
        if (!isInit_OPPOSDK || "99".equals(ydk)) {
            customExit();
        } else {
            oppoExit();
        }
    }
    
    /**
     * 发送事件，使用 SendEvent("control", "Discount", flag) 方法，设置充值折扣
     *
     * @param type 事件类型
     * @param key 事件键
     * @param flag 事件值
     */
    public void SendEvent(String type, String key, String flag) {
        LogUtil.i("oppo", "执行oppo的SendEvent");
        switch (type) {
            case "control":
                switch (key) {
                    case "Discount":
                        // Integer.parseInt throws on a non-numeric flag, leaving the old discount;
                        // other types and keys are ignored.
                        payDiscount = Integer.parseInt(flag);
                        break;
                }
        }
    }
    
    /**
     * 已初始化时，启动 OPPO 联运 SDK 专属运营页
     */
    public void moreGame() {
        // Does nothing unless init got as far as starting the SDK.
        if (isInit_OPPOSDK) {
            GameCenterSDK.getInstance().jumpLeisureSubject(); // 启动专属运营页
        }
    }
    
    /**
     * 调用 OPPO 联运 SDK 的退出功能
     */
    private void oppoExit() {
        GameCenterSDK.getInstance().onExit(actcontext, new GameExitCallback() {
            /**
             * 进行确认退出后，回调退出处理
             */
            @Override
            public void exitGame() {
                LogUtil.i("oppo", "oppo 联运 sdk 退出游戏");
                
                reportExitGame(); // 上报点
                
                // Sends the user to the home screen, finishes the stored activity and then ends
                // the process with status 0.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                actcontext.startActivity(intent);
                actcontext.finish();
                System.exit(0);
            }
        });
    }
    
    /**
     * 自定义的退出弹窗
     */
    private void customExit() {
        // 创建弹窗
        AlertDialog.Builder builder = new AlertDialog.Builder(YMSDK.getInstance().getContext());
        builder.setTitle(EXIT_DIALOG_TITLE);
        builder.setMessage(EXIT_DIALOG_MESSAGE);
        builder.setPositiveButton(EXIT_DIALOG_CONFIRM, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                LogUtil.i("oppo", "自定义退出游戏");
                
                reportExitGame(); // 上报点
                
                // With isXMOPPO, true unless a caller changes it, the process is not ended: YMSDK
                // gets the NBSDK initSp event and exitGame message and the home screen is brought
                // up; otherwise YMSDK's activity is finished and the process exits.
                if (isXMOPPO) {
                    YMSDK.getInstance().SendEvent("NBSDK", "", "initSp");
                    YMSDK.getInstance().sendAppMessage("NBSDK", "exitGame");
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    actcontext.startActivity(intent);
                } else {
                    YMSDK.getInstance().getContext().finish();
                    System.exit(0);//退出程序
                }
            }
        });
        builder.setNegativeButton(EXIT_DIALOG_CANCEL, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }
    
}
