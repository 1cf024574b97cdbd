/*
 * Draws each frame of a game whose screen is split into three bands, each thirdPointY tall, with
 * one fox and its hazards in each band. The constructor fetches object references from the world
 * and its scroll handlers, and textures from AssetLoader's static fields. render then reads the
 * current positions from those shared objects each frame. It fills band backgrounds with
 * ShapeRenderer, draws sprites in one SpriteBatch pass chosen by the world's state, and then fades
 * a full-screen colour overlay. The overlay's alpha is tweened by prepareTransition, which
 * GameWorld also calls on state changes.
 */
package com.nv3.wtf.GameWorld;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.nv3.wtf.GameHelpers.AssetLoader;
import com.nv3.wtf.GameHelpers.InputHandlers;
import com.nv3.wtf.GameObjects.DropWall;
import com.nv3.wtf.GameObjects.FoxRun;
import com.nv3.wtf.GameObjects.FoxSmash;
import com.nv3.wtf.GameObjects.FoxStop;
import com.nv3.wtf.GameObjects.Grass;
import com.nv3.wtf.GameObjects.Hammer;
import com.nv3.wtf.GameObjects.Monster;
import com.nv3.wtf.GameObjects.Obstacle;
import com.nv3.wtf.GameObjects.ScrollHandlerDropWall;
import com.nv3.wtf.GameObjects.ScrollHandlerMonster;
import com.nv3.wtf.GameObjects.ScrollHandlerObstacle;
import com.nv3.wtf.GameObjects.Stone;
import com.nv3.wtf.TweenAccesors.Value;
import com.nv3.wtf.TweenAccesors.ValueAccessor;
import com.nv3.wtf.ui.SimpleButton;

import java.util.List;

public class GameRenderer {

    // Game Objects
    private GameWorld myWorld;
    /**
     * Filled once by initGameObjects and never reassigned; the renderer only reads positions and
     * flags from these objects, which the world and scroll handlers update.
     */
    private FoxRun foxRun;
    private FoxSmash foxSmash;
    private FoxStop foxStop;
    private Hammer hammer;
    private Obstacle obstacle1;
    private Obstacle obstacle2;
    private Obstacle obstacle3;
    private Grass frontGrass;
    private Grass backGrass;
    private DropWall dropWall1;
    private DropWall dropWall2;
    private DropWall dropWall3;
    private DropWall moveWall;
    private Stone stoneFront;
    private Stone stoneBack;
    private Monster monster1;
    private Monster monster2;
    private Monster monster3;
    private Grass monGrass;
    private ScrollHandlerMonster scrollerMonster;
    private ScrollHandlerObstacle scroller;
    private ScrollHandlerDropWall scrollerWall;

    /**
     * Buttons come from the input processor, so the menu draws whatever that handler reports as
     * its buttons.
     */
    private List<SimpleButton> menuButtons;


    // Game Assets
    private TextureRegion bg, bg2, bg3;
    private TextureRegion ready, grass, noStar, star, dirt, stone, spikes, tiles, moveSpikes;
    private TextureRegion gameOver, highScore, scoreboard, retry;



    // Tween stuff
    private TweenManager manager;
    /**
     * Opacity of the transition overlay, tweened from 1 down to 0; drawTransition draws nothing
     * once it reaches 0.
     */
    private Value alpha = new Value();

    // Rendering
    private OrthographicCamera cam;
    private ShapeRenderer shapeRenderer;
    private SpriteBatch batcher;
    /**
     * Height of one band in world units; most y positions here are offsets from multiples of it,
     * e.g. the third band spans thirdPointY*2 to thirdPointY*3.
     */
    private int thirdPointY;
    private Color transitionColor;

