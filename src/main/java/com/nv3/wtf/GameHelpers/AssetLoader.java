/*
 * Loads every texture, region, animation, font and sound the game draws or plays into public
 * static fields, and keeps the saved high score in a preferences store. load() must run before any
 * field is read or the score methods are called, because prefs and all assets are assigned only
 * there. Regions are cut from a few shared textures and flipped vertically, and the fonts get a
 * negative y scale, so sprites and text share one orientation. dispose() releases the textures,
 * sounds and fonts that load() created.
 */
package com.nv3.wtf.GameHelpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AssetLoader {
    /**
     * Source textures that own GPU memory; every region below is a view into one of them, so they
     * must stay alive until dispose().
     */
    public static Texture texture, foxTexture, logoTexture, bgTexture, helperTexture;
    public static TextureRegion bg, grass, dirt, tiles, bg2, bg3, hammerUp, hammerMid, hammerDown, goblin, goblinWalk, goblinDead, spikes, moveSpikes, fox, foxUp, foxDown, playButtonUp, helper1, helper2, helper3, bar,
    playButtonDown, ready, gameOver, retry, highScore, scoreboard, star, noStar, logo, stone, foxLogo;
    public static Animation hammerAnimation, foxAnimation, goblinAnimation;
    public static Sound jump, swing, hit, coin;
    public static BitmapFont font, goldFont,shadow;

    /**
     * Set only in load(); getHighScore and setHighScore fail on a null reference if load() has not
     * run.
     */
    private static Preferences prefs;

    public static void load() {
    	
    	logoTexture = new Texture(Gdx.files.internal("data/logo2.png"));
    	logoTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
    	// The logo alone uses Linear filtering so it scales smoothly, while the pixel-art textures
    	// below use Nearest to keep hard pixel edges.
    	logo = new TextureRegion(logoTexture, 0, 0, 512, 127);
    	
        texture = new Texture(Gdx.files.internal("data/texture.png"));
        texture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        foxTexture = new Texture(Gdx.files.internal("data/newfox.png"));
    	foxTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
    	
    	bgTexture = new Texture(Gdx.files.internal("data/Bg.png"));
    	bgTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
    	
    	helperTexture = new Texture(Gdx.files.internal("data/howto.png"));
    	helperTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
    	
        bg = new TextureRegion(bgTexture, 0, 28, 204, 43);
        // Each region is flipped on y after creation; a region added later without this flip would
        // draw upside down next to the others.
        bg.flip(false, true);
        
        bg2 = new TextureRegion(bgTexture, 0, 0, 204, 28);
        bg2.flip(false, true);
 
        bg3 = new TextureRegion(bgTexture, 0, 72, 204, 28);
        bg3.flip(false, true);
        
        grass = new TextureRegion(foxTexture, 0, 98, 204, 9);
        grass.flip(false, true);
        
        dirt = new TextureRegion(foxTexture, 0, 108, 204, 9);
        dirt.flip(false, true);
        
        tiles = new TextureRegion(foxTexture, 0, 118, 204, 9);
        tiles.flip(false, true);

        // The three fox frames sit side by side at x 0, 16 and 33, each 14 by 14.
        foxDown = new TextureRegion(foxTexture, 0, 0, 14, 14);
        
        foxDown.flip(false, true);
        
        fox = new TextureRegion(foxTexture, 16, 0, 14, 14);
        fox.flip(false, true);

        foxUp = new TextureRegion(foxTexture, 33, 0, 14, 14);
        foxUp.flip(false, true);
        
        stone = new TextureRegion(foxTexture, 51, 0, 30, 13);
        stone.flip(false, true);
        
        hammerUp = new TextureRegion(foxTexture, 0, 61, 27, 21);
        hammerUp.flip(false, true);

        hammerMid = new TextureRegion(foxTexture, 28, 61, 27, 21);
        hammerMid.flip(false, true);

        hammerDown = new TextureRegion(foxTexture, 55, 61, 27, 21);
        hammerDown.flip(false, true);
        
        
        goblin = new TextureRegion(foxTexture, 0, 83, 16, 14);
        goblin.flip(false, true);

        goblinWalk = new TextureRegion(foxTexture, 18, 83, 16, 14);
        goblinWalk.flip(false, true);
        
        goblinDead = new TextureRegion(foxTexture, 37, 83, 16, 14);
        goblinDead.flip(false, true);
        
        spikes = new TextureRegion(foxTexture, 83, 0, 30, 10);
        spikes.flip(false, true);
        
        moveSpikes = new TextureRegion(foxTexture, 165, 16, 4, 30);
        moveSpikes.flip(false, true);
        
        helper1 = new TextureRegion(helperTexture, 0, 0, 205, 40);
        helper1.flip(false, true);
        
        helper2 = new TextureRegion(helperTexture, 0, 46, 205, 40);
        helper2.flip(false, true);
        
        helper3 = new TextureRegion(helperTexture, 0, 87, 205, 40);
        helper3.flip(false, true);
        

        playButtonUp = new TextureRegion(foxTexture, 0, 21, 29, 11);
        playButtonDown = new TextureRegion(foxTexture, 30, 21, 29, 11);
        playButtonUp.flip(false, true);
        playButtonDown.flip(false, true);

        ready = new TextureRegion(foxTexture, 115, 0, 36, 9);
        ready.flip(false, true);
        
        retry = new TextureRegion(foxTexture, 163, 0, 35, 13);
        retry.flip(false, true);

        gameOver = new TextureRegion(foxTexture, 165, 48, 87, 15);
        gameOver.flip(false, true);

        scoreboard = new TextureRegion(foxTexture, 64, 16, 100, 37);
        scoreboard.flip(false, true);
        
        star = new TextureRegion(foxTexture, 0, 34, 18, 18);
        noStar = new TextureRegion(foxTexture, 19, 34, 18, 18);
        star.flip(false, true);
        noStar.flip(false, true);

        highScore = new TextureRegion(foxTexture, 176, 25, 59, 15);
        highScore.flip(false, true);
        
        foxLogo = new TextureRegion(foxTexture, 83, 63, 104, 25);
        foxLogo.flip(false, true);

        // LOOP_PINGPONG plays the frames forward then backward, so the two hammer frames alternate
        // every 0.4 seconds.
        TextureRegion[] hammers = { hammerUp, hammerDown };
        hammerAnimation = new Animation(0.4f, hammers);
        hammerAnimation.setPlayMode(Animation.LOOP_PINGPONG);

        // With three frames the fox runs foxDown, fox, foxUp, fox, foxDown, changing every 0.1
        // seconds.
        TextureRegion[] foxes = { foxDown, fox, foxUp };
        foxAnimation = new Animation(0.1f, foxes);
        foxAnimation.setPlayMode(Animation.LOOP_PINGPONG);
        
        TextureRegion[] goblins = { goblin, goblinWalk };
        goblinAnimation = new Animation(0.2f, goblins);
        goblinAnimation.setPlayMode(Animation.LOOP_PINGPONG);
        

        // The only region cut from texture; the rest come from foxTexture, bgTexture, logoTexture
        // and helperTexture.
        bar = new TextureRegion(texture, 136, 16, 22, 3);
        bar.flip(false, true);


        font = new BitmapFont(Gdx.files.internal("data/goldtext.fnt"));
        // The negative y scale mirrors the glyphs to match the flipped regions; font and goldFont
        // read the same file at scales 0.15 and 0.10.
        font.setScale(.15f, -.15f);
        
        goldFont = new BitmapFont(Gdx.files.internal("data/goldtext.fnt"));
        goldFont.setScale(.10f, -.10f);
        
        shadow = new BitmapFont(Gdx.files.internal("data/shadow.fnt"));
        shadow.setScale(.15f, -.15f);

        // Create sounds
        coin = Gdx.audio.newSound(Gdx.files.internal("data/coin.wav"));
        hit = Gdx.audio.newSound(Gdx.files.internal("data/hit.wav"));
        swing = Gdx.audio.newSound(Gdx.files.internal("data/swing.wav"));
        jump = Gdx.audio.newSound(Gdx.files.internal("data/jump.wav"));

        // Create (or retrieve existing) preferences file
        prefs = Gdx.app.getPreferences("ZombieBird");

        // The key is written only when absent, so an existing stored score survives every later
        // load().
        if (!prefs.contains("highScoresss")) {
            prefs.putInteger("highScoresss", 0);
        }
    }

    /**
     * Flushes at once so the new score is persisted rather than held only in memory.
     */
    public static void setHighScore(int val) {
        prefs.putInteger("highScoresss", val);
        prefs.flush();
    }

    /**
     * Returns the value stored under the same key that load() seeds with 0 and setHighScore
     * overwrites.
     */
    public static int getHighScore() {
        return prefs.getInteger("highScoresss");
    }

    /**
     * Regions and animations own no resources of their own, so only textures, sounds and fonts are
     * released here.
     */
    public static void dispose() {
        // We must dispose of the texture when we are finished.
        texture.dispose();
        foxTexture.dispose();
        logoTexture.dispose();
        bgTexture.dispose();
        helperTexture.dispose();

        // Dispose sounds
        coin.dispose();
        hit.dispose();
        swing.dispose();
        jump.dispose();

        font.dispose();
        goldFont.dispose();
        shadow.dispose();
    }
}
