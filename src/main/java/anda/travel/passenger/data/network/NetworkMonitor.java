/*
 * Registers a receiver for connectivity broadcasts as soon as it is constructed and turns each
 * broadcast into a TimeoutEvent on the default EventBus, carrying true when an active network is
 * available and false otherwise. isNetworkAvailable answers the same question on demand through
 * ConnectionUtil.
 */
package anda.travel.passenger.data.network;

import anda.travel.passenger.event.TimeoutEvent;
import anda.travel.utils.ConnectionUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class NetworkMonitor {

    private Context context;
    private BroadcastReceiver receiver;

    @Inject
    NetworkMonitor(Context context) {
        this.context = context;
        this.receiver = new NetworkChangeReceiver();
        // 取得网络状态的广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Each new instance registers its own receiver, so two instances post two events for every
        // broadcast.
        context.registerReceiver(receiver, filter);
    }

    public boolean isNetworkAvailable() {
        return ConnectionUtil.isNetworkAvailable(context);
    }

    /**
     * Static, so the receiver holds no reference to the monitor that created it.
     */
    private static class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netWorkInfo = manager.getActiveNetworkInfo();
                // No active network gives null, which counts as unavailable.
                if (netWorkInfo != null && netWorkInfo.isAvailable()) {
                    // 网络可用
                    EventBus.getDefault().post(new TimeoutEvent(9990, true));
                } else {
                    // 网络不可用
                    EventBus.getDefault().post(new TimeoutEvent(9990, false));
                }
            }
        }
    }

}
