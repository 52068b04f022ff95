package com.game;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for the ad, share and store-rating service of the phone builds, which is not rebuilt
 * here: it shows no ads and shares nothing, it only logs each call. RateUrl() returns the address
 * set in the system property "rate.url", or null when it is unset.
 */
public class StandInAds implements Ads {
    @Override
    public void showhidebanner(boolean show, boolean top) {
        Gdx.app.log("Ads", "showhidebanner " + show + " " + top);
    }

    @Override
    public void shareIt() {
        Gdx.app.log("Ads", "shareIt");
    }

    @Override
    public String RateUrl() {
        Gdx.app.log("Ads", "RateUrl");
        return System.getProperty("rate.url");
    }

    @Override
    public void showIntersitial() {
        Gdx.app.log("Ads", "showIntersitial");
    }
}
