/*
 * Main screen. It publishes itself in the static activity field and, on first creation only, fills
 * its content with the tab bar fragment.
 */
package com.quaralia.mobileoa.actys;

import android.app.Activity;
import android.os.Bundle;

import com.quaralia.jss12345.frgs.JSSMainTabbarFragment;

/**
 * 主页面，显示底部tab栏
 *
 */
public class MOAMainActivity extends Activity {
    public static MOAMainActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new JSSMainTabbarFragment()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clear the field only while it still points to this instance, so a newer instance is not
        // wiped.
        if (activity == this) {
            activity = null;
        }
    }
}
