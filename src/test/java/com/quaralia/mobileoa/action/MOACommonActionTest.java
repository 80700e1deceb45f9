/*
 * Robolectric tests that drive MOACommonAction's static methods and check their effects: on a
 * local HttpServer that records each request, on toasts via ShadowToast, on a list and its
 * ListView, and on the FrmDBService config store, which the tests fill directly before calling.
 * The request test also sets the moa.request.url system property and clears it in finally, because
 * system properties are shared across tests.
 */
package com.quaralia.mobileoa.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaralia.frame.core.controls.ListFootLoadView;
import com.quaralia.frame.core.db.service.FrmDBService;
import com.quaralia.frame.core.security.EncryptUtil;
import com.quaralia.jss12345.model.UserInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class MOACommonActionTest {

    /**
     * Used both to build inputs and to compare request bodies; JsonObject equality is structural,
     * so key order and spacing do not matter.
     */
    private static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }

    @Test
    public void requestPostsToServiceAndParsesReply() throws Exception {
        final List<String> seen = new ArrayList<>();
        // Port 0 lets the OS pick a free port, which is read back below to build base.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Records the path, then the whole body, so each request adds two entries to seen: 0 and 1
        // for the first, 2 and 3 for the second, 4 and 5 for the third.
        server.createContext("/", exchange -> {
            seen.add(exchange.getRequestURI().getPath());
            // The \A delimiter makes next() return the whole body as a single token.
            seen.add(new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
            // Every reply carries Code "1", so each successful request parses to an object whose
            // ReturnInfo.Code is "1".
            byte[] reply = "{\"ReturnInfo\":{\"Code\":\"1\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/rest";
        JsonObject params = json("{\"name\":\"张三\"}");
        try {
            // The method name is appended to the base URL, giving path /rest/GetInfo.
            assertEquals("1", MOACommonAction.request(params, "GetInfo", base).getAsJsonObject("ReturnInfo").get("Code").getAsString());
            assertEquals("/rest/GetInfo", seen.get(0));
            // The parameter values, here the name, must not appear in any log message.
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                assertFalse(item.msg.contains("张三"));
            }
            // The body nests params under paras, next to a ValidateData field.
            assertEquals(json("{\"ValidateData\":\"YOUR_VALIDATE_DATA\",\"paras\":{\"name\":\"张三\"}}"), json(seen.get(1)));
            // A URL that already ends in the method name is not extended again, so entry 2 is
            // still /rest/GetInfo.
            MOACommonAction.request(params, "GetInfo", base + "/GetInfo");
            assertEquals("/rest/GetInfo", seen.get(2));
            // An empty URL falls back to the moa.request.url property, with the method name
            // appended: /rest/default/GetInfo at entry 4.
            System.setProperty("moa.request.url", base + "/default");
            MOACommonAction.request(params, "GetInfo", "");
            assertEquals("/rest/default/GetInfo", seen.get(4));
        } finally {
            System.clearProperty("moa.request.url");
            server.stop(0);
        }
        // Once the server is stopped, the connection fails and request returns null instead of
        // throwing.
        assertNull(MOACommonAction.request(params, "GetInfo", base));
    }

    @Test
    public void checkReturnReadsReturnInfo() {
        // A null reply toasts "网络异常" and fails; Code "0" fails and toasts the reply's Description;
        // Code "1" passes.
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(MOACommonAction.checkReturn(null, true, context));
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        assertFalse(MOACommonAction.checkReturn(json("{\"ReturnInfo\":{\"Code\":\"0\",\"Description\":\"密码错误\"}}"), true, context));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(MOACommonAction.checkReturn(json("{\"ReturnInfo\":{\"Code\":\"1\",\"Description\":\"\"}}"), true, context));
    }

    /**
     * Builds a reply whose UserArea.InfoList holds count items, item i having ClientName "c" plus
     * i and ContactTel "t" plus i; a count of 0 gives an empty array.
     */
    private static JsonObject reply(int count) {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < count; i++) {
            items.append(i == 0 ? "" : ",").append("{\"Info\":{\"ClientName\":\"c").append(i).append("\",\"ContactTel\":\"t").append(i).append("\"}}");
        }
        return json("{\"UserArea\":{\"InfoList\":[" + items + "]}}");
    }

    @Test
    public void listDataComesFromInfoList() {
        // Each item's Info object becomes one UserInfo in order, so index 1 reads "c1 t1". A
        // UserArea without InfoList gives an empty list, not null.
        List<UserInfo> users = MOACommonAction.getListDataFromJson(reply(2), UserInfo.class);
        assertEquals(2, users.size());
        assertEquals("c1 t1", users.get(1).ClientName + " " + users.get(1).ContactTel);
        assertTrue(MOACommonAction.getListDataFromJson(json("{\"UserArea\":{}}"), UserInfo.class).isEmpty());
    }

    /**
     * With a page size of 2, a full first page adds the load-more footer. A short second page
     * appends its items and removes the footer. A refresh with no items and a non-empty text
     * argument clears the list and toasts.
     */
    @Test
    public void updateListViewPagesAndToggleFooter() {
        Context context = RuntimeEnvironment.getApplication();
        List<UserInfo> data = new ArrayList<>();
        ListView listView = new ListView(context);
        ArrayAdapter<UserInfo> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, data);
        listView.setAdapter(adapter);
        ListFootLoadView footView = new ListFootLoadView(context);
        MOACommonAction.updateListView(context, true, data, reply(2), UserInfo.class, "", 2, 1, listView, footView, adapter);
        assertEquals(2, data.size());
        assertEquals(1, listView.getFooterViewsCount());
        // Page 2 with a false flag appends one item to the two already there, making 3; one is
        // fewer than the page size, so the footer goes.
        MOACommonAction.updateListView(context, false, data, reply(1), UserInfo.class, "", 2, 2, listView, footView, adapter);
        assertEquals(3, data.size());
        assertEquals(0, listView.getFooterViewsCount());
        // The true flag replaces the data, so the empty reply leaves 0 items; the text "x" makes
        // the toast "搜索为空".
        MOACommonAction.updateListView(context, true, data, reply(0), UserInfo.class, "x", 2, 1, listView, footView, adapter);
        assertEquals(0, data.size());
        assertEquals("搜索为空", ShadowToast.getTextOfLatestToast());
    }

    /**
     * With WS_TYPE unset, OA URLs use the OAWebService path. After WS_TYPE is set to "java", OA
     * calls go to rest/oa, frame calls go to rest/phone on the Java address, and the photo URL
     * moves to the frame's user-picture page. The icon URL replaces the last path segment of
     * SAVED_PLATFORM_ADDRESS, turning cfg/androidphone.xml with a.png into cfg/icon/a.png.
     */
    @Test
    public void requestUrlsFollowInterfaceType() {
        FrmDBService.setConfigValue(MOAConfigKeys.Interface_Address, "oa");
        FrmDBService.setConfigValue(MOAConfigKeys.JAVA_Interface_Address, "fw");
        FrmDBService.setConfigValue(MOAConfigKeys.UserGuid, "u1");
        FrmDBService.setConfigValue(MOAConfigKeys.SAVED_PLATFORM_ADDRESS, "cfg/androidphone.xml");
        assertEquals("oa/OAWebService/GetList", MOACommonAction.getMobileOARequestUrl("GetList"));
        assertEquals("oa/OAWebService/ReadPhoto_V6?UserGuid=u1", MOACommonAction.getCurrentUserPhotoUrl());
        FrmDBService.setConfigValue(MOAConfigKeys.WS_TYPE, "java");
        assertEquals("oa/rest/oa/GetList", MOACommonAction.getMobileOARequestUrl("GetList"));
        assertEquals("fw/rest/phone/Login", MOACommonAction.getMobileFrameRequestUrl("Login"));
        assertEquals("fw/frame/usermanage/ReadUserPicture.jspx?userGuid=u1", MOACommonAction.getCurrentUserPhotoUrl());
        assertEquals("cfg/icon/a.png", MOACommonAction.getPlatformAppIconUrl("a.png"));
    }

    /**
     * A ValidateType of "string" gives the fixed validate data and "newtoken" gives the stored
     * KEY_Token. An empty type gives an EncryptUtil token computed from the user name and
     * password.
     */
    @Test
    public void tokenFollowsValidateType() {
        FrmDBService.setConfigValue(MOAConfigKeys.KEY_Token, "stored");
        FrmDBService.setConfigValue(MOAConfigKeys.ValidateType, "string");
        assertEquals("YOUR_VALIDATE_DATA", MOACommonAction.getMobileOARequestToken());
        FrmDBService.setConfigValue(MOAConfigKeys.ValidateType, "newtoken");
        assertEquals("stored", MOACommonAction.getMobileOARequestToken());
        FrmDBService.setConfigValue(MOAConfigKeys.ValidateType, "");
        assertEquals(EncryptUtil.getToken("YOUR_USERNAME", "YOUR_PASSWORD"), MOACommonAction.getMobileOARequestToken());
    }

    /**
     * With ISLogin "1" and a UserGuid stored, isLogin is true. quitLogin makes it false and leaves
     * UserGuid reading back as "".
     */
    @Test
    public void loginStateIsKeptAndCleared() {
        assertFalse(MOACommonAction.isLogin());
        FrmDBService.setConfigValue(MOAConfigKeys.ISLogin, "1");
        FrmDBService.setConfigValue(MOAConfigKeys.UserGuid, "u1");
        assertTrue(MOACommonAction.isLogin());
        MOACommonAction.quitLogin();
        assertFalse(MOACommonAction.isLogin());
        assertEquals("", FrmDBService.getConfigValue(MOAConfigKeys.UserGuid));
    }
}
