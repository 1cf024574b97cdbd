/*
 * Opens one LWJGL window with the launcher's size and exit setting and runs test code on its
 * render thread, carrying any throwable back to the caller. Tests under the rule run wholly on
 * that thread and read pixels directly; others post work with onGl. On a non-x86 JVM, open skips
 * the test through a JUnit assumption instead of failing it.
 */
package com.nv3.wtf;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.utils.ScreenUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Assume;
import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;

/**
 * Opens the one LWJGL window of a test JVM, as the desktop launcher does, and runs test code on its
 * GL thread.
 */
final class GameWindow {
    interface GlTask {
        void run() throws Throwable;
    }

    /** Runs each test, with its @Before, on the GL thread. */
    static final TestRule ON_GL_THREAD = (base, description) -> new Statement() {
        @Override
        public void evaluate() throws Throwable {
            // The statement, @Before methods included, runs inside onGl, so the JUnit thread only
            // waits.
            onGl(base::evaluate);
        }
    };

    static void open(ApplicationListener listener) {
        String arch = System.getProperty("os.arch");
        boolean x86 = arch.matches("amd64|x86_64|x86|i386");
        String why = "skipped: libGDX 0.9.9 ships no desktop natives for " + arch + ", so the window cannot open";
        if (!x86) {
            System.err.println(why);
        }
        // A failed assumption marks the test skipped, not failed.
        Assume.assumeTrue(why, x86);

        LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
        cfg.useGL20 = true;
        cfg.width = 408;
        cfg.height = 360;
        // Closing does not call System.exit, so the JUnit run goes on after the app ends.
        cfg.forceExit = false;
        new LwjglApplication(listener, cfg);
    }

    /**
     * Must not be called from the GL thread: the posted task would queue behind the blocked wait,
     * and the call would fail after 120 s.
     */
    static void onGl(GlTask task) throws Throwable {
        Throwable[] error = new Throwable[1];
        CountDownLatch done = new CountDownLatch(1);
        Gdx.app.postRunnable(() -> {
            try {
                task.run();
            } catch (Throwable t) {
                error[0] = t;
            } finally {
                done.countDown();
            }
        });
        assertTrue("the GL thread did not answer", done.await(120, TimeUnit.SECONDS));
        if (error[0] != null) {
            // Rethrown on the calling thread, so an assertion failing inside the task fails the
            // test.
            throw error[0];
        }
    }

    /** The colour drawn at a point of the 204-wide world (the window is twice its size). */
    static int[] pixel(float gameX, float gameY) {
        // Framebuffer rows count from the bottom and world y from the top: world y 30 is row 359 -
        // 60 = 299.
        byte[] rgba = ScreenUtils.getFrameBufferPixels((int) (gameX * 2), 359 - (int) (gameY * 2), 1, 1, false);
        // Masked to 0 to 255, since Java bytes are signed.
        return new int[] { rgba[0] & 0xff, rgba[1] & 0xff, rgba[2] & 0xff };
    }

    /** The flat colour of the placeholder sprite sheet newfox.png. */
    static boolean isFoxOrange(int[] rgb) {
        return looksLike(rgb, 240, 140, 40);
    }

    static boolean looksLike(int[] rgb, int r, int g, int b) {
        // Each channel must be within 3: 237 to 243 matches 240.
        return Math.abs(rgb[0] - r) < 4 && Math.abs(rgb[1] - g) < 4 && Math.abs(rgb[2] - b) < 4;
    }
}
