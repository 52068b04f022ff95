/*
 * Base class for the game tests. Each test gets a fresh LudoFever, created on a headless backend
 * with a mocked GL, a mocked Gdx.net and a temporary preferences folder that every test in the JVM
 * shares. The backend never runs its own loop, so time passes only through run, and input arrives
 * only through tap, which sends touch events straight to a stage. Dice rolls become predictable by
 * queuing values in dice before the game calls MathUtils.random.
 */
package com.game;

import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.RandomXS128;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.nio.IntBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;

import org.junit.jupiter.api.BeforeEach;

/**
 * Starts LudoFever on a headless backend whose loop the test drives: each frame is game.render()
 * with 0.05 s, on a 720 x 1280 screen, with a mock GL. The dice answers the values queued in dice.
 */
abstract class GameTest {
    static Path prefs;
    static final ArrayDeque<Integer> dice = new ArrayDeque<Integer>();
    final Ads ads = mock(Ads.class);
    LudoFever game;
    boolean exited;

    static {
        try {
            prefs = Files.createTempDirectory("prefs");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // MathUtils.random(1, 6) returns 1 + nextInt(6), so a queued 4 makes nextInt return 3 and
        // the roll 4; with the queue empty the roll is random.
        MathUtils.random = new RandomXS128() {
            @Override
            public int nextInt(int n) {
                return dice.isEmpty() ? super.nextInt(n) : dice.poll() - 1;
            }
        };
    }

    @BeforeEach
    void start() {
        // Clearing the queue drops values that an earlier test queued but never used.
        dice.clear();
        game = launch(ads);
        // create is called here because the emptied mainLoop is where the headless backend would
        // have called it.
        game.create();
    }

    LudoFever launch(Ads ads) {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // Headless preferences live under the home folder; this points them at the temporary one.
        config.preferencesDirectory = Paths.get(System.getProperty("user.home")).relativize(prefs) + "/";
        LudoFever game = new LudoFever(ads);
        new HeadlessApplication(game, config) {
            @Override
            protected void mainLoop() {
            }

            @Override
            public void exit() {
                // Exit is recorded instead of ending the process, so a test can check it.
                exited = true;
            }
        };
        // These assignments follow the construction of the application, so they replace what it
        // installed; every GL call that returns an int gives 1, so generated handles are never 0.
        Gdx.gl = Gdx.gl20 = mock(GL20.class, invocation -> {
            String name = invocation.getMethod().getName();
            if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                int query = invocation.getArgument(1);
                if (query == GL20.GL_COMPILE_STATUS || query == GL20.GL_LINK_STATUS)
                    ((IntBuffer) invocation.getArgument(2)).put(0, 1);
            }
            return invocation.getMethod().getReturnType() == int.class ? 1 : RETURNS_DEFAULTS.answer(invocation);
        });
        Gdx.graphics = new MockGraphics() {
            @Override
            public int getWidth() {
                return 720;
            }

            @Override
            public int getHeight() {
                return 1280;
            }

            @Override
            public float getDeltaTime() {
                // Game.render passes this delta to the screen, so each frame advances the game by
                // 1/30 s.
                return 1 / 30f;
            }
        };
        Gdx.net = mock(Net.class);
        return game;
    }

    void run(float seconds) {
        // run(2f) renders about 60 frames, about 30 for each second of game time.
        for (float t = 0; t < seconds; t += 1 / 30f)
            game.render();
    }

    static void tap(Actor actor) {
        Stage stage = actor.getStage();
        Vector2 v = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        // stage.touchDown takes screen coordinates with y pointing down, hence 1280 - y; a down
        // followed by an up makes one complete tap.
        stage.touchDown((int) v.x, (int) (1280 - v.y), 0, Input.Buttons.LEFT);
        stage.touchUp((int) v.x, (int) (1280 - v.y), 0, Input.Buttons.LEFT);
    }

    static void tap(Stage stage, String name) {
        // findActor searches all the root's descendants by actor name.
        tap(stage.getRoot().findActor(name));
    }
}
