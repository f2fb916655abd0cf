/*
 * Holds the one channel layer that the game calls. init finds registration records through
 * ServiceLoader and sorts them by level. It then starts each record's SDK by reflection and fills
 * the plugins map from that record's JSON, so a later record overwrites an earlier record's entry
 * for the same interface. Calls such as pay, exit and moreGame look up the IPay or IUser plugin by
 * interface name and forward to it, while results and messages go back through the listener that
 * the game set. getContext and getMetaData depend on init having stored the Activity.
 */
package com.ym.sdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.ym.sdk.base.IPay;
import com.ym.sdk.base.IUser;
import com.ym.sdk.listener.BaseActivityCallback;
import com.ym.sdk.listener.YMSDKListener;
import com.ym.sdk.router.IRegisterRouter;
import com.ym.sdk.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * 游戏调用的渠道层入口：读取注册记录，加载各 SDK 及其插件，并把游戏的调用交给插件
 */
public class YMSDK {
    private static final String TAG = "YMSDK";
    /**
     * Built eagerly, so getInstance needs no locking and every caller shares one instance and its
     * plugin map.
     */
    private static final YMSDK instance = new YMSDK();
    public static String ydk;
    private Activity context;
    private BaseActivityCallback activityCallback;
    private YMSDKListener listener;
    private final Map<String, Object> plugins = new HashMap<>(); // 接口名到插件实例
    
    private YMSDK() {
    
    }
    
    public static YMSDK getInstance() {
        return instance;
    }
    
    /**
     * 按 level 从低到高加载注册记录，level 高的插件替换同一接口上 level 低的插件
     *
     * @param activity 游戏的 Activity
     */
    public void init(Activity activity) {
        this.context = activity;
        List<IRegisterRouter> records = new ArrayList<>();
        // Every implementation declared as a service is found; passing this class's loader makes
        // the lookup see the same classes as YMSDK.
        for (IRegisterRouter record : ServiceLoader.load(IRegisterRouter.class, YMSDK.class.getClassLoader())) {
            records.add(record);
        }
        // List.sort is stable, so records of equal level keep the order ServiceLoader gave them;
        // with levels 1, 50, 50 and Integer.MAX_VALUE, the level-1 record loads first and the
        // MAX_VALUE record loads last, so its plugins win.
        records.sort(Comparator.comparing(IRegisterRouter::getLevel));
        for (IRegisterRouter record : records) {
            try {
                // The SDK class needs a static no-argument getInstance and an init(Activity); the
                // instance is initialised with the game's Activity before any of its plugins are
                // built.
                Class<?> sdkClass = Class.forName(record.getSdkClass());
                Object sdk = sdkClass.getMethod("getInstance").invoke(null);
                sdkClass.getMethod("init", Activity.class).invoke(sdk, activity);
                // Keys are interface names and values are class names; each class is built through
                // its public no-argument constructor and replaces any plugin that a lower-level
                // record stored under that interface.
                JSONObject pluginClasses = new JSONObject(record.getPluginClass());
                for (Iterator<String> names = pluginClasses.keys(); names.hasNext(); ) {
                    String name = names.next();
                    plugins.put(name, Class.forName(pluginClasses.getString(name)).getConstructor().newInstance());
                }
                LogUtil.i(TAG, "loaded " + record.getName());
            } catch (ClassNotFoundException e) {
                // This catch has to come before the broader one, because ClassNotFoundException is
                // a ReflectiveOperationException and Java rejects the reverse order; the record is
                // only skipped, and any entries it stored before the failure stay in the map.
                LogUtil.i(TAG, "skipped " + record.getName() + ", not in this build: " + e.getMessage());
            } catch (ReflectiveOperationException | JSONException e) {
                // Any other reflection or JSON failure, such as a missing getInstance, an
                // exception inside init, or malformed plugin JSON, stops init.
                throw new IllegalStateException("cannot load " + record.getName(), e);
            }
        }
    }
    
    public Activity getContext() {
        return context;
    }
    
    public Bundle getMetaData() {
        try {
            // Gives the application-level meta-data declared in the manifest, or null when there
            // is none.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
    
    public void setListener(YMSDKListener listener) {
        this.listener = listener;
    }
    
    /**
     * Only one callback is held, so a later call replaces the earlier one.
     */
    public void setActivityCallback(BaseActivityCallback activityCallback) {
        this.activityCallback = activityCallback;
    }
    
    /**
     * Does nothing until some SDK has set a callback.
     */
    public void onResume() {
        if (activityCallback != null) {
            activityCallback.onResume();
        }
    }
    
    public void onPause() {
        if (activityCallback != null) {
            activityCallback.onPause();
        }
    }
    
    /**
     * 事件上报：本构建没有统计模块，只写日志
     */
    public void reportEvent(String type, String event, String value, String device) {
        LogUtil.i(TAG, "reportEvent " + type + " " + event + " " + value + " " + device);
    }
    
    /**
     * Every result is logged, but it reaches the game only once setListener has been called;
     * results sent earlier are logged and then dropped.
     */
    public void onResult(int code, String msg) {
        LogUtil.i(TAG, "onResult " + code + " " + msg);
        if (listener != null) {
            listener.onResult(code, msg);
        }
    }
    
    /**
     * Like onResult: always logged, and delivered only when a listener is set.
     */
    public void sendAppMessage(String type, String message) {
        LogUtil.i(TAG, "sendAppMessage " + type + " " + message);
        if (listener != null) {
            listener.onAppMessage(type, message);
        }
    }
    
    /**
     * Needs an IPay plugin from init; the one used comes from the highest-level loaded record that
     * maps IPay.
     */
    public void pay(String priceID) {
        ((IPay) plugins.get(IPay.class.getName())).pay(priceID);
    }
    
    public void exit() {
        user().exit();
    }
    
    public void moreGame() {
        user().moreGame();
    }
    
    public void jumpLeisureSubject() {
        user().jumpLeisureSubject();
    }
    
    public void SendEvent(String type, String key, String flag) {
        user().SendEvent(type, key, flag);
    }
    
    private IUser user() {
        // The highest-level loaded record that maps IUser decides which plugin exit, moreGame,
        // jumpLeisureSubject and SendEvent reach.
        return (IUser) plugins.get(IUser.class.getName());
    }
}
