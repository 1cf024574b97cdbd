/*
 * Starts WhatTheFox in a real window, as the launcher does, and checks that it opens on the menu
 * with the three foxes, the logo and the play button drawn and the ad banner shown.
 */
package com.nv3.wtf;

import static com.nv3.wtf.GameWindow.isFoxOrange;
import static com.nv3.wtf.GameWindow.pixel;
import static org.junit.Assert.assertTrue;

import com.nv3.wtf.desktop.AdStandIn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** The game started as the launcher starts it. */
public class StartTest {

    @Test
    public void opensOnTheMenuWithFoxesLogoPlayButtonAndBanner() throws Throwable {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // Catches the lines AdStandIn prints.
        System.setOut(new PrintStream(out, true));
        WhatTheFox game = new WhatTheFox(new AdStandIn());
        try {
            GameWindow.open(game);
            GameWindow.onGl(() -> assertTrue(game.world.isMenu()));
            // Real frames run meanwhile; the opening white fade lasts half a second.
            Thread.sleep(1000);
            GameWindow.onGl(() -> {
                // Draws one frame on the GL thread before the framebuffer is read.
                game.render();
                // One fox per lane: y 53, 110 and 174 fall in the lanes 0 to 60, 60 to 120 and 120
                // to 180.
                assertTrue("fox of the top lane", isFoxOrange(pixel(40, 53)));
                assertTrue("fox of the middle lane", isFoxOrange(pixel(40, 110)));
                assertTrue("fox of the bottom lane", isFoxOrange(pixel(40, 174)));
                assertTrue("logo", isFoxOrange(pixel(120, 45)));
                assertTrue("play button", isFoxOrange(pixel(100, 85)));
            });
        } finally {
            System.setOut(console);
        }
        assertTrue(out.toString().contains("ad banner: shown"));
    }
}
