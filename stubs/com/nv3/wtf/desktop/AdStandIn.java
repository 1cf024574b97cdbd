package com.nv3.wtf.desktop;

import com.nv3.wtf.IActivityRequestHandler;

/**
 * Stand-in for the ad service, which is not rebuilt here: it fetches and shows no ads, and only
 * prints a line when the banner would turn shown or hidden.
 */
public class AdStandIn implements IActivityRequestHandler {
    private Boolean shown;

    @Override
    public void showAds(boolean show) {
        // GameWorld asks on every frame, so only a change is reported.
        if (shown == null || shown != show) {
            shown = show;
            System.out.println(show ? "ad banner: shown" : "ad banner: hidden");
        }
    }
}
