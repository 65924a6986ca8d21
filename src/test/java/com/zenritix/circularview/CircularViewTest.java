package com.zenritix.circularview;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Process;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.animation.RotateAnimation;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import velvador.apkgenerators.com.fbc.MainActivity;
import velvador.apkgenerators.com.fbc.R;

@RunWith(RobolectricTestRunner.class)
public class CircularViewTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    private final ContentResolver resolver = app.getContentResolver();

    /** Every setting the opposite of what super mode sets. */
    @Before
    public void settingsOn() {
        wifi.setWifiEnabled(true);
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        BluetoothAdapter.getDefaultAdapter().enable();
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 1);
        ContentResolver.setMasterSyncAutomatically(true);
        Settings.System.putInt(resolver, Settings.Global.AIRPLANE_MODE_ON, 1);
    }

    /** Wi-Fi, ringer, Bluetooth, brightness mode, rotation, sync, as 1 for on and 0 for off. */
    private List<Integer> settings() throws Exception {
        List<Integer> state = new ArrayList<Integer>();
        state.add(wifi.isWifiEnabled() ? 1 : 0);
        state.add(audio.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE ? 1 : 0);
        state.add(BluetoothAdapter.getDefaultAdapter().isEnabled() ? 1 : 0);
        state.add(Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE));
        state.add(Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION));
        state.add(ContentResolver.getMasterSyncAutomatically() ? 1 : 0);
        return state;
    }

    private static List<Integer> sources(CircularView view) {
        List<Integer> sources = new ArrayList<Integer>();
        for (Marker marker : view.markers) {
            sources.add(marker.src);
        }
        return sources;
    }

    private static void tap(CircularView view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void tap(CircularView view, int position) {
        view.place();
        tap(view, view.markers.get(position).x, view.markers.get(position).y);
    }

    @Test
    public void mainScreenShowsTheSettingsAndStepsTheHighlight() throws Exception {
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OP_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CircularView view = activity.findViewById(R.id.circular_view);

        assertEquals(List.of(R.mipmap.wifi, R.mipmap.meet, R.mipmap.bluetooth, R.mipmap.bright,
                R.mipmap.rotation, R.mipmap.refresh, R.mipmap.airplane), sources(view));
        for (int position = 0; position < 7; position++) {
            assertEquals(position + 1, view.markers.get(position).getId());
        }
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        Set<Integer> highlighted = new HashSet<Integer>();
        for (long end = System.currentTimeMillis() + 2500; System.currentTimeMillis() < end; Thread.sleep(100)) {
            shadowOf(getMainLooper()).idle();
            highlighted.add(view.highlighted);
        }
        assertTrue(highlighted.toString(), highlighted.size() >= 2 && !highlighted.contains(-1));
    }

    @Test
    public void markerTapFlipsItsSettingAndIcon() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CircularView view = activity.findViewById(R.id.circular_view);
        shadowOf(activity).clearNextStartedActivities();
        for (int position = 0; position < 6; position++) {
            List<Integer> before = settings();
            int icon = view.markers.get(position).src;
            tap(view, position);
            assertNotEquals(before.get(position), settings().get(position));
            int flipped = view.markers.get(position).src;
            view.adapter.notifyDataSetChanged();
            assertNotEquals(icon, flipped);
            assertEquals(view.markers.get(position).src, flipped);
        }
        assertNull(shadowOf(activity).getNextStartedActivity());

        tap(view, 6);
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(R.mipmap.airplane, view.markers.get(6).src);
    }

    @Test
    public void centreTapRunsSuperModeAndMarkersFollowFourSecondsLater() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CircularView view = activity.findViewById(R.id.circular_view);
        List<Integer> icons = sources(view);

        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
        assertTrue(view.getAnimation() instanceof RotateAnimation);
        assertEquals(List.of(0, 0, 0, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, 0, 0), settings());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertEquals(icons, sources(view));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(List.of(R.mipmap.wi, R.mipmap.meet, R.mipmap.blue, R.mipmap.bright,
                R.mipmap.rot, R.mipmap.refr, R.mipmap.airplane), sources(view));
    }

    @Test
    public void withoutBluetoothTheScreenAndSuperModeWorkAndFailedWritesFallBack() throws Exception {
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CircularView view = activity.findViewById(R.id.circular_view);
        shadowOf(activity).clearNextStartedActivities();
        assertEquals(R.mipmap.blue, (int) sources(view).get(2));

        tap(view, 0);
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
        assertFalse(wifi.isWifiEnabled());
        assertEquals(0, Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION));
        assertFalse(ContentResolver.getMasterSyncAutomatically());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(wifi).setAccessWifiStatePermission(false);
        tap(view, 0);
        Intent grant = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, grant.getAction());
        assertEquals("package:" + app.getPackageName(), grant.getDataString());
        assertEquals("Kindly Enable this Permission Inorder To Save Battery Storage...", ShadowToast.getTextOfLatestToast());

        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Four markers of radius 50 in a 600 x 600 view: orbit 250, centre radius 200. */
    @Test
    public void tapsHitTheCentreOrTheMarkerUnderThemAndNotifyRedoesEveryMarker() {
        final List<String> calls = new ArrayList<String>();
        CircularView view = new CircularView(app, null);
        view.setAdapter(new SimpleCircularViewAdapter() {
            @Override
            public int getCount() {
                return 4;
            }

            @Override
            public void setupMarker(int position, Marker marker) {
                calls.add("setup " + position);
                marker.setRadius(50);
            }
        });
        view.setOnCircularViewObjectClickListener(new CircularView.OnClickListener() {
            @Override
            public void onClick(CircularView circularView) {
                calls.add("centre");
            }

            @Override
            public void onMarkerClick(CircularView circularView, Marker marker, int position) {
                calls.add("marker " + marker.getId() + " at " + position);
            }
        });
        view.layout(0, 0, 600, 600);
        assertEquals(List.of("setup 0", "setup 1", "setup 2", "setup 3"), calls);
        calls.clear();

        tap(view, 300, 300);
        tap(view, 300, 490);
        tap(view, 300, 510);
        tap(view, 560, 290);
        tap(view, 55, 300);
        tap(view, 590, 590);
        assertEquals(List.of("centre", "centre", "marker 3 at 2", "marker 2 at 1", "marker 4 at 3"), calls);

        calls.clear();
        view.adapter.notifyDataSetChanged();
        assertEquals(List.of("setup 0", "setup 1", "setup 2", "setup 3"), calls);

        view.setHighlightedDegree(360f);
        assertEquals(0, view.highlighted);
        view.setHighlightedDegree(100f);
        assertEquals(1, view.highlighted);
    }
}
