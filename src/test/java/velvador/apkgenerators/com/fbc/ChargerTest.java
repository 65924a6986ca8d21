package velvador.apkgenerators.com.fbc;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velvador.apkgenerators.com.fbc.MainActivityTest.text;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.view.animation.RotateAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChargerTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void powerConnectedOpensTheChargerScreen() {
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(getMainLooper()).idle();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(charger.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void whileChargingShowsTheBatterySpinsAndAsksForTheInterstitialAfterAMinute() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        app.sendStickyBroadcast(StartApp.battery(BatteryManager.BATTERY_STATUS_CHARGING));
        // The spins repeat for ever: frames are drawn only as the test moves the clock on.
        ShadowChoreographer.setPaused(true);
        ActivityController<charger> controller = Robolectric.buildActivity(charger.class).setup();
        charger activity = controller.get();

        assertTrue(wifi.isWifiEnabled());
        Object wave = activity.findViewById(R.id.arc_progress);
        assertEquals("80%", ReflectionHelpers.getField(wave, "centerTitle"));
        assertEquals(20, (int) ReflectionHelpers.getField(wave, "progressValue"));
        assertEquals("30\u00B0C", text(activity, R.id.temp));
        assertEquals("Li-ion", text(activity, R.id.tech));
        assertEquals("4.2V", text(activity, R.id.volt));
        assertEquals("Good", text(activity, R.id.life));
        shadowOf(getMainLooper()).idle();
        for (int id : new int[] {R.id.a1, R.id.a3, R.id.a5}) {
            assertTrue(activity.findViewById(id).getAnimation() instanceof RotateAnimation);
        }
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertNull(activity.interstitialAd);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(activity.interstitialAd);

        controller.destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Duration.ZERO, shadowOf(getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void whenNotChargingReturnsToTheMainScreen() {
        app.sendStickyBroadcast(StartApp.battery(BatteryManager.BATTERY_STATUS_DISCHARGING));
        ActivityController<charger> controller = Robolectric.buildActivity(charger.class).setup();
        charger activity = controller.get();

        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
        assertTrue(activity.isFinishing());
        assertNull(activity.findViewById(R.id.a1).getAnimation());

        controller.destroy();
        app.sendStickyBroadcast(StartApp.battery(BatteryManager.BATTERY_STATUS_DISCHARGING));
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
