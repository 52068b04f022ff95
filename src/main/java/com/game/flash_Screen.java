/*
 * Splash screen: show puts the logo on a fresh stage and queues a two-second delay, at whose end
 * the running Game switches to a new Menu. The delay counts only while render calls stage.act.
 * Setting the new screen makes Game call hide on this one, and hide disposes the stage.
 */
package com.game;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

/**
 * The splash screen: it shows the logo for two seconds, then opens the menu.
 */
public class flash_Screen extends ScreenAdapter {
    Stage stage;

    @Override
    public void show() {
        stage = new Stage(new ExtendViewport(LudoFever.width, LudoFever.heght));
        Method.getImage("logo", "object/ak_logo.png", LudoFever.width * 0.2f, LudoFever.heght * 0.4f, LudoFever.width * 0.6f, LudoFever.width * 0.6f, 1, 1, true, Touchable.disabled, stage.getRoot());
        stage.addAction(delay(2f, Actions.run(new Runnable() {
            @Override
            public void run() {
                // The cast needs the application listener to be a Game, since setScreen belongs to
                // Game.
                Game game = (Game) Gdx.app.getApplicationListener();
                game.setScreen(new Menu());
            }
        })));
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.draw();
        stage.act(delta);
    }

    @Override
    public void resize(int width, int height) {
        // Passing true recentres the camera, so the logo keeps its place in the world when the
        // window changes shape.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void hide() {
        stage.dispose();
    }
}
