/*
 * Drives the menu through the splash, then taps named menu actors and checks the resulting screen
 * and match mode. It also checks that the music toggle swaps its named button, that share and rate
 * reach Ads and Gdx.net, and that Escape opens an exit panel whose "yes" triggers the
 * application's exit. Waits with run give the menu's timed actions time to finish.
 */
package com.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

import org.junit.jupiter.api.Test;

class MenuTest extends GameTest {

    Menu menu() {
        // The splash switches after its 2 s delay, and 2.1 s is enough to pass it.
        run(2.1f);
        return (Menu) game.getScreen();
    }

    @Test
    void startShowsTheSplashThenTheMenu() {
        assertInstanceOf(flash_Screen.class, game.getScreen());
        // At 1.5 s the splash is still showing, and 0.6 s more passes its 2 s.
        run(1.5f);
        assertInstanceOf(flash_Screen.class, game.getScreen());
        run(0.6f);
        assertInstanceOf(Menu.class, game.getScreen());
    }

    @Test
    void computerOpensYellowAgainstRed() {
        tap(menu().stage, "computer");
        run(1.3f);
        assertInstanceOf(Enjoy_Screen.class, game.getScreen());
        assertEquals(1, Enjoy_Screen.gameMode);
        // A computer match opens with the board turned 180 degrees.
        assertEquals(180, Enjoy_Screen.group.getRotation());
        assertEquals(2, Enjoy_Screen.bots().size());
        assertNotNull(Enjoy_Screen.rBotScreen);
        // Leaving the menu released its background and its two batches; the third is the splash's.
        verify(Gdx.gl).glDeleteTexture(anyInt());
        verify(Gdx.gl, times(3)).glDeleteProgram(anyInt());
    }

    @Test
    void localPanelOpensEachMatchAndCloses() {
        for (int players = 2; players <= 4; players++) {
            // A fresh Menu is set each round, because the previous round left a match on screen.
            game.setScreen(new Menu());
            tap(((Menu) game.getScreen()).stage, "local");
            run(1.9f);
            // The player buttons are named "2p", "3p" and "4p".
            tap(Menu.groupP.findActor(players + "p"));
            run(0.9f);
            assertInstanceOf(Enjoy_Screen.class, game.getScreen());
            assertEquals(players, Enjoy_Screen.gameMode);
            assertEquals(players, Enjoy_Screen.bots().size());
        }
        game.setScreen(new Menu());
        Menu menu = (Menu) game.getScreen();
        tap(menu.stage, "local");
        run(1.9f);
        assertTrue(Menu.imgRect.isVisible());
        tap(Menu.groupP.findActor("close"));
        run(0.9f);
        assertNull(Menu.groupP);
        assertFalse(Menu.imgRect.isVisible());
        assertInstanceOf(Menu.class, game.getScreen());
    }

    @Test
    void musicButtonSwitchesSoundAndImage() {
        Menu menu = menu();
        tap(menu.stage, "music_on");
        run(0.7f);
        assertTrue(LudoFever.isMuted);
        assertNotNull(menu.stage.getRoot().findActor("music_off"));
        tap(menu.stage, "music_off");
        run(0.7f);
        assertFalse(LudoFever.isMuted);
        assertNotNull(menu.stage.getRoot().findActor("music_on"));
    }

    @Test
    void shareAndLikeReachTheAds() {
        // The stub gives "like" a URL to open, and the mocked Gdx.net records the call.
        when(ads.RateUrl()).thenReturn("file:///tmp/rate.html");
        Menu menu = menu();
        tap(menu.stage, "share");
        tap(menu.stage, "like");
        run(0.7f);
        verify(ads).shareIt();
        verify(Gdx.net).openURI("file:///tmp/rate.html");
    }

    @Test
    void escapeOpensTheExitPanel() {
        Menu menu = menu();
        // keyDown is called directly on the menu, without going through the input processor.
        menu.keyDown(Input.Keys.ESCAPE);
        run(0.7f);
        assertTrue(Menu.imgRect.isVisible());
        tap(Menu.groupExit.findActor("no"));
        run(0.9f);
        assertNull(Menu.groupExit);
        // "no" closes the panel and leaves the application running; exit would set exited through
        // the override in GameTest.
        assertFalse(exited);
        menu.keyDown(Input.Keys.ESCAPE);
        run(0.7f);
        tap(Menu.groupExit.findActor("yes"));
        run(0.9f);
        assertTrue(exited);
    }
}
