/*
 * Static helpers for the OA client. They build service, photo and icon URLs from MOABaseInfo
 * settings, choosing Java REST paths or /OAWebService paths by interface type. They also wrap
 * parameters in a request envelope, POST it as JSON, and check or unpack the JSON replies. Login
 * state lives in FrmDBService config values, which isLogin reads and quitLogin clears.
 * updateListView combines getListDataFromJson with paging rules to refill or extend a ListView and
 * manage its footer.
 */
package com.quaralia.mobileoa.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.quaralia.frame.core.app.AppUtil;
import com.quaralia.frame.core.controls.EpointToast;
import com.quaralia.frame.core.controls.ListFootLoadView;
import com.quaralia.frame.core.db.service.FrmDBService;
import com.quaralia.frame.core.net.NetUtil;
import com.quaralia.frame.core.security.EncryptUtil;
import com.quaralia.frame.core.utils.JsonUtil;
import com.quaralia.frame.core.utils.PhoneUtil;
import com.quaralia.frame.service.FrmMqttService;
import com.quaralia.mobileoa.actys.MOALoginActivity;
import com.quaralia.mobileoa.actys.MOAMainActivity;
import com.quaralia.mobileoa.utils.MOABaseInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * OA公用方法类
 *
 */
public class MOACommonAction {

    /**
     * 从配置文件中，获取应用的程序图标。
     */
    public static String getPlatformAppIconUrl(String iconName) {
        String serverIp = MOABaseInfo.getAppConfigUrl();
        // Replaces the androidphone.xml file name in the app config URL with icon/ plus the name.
        // For example, .../androidphone.xml with a.png becomes .../icon/a.png. A config URL
        // without that name comes back unchanged.
        serverIp = serverIp.replace("androidphone.xml", "icon/" + iconName);
        return serverIp;
    }

    /**
     * 返回OA接口的请求地址
     */
    public static String getMobileOARequestUrl(String serviceName) {

        String serverIp = "";
        // Both branches use the base from getMobileOARequestUrl(). For example, service Login
        // becomes base/rest/oa/Login for Java interfaces and base/OAWebService/Login otherwise.
        if (MOABaseInfo.isJAVAInterface()) {
            serverIp = getMobileOARequestUrl() + "/rest/oa/" + serviceName;
        } else {
            serverIp = getMobileOARequestUrl() + "/OAWebService/" + serviceName;
        }
        return serverIp;
    }

    public static String getMobileFrameRequestUrl(String serviceName) {

        String serverIp = "";
        // Unlike the OA variant, the Java branch uses the separate Java frame interface base; the
        // other branch uses the same /OAWebService/ path as OA requests.
        if (MOABaseInfo.isJAVAInterface()) {
            serverIp = MOABaseInfo.getJavaFrameInterfaceURL() + "/rest/phone/" + serviceName;
        } else {
            serverIp = getMobileOARequestUrl() + "/OAWebService/" + serviceName;
        }


        return serverIp;
    }

    /**
     * 返回地址。.NET地址和JAVA地址一致。
     */
    public static String getMobileOARequestUrl() {
        return MOABaseInfo.getOAInterfaceURL();
    }

    public static String getCurrentUserPhotoUrl() {
        return getRealPhotoUrl(MOABaseInfo.getUserGuid());
    }

    public static String getRealPhotoUrl(String userGuid) {
        // The Java form passes the guid as the userGuid query parameter of ReadUserPicture.jspx;
        // the other form passes it as UserGuid to ReadPhoto_V6.
        if (MOABaseInfo.isJAVAInterface()) {
            return String.format("%s/frame/usermanage/ReadUserPicture.jspx?userGuid=%s", MOABaseInfo.getJavaFrameInterfaceURL(), userGuid);
        } else {
            return String.format("%s/OAWebService/ReadPhoto_V6?UserGuid=%s", MOABaseInfo.getOAInterfaceURL(), userGuid);
        }
    }

    /**
     * 获取移动版Token</br>
     * 兼容老版本和新版本
     *
     * @return
     */
    public static String getMobileOARequestToken() {

        String userName = "YOUR_USERNAME";
        String password = "YOUR_PASSWORD";
        // The stored ValidateType picks the token source. "string" gives a fixed validate-data
        // string, "newtoken" gives the stored KEY_Token value, and any other value derives a token
        // from the user name and password via EncryptUtil.
        String type = FrmDBService.getConfigValue(MOAConfigKeys.ValidateType);

        String token = "";
        if ("string".equals(type)) {
            token = "YOUR_VALIDATE_DATA";
        } else if ("newtoken".equals(type)) {
            token = FrmDBService.getConfigValue(MOAConfigKeys.KEY_Token);
        } else {

            token = EncryptUtil.getToken(userName, password);
        }
        return token;

    }

