/*
 * Plays each part of the game through key and touch input and checks world state, scrolled
 * positions and sampled screen colours. Tests move objects with reset to put a stone, goblin or
 * wall where they need it.
 */
package com.nv3.wtf;

import static com.nv3.wtf.GameWindow.isFoxOrange;
import static com.nv3.wtf.GameWindow.looksLike;
import static com.nv3.wtf.GameWindow.pixel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;
import com.nv3.wtf.GameHelpers.AssetLoader;
import com.nv3.wtf.GameObjects.DropWall;
import com.nv3.wtf.GameObjects.FoxRun;
import com.nv3.wtf.GameObjects.Hammer;
import com.nv3.wtf.GameObjects.Monster;
import com.nv3.wtf.GameObjects.Obstacle;
import com.nv3.wtf.GameObjects.ScrollHandlerDropWall;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Test;

/** The ready screen, the three lanes, scoring, game over, the high score and restart, one test each. */
public class PlayTest extends GameCase {

    @Test
    public void playButtonLeadsToReadyWithFadeHelpAndReady() {
        // Screen (200, 170) is world (100, 85), the play button; the state changes only on
        // release.
        input.touchDown(200, 170, 0, 0);
        assertTrue(world.isMenu());
        input.touchUp(200, 170, 0, 0);
        assertTrue(world.isReady());

        step(FRAME);
        // A low green channel after one frame means the screen is still near black.
        assertTrue("black fade", pixel(150, 30)[1] < 30);
        step(1.1f);
        assertTrue("help panel", looksLike(pixel(150, 30), 250, 250, 210));
        assertTrue("ready", isFoxOrange(pixel(100, 105)));
    }

    @Test
    public void keyStartsPlayHidesBannerAndActsInTheSamePress() {
        tap(100, 85);
        step(0.1f);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // Captures what AdStandIn prints, which is only a change of banner state.
        System.setOut(new PrintStream(out, true));
        try {
            input.keyDown(Keys.DOWN);
            assertTrue(world.isRunning());
            assertTrue("the hammer swings in the same press", world.getHammer().canHit());
            step(FRAME);
        } finally {
            System.setOut(console);
        }
        // The shown line was printed before the capture, so this is the only output.
        assertEquals("ad banner: hidden", out.toString().trim());
    }

    @Test
    public void topLaneJumpsStonesScoresAndDiesOnOne() {
        FoxRun fox = world.getFoxRun();
        Obstacle stone1 = world.getScroller().getObstacle1();
        Obstacle stone2 = world.getScroller().getObstacle2();
        play();

        // The jump comes when the stone is under 75, with a tap at world (100, 30) in the top
        // lane.
        stepUntil(() -> stone1.getX() < 75);
        tap(100, 30);
        assertEquals(FoxRun.FOX_STATE_JUMP, fox.getState());
        stepUntil(() -> stone1.getTailX() < 30);
        // Lets the jump land before checking that the stone counted once.
        step(0.2f);
        assertTrue(fox.isAlive());
        assertEquals(1, world.getScore());

        // Waits for stone1 to be put back past the right edge, then lets the fox run into a stone
        // it does not jump.
        stepUntil(() -> stone1.getX() > 204);
        stepUntil(() -> !fox.isAlive());
        float stoppedAt = stone2.getX();
        // Once the fox is dead, the lane's stones stay put.
        step(0.5f);
        assertEquals(stoppedAt, stone2.getX(), 0);
        assertEquals(1, world.getScore());
    }

    @Test
    public void middleLaneSmashesGoblinsAndDiesOnAnUnsmashedOne() {
        Hammer hammer = world.getHammer();
        Monster goblin1 = world.getScrollerMonster().getMonster1();
        Monster goblin2 = world.getScrollerMonster().getMonster2();
        play();
        // Puts the goblin at 90 so its arrival can be timed.
        goblin1.reset(90);

        // Late enough that a bound over the whole sprite, hammer included, would already be hit.
        stepUntil(() -> goblin1.getX() < 62);
        float restY = hammer.getY();
        input.keyDown(Keys.DOWN);
        float lowest = restY;
        // Steps until the swing is over: the hammer can hit on the way down and its y stays past
        // rest until it returns. y grows downward, so the largest y is the bottom of the swing.
        while (hammer.isAlive() && (hammer.canHit() || hammer.getY() > restY)) {
            step(FRAME);
            lowest = Math.max(lowest, hammer.getY());
        }
        // The hammer dips 15 units.
        assertEquals("swing depth", 15, lowest - restY, 0);
        assertTrue(goblin1.isHit());
        assertEquals(1, world.getScore());

        // The smashed goblin passes the fox; the next one is not smashed.
        stepUntil(() -> goblin1.getTailX() < 20);
        assertTrue(world.getFoxSmash().isAlive());
        goblin2.reset(100);
        // goblin2, put at 100 and not smashed, kills the middle fox.
        stepUntil(() -> !world.getFoxSmash().isAlive());
        step(FRAME);
        float haltedAt = goblin2.getX();
        input.keyDown(Keys.DOWN);
        step(0.3f);
        // After that death the goblins stop and DOWN no longer swings.
        assertEquals(haltedAt, goblin2.getX(), 0);
        assertFalse("the hammer no longer swings", hammer.canHit());
        assertEquals(1, world.getScore());
    }

