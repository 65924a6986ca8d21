/*
 * Shows a battery status screen while the device is charging and sends the user back to
 * MainActivity otherwise. onCreate turns Wi-Fi on, loads a banner ad, schedules an interstitial ad
 * for later and registers a receiver for battery-change broadcasts. Each broadcast decides whether
 * the screen stays. If it stays, three rotating images are animated. Either way the broadcast
 * fills in temperature, voltage, technology, health and the charge level shown in a wave view. The
 * receiver is unregistered in onDestroy, so its work is tied to the screen's lifetime.
 */
package velvador.apkgenerators.com.fbc;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import me.itangqi.waveloadingview.WaveLoadingView;

public class charger extends Activity {
    ImageView brightness;
    ToggleButton imageview;
    ImageView wifi;
    BluetoothAdapter mBluetoothAdapter;
    ImageView bluetoth;
    ImageView internet;
    ImageView location;
    int looper=0;
    ImageView animm;
    SharedPreferences preferences;
    long hour;
    float minutes;
    Toolbar toolbar;
    int levelchangechecker = 0;
    TextView appsrunning;
    int checkconnection = 0;
    String checkautomatic;


    ToggleButton tooglebutton;
    int checktoogle = 0;
    int check = 0;


    long reaminingbatterytiming = 0;
    long baterryremaining = 0;
    long calculatedtime = 0;
    ToggleButton start;
    TextView screentime;
    int screentimeout = 0;
    boolean charging = false;
    private int mSeries1Index2, mSeries1Index;
    boolean isCharging;
    TextView settime;
    long time;
    int apps;
    TextView textview;
    TextView voltageset;
    NetworkInfo networkInfo;
    TextView technologyset;
    TextView temperatureset;
    SharedPreferences timecalculatorpreference;
    TextView schargingstatus;
    int levelsaver;
    SharedPreferences.Editor editor;
    int count = 0;

    boolean ischarging = false;


    int timeout;
    int levelstore;

    int checkdelay = 0;
    float test = 4;
    AdView adview;
    AnimationDrawable anim;

    PublisherInterstitialAd interstitialAd;


    int ram;
    TextView internet3g;
    TextView ramusage;
    TextView brightnesstext;
    TextView locationtext;
    TextView wifistrength;