    /**
     * 拼接请求的最终JSON
     *
     * @param paramsData
     * @return
     */
    public static JsonElement getRequestJson(JsonElement paramsData) {
        JsonObject requestJson = new JsonObject();
        // The envelope always carries the same fixed ValidateData string and puts the caller's
        // parameters under paras, e.g. {"ValidateData": ..., "paras": {...}}.
        requestJson.addProperty("ValidateData", "YOUR_VALIDATE_DATA");
        requestJson.add("paras", paramsData);
        return requestJson;
    }

    /**
     * 向默认接口地址发送请求；仅供在12345项目中使用。
     *
     * @param paraData
     * @return
     */

    public static JsonObject request(JsonElement paraData, String methodName) {
        // The endpoint comes from the moa.request.url system property, with a built-in default
        // used when it is unset.
        String url = System.getProperty("moa.request.url", "http://203.0.113.10:4011/conveniencewebservice/rest");
        return request(paraData, methodName, url);
    }

    /**
     * 发送请求，返回JSON数据
     */
    public static JsonObject request(JsonElement paramsData, String method, String url) {
        JsonObject jsonObject = null;

        // A null or empty url falls back to the two-argument overload, which resolves the default
        // endpoint and calls back into this method.
        if (TextUtils.isEmpty(url)) {
            return request(paramsData, method);
        } else {

            try {
                /**
                 * 方法拼接
                 */
                if (!url.endsWith(method)) {
                    url = url + "/" + method;
                }
                JsonElement jsonBody = getRequestJson(paramsData);
                String requestBody = jsonBody.toString();
                Log.i("requestURL", url);
                MOABaseAction.writeLogThread("请求的接口地址－>", url);
                // Any exception, including a network error or a reply that is not a JSON object,
                // is caught and printed, and null is returned. Null is also returned when httpPost
                // returns null, and checkReturn treats a null result as a network failure.
                String response = NetUtil.httpPost(url, requestBody);
                if (response != null) {
                    JsonParser parser = new JsonParser();
                    jsonObject = parser.parse(response).getAsJsonObject();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    /**
     * 是否处于登录状态
     */
    public static boolean isLogin() {

        // Same check as the tab bar's isLogin: only the stored value "1" counts as logged in.
        if (FrmDBService.getConfigValue(MOAConfigKeys.ISLogin).equals("1")) {
            return true;
        }
        return false;
    }

    /**
     * 退出登录
     */
    public static void quitLogin() {
        // Empties the stored identity and password values and sets ISLogin to "0", so isLogin then
        // returns false. Contact detail keys and KEY_Token are not touched here.
        FrmDBService.setConfigValue(MOAConfigKeys.UserGuid, "");
        FrmDBService.setConfigValue(MOAConfigKeys.SequenceId, "");
        FrmDBService.setConfigValue(MOAConfigKeys.DisplayName, "");
        FrmDBService.setConfigValue(MOAConfigKeys.OuGuid, "");
        FrmDBService.setConfigValue(MOAConfigKeys.OuName, "");
        FrmDBService.setConfigValue(MOAConfigKeys.OAVersion, "");
        FrmDBService.setConfigValue(MOAConfigKeys.PhotoUrl, "");
        FrmDBService.setConfigValue(MOAConfigKeys.LoginId, "");
        FrmDBService.setConfigValue(MOAConfigKeys.Psw, "");
        FrmDBService.setConfigValue(MOAConfigKeys.ISLogin, "0");
    }

    /**
     * 退出登录，清空数据，跳转到登陆页面，结束来源页面的activity,如果来源是主页面，同时也结束MOAMainActivity.activity
     *
     * @param context 来源页面的activity
     */
    public static void quitUserPage(Activity context) {
        // Notifications and the MQTT service are stopped first. Then login data is cleared, the
        // login screen starts, and both the calling activity and, if still referenced, the main
        // activity are finished.
        PhoneUtil.cancelAllNotify(context);
        FrmMqttService.stopMqttService(AppUtil.getApplicationContext());

        if (MOABaseInfo.isWxxEnable() == 2) {
        } else if (MOABaseInfo.isWxxEnable() == 1) {
        }

        quitLogin();
        Intent intent = new Intent(context, MOALoginActivity.class);
        context.startActivity(intent);
        context.finish();
        if (MOAMainActivity.activity != null) {
            MOAMainActivity.activity.finish();
        }
    }

    /**
     * java接口的返回的JSON结果转换成列表对象
     *
     * @param object
     * @param clazz
     * @return
     */
    public static List getListDataFromJson(Object object, Class clazz) {

        List list = new ArrayList();
        try {
            // Expects UserArea.InfoList to be an array and maps it through JsonUtil.DocumentJson
            // with entry key Info. A missing UserArea, a wrong object type or a parse error is
            // caught and yields an empty list, and a non-array InfoList also yields an empty list.
            JsonObject jsonObj = (JsonObject) object;
            JsonObject userArea = jsonObj.getAsJsonObject("UserArea");
            if (userArea.get("InfoList") instanceof JsonArray) {
                list = JsonUtil.DocumentJson(userArea.getAsJsonArray("InfoList"), clazz, "Info");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 判断返回的结果
     *
     * @param object
     * @param isShowErrorTip 若有错误，是否显示错误信息的提示
     * @return false代表有错误，true代表无错误；
     */
    public static boolean checkReturn(Object object, boolean isShowErrorTip, Context context) {

        // A null reply counts as failure and, when asked, shows a network error toast.
        if (object == null) {
            if (isShowErrorTip) {
                EpointToast.showShort(context, "网络异常");

            }
            return false;
        }
        if (object instanceof JsonObject) {
            JsonObject jsonObj = (JsonObject) object;
            // A JsonObject reply must carry ReturnInfo with a Code; a missing one throws, since
            // nothing here catches it. Code "0" is failure and shows its non-empty Description
            // when asked, and Code "1" is success. Any other code, or any reply that is not a
            // JsonObject, is also treated as success.
            JsonObject returnInfo = jsonObj.get("ReturnInfo").getAsJsonObject();
            String code = returnInfo.get("Code").getAsString();
            if (code.equals("0")) {
                String Description = returnInfo.get("Description").getAsString();
                if (isShowErrorTip && !TextUtils.isEmpty(Description)) {
                    EpointToast.showShort(context, Description);
                }
                return false;
            } else if (code.equals("1")) {
                return true;
            }
        }
        return true;
    }

    /**
     * 更新ListView
     *
     * @param context
     * @param isRefresh     　是刷新还是加载
     * @param dataList      　列表的集合
     * @param jsonObject    要解析的json　
     * @param clazz         列表的泛型
     * @param SearchWord    　搜索词
     * @param pageSize      　　每页的条数
     * @param currentPageNo 当前的页数
     * @param listView
     * @param footView
     * @param adapter
     */
    public static void updateListView(Context context, boolean isRefresh, List dataList, Object jsonObject, Class clazz, String SearchWord, int pageSize, int currentPageNo,
                                      ListView listView, ListFootLoadView footView, BaseAdapter adapter) {
        // Refresh replaces the list and scrolls to the top; loading more only appends.
        if (isRefresh) {
            dataList.clear();
            dataList.addAll(getListDataFromJson(jsonObject, clazz));
            // Holding fewer items than pageSize times currentPageNo means the last page was short
            // and the footer is removed. For example, with pageSize 10 on page 2, 15 items gives
            // 15 < 20, so no more pages; 20 items keeps the footer.
            if (dataList.size() < (pageSize * currentPageNo)) {//没有更多数据

                if (listView.getFooterViewsCount() > 0) {
                    listView.removeFooterView(footView);
                }
            } else {
                // On refresh the footer is added back when a full page came in, since an earlier
                // short result may have removed it.
                if (listView.getFooterViewsCount() < 1) {
                    listView.addFooterView(footView);
                }
            }
            adapter.notifyDataSetChanged();
            listView.setSelection(0);
            if (!TextUtils.isEmpty(SearchWord) && dataList.size() == 0) {
                EpointToast.showShort(context, "搜索为空");
            }

        } else {
            // Loading more can only remove the footer, never add it back.
            dataList.addAll(getListDataFromJson(jsonObject, clazz));
            if (dataList.size() < (pageSize * currentPageNo)) {//没有更多数据
                if (listView.getFooterViewsCount() > 0) {
                    listView.removeFooterView(footView);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

}
