/*
 * Runs one match: show builds the rotated board, the pawns of the colours the mode uses, their
 * yard shadows and markers, the dice and the music button, all kept in static fields that
 * Traveling_OneByOne reads. A turn runs from startTurn to roll. If some pawn can move, its walk in
 * Traveling_OneByOne ends in afterMove, which on a 6 keeps the turn through computerRoll and
 * otherwise calls nextTurn; if none can move, nextTurn follows a second later. The two dice values
 * in Traveling_OneByOne act as a lock, since roll refuses while either is non-zero, so show must
 * reset them. Computer turns and every delay are stage actions, so they advance only while render
 * calls stage.act.
 */
package com.game;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import java.util.ArrayList;

/**
 * A match. Colours: 1 yellow, 2 green, 3 red, 4 blue. Mode 1 is yellow against the computer's
 * red, modes 2 to 4 are local matches (2: yellow and red, 3: yellow, green and red, 4: all).
 */
public class Enjoy_Screen extends ScreenAdapter {
    /**
     * rotation is the board's turn in degrees; currentColor is the colour to play, 1 to 4;
     * gameOverCounter is the winCounter at which Traveling_OneByOne.arrive returns without calling
     * afterMove.
     */
    public static int rotation, gameMode, currentColor, gameOverCounter;
    /**
     * While true, roll returns at once and Traveling_OneByOne.tap ignores every pawn.
     */
    public static boolean isGamePause;
    public static Stage stage;
    public static Group group, groupWin;
    /**
     * Green and blue stay null in the modes that leave them out; bot, bots and nextTurn all step
     * over the nulls.
     */
    public static Bot_Screen yBotScreen, gBotScreen, rBotScreen, bBotScreen;
    public static Image diceObject, imgRect, resultpage, ak_yellowshadow, ak_greenshadow, ak_redshadow, ak_blueshadow, p1, p2, p3, p4;
    private SpriteBatch batch;
    private Texture background;

    public Enjoy_Screen(int rotation, int gameMode) {
        Enjoy_Screen.rotation = rotation;
        Enjoy_Screen.gameMode = gameMode;
    }

