/*
 * Same shape as FoxSmash for the bottom-lane fox: a fixed position, an alive flag, and a circle
 * that stays a zero circle until the first update. There is no setAlive, so only code writing the
 * public isAlive field can mark it dead.
 */
package com.nv3.wtf.GameObjects;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;

/**
 * Fox of the bottom lane. It never moves; the player stops and starts its lane instead.
 */
public class FoxStop {
    private Vector2 position;
    private int width;
    private int height;
    private Circle boundingCircle;
    public boolean isAlive;

    public FoxStop(float x, float y, int width, int height) {
        this.width = width;
        this.height = height;
        position = new Vector2(x, y);
        boundingCircle = new Circle();
        isAlive = true;
    }

    /**
     * Centre 9 right of x and 6 past y, radius 6.5: a fox at x 20 covers x 22.5 to 35.5.
     */
    public void update(float delta) {
        boundingCircle.set(position.x + 9, position.y + 6, 6.5f);
    }

    public void onRestart() {
        isAlive = true;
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

    public Circle getFoxStopCircle() {
        return boundingCircle;
    }

    public boolean isAlive() {
        return isAlive;
    }
}
