/*
 * Holds the string keys under which FrmDBService stores configuration values, such as login
 * identity, contact details, interface addresses, push switches and the login flag. Each constant
 * is a key name, not a stored value.
 */
package com.quaralia.mobileoa.action;

/**
 * 数据库系统配置类，
 *
 */
public class MOAConfigKeys {
    public static final String UserGuid = "MOA_KEY_UserGuid";
    public static final String DisplayName = "MOA_KEY_DisplayName";
    public static final String OuGuid = "MOA_KEY_OUGuid";
    public static final String OuName = "MOA_KEY_OUName";
    public static final String LoginId = "MOA_KEY_LoginId";

    public static final String ContactPerson = "MOA_KEY_ContactPerson";
    public static final String ContactTel = "MOA_KEY_ContactTel";
    public static final String ContactMobile = "MOA_KEY_ContactMobile";
    public static final String ContactFax = "MOA_KEY_ContactFax";
    public static final String ContactMail = "MOA_KEY_ContactMail";
    public static final String ClientName = "MOA_KEY_ClientName";
    public static final String IDNumber = "MOA_KEY_IDNumber";


    /**
     * Cleared together with the identity keys by MOACommonAction.quitLogin.
     */
    public static final String Psw = "MOA_KEY_PSW";
    public static final String SequenceId = "MOAConfigKeys_SequenceId";
    public static final String OAVersion = "MOA_KEY_OAVersion";
    public static final String PhotoUrl = "MOA_KEY_PhotoUrl";

    public static final String WS_TYPE = "MOAConfigKeys_WebService_TYPE";
    public static final String JAVA_Interface_Address = "MOAConfigKeys_JAVA_Interface_Address";


    /**
     * Unlike the other keys, these two key strings are fully qualified activity class names.
     */
    public static final String UNREAD_TODO = "com.quaralia.mobileoa.actys.MOATodoListActivity";
    public static final String UNREAD_MAIL = "com.quaralia.mobileoa.actys.MOAMailListActivity";


    public static final String MESSAGEPUSH_SET_SOUND = "MOAConfigKeys_MESSAGEPUSH_SET_SOUND";  //声音提醒开关
    public static final String MESSAGEPUSH_SET_VIBA = "MOAConfigKeys_MESSAGEPUSH_SET_VIBA";    //震动提醒开关
    public static final String MESSAGEPUSH_SET_MICRONEWRECEIVE = "MOAConfigKeys_MESSAGEPUSH_SET_MICRONEWRECEIVE";  //微信接收开关
    public static final String MESSAGEPUSH_SET_NOTIFY = "MOAConfigKeys_MESSAGEPUSH_SET_NOTIFY";  //推送提醒开关
    public static final String WriteSign = "MOA_Key_WriteSign";
    /**
     * Its stored value selects the token source in getMobileOARequestToken: "string", "newtoken",
     * or anything else.
     */
    public static final String ValidateType = "MOA_KEY_ValidateType";
    public static final String ChatTo = "IMConfigKeys_IsChatTo";
    public static final String LoginPageUserGuid = "MOAConfigKeys_LoginPageUserGuid"; //从登陆页面获得用户的UserGuid存入此处
    public static final String SAVED_PLATFORM_ADDRESS = "MOA_PLATFORM_ADDRESS";

    public static final String url = "MOA_KEY_URL";
    public static final String Interface_Address = "MOA_Interface_Address";   //存储OA的接口地址

    /**
     * Read as the request token when ValidateType is "newtoken".
     */
    public static final String KEY_Token = "MOA_KEY_Token";

    public static final String WXX_TYPE = "MOAConfigKeys_WXX_TYPE";    //用于辨认SQLITE存储区中微型协同开关量
    public static final String MQTT_URI = "MOA_MQTT_URI"; //mqtt服务器地址

    /**
     * Holds "1" when logged in; both isLogin methods compare against it, and quitLogin writes "0".
     */
    public static final String ISLogin = "MOA_KEY_ISLogin";//是否已经成功登陆过了

    public static final String SYS_ALERT_MESSAGE = "SYS_ALERT_MESSAGE";//系统消息

}