    public GameRenderer (GameWorld world, int gameHeight, int thirdPointY) {

        myWorld = world;
        this.thirdPointY = thirdPointY;
        // Requires the input processor to be set to an InputHandlers before the renderer is built;
        // any other processor fails the cast, and a null one throws NullPointerException on the
        // call.
        menuButtons = ((InputHandlers) Gdx.input.getInputProcessor()).getMenuButtons();

        cam = new OrthographicCamera();
        // y-down orthographic view: y = 0 is the top edge, so larger y is lower on screen; width
        // is fixed at 204 world units.
        cam.setToOrtho(true, 204, gameHeight);

        batcher = new SpriteBatch();
        // Attach batcher to camera
        batcher.setProjectionMatrix(cam.combined);

        shapeRenderer = new ShapeRenderer();
        shapeRenderer.setProjectionMatrix(cam.combined);

        initGameObjects();
        initAssets();
        transitionColor = new Color();
        // Starts a half-second fade from white when the renderer is created.
        prepareTransition(255, 255, 255, .5f);

    }

    /**
     * Needs the world's scroll handlers to exist already, which GameWorld's constructor
     * guarantees.
     */
    private void initGameObjects() {
        foxRun = myWorld.getFoxRun();
        foxSmash = myWorld.getFoxSmash();
        foxStop = myWorld.getFoxStop();
        hammer = myWorld.getHammer();
        scroller = myWorld.getScroller();
        scrollerWall = myWorld.getScrollerDropWall();
        scrollerMonster = myWorld.getScrollerMonster();

        obstacle1 = scroller.getObstacle1();
        obstacle2 = scroller.getObstacle2();
        obstacle3 = scroller.getObstacle3();
        frontGrass = scroller.getFrontGrass();
        backGrass = scroller.getBackGrass();

        dropWall1 = scrollerWall.getDropWall1();
        dropWall2 = scrollerWall.getDropWall2();
        dropWall3 = scrollerWall.getDropWall3();
        moveWall = scrollerWall.getMoveWall();
        stoneFront = scrollerWall.getFrontStone();
        stoneBack = scrollerWall.getBackStone();

        monster1 = scrollerMonster.getMonster1();
        monster2 = scrollerMonster.getMonster2();
        monster3 = scrollerMonster.getMonster3();
        monGrass = scrollerMonster.getFrontGrass();
    }

    private void initAssets() {

        grass = AssetLoader.grass;
        dirt = AssetLoader.dirt;
        tiles = AssetLoader.tiles;
        ready = AssetLoader.ready;
        gameOver = AssetLoader.gameOver;
        highScore = AssetLoader.highScore;
        scoreboard = AssetLoader.scoreboard;
        retry = AssetLoader.retry;
        star = AssetLoader.star;
        noStar = AssetLoader.noStar;
        stone = AssetLoader.stone;
        spikes = AssetLoader.spikes;
        moveSpikes = AssetLoader.moveSpikes;

        bg = AssetLoader.bg;
        bg2 = AssetLoader.bg2;
        bg3 = AssetLoader.bg3;
    }

    /**
     * Called while blending is disabled in render, so these ground strips are drawn opaque: grass
     * for the obstacle lane, dirt for the monster lane and tiles for the wall lane.
     */
    private void drawGrass() {
        batcher.draw(grass, frontGrass.getX(), frontGrass.getY(),
                frontGrass.getWidth(), frontGrass.getHeight());
        batcher.draw(grass, backGrass.getX(), backGrass.getY(),
                backGrass.getWidth(), backGrass.getHeight());
        batcher.draw(dirt, monGrass.getX(), monGrass.getY(),
                monGrass.getWidth(), monGrass.getHeight());
        batcher.draw(tiles, stoneFront.getX(), stoneFront.getY(),
                stoneFront.getWidth(), stoneFront.getHeight());
        batcher.draw(tiles, stoneBack.getX(), stoneBack.getY(),
                stoneBack.getWidth(), stoneBack.getHeight());
    }

    private void drawObstacle() {
        batcher.draw(stone, obstacle1.getX(), obstacle1.getY(), obstacle1.getWidth(),obstacle1.getHeight());
        batcher.draw(stone, obstacle2.getX(), obstacle2.getY(), obstacle2.getWidth(),obstacle2.getHeight());
        batcher.draw(stone, obstacle3.getX(), obstacle3.getY(), obstacle3.getWidth(),obstacle3.getHeight());
    }

