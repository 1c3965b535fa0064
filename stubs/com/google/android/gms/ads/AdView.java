// Stand-in for the ad service's banner view (Google Mobile Ads is not served here): it inflates from
// a layout and takes an ad request, and shows no ad, so it takes no room on the screen.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The request is ignored here, while the library's loadAd starts fetching an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
