/*
 * Opens the game in a 408 x 360 LWJGL window titled What The Fox, passing an AdStandIn as its ad
 * handler.
 */
package com.nv3.wtf.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.nv3.wtf.WhatTheFox;

public class DesktopLauncher {
    public static void main(String[] args) {
        LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
        cfg.title = "What The Fox";
        // Asks the backend for OpenGL ES 2.0 rendering.
        cfg.useGL20 = true;
        // 408 x 360 makes each lane 60 units tall.
        cfg.width = 408;
        cfg.height = 360;
        // Let the program end by itself after dispose rather than by System.exit(-1).
        cfg.forceExit = false;
        new LwjglApplication(new WhatTheFox(new AdStandIn()), cfg);
    }
}
