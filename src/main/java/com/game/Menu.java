/*
 * Main menu screen: it builds a scene2d stage with the title, two mode buttons, share, rate and a
 * sound toggle, and chooses what a tap does by the name of the actor that was hit. The computer
 * button starts Enjoy_Screen at once, the local button opens a player-count panel held in groupP,
 * and the back key opens a quit panel held in groupExit. Each panel zooms in and gets its touch
 * listener only after the zoom ends. It closes through localSection or gameExit, which read the
 * shared MODE field when the closing zoom finishes to decide whether to drop the panel, start a
 * game or quit. isPanelOpen and the dark imgRect overlay follow whether a panel is up.
 */
package com.game;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

public class Menu extends InputAdapter implements Screen {
    /**
     * comp and local are kept so the tap handler can shrink them before leaving; imgRect is the
     * dark overlay shown behind an open panel.
     */
    public static Image comp, local, imgRect;
    private SpriteBatch batch;
    Image soundBtn;
    Stage stage;
    /**
     * These are static, so they outlive a single Menu instance; groupExit and groupP are null
     * whenever their panel is not built, and the panel methods test that to avoid building a
     * second copy.
     */
    static Group group, groupExit, groupP;
    static BitmapFont font;
    /**
     * Chosen action for the panel that is closing: 0 closes the player panel, 2 to 4 start a local
     * game with that value, 5 quits the app and 6 closes the quit panel. It is set before a close
     * animation starts and read when that animation ends.
     */
    int MODE = 0;
    public static float gap = LudoFever.width * .2f;
    private Texture background;
    /**
     * True from the moment a panel is requested until its closing animation finishes; keyDown uses
     * it to decide what the back key does.
     */
    public boolean isPanelOpen;

