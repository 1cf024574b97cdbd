/*
 * Keeps a scrolling wall together with a rectangle bound that follows it after each update, a
 * scored flag that reset clears, and a test for contact with a FoxStop's circle. onRestart
 * restores the horizontal speed before it moves the wall to a new x.
 */
package com.nv3.wtf.GameObjects;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

public class DropWall extends ScrollableWall {
    protected boolean isScrolledLeft;
    private boolean isScored = false;
    private Rectangle wallBound;

    public DropWall(float x, float y, int width, int height, float scrollSpeed, int type) {
        super(x, y, width, height, scrollSpeed, type);
        wallBound = new Rectangle();
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        // The bound is refreshed after the parent has moved the wall, so collision tests see this
        // frame's position.
        wallBound.set(position.x, position.y, width, height);
    }

    public void onRestart(float x, float y, float scrollSpeed) {
        // Restoring velocity.x puts back the scrolling speed after stopWall or superStop has set
        // it to zero.
        velocity.x = scrollSpeed;
        reset(x);
    }

    @Override
    public void reset(float newX) {
        super.reset(newX);
        isScored = false;
    }

    public Rectangle getWallBound() {
        return wallBound;
    }

    public boolean collides(FoxStop foxStop) {
        boolean collision = false;

        // Quick pre-check: the circle-rectangle overlap is computed only while the wall's left
        // edge is left of the FoxStop's right edge.
        if (position.x < foxStop.getX() + foxStop.getWidth()) {
            collision = Intersector.overlaps(foxStop.getFoxStopCircle(), wallBound);
        }

        return collision;
    }

    public boolean isScored() {
        return isScored;
    }

    public void setScored(boolean s) {
        isScored = s;
    }

}