    private void drawDropWall() {
        batcher.draw(spikes, dropWall1.getX(), dropWall1.getY(), dropWall1.getWidth(), dropWall1.getHeight());
        batcher.draw(spikes, dropWall2.getX(), dropWall2.getY(), dropWall2.getWidth(), dropWall2.getHeight());
        batcher.draw(spikes, dropWall3.getX(), dropWall3.getY(), dropWall3.getWidth(), dropWall3.getHeight());
        batcher.draw(moveSpikes, moveWall.getX(), moveWall.getY(), moveWall.getWidth(), moveWall.getHeight());
    }

    /**
     * A monster that reports being hit shows the dead sprite; otherwise it shows the animation
     * frame for runTime, so all living goblins animate in step.
     */
    private void drawMonster(float runTime) {
        if (monster1.isHit()) {
            batcher.draw(AssetLoader.goblinDead, monster1.getX(), monster1.getY(), monster1.getWidth(), monster1.getHeight());
        } else {
            batcher.draw(AssetLoader.goblinAnimation.getKeyFrame(runTime), monster1.getX(), monster1.getY(), monster1.getWidth(), monster1.getHeight());
        }
        if (monster2.isHit()) {
            batcher.draw(AssetLoader.goblinDead, monster2.getX(), monster2.getY(), monster2.getWidth(), monster2.getHeight());
        } else {
            batcher.draw(AssetLoader.goblinAnimation.getKeyFrame(runTime), monster2.getX(), monster2.getY(), monster2.getWidth(), monster2.getHeight());
        }
        if (monster3.isHit()) {
            batcher.draw(AssetLoader.goblinDead, monster3.getX(), monster3.getY(), monster3.getWidth(), monster3.getHeight());
        } else {
            batcher.draw(AssetLoader.goblinAnimation.getKeyFrame(runTime), monster3.getX(), monster3.getY(), monster3.getWidth(), monster3.getHeight());
        }
    }

    private void drawMenuUI() {
        // The logo is drawn at 1/1.2 of its region size, e.g. a 120-wide region becomes 100 wide.
        batcher.draw(AssetLoader.foxLogo, 60, thirdPointY - 20, AssetLoader.foxLogo.getRegionWidth()/1.2f, AssetLoader.foxLogo.getRegionHeight()/1.2f);

        for (SimpleButton button : menuButtons) {
            button.draw(batcher);
        }
    }

    private void drawScoreboard() {
        batcher.draw(scoreboard, 53, thirdPointY + 10, 100, 37);

        // Five empty star slots 12 units apart; the gold stars below are drawn over them.
        batcher.draw(noStar, 57, thirdPointY + 25, 12, 12);
        batcher.draw(noStar, 69, thirdPointY + 25, 12, 12);
        batcher.draw(noStar, 81, thirdPointY + 25, 12, 12);
        batcher.draw(noStar, 93, thirdPointY + 25, 12, 12);
        batcher.draw(noStar, 105, thirdPointY + 25, 12, 12);

        // Thresholds are strict: a score of 60 exceeds 2, 17 and 50, so gold stars fill the slots
        // at x 57, 69 and 81, and two slots stay empty.
        if (myWorld.getScore() > 2) {
            batcher.draw(star, 57, thirdPointY + 25, 12, 12);
        }
        if (myWorld.getScore() > 17) {
            batcher.draw(star, 69, thirdPointY + 25, 12, 12);
        }
        if (myWorld.getScore() > 50) {
            batcher.draw(star, 81, thirdPointY + 25, 12, 12);
        }
        if (myWorld.getScore() > 80) {
            batcher.draw(star, 93, thirdPointY + 25, 12, 12);
        }
        if (myWorld.getScore() > 100) {
            batcher.draw(star, 105, thirdPointY + 25, 12, 12);
        }

        // The score shifts left 2 units per digit to stay roughly centred, e.g. 7 draws at x 134
        // and 120 at x 130; the high score below shifts 2.5 per digit.
        int length = ("" + myWorld.getScore()).length();
        AssetLoader.goldFont.draw(batcher, "" + myWorld.getScore(), 136 - length * 2, thirdPointY + 21);

        int length2 = ("" + AssetLoader.getHighScore()).length();
        AssetLoader.goldFont.draw(batcher, "" + AssetLoader.getHighScore(), 135 - 2.5f * length2, thirdPointY + 35);

    }

