/*
 * Robolectric tests of YMSDK over the OPPO channel as built here. They check which records load,
 * and how pay turns a price ID into an amount and product name and reports the answer. They also
 * cover the exit dialog used when OPPO is off, and the more-games page and floating icon. Each
 * test starts MainActivity so YMSDK.init runs, then checks GameCenterSDK and YMSDK log lines and
 * what the listener set in setUp collected.
 */
package com.ym.sdk;

import static com.ym.sdk.FreshState.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.ym.montgame.MainActivity;
import com.ym.sdk.listener.YMSDKListener;
import com.ym.sdk.oppo.FloatView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YMSDKTest {
    /**
     * JUnit builds a new test instance for each test method, so these lists start empty every
     * time.
     */
    private final List<String> results = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();

    @Before
    public void setUp() throws ReflectiveOperationException {
        FreshState.reset();
        // The YMSDK singleton outlives tests, so its listener is replaced each time and only the
        // current test's lists receive callbacks.
        YMSDK.getInstance().setListener(new YMSDKListener() {
            @Override
            public void onResult(int code, String msg) {
                results.add(code + " " + msg);
            }

            @Override
            public void onAppMessage(String type, String message) {
                messages.add(type + " " + message);
            }
        });
    }

    private static ActivityController<MainActivity> startGame() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Read right after a pay call, where the tests expect the doSinglePay line with PayInfo's
     * text.
     */
    private static String lastPay() {
        List<String> log = logs("GameCenterSDK");
        return log.get(log.size() - 1);
    }

    /**
     * The first FloatView among the decor view's direct children, matching where FloatView.show
     * adds it, or null when none is attached.
     */
    private static FloatView floatView(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof FloatView) {
                return (FloatView) decor.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void initLoadsOppoAndSkipsTheModulesNotInThisBuild() {
        startGame();
        List<String> log = logs("YMSDK");
        assertTrue(log.contains("loaded OPPOSDK"));
        // Every record except OPPOSDK names classes that are absent here and must log a skip line;
        // the comma stops a name from matching a longer name that begins with it.
        for (String name : new String[] {"Allot", "OppoPushSdk", "SmallProgramSDK", "UMSDK", "AdAppSdk", "AdSDK"}) {
            assertTrue(name, log.stream().anyMatch(line -> line.startsWith("skipped " + name + ",")));
        }
        // GameCenterSDK.init logs context.getPackageName(), so this line shows which package's
        // context init received.
        assertTrue(logs("GameCenterSDK").get(0).startsWith("init for com.bs.cjwzk.nearme.gamecenter"));
    }

    @Test
    public void payAsksOppoForThePriceAndReportsTheAnswer() throws ReflectiveOperationException {
        startGame();
        // ID "1" is expected at 600 fen and ID "3" at 10 fen, each with its product name; both are
        // answered unpaid until answerPaid is called.
        YMSDK.getInstance().pay("1");
        assertTrue(lastPay(), lastPay().contains(" 600 fen for 解锁全部关卡 "));
        YMSDK.getInstance().pay("3");
        assertTrue(lastPay(), lastPay().contains(" 10 fen for 新手礼包 "));
        FreshState.answerPaid();
        YMSDK.getInstance().pay("1");
        // Three payments give three results in order: code 7 twice while unpaid, then code 6 once
        // the answer is paid.
        assertEquals(List.of("7 下发道具失败", "7 下发道具失败", "6 下发道具成功"), results);
    }

    @Test
    public void prefixedIdDropsTwoCharactersAndTakesTheDiscount() {
        startGame();
        // A Discount control event with flag 8 precedes the payment; for "0102" the test expects
        // pay to use "02" and to charge 900 fen.
        YMSDK.getInstance().SendEvent("control", "Discount", "8");
        YMSDK.getInstance().pay("0102");
        assertTrue(lastPay(), lastPay().contains(" 900 fen for 钻石礼包 "));
    }

    @Test
    public void unknownIdIsCaughtAndAnsweredUnpaid() {
        startGame();
        // An ID missing from the price list is still sent, as 0 fen with a null name, and comes
        // back unpaid with code 7.
        YMSDK.getInstance().pay("9");
        assertTrue(lastPay(), lastPay().contains(" 0 fen for null "));
        assertEquals(List.of("7 下发道具失败"), results);
    }

    @Test
    public void exitShowsOwnDialogWhenOppoIsOff() {
        // With OPPO off, exit must show the game's own "温馨提示" dialog and never call the OPPO
        // onExit.
        FreshState.turnOppoOff();
        MainActivity activity = startGame().get();
        YMSDK.getInstance().exit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("温馨提示", shadowOf(dialog).getTitle());
        // Idling the looper lets the button handler finish, after which the exitGame message and a
        // home-screen intent must both be seen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("NBSDK exitGame"), messages);
        assertEquals(Intent.CATEGORY_HOME, shadowOf(activity).getNextStartedActivity().getCategories().iterator().next());
        assertFalse(logs("GameCenterSDK").contains("onExit"));
    }

    @Test
    public void ydk99KeepsOppoLoginAndExitOff() {
        // Set before start, ydk "99" must keep OPPO login and exit off, just as the settings
        // switch does; the 6-second idle covers the login delay.
        YMSDK.ydk = "99";
        startGame();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        YMSDK.getInstance().exit();
        assertEquals("温馨提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertFalse(logs("GameCenterSDK").contains("doLogin"));
        assertFalse(logs("GameCenterSDK").contains("onExit"));
    }

    @Test
    public void moreGameAndTheFloatingIconAskForTheOppoPage() {
        ActivityController<MainActivity> game = startGame();
        // The icon must be attached after start, gone on pause and back on resume; its click must
        // reach jumpLeisureSubject a second time, giving a count of 2.
        YMSDK.getInstance().moreGame();
        YMSDK.getInstance().jumpLeisureSubject();
        assertNotNull(floatView(game.get()));
        game.pause();
        assertNull(floatView(game.get()));
        game.resume();
        floatView(game.get()).performClick();
        assertEquals(2, logs("GameCenterSDK").stream().filter("jumpLeisureSubject"::equals).count());
    }
}
