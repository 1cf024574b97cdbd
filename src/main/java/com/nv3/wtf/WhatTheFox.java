/*
 * Loads the assets, then builds a GameWorld, its InputHandlers and a GameRenderer sized to a world
 * 204 units wide. Every frame it updates the world with the frame time and then renders with that
 * time and the running total. The ad handler sits in a static field that every constructor call
 * overwrites.
 */
package com.nv3.wtf;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.nv3.wtf.GameHelpers.AssetLoader;
import com.nv3.wtf.GameHelpers.InputHandlers;
import com.nv3.wtf.GameWorld.GameRenderer;
import com.nv3.wtf.GameWorld.GameWorld;

/**
 * The listener the libGDX host calls: loads the assets, builds the game and runs it each frame.
 */
public class WhatTheFox implements ApplicationListener {
    public static IActivityRequestHandler ExternalHandler;

    GameWorld world;
    GameRenderer renderer;
    private float runTime;

    public WhatTheFox(IActivityRequestHandler handler) {
        ExternalHandler = handler;
    }

    @Override
    public void create() {
        AssetLoader.load();

        // The world is 204 units wide and three lanes tall.
        float screenWidth = Gdx.graphics.getWidth();
        float screenHeight = Gdx.graphics.getHeight();
        // In a 408 x 360 window: 360 / (408 / 204) = 180 world units tall, so thirdPointY is 60,
        // one lane.
        float gameHeight = screenHeight / (screenWidth / 204);
        int thirdPointY = (int) (gameHeight / 3);

        // The renderer reads its menu buttons back from the input processor, so input comes first.
        world = new GameWorld(thirdPointY);
        // In that window both ratios of screen pixels to world units are 2.
        Gdx.input.setInputProcessor(new InputHandlers(world, screenWidth / 204, screenHeight / gameHeight));
        renderer = new GameRenderer(world, (int) gameHeight, thirdPointY);
        // The world gets its renderer only after both exist.
        world.setRenderer(renderer);
    }

    @Override
    public void render() {
        float delta = Gdx.graphics.getDeltaTime();
        runTime += delta;
        // Update comes before render, so each frame draws the state just computed.
        world.update(delta);
        renderer.render(delta, runTime);
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        AssetLoader.dispose();
    }
}
