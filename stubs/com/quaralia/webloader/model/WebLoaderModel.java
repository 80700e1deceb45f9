// Stand-in for the web-loader library's page settings (outside code that can't be had here).
package com.quaralia.webloader.model;

import java.io.Serializable;

public class WebLoaderModel implements Serializable {
    public String customAPIPath;
    public boolean showNavigation;
    public String pageTitle;
    public boolean showBackButton;
    public String nbRightText;
    public String nbRightImage;
    public boolean showSearchBar;
    public String pageUrl;
    public boolean showLoadProgress;
    public boolean autoHideLoading;
}
