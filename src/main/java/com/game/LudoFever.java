/*
 * Entry point of the game: it holds the fonts, sounds, sound switch, ads object and saved player
 * values in static fields that other screens read directly. create loads the two fonts and seven
 * sounds, reads the saved values and opens flash_Screen. pause writes the values to Preferences
 * and resume reads them back. dispose releases the fonts and sounds after the base Game has
 * handled the current screen.
 */
package com.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class LudoFever extends Game {
    public static String GAME_NAME = "LudoFever";
    /**
     * Virtual world size in units; Menu builds its ExtendViewport from these and places every
     * element as a fraction of them, so 0.5f * width is always the horizontal centre.
     */
    public static float width = 720, heght = 1280;
    public static BitmapFont font, fontopp;
    public static Ads adsObj;
    public static int bot;
    public static Sound
            pawnsWalkAntiClock, pawnsWalkClock,
            finalwin,
            pawnsWin,
            diceRoling,
            openHome,
            tap;
    /**
     * Sounds play only while isMuted is false, and Menu then shows the music_on button.
     */
    public static boolean isMuted;
    public static int user1, user2, user3, user4;

    /**
     * The ads object may be null; every use in create and Menu checks for null first.
     */
    public LudoFever(Ads adsObj) {
        LudoFever.adsObj = adsObj;
    }

    @Override
    public void create() {
        if (adsObj != null)
            adsObj.showhidebanner(false, true);

        font = Method.getFont("font/fontright.fnt", 0.9f);
        fontopp = Method.getFont("font/fontopp.fnt", .9f);

        diceRoling = Gdx.audio.newSound(Gdx.files.internal("music/roling.ogg"));
        pawnsWalkClock = Gdx.audio.newSound(Gdx.files.internal("music/pawnswalkclock.ogg"));
        pawnsWin = Gdx.audio.newSound(Gdx.files.internal("music/singlered.ogg"));
        pawnsWalkAntiClock = Gdx.audio.newSound(Gdx.files.internal("music/pawnswalkanticlock.ogg"));
        finalwin = Gdx.audio.newSound(Gdx.files.internal("music/win.ogg"));
        openHome = Gdx.audio.newSound(Gdx.files.internal("music/pawnsopenhome.ogg"));
        tap = Gdx.audio.newSound(Gdx.files.internal("music/tap.ogg"));

        // Saved values are loaded before the first screen is set, so that screen already sees
        // them.
        _getUser();
        setScreen(new flash_Screen());
    }


    @Override
    public void dispose() {
        super.dispose();
        font.dispose();
        fontopp.dispose();
        // The sounds are gathered into a temporary array only so that one loop can dispose of all
        // seven.
        for (Sound sound : new Sound[]{pawnsWalkAntiClock, pawnsWalkClock, finalwin, pawnsWin, diceRoling, openHome, tap})
            sound.dispose();
    }

    @Override
    public void pause() {
        super.pause();
        // Saving on pause keeps the values if the app is closed while in the background, and
        // resume reads the same keys back.
        _seveUser();
    }

    public void _getUser() {
        // Keys that were never written read as 0 through Preferences.getInteger, so on first run
        // every user value and bot start at 0.
        Preferences pre = Gdx.app.getPreferences(GAME_NAME);
        user1 = pre.getInteger("user1");
        user2 = pre.getInteger("user2");
        user3 = pre.getInteger("user3");
        user4 = pre.getInteger("user4");
        bot = pre.getInteger("bot");
    }

    public void _seveUser() {
        Preferences pre = Gdx.app.getPreferences(GAME_NAME);
        pre.putInteger("user1", user1);
        pre.putInteger("user2", user2);
        pre.putInteger("user3", user3);
        pre.putInteger("user4", user4);
        pre.putInteger("bot", bot);
        // Without flush the put values stay in memory and are not written to storage.
        pre.flush();
    }

    @Override
    public void resume() {
        super.resume();
        _getUser();
    }

    /**
     * Each call switches between sound on and muted.
     */
    public static void switchSound() {
        if (isMuted == false) {
            isMuted = true;
        } else if (isMuted == true) {
            isMuted = false;
        }
    }
}