    SharedPreferences TimingPercentageKeeper;
    Thread thread;





    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.charger);

        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is switched on every time this screen is created, whatever its state was before.
        wifiManager.setWifiEnabled(true);



        adview=findViewById(R.id.adView);
        AdRequest adRequest= new AdRequest.Builder().build();


        adview.loadAd(adRequest);
        // The listener is empty, so opening the banner has no extra effect here.
        adview.setAdListener(new AdListener() {


            @Override
            public void onAdOpened() {



            }
        });
        try {
            Handler handler=new Handler();
            // The interstitial is created and loaded only after 60000 ms, that is one minute on
            // this screen, and not once the screen is destroyed.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isDestroyed()) return;
                    interstitialAd = new PublisherInterstitialAd(charger.this);
                    interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                    try {
                        interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
                    }catch (Exception e){

                    }


                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {

                            // The ad is shown as soon as it loads and the reference is dropped
                            // right after, so one scheduled request shows at most once.
                            if (interstitialAd.isLoaded()) {
                                try {
                                    interstitialAd.show();
                                    interstitialAd=null;
                                }catch (Exception f){}

                            }
                        }



                        @Override
                        public void onAdClosed() {
                            interstitialAd=null;
                        }
                    });}   }, 60000L);
        }catch (Exception error){

        }








        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver runs right after
        // registration with the current state; the screen is filled, or left, immediately rather
        // than on the next battery change.
        registerReceiver(mBatInfoReceiver,new IntentFilter(Intent.ACTION_BATTERY_CHANGED));







    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the receiver would outlive the
        // screen.
        unregisterReceiver(mBatInfoReceiver);
    }
    BroadcastReceiver mBatInfoReceiver= new BroadcastReceiver() {
        int scale=-1;
        int level=-1;
        int voltage=-1;
        int temp=-1;
        @Override
        public void onReceive(Context context, Intent intent) {





            // A missing extra gives level 0, which the wave view would show as "0%".
            int level = intent.getIntExtra("level", 0);
            levelstore=level;

            int status = intent.getIntExtra("status", -1);

            // Only the CHARGING status keeps the screen; FULL, DISCHARGING or NOT_CHARGING all
            // take the else branch, so a plugged-in phone reporting FULL still leaves.
            charging = status == BatteryManager.BATTERY_STATUS_CHARGING;



if (charging){
    final ImageView rot1=findViewById(R.id.a1);
    final ImageView rot2=findViewById(R.id.a3);
    final ImageView rot3=findViewById(R.id.a5);

    final Handler handler = new Handler();
    // Each loop starts at once and reposts itself every 3000 ms, the same as the animation length,
    // so a new turn begins as the last ends. The pivot is each image's centre. Every charging
    // broadcast starts another set of three loops beside any already running.
    handler.postDelayed(new Runnable() {
        @Override
        public void run() {
            RotateAnimation anim = new RotateAnimation(360f,0f, Animation.RELATIVE_TO_SELF,0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(3000);
            anim.setInterpolator(new LinearInterpolator());

            rot1.startAnimation(anim);
            // Repeate your process until the screen is destroyed
            if (!isDestroyed()) handler.postDelayed(this, 3000);
        }
    }, 0);

    final Handler handler2 = new Handler();
    // The first run goes through handler and later runs through handler2. Both use the main
    // thread, so timing is the same. This image turns from 0 to 360 degrees, the opposite way to
    // the other two.
    handler.postDelayed(new Runnable() {
       @Override
        public void run() {
        RotateAnimation anim = new RotateAnimation(0f,360f, Animation.RELATIVE_TO_SELF,0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(3000);
        anim.setInterpolator(new LinearInterpolator());
        rot2.startAnimation(anim);
        // Repeate your process until the screen is destroyed
        if (!isDestroyed()) handler2.postDelayed(this, 3000);
        }
    }, 0);

    final Handler handler3 = new Handler();
    handler.postDelayed(new Runnable() {
        @Override
        public void run() {
        RotateAnimation anim = new RotateAnimation(360f,0f, Animation.RELATIVE_TO_SELF,0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(3000);
        anim.setInterpolator(new LinearInterpolator());
        rot3.startAnimation(anim);
        // Repeate your process until the screen is destroyed
        if (!isDestroyed()) handler3.postDelayed(this, 3000);
         }
    }, 0);}else {
  try {
      Intent k = new Intent(charger.this, MainActivity.class);
      // With CLEAR_TOP, an existing MainActivity in the task is brought forward and activities
      // above it are removed; finish then closes this screen.
      k.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

      startActivity(k);
     finish();
  }catch (Exception e){}

}


          // The extra is in tenths of a degree Celsius, and integer division drops the fraction:
          // 315 becomes "31°C".
          int temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE,0);

            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            String technology = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);


            int health=intent.getIntExtra(BatteryManager.EXTRA_HEALTH,
                    BatteryManager.BATTERY_HEALTH_UNKNOWN);

            final TextView temp2 = findViewById(R.id.temp);
            final TextView technologyset2 = findViewById(R.id.tech);
            final TextView voltage2=findViewById(R.id.volt);
            final TextView life=findViewById(R.id.life);
            temp2.setText(temp / 10 + "°C");
            technologyset2.setText(technology);
            // The extra is in millivolts; dividing by a float keeps decimals, so 4200 becomes
            // "4.2V".
            voltage2.setText(voltage / (float) 1000+"V");


            // Health codes other than these three leave the previous text in place.
            if (health==BatteryManager.BATTERY_HEALTH_GOOD){
                life.setText("Good");
            }else if (health==BatteryManager.BATTERY_HEALTH_OVERHEAT){
                life.setText("over heat");
            }else if (health==BatteryManager.BATTERY_HEALTH_DEAD){
                life.setText("Dead");
            }


            WaveLoadingView mWaveLoadingView = findViewById(R.id.arc_progress);
            mWaveLoadingView.setShapeType(WaveLoadingView.ShapeType.CIRCLE);
            mWaveLoadingView.setCenterTitle(level + "%");
            mWaveLoadingView.setCenterTitleColor(Color.WHITE);
            // Progress is the inverse of the level: at 80 the title reads "80%" and the progress
            // is 20.
            mWaveLoadingView.setProgressValue(100-level);
            mWaveLoadingView.setBorderWidth(10);
            mWaveLoadingView.setAmplitudeRatio(10);
            mWaveLoadingView.setWaveColor(Color.parseColor("#0BB902"));
            mWaveLoadingView.setBorderColor(Color.parseColor("#15D9FF"));


            levelsaver=level;




            // ischarging keeps the value from the previous broadcast before isCharging is
            // recomputed, so it is false after the first broadcast.
            ischarging=isCharging;
            isCharging=status==  BatteryManager.BATTERY_STATUS_CHARGING;

            if (isCharging){

            }
     






    }
       };}
