// Stand-in for the web-loader library's page fragment (outside code that can't be had here):
// a title bar when model.showNavigation, a loading bar while the page loads when model.showLoadProgress,
// and the WebView wv loading model.pageUrl. The model is kept in the saved state.
package com.quaralia.webloader.view;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quaralia.webloader.model.WebLoaderModel;

public class EJSFragment extends Fragment {
    public WebLoaderModel model;
    public WebView wv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (model == null && savedInstanceState != null) {
            model = (WebLoaderModel) savedInstanceState.getSerializable("model");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        if (model.showNavigation) {
            TextView title = new TextView(getActivity());
            title.setText(model.pageTitle);
            title.setTextSize(18);
            title.setPadding(24, 24, 24, 24);
            root.addView(title);
        }
        final ProgressBar progress = new ProgressBar(getActivity(), null, android.R.attr.progressBarStyleHorizontal);
        progress.setIndeterminate(true);
        progress.setVisibility(View.GONE);
        root.addView(progress);
        wv = new WebView(getActivity());
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progress.setVisibility(model.showLoadProgress ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progress.setVisibility(View.GONE);
            }
        });
        root.addView(wv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        wv.loadUrl(model.pageUrl);
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("model", model);
    }
}
