package com.game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.ArrayList;

/**
 * One colour of a match: its id (1 yellow, 2 green, 3 red, 4 blue), its path, its four pawns
 * standing in its yard, and how many of them have reached home.
 */
public class Bot_Screen {
    public int mainId, winCounter;
    public ArrayList<Vector2> path;
    public Image_screen child1, child2, child3, child4;

    public Bot_Screen(int mainId, String pawn, Group group) {
        this.mainId = mainId;
        path = Traveling_OneByOne.path(mainId);
        child1 = new Image_screen(this, pawn, Traveling_OneByOne.cell(1, 1, mainId + 1));
        child2 = new Image_screen(this, pawn, Traveling_OneByOne.cell(4, 1, mainId + 1));
        child3 = new Image_screen(this, pawn, Traveling_OneByOne.cell(1, 4, mainId + 1));
        child4 = new Image_screen(this, pawn, Traveling_OneByOne.cell(4, 4, mainId + 1));
        for (Image_screen child : children())
            group.addActor(child);
    }

    public Image_screen[] children() {
        return new Image_screen[]{child1, child2, child3, child4};
    }
}
