/*
 * Launches the charger activity in a new task from any broadcast this receiver gets, ignoring
 * launch failures.
 */
package velvador.apkgenerators.com.fbc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

//opens the charger screen when the broadcast arrives
public class OnPowerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {

            Intent i = new Intent(context, charger.class);
            // A receiver's context is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);

        } catch (Exception e) {

        }
    }
}