    private void drawFox(float runTime){
        // A fox in the air, or one that shouldn't run, uses the still sprite rotated about its
        // centre; a standing fox uses the running animation.
        if (foxRun.shouldntRun() || foxRun.getState() == FoxRun.FOX_STATE_JUMP || foxRun.getState() == FoxRun.FOX_STATE_FALL) {
            batcher.draw(AssetLoader.fox, foxRun.getX(), foxRun.getY(),
                    foxRun.getWidth() / 2.0f, foxRun.getHeight() / 2.0f, foxRun.getWidth(), foxRun.getHeight(),
                    1, 1, foxRun.getRotation()
            );
        } else {
            batcher.draw(AssetLoader.foxAnimation.getKeyFrame(runTime), foxRun.getX(), foxRun.getY(), foxRun.getWidth(), foxRun.getHeight());
        }

        // The hammer sprite is swapped for the down pose whenever the hammer reports it can hit,
        // drawn over the smashing fox's bounds.
        if (hammer.canHit()) {
            batcher.draw(AssetLoader.hammerDown, foxSmash.getX(), foxSmash.getY(), foxSmash.getWidth(), foxSmash.getHeight());
        } else {
            batcher.draw(AssetLoader.hammerUp, foxSmash.getX(), foxSmash.getY(), foxSmash.getWidth(), foxSmash.getHeight());
        }

        // The second test is the exact negation of the first, so this fox is always drawn: running
        // while alive with walls moving, lying down otherwise.
        if (foxStop.isAlive() && !scrollerWall.isStop()) {
            batcher.draw(AssetLoader.foxAnimation.getKeyFrame(runTime), foxStop.getX(), foxStop.getY(), foxStop.getWidth(), foxStop.getHeight());
        } else if (!foxStop.isAlive() || scrollerWall.isStop()) {
            batcher.draw(AssetLoader.foxDown, foxStop.getX(), foxStop.getY(), foxStop.getWidth(), foxStop.getHeight());
        }

    }

    private void drawRetry() {
        batcher.draw(retry, 80, thirdPointY + 50, 35, 13);
    }

    private void drawReady() {
        // Placed 20 units above the bottom of the second band.
        batcher.draw(ready, 85, thirdPointY * 2 - 20, 36, 9);
    }

    private void drawGameOver() {
        batcher.draw(gameOver, 56, thirdPointY - 10, 92, 14);
    }

    private void drawScore() {
        int length = ("" + myWorld.getScore()).length();
        // Shadow and main font share one position, so the main text lands on top; x = 102 - 3 per
        // digit, e.g. score 25 draws at x 96.
        AssetLoader.shadow.draw(batcher, "" + myWorld.getScore(), 102 - (length * 3), 10);
        AssetLoader.font.draw(batcher, "" + myWorld.getScore(), 102 - (length * 3), 10);

    }

    private void drawHighScore() {
        batcher.draw(highScore, 54, thirdPointY - 10, 96, 14);
    }

    private void drawHelper() {
        // One full-width helper image per band, with the lower two starting a few units below
        // their band's top edge.
        batcher.draw(AssetLoader.helper1, 0, 0, 204, thirdPointY);
        batcher.draw(AssetLoader.helper2, 0, thirdPointY + 5, 204, thirdPointY - 5);
        batcher.draw(AssetLoader.helper3, 0, thirdPointY * 2 + 3, 204, thirdPointY - 2);
    }

