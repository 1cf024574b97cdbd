/*
 * Runs the smash level: three monsters scrolling left at 60 per second, recycled to behind the
 * others when they leave the screen, plus one strip of grass. collides kills the FoxSmash on
 * contact with a monster that has not been scored. collidesHammer gives a point for each monster
 * the hammer strikes while it can hit. stop and onRestart pass through to the monsters.
 */
package com.nv3.wtf.GameObjects;

import com.nv3.wtf.GameHelpers.AssetLoader;
import com.nv3.wtf.GameWorld.GameWorld;

public class ScrollHandlerMonster {
    public static final int SCROLL_SPEED = -60;
    public static final int MONSTER_GAP = 100;
    private Monster monster1, monster2, monster3;
    private Grass frontGrass;
    private boolean isScored = false;
    private GameWorld gameWorld;

    public ScrollHandlerMonster(GameWorld gameWorld, float yPos) {
        this.gameWorld = gameWorld;

        // The grass top is at 2 * yPos - 3. The monsters are 10 tall, so at 2 * yPos - 13 they
        // stand right on it.
        frontGrass = new Grass(0, 2 * yPos - 3, 204, 5, SCROLL_SPEED);

        // The first monster starts at 408, two grass widths to the right. The others follow at 518
        // and 628 (10 wide plus the 100 gap).
        monster1 = new Monster(204 * 2, 2 * yPos - 3 - 10, 10, 10, SCROLL_SPEED);
        monster2 = new Monster(monster1.getTailX() + MONSTER_GAP, 2 * yPos - 3 - 10, 10, 10, SCROLL_SPEED);
        monster3 = new Monster(monster2.getTailX() + MONSTER_GAP, 2 * yPos - 3 - 10, 10, 10, SCROLL_SPEED);
    }

    public void update(float delta) {
        monster1.update(delta);
        monster2.update(delta);
        monster3.update(delta);

        // Monsters scrolling
        if (monster1.isScrolledLeft()) {
            // At most one monster is recycled per frame, 100 past the one ahead of it in the cycle
            // 3, 1, 2.
            monster1.reset(monster3.getTailX() + MONSTER_GAP);
        } else if (monster2.isScrolledLeft()) {
            monster2.reset(monster1.getTailX() + MONSTER_GAP);
        } else if (monster3.isScrolledLeft()) {
            monster3.reset(monster2.getTailX() + MONSTER_GAP);
        }
    }

    public void stop() {
        // Only the monsters are halted; the grass is not touched here.
        monster1.stop();
        monster2.stop();
        monster3.stop();
    }

    public boolean collides(FoxSmash foxSmash) {
        boolean collision = false;

        // A monster already scored by the hammer cannot kill the fox. Only the first matching
        // monster is handled, and the fox must still be alive, so the hit sound plays once per
        // death.
        if (!monster1.isScored() && monster1.collides(foxSmash) && foxSmash.isAlive()) {
            AssetLoader.hit.play();
            foxSmash.setAlive(false);
        } else if (!monster2.isScored() && monster2.collides(foxSmash) && foxSmash.isAlive()) {
            AssetLoader.hit.play();
            foxSmash.setAlive(false);
        } else if (!monster3.isScored() && monster3.collides(foxSmash) && foxSmash.isAlive()) {
            AssetLoader.hit.play();
            foxSmash.setAlive(false);
        }

        // Reports any overlap, scored monsters included, so callers see contact even when the fox
        // was not killed.
        if (monster1.collides(foxSmash) || monster2.collides(foxSmash) || monster3.collides(foxSmash)) {
            collision = true;
        }

        return collision;
    }

    public boolean collidesHammer(Hammer hammer) {
        boolean collision = false;

        // Calling collidesHammer here also sets the monster's isHit flag. A point needs canHit and
        // a monster not yet scored, so each monster gives at most one point until reset.
        if (!monster1.isScored() && monster1.collidesHammer(hammer) && hammer.canHit) {
            monster1.setScored(true);
            addScore(1);
            AssetLoader.coin.play();
        } else if (!monster2.isScored() && monster2.collidesHammer(hammer) && hammer.canHit) {
            monster2.setScored(true);
            addScore(1);
            AssetLoader.coin.play();
        } else if (!monster3.isScored() && monster3.collidesHammer(hammer) && hammer.canHit) {
            monster3.setScored(true);
            addScore(1);
            AssetLoader.coin.play();
        }

        // Returns whether the hammer's rectangle touches any monster, whether or not it can hit.
        if (monster1.collidesHammer(hammer) || monster2.collidesHammer(hammer) || monster3.collidesHammer(hammer)) {
            collision = true;
        }

        return collision;
    }

    public void onRestart() {
        // Same positions as the constructor (408, 518 and 628), with the scroll speed restored.
        monster1.onRestart(204 * 2, SCROLL_SPEED);
        monster2.onRestart(monster1.getTailX() + MONSTER_GAP, SCROLL_SPEED);
        monster3.onRestart(monster2.getTailX() + MONSTER_GAP, SCROLL_SPEED);
    }

    private void addScore(int increment) {
        gameWorld.addScore(increment);
    }

    public Grass getFrontGrass() {
        return frontGrass;
    }

    public Monster getMonster1() {
        return monster1;
    }

    public Monster getMonster2() {
        return monster2;
    }

    public Monster getMonster3() {
        return monster3;
    }

    public boolean isScored() {
        return isScored;
    }
}
