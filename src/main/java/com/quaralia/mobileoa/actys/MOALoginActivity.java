package com.quaralia.mobileoa.actys;

import android.app.Activity;

/**
 * 登录页面
 *
 */
public class MOALoginActivity extends Activity {
}
