/*
 * Holds the middle-lane fox's fixed position and size, an alive flag and a circle that update
 * rebuilds from that position. The circle starts as a zero circle at the origin, so update must
 * run once before getFoxSmashCircle is used for collisions. setAlive and onRestart only flip the
 * flag; nothing ever moves the fox.
 */
package com.nv3.wtf.GameObjects;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;

/**
 * Fox of the middle lane. The hammer is a separate object; this is only the body a goblin can
 * reach.
 */
public class FoxSmash {
    private Vector2 position;
    private int width;
    private int height;
    private Circle boundingCircle;
    public boolean isAlive;

    public FoxSmash(float x, float y, int width, int height) {
        this.width = width;
        this.height = height;
        position = new Vector2(x, y);
        boundingCircle = new Circle();
        isAlive = true;
    }

    /**
     * delta is unused; every call rebuilds the same circle from the fixed position.
     */
    public void update(float delta) {
        // The body sits at the left of the 27-wide sprite, so a goblin passes under the hammer
        // before it reaches the fox.
        boundingCircle.set(position.x + 9, position.y + 14, 6.5f);
    }

    public void onRestart() {
        isAlive = true;
    }

    public void setAlive(boolean alive) {
        isAlive = alive;
    }

    public float getX() {
        return position.x;
    }

    public float getY() {
        return position.y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public Circle getFoxSmashCircle() {
        return boundingCircle;
    }

    public boolean isAlive() {
        return isAlive;
    }
}
