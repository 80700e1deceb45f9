/*
 * Static accessors over the FrmDBService config store, each reading its key on every call with no
 * caching, so a value stored later is seen at once.
 */
package com.quaralia.mobileoa.utils;

import android.text.TextUtils;

import com.quaralia.frame.core.db.service.FrmDBService;
import com.quaralia.mobileoa.action.MOAConfigKeys;

/**
 * 从配置中读取用户和接口地址信息
 *
 */
public class MOABaseInfo {

    public static String getAppConfigUrl() {
        return FrmDBService.getConfigValue(MOAConfigKeys.SAVED_PLATFORM_ADDRESS);
    }

    /**
     * Case-insensitive, so "java" also selects the Java interface; any other stored value selects
     * the non-Java one.
     */
    public static boolean isJAVAInterface() {
        return "JAVA".equalsIgnoreCase(FrmDBService.getConfigValue(MOAConfigKeys.WS_TYPE));
    }

    public static String getJavaFrameInterfaceURL() {
        return FrmDBService.getConfigValue(MOAConfigKeys.JAVA_Interface_Address);
    }

    public static String getOAInterfaceURL() {
        return FrmDBService.getConfigValue(MOAConfigKeys.Interface_Address);
    }

    public static String getUserGuid() {
        return FrmDBService.getConfigValue(MOAConfigKeys.UserGuid);
    }

    /**
     * An unset key yields 0, otherwise the parsed integer; a non-numeric value makes
     * Integer.parseInt throw NumberFormatException.
     */
    public static int isWxxEnable() {
        String value = FrmDBService.getConfigValue(MOAConfigKeys.WXX_TYPE);
        return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
    }
}
