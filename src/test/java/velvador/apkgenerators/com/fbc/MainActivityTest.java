package velvador.apkgenerators.com.fbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.BatteryManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.Arrays;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBatteryReadings() {
        app.sendStickyBroadcast(StartApp.battery(BatteryManager.BATTERY_STATUS_DISCHARGING));
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("30\u00B0C", text(activity, R.id.temp));
        assertEquals("Li-ion", text(activity, R.id.tech));
        assertEquals("4.2V", text(activity, R.id.volt));
        assertEquals("Good", text(activity, R.id.life));
    }

    @Test
    public void crashSetsARelaunchAlarmThenPassesTheCrashOn() {
        final Throwable[] passedOn = new Throwable[1];
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                passedOn[0] = ex;
            }
        });
        try {
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            RuntimeException crash = new RuntimeException("crash");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

            ShadowAlarmManager.ScheduledAlarm alarm =
                    shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
            assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type);
            assertEquals(0, alarm.triggerAtTime);
            ShadowPendingIntent relaunch = shadowOf(alarm.operation);
            assertTrue(relaunch.isActivity());
            assertEquals(PendingIntent.FLAG_ONE_SHOT, relaunch.getFlags());
            assertEquals(MainActivity.class.getName(), relaunch.getSavedIntent().getComponent().getClassName());
            assertSame(crash, passedOn[0]);
            assertTrue(activity.isFinishing());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void destroyEndsTheHighlightLoopAndPutsThePreviousHandlerBack() throws Exception {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.destroy();

        assertSame(previous, Thread.getDefaultUncaughtExceptionHandler());
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && Arrays.toString(thread.getStackTrace()).contains("MainActivity")) {
                thread.join(8000);
                assertFalse(thread.isAlive());
            }
        }
    }
}
