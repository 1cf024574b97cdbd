/*
 * A scrolling stone that moves as a Scrollable and keeps a rectangle matching its current place
 * for collision tests, plus a scored flag that callers set and that reset clears.
 */
package com.nv3.wtf.GameObjects;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

/**
 * Stone in the FoxRun lane; it keeps its own rectangle bound, refreshed each update.
 */
public class Obstacle extends Scrollable {
    private boolean isScored = false;
    private Rectangle obstacleBound;

    public Obstacle(float x, float y, int width, int height, float scrollSpeed) {
        super(x, y, width, height, scrollSpeed);
        obstacleBound = new Rectangle();
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        // Set after super.update so the bound matches this frame's position; before the first
        // update it is an empty rectangle.
        obstacleBound.set(position.x, position.y, width, height);
    }

    @Override
    public void reset(float newX) {
        super.reset(newX);
        // A recycled stone can be scored again.
        isScored = false;
    }

    public boolean collides(FoxRun foxRun) {
        boolean collision = false;

        // The circle is tested only once the stone's left edge is left of the fox's right edge, so
        // a stone still ahead never collides.
        if (position.x < foxRun.getX() + foxRun.getWidth()) {
            collision = Intersector.overlaps(foxRun.getFoxRunCircle(), obstacleBound);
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
