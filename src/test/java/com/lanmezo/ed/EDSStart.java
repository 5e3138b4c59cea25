package com.lanmezo.ed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): runs the app from its launcher under Robolectric against the server
 * replacement (on -Dstart.port, default 8089) and saves a PNG of each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EDSStart {

    @Test
    public void run() throws Exception {
        AppHost host = new AppHost(Integer.getInteger("start.port", 8089));
        try {
            host.launch();
            host.saveScreens("start-");
            for (android.app.Activity screen : host.screens) {
                System.out.println("Screen reached: " + screen.getClass().getName());
            }
        } finally {
            host.stop();
        }
    }
}
