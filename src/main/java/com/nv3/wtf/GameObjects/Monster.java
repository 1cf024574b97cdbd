/*
 * Scrolling monster with a rectangle hit bound refreshed after each move, plus scored and hit
 * flags that reset clears. It tests overlap against a FoxSmash's circle and against a Hammer's
 * rectangle. The hammer test also marks the monster as hit when the hammer can hit.
 */
package com.nv3.wtf.GameObjects;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

public class Monster extends Scrollable {
    protected boolean isScrolledLeft;

    private boolean isScored = false;
    private boolean isHit = false;
    private Rectangle monsterHitBound;

    public Monster(float x, float y, int width, int height, float scrollSpeed) {
        super(x, y, width, height, scrollSpeed);
        monsterHitBound = new Rectangle();
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        // Set after the parent's move, so the bound matches this frame's position.
        monsterHitBound.set(position.x, position.y, width, height);
    }

    public Rectangle getMonsterHitBound() {
        return monsterHitBound;
    }

    @Override
    public void reset(float newX) {
        super.reset(newX);
        isScored = false;
        isHit = false;
    }

    public void onRestart(float x, float scrollSpeed) {
        // The speed is set before reset, so the monster scrolls at scrollSpeed again whatever
        // speed it had before.
        velocity.x = scrollSpeed;
        reset(x);
    }

    public boolean collides(FoxSmash foxSmash) {
        boolean collision = false;

        // Quick pre-check: the monster's left edge must be left of the FoxSmash's right edge
        // before the exact overlap is tested.
        if (position.x < foxSmash.getX() + foxSmash.getWidth()) {
            collision = Intersector.overlaps(foxSmash.getFoxSmashCircle(), monsterHitBound);
        }

        return collision;
    }

    public boolean collidesHammer(Hammer hammer) {
        boolean collision = false;

        if (position.x < hammer.getX() + hammer.getWidth()) {
            // isHit is set only here and cleared only by reset, so a hit monster stays hit until
            // it is recycled. The returned value ignores canHit and reports only whether the
            // shapes overlap.
            if (Intersector.overlaps(hammer.getHammerBound(), monsterHitBound) && hammer.canHit()) {
                this.isHit = true;
            }
            collision = Intersector.overlaps(hammer.getHammerBound(), monsterHitBound);
        }

        return collision;
    }

    public boolean isScored() {
        return isScored;
    }

    public void setScored(boolean s) {
        isScored = s;
    }

    public boolean isHit() {
        return isHit;
    }
}
