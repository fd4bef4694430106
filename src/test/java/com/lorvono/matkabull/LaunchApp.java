package com.lorvono.matkabull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.lorvono.matkabull.backend.BackendStandIn;
import com.lorvono.matkabull.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/**
 * The start (README): the app's launcher in Robolectric, with the backend stand-in on 127.0.0.1.
 * It follows the activity the splash starts and prints the screen it reaches. Run with
 * {@code mvn test -Dtest=LaunchApp}; Surefire does not pick this class up by itself.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        BackendStandIn.start();
        Activity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("[app] " + splash.getClass().getSimpleName() + ": " + Screens.texts(splash.getWindow().getDecorView()));
        // 600 ms covers the splash's delayed start, which SplashTest expects between 400 and 600
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Throws if the splash started nothing in that time.
        Activity screen = Screens.follow(splash);
        // Gives the reached screen 600 ms of looper time before it is read and drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Relative to the working directory, which is usually the module root under mvn.
        File png = new File("target/screenshots/start.png");
        Screens.screenshot(screen, png);
        System.out.println("[app] " + screen.getClass().getSimpleName() + ": " + Screens.texts(screen.getWindow().getDecorView()));
        System.out.println("[app] screenshot: " + png.getAbsolutePath());
    }
}
