package velvador.apkgenerators.com.fbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric records only the last package killed, and lists the installed apps in the order they
 * were installed: com.example.user is the last killed unless an app installed after it is.
 */
@RunWith(RobolectricTestRunner.class)
public class WishListNotificationTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private SQLiteDatabase listdb;

    private void install(String packageName, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private ShadowActivityManager activityManager() {
        return shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
    }

    @Before
    public void installApps() {
        install("com.example.user", 0);
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM);
        install("com.example.listed", 0);
        listdb = app.openOrCreateDatabase("listdb", Context.MODE_PRIVATE, null);
        listdb.execSQL("create table shutapp (package text, name text)");
        listdb.execSQL("insert into shutapp values (?, ?)", new Object[] {"com.example.listed", "Listed"});
    }

    @Test
    public void theAppStartsTheSweepWhichSparesSystemAndListedAppsThenRestarts() {
        Intent started = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedService();
        assertEquals(WishListNotification.class.getName(), started.getComponent().getClassName());

        WishListNotification service = Robolectric.buildService(WishListNotification.class, started).create().get();
        service.onStartCommand(started, 0, 1);
        assertEquals("com.example.user", activityManager().getBackgroundPackage());
        assertFalse(service.mydatabase.isOpen());
        assertEquals(WishListNotification.class.getName(),
                shadowOf(service).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void stopPreferenceStopsTheStartedSweepButNotTheBoundOne() {
        app.getSharedPreferences("jordan", Context.MODE_PRIVATE).edit().putString("stop", "stop").commit();
        WishListNotification service = Robolectric.buildService(WishListNotification.class).create().get();

        service.onStartCommand(new Intent(), 0, 1);
        assertNull(activityManager().getBackgroundPackage());
        service.onBind(new Intent());
        assertEquals("com.example.user", activityManager().getBackgroundPackage());
        assertFalse(service.mydatabase.isOpen());
    }

    @Test
    public void stopRowStopsTheSweepWithItsToast() {
        listdb.execSQL("create table stop (word text)");
        listdb.execSQL("insert into stop values (?)", new Object[] {"stop"});
        WishListNotification service = Robolectric.buildService(WishListNotification.class).create().get();

        service.onStartCommand(new Intent(), 0, 1);
        assertNull(activityManager().getBackgroundPackage());
        assertEquals("stopjordan", ShadowToast.getTextOfLatestToast());
    }
}
