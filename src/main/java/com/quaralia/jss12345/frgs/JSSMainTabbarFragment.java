/*
 * Hosts a four-tab bottom bar: a native home fragment and three web pages rendered by EJSFragment.
 * Only one tab's fragment is shown at a time inside a single content container, and the others are
 * hidden. onCreateView builds the tab models and swaps in any fragments the fragment manager
 * restored under the tag "class name plus tab index". It then creates the bar and selects the
 * saved or default tab. Taps go through tabbarItemClickListener to setItem, the selected index
 * survives recreation through the saved state, and each resume refreshes the "my" and settings
 * pages.
 */
package com.quaralia.jss12345.frgs;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.quaralia.frame.core.controls.FrmTabbar;
import com.quaralia.frame.core.controls.model.FrmTabIconModel;
import com.quaralia.frame.core.db.service.FrmDBService;
import com.quaralia.jss12345.R;
import com.quaralia.jss12345.constant.JSSDefaultConfig;
import com.quaralia.mobileoa.action.MOAConfigKeys;
import com.quaralia.webloader.model.WebLoaderModel;
import com.quaralia.webloader.view.EJSFragment;

public class JSSMainTabbarFragment extends Fragment implements FrmTabbar.FrmTabbarListener {
	public FrmTabbar tabbar;
	public FrmTabIconModel[] tabModels;
	/**
	 * Points at the last fragment initEJSView built, which after onCreateView is the one made for
	 * the fourth tab.
	 */
	public EJSFragment fragmentBm;
	/**
	 * Selected tab position, 0-based; updated on each tap and written to the saved state.
	 */
	public int index = 0;
	/**
	 * Static reference to the most recently created instance; assigned in onCreateView and never
	 * cleared here.
	 */
	public static JSSMainTabbarFragment mainTabbarFragment;

	/**
	 *  --------生命周期定义-------
	 */
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		/**注册底部tabs标签*/
		tabModels = new FrmTabIconModel[] {
				new FrmTabIconModel("首页",R.drawable.img_jss_main_tab1_normal,R.drawable.img_jss_main_tab1_selected,new HomeFragment()),
				new FrmTabIconModel("我要",R.drawable.img_jss_main_tab2_normal,R.drawable.img_jss_main_tab2_selected,initEJSView("我要","consult/JS_minehome.html")),
				new FrmTabIconModel("我的",R.drawable.img_jss_main_tab3_normal,R.drawable.img_jss_main_tab3_selected,initEJSView("我的",isLogin()?"mine/JS_mimehome.html":"mine/JS_mimeunlogin.html")),
				new FrmTabIconModel("设置",R.drawable.img_jss_main_tab4_normal,R.drawable.img_jss_main_tab4_selected,initEJSView("设置","settings/jiangsu_personCenter.html"))
		};
		mainTabbarFragment = this;

