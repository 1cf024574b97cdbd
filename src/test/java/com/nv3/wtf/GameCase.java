/*
 * Base for the game tests: one window per test class, a fresh WhatTheFox created on the GL thread
 * before each test, and helpers that step frames, tap world points and bring the game into the
 * states tests start from. Frames run only when a test steps them, so world.update and then render
 * are always called with FRAME.
 */
package com.nv3.wtf;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.nv3.wtf.GameHelpers.InputHandlers;
import com.nv3.wtf.GameWorld.GameWorld;
import com.nv3.wtf.desktop.AdStandIn;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.TestRule;

/**
 * A game built by WhatTheFox for each test, stepped by hand with fixed 1/60 s frames on the GL
 * thread, and driven through its InputHandlers. The world is 204 x 180: lanes 60 units tall.
 */
abstract class GameCase {
    static final float FRAME = 1 / 60f;

    @Rule
    public TestRule onGlThread = GameWindow.ON_GL_THREAD;

    WhatTheFox game;
    GameWorld world;
    InputHandlers input;
    private float runTime;

    @BeforeClass
    public static void openWindow() {
        // The window's own frames draw nothing; the tests step the game.
        GameWindow.open(new ApplicationAdapter() {
        });
    }

    @Before
    public void createGame() {
        game = new WhatTheFox(new AdStandIn());
        // Runs on the GL thread because of the rule above, so create can load textures.
        game.create();
        world = game.world;
        // create installed the InputHandlers, so the processor is read back from Gdx.input.
        input = (InputHandlers) Gdx.input.getInputProcessor();
    }

    void step(float seconds) {
        // step(FRAME) runs exactly one frame; step(0.5f) runs about 30, since t is a float sum.
        for (float t = 0; t < seconds; t += FRAME) {
            world.update(FRAME);
            runTime += FRAME;
            game.renderer.render(FRAME, runTime);
        }
    }

    void stepUntil(BooleanSupplier condition) {
        for (int frame = 0; !condition.getAsBoolean(); frame++) {
            // Gives up after 600 frames, 10 s at FRAME; the condition is checked before each
            // frame, so one already true steps nothing.
            assertTrue("waited 10 s of game time", frame < 600);
            step(FRAME);
        }
    }

    /** A press and release at a point of the world. */
    void tap(int x, int y) {
        // The window is twice the world, so world (100, 85) is touched at (200, 170).
        input.touchDown(x * 2, y * 2, 0, 0);
        input.touchUp(x * 2, y * 2, 0, 0);
    }

    /** From the menu through the play button and a key with no action of its own. */
    void play() {
        tap(100, 85);
        step(FRAME);
        input.keyDown(Keys.SPACE);
        assertTrue(world.isRunning());
    }

    /** A wall put just before the fox, high in its bob, passes over it. */
    void scoreOneWall() {
        world.getScrollerDropWall().getDropWall1().reset(30);
        stepUntil(() -> world.getScore() == 1);
    }

    /** Two foxes down: the top lane's on a stone, the middle lane's on a goblin. */
    void twoFoxesDown() {
        // Both go to x 60, so the top and middle foxes run into them.
        world.getScroller().getObstacle1().reset(60);
        world.getScrollerMonster().getMonster1().reset(60);
        stepUntil(() -> !world.isRunning());
    }
}
