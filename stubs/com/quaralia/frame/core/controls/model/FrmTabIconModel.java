// Stand-in for the mobile framework's tab bar item model (outside code that can't be had here).
package com.quaralia.frame.core.controls.model;

import android.app.Fragment;

public class FrmTabIconModel {
    public String text;
    public int normalIcon;
    public int selectedIcon;
    public Fragment fragment;

    public FrmTabIconModel(String text, int normalIcon, int selectedIcon, Fragment fragment) {
        this.text = text;
        this.normalIcon = normalIcon;
        this.selectedIcon = selectedIcon;
        this.fragment = fragment;
    }
}
