package com.ym.sdk;

import android.app.Activity;

import com.nearme.game.sdk.GameCenterSDK;
import com.ym.sdk.oppo.OPPOSDK;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Robolectric keeps static state from test to test: this puts the singletons back as a new process
 * has them, and reads the log.
 */
public final class FreshState {
    private FreshState() {
    }

    public static void reset() throws ReflectiveOperationException {
        YMSDK.ydk = null;
        set(YMSDK.getInstance(), "activityCallback", null);
        set(OPPOSDK.getInstance(), "isInit_OPPOSDK", false);
        set(OPPOSDK.getInstance(), "isFloatOn", false);
        set(OPPOSDK.getInstance(), "payDiscount", 10);
        set(GameCenterSDK.class, "answersPaid", false);
    }

    /** The billing stand-in answers unpaid; only tests make it answer paid. */
    public static void answerPaid() throws ReflectiveOperationException {
        set(GameCenterSDK.class, "answersPaid", true);
    }

    /** What the game's own settings say to keep the OPPO SDK off. */
    public static void turnOppoOff() {
        RuntimeEnvironment.getApplication().getSharedPreferences("OPPOSDK_SharedPreferences", Activity.MODE_PRIVATE)
                .edit().putString("OPPOSDK_PR", "false").commit();
    }

    public static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static void set(Object owner, String name, Object value) throws ReflectiveOperationException {
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner instanceof Class ? null : owner, value);
    }
}
