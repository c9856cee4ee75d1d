// Stand-in for Google Mobile Ads' AdView (the ad service is not rebuilt here):
// a plain View that can sit in a layout; loadAd shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        // no ad service here: nothing is shown
    }
}
