/*
 * Owns the game state, the score and every moving object, placing the three foxes and the hammer
 * from thirdPointY and giving each of the three scroll handlers this world. update dispatches on
 * the state: MENU and READY only animate the foxes and hammer, and PLAYING also scrolls hazards,
 * checks collisions and ends the run. GAMEOVER and HIGHSCORE update nothing. The renderer reads
 * state through the is-methods and getters. setRenderer must be called before restart, ready or a
 * game-ending frame, since those call prepareTransition on it.
 */
package com.nv3.wtf.GameWorld;

import com.nv3.wtf.GameHelpers.AssetLoader;
import com.nv3.wtf.GameObjects.FoxRun;
import com.nv3.wtf.GameObjects.FoxSmash;
import com.nv3.wtf.GameObjects.FoxStop;
import com.nv3.wtf.GameObjects.Hammer;
import com.nv3.wtf.GameObjects.ScrollHandlerDropWall;
import com.nv3.wtf.GameObjects.ScrollHandlerMonster;
import com.nv3.wtf.GameObjects.ScrollHandlerObstacle;
import com.nv3.wtf.WhatTheFox;

public class GameWorld {

    public enum GameState {
        MENU, READY, PLAYING, GAMEOVER, HIGHSCORE
    }

    private GameRenderer renderer;

    /**
     * Reset only by restart; addScore adds any increment with no bounds check.
     */
    private int score = 0;

    // Game Objects
    private FoxRun foxRun;
    private FoxSmash foxSmash;
    private FoxStop foxStop;
    private Hammer hammer;
    private ScrollHandlerObstacle scroller;
    private ScrollHandlerDropWall scrollerWall;
    private ScrollHandlerMonster scrollerMonster;

    // Game State
    private GameState currentState = GameState.MENU;
    private int thirdPointY;

    public GameWorld(int thirdPointY) {

        this.thirdPointY = thirdPointY;
        // Each object sits near the bottom of its band, e.g. with thirdPointY 60: foxRun y 47,
        // foxSmash y 97, hammer y 100, foxStop y 168.
        foxRun = new FoxRun(33, thirdPointY - 13, 17, 12);
        foxSmash = new FoxSmash(33, thirdPointY * 2 - 23, 27, 21);
        hammer = new Hammer(53, thirdPointY * 2 - 20, 8, 1);
        foxStop = new FoxStop(33, thirdPointY * 3 - 12, 17, 12);

        scroller = new ScrollHandlerObstacle(this, thirdPointY);
        scrollerWall = new ScrollHandlerDropWall(this, thirdPointY);
        scrollerMonster = new ScrollHandlerMonster(this, thirdPointY);
    }

    public void update(float delta) {

        switch (currentState) {
            // MENU falls through to READY; ads are shown every frame outside play and hidden every
            // frame during PLAYING.
            case MENU:
            case READY:
                updateReady(delta);
                WhatTheFox.ExternalHandler.showAds(true);
                break;

            case PLAYING:
                updatePlaying(delta);
                WhatTheFox.ExternalHandler.showAds(false);
                break;
            default:
                break;
        }
    }

    public void updateReady(float delta) {
        foxRun.update(delta);
        foxSmash.update(delta);
        foxStop.update(delta);
        hammer.update(delta);
        WhatTheFox.ExternalHandler.showAds(true);

    }

    public void updatePlaying(float delta) {
        // Caps the step so one long frame moves objects at most 0.15 s worth, e.g. a 0.4 s stall
        // is treated as 0.15.
        if (delta > .15f) {
            delta = .15f;
        }

        foxRun.update(delta);
        foxSmash.update(delta);
        foxStop.update(delta);
        scroller.update(delta);
        scrollerWall.update(delta);
        scrollerMonster.update(delta);
        hammer.update(delta);

        // Only reacts while foxRun reports alive; the hit stops the obstacle scroller and kills
        // the fox.
        if (scroller.collides(foxRun) && foxRun.isAlive()) {
            AssetLoader.hit.play();
            scroller.stop();
            foxRun.die();
        }

        if (scrollerWall.collides(foxStop) && foxStop.isAlive()) {
            scrollerWall.superStop();
            AssetLoader.hit.play();
            // Marks this fox dead by writing its public field directly.
            foxStop.isAlive = false;
        }

        // Once the smashing fox is dead, every later frame stops the monster scroller and kills
        // the hammer.
        if (foxSmash.isAlive == false) {
            scrollerMonster.stop();
            hammer.die();
        }

        scrollerMonster.collides(foxSmash);
        scrollerMonster.collidesHammer(hammer);

        // && binds tighter than ||, so the run ends when the run lane is colliding while another
        // fox is dead, or when both the wall and smash foxes are dead. The state then leaves
        // PLAYING, so this block runs once per run.
        if (scroller.collides(foxRun) && foxStop.isAlive() == false || scroller.collides(foxRun) && foxSmash.isAlive() == false || (foxStop.isAlive() == false && foxSmash.isAlive() == false)) {
            renderer.prepareTransition(0, 0, 0, .3f);
            currentState = GameState.GAMEOVER;

            // Only a strictly higher score is saved and switches the ending to HIGHSCORE.
            if (score > AssetLoader.getHighScore()) {
                AssetLoader.setHighScore(score);
                currentState = GameState.HIGHSCORE;
            }
        }
    }

    public int getThirdPointY() {
        return thirdPointY;
    }

    public FoxRun getFoxRun() {
        return foxRun;
    }

    public FoxSmash getFoxSmash() {
        return foxSmash;
    }

    public FoxStop getFoxStop() {
        return foxStop;
    }

    public Hammer getHammer() {
        return hammer;
    }

    public ScrollHandlerObstacle getScroller() {
        return scroller;
    }

    public ScrollHandlerDropWall getScrollerDropWall() {
        return scrollerWall;
    }

    public ScrollHandlerMonster getScrollerMonster() {
        return scrollerMonster;
    }

    public int getScore() {
        return score;
    }

    public void addScore(int increment) {
        score += increment;
    }

    /**
     * Only changes state; objects keep whatever positions restart or construction left them in.
     */
    public void start() {
        currentState = GameState.PLAYING;
    }

    /**
     * Resets the score and every object, returns to READY and fades in from black over one second.
     */
    public void restart() {
        score = 0;
        foxRun.onRestart();
        foxStop.onRestart();
        foxSmash.onRestart();
        scroller.onRestart();
        hammer.onRestart();
        scrollerWall.onRestart();
        scrollerMonster.onRestart();
        currentState = GameState.READY;
        renderer.prepareTransition(0, 0, 0, 1f);
    }

    /**
     * Moves to READY without resetting any object.
     */
    public void ready() {
        currentState = GameState.READY;
        renderer.prepareTransition(0, 0, 0, 1f);
    }

    public boolean isReady() {
        return currentState == GameState.READY;
    }

    public boolean isMenu() { return currentState == GameState.MENU; }

    public boolean isHighScore() { return currentState == GameState.HIGHSCORE; }

    public boolean isRunning() {
        return currentState == GameState.PLAYING;
    }

    public boolean isGameOver() {
        return currentState == GameState.GAMEOVER;
    }

    public void setRenderer(GameRenderer renderer) {
        this.renderer = renderer;
    }
}
