/*
 * Models a hammer that swings down 15 units and springs back up, with a rectangle bound and a
 * canHit flag that is true only during the downward stroke. onClick starts the drop at speed 100
 * from STAND. update stops the drop at origY + 15 and turns it into STAY moving at -100, then
 * returns to STAND once the hammer rises above origY.
 */
package com.nv3.wtf.GameObjects;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.nv3.wtf.GameHelpers.AssetLoader;

public class Hammer {
    public static final int HAMMER_DROP = 0;
    public static final int HAMMER_STAY = 1;
    public static final int HAMMER_STAND = 2;

    public boolean isAlive;

    private Vector2 position;
    private Vector2 velocity;
    private int width;
    private int height;
    private Rectangle hammerBound;
    private int state;
    private float origY;
    /**
     * Public, and read directly by ScrollHandlerMonster as well as through canHit().
     */
    public boolean canHit;

    public Hammer(float x, float y, int width, int height) {
        canHit = false;
        isAlive = true;
        state = HAMMER_STAND;
        this.width = width;
        this.height = height;
        position = new Vector2(x, y);
        velocity = new Vector2(0, 0);
        hammerBound = new Rectangle();
        origY = position.y;
    }

    public void update(float delta) {
        // The speed's magnitude grows by its own value times delta each frame, so both strokes
        // speed up as they go.
        velocity.add(0, velocity.y * delta);
        position.add(0, velocity.y * delta);
        hammerBound.set(position.x, position.y, width, height);

        // The return stroke ends as soon as y passes above origY. Position is not snapped, so the
        // hammer rests a little above origY, by however far the last frame carried it.
        if(position.y < origY && state == HAMMER_STAY) {
            state = HAMMER_STAND;
            velocity.y = 0;
            canHit = false;
        }

        // The bottom of the swing is origY + 15; for example, origY 40 gives 55. canHit is cleared
        // here, so only the downward stroke can score.
        if (position.y >= origY + 15 && state == HAMMER_DROP) {
            position.y = origY + 15;
            velocity.y = -100f;
            state = HAMMER_STAY;
            canHit = false;
        }
    }

    public void onClick() {
        // Clicks are ignored while the hammer is dropping or returning, and the swing sound plays
        // only when a swing starts.
        if (isAlive && state == HAMMER_STAND) {
            AssetLoader.swing.play();
            velocity.y = 100f;
            state = HAMMER_DROP;
            canHit = true;
        }
    }

    public void die() {
        // Only clears isAlive; update keeps moving the hammer through any swing in progress.
        isAlive = false;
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

    public boolean canHit() {
        return canHit;
    }

    public Rectangle getHammerBound() {
        return hammerBound;
    }

    public boolean isAlive() {
        return isAlive;
    }
}
