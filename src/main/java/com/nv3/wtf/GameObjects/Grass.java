/*
 * A Scrollable that adds nothing; moving, recycling and restarting all come from the base class.
 */
package com.nv3.wtf.GameObjects;

/**
 * Ground strip that scrolls under a lane.
 */
public class Grass extends Scrollable {

    public Grass(float x, float y, int width, int height, float scrollSpeed) {
        super(x, y, width, height, scrollSpeed);
    }
}
