// Stand-in for the mobile framework's list footer that tells more items are loading (outside code that can't be had here).
package com.quaralia.frame.core.controls;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ListFootLoadView extends TextView {
    public ListFootLoadView(Context context) {
        super(context);
        setText("正在加载…");
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
    }
}
