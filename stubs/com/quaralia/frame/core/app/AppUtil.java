// Stand-in for the mobile framework's application helper (outside code that can't be had here).
package com.quaralia.frame.core.app;

import android.content.Context;

public class AppUtil {
    static Context applicationContext;

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
