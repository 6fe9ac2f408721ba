// Stand-in for the AdMob ads SDK (not served by any registry reachable here): a banner that shows no ad,
// only a grey strip of a banner's height where the ad would be.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), Math.round(50 * getResources().getDisplayMetrics().density));
    }

    /**
     * Does nothing in this stub, unlike the SDK's AdView, which requests and shows a banner.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
