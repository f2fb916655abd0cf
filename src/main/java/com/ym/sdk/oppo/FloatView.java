/*
 * Shows a star icon over an Activity by adding it to the window's decor view at the left edge,
 * centred vertically; hide removes it again.
 */
package com.ym.sdk.oppo;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 悬浮在 Activity 之上的浮标
 */
public class FloatView extends ImageView {
    private static final int SIZE_DP = 48;
    private final Activity activity;
    
    public FloatView(Activity activity) {
        super(activity);
        this.activity = activity;
        setImageResource(android.R.drawable.star_big_on);
    }
    
    public void show() {
        // The parent checks make show and hide safe to repeat: a second show does not add the view
        // twice, and hiding an unattached view does nothing.
        if (getParent() == null) {
            // Converts 48 dp to pixels, e.g. 48 × 3.0 = 144 px on a density-3.0 screen.
            int size = (int) (SIZE_DP * getResources().getDisplayMetrics().density);
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(this, new FrameLayout.LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        }
    }
    
    public void hide() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
