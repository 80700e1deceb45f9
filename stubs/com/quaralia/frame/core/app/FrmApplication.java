// Stand-in for the mobile framework's application class (outside code that can't be had here):
// hands the application's context to AppUtil when the app starts.
package com.quaralia.frame.core.app;

import android.app.Application;

public class FrmApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppUtil.applicationContext = this;
    }
}
