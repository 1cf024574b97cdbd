/*
 * Checks the finer rules one by one: jumping only from standing, the hammer smashing only on its
 * way down, the bottom lane's stop toggle, how many dead foxes end the game, a tie with the high
 * score, and the press-and-release play button.
 */
package com.nv3.wtf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.nv3.wtf.GameHelpers.AssetLoader;
import com.nv3.wtf.GameObjects.DropWall;
import com.nv3.wtf.GameObjects.FoxRun;
import com.nv3.wtf.GameObjects.Monster;

import org.junit.Test;

/** The rules that play rests on. */
public class RulesTest extends GameCase {

    @Test
    public void foxRunJumpsOnlyFromStandingAndLands() {
        FoxRun fox = world.getFoxRun();
        float standY = fox.getY();
        play();
        input.keyDown(Keys.LEFT);
        stepUntil(() -> fox.getState() == FoxRun.FOX_STATE_FALL);
        // The jump tops out 20 units above standing; y falls as the fox rises.
        assertEquals("peak", standY - 20, fox.getY(), 0);

        // LEFT in the air leaves the fox falling.
        input.keyDown(Keys.LEFT);
        float y = fox.getY();
        step(FRAME);
        assertEquals("no jump in the air", FoxRun.FOX_STATE_FALL, fox.getState());
        assertTrue(fox.getY() > y);

        stepUntil(() -> fox.getState() == FoxRun.FOX_STATE_STAND);
        // Lands within 1 unit of where it stood, and only then can it jump again.
        assertEquals("landed", standY, fox.getY(), 1);
        input.keyDown(Keys.LEFT);
        assertEquals(FoxRun.FOX_STATE_JUMP, fox.getState());
    }

    @Test
    public void aGoblinUnderTheRisingHammerIsNotSmashedAndKills() {
        Monster goblin = world.getScrollerMonster().getMonster1();
        play();
        goblin.reset(100);
        // Swung this early, the hammer is on its way back up when the goblin comes under it.
        stepUntil(() -> goblin.getX() < 72);
        input.keyDown(Keys.DOWN);
        stepUntil(() -> !world.getFoxSmash().isAlive());
        // The goblin is not hit and nothing is scored, yet the fox died.
        assertFalse(goblin.isHit());
        assertEquals(0, world.getScore());
    }

    @Test
    public void aTapTogglesTheBottomLaneAndTheSpikeWallCreepsOnlyWhileStopped() {
        DropWall wall = world.getScrollerDropWall().getDropWall1();
        DropWall moveWall = world.getScrollerDropWall().getMoveWall();
        play();
        step(0.5f);
        // While the lane scrolls, the spike wall stays at 0.
        assertEquals(0, moveWall.getX(), 0);

        // World (100, 150) lies in the bottom lane, 120 to 180.
        tap(100, 150);
        float wallX = wall.getX();
        step(0.5f);
        assertEquals(wallX, wall.getX(), 0);
        float crept = moveWall.getX();
        assertTrue(crept > 2);

        tap(100, 150);
        step(0.2f);
        assertTrue(wall.getX() < wallX);
        // Restarted, the wall moves on and the spike wall draws back.
        assertTrue("the spike wall goes back", moveWall.getX() < crept);
    }

    @Test
    public void oneFoxDownGoesOnAndTwoDownEndTheGame() {
        AssetLoader.setHighScore(1000);
        play();
        input.keyDown(Keys.RIGHT);
        // The spike wall put at 30 kills the stopped bottom fox.
        world.getScrollerDropWall().getMoveWall().reset(30);
        stepUntil(() -> !world.getFoxStop().isAlive());
        step(0.5f);
        // With one fox down the game still runs.
        assertTrue(world.isRunning());

        world.getScrollerMonster().getMonster1().reset(60);
        stepUntil(() -> !world.getFoxSmash().isAlive());
        step(FRAME);
        // A second fox down ends it.
        assertTrue(world.isGameOver());
    }

    @Test
    public void aScoreEqualToTheHighScoreStaysGameOver() {
        // A score of 1 ties the stored 1, so it is no new record.
        AssetLoader.setHighScore(1);
        play();
        scoreOneWall();
        twoFoxesDown();
        assertTrue(world.isGameOver());
        assertEquals(1, AssetLoader.getHighScore());
    }

    @Test
    public void thePlayButtonNeedsPressAndReleaseOnIt() {
        input.touchDown(200, 170, 0, 0);
        // Pressed on the button, released off it.
        input.touchUp(200, 300, 0, 0);
        assertTrue(world.isMenu());

        // Pressed off the button, released on it.
        input.touchDown(200, 300, 0, 0);
        input.touchUp(200, 170, 0, 0);
        assertTrue(world.isMenu());
    }
}
