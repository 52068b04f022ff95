/*
 * Builds scene2d images and bitmap fonts from internal files. Textures go through a cache keyed by
 * path, so every image made from one path shares a single Texture and the file is read only on its
 * first request. Fonts are not cached: each getFont call loads a new BitmapFont.
 */
package com.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.HashMap;

/**
 * Loading helpers shared by the screens. Each texture is loaded once and reused.
 */
public class Method {
    /**
     * Textures stay in this map for the life of the process; nothing here disposes them or removes
     * them.
     */
    private static final HashMap<String, Texture> textures = new HashMap<String, Texture>();

    public static Image getImage(String name, String path, float x, float y, float width, float height, float scaleX, float scaleY, boolean visible, Touchable touchable, Group group) {
        Image image = new Image(getTexture(path));
        // The name lets other code and the tests find the actor with findActor, for example "dice"
        // or "music".
        image.setName(name);
        image.setBounds(x, y, width, height);
        image.setScale(scaleX, scaleY);
        image.setVisible(visible);
        image.setTouchable(touchable);
        group.addActor(image);
        return image;
    }

    public static Texture getTexture(String path) {
        Texture texture = textures.get(path);
        if (texture == null) {
            texture = new Texture(Gdx.files.internal(path));
            // Linear filtering smooths textures drawn larger or smaller than their file size.
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            textures.put(path, texture);
        }
        return texture;
    }

    public static BitmapFont getFont(String path, float scale) {
        BitmapFont font = new BitmapFont(Gdx.files.internal(path));
        font.getData().setScale(scale);
        return font;
    }
}
