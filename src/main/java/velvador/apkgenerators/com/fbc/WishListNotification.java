/*
 * Kills the background processes of installed non-system apps that are not listed in the local
 * "listdb" database. The same sweep runs from onBind and onStartCommand: both open the database,
 * fetch the installed apps, look up each package in the "shutapp" table and ask ActivityManager to
 * kill it when no row matches. The onStartCommand sweep can also be switched off by a "stop" value
 * in shared preferences or a "stop" row in the "stop" table. It then restarts its own service, so
 * sweeps repeat.
 */
package velvador.apkgenerators.com.fbc;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.widget.Toast;

import java.util.List;

public class WishListNotification extends Service {
    Thread thread;
    Handler handler;
    SQLiteDatabase mydatabase;
    SharedPreferences sharedpreferences;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {


        // Opened on each call and closed after the loop, so the handle is only valid during one
        // sweep.
        mydatabase=openOrCreateDatabase("listdb", Context.MODE_PRIVATE, null);

        List<ApplicationInfo> packages;
        PackageManager pm;
        pm = getPackageManager();
        //get a list of installed apps.
        packages = pm.getInstalledApplications(0);

        ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        for (ApplicationInfo packageInfo : packages) {

            // FLAG_SYSTEM is the lowest bit, so comparing with 1 is true exactly when it is set,
            // and system apps are never killed.
            if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1) continue;
            if (packageInfo.packageName.equals("velvador.apkgenerators.com.saju")) continue;

            int check=0;
            try{   String name;

                String namee;
                // The table is queried again for every package; a row whose first column equals
                // the package name sets check and spares that app. Any exception, such as a
                // missing table, is swallowed and leaves check at 0, so the app is killed.
                Cursor resultSet = mydatabase.rawQuery("Select * from shutapp",null);
                resultSet.moveToPosition(-1);

                if (resultSet!= null) {

                    while (resultSet.moveToNext()||resultSet.isFirst()){
                        namee =resultSet.getString(0);
                        name = resultSet.getString(1);
                        if (packageInfo.packageName.equals(namee)){
                            check=1;
                            break;
                        }
                    }
                    resultSet.close();
                }}catch (Exception se){}


        if (check==1) continue;

            mActivityManager.killBackgroundProcesses(packageInfo.packageName);
        }
        mydatabase.close();
        // Binding clients get no binder; the sweep above is the only effect of binding.
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {






        // Preferences file name
        final String PREF_NAME="jordan";
        sharedpreferences=getApplicationContext().getSharedPreferences(PREF_NAME, 64);


        mydatabase=openOrCreateDatabase("listdb", Context.MODE_PRIVATE, null);

        List<ApplicationInfo> packages;
        PackageManager pm;
        pm = getPackageManager();
        //get a list of installed apps.
        packages = pm.getInstalledApplications(0);

        ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        for (ApplicationInfo packageInfo : packages) {


            // Read for every package, so a stored "stop" skips them all and the sweep kills
            // nothing while still walking the list.
            if (sharedpreferences.getString("stop","no").equals("stop")) continue;
            if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1) continue;
            if (packageInfo.packageName.equals("com.example.jordan.goodone")) continue;
            int check=0;
            try{
                String name;
                String namee;
                Cursor resultSet = mydatabase.rawQuery("Select * from shutapp",null);
                resultSet.moveToPosition(-1);

                if (resultSet!= null) {

                    while (resultSet.moveToNext()||resultSet.isFirst()){
                        namee =resultSet.getString(0);
                        name = resultSet.getString(1);

                        if (packageInfo.packageName.equals(namee)){
                            check=1;
                            break;
                        }
                    }
                    resultSet.close();
                }}catch (Exception se){}
            int checker=0;
            if (check==1)
            {continue;}



            try{
                String namee;
                // This table does not depend on the package, so one row whose first column is
                // "stop" spares every app and shows a toast once per package.
                Cursor resultSet = mydatabase.rawQuery("Select * from stop",null);
                resultSet.moveToPosition(-1);

                if (resultSet!= null) {


                    while (resultSet.moveToNext()||resultSet.isFirst()){

                        namee =resultSet.getString(0);
                        if (namee.equals("stop")){
                            checker=1;
                            Toast.makeText(this, namee+"jordan", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }
                    resultSet.close();
                }
            }catch (Exception se){} if (checker==1){continue;}
            // Reached only when the package is neither whitelisted nor halted by either stop
            // switch.
            mActivityManager.killBackgroundProcesses(packageInfo.packageName);
        }
        mydatabase.close();
        // startService on a running service delivers another onStartCommand, so each sweep
        // triggers the next one, while START_STICKY asks the system to recreate the service after
        // it is killed.
        Intent restartService = new Intent(this,WishListNotification.class);

        startService(restartService);
    return START_STICKY;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }




}
