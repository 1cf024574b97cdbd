/*
 * Checks that asking the libGDX app to exit runs WhatTheFox.dispose and frees the shared texture.
 */
package com.nv3.wtf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.nv3.wtf.GameHelpers.AssetLoader;
import com.nv3.wtf.desktop.AdStandIn;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** Closing the window disposes the assets. */
public class ExitTest {

    @Test
    public void closingTheWindowDisposesTheAssets() throws Throwable {
        CountDownLatch disposed = new CountDownLatch(1);
        // The subclass counts down only after the real dispose, so the wait below ends when
        // disposal is done.
        GameWindow.open(new WhatTheFox(new AdStandIn()) {
            @Override
            public void dispose() {
                super.dispose();
                disposed.countDown();
            }
        });
        // Checked on the GL thread: a nonzero handle means the texture was loaded.
        GameWindow.onGl(() -> assertTrue(AssetLoader.texture.getTextureObjectHandle() != 0));

        // A close request on the window calls exit().
        Gdx.app.exit();
        assertTrue("dispose did not finish", disposed.await(30, TimeUnit.SECONDS));
        // A disposed libGDX texture has handle 0.
        assertEquals(0, AssetLoader.texture.getTextureObjectHandle());
    }
}
