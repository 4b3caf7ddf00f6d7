// Stand-in for the phone: starts the real game in an 880x495 desktop window with libGDX's
// LWJGL3 backend, so it can be played here. It holds the window to the phone's 60 frames a second,
// because PlayScreen steps the world by a fixed 1/60 s each frame.
package com.valrelor.twiceadvpr.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.valrelor.twiceadvpr.main.MyGdxTest2;
import com.valrelor.twiceadvpr.main.SomeInterface;

public class DesktopLauncher implements SomeInterface {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle(MyGdxTest2.TITLE);
        config.setWindowedMode(MyGdxTest2.V_WIDTH, MyGdxTest2.V_HEIGHT);
        config.setForegroundFPS(60);
        new Lwjgl3Application(new MyGdxTest2(new DesktopLauncher()), config);
    }
}
