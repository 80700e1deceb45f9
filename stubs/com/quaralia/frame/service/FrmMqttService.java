// Stand-in for the mobile framework's MQTT push-message service: a plain Android Service, no broker.
package com.quaralia.frame.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class FrmMqttService extends Service {

    public static void stopMqttService(Context context) {
        context.stopService(new Intent(context, FrmMqttService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
