/*
 * Base for scrolling level pieces. It moves by velocity each frame and marks itself scrolled left
 * once it is wholly past x 0. Vertical behaviour depends on type: type 2 bounces between max_up
 * and max_down at a random speed, type 1 is held at its starting y, and type 3 is held at its
 * starting y and kept from going left of x 0. stopWall, moveWall and superStop change only the
 * horizontal speed, and reset moves the piece to a new x.
 */
package com.nv3.wtf.GameObjects;

import com.badlogic.gdx.math.Vector2;

import java.util.Random;

public class ScrollableWall {
    public static final int WALL_STATE_UP = 0;
    public static final int WALL_STATE_DOWN = 1;

    private Random random;
    protected Vector2 position;
    protected Vector2 velocity;

    protected int width;
    protected int height;
    /**
     * Set once the right edge is left of 0 and cleared only by reset; the owning handlers poll it
     * to recycle the piece.
     */
    protected boolean isScrolledLeft;
    // type 2: wall bobbing vertically, type 1: stone fixed in y, type 3: wall moving only horizontally
    protected int type;

    /**
     * Bounce range for type 2: max_up is the starting y and max_down is y * 1.5 - 13. For example,
     * a start of 42 gives 50.
     */
    private float max_up;
    private float max_down;
    /**
     * The y that types 1 and 3 are pinned to.
     */
    private float stone_y;

    protected int veloY;

    public boolean isStop = false;

    public ScrollableWall(float x, float y, int width, int height, float scrollSpeed, int type) {
        position = new Vector2(x, y);
        velocity = new Vector2(scrollSpeed, 0);
        this.width = width;
        this.height = height;
        this.type = type;

        random = new Random();
        isScrolledLeft = false;
        if (type == 2) {
            max_up = position.y;
            max_down = position.y + position.y / 2 - 13;
        }
        if (type == WALL_STATE_DOWN) {
            stone_y = position.y;
        }
        if (type == 3) {
            stone_y = position.y;
        }
    }

    public void update(float delta) {
        // cpy() keeps velocity itself from being scaled, since Vector2.scl changes the vector it
        // is called on.
        position.add(velocity.cpy().scl(delta));

        // If the Scrollable object is no longer visible:
        if (position.x + width < 0) {
            isScrolledLeft = true;
        }

        // Random vertical speed between 10 and 19
        veloY = random.nextInt(10) + 10;

        if (type == 2) {
            // A new speed is drawn every frame but applied only at the ends of the range: at
            // max_up the wall heads toward max_down, and at max_down it turns back.
            if (position.y <= max_up) {
                velocity.y = veloY;
            }

            if (position.y >= max_down) {
                velocity.y = -veloY;
            }
        } else if (type == WALL_STATE_DOWN) {
            // Pins the piece to its starting y, undoing any vertical speed it has.
            if (position.y != stone_y) {
                position.y = stone_y;
            }
        } else if (type == 3) {
            if (position.y != stone_y) {
                position.y = stone_y;
            }
            // Stops a type 3 wall at the left edge of the world.
            if (position.x <= 0) {
                position.x = 0;
            }
        }
    }

    public void stopWall(float scrollSpeed) {
        // Types 1 and 2 toggle between zero and scrollSpeed. For type 3, a wall moving right gets
        // scrollSpeed and any other speed becomes 0; with -30, a speed of 5 becomes -30, and -30
        // becomes 0.
        if (type == 2 || type == WALL_STATE_DOWN) {
            if (velocity.x != 0) {
                velocity.x = 0;
            } else {
                velocity.x = scrollSpeed;
            }
        } else if (type == 3) {
            if (velocity.x > 0) {
                velocity.x = scrollSpeed;
            } else {
                velocity.x = 0;
            }
        }
    }

    public void moveWall(float scrollSpeed, boolean isStop) {
        // With scrollSpeed 5, isStop true gives +5 and false gives -5.
        if (isStop) {
            velocity.x = scrollSpeed;
        } else {
            velocity.x = -scrollSpeed;
        }
    }

    public void superStop() {
        // Zeroes horizontal speed for every type; vertical speed is left alone, so type 2 keeps
        // bobbing.
        velocity.x = 0;
    }

    public void reset(float newX) {
        // Only x changes; y and velocity keep their current values.
        position.x = newX;
        // Set back to false, since it has been moved back on screen.
        isScrolledLeft = false;
    }

    public boolean isScrolledLeft() {
        return isScrolledLeft;
    }

    public float getTailX() {
        return position.x + width;
    }

    // GETTERS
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