    @Test
    public void bottomLaneStopsScoresWallsAndDiesOnOne() {
        ScrollHandlerDropWall lane = world.getScrollerDropWall();
        DropWall wall = lane.getDropWall1();
        DropWall moveWall = lane.getMoveWall();
        play();

        // RIGHT stops the bottom lane; a second RIGHT starts it again.
        input.keyDown(Keys.RIGHT);
        float wallX = wall.getX();
        float groundX = lane.getFrontStone().getX();
        step(0.5f);
        assertEquals(wallX, wall.getX(), 0);
        assertEquals(groundX, lane.getFrontStone().getX(), 0);
        // While the lane is stopped, the moving spike wall advances from its rest at 0.
        assertTrue("the moving spike wall creeps in", moveWall.getX() > 2);
        input.keyDown(Keys.RIGHT);
        assertFalse(lane.isStop());

        scoreOneWall();
        step(0.5f);
        assertEquals(1, world.getScore());

        // The moving spike wall put on the fox while the lane scrolls.
        moveWall.reset(34);
        // One frame is enough for the wall put at 34 to reach the fox's circle.
        step(FRAME);
        assertFalse(world.getFoxStop().isAlive());
        // With the fox dead, RIGHT still stops the lane and its walls stay still.
        input.keyDown(Keys.RIGHT);
        wallX = lane.getDropWall2().getX();
        step(0.5f);
        assertTrue(lane.isStop());
        assertEquals(wallX, lane.getDropWall2().getX(), 0);
    }

    @Test
    public void twoFoxesDownShowTheScoreboard() {
        // A high score out of reach, so the end is plain game over.
        AssetLoader.setHighScore(1000);
        play();
        twoFoxesDown();
        assertTrue(world.isGameOver());
        step(0.5f);
        // Half a second later the scoreboard covers (120, 75).
        assertTrue("scoreboard", isFoxOrange(pixel(120, 75)));
    }

    @Test
    public void aNewHighScoreIsSavedForTheNextStart() {
        // Removes the desktop preferences file so only this run's write can be read back.
        new File(System.getProperty("user.home"), ".prefs/ZombieBird").delete();
        // With 0 stored, a score of 1 is a new high score.
        AssetLoader.setHighScore(0);
        play();
        scoreOneWall();
        twoFoxesDown();
        assertTrue(world.isHighScore());
        // Read back from the file, as the next start of the program does.
        assertEquals(1, new LwjglPreferences("ZombieBird").getInteger("highScoresss"));
    }

    @Test
    public void aTapAfterGameOverResetsEverythingToReady() {
        AssetLoader.setHighScore(1000);
        FoxRun fox = world.getFoxRun();
        float foxY = fox.getY();
        play();
        scoreOneWall();
        // The lane is left stopped, so the reset must start it again.
        input.keyDown(Keys.RIGHT);
        twoFoxesDown();

        // Any tap after game over goes back to ready.
        tap(100, 100);
        assertTrue(world.isReady());
        assertEquals(0, world.getScore());
        assertTrue(fox.isAlive() && world.getFoxSmash().isAlive() && world.getFoxStop().isAlive());
        assertTrue(world.getHammer().isAlive());
        assertEquals(foxY, fox.getY(), 0);
        // Stones and goblins are back at 408, twice the world width; the first wall is at 204 and
        // the spike wall at 0.
        assertEquals(408, world.getScroller().getObstacle1().getX(), 0);
        assertEquals(408, world.getScrollerMonster().getMonster1().getX(), 0);
        assertEquals(204, world.getScrollerDropWall().getDropWall1().getX(), 0);
        assertEquals(0, world.getScrollerDropWall().getMoveWall().getX(), 0);
        assertFalse(world.getScrollerDropWall().isStop());
        step(FRAME);
        assertTrue("black fade", pixel(150, 30)[1] < 30);
    }

    @Test
    public void scoreIsDrawnAtTheTopCentredByItsDigits() {
        play();
        step(1.1f);
        int oneDigit = leftmostGold();
        // Adds 12 to a score of 0, making two digits.
        world.addScore(12);
        step(FRAME);
        // 6 screen pixels are 3 world units.
        assertEquals("3 units left per digit", oneDigit - 6, leftmostGold());
    }

    private int leftmostGold() {
        // Scans screen columns 150 to 259 over the top 40 rows, column by column, so the first hit
        // is the leftmost column with a gold pixel.
        for (int x = 150; x < 260; x++) {
            for (int y = 0; y < 40; y++) {
                int[] rgb = pixel(x / 2f, y / 2f);
                if (rgb[0] > 240 && rgb[1] > 200 && rgb[2] < 30) {
                    return x;
                }
            }
        }
        throw new AssertionError("no score drawn");
    }
}
