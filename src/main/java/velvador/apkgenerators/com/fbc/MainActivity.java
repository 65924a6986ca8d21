/*
 * Shows a ring of seven system toggles with battery details and a banner ad. onCreate fills the
 * static icon lists and hands a context-bearing adapter to the circular view. It also starts a
 * background loop that walks the highlight round the ring and wires the click handlers. Tapping a
 * marker flips the matching device setting and swaps its icon. Tapping the view itself runs
 * SuperMode, which forces several settings to fixed values, and four seconds later asks the
 * adapter to refresh. A battery receiver fills the temperature, technology, voltage and health
 * views, and a replacement crash handler schedules a relaunch of this activity before passing the
 * crash on.
 */
package velvador.apkgenerators.com.fbc;

import Items.MySimpleCircularViewAdapter;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zenritix.circularview.CircularView;
import com.zenritix.circularview.Marker;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {


    ToggleButton tooglebutton;
    SharedPreferences sharedpreferences;
    SharedPreferences preferences;
    SharedPreferences TimingPercentageKeeper;
    ToggleButton start;
    TextView wifistrength;
    TextView internet3g;
    TextView locationtext;
    TextView screentime;
    TextView textview;
    TextView brightnesstext;
    TextView ramusage;
    TextView appsrunning;
    TextView technologyset;
    TextView schargingstatus;
    TextView temperatureset, voltageset;
    ImageView wifi, internet, location, bluetoth, brightness, animm;

    Toolbar toolbar;
    private AdView adview;
    CircularView circularView;
    private int mSeries1Index, mSeries1Index2;
    NetworkInfo networkInfo;
    SharedPreferences.Editor editor;
    ToggleButton imageview;
    TextView settime;
    int count = 0;
    long baterryremaining = 0;
    int check = 0;
    float test = 4;
    int checktoogle = 0;
    int checkconnection = 0;
    int chec = 0;
    /**
     * Static so the adapter can read them without a reference to this activity. Each holds icon
     * resource ids as decimal strings, and pics and dull at the same index are the two icons for
     * one marker; setupMarker decides which one applies.
     */
    public static List<String> pics, dull;
    int levelchangechecker = 0;
    long hour;
    int apps, timeout;
    int levelstore, levelsaver;
    long time;
    int looper = 0;
    long calculatedtime = 0;
    boolean isCharging;
    long reaminingbatterytiming = 0;
    boolean charging = false;
    int screentimeout = 0;
    int checkdelay = 0;
    AnimationDrawable anim;
    boolean ischarging = false;
    BluetoothAdapter mBluetoothAdapter;
    int ram;
    String checkautomatic;
    float minutes;
    SharedPreferences timecalculatorpreference;
    /**
     * Kept as a field so the delayed refresh in the view click handler can reach it.
     */
    MySimpleCircularViewAdapter mAdapter;
    Thread thread;
    /**
     * Both are kept so the new handler can delegate to the previous one, and so onDestroy can
     * check that its own handler is still installed before restoring the previous one.
     */
    Thread.UncaughtExceptionHandler defaultUEH, uncaughtHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        adview = findViewById(R.id.adView);
        adview.loadAd(new AdRequest.Builder().build());

        adview.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
            }
        });
        // From API 23, writing system settings needs the user's grant through this screen. Without
        // it, the Settings.System.putInt calls in the click handlers and SuperMode throw
        // SecurityException.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.System.canWrite(this)) {
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }

        // Captured before installing the replacement, so the chain ends in the handler that was
        // active before this activity.
        defaultUEH = Thread.getDefaultUncaughtExceptionHandler();

        // setup handler for uncaught exception
        uncaughtHandler = new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                PendingIntent myActivity = PendingIntent.getActivity(getApplicationContext(),
                        192837, new Intent(getApplicationContext(), MainActivity.class),
                        PendingIntent.FLAG_ONE_SHOT);

                AlarmManager alarmManager;
                alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

                // A trigger time of 0 on the elapsed-realtime clock is already past, so the alarm
                // fires at once and relaunches MainActivity through the one-shot pending intent.
                alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        0, myActivity);

                // Passing the throwable on keeps the platform's usual crash handling after the
                // relaunch has been scheduled.
                defaultUEH.uncaughtException(thread, ex);
                finish();
            }
        };
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler);


        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver also runs right away with
        // the latest battery status. It is unregistered in onDestroy.
        registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        startService(new Intent(this, WishListNotification.class));

        // Both lists must be filled before setAdapter below, because setupMarker parses entries
        // from them by position. Entries are added in the same order to each list so their indices
        // line up.
        pics = new ArrayList<String>();
        dull = new ArrayList<String>();
        pics.add(String.valueOf(R.mipmap.wifi));
        pics.add(String.valueOf(R.mipmap.meeeting));
        pics.add(String.valueOf(R.mipmap.bluetooth));
        pics.add(String.valueOf(R.mipmap.brightness));
        pics.add(String.valueOf(R.mipmap.rotation));
        pics.add(String.valueOf(R.mipmap.refresh));
        pics.add(String.valueOf(R.mipmap.airplane));
        pics.add("2130903047");

        dull.add(String.valueOf(R.mipmap.wi));
        dull.add(String.valueOf(R.mipmap.meet));
        dull.add(String.valueOf(R.mipmap.blue));
        dull.add(String.valueOf(R.mipmap.bright));
        dull.add(String.valueOf(R.mipmap.rot));
        dull.add(String.valueOf(R.mipmap.refr));
        dull.add(String.valueOf(R.mipmap.air));
        dull.add("2130903046");


        // setContext must be called before setAdapter, or setupMarker has no context.
        mAdapter = new MySimpleCircularViewAdapter();
        //make sure to set the context
        mAdapter.setContext(this);

        //get the view
        circularView = findViewById(R.id.circular_view);

        //tell the view what adapter to use
        circularView.setAdapter(mAdapter);

        // Every second the highlight moves to 52, 104, 156, 208, 260, 312 and then 360 degrees.
        // That is seven steps about one marker apart, since 360 / 7 ≈ 51.4. The loop ends once
        // the activity is destroyed, and view changes are posted to the UI thread.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                // isDestroyed is checked only before each seven-step cycle, so the loop ends at
                // the first cycle boundary after destruction.
                while (!isDestroyed()) {
                    MainActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            // The still-highlight animation flag is switched on only while the new
                            // degree is applied, then switched off again.
                            circularView.setAnimateMarkerOnStillHighlight(true);


                            circularView.setHighlightedDegree(52f);
                            circularView.setAnimateMarkerOnStillHighlight(false);
                        }
                    });
                    SystemClock.sleep(1000);
                    MainActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            circularView.setAnimateMarkerOnStillHighlight(true);


                            circularView.setHighlightedDegree(104f);
                            circularView.setAnimateMarkerOnStillHighlight(false);
                        }
                    });

                    SystemClock.sleep(1000);
                    MainActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            circularView.setAnimateMarkerOnStillHighlight(true);


                            circularView.setHighlightedDegree(156f);
                            circularView.setAnimateMarkerOnStillHighlight(false);
                        }
                    });

                    SystemClock.sleep(1000);
                    MainActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            circularView.setAnimateMarkerOnStillHighlight(true);


                            circularView.setHighlightedDegree(208f);
                            circularView.setAnimateMarkerOnStillHighlight(false);
                        }
                    });
                    SystemClock.sleep(1000);
                    MainActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            circularView.setAnimateMarkerOnStillHighlight(true);


                            circularView.setHighlightedDegree(260f);
                            circularView.setAnimateMarkerOnStillHighlight(false);
                        }
                    });
                    SystemClock.sleep(1000);
                    MainActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            circularView.setAnimateMarkerOnStillHighlight(true);


                            circularView.setHighlightedDegree(312f);
                            circularView.setAnimateMarkerOnStillHighlight(false);
                        }
                    });
                    SystemClock.sleep(1000);
                    MainActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            circularView.setAnimateMarkerOnStillHighlight(true);


                            circularView.setHighlightedDegree(360f);
                            circularView.setAnimateMarkerOnStillHighlight(false);
                        }
                    });
                    SystemClock.sleep(1000);

                }
            }

        });
        t.start();


        //listener to capture item click
        circularView.setOnCircularViewObjectClickListener(new CircularView.OnClickListener() {
            @Override
            public void onClick(CircularView circularView) {
                // Any exception from SuperMode, such as a SecurityException from writing settings
                // without permission, starts MainActivity again instead of propagating.
                try {
                    SuperMode(circularView);
                }
                catch (Exception e){
                    Intent i=new Intent(MainActivity.this,MainActivity.class);
                    startActivity(i);
                }
                // onClick runs on the UI thread, so this Handler posts back to it. After 4000 ms
                // notifyDataSetChanged asks the view to refresh its markers from the adapter, so
                // the icons match the settings SuperMode changed.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        mAdapter.notifyDataSetChanged();
                    }
                }, 4000);
            }

            @Override
            public void onMarkerClick(CircularView circularView, Marker marker, int position) {


                try {
                    // Each block compares marker.getId() with a fixed id from 1 to 7, and only the
                    // matching block acts. The icon is set to the state after the toggle: for
                    // example, with Wi-Fi on and id 1, Wi-Fi is turned off and the marker gets the
                    // wi icon.
                    WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
                    if (wifiManager.isWifiEnabled() && marker.getId() == 1) {
                        wifiManager.setWifiEnabled(false);
                        marker.setSrc(R.mipmap.wi);
                    } else if (marker.getId() == 1) {
                        wifiManager.setWifiEnabled(true);
                        marker.setSrc(R.mipmap.wifi);
                    }
                    AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    // Only vibrate and normal are toggled between, so silent mode counts as not
                    // vibrate and switches to vibrate.
                    if (am.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE && marker.getId() == 2) {

                        marker.setSrc(R.mipmap.meet);
                        am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);

                    } else if (marker.getId() == 2) {
                        marker.setSrc(R.mipmap.meeeting);
                        am.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    }

                    if (BluetoothAdapter.getDefaultAdapter() != null && BluetoothAdapter.getDefaultAdapter().isEnabled() && marker.getId() == 3) {

                        BluetoothAdapter.getDefaultAdapter().disable();

                        marker.setSrc(R.mipmap.blue);
                    } else if (marker.getId() == 3) {
                        BluetoothAdapter.getDefaultAdapter().enable();
                        marker.setSrc(R.mipmap.bluetooth);
                    }
                    try {
                        // Automatic brightness switches to manual and shows the brightness icon,
                        // while manual switches to automatic and shows bright. This matches the
                        // reversed icon choice for position 3 in setupMarker.
                        if (Settings.System.getInt(
                                getApplicationContext().getContentResolver(),
                                Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC && marker.getId() == 4) {
                            Settings.System.putInt(getApplicationContext().getContentResolver(),
                                    Settings.System.SCREEN_BRIGHTNESS_MODE,
                                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                            marker.setSrc(R.mipmap.brightness);
                        } else if (marker.getId() == 4) {
                            Settings.System.putInt(getApplicationContext().getContentResolver(),
                                    Settings.System.SCREEN_BRIGHTNESS_MODE,
                                    Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);

                            marker.setSrc(R.mipmap.bright);
                        }


                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }
                    try {
                        // Auto-rotation flips between 1 and 0, with the icon changed before the
                        // setting is written.
                        if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1 && marker.getId() == 5) {

                            marker.setSrc(R.mipmap.rot);
                            Settings.System.putInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
                        } else if (marker.getId() == 5) {
                            marker.setSrc(R.mipmap.rotation);
                            Settings.System.putInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
                        }
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }

                    // Master sync is a device-wide switch read and written through static
                    // ContentResolver methods.
                    if (ContentResolver.getMasterSyncAutomatically() && marker.getId() == 6) {

                        marker.setSrc(R.mipmap.refr);
                        ContentResolver.setMasterSyncAutomatically(false);
                    } else if (marker.getId() == 6) {
                        marker.setSrc(R.mipmap.refresh);
                        ContentResolver.setMasterSyncAutomatically(true);
                    }
                    // Airplane mode is not changed here. Id 7 opens the general settings screen
                    // and picks its icon from the value read right after startActivity, before the
                    // user can act on that screen.
                    if (marker.getId() == 7) {

                        Intent settingsIntent = new Intent(
                                Settings.ACTION_SETTINGS);
                        startActivity(settingsIntent);

                        if (Settings.System.getInt(getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 1) {

                            marker.setSrc(R.mipmap.airplane);
                        } else {
                            marker.setSrc(R.mipmap.air);
                        }

                    }
                } catch (Exception e) {


                    // Any exception from the toggles above is handled as missing write permission:
                    // the grant screen for this package opens and a toast asks the user to allow
                    // it.
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    Toast.makeText(MainActivity.this, "Kindly Enable this Permission Inorder To Save Battery Storage...", Toast.LENGTH_SHORT).show();


                }
            }

        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches registerReceiver in onCreate. Unregistering a receiver that is not registered
        // throws IllegalArgumentException, so this must stay paired with that call.
        unregisterReceiver(mBatInfoReceiver);
        // Put the previous handler back, unless a newer handler has already replaced this one.
        if (Thread.getDefaultUncaughtExceptionHandler() == uncaughtHandler) {
            Thread.setDefaultUncaughtExceptionHandler(defaultUEH);
        }
    }

    //BATERY INFO SHOWING RECEIVER
    BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        int scale = -1;
        int level = -1;
        int voltage = -1;
        int temp = -1;

        @Override
        public void onReceive(Context context, Intent intent) {
            // The level defaults to 0 when the extra is missing, and both levelstore and
            // levelsaver keep the latest value.
            int level = intent.getIntExtra("level", 0);
            levelstore = level;
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);


            // Only BATTERY_STATUS_CHARGING counts as charging, so a full battery on the charger
            // gives false.
            charging = (status == BatteryManager.BATTERY_STATUS_CHARGING);

            if (charging) {

            }


            // The temperature extra is in tenths of a degree Celsius and the voltage extra in
            // millivolts. The voltage is taken into a float so the division below keeps decimals.
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            float voltWithDecimal = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            String technology = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);
            int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);

            // Looked up on every broadcast. A receiver registered without a handler runs on the
            // main thread, so setting view text here is allowed.
            TextView temp = findViewById(R.id.temp);
            TextView tech = findViewById(R.id.tech);
            TextView volt = findViewById(R.id.volt);
            TextView life = findViewById(R.id.life);

            // Integer division drops the fraction, so 287 becomes 28°C, while the float voltage
            // keeps it, so 4123 becomes 4.123V.
            temp.setText((temperature / 10) + "\u00B0C");
            tech.setText(technology);
            volt.setText(voltWithDecimal / 1000 + "V");

            // Only good, overheat and dead change the text. Any other health value leaves the
            // previous text in place.
            if (health == BatteryManager.BATTERY_HEALTH_GOOD) {
                life.setText("Good");
            } else if (health == BatteryManager.BATTERY_HEALTH_OVERHEAT) {
                life.setText("over heat");
            } else if (health == BatteryManager.BATTERY_HEALTH_DEAD) {
                life.setText("Dead");
            }
            levelsaver = level;
            // ischarging copies isCharging before it is updated, so it holds the state from the
            // previous broadcast; on the first broadcast it gets the field's initial false.
            ischarging = isCharging;
            isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING;

            if (isCharging) {
            }


        }
    };

    /**
     * Spins the view once and sets six device settings to fixed values rather than toggling them.
     * Each call repeats the same end state whatever the settings were before.
     */
    private void SuperMode(final CircularView circularView) {

        // Rotates from 360 to 0 degrees about the view's centre over 3000 ms at constant speed,
        // which is one full counter-clockwise turn.
        RotateAnimation rotate = new RotateAnimation(360, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(3000);
        rotate.setInterpolator(new LinearInterpolator());
        circularView.startAnimation(rotate);
        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(false);

        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);

        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth is skipped on devices with no adapter, where getDefaultAdapter returns null.
        if (mBluetoothAdapter != null) mBluetoothAdapter.disable();


        // Settings.System.putInt throws SecurityException without the write-settings grant, and
        // that exception reaches the catch in onClick.
        Settings.System.putInt(getApplicationContext().getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);


        Settings.System.putInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);


        // Sync is turned off for all accounts at once, because master sync is device-wide.
        ContentResolver.setMasterSyncAutomatically(false);

    }

}
