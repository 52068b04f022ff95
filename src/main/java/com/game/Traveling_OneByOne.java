package com.game;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import java.util.ArrayList;

/**
 * The board's paths and the walk of a pawn, one cell at a time.
 */
public class Traveling_OneByOne {
    /**
     * The board is 15 x 15 cells.
     */
    public static final float CELL = LudoFever.width / 15;
    /**
     * The ring is four quarters of 13 cells. This is the first quarter of the path of the colour
     * whose yard is at cells 0 to 5 on both axes, walked clockwise from its start cell.
     */
    private static final int[][] QUARTER = {{6, 1}, {6, 2}, {6, 3}, {6, 4}, {6, 5}, {5, 6}, {4, 6}, {3, 6}, {2, 6}, {1, 6}, {0, 6}, {0, 7}, {0, 8}};
    public static int DiceOriginalValue, diceVerchualValue;
    public static ArrayList<Vector2> current;

    /**
     * The board position of a pawn in cell (c, r) after turning the board clockwise by 90 degrees
     * the given number of times.
     */
    public static Vector2 cell(float c, float r, int turns) {
        for (int i = 0; i < turns % 4; i++) {
            float s = c;
            c = r;
            r = 14 - s;
        }
        return new Vector2(c * CELL + 4, r * CELL + 4);
    }

    /**
     * 0 is the colour's start cell, 0 to 50 the ring, 51 to 55 its home column, 56 the home centre.
     */
    public static ArrayList<Vector2> path(int color) {
        ArrayList<Vector2> path = new ArrayList<Vector2>();
        for (int i = 0; i < 57; i++) {
            if (i <= 50)
                path.add(cell(QUARTER[i % 13][0], QUARTER[i % 13][1], i / 13 + color + 1));
            else
                path.add(cell(7, i - 50, color + 1));
        }
        return path;
    }

    /**
     * A pawn leaves its yard only on a 6, and no pawn passes the home centre.
     */
    public static boolean canMove(Image_screen img) {
        if (img.position < 0)
            return DiceOriginalValue == 6;
        return img.position + DiceOriginalValue <= 56;
    }

    public static Image_screen movable(Bot_Screen bot) {
        for (Image_screen img : bot.children())
            if (canMove(img))
                return img;
        return null;
    }

    public static void tap(Image_screen img) {
        if (!Enjoy_Screen.isGamePause && img.parent.mainId == Enjoy_Screen.currentColor && !Enjoy_Screen.isComputer()
                && DiceOriginalValue != 0 && diceVerchualValue == 0 && canMove(img))
            move(img);
    }

    public static void move(Image_screen img) {
        current = img.parent.path;
        img.toFront();
        if (img.position < 0) {
            play(LudoFever.openHome);
            diceVerchualValue = 1;
        } else {
            diceVerchualValue = DiceOriginalValue;
        }
        step(img);
    }

    private static void step(final Image_screen img) {
        img.position++;
        if (img.position > 0)
            play(LudoFever.pawnsWalkClock);
        img.addAction(sequence(moveTo(current.get(img.position).x, current.get(img.position).y, 0.15f), Actions.run(new Runnable() {
            @Override
            public void run() {
                diceVerchualValue--;
                if (diceVerchualValue > 0)
                    step(img);
                else
                    arrive(img);
            }
        })));
    }

    /**
     * A pawn that ends its move on the ring sends the other colours' pawns on that cell home; one
     * that reaches the home centre is handed to the result.
     */
    private static void arrive(Image_screen img) {
        if (img.position == 56) {
            if (Enjoy_Screen.groupWin == null) {
                Enjoy_Screen.groupWin = new Group();
                Enjoy_Screen.stage.addActor(Enjoy_Screen.groupWin);
            }
            Conculosion.resultPannel(img);
            if (img.parent.winCounter == Enjoy_Screen.gameOverCounter)
                return;
        } else if (img.position <= 50) {
            for (Bot_Screen bot : Enjoy_Screen.bots())
                for (Image_screen other : bot.children())
                    if (bot != img.parent && other.position >= 0 && other.position <= 50 && bot.path.get(other.position).equals(current.get(img.position)))
                        sendHome(other);
        }
        Enjoy_Screen.afterMove();
    }

    private static void sendHome(Image_screen img) {
        play(LudoFever.pawnsWalkAntiClock);
        SequenceAction back = new SequenceAction();
        for (int i = img.position - 1; i >= 0; i--)
            back.addAction(moveTo(img.parent.path.get(i).x, img.parent.path.get(i).y, 0.04f));
        back.addAction(moveTo(img.yard.x, img.yard.y, 0.2f));
        img.position = -1;
        img.addAction(back);
    }

    private static void play(Sound sound) {
        if (LudoFever.isMuted == false)
            sound.setVolume(sound.play(), 0.6f);
    }
}
