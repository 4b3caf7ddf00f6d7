// Stand-in for the phone: starts the real game in an 880x495 desktop window with libGDX's
// LWJGL3 backend, so it can be played here.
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
        new Lwjgl3Application(new MyGdxTest2(new DesktopLauncher()), config);
    }
}
