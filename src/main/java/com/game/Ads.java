package com.game;

/**
 * The ad, share and store-rating service that the start hands in to LudoFever.
 */
public interface Ads {
    void showhidebanner(boolean show, boolean top);

    void shareIt();

    /**
     * The address of the store's rating page, or null when there is none.
     */
    String RateUrl();

    void showIntersitial();
}
