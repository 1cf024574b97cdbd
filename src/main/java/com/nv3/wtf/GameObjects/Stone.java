/*
 * A ScrollableWall whose onRestart sets the x speed and then calls reset with the new x.
 */
package com.nv3.wtf.GameObjects;

/**
 * Ground strip of the FoxStop lane, stopped and started with its walls.
 */
public class Stone extends ScrollableWall {

    public Stone(float x, float y, int width, int height, float scrollSpeed, int type) {
        super(x, y, width, height, scrollSpeed, type);
    }

    public void onRestart(float x, float scrollSpeed) {
        velocity.x = scrollSpeed;
        reset(x);
    }
}