		View view = inflater.inflate(R.layout.frm_maintabbarlayout,null);
		LinearLayout.LayoutParams lp = new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		LinearLayout ll = view.findViewById(R.id.llTabbar);
		for (int i = 0; i<tabModels.length ; i++){
			// The tag is the fragment's fully qualified class name followed by the tab index, for
			// example EJSFragment's class name plus 2 for the third tab. This lets the three web
			// tabs that share one class still get distinct tags. A fragment restored under that
			// tag replaces the freshly built one, so its state is reused and no duplicate is
			// added.
			Fragment restored = getFragmentManager().findFragmentByTag(tabModels[i].fragment.getClass().getName() + i);
			if (restored != null) {
				tabModels[i].fragment = restored;
			}
			// One tab item view is inflated per model, and each is added with the same weight-1
			// layout params.
			ll.addView(inflater.inflate(R.layout.frm_tabitem,null),lp);
		}
		tabbar = new FrmTabbar(ll, tabModels);
		tabbar.setSelectedColor(getResources().getColor(R.color.tab_bg));
		tabbar.setTabbarListener(this);
		tabbar.create();
		// Restores the tab selected before recreation; otherwise the field's current value, 0 on a
		// new instance, is used.
		if(savedInstanceState != null){
			index = savedInstanceState.getInt("index", 0);
		}
		setDefaultIndex(index);
		return view;
	}

	/**
	 * 判断是否登录
	 * */
	private boolean isLogin() {
		// Compares the stored ISLogin config value with "1"; MOACommonAction.quitLogin writes "0"
		// there.
		return FrmDBService.getConfigValue(MOAConfigKeys.ISLogin).equals("1");
	}

	/**
	 * 根据标题和url生成EJS视图的方法
	 * */
	public EJSFragment initEJSView(String title,String url) {
		// Each call builds a fresh model with navigation shown, no back button or search bar, and
		// the given path appended to the cross-platform base address.
		WebLoaderModel model = new WebLoaderModel();
		model.customAPIPath = "";
		model.showNavigation=true;
		model.pageTitle = title;
		model.showBackButton = false;
		model.nbRightText = "";
		model.nbRightImage = "";
		model.showSearchBar = false;
		model.pageUrl = JSSDefaultConfig.crossPlatformAddress + url;
		model.showLoadProgress=true;
		fragmentBm = new EJSFragment();
		fragmentBm.model = model;
		return fragmentBm;
	}

	private void setDefaultIndex(int index) {
		// Used only on creation, where the icon must also be marked; taps reach setItem directly.
		setItem(index);
		tabbar.changeSelectedIcon(index);
	}

	/**
	 * 更改tipsValue的值
	 * @param position
	 * @param value
     */
	public void changeTips(int position, String value){
		tabbar.setItemTipsValue(position, value);
	}

	/**
	 * 轻触tab栏目，响应回调代码
	 * @param index
     */
	@Override
	public void tabbarItemClickListener(int index) {
		// Recording the index before switching lets onSaveInstanceState keep the tapped tab.
		this.index = index;
		setItem(index);
	}

	/**
	 * 为FrgContent设置fragment内容，并且隐藏其它所有tabModels的fragments，只显示自己的
	 * @param index tabModels的下标，0 开始
     */
	public void setItem(int index){
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		Fragment tabFragment = tabModels[index].fragment;
		// The first visit to a tab adds its fragment under the class-name-plus-index tag. Later
		// visits find it by that tag and only show it, so each tab's fragment is added once and
		// keeps its page.
		Fragment fragment = getFragmentManager().findFragmentByTag(tabFragment.getClass().getName() + index);
		if(fragment == null){
			transaction.add(R.id.msb_frgContent, tabFragment, tabFragment.getClass().getName() + index);
		} else {
			transaction.show(fragment);
		}
		// Every other tab that has already been added is hidden in the same transaction, so only
		// the selected tab's fragment stays visible. Tabs never visited have no fragment to hide.
		for (int i = 0; i < tabModels.length; i++){
			if(i != index){
				Fragment otherFragment = getFragmentManager().findFragmentByTag(tabModels[i].fragment.getClass().getName() + i);
				if(otherFragment != null){
					transaction.hide(otherFragment);
				}
			}
		}
		transaction.commit();

	}

	/**tabview选择状态保存*/
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the same "index" key that onCreateView reads back.
		outState.putInt("index", index);
	}

	/**界面出现触发*/
	@Override
	public void onResume() {
		super.onResume();
		/**界面刷新*/
		refresh();
	}

	/**
	 * 刷新界面
	 * */
	private void refresh() {
		// tabModels is null until onCreateView has run, in which case there is nothing to refresh.
		if (tabModels != null) {
			/**刷新我的页面*/
			WebLoaderModel model = ((EJSFragment) tabModels[2].fragment).model;
			// Tab positions 2 and 3 are cast to EJSFragment below, so those positions must keep
			// holding EJSFragment instances.
			model.autoHideLoading = true;
			// The "my" tab's target page follows the current login state, matching the choice made
			// when the tab was built.
			if (isLogin()) {
				model.pageUrl = JSSDefaultConfig.crossPlatformAddress + "mine/JS_mimehome.html";
			} else {
				model.pageUrl = JSSDefaultConfig.crossPlatformAddress + "mine/JS_mimeunlogin.html";
			}
			// wv is null until the EJSFragment has created its WebView; in that case only the
			// model's URL changes here.
			WebView wv = ((EJSFragment) tabModels[2].fragment).wv;
			if (wv != null) {
				// Loading only when the URL differs avoids reloading the "my" page on every resume
				// when the login state has not changed.
				if (!model.pageUrl.equals(wv.getUrl())) {
					wv.loadUrl(model.pageUrl);
				}
			}
			//刷新设置页面
			wv = ((EJSFragment) tabModels[3].fragment).wv;
			if (wv != null) {
				// The settings page is reloaded on every resume once its WebView exists.
				wv.reload();
			}
		}
	}


}
