/*
 * Shows the home tab's web page. Once the hosting activity exists, it builds a WebLoaderModel from
 * that activity's intent extras and a fixed home page path. It then places an EJSFragment carrying
 * that model into the homeContent container. On every resume it calls
 * SelectPhotosAction.finishActys().
 */
package com.quaralia.jss12345.frgs;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaralia.jss12345.R;
import com.quaralia.jss12345.constant.JSSDefaultConfig;
import com.quaralia.webloader.model.WebLoaderModel;
import com.quaralia.webloader.view.EJSFragment;
import com.selectphotos.action.SelectPhotosAction;

public class HomeFragment extends Fragment{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home,container,false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		/**初始化EJS页面*/
		WebLoaderModel model = new WebLoaderModel();
		// Display options come from the extras of the activity's launching intent. Missing boolean
		// extras fall back to the defaults given here: false, except load progress, which defaults
		// to true. Missing string extras yield null.
		model.customAPIPath = getActivity().getIntent().getStringExtra("customAPIPath");
		model.showNavigation = getActivity().getIntent().getBooleanExtra("showNavigation", false);
		model.pageTitle = getActivity().getIntent().getStringExtra("PAGE_TITLE");
		model.showBackButton = getActivity().getIntent().getBooleanExtra("showBackButton", false);
		model.nbRightText = "";
		model.nbRightImage = "";
		model.showSearchBar = getActivity().getIntent().getBooleanExtra("showSearchBar", false);
		// The page URL ignores the intent and is always the home page under the shared
		// cross-platform base address.
		model.pageUrl = JSSDefaultConfig.crossPlatformAddress + "homePage/JS_homepage.html";
		model.showLoadProgress= getActivity().getIntent().getBooleanExtra("showLoadProgress", true);
		EJSFragment fragment = new EJSFragment();
		fragment.model = model;
		// Adding only when the container is empty keeps a second EJSFragment from being stacked on
		// one the fragment manager already restored, for example after recreation. In that case
		// the model built above is simply not used.
		if (getFragmentManager().findFragmentById(R.id.homeContent) == null) {
			getFragmentManager().beginTransaction().add(R.id.homeContent,fragment).commit();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		/**清空FinishActyList*/
		SelectPhotosAction.finishActys();
	}
}
