package com.ym.montgame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Starts the app as a user would, in Robolectric, and prints its log: `mvn -B -q test -Dtest=Start`.
 * Its name keeps it out of the plain `mvn -B test`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }
}
