// Stand-in for the photo picker library's action (outside code that can't be had here):
// it keeps the photo-picking screens that are open so that they can be finished together.
package com.selectphotos.action;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class SelectPhotosAction {
    public static final List<Activity> finishActyList = new ArrayList<>();

    public static void finishActys() {
        for (Activity activity : finishActyList) {
            activity.finish();
        }
        finishActyList.clear();
    }
}
