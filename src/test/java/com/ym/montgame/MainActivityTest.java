/*
 * Robolectric tests of the launch path. Starting MainActivity must reach the game-center init, and
 * the back key must reach its exit dialog. Login must come only after a delay, and not at all when
 * the game's settings turn OPPO off. reset runs before each test because the static singletons
 * keep their state from one test to the next.
 */
package com.ym.montgame;

import static com.ym.sdk.FreshState.logs;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.ym.sdk.FreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() throws ReflectiveOperationException {
        FreshState.reset();
    }

    @Test
    public void startInitializesOppoAndTheBackKeyReachesOppoExit() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // init has to be the first GameCenterSDK call logged.
        assertTrue(logs("GameCenterSDK").get(0).startsWith("init"));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(logs("GameCenterSDK").contains("onExit"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void loginFollowsInitAfterTheDelay() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // No login after 4 seconds of main-looper time, but one by 6 seconds, so the delay falls
        // between 4 and 6 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(logs("GameCenterSDK").contains("doLogin"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(logs("GameCenterSDK").contains("doLogin"));
    }

    @Test
    public void noLoginWhenOppoIsOff() {
        // The setting is stored before the Activity is built, so it is already in place when the
        // game starts.
        FreshState.turnOppoOff();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Six seconds is past the delay found in the previous test, so login was not called within
        // that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(logs("GameCenterSDK").contains("doLogin"));
    }
}
