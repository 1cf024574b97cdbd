/*
 * Runs the stop level: three walls that bob up and down, one wall that moves only sideways, and
 * two ground stones. Each frame it moves them all and recycles any that have scrolled off to
 * behind the last one in line. stop toggles isStop, flips the scrolling pieces between halted and
 * moving, and sends the sideways wall right or left to match. collides awards a point for each
 * wall the FoxStop passes and reports contact with any of the four walls. superStop halts
 * everything except the sideways wall.
 */
package com.nv3.wtf.GameObjects;

import com.nv3.wtf.GameHelpers.AssetLoader;
import com.nv3.wtf.GameWorld.GameWorld;

public class ScrollHandlerDropWall {
    /**
     * Walls and stones scroll left at 30 per second, the sideways wall moves at 5 per second, and
     * walls sit 100 apart.
     */
    public static final int SCROLL_SPEED = -30;
    public static final int DROPWALL_GAP = 100;
    public static final int SCROLL_SPEED_X = 5;
    private DropWall dropWall1, dropWall2, dropWall3;
    private DropWall moveWall;
    private Stone frontStone, backStone;
    public boolean isStop = false;
    private GameWorld gameWorld;
    private float yPos;

    public ScrollHandlerDropWall(GameWorld gameWorld, float yPos) {
        this.gameWorld = gameWorld;

        // Each stone is 204 wide and they sit end to end at yPos * 3, so together they cover 408
        // units and one can always be moved behind the other.
        frontStone = new Stone(0, yPos * 3, 204, 5, SCROLL_SPEED, ScrollableWall.WALL_STATE_DOWN);
        backStone = new Stone(frontStone.getTailX(), yPos * 3, 204, 5, SCROLL_SPEED, ScrollableWall.WALL_STATE_DOWN);

        // type 2: walls bobbing up and down
        dropWall1 = new DropWall(204, yPos * 2 + 2, 25, 10, SCROLL_SPEED, 2);
        // Each wall is 25 wide and starts 100 after the previous tail, giving x = 204, 329 and
        // 454.
        dropWall2 = new DropWall(dropWall1.getTailX() + DROPWALL_GAP, yPos * 2 + 2, 25, 10, SCROLL_SPEED, 2);
        dropWall3 = new DropWall(dropWall2.getTailX() + DROPWALL_GAP, yPos * 2 + 2, 25, 10, SCROLL_SPEED, 2);

        // type 3: wall moving only horizontally
        moveWall = new DropWall(0, yPos * 3 - 30, 4, 30, 0, 3);
    }

    public void update(float delta) {
        dropWall1.update(delta);
        dropWall2.update(delta);
        dropWall3.update(delta);
        moveWall.update(delta);
        frontStone.update(delta);
        backStone.update(delta);

        // Scrolling dropWall
        if (dropWall1.isScrolledLeft()) {
            dropWall1.reset(dropWall3.getTailX() + DROPWALL_GAP);
        } else if (dropWall2.isScrolledLeft()) {
            dropWall2.reset(dropWall1.getTailX() + DROPWALL_GAP);
        } else if (dropWall3.isScrolledLeft()) {
            dropWall3.reset(dropWall2.getTailX() + DROPWALL_GAP);
        }

        // Scrolling stones
        if (frontStone.isScrolledLeft()) {
            frontStone.reset(backStone.getTailX());
        } else if (backStone.isScrolledLeft()) {
            backStone.reset(frontStone.getTailX());
        }
    }

    public void stop() {
        // isStop is flipped first so that moveWall below gets the new value.
        if (isStop) isStop = false;
        else isStop = true;

        dropWall1.stopWall(SCROLL_SPEED);
        dropWall2.stopWall(SCROLL_SPEED);
        dropWall3.stopWall(SCROLL_SPEED);

        // When isStop is true this sets +5 (rightward), otherwise -5; ScrollableWall.update stops
        // the wall at x 0.
        moveWall.moveWall(SCROLL_SPEED_X, isStop);

        frontStone.stopWall(SCROLL_SPEED);
        backStone.stopWall(SCROLL_SPEED);
    }

    public void superStop() {
        // Zeroes the scrolling walls and the stones but leaves the sideways wall's speed alone.
        // Setting isStop true means the next stop() flips it to false.
        dropWall1.superStop();
        dropWall2.superStop();
        dropWall3.superStop();

        frontStone.superStop();
        backStone.superStop();

        isStop = true;
    }

    public Stone getFrontStone() {
        return frontStone;
    }

    public Stone getBackStone() {
        return backStone;
    }

    public void onRestart() {
        // Same layout as the constructor: 204, 329 and 454, with the scroll speed restored.
        dropWall1.onRestart(204, yPos, SCROLL_SPEED);
        dropWall2.onRestart(dropWall1.getTailX() + DROPWALL_GAP, yPos, SCROLL_SPEED);
        dropWall3.onRestart(dropWall2.getTailX() + DROPWALL_GAP, yPos, SCROLL_SPEED);

        // The sideways wall goes back to x 0 with zero speed.
        moveWall.onRestart(0, yPos * 2 + 2, 0);

        // The stones are restored end to end at 0 and 204.
        frontStone.onRestart(0, SCROLL_SPEED);
        backStone.onRestart(frontStone.getTailX(), SCROLL_SPEED);

        isStop = false;
    }

    public boolean collides(FoxStop foxStop) {
        boolean collision = false;

        // A wall scores once its right edge is left of the FoxStop's right edge. At most one wall
        // scores per call, with one coin sound, and the scored flag stops it counting again until
        // reset.
        if (!dropWall1.isScored() && dropWall1.getX() + dropWall1.getWidth() < foxStop.getX() + foxStop.getWidth()) {
            addScore(1);
            AssetLoader.coin.play();
            dropWall1.setScored(true);
        } else if (!dropWall2.isScored() && dropWall2.getX() + dropWall2.getWidth() < foxStop.getX() + foxStop.getWidth()) {
            addScore(1);
            AssetLoader.coin.play();
            dropWall2.setScored(true);
        } else if (!dropWall3.isScored() && dropWall3.getX() + dropWall3.getWidth() < foxStop.getX() + foxStop.getWidth()) {
            addScore(1);
            AssetLoader.coin.play();
            dropWall3.setScored(true);
        }

        // True on contact with any of the four walls; the stones are not tested.
        if (dropWall1.collides(foxStop) || dropWall2.collides(foxStop) || dropWall3.collides(foxStop) || moveWall.collides(foxStop)) {
            collision = true;
        }

        return collision;
    }

    private void addScore(int increment) {
        gameWorld.addScore(increment);
    }

    public DropWall getDropWall1() {
        return dropWall1;
    }

    public DropWall getDropWall2() {
        return dropWall2;
    }

    public DropWall getDropWall3() {
        return dropWall3;
    }

    public DropWall getMoveWall() {
        return moveWall;
    }

    public boolean isStop() {
        return isStop;
    }
}
