/*
 * Plays matches through the real dice and pawn touches, queuing dice values and using run to let
 * the 0.15 s steps and the delayed actions finish. It checks opening moves, exact finishes,
 * captures, turn order, win handling, pausing, computer turns and the match's music button.
 * Several tests set positions or winCounter directly to skip ahead, since canMove looks only at
 * position and the dice.
 */
package com.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import org.junit.jupiter.api.Test;

class MatchTest extends GameTest {

    /**
     * Every match here is opened with the board turned 180 degrees.
     */
    void open(int mode) {
        game.setScreen(new Enjoy_Screen(180, mode));
    }

    void roll(int value) {
        // The value is queued before the tap, so the roll draws it.
        dice.add(value);
        tap(Enjoy_Screen.diceObject);
    }

    static void assertAt(Vector2 expected, Image_screen pawn) {
        assertEquals(expected, new Vector2(pawn.getX(), pawn.getY()));
    }

    /**
     * Brings three of yellow's pawns home at once and the fourth in with a roll of 1.
     */
    void finishYellow() {
        Bot_Screen yellow = Enjoy_Screen.yBotScreen;
        // Three pawns are placed home and the fourth one cell short, so a single 1 finishes the
        // colour.
        yellow.child1.position = yellow.child2.position = yellow.child3.position = 56;
        yellow.winCounter = 3;
        yellow.child4.position = 55;
        roll(1);
        tap(yellow.child4);
        run(1.5f);
    }

    @Test
    void aMatchAgainstTheComputerPlays() {
        open(1);
        Image_screen yellow = Enjoy_Screen.yBotScreen.child1;
        roll(6);
        // A 6 opens the pawn onto path 0 in one 0.15 s step, and afterMove keeps yellow's turn.
        tap(yellow);
        run(0.3f);
        assertAt(yellow.parent.path.get(0), yellow);
        assertEquals(1, Enjoy_Screen.currentColor);
        roll(3);
        tap(yellow);
        // move set diceVerchualValue to 3; the first step reached 1, and when its 0.15 s action
        // ended the counter fell to 2 and the second step began at position 2.
        run(0.2f);
        assertEquals(2, yellow.position);
        assertEquals(2, Traveling_OneByOne.diceVerchualValue);
        run(0.4f);
        assertAt(yellow.parent.path.get(3), yellow);
        // The third step ends near 0.45 s, and since 3 is not 6, the turn passes to red.
        assertEquals(3, Enjoy_Screen.currentColor);
        // Red rolls this 2 about 0.8 s into its turn; with no red pawn out, the turn returns to
        // yellow a second later, inside the 2 s.
        dice.add(2);
        run(2f);
        assertEquals(1, Enjoy_Screen.currentColor);
        roll(1);
        tap(yellow);
        // Yellow's 1 passes the turn to red, who rolls 6 and opens child1, then rolls 4 and walks
        // it to 4, which hands the turn back in about 3.5 s.
        dice.add(6);
        dice.add(4);
        run(4f);
        Image_screen red = Enjoy_Screen.rBotScreen.child1;
        assertEquals(4, red.position);
        assertAt(red.parent.path.get(4), red);
        assertEquals(1, Enjoy_Screen.currentColor);
    }

    @Test
    void aFinishShowsTheWinPanelAndReplayWinsAgain() {
        open(2);
        int wins = LudoFever.user1;
        finishYellow();
        assertEquals(wins + 1, LudoFever.user1);
        assertNotNull(Enjoy_Screen.groupWin.findActor("pawn_yellow"));
        assertTrue(Enjoy_Screen.isGamePause);
        // Replay is expected to keep the mode and clear groupWin before the second finish.
        tap(Enjoy_Screen.groupWin.findActor("replay"));
        run(1f);
        assertEquals(2, Enjoy_Screen.gameMode);
        assertNull(Enjoy_Screen.groupWin);
        finishYellow();
        assertNotNull(Enjoy_Screen.groupWin.findActor("pawn_yellow"));
        tap(Enjoy_Screen.groupWin.findActor("lobby"));
        run(1f);
        assertInstanceOf(Menu.class, game.getScreen());
    }

