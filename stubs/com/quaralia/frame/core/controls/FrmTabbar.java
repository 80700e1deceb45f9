// Stand-in for the mobile framework's bottom tab bar control (outside code that can't be had here).
// The bar holds one item view (layout/frm_tabitem) per model.
package com.quaralia.frame.core.controls;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaralia.frame.core.R;
import com.quaralia.frame.core.controls.model.FrmTabIconModel;

public class FrmTabbar {

    public interface FrmTabbarListener {
        void tabbarItemClickListener(int index);
    }

    private static final int NORMAL_COLOR = Color.rgb(0x61, 0x61, 0x61);
    private final LinearLayout bar;
    private final FrmTabIconModel[] models;
    private int selectedColor = Color.BLUE;
    private FrmTabbarListener listener;

    public FrmTabbar(LinearLayout bar, FrmTabIconModel[] models) {
        this.bar = bar;
        this.models = models;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
    }

    public void setTabbarListener(FrmTabbarListener listener) {
        this.listener = listener;
    }

    public void create() {
        for (int i = 0; i < models.length; i++) {
            final int index = i;
            View item = bar.getChildAt(i);
            ((TextView) item.findViewById(R.id.tvTabText)).setText(models[i].text);
            setItemTipsValue(i, "");
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeSelectedIcon(index);
                    if (listener != null) {
                        listener.tabbarItemClickListener(index);
                    }
                }
            });
        }
        changeSelectedIcon(-1);
    }

    /** Item index shows its selected icon and colour; all others (every item for -1) their normal ones. */
    public void changeSelectedIcon(int index) {
        for (int i = 0; i < models.length; i++) {
            View item = bar.getChildAt(i);
            boolean selected = i == index;
            ((ImageView) item.findViewById(R.id.ivTabIcon)).setImageResource(selected ? models[i].selectedIcon : models[i].normalIcon);
            ((TextView) item.findViewById(R.id.tvTabText)).setTextColor(selected ? selectedColor : NORMAL_COLOR);
            item.setSelected(selected);
        }
    }

    public void setItemTipsValue(int index, String value) {
        TextView tips = (TextView) bar.getChildAt(index).findViewById(R.id.tvTabTips);
        tips.setText(value);
        tips.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
    }
}
