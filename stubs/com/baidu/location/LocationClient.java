/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which needs the maker's service and a
 * device position. The head unit's position is a setting here: the system properties
 * baidu.location.district, baidu.location.longitude and baidu.location.latitude. Each request on
 * a started client delivers one fix from them to the registered listeners on the main thread; with
 * no district set the fix has an empty district, which callers treat as a failed location.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String DISTRICT = "baidu.location.district";
    public static final String LONGITUDE = "baidu.location.longitude";
    public static final String LATITUDE = "baidu.location.latitude";

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context, LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    /** Returns 0 when a fix is on its way, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        final BDLocation location = new BDLocation(System.getProperty(DISTRICT, ""),
                Double.parseDouble(System.getProperty(LONGITUDE, "0")),
                Double.parseDouble(System.getProperty(LATITUDE, "0")));
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
        return 0;
    }
}
