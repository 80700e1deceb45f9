/*
 * Robolectric tests of the main screen through its tab bar. There are four tabs: home lives in
 * homeContent, and each other tab's page is an EJSFragment tagged with its class name plus index.
 * Helpers build and idle the activity, find item views in llTabbar and tap them. Tests check that
 * pages are created on a tap, hidden rather than replaced when another tab is chosen, kept across
 * recreate and refreshed on resume. They also cover the badge, finishing photo screens on resume,
 * and logging out.
 */
package com.quaralia.mobileoa.actys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaralia.frame.core.db.service.FrmDBService;
import com.quaralia.frame.service.FrmMqttService;
import com.quaralia.jss12345.R;
import com.quaralia.jss12345.constant.JSSDefaultConfig;
import com.quaralia.jss12345.frgs.JSSMainTabbarFragment;
import com.quaralia.mobileoa.action.MOACommonAction;
import com.quaralia.mobileoa.action.MOAConfigKeys;
import com.quaralia.webloader.view.EJSFragment;
import com.selectphotos.action.SelectPhotosAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MOAMainActivityTest {
    /**
     * Every expected page URL is this base address plus a relative page path.
     */
    private static final String PAGES = JSSDefaultConfig.crossPlatformAddress;

    private ActivityController<MOAMainActivity> start(Intent intent) {
        // setup() runs the activity through create, start and resume to visible; idle() then
        // drains the work that was posted, such as fragment transactions.
        ActivityController<MOAMainActivity> controller = Robolectric.buildActivity(MOAMainActivity.class, intent).setup();
        idle();
        return controller;
    }

    private static void idle() {
        // Runs everything queued on the main looper, so committed transactions and posted UI
        // updates have taken effect before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View item(Activity activity, int i) {
        // Child i of llTabbar is the item view of tab i.
        return ((ViewGroup) activity.findViewById(R.id.llTabbar)).getChildAt(i);
    }

    private static void tap(Activity activity, int i) {
        item(activity, i).performClick();
        idle();
    }

    private static EJSFragment tab(Activity activity, int i) {
        return (EJSFragment) activity.getFragmentManager().findFragmentByTag(EJSFragment.class.getName() + i);
    }

    private static String loaded(EJSFragment fragment) {
        // The URL most recently loaded into the page's WebView, as recorded by Robolectric's
        // shadow.
        return shadowOf(fragment.wv).getLastLoadedUrl();
    }

    @Test
    public void startShowsFourTabsAndHomePage() {
        // The PAGE_TITLE and showNavigation extras reach the home page, which then shows the title
        // as its first child view.
        Intent intent = new Intent().putExtra("PAGE_TITLE", "Start").putExtra("showNavigation", true);
        Activity activity = start(intent).get();
        String[] titles = {"首页", "我要", "我的", "设置"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) item(activity, i).findViewById(R.id.tvTabText)).getText().toString());
            assertEquals(i == 0, item(activity, i).isSelected());
        }
        // The home page is found by its container id, not by the index tag used for the other
        // tabs.
        EJSFragment home = (EJSFragment) activity.getFragmentManager().findFragmentById(R.id.homeContent);
        assertEquals(PAGES + "homePage/JS_homepage.html", loaded(home));
        assertEquals("Start", ((TextView) ((ViewGroup) home.getView()).getChildAt(0)).getText().toString());
    }

    @Test
    public void tapShowsTabPageAndKeepsIt() {
        Activity activity = start(new Intent()).get();
        tap(activity, 3);
        EJSFragment settings = tab(activity, 3);
        assertEquals(PAGES + "settings/jiangsu_personCenter.html", loaded(settings));
        // The home fragment has its own tag, HomeFragment plus index 0, and is hidden rather than
        // removed.
        assertTrue(activity.getFragmentManager().findFragmentByTag("com.quaralia.jss12345.frgs.HomeFragment0").isHidden());
        assertTrue(item(activity, 3).isSelected());
        tap(activity, 1);
        assertEquals(PAGES + "consult/JS_minehome.html", loaded(tab(activity, 1)));
        assertTrue(settings.isHidden());
        // Tapping settings again shows the same fragment instance instead of building a new one.
        tap(activity, 3);
        assertSame(settings, tab(activity, 3));
        assertFalse(settings.isHidden());
    }

    @Test
    public void badgeShowsAndHides() {
        Activity activity = start(new Intent()).get();
        TextView tips = (TextView) item(activity, 1).findViewById(R.id.tvTabTips);
        // A non-empty value shows tab 1's badge with that text; an empty value sets it to GONE.
        JSSMainTabbarFragment.mainTabbarFragment.changeTips(1, "5");
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertEquals("5", tips.getText().toString());
        JSSMainTabbarFragment.mainTabbarFragment.changeTips(1, "");
        assertEquals(View.GONE, tips.getVisibility());
    }

    @Test
    public void selectedTabIsKeptOnRecreate() {
        ActivityController<MOAMainActivity> controller = start(new Intent());
        tap(controller.get(), 2);
        // After recreate, tab 2 must still be selected and shown, and homeContent must hold a
        // single child, so the restored home page is not added twice.
        controller.recreate();
        idle();
        Activity activity = controller.get();
        assertTrue(item(activity, 2).isSelected());
        assertFalse(tab(activity, 2).isHidden());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.homeContent)).getChildCount());
        // Once logged in, a resume makes the restored mine tab load the logged-in page.
        FrmDBService.setConfigValue(MOAConfigKeys.ISLogin, "1");
        controller.pause().resume();
        assertEquals(PAGES + "mine/JS_mimehome.html", loaded(tab(activity, 2)));
    }

    @Test
    public void resumeRefreshesMineAndSettings() {
        ActivityController<MOAMainActivity> controller = start(new Intent());
        tap(controller.get(), 2);
        tap(controller.get(), 3);
        EJSFragment mine = tab(controller.get(), 2);
        // Before login the mine tab shows the unlogin page. After login and a resume, the same
        // fragment loads the home page and the settings page reloads once.
        assertEquals(PAGES + "mine/JS_mimeunlogin.html", loaded(mine));
        FrmDBService.setConfigValue(MOAConfigKeys.ISLogin, "1");
        controller.pause().resume();
        assertEquals(PAGES + "mine/JS_mimehome.html", loaded(mine));
        assertEquals(1, shadowOf(tab(controller.get(), 3).wv).getReloadInvocations());
    }

    @Test
    public void homeResumeFinishesPhotoScreens() {
        ActivityController<MOAMainActivity> controller = start(new Intent());
        // A bare activity registered in finishActyList must be finished, and the list emptied,
        // when the main screen resumes.
        Activity picker = Robolectric.buildActivity(Activity.class).setup().get();
        SelectPhotosAction.finishActyList.add(picker);
        controller.pause().resume();
        assertTrue(picker.isFinishing());
        assertTrue(SelectPhotosAction.finishActyList.isEmpty());
    }

    @Test
    public void quitUserPageLogsOut() {
        MOAMainActivity activity = start(new Intent()).get();
        FrmDBService.setConfigValue(MOAConfigKeys.ISLogin, "1");
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.notify(1, new Notification());
        // quitUserPage cancels all notifications, stops FrmMqttService, clears the login state,
        // starts the login screen and finishes this activity.
        MOACommonAction.quitUserPage(activity);
        assertEquals(0, shadowOf(notifications).size());
        assertEquals(FrmMqttService.class.getName(), shadowOf(activity.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertFalse(MOACommonAction.isLogin());
        assertEquals(MOALoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
