// Stand-in for the mobile framework's toast helper (outside code that can't be had here).
package com.quaralia.frame.core.controls;

import android.content.Context;
import android.widget.Toast;

public class EpointToast {
    public static void showShort(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
