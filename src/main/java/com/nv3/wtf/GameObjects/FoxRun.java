/*
 * Models a fox that stands, jumps up to 20 units and falls back to the ground, with a tilt angle
 * and a hit circle for collisions. onClick starts a jump only from STAND. update moves the fox
 * vertically, switches JUMP to FALL at jump_limit and FALL to STAND at the ground line, and tilts
 * the fox up while rising and down while falling. die and onRestart both clear vertical speed and
 * put the fox back at its starting height.
 */
package com.nv3.wtf.GameObjects;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;
import com.nv3.wtf.GameHelpers.AssetLoader;

public class FoxRun {
    public static final int FOX_STATE_JUMP = 0;
    public static final int FOX_STATE_FALL = 1;
    public static final int FOX_STATE_STAND = 2;

    /**
     * All three heights come from the starting y: jump_limit is 20 above it (smaller y, since
     * jumps use negative speed) and limit_drop is one unit below it.
     */
    float originalY;
    float jump_limit;
    float limit_drop;

    private Vector2 position;
    private Vector2 velocity;
    private float rotation;
    private int width;
    private int height;
    private Circle boundingCircle;
    public boolean isAlive;
    private int state;

    public FoxRun(float x, float y, int width, int height) {
        state = FOX_STATE_STAND;
        this.width = width;
        this.height = height;
        originalY = y;
        position = new Vector2(x, y);
        velocity = new Vector2(0, 0);
        boundingCircle = new Circle();
        isAlive = true;
        jump_limit = position.y - 20;
        limit_drop = position.y + 1;
    }

    public void update(float delta) {
        //velocity
        velocity.add(0, velocity.y * delta);
        // velocity.y grows by its own value times delta before the position moves, so the jump
        // speeds up from -40 and the fall speeds up from 40 until a limit is reached.
        position.add(0, velocity.y * delta);

        //circle hit bound
        boundingCircle.set(position.x + 9, position.y + 6, 6.5f);

        //jump limited
        if (position.y < jump_limit && state == FOX_STATE_JUMP) {
            // Clamps the jump at its peak and starts the fall at 40. For example, starting at y =
            // 100, jump_limit is 80, so once y passes 80 the fox snaps to 80 and turns to FALL.
            position.y = jump_limit;
            state = FOX_STATE_FALL;
            velocity.y = 40f;
        }
        //drop limited
        if (position.y >= limit_drop - 1 && state == FOX_STATE_FALL) {
            // The landing test fires at limit_drop - 1, which is the starting y, and then snaps to
            // limit_drop. Starting at 100, the fox lands at 101.
            position.y = limit_drop;
            velocity.y = 0f;
            state = FOX_STATE_STAND;
        }

        // While rising, the tilt drops by 600 per second down to -20. During FALL it climbs by 600
        // per second up to 10.
        if (velocity.y < 0) {
            rotation -= 600 * delta;
            if (rotation < -20) {
                rotation = -20;
            }
        }
        if (state == FOX_STATE_FALL) {
            rotation += 600 * delta;
            if (rotation > 10) {
                rotation = 10;
            }
        }
    }

    public void onClick() {
        // Only a living fox that is standing can jump, so taps while it is in the air do nothing,
        // and the jump sound plays only when a jump actually starts.
        if (isAlive && state == FOX_STATE_STAND) {
            velocity.y = -40f;
            state = FOX_STATE_JUMP;
            AssetLoader.jump.play();
        }
    }

    public boolean shouldntRun() {
        return !isAlive;
    }

    public void die() {
        isAlive = false;
        velocity.y = 0f;
        // state is left as it was; onRestart is the call that sets it back to STAND.
        position.y = originalY;
    }

    public void onRestart() {
        isAlive = true;
        // limit_drop - 1 is the constructor's y, the same height that die uses.
        position.y = limit_drop - 1;
        velocity.y = 0f;
        state = FOX_STATE_STAND;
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

    public float getRotation() {
        return rotation;
    }

    public Circle getFoxRunCircle() {
        return boundingCircle;
    }

    public boolean isAlive() {
        return isAlive;
    }

    /**
     * Returns one of the FOX_STATE_ constants.
     */
    public int getState() {
        return state;
    }
}