    @Override
    public void show() {
        stage = new Stage(new ExtendViewport(LudoFever.width, LudoFever.heght));
        batch = new SpriteBatch();
        background = Method.getTexture("object/ak_bg.jpg");

        group = new Group();
        // A y of (heght - width) / 2 centres the square board vertically, and an origin at its
        // middle makes the rotation turn it in place.
        group.setBounds(0, (LudoFever.heght - LudoFever.width) / 2, LudoFever.width, LudoFever.width);
        group.setOrigin(LudoFever.width / 2, LudoFever.width / 2);
        group.setRotation(rotation);
        stage.addActor(group);
        Method.getImage(null, "object/ak_board.png", 0, 0, LudoFever.width, LudoFever.width, 1, 1, true, Touchable.disabled, group);
        // The shadows are added to the group before the pawns, so they are drawn beneath them.
        ak_yellowshadow = shadow(1, "object/ak_yellowshadow.png");
        ak_greenshadow = shadow(2, "object/ak_greenshadow.png");
        ak_redshadow = shadow(3, "object/ak_redshadow.png");
        ak_blueshadow = shadow(4, "object/ak_blueshadow.png");

        yBotScreen = new Bot_Screen(1, "object/ak_pawn_yellow.png", group);
        // Green plays only in modes 3 and 4 and blue only in mode 4, while yellow and red play in
        // every mode.
        gBotScreen = gameMode >= 3 ? new Bot_Screen(2, "object/ak_pawn_green.png", group) : null;
        rBotScreen = new Bot_Screen(3, "object/ak_pawn_red.png", group);
        bBotScreen = gameMode == 4 ? new Bot_Screen(4, "object/ak_pawn_blue.png", group) : null;
        // Markers exist only for playing colours, and markerOf is only reached for colours that
        // have a Bot_Screen.
        p1 = marker(1);
        p2 = gBotScreen != null ? marker(2) : null;
        p3 = marker(3);
        p4 = bBotScreen != null ? marker(4) : null;

        diceObject = Method.getImage("dice", "object/ak_dice1.png", LudoFever.width / 2 - 50, LudoFever.heght * 0.08f, 100, 100, 1, 1, true, Touchable.enabled, stage.getRoot());
        diceObject.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first finger rolls, and only on a human turn; computer turns roll
                // through computerRoll.
                if (pointer == 0 && !isComputer())
                    roll();
                return false;
            }
        });
        final Image music = Method.getImage("music", LudoFever.isMuted ? "object/ak_music_off.png" : "object/ak_music_on.png", LudoFever.width / 2 - 40, LudoFever.heght * 0.92f, 80, 80, 1, 1, true, Touchable.enabled, stage.getRoot());
        music.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                LudoFever.switchSound();
                music.setDrawable(new SpriteDrawable(new Sprite(Method.getTexture(LudoFever.isMuted ? "object/ak_music_off.png" : "object/ak_music_on.png"))));
                return false;
            }
        });
        // The black rectangle starts hidden and untouchable, and at 3000 x 3000 from -300 it
        // reaches far past the stage on every side.
        imgRect = Method.getImage("blackrect", "object/ak_blackrect.png", -300, -300, 3000, 3000, 1, 1, false, Touchable.disabled, stage.getRoot());
        groupWin = new Group();
        stage.addActor(groupWin);
        // Four is the pawn count of a colour, so a colour stops its turn cycle once all four are
        // home.
        gameOverCounter = 4;

        Gdx.input.setInputProcessor(stage);
        currentColor = 1;
        isGamePause = false;
        // These statics outlast an earlier match, and a leftover non-zero value would make every
        // roll refuse.
        Traveling_OneByOne.DiceOriginalValue = 0;
        Traveling_OneByOne.diceVerchualValue = 0;
        // Yellow always opens the match.
        startTurn();
    }

    private static Image shadow(int color, String path) {
        // This is the yard centre turned color + 1 times; for red (3) that is 4 turns, which cell
        // reduces to 0, so v = (2.5 CELL + 4, 2.5 CELL + 4) and the shadow starts at (0, 0) and
        // covers the 6 x 6 cells of the yard.
        Vector2 v = Traveling_OneByOne.cell(2.5f, 2.5f, color + 1);
        float size = 6 * Traveling_OneByOne.CELL;
        return Method.getImage(null, path, v.x - 4 - 2.5f * Traveling_OneByOne.CELL, v.y - 4 - 2.5f * Traveling_OneByOne.CELL, size, size, 1, 1, true, Touchable.disabled, group);
    }

    /**
     * A colour's marker stands beside its yard, outside the board.
     */
    private static Image marker(int color) {
        Vector2 v = Traveling_OneByOne.cell(2.5f, 2.5f, color + 1);
        // A marker goes 110 below the board when its yard is in the lower half, and 30 above the
        // board's top otherwise.
        Image marker = Method.getImage(null, "object/ak_p" + color + ".png", v.x - 40, v.y < LudoFever.width / 2 ? -110 : LudoFever.width + 30, 80, 80, 1, 1, true, Touchable.disabled, group);
        // The origin is the centre of the 80 x 80 image, so the turn pulse grows about its middle.
        marker.setOrigin(40, 40);
        return marker;
    }

    public static ArrayList<Bot_Screen> bots() {
        ArrayList<Bot_Screen> bots = new ArrayList<Bot_Screen>();
        // The list is in colour order 1 to 4, with the absent colours skipped.
        for (int color = 1; color <= 4; color++)
            if (bot(color) != null)
                bots.add(bot(color));
        return bots;
    }

    private static Bot_Screen bot(int color) {
        // The index is color - 1, so color must be 1 to 4.
        return new Bot_Screen[]{yBotScreen, gBotScreen, rBotScreen, bBotScreen}[color - 1];
    }

    private static Image shadowOf(int color) {
        return new Image[]{ak_yellowshadow, ak_greenshadow, ak_redshadow, ak_blueshadow}[color - 1];
    }

    private static Image markerOf(int color) {
        return new Image[]{p1, p2, p3, p4}[color - 1];
    }

    /**
     * In mode 1 red is the computer.
     */
    public static boolean isComputer() {
        // Red is the computer only in mode 1; in every other mode, and for every other colour, the
        // turn is human.
        return gameMode == 1 && currentColor == 3;
    }

    private static void later(float seconds, Runnable runnable) {
        // The delay lives on the stage, so it counts only the time that render passes to
        // stage.act.
        stage.addAction(delay(seconds, Actions.run(runnable)));
    }

    /**
     * Rolls the dice for the colour whose turn it is. Where no pawn can move, the turn passes after
     * a short pause; the computer moves its pawn by itself.
     */
    public static void roll() {
        // The three guards refuse a paused game, a roll that has not yet been used, and a pawn
        // still walking.
        if (isGamePause || Traveling_OneByOne.DiceOriginalValue != 0 || Traveling_OneByOne.diceVerchualValue > 0)
            return;
        int value = MathUtils.random(1, 6);
        // This value stays set until a move or nextTurn clears it, and that is what blocks a
        // second roll.
        Traveling_OneByOne.DiceOriginalValue = value;
        if (LudoFever.isMuted == false)
            LudoFever.diceRoling.setVolume(LudoFever.diceRoling.play(), 0.6f);
        diceObject.setDrawable(new SpriteDrawable(new Sprite(Method.getTexture("object/ak_dice" + value + ".png"))));
        // movable gives the first of child1 to child4 that canMove, so the computer always moves
        // that pawn, while a human may tap any movable pawn.
        final Image_screen pawn = Traveling_OneByOne.movable(bot(currentColor));
        if (pawn == null) {
            // During this second DiceOriginalValue stays set, so the dice and the pawns stay
            // blocked until nextTurn clears it.
            later(1f, new Runnable() {
                @Override
                public void run() {
                    nextTurn();
                }
            });
        } else if (isComputer()) {
            // A human moves by tapping a pawn, which Traveling_OneByOne.tap checks.
            later(0.5f, new Runnable() {
                @Override
                public void run() {
                    Traveling_OneByOne.move(pawn);
                }
            });
        }
    }

    /**
     * A 6 gives the same colour another roll; otherwise the turn passes.
     */
    public static void afterMove() {
        if (Traveling_OneByOne.DiceOriginalValue == 6) {
            // Clearing the value lets roll accept the bonus roll; computerRoll schedules it only
            // for the computer, and a human rolls again by tapping the dice.
            Traveling_OneByOne.DiceOriginalValue = 0;
            computerRoll();
        } else {
            nextTurn();
        }
    }

    public static void nextTurn() {
        // The next colour's roll needs this cleared.
        Traveling_OneByOne.DiceOriginalValue = 0;
        // Without stopping the pulses, the previous colour would keep blinking and could be left
        // part-faded or scaled.
        shadowOf(currentColor).clearActions();
        shadowOf(currentColor).getColor().a = 1;
        markerOf(currentColor).clearActions();
        markerOf(currentColor).setScale(1);
        // In mode 2, starting from red (3): 3 % 4 + 1 = 4 is blue and null, then 4 % 4 + 1 = 1 is
        // yellow; the loop ends because yellow and red always exist.
        do {
            currentColor = currentColor % 4 + 1;
        } while (bot(currentColor) == null);
        startTurn();
    }

    private static void startTurn() {
        // Traveling_OneByOne.current points at the path of the colour whose turn it is, and move
        // sets it again for the moving pawn.
        Traveling_OneByOne.current = bot(currentColor).path;
        shadowOf(currentColor).addAction(forever(sequence(alpha(0.3f, 0.4f), alpha(1, 0.4f))));
        markerOf(currentColor).addAction(forever(sequence(scaleTo(1.15f, 1.15f, 0.4f), scaleTo(1, 1, 0.4f))));
        // This starts computer turns by themselves; on a human turn it does nothing.
        computerRoll();
    }

    private static void computerRoll() {
        if (isComputer()) {
            later(0.8f, new Runnable() {
                @Override
                public void run() {
                    roll();
                }
            });
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        // The background is stretched to the screen's pixel size with its own batch, before the
        // stage, so it lies behind everything.
        batch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.end();
        stage.draw();
        // Each playing colour's win count beside its marker; the computer's is LudoFever.bot.
        int[] wins = {LudoFever.user1, LudoFever.user2, gameMode == 1 ? LudoFever.bot : LudoFever.user3, LudoFever.user4};
        Batch stageBatch = stage.getBatch();
        stageBatch.begin();
        for (Bot_Screen bot : bots()) {
            // The marker's centre is taken through the rotated group to stage coordinates, so each
            // count follows its marker at any board rotation; markers in the upper half use
            // fontopp.
            Vector2 v = markerOf(bot.mainId).localToStageCoordinates(new Vector2(40, 40));
            (v.y > LudoFever.heght / 2 ? LudoFever.fontopp : LudoFever.font).draw(stageBatch, String.valueOf(wins[bot.mainId - 1]), v.x + 55, v.y + 15);
        }
        stageBatch.end();
        // The stage acts after drawing, so each frame shows the state from before this delta's
        // actions.
        stage.act(delta);
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);
        // The viewport is updated without centring, and the camera is then set on the middle of
        // the world, which keeps the board centred when ExtendViewport adds space.
        stage.getCamera().position.x = LudoFever.width / 2;
        stage.getCamera().position.y = LudoFever.heght / 2;
        stage.getCamera().update();
    }

    @Override
    public void hide() {
        // The background and every other texture come from Method's cache, so they are not
        // disposed here.
        stage.dispose();
        batch.dispose();
    }
}
