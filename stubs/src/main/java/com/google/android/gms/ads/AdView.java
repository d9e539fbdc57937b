// Stand-in for the Mobile Ads banner view: no ad network is reached. A load request (a) shows a
// plain placeholder banner at once; b.h tells whether a load is still running.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import c.b.b.b.a.e_2;
import c.b.b.b.e.a.sm2;
import c.b.b.b.e.a.zk2;

public class AdView extends FrameLayout {

    public final sm2 b = new sm2();

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(e_2 adRequest) {
        b.h = new zk2();
        if (getChildCount() == 0) {
            TextView label = new TextView(getContext());
            label.setText("Ad");
            label.setTextColor(Color.BLACK);
            label.setGravity(Gravity.CENTER);
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
        }
    }
}
