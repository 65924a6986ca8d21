/*
 * Supplies the seven markers of the circular view and chooses each marker's icon from live device
 * state. Positions 0 to 6 map to Wi-Fi, vibrate ringer, Bluetooth, automatic brightness,
 * auto-rotation, master sync and airplane mode. Icon ids come from MainActivity's static pics and
 * dull lists, which share indices, and are parsed from strings back to ints. Every setupMarker
 * call queries all seven states, but only the branch matching its position writes an icon.
 */
package Items;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.zenritix.circularview.Marker;
import com.zenritix.circularview.SimpleCircularViewAdapter;

import velvador.apkgenerators.com.fbc.MainActivity;

/**
 * This class will take care of the logic used to render the markers on screen.
 */
public class MySimpleCircularViewAdapter extends SimpleCircularViewAdapter {
    /**
     * Set only by setContext. setupMarker uses it for every system query, so
     * that method must run before the view first asks for markers.
     */
    Context context;

    @Override
    public int getCount() {
        // One marker per device setting that setupMarker checks, so positions run 0 to 6 and index
        // the pics and dull lists.
        return 7;
    }
    public void setContext(Context context){
        this.context = context;

    }
    @Override
    public void setupMarker(int position, Marker marker) {
        // Each block tests its own position, so a call for position 2 still queries Wi-Fi and the
        // ringer but sets only the Bluetooth icon.
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled() && position==0) {

            marker.setSrc(Integer.parseInt(MainActivity.pics.get(position)));

        }
        else if (position==0){
            marker.setSrc(Integer.parseInt(MainActivity.dull.get(position)));

        }


        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE && position==1){
            marker.setSrc(Integer.parseInt(MainActivity.pics.get(position)));

        }
        else if (position==1 ){
            marker.setSrc(Integer.parseInt(MainActivity.dull.get(position)));
        }

        // getDefaultAdapter returns null on devices without Bluetooth, and the null test sends
        // those to the dull icon.
        if (BluetoothAdapter.getDefaultAdapter() != null && BluetoothAdapter.getDefaultAdapter().isEnabled() && position==2) {
            marker.setSrc(Integer.parseInt(MainActivity.pics.get(position)));

        }
        else if (position==2){
            marker.setSrc(Integer.parseInt(MainActivity.dull.get(position)));

        }

        // Brightness is reversed against the other toggles: automatic mode gets the dull icon and
        // manual the pics one. getInt without a default throws SettingNotFoundException when the
        // value is absent, and then position 3 gets no icon from this call.
        try {
            if (Settings.System.getInt(
                    context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC && position==3) {
                marker.setSrc(Integer.parseInt(MainActivity.dull.get(position)));

            }
            else if (position==3){
                marker.setSrc(Integer.parseInt(MainActivity.pics.get(position)));
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        try {
            // ACCELEROMETER_ROTATION is 1 when auto-rotate is on, so any other value selects the
            // dull icon.
            if (Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1 && position==4) {
                marker.setSrc(Integer.parseInt(MainActivity.pics.get(position)));

            }
            else if (position==4){
                marker.setSrc(Integer.parseInt(MainActivity.dull.get(position)));

            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        if (ContentResolver.getMasterSyncAutomatically() && position==5){
            marker.setSrc(Integer.parseInt(MainActivity.pics.get(position)));

        }
        else if (position==5){
            marker.setSrc(Integer.parseInt(MainActivity.dull.get(position)));

        }
        // The Global airplane key is read with a default of 0, so a missing value counts as off.
        if (Settings.System.getInt(context.getContentResolver(),Settings.Global.AIRPLANE_MODE_ON, 0) == 1 && position==6) {
            marker.setSrc(Integer.parseInt(MainActivity.pics.get(position)));


        }
        else if (position==6){
            marker.setSrc(Integer.parseInt(MainActivity.dull.get(position)));

        }

        marker.animateBounce();
        // The radius grows by 2 per position: position 0 gets 60 and position 6 gets 72.
        marker.setRadius(60+2*position);
    }
}
