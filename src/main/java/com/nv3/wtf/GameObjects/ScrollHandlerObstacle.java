/*
 * Runs the running level: two grass strips end to end and three obstacles, all scrolling left at
 * 100 per second. Each piece is recycled to behind its partner when it leaves the screen. collides
 * scores an obstacle once the runner has passed its tail and reports whether the runner touches
 * any obstacle. stop and onRestart pass through to all five pieces.
 */
package com.nv3.wtf.GameObjects;

import com.nv3.wtf.GameHelpers.AssetLoader;
import com.nv3.wtf.GameWorld.GameWorld;

public class ScrollHandlerObstacle {
    public static final int SCROLL_SPEED = -100;
    public static final int OBSTACLE_GAP = 100;
    private Obstacle obstacle1, obstacle2, obstacle3;
    private Grass frontGrass, backGrass;
    private GameWorld gameWorld;

    public ScrollHandlerObstacle(GameWorld gameWorld, float yPos) {
        this.gameWorld = gameWorld;

        // The grass top is at yPos - 1, one unit above the obstacles' bottom edge at yPos; each
        // strip is 204 wide, so two cover 408.
        frontGrass = new Grass(0, yPos - 10 + 9, 204, 5, SCROLL_SPEED);
        backGrass = new Grass(frontGrass.getTailX(), yPos - 10 + 9, 204, 5, SCROLL_SPEED);

        // Obstacles are 20 wide and start at 408, then 528 and 648 with the 100 gap.
        obstacle1 = new Obstacle(204 * 2, yPos - 10, 20, 10, SCROLL_SPEED);
        obstacle2 = new Obstacle(obstacle1.getTailX() + OBSTACLE_GAP, yPos - 10, 20, 10, SCROLL_SPEED);
        obstacle3 = new Obstacle(obstacle2.getTailX() + OBSTACLE_GAP, yPos - 10, 20, 10, SCROLL_SPEED);
    }

    public void update(float delta) {
        obstacle1.update(delta);
        obstacle2.update(delta);
        obstacle3.update(delta);

        frontGrass.update(delta);
        backGrass.update(delta);

        // Scrolling Grass
        if (frontGrass.isScrolledLeft()) {
            // Whichever strip has left is placed at the other's tail, keeping the ground unbroken.
            frontGrass.reset(backGrass.getTailX());
        } else if (backGrass.isScrolledLeft()) {
            backGrass.reset(frontGrass.getTailX());
        }

        // Scrolling Obstacle
        if (obstacle1.isScrolledLeft()) {
            // At most one obstacle is recycled per frame, 100 past the one ahead of it in the
            // cycle 3, 1, 2.
            obstacle1.reset(obstacle3.getTailX() + OBSTACLE_GAP);
        } else if (obstacle2.isScrolledLeft()) {
            obstacle2.reset(obstacle1.getTailX() + OBSTACLE_GAP);
        } else if (obstacle3.isScrolledLeft()) {
            obstacle3.reset(obstacle2.getTailX() + OBSTACLE_GAP);
        }
    }

    public void stop() {
        obstacle1.stop();
        obstacle2.stop();
        obstacle3.stop();

        frontGrass.stop();
        backGrass.stop();
    }

    public boolean collides(FoxRun runner) {
        boolean collision = false;

        // An obstacle scores when its right edge is left of the runner's right edge, meaning the
        // runner's front is past it. Only one scores per call, and its flag keeps it from scoring
        // again.
        if (!obstacle1.isScored() && obstacle1.getTailX() < runner.getX() + runner.getWidth()) {
            addScore(1);
            obstacle1.setScored(true);
            AssetLoader.coin.play();
        } else if (!obstacle2.isScored() && obstacle2.getTailX() < runner.getX() + runner.getWidth()) {
            addScore(1);
            obstacle2.setScored(true);
            AssetLoader.coin.play();
        } else if (!obstacle3.isScored() && obstacle3.getTailX() < runner.getX() + runner.getWidth()) {
            addScore(1);
            obstacle3.setScored(true);
            AssetLoader.coin.play();
        }

        // True if any of the three obstacles reports contact with the runner.
        if (obstacle1.collides(runner) || obstacle2.collides(runner) || obstacle3.collides(runner)) {
            collision = true;
        }

        return collision;
    }

    public void onRestart() {
        // Same layout as the constructor, with the scroll speed restored on every piece.
        obstacle1.onRestart(204 * 2, SCROLL_SPEED);
        obstacle2.onRestart(obstacle1.getTailX() + OBSTACLE_GAP, SCROLL_SPEED);
        obstacle3.onRestart(obstacle2.getTailX() + OBSTACLE_GAP, SCROLL_SPEED);
        frontGrass.onRestart(0, SCROLL_SPEED);
        backGrass.onRestart(frontGrass.getTailX(), SCROLL_SPEED);
    }

    private void addScore(int increment) {
        gameWorld.addScore(increment);
    }

    public Grass getFrontGrass() {
        return frontGrass;
    }

    public Grass getBackGrass() {
        return backGrass;
    }

    public Obstacle getObstacle1() {
        return obstacle1;
    }

    public Obstacle getObstacle2() {
        return obstacle2;
    }

    public Obstacle getObstacle3() {
        return obstacle3;
    }


}