    /**
     * Order matters: shapes are drawn first, the SpriteBatch pass sits between begin and end, and
     * the transition is drawn only after end so it covers everything and ShapeRenderer never runs
     * inside an active batch.
     */
    public void render(float delta, float runTime) {

        // Clear the screen with dark grey
        Gdx.gl.glClearColor(20 / 255f, 20 / 255f, 20 / 255f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Begin ShapeRenderer
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        // Draw Background color
        shapeRenderer.setColor(0 / 255f, 167 / 255f, 190 / 255f, 1);
        // Only the top two bands get a filled colour; the third band shows the clear colour apart
        // from the bg3 strip.
        shapeRenderer.rect(0, 0, 204, thirdPointY);

        shapeRenderer.setColor(32 / 255f, 40 / 255f, 65 / 255f, 1);
        shapeRenderer.rect(0, thirdPointY, 204, thirdPointY);
        // End ShapeRenderer
        shapeRenderer.end();

        // Begin SpriteBatch
        batcher.begin();
        // Disable transparency
        // This is good for performance when drawing images that do not require
        // transparency.
        batcher.disableBlending();
        batcher.draw(bg, 0, 0, 204, thirdPointY);
        // bg2 and bg3 are 28-unit strips along the bottom edge of the second and third bands.
        batcher.draw(bg2, 0, thirdPointY*2 - 28, 204, 28);
        batcher.draw(bg3, 0, thirdPointY * 3 - 28, 204, 28);
        drawGrass();
        // Blending is turned back on before sprites whose edges are transparent.
        batcher.enableBlending();

        drawObstacle();
        drawDropWall();
        drawMonster(runTime);

        // The world holds a single state, so at most one branch runs; only PLAYING shows the live
        // score, and only the two end states show the scoreboard and retry button.
        if (myWorld.isRunning()) {
            drawFox(runTime);
            drawScore();
        } else if (myWorld.isReady()) {
            drawFox(runTime);
            drawHelper();
            drawReady();
        } else if (myWorld.isMenu()) {
            drawFox(runTime);
            drawMenuUI();

        } else if (myWorld.isGameOver()) {
            drawScoreboard(); //scoreboard before fox so the fox is drawn on top.
            drawFox(runTime);
            drawGameOver();
            drawRetry();
        } else if (myWorld.isHighScore()) {
            drawFox(runTime);
            drawScoreboard();
            drawHighScore();
            drawRetry();
        }

        batcher.end();
        drawTransition(delta);
    }

    /**
     * Colour components are given on a 0-255 scale and divided by 255. Alpha is reset to 1, and a
     * fresh TweenManager replaces the old one, so any fade still running is dropped. Alpha then
     * eases to 0 over duration seconds with easeOutQuad, e.g. 0.3 for game over and 1 for restart.
     */
    public void prepareTransition(int r, int g, int b, float duration) {
        transitionColor.set(r / 255.0f, g / 255.0f, b / 255.0f, 1);
        alpha.setValue(1);

        Tween.registerAccessor(Value.class, new ValueAccessor());

        manager = new TweenManager();
        Tween.to(alpha, -1, duration).target(0)
                .ease(TweenEquations.easeOutQuad).start(manager);
    }

    /**
     * The tween manager only advances while alpha is above 0, so once the fade ends it is neither
     * updated nor drawn. GL blending is enabled around the fill so the overlay's alpha takes
     * effect. The 250 by 1000 rectangle is drawn larger than the 204-wide view so it covers the
     * whole screen.
     */
    private void drawTransition(float delta) {
        if (alpha.getValue() > 0) {
            manager.update(delta);
            Gdx.gl.glEnable(GL20.GL_BLEND);
            Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            shapeRenderer.setColor(transitionColor.r, transitionColor.g,
                    transitionColor.b, alpha.getValue());
            shapeRenderer.rect(0, 0, 250, 1000);
            shapeRenderer.end();
            Gdx.gl.glDisable(GL20.GL_BLEND);
        }
    }
}
