/*
 * A pawn actor that starts on its yard cell, keeps its Bot_Screen and its yard for sendHome, and
 * passes first-finger touches to Traveling_OneByOne.tap, which decides whether it may move.
 */
package com.game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * A pawn. position is its index on its colour's path: -1 in the yard, 0 to 56 on the board.
 */
public class Image_screen extends Image {
    public Bot_Screen parent;
    public int position = -1;
    public Vector2 yard;

    public Image_screen(Bot_Screen parent, String path, Vector2 yard) {
        super(Method.getTexture(path));
        this.parent = parent;
        this.yard = yard;
        // A size of CELL - 8, together with cell's +4 offset, leaves 4 px free on each side, so
        // the pawn sits centred in its cell.
        setBounds(yard.x, yard.y, Traveling_OneByOne.CELL - 8, Traveling_OneByOne.CELL - 8);
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer == 0)
                    Traveling_OneByOne.tap(Image_screen.this);
                return false;
            }
        });
    }
}