    @Override
    public void show() {
        // ExtendViewport keeps the whole 720x1280 layout visible and adds world space on the
        // longer screen side instead of stretching it.
        stage = new Stage(new ExtendViewport(LudoFever.width, LudoFever.heght));
        group = new Group();

        batch = new SpriteBatch();
        background = new Texture(Gdx.files.internal("object/ak_bg.jpg"));

        Method.getImage("tital", "object/title.png", LudoFever.width / 2 - LudoFever.width * 0.8986f / 2, LudoFever.heght * 0.59f, LudoFever.width * 0.8986f, LudoFever.heght * 0.399f, 1, 1, true, Touchable.disabled, group);
        comp = Method.getImage("computer", "object/ak_computer.png", LudoFever.width * 0.12f, LudoFever.heght * 0.34f, LudoFever.width * 0.34f, LudoFever.heght * 0.23f, 1, 1, true, Touchable.enabled, group);
        local = Method.getImage("local", "object/ak_local.png", LudoFever.width * .57f, LudoFever.heght * .34f, LudoFever.width * .34f, LudoFever.heght * .23f, 1, 1, true, Touchable.enabled, group);

        Method.getImage("share", "object/ak_share.png", LudoFever.width * 0.12f, LudoFever.heght * 0.14f, LudoFever.width * .17f, LudoFever.heght * 0.101f, 1, 1, true, Touchable.enabled, group);
        Method.getImage("like", "object/ak_like.png", LudoFever.width * 0.12f + LudoFever.width * 0.6f, LudoFever.heght * 0.14f, LudoFever.width * .17f, LudoFever.heght * 0.101f, 1, 1, true, Touchable.enabled, group);

        // The icon is picked from the current isMuted value; because show rebuilds the stage every
        // time, returning to the menu shows the present state.
        if (LudoFever.isMuted == false) {
            Method.getImage("music_on", "object/ak_music_on.png", LudoFever.width * 0.12f + LudoFever.width * 0.3f, LudoFever.heght * 0.14f, LudoFever.width * .17f, LudoFever.heght * 0.101f, 1, 1, true, Touchable.enabled, group);
        } else {
            Method.getImage("music_off", "object/ak_music_off.png", LudoFever.width * 0.12f + LudoFever.width * 0.3f, LudoFever.heght * 0.14f, LudoFever.width * .17f, LudoFever.heght * 0.101f, 1, 1, true, Touchable.enabled, group);
        }


        // The overlay is far larger than the world and starts at a negative offset, so it also
        // covers any extra space that ExtendViewport adds around the layout.
        imgRect = Method.getImage("blackrect", "object/ak_blackrect.png", -300, -300, 3000, 3000, 1, 1, false, Touchable.disabled, group);

        // One listener on the whole group serves every button; group.hit finds the child under the
        // touch, and its name selects the action.
        group.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, final float x, final float y, int pointer, int button) {
                // Only the first finger is handled, and the tap sound plays for every first-finger
                // touch, even one on empty space.
                if (pointer == 0) {
                    if (LudoFever.isMuted == false)
                        LudoFever.tap.setVolume(LudoFever.tap.play(), 0.6f);
                    // With touchable set to true, hit skips actors that are not touchable, so a
                    // touch on the title never selects it.
                    final Actor actor = group.hit(x, y, true);
                    if (actor != null) {
                        if (actor.getName() == null) {
                            return false;
                        }
                        // The action runs only after a 0.3s shrink and a 0.3s return, so the
                        // button visibly reacts before the screen changes or a panel opens.
                        actor.addAction(sequence(scaleTo(0.95f, 0.95f, 0.3f), scaleTo(1f, 1f, 0.3f), run(new Runnable() {
                            @Override
                            public void run() {
                                if ("computer".equals(actor.getName())) {
                                    // The computer button shrinks to nothing over 0.6s, and only
                                    // then is the screen replaced, with 1 as the second argument
                                    // where the local panel passes MODE 2 to 4.
                                    comp.addAction(sequence(scaleTo(0, 0, .6f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                          
                                           Game game = (Game) Gdx.app.getApplicationListener();
                                           // Game.setScreen calls hide on this menu, which
                                           // disposes its stage, batch and background.
                                           game.setScreen(new Enjoy_Screen(180,1));
                                        }
                                    })));
                                } else if ("local".equals(actor.getName())) {
                                    // local is shrunk to zero here, and showSelectPannel sets its
                                    // scale back to 1 when the panel opens.
                                    local.addAction(sequence(scaleTo(0, 0, .6f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            showSelectPannel();
                                        }
                                    })));
                                } else if ("share".equals(actor.getName())) {
                                    if (LudoFever.adsObj != null)
                                        LudoFever.adsObj.shareIt();
                                } else if ("like".equals(actor.getName())) {
                                    // The rate link opens only when the ads object exists and
                                    // returns a non-null address.
                                    if (LudoFever.adsObj != null && LudoFever.adsObj.RateUrl() != null)
                                        Gdx.net.openURI(LudoFever.adsObj.RateUrl());
                                } else if ("music_on".equals(actor.getName())) {
                                    // Renaming the actor makes the next tap take the music_off
                                    // branch, and the drawable is swapped to match; the flag is
                                    // set directly rather than through switchSound.
                                    actor.setName("music_off");
                                    ((Image) actor).setDrawable(new SpriteDrawable(new Sprite(Method.getTexture("object/ak_music_off.png"))));
                                    LudoFever.isMuted = true;
                                } else if ("music_off".equals(actor.getName())) {
                                    actor.setName("music_on");
                                    ((Image) actor).setDrawable(new SpriteDrawable(new Sprite(Method.getTexture("object/ak_music_on.png"))));
                                    LudoFever.isMuted = false;
                                }
                            }
                        })));
                    }
                }
                // Returning false tells scene2d this listener does not take the touch, so it
                // receives no drag or release events for it.
                return false;
            }
        });

        stage.addActor(group);
        // The screen comes first so keyDown sees keys before the stage; since keyDown returns
        // false, each key also reaches the stage.
        InputMultiplexer multiplexer = new InputMultiplexer(this, stage);
        Gdx.input.setInputProcessor(multiplexer);
        // Catching the back key sends the Android back button to keyDown instead of letting it
        // leave the app.
        Gdx.input.setCatchBackKey(true);
        if (LudoFever.adsObj != null)
            LudoFever.adsObj.showhidebanner(false, true);
    }

    @Override
    public boolean keyDown(int keycode) {
        // Back or Escape closes the quit panel if it is open (MODE 6), otherwise closes the player
        // panel (MODE 0), and with no panel open shows the quit panel.
        if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) {
            if (groupExit != null && isPanelOpen == true) {
                MODE = 6;
                gameExit();
            } else if (groupP != null && isPanelOpen == true) {
                MODE = 0;
                localSection();
            } else if (isPanelOpen == false) {
                isPanelOpen = true;
                showSelectPannelExit();
            }
        }
        return false;
    }

    public void showSelectPannelExit() {
        if (groupExit == null) {
            groupExit = new Group();
            stage.addActor(groupExit);
            // Origin at the world centre with scale 0 makes the swingOut zoom grow the panel from
            // the middle of the screen.
            groupExit.setOrigin(LudoFever.width / 2, LudoFever.heght / 2);
            groupExit.setScale(0, 0);
            isPanelOpen = true;
            // The main buttons stop taking touches while the quit panel is shown; gameExit turns
            // them back on when MODE is 6.
            group.setTouchable(Touchable.disabled);
            imgRect.setVisible(true);
            Method.getImage("quitpanel", "object/ak_quitpanel.png", LudoFever.width * 0.1f, LudoFever.heght * 0.3f, LudoFever.width * 0.81f, LudoFever.heght * 0.36f, 1, 1, true, Touchable.disabled, groupExit);
            Method.getImage("yes", "object/ak_yes.png", LudoFever.width * 0.24f, LudoFever.heght * 0.36f, LudoFever.width * 0.17f, LudoFever.heght * 0.104f, 1, 1, true, Touchable.enabled, groupExit);
            Method.getImage("no", "object/ak_no.png", LudoFever.width * 0.58f, LudoFever.heght * 0.36f, LudoFever.width * 0.17f, LudoFever.heght * 0.104f, 1, 1, true, Touchable.enabled, groupExit);


            // The listener is attached in the run step after the zoom ends, so taps made while the
            // panel grows are not handled.
            groupExit.addAction(sequence(scaleTo(1, 1, 0.6f, Interpolation.swingOut), run(new Runnable() {
                @Override
                public void run() {
                    groupExit.addListener(new InputListener() {
                        @Override
                        public boolean touchDown(InputEvent event, final float x, final float y, int pointer, int button) {
                            // Here the sound plays before the pointer check, so a touch with any
                            // finger makes the tap sound.
                            if (LudoFever.isMuted == false)
                                LudoFever.tap.setVolume(LudoFever.tap.play(), 0.6f);
                            if (pointer == 0) {
                                final Actor actor = groupExit.hit(x, y, true);
                                if (actor != null) {
                                    if (actor.getName() == null) {
                                        return false;
                                    }
                                    actor.addAction(sequence(scaleTo(0.95f, 0.95f, .1f), scaleTo(1f, 1f, 0.1f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            if ("yes".equals(actor.getName())) {
                                                MODE = 5;
                                                gameExit();
                                            } else if ("no".equals(actor.getName())) {
                                                gameExit();
                                                // Setting MODE after the call still works, because
                                                // gameExit only queues the animation and reads MODE
                                                // in its run step 0.6s later.
                                                MODE = 6;
                                            }
                                        }
                                    })));
                                }
                            }
                            return false;
                        }
                    });
                }
            })));

        }
    }

    public void gameExit() {
        // Acting only when the panel has no running actions makes a back press or tap during its
        // opening or closing zoom do nothing, instead of queuing a second close.
        if (groupExit != null && groupExit.getActions().size == 0) {
            groupExit.addAction(sequence(scaleTo(0, 0, 0.6f, Interpolation.swingIn), run(new Runnable() {
                @Override
                public void run() {
                    if (groupExit != null && MODE == 6) {
                        // clear removes the children and the listener before the group leaves the
                        // stage, and the null lets showSelectPannelExit build a fresh panel next
                        // time.
                        groupExit.clear();
                        groupExit.remove();
                        groupExit = null;
                        isPanelOpen = false;
                        group.setTouchable(Touchable.enabled);
                    } else if (groupExit != null && MODE == 5) {
                        groupExit.clear();
                        groupExit.remove();
                        groupExit = null;
                        Gdx.app.exit();
                    }
                    // These two steps run after the branch for either mode, so the overlay is
                    // hidden and the flag cleared whenever the close animation ends.
                    imgRect.setVisible(false);
                    isPanelOpen = false;
                }
            })));
        }
    }

    public void showSelectPannel() {
        // Undoes the shrink that the local tap applied, so the button is back at full size behind
        // the panel.
        local.setScale(1, 1);
        if (groupP == null) {
            groupP = new Group();
            stage.addActor(groupP);
            groupP.setSize(LudoFever.width, LudoFever.heght);
            groupP.setOrigin(LudoFever.width / 2, LudoFever.heght / 2);
            groupP.setScale(0, 0);
            isPanelOpen = true;
            imgRect.setVisible(true);
            Method.getImage("playerselect", "object/ak_playerselect.png", LudoFever.width * 0.1f, LudoFever.heght * 0.3f, LudoFever.width * 0.81f, LudoFever.heght * 0.36f, 1, 1, true, Touchable.disabled, groupP);
            Method.getImage("2p", "object/ak_2p.png", LudoFever.width * 0.2f, LudoFever.heght * 0.38f, LudoFever.width * 0.17f, LudoFever.heght * 0.104f, 1, 1, true, Touchable.enabled, groupP);
            Method.getImage("3p", "object/ak_3p.png", LudoFever.width * 0.42f, LudoFever.heght * 0.38f, LudoFever.width * 0.17f, LudoFever.heght * 0.104f, 1, 1, true, Touchable.enabled, groupP);
            Method.getImage("4p", "object/ak_4p.png", LudoFever.width * 0.635f, LudoFever.heght * 0.38f, LudoFever.width * 0.17f, LudoFever.heght * 0.104f, 1, 1, true, Touchable.enabled, groupP);
            Method.getImage("close", "object/ak_close.png", LudoFever.width * 0.82f, LudoFever.heght * 0.585f, LudoFever.width * 0.1f, LudoFever.heght * 0.06f, 1, 1, true, Touchable.enabled, groupP);

            // As with the quit panel, taps are only handled once the swingOut zoom has finished.
            groupP.addAction(sequence(scaleTo(1, 1, 0.6f, Interpolation.swingOut), run(new Runnable() {
                @Override
                public void run() {
                    groupP.addListener(new InputListener() {
                        @Override
                        public boolean touchDown(InputEvent event, final float x, final float y, int pointer, int button) {
                            if (LudoFever.isMuted == false)
                                LudoFever.tap.setVolume(LudoFever.tap.play(), 0.6f);
                            if (pointer == 0) {
                                final Actor actor = groupP.hit(x, y, true);
                                if (actor != null) {
                                    if (actor.getName() == null) {
                                        return false;
                                    }
                                    actor.addAction(sequence(scaleTo(0.95f, 0.95f, .1f), scaleTo(1f, 1f, 0.1f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Each button stores its MODE and then starts the
                                            // closing zoom; close uses 0, so the panel simply
                                            // disappears.
                                            if ("close".equals(actor.getName())) {
                                                MODE = 0;
                                                localSection();
                                            } else if ("2p".equals(actor.getName())) {
                                                MODE = 2;
                                                localSection();
                                            } else if ("3p".equals(actor.getName())) {
                                                MODE = 3;
                                                localSection();
                                            } else if ("4p".equals(actor.getName())) {
                                                MODE = 4;
                                                localSection();
                                            }
                                        }
                                    })));
                                }
                            }
                            return false;
                        }
                    });
                }
            })));
        }
    }

    public void localSection() {
        // The same guard as in gameExit: a second request while the panel is still animating is
        // ignored.
        if (groupP != null && groupP.getActions().size == 0) {
            groupP.addAction(sequence(scaleTo(0, 0, 0.6f, Interpolation.swingIn), run(new Runnable() {
                @Override
                public void run() {
                    // MODE 0 only removes the panel; 2, 3 and 4 remove it and start Enjoy_Screen
                    // with that same number as its second argument.
                    if (MODE == 0 && groupP != null) {
                        groupP.clear();
                        groupP.remove();
                        groupP = null;
                        isPanelOpen = false;
                    } else if (MODE == 2 && groupP != null) {
                        groupP.clear();
                        groupP.remove();
                        groupP = null;
                        Game game = (Game) Gdx.app.getApplicationListener();
                        game.setScreen(new Enjoy_Screen(180,2));
                    } else if (MODE == 3 && groupP != null) {
                        groupP.clear();
                        groupP.remove();
                        groupP = null;
                       
                       Game game = (Game) Gdx.app.getApplicationListener();
                        game.setScreen(new Enjoy_Screen(180,3));
                    } else if (MODE == 4 && groupP != null) {
                        groupP.clear();
                        groupP.remove();
                        groupP = null;
                      
                        Game game = (Game) Gdx.app.getApplicationListener();
                        game.setScreen(new Enjoy_Screen(180,4));
                    }
                    // Runs after whichever branch was taken, including a screen change, so the
                    // overlay and flag are always reset.
                    imgRect.setVisible(false);
                    isPanelOpen = false;
                }
            })));
        }
    }

    @Override
    public void render(float delta) {
        // Each frame is cleared to black, then the background is drawn, then the stage on top of
        // it.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        // The batch keeps its default projection in window pixels, so the background fills the
        // whole window whatever area the stage viewport shows.
        batch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.end();
        // Drawing before act means each frame shows the actors as they were before this frame's
        // action step.
        stage.draw();
        stage.act();
    }

    @Override
    public void resize(int width, int height) {
        // The viewport update does not centre the camera, so it is placed at the centre of the
        // 720x1280 world to keep the layout centred and share any extra space evenly on both
        // sides.
        stage.getViewport().update(width, height);
        stage.getCamera().position.x = LudoFever.width / 2;
        stage.getCamera().position.y = LudoFever.heght / 2;
        stage.getCamera().update();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // show builds these anew each time, so they are released whenever the menu is left.
        stage.dispose();
        batch.dispose();
        background.dispose();
    }

    @Override
    public void dispose() {

    }
}
