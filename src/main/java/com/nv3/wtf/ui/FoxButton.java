/*
 * A lane-sized hit rectangle; unlike SimpleButton it keeps no pressed state, so every touch inside
 * it, edges included, reports true.
 */
package com.nv3.wtf.ui;

import com.badlogic.gdx.math.Rectangle;

/**
 * Invisible touch band over one lane.
 */
public class FoxButton {
    private Rectangle bounds;

    public FoxButton(float x, float y, float width, float height) {
        bounds = new Rectangle(x, y, width, height);
    }

    public boolean isTouchDown(int screenX, int screenY) {
        return bounds.contains(screenX, screenY);
    }
}
