/*
 * Static helpers that act on the shared static state of Enjoy_Screen when a match ends or
 * restarts. reset shows a fresh Enjoy_Screen for the current gameMode, then rewrites the turn
 * colour, both dice values and the pause flag. allFinish stops the actions on the shadow actors
 * and on p1 to p4, and hides the dice. allTouchDisbale turns off touch on child1 to child4 of the
 * yBotScreen, rBotScreen, gBotScreen and bBotScreen objects that the mode uses. Each method reads
 * gameMode and dereferences static actors of Enjoy_Screen, so those must be set before any call.
 */
package com.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class Bak_Bas_Line {
    /**
     * gameMode chooses the second argument of the Enjoy_Screen constructor: 1, 2 and 3 pass
     * themselves, and any other value, for example 0 or 7, falls into the else branch and passes
     * 4; the first argument is 0 in all four branches.
     */
    public static void reset() {
        if (Enjoy_Screen.gameMode == 1) {
            // The cast needs the application listener to be a Game; if it isn't, a
            // ClassCastException is thrown before any state below is reset.
            Game game = (Game) Gdx.app.getApplicationListener();
            game.setScreen(new Enjoy_Screen(0, 1));
        } else if (Enjoy_Screen.gameMode == 2) {
            Game game = (Game) Gdx.app.getApplicationListener();
            game.setScreen(new Enjoy_Screen(0, 2));
        } else if (Enjoy_Screen.gameMode == 3) {
            Game game = (Game) Gdx.app.getApplicationListener();
            game.setScreen(new Enjoy_Screen(0, 3));
        } else {
            Game game = (Game) Gdx.app.getApplicationListener();
            game.setScreen(new Enjoy_Screen(0, 4));
        }
        // These statics are written after setScreen has already run the new screen's constructor
        // and show, so the values here win over any that screen assigns to the same fields.
        Enjoy_Screen.currentColor = 1;
        Traveling_OneByOne.DiceOriginalValue = 0;
        Traveling_OneByOne.diceVerchualValue = 0;
        // isGamePause is left true here; Conculosion.playAgain sets it back to false right after
        // its call to reset.
        Enjoy_Screen.isGamePause = true;
    }

    /**
     * Only clears actions, hides the dice and sets the pause flag; no actor is moved, removed or
     * made untouchable here.
     */
    public static void allFinish() {
        // The four shadow actors are cleared in every mode, so all four must be non-null even in
        // modes 1 and 2, which clear only two of the p actors.
        Enjoy_Screen.ak_yellowshadow.clearActions();
        Enjoy_Screen.ak_redshadow.clearActions();
        Enjoy_Screen.ak_greenshadow.clearActions();
        Enjoy_Screen.ak_blueshadow.clearActions();
        Enjoy_Screen.diceObject.setVisible(false);
        Enjoy_Screen.isGamePause = true;

        // Modes 1 and 2 clear p1 and p3, mode 3 adds p2, mode 4 adds p4 as well, and any other
        // gameMode leaves all four untouched.
        if (Enjoy_Screen.gameMode == 1) {
            Enjoy_Screen.p1.clearActions();
            Enjoy_Screen.p3.clearActions();
        } else if (Enjoy_Screen.gameMode == 2) {
            Enjoy_Screen.p1.clearActions();
            Enjoy_Screen.p3.clearActions();
        } else if (Enjoy_Screen.gameMode == 3) {
            Enjoy_Screen.p1.clearActions();
            Enjoy_Screen.p3.clearActions();
            Enjoy_Screen.p2.clearActions();
        } else if (Enjoy_Screen.gameMode == 4) {
            Enjoy_Screen.p1.clearActions();
            Enjoy_Screen.p3.clearActions();
            Enjoy_Screen.p2.clearActions();
            Enjoy_Screen.p4.clearActions();
        }
    }

    /**
     * Sets Touchable.disabled on child1 to child4 of objects chosen by gameMode: modes 1 and 2
     * cover yBotScreen and rBotScreen, mode 3 adds gBotScreen, and mode 4 adds both bBotScreen and
     * gBotScreen. Nothing here enables touch again, and each object used by the chosen mode must
     * be non-null.
     */
    public static void allTouchDisbale() {
        if (Enjoy_Screen.gameMode != 2 && (Enjoy_Screen.rotation != 0 || Enjoy_Screen.rotation != 90)) {
            if (Enjoy_Screen.gameMode == 3) {
                Enjoy_Screen.yBotScreen.child1.setTouchable(Touchable.disabled);
                Enjoy_Screen.yBotScreen.child2.setTouchable(Touchable.disabled);
                Enjoy_Screen.yBotScreen.child3.setTouchable(Touchable.disabled);
                Enjoy_Screen.yBotScreen.child4.setTouchable(Touchable.disabled);
                Enjoy_Screen.rBotScreen.child1.setTouchable(Touchable.disabled);
                Enjoy_Screen.rBotScreen.child2.setTouchable(Touchable.disabled);
                Enjoy_Screen.rBotScreen.child3.setTouchable(Touchable.disabled);
                Enjoy_Screen.rBotScreen.child4.setTouchable(Touchable.disabled);
                Enjoy_Screen.gBotScreen.child1.setTouchable(Touchable.disabled);
                Enjoy_Screen.gBotScreen.child2.setTouchable(Touchable.disabled);
                Enjoy_Screen.gBotScreen.child3.setTouchable(Touchable.disabled);
                Enjoy_Screen.gBotScreen.child4.setTouchable(Touchable.disabled);
            } else if (Enjoy_Screen.gameMode == 4) {
                Enjoy_Screen.yBotScreen.child1.setTouchable(Touchable.disabled);
                Enjoy_Screen.yBotScreen.child2.setTouchable(Touchable.disabled);
                Enjoy_Screen.yBotScreen.child3.setTouchable(Touchable.disabled);
                Enjoy_Screen.yBotScreen.child4.setTouchable(Touchable.disabled);
                Enjoy_Screen.rBotScreen.child1.setTouchable(Touchable.disabled);
                Enjoy_Screen.rBotScreen.child2.setTouchable(Touchable.disabled);
                Enjoy_Screen.rBotScreen.child3.setTouchable(Touchable.disabled);
                Enjoy_Screen.rBotScreen.child4.setTouchable(Touchable.disabled);
                Enjoy_Screen.bBotScreen.child1.setTouchable(Touchable.disabled);
                Enjoy_Screen.bBotScreen.child2.setTouchable(Touchable.disabled);
                Enjoy_Screen.bBotScreen.child3.setTouchable(Touchable.disabled);
                Enjoy_Screen.bBotScreen.child4.setTouchable(Touchable.disabled);
                Enjoy_Screen.gBotScreen.child1.setTouchable(Touchable.disabled);
                Enjoy_Screen.gBotScreen.child2.setTouchable(Touchable.disabled);
                Enjoy_Screen.gBotScreen.child3.setTouchable(Touchable.disabled);
                Enjoy_Screen.gBotScreen.child4.setTouchable(Touchable.disabled);
            } else if (Enjoy_Screen.rotation == 0 && Enjoy_Screen.gameMode == 1) {
                Enjoy_Screen.yBotScreen.child1.setTouchable(Touchable.disabled);
                Enjoy_Screen.yBotScreen.child2.setTouchable(Touchable.disabled);
                Enjoy_Screen.yBotScreen.child3.setTouchable(Touchable.disabled);
                Enjoy_Screen.yBotScreen.child4.setTouchable(Touchable.disabled);
                Enjoy_Screen.rBotScreen.child1.setTouchable(Touchable.disabled);
                Enjoy_Screen.rBotScreen.child2.setTouchable(Touchable.disabled);
                Enjoy_Screen.rBotScreen.child3.setTouchable(Touchable.disabled);
                Enjoy_Screen.rBotScreen.child4.setTouchable(Touchable.disabled);
            } else if (Enjoy_Screen.gameMode == 1) {
                Enjoy_Screen.yBotScreen.child1.setTouchable(Touchable.disabled);
                Enjoy_Screen.yBotScreen.child2.setTouchable(Touchable.disabled);
                Enjoy_Screen.yBotScreen.child3.setTouchable(Touchable.disabled);
                Enjoy_Screen.yBotScreen.child4.setTouchable(Touchable.disabled);
                Enjoy_Screen.rBotScreen.child1.setTouchable(Touchable.disabled);
                Enjoy_Screen.rBotScreen.child2.setTouchable(Touchable.disabled);
                Enjoy_Screen.rBotScreen.child3.setTouchable(Touchable.disabled);
                Enjoy_Screen.rBotScreen.child4.setTouchable(Touchable.disabled);
            }
        } else {
            // gameMode 2 always ends up in this branch and disables only the yBotScreen and
            // rBotScreen children.
            Enjoy_Screen.yBotScreen.child1.setTouchable(Touchable.disabled);
            Enjoy_Screen.yBotScreen.child2.setTouchable(Touchable.disabled);
            Enjoy_Screen.yBotScreen.child3.setTouchable(Touchable.disabled);
            Enjoy_Screen.yBotScreen.child4.setTouchable(Touchable.disabled);
            Enjoy_Screen.rBotScreen.child1.setTouchable(Touchable.disabled);
            Enjoy_Screen.rBotScreen.child2.setTouchable(Touchable.disabled);
            Enjoy_Screen.rBotScreen.child3.setTouchable(Touchable.disabled);
            Enjoy_Screen.rBotScreen.child4.setTouchable(Touchable.disabled);
        }

    }
}
