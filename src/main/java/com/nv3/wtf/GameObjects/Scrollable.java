/*
 * Moves an object by its velocity each update and flags it once its right edge passes x 0, so a
 * handler can move it back to the right with reset. onRestart also sets a new speed; stop freezes
 * it until the speed is set again.
 */
package com.nv3.wtf.GameObjects;

import com.badlogic.gdx.math.Vector2;

/**
 * Base for objects that scroll left at a fixed speed; ScrollableWall is its twin for walls.
 */
public class Scrollable {
    protected Vector2 position;
    protected Vector2 velocity;
    protected int width;
    protected int height;
    protected boolean isScrolledLeft;

    public Scrollable(float x, float y, int width, int height, float scrollSpeed) {
        position = new Vector2(x, y);
        velocity = new Vector2(scrollSpeed, 0);
        this.width = width;
        this.height = height;
        isScrolledLeft = false;
    }

    public void update(float delta) {
        // cpy keeps velocity itself unscaled; at speed -60 and delta 1/60 the object moves 1 unit
        // left.
        position.add(velocity.cpy().scl(delta));

        // Stays true until reset, and the handler relies on that to recycle.
        if (position.x + width < 0) {
            isScrolledLeft = true;
        }
    }

    public void reset(float newX) {
        position.x = newX;
        isScrolledLeft = false;
    }

    public void onRestart(float x, float scrollSpeed) {
        velocity.x = scrollSpeed;
        reset(x);
    }

    /**
     * Only velocity.x is zeroed, so a later onRestart is what restores the speed.
     */
    public void stop() {
        velocity.x = 0;
    }

    public boolean isScrolledLeft() {
        return isScrolledLeft;
    }

    /**
     * Right edge: x -10 with width 20 gives 10.
     */
    public float getTailX() {
        return position.x + width;
    }

    public float getX() {
        return position.x;
    }

    public float getY() {
        return position.y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
