/*
 * Handles each piece passed to resultPannel and, once one side's count reaches
 * Enjoy_Screen.gameOverCounter, shows the result panel that leads to the lobby or a new match.
 * resultPannel shrinks the piece, increments its parent's winCounter and parks it near point 56 of
 * Traveling_OneByOne.current; at the target count it bumps that side's score in LudoFever and
 * calls winPannel. winPannel fills Enjoy_Screen.groupWin, blocks input, grows the panel and
 * attaches a listener whose two buttons set choice and call playAgain. playAgain shrinks the
 * panel, switches screen, then empties and nulls groupWin.
 */
package com.game;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class Conculosion {

    // 0 = back to lobby, 1 = replay
    static int choice = 0;

    /**
     * Adds the panel at scale 0 with its origin at the screen centre, so the later scaleTo grows
     * it outward from the middle; the winner's icon is added only when that growth ends.
     */
    public static void winPannel(final Image_screen img) {
        Enjoy_Screen.groupWin.setOrigin(LudoFever.width / 2, LudoFever.heght / 2);
        Enjoy_Screen.groupWin.setScale(0, 0);
        // The sound plays only while isMuted is false.
        if (LudoFever.isMuted == false)
            LudoFever.finalwin.setVolume(LudoFever.finalwin.play(), 0.6f);
        // The page is 0.8125 of the screen width and centred: with a width of 800 it is 650 wide
        // at x = 400 − 325 = 75; it is kept in a static because the icon placement below reads its
        // size.
        Enjoy_Screen.resultpage = Method.getImage("resultpage", "object/ak_resultpanel.png", LudoFever.width / 2 - LudoFever.width * 0.8125f / 2, LudoFever.heght * 0.3f, LudoFever.width * 0.8125f, LudoFever.heght * 0.3929f, 1, 1, true, Touchable.disabled, Enjoy_Screen.groupWin);
        // The listener below picks the button by these exact names, "lobby" and "replay", so a
        // rename here must be matched there; both are touch-enabled while the page is not, so
        // hit() passes over the page.
        Method.getImage("lobby", "object/ak_lobby.png", LudoFever.width * 0.22f, LudoFever.heght * 0.37f, LudoFever.width * 0.172f, LudoFever.heght * 0.104f, 1, 1, true, Touchable.enabled, Enjoy_Screen.groupWin);
        Method.getImage("replay", "object/ak_replay.png", LudoFever.width * 0.60f, LudoFever.heght * 0.37f, LudoFever.width * 0.172f, LudoFever.heght * 0.104f, 1, 1, true, Touchable.enabled, Enjoy_Screen.groupWin);
        // group, the dice and the bot-screen children stop taking touch while the panel is up;
        // playAgain re-enables only group and hides imgRect again.
        Enjoy_Screen.group.setTouchable(Touchable.disabled);
        Enjoy_Screen.diceObject.setTouchable(Touchable.disabled);
        Bak_Bas_Line.allTouchDisbale();
        Enjoy_Screen.imgRect.setVisible(true);
        // Timeline: 0.5 s delay, 0.6 s growth with swingOut easing, then the Runnable; playAgain
        // refuses while groupWin has any action, so buttons pressed during these 1.1 s do not
        // close the panel.
        Enjoy_Screen.groupWin.addAction(delay(0.5f, sequence(scaleTo(1, 1, 0.6f, Interpolation.swingOut), Actions.run(new Runnable() {
            @Override
            public void run() {
                Bak_Bas_Line.allFinish();
                // In gameMode 1 mainId 1 gets the yellow icon and any other id the red one; in
                // other modes 1, 2, 3 and 4 map to yellow, green, red and blue, and any other id
                // gets no icon.
                if (Enjoy_Screen.gameMode == 1) {
                    // The icon is placed in groupWin coordinates. With a screen 720 wide the
                    // result page is 585 wide, so x = 292.5 + 57.6 − imgWidth/2.
                    if (img.parent.winCounter == Enjoy_Screen.gameOverCounter) {
                        if (img.parent.mainId == 1) {
                            Method.getImage("pawn_yellow", "object/ak_pawn_yellow.png", Enjoy_Screen.resultpage.getWidth() / 2 - img.getWidth() / 2 + LudoFever.width * 0.08f, Enjoy_Screen.resultpage.getHeight() / 2 - img.getHeight() / 2 + LudoFever.heght * 0.36f, LudoFever.width * 0.07f, LudoFever.heght * 0.06f, 1, 1, true, Touchable.disabled, Enjoy_Screen.groupWin);
                        } else {
                            Method.getImage("pawn_red", "object/ak_pawn_red.png", Enjoy_Screen.resultpage.getWidth() / 2 - img.getWidth() / 2 + LudoFever.width * 0.08f, Enjoy_Screen.resultpage.getHeight() / 2 - img.getHeight() / 2 + LudoFever.heght * 0.36f, LudoFever.width * 0.07f, LudoFever.heght * 0.06f, 1, 1, true, Touchable.disabled, Enjoy_Screen.groupWin);
                        }
                    }
                } else {
                    if (img.parent.winCounter == Enjoy_Screen.gameOverCounter) {
                        if (img.parent.mainId == 1) {
                            Method.getImage("pawn_yellow", "object/ak_pawn_yellow.png", Enjoy_Screen.resultpage.getWidth() / 2 - img.getWidth() / 2 + LudoFever.width * 0.08f, Enjoy_Screen.resultpage.getHeight() / 2 - img.getHeight() / 2 + LudoFever.heght * 0.36f, LudoFever.width * 0.07f, LudoFever.heght * 0.06f, 1, 1, true, Touchable.disabled, Enjoy_Screen.groupWin);
                        } else if (img.parent.mainId == 2) {
                            Method.getImage("pawn_green", "object/ak_pawn_green.png", Enjoy_Screen.resultpage.getWidth() / 2 - img.getWidth() / 2 + LudoFever.width * 0.08f, Enjoy_Screen.resultpage.getHeight() / 2 - img.getHeight() / 2 + LudoFever.heght * 0.36f, LudoFever.width * 0.07f, LudoFever.heght * 0.06f, 1, 1, true, Touchable.disabled, Enjoy_Screen.groupWin);
                        } else if (img.parent.mainId == 3) {
                            Method.getImage("pawn_red", "object/ak_pawn_red.png", Enjoy_Screen.resultpage.getWidth() / 2 - img.getWidth() / 2 + LudoFever.width * 0.08f, Enjoy_Screen.resultpage.getHeight() / 2 - img.getHeight() / 2 + LudoFever.heght * 0.36f, LudoFever.width * 0.07f, LudoFever.heght * 0.06f, 1, 1, true, Touchable.disabled, Enjoy_Screen.groupWin);
                        } else if (img.parent.mainId == 4) {
                            Method.getImage("pawn_blue", "object/ak_pawn_blue.png", Enjoy_Screen.resultpage.getWidth() / 2 - img.getWidth() / 2 + LudoFever.width * 0.08f, Enjoy_Screen.resultpage.getHeight() / 2 - img.getHeight() / 2 + LudoFever.heght * 0.36f, LudoFever.width * 0.07f, LudoFever.heght * 0.06f, 1, 1, true, Touchable.disabled, Enjoy_Screen.groupWin);
                        }
                    }
                }
            }
        }))));

        // One listener on the whole groupWin finds the pressed child with hit() on the touch's
        // local coordinates, counts only the first pointer and ignores actors without a name.
        Enjoy_Screen.groupWin.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The pause flag is cleared on every touch on groupWin, even one that misses both
                // buttons or comes from a second finger.
                Enjoy_Screen.isGamePause = false;
                if (pointer == 0) {
                    final Actor actor = Enjoy_Screen.groupWin.hit(x, y, true);
                    if (actor != null) {
                        if (actor.getName() != null) {
                            actor.addAction(sequence(scaleTo(0.95f, 0.95f, 0.1f), scaleTo(1, 1, 0.1f), Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    if ("lobby".equals(actor.getName())) {
                                        choice = 0;
                                        playAgain();
                                    }else if("replay".equals(actor.getName())){
                                        choice = 1;
                                        playAgain();
                                    }

                                }
                            })));
                        }
                    }
                }
                // Returning false leaves the touch unclaimed, so this listener gets no touchUp or
                // touchDragged for it.
                return false;
            }
        });
    }

    /**
     * Closes the win panel, then opens the lobby (choice == 0) or a new match in the same mode
     * (choice == 1).
     */
    public static void playAgain() {
        // Does nothing while groupWin is null or still running any action, so taps during the
        // opening or closing animation are dropped and a second close cannot be queued.
        if (Enjoy_Screen.groupWin != null) {
            if (Enjoy_Screen.groupWin.getActions().size == 0) {
                Enjoy_Screen.group.setTouchable(Touchable.enabled);
                Enjoy_Screen.groupWin.addAction(sequence(scaleTo(0, 0, 0.6f, Interpolation.swingIn), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        if (Enjoy_Screen.groupWin != null) {
                            // If groupWin became null during the 0.6 s shrink, the whole callback
                            // is skipped, including the screen change, the ad and hiding imgRect.
                            if (choice == 0) {
                                Game game = (Game) Gdx.app.getApplicationListener();
                                game.setScreen(new Menu());
                            } else if (choice == 1) {
                                // Each replay branch shows a new Enjoy_Screen for the current
                                // gameMode, then calls reset, which shows another for the same
                                // mode and resets turn and dice values; any gameMode other than 1,
                                // 2 or 3 replays as 4.
                                if (Enjoy_Screen.gameMode == 1) {
                                    Game game = (Game) Gdx.app.getApplicationListener();
                                    game.setScreen(new Enjoy_Screen(0, 1));
                                    Bak_Bas_Line.reset();
                                } else if (Enjoy_Screen.gameMode == 2) {
                                    Game game = (Game) Gdx.app.getApplicationListener();
                                    game.setScreen(new Enjoy_Screen(0, 2));
                                    Bak_Bas_Line.reset();
                                } else if (Enjoy_Screen.gameMode == 3) {
                                    Game game = (Game) Gdx.app.getApplicationListener();
                                    game.setScreen(new Enjoy_Screen(0, 3));
                                    Bak_Bas_Line.reset();
                                } else {
                                    Game game = (Game) Gdx.app.getApplicationListener();
                                    game.setScreen(new Enjoy_Screen(0, 4));
                                    Bak_Bas_Line.reset();
                                }
                            }
                            if (LudoFever.adsObj != null) {
                                LudoFever.adsObj.showIntersitial();
                            }
                            Enjoy_Screen.isGamePause = false;
                            Enjoy_Screen.imgRect.setVisible(false);
                            // groupWin is emptied, detached and set to null only after the new
                            // screen is set, and that null makes any later playAgain call return
                            // at once.
                            Enjoy_Screen.groupWin.clear();
                            Enjoy_Screen.groupWin.remove();
                            Enjoy_Screen.groupWin = null;
                        }
                    }
                })));
            }
        }
    }

    /**
     * Takes one piece, halves its scale, plays pawnsWin unless muted, counts it in its parent's
     * winCounter and places it beside point 56 of Traveling_OneByOne.current with an offset per
     * mainId; the list must hold at least 57 points.
     */
    public static void resultPannel(Image_screen img) {
        img.addAction(sequence(scaleTo(0.5f, 0.5f)));
        if (img.parent.mainId == 1) {
            if (LudoFever.isMuted == false)
                LudoFever.pawnsWin.setVolume(LudoFever.pawnsWin.play(), 0.6f);
            img.parent.winCounter++;
            // For mainId 1, counts 1, 2 and 3 move x by +5, −5 and −10 with y − 8, and the fourth
            // and any later piece goes to x − 20.
            if (img.parent.winCounter == 1) {
                img.setPosition(Traveling_OneByOne.current.get(56).x + 5, Traveling_OneByOne.current.get(56).y - 8);
            } else if (img.parent.winCounter == 2) {
                img.setPosition(Traveling_OneByOne.current.get(56).x - 5, Traveling_OneByOne.current.get(56).y - 8);
            } else if (img.parent.winCounter == 3) {
                img.setPosition(Traveling_OneByOne.current.get(56).x - 10, Traveling_OneByOne.current.get(56).y - 8);
            } else {
                img.setPosition(Traveling_OneByOne.current.get(56).x - 20, Traveling_OneByOne.current.get(56).y - 8);
            }
            // Only the piece whose count equals gameOverCounter scores and opens the panel; with
            // gameOverCounter 4 the fourth mainId 1 piece adds one to user1 and calls winPannel,
            // and a fifth would not.
            if (img.parent.winCounter == Enjoy_Screen.gameOverCounter) {
                LudoFever.user1++;
                winPannel(img);
            }
        } else if (img.parent.mainId == 2) {
            if (LudoFever.isMuted == false)
                LudoFever.pawnsWin.setVolume(LudoFever.pawnsWin.play(), 0.6f);
            img.parent.winCounter++;
            if (img.parent.winCounter == 1) {
                // mainId 2 stacks on x + 5 going down: y + 2, − 7, − 16, then − 27 for the fourth
                // and later.
                img.setPosition(Traveling_OneByOne.current.get(56).x + 5, Traveling_OneByOne.current.get(56).y + 2);
            } else if (img.parent.winCounter == 2) {
                img.setPosition(Traveling_OneByOne.current.get(56).x + 5, Traveling_OneByOne.current.get(56).y - 7);
            } else if (img.parent.winCounter == 3) {
                img.setPosition(Traveling_OneByOne.current.get(56).x + 5, Traveling_OneByOne.current.get(56).y - 16);
            } else {
                img.setPosition(Traveling_OneByOne.current.get(56).x + 5, Traveling_OneByOne.current.get(56).y - 27);
            }
            if (img.parent.winCounter == Enjoy_Screen.gameOverCounter) {
                LudoFever.user2++;
                winPannel(img);
            }

        } else if (img.parent.mainId == 3) {
            if (LudoFever.isMuted == false)
                LudoFever.pawnsWin.setVolume(LudoFever.pawnsWin.play(), 0.6f);
            img.parent.winCounter++;
            if (img.parent.winCounter == 1) {
                // mainId 3 keeps y − 10 and spreads along x: − 7, 0, − 14, then − 21.
                img.setPosition(Traveling_OneByOne.current.get(56).x - 7, Traveling_OneByOne.current.get(56).y - 10);
            } else if (img.parent.winCounter == 2) {
                img.setPosition(Traveling_OneByOne.current.get(56).x, Traveling_OneByOne.current.get(56).y - 10);
            } else if (img.parent.winCounter == 3) {
                img.setPosition(Traveling_OneByOne.current.get(56).x - 14, Traveling_OneByOne.current.get(56).y - 10);
            } else {
                img.setPosition(Traveling_OneByOne.current.get(56).x - 21, Traveling_OneByOne.current.get(56).y - 10);
            }
            if (img.parent.winCounter == Enjoy_Screen.gameOverCounter) {
                // In gameMode 1 a mainId 3 win is counted in bot, otherwise in user3.
                if (Enjoy_Screen.gameMode == 1) {
                    LudoFever.bot++;
                } else {
                    LudoFever.user3++;
                }
                winPannel(img);
            }
        } else {
            // Reached by mainId 4 and by any id other than 1, 2 or 3, all scored as user4; pieces
            // stack on x at y + 2, − 7, − 16, then − 25.
            if (LudoFever.isMuted == false)
                LudoFever.pawnsWin.setVolume(LudoFever.pawnsWin.play(), 0.6f);
            img.parent.winCounter++;
            if (img.parent.winCounter == 1) {
                img.setPosition(Traveling_OneByOne.current.get(56).x, Traveling_OneByOne.current.get(56).y + 2);
            } else if (img.parent.winCounter == 2) {
                img.setPosition(Traveling_OneByOne.current.get(56).x, Traveling_OneByOne.current.get(56).y - 7);
            } else if (img.parent.winCounter == 3) {
                img.setPosition(Traveling_OneByOne.current.get(56).x, Traveling_OneByOne.current.get(56).y - 16);
            } else {
                img.setPosition(Traveling_OneByOne.current.get(56).x, Traveling_OneByOne.current.get(56).y - 25);
            }
            if (img.parent.winCounter == Enjoy_Screen.gameOverCounter) {
                LudoFever.user4++;
                winPannel(img);
            }
        }
    }
}
