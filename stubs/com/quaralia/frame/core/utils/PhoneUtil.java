// Stand-in for the mobile framework's phone helper (outside code that can't be had here).
package com.quaralia.frame.core.utils;

import android.app.NotificationManager;
import android.content.Context;

public class PhoneUtil {
    public static void cancelAllNotify(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