    @Test
    void aWinCountSurvivesARestart() {
        open(2);
        finishYellow();
        int wins = LudoFever.user1;
        // The game is paused and then launched again on the same preferences folder; the count is
        // expected to come back from there, because the static field is zeroed first.
        game.pause();
        LudoFever.user1 = 0;
        launch(ads).create();
        assertEquals(wins, LudoFever.user1);
    }

    @Test
    void aPawnOpensOnlyOnASixAndFinishesOnlyOnTheExactCount() {
        open(2);
        Image_screen yellow = Enjoy_Screen.yBotScreen.child1;
        roll(5);
        tap(yellow);
        // A 5 with every pawn in the yard moves nothing, so the turn passes to red after 1 s and
        // the tap is refused.
        run(1.1f);
        assertEquals(-1, yellow.position);
        assertEquals(3, Enjoy_Screen.currentColor);
        // In mode 2, from red (3) the next colour is 4, which is absent, so the turn returns to
        // yellow.
        Enjoy_Screen.nextTurn();
        yellow.position = 53;
        // 53 + 4 = 57 passes 56, and the other pawns need a 6, so nothing can move.
        roll(4);
        tap(yellow);
        run(1.1f);
        assertEquals(53, yellow.position);
        assertEquals(3, Enjoy_Screen.currentColor);
        Enjoy_Screen.nextTurn();
        // 53 + 3 = 56 lands exactly on the home centre.
        roll(3);
        tap(yellow);
        run(0.6f);
        assertEquals(56, yellow.position);
        assertEquals(1, yellow.parent.winCounter);
    }

    @Test
    void landingOnAnotherColourSendsItBackToItsYard() {
        open(2);
        Image_screen yellow = Enjoy_Screen.yBotScreen.child1, yellow2 = Enjoy_Screen.yBotScreen.child2;
        Image_screen red = Enjoy_Screen.rBotScreen.child1;
        // The test depends on yellow's cell 28 and red's cell 2 being the same cell.
        assertEquals(yellow.parent.path.get(28), red.parent.path.get(2));
        yellow.position = 25;
        // A second yellow pawn already on that cell belongs to the mover's colour, so it is not
        // sent home.
        yellow2.position = 28;
        red.position = 2;
        roll(3);
        tap(yellow);
        run(0.6f);
        // position is reset to -1 at once; the walk back takes 0.04 s for each of cells 1 and 0,
        // then 0.2 s to the yard.
        assertEquals(-1, red.position);
        assertEquals(28, yellow2.position);
        run(1f);
        assertAt(red.yard, red);
    }

    @Test
    void turnsFollowTheColoursOfEachMode() {
        // Modes 1 and 2 both alternate yellow and red.
        int[][] orders = {{1, 3, 1}, {1, 3, 1}, {1, 2, 3, 1}, {1, 2, 3, 4, 1}};
        for (int mode = 1; mode <= 4; mode++) {
            open(mode);
            for (int color : orders[mode - 1]) {
                assertEquals(color, Enjoy_Screen.currentColor);
                Enjoy_Screen.nextTurn();
            }
        }
    }

    @Test
    void noRollWhilePausedAndNoTapOnTheComputersTurn() {
        open(1);
        Enjoy_Screen.isGamePause = true;
        // While paused, the dice tap returns before drawing a value.
        roll(6);
        assertEquals(0, Traveling_OneByOne.DiceOriginalValue);
        Enjoy_Screen.isGamePause = false;
        // This makes it red's turn in mode 1, so the dice listener and the pawn tap both refuse,
        // and the scheduled computer roll never runs because no frame is rendered.
        Enjoy_Screen.nextTurn();
        roll(6);
        tap(Enjoy_Screen.rBotScreen.child1);
        assertEquals(0, Traveling_OneByOne.DiceOriginalValue);
        assertEquals(-1, Enjoy_Screen.rBotScreen.child1.position);
    }

    @Test
    void theMatchMusicButtonSwitchesSound() {
        open(2);
        boolean muted = LudoFever.isMuted;
        Image music = Enjoy_Screen.stage.getRoot().findActor("music");
        tap(music);
        assertEquals(!muted, LudoFever.isMuted);
        assertEquals(Method.getTexture(muted ? "object/ak_music_on.png" : "object/ak_music_off.png"), ((SpriteDrawable) music.getDrawable()).getSprite().getTexture());
        tap(Enjoy_Screen.stage, "music");
        assertEquals(muted, LudoFever.isMuted);
    }
}
