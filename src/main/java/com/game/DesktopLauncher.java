/*
 * Starts the game in a 360 x 640 desktop window titled LudoFever.GAME_NAME, handing LudoFever an
 * Ads implementation for its ad, share and rating calls.
 */
package com.game;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle(LudoFever.GAME_NAME);
        config.setWindowedMode(360, 640);
        new Lwjgl3Application(new LudoFever(new StandInAds()), config);
    }
}
