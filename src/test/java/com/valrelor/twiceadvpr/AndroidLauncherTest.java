/*
 * Builds the launcher activity under Robolectric and checks what its creation starts. The launcher
 * becomes Gdx.app and runs a MyGdxTest2 whose request handler is the launcher itself. It also
 * prepares an interstitial ad and places the game's single view inside a RelativeLayout.
 */
package com.valrelor.twiceadvpr;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.valrelor.twiceadvpr.main.MyGdxTest2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    @Test
    public void onCreateStartsTheGameWithTheLauncherAsRequestHandler() {
        // setup() drives the activity through create, start and resume, so onCreate has finished
        // before any assertion runs.
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();

        assertSame(launcher, Gdx.app);
        assertTrue(launcher.getApplicationListener() instanceof MyGdxTest2);
        assertSame(launcher, ((MyGdxTest2) launcher.getApplicationListener()).requestHandler);
        assertNotNull(launcher.mInterstitialAd);
        // The one game view is shown inside the launcher's layout.
        assertTrue(((AndroidGraphics) launcher.getGraphics()).getView().getParent() instanceof RelativeLayout);
    }
}
