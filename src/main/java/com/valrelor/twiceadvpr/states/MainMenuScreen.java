/*
 * Runs the game's title menu as a scene2d stage on an 880x495 FitViewport: the constructor takes
 * already loaded textures from the shared AssetManager and stacks them as actors, and show()
 * places them and schedules a timed intro of fades and slides. Touch listeners only set flags,
 * which render() polls each frame to open the privacy page, start a new game or continue. Choosing
 * start or continue sets endScreen, which runs stateTimer until, after 2 seconds, render switches
 * to a LoadingScreen and disposes this screen. The looping music begins once 7 seconds of the
 * intro have passed, unless a choice came first.
 */
package com.valrelor.twiceadvpr.states;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.valrelor.twiceadvpr.main.MyGdxTest2;

public class MainMenuScreen implements Screen {

    /**
     * Kept as a plain Game but cast back to MyGdxTest2 when building the LoadingScreen.
     */
    private Game game;
    /**
     * Shared with the rest of the game; every asset here is fetched with get, so it must already
     * be loaded before construction, and dispose unloads it again.
     */
    private AssetManager assetManager;
    private Viewport viewport;
    private Stage stage;
    private HudMainMenu hudMainMenu;

    //key pressed
    private float stateTimer;
    private float x, y;
    /**
     * Seconds since show(); only counts while isPlayed is false.
     */
    private float musicTimer;
    /**
     * The pressed flags are set by touch listeners and consumed in render; endScreen, once true,
     * blocks the music start and drives stateTimer.
     */
    private boolean endScreen, startPressed, continuePressed, privatePressed, isPlayed;

    // image
    private Image logoBannerImg, whiteScreenImg, deco1Img, deco2Img, partImg, titleImg, backgroundImg, versionImg;
    /**
     * Buttons rather than plain images so they receive touch events through their listeners.
     */
    private ImageButton startImg, privacyImg, continueImg;

    // audio
    private Sound startSound;


    public MainMenuScreen(MyGdxTest2 game, AssetManager assetManager) {
        this.game = game;
        this.assetManager = assetManager;

        // All positions and sizes below are in these virtual units, so layout is independent of
        // the window size.
        viewport = new FitViewport(880, 495, new OrthographicCamera());
        // The stage draws with the game's batch instead of creating its own.
        stage = new Stage(viewport, game.batch);

        stateTimer = 0;
        x = 0; y = 0;
        musicTimer = 0;
        endScreen = false;
        startPressed = false;
        continuePressed = false;
        privatePressed = false;
        isPlayed = true;

        // Without this the button listeners would never receive touches.
        Gdx.input.setInputProcessor(stage);

        // logo banner image
        Texture logoBannerTexture = assetManager.get("Menu/logoBanner2.png");
        logoBannerImg = new Image(logoBannerTexture);
        logoBannerImg.setSize(880, 495); // the size equal the V size:)

        // deco1 image
        Texture deco1Texture = assetManager.get("Menu/deco1.png");
        deco1Img = new Image(deco1Texture);
        deco1Img.setSize(880, 495); // the size equal the V size:)

        // deco2 image
        Texture deco2Texture = assetManager.get("Menu/deco2.png");
        deco2Img = new Image(deco2Texture);
        deco2Img.setSize(880, 495); // the size equal the V size:)

        // part image
        Texture partTexture = assetManager.get("Menu/part.png");
        partImg = new Image(partTexture);
        partImg.setSize(880, 495); // the size equal the V size:)

        // title image
        Texture titleTexture = assetManager.get("Menu/title.png");
        titleImg = new Image(titleTexture);
        titleImg.setSize(880, 495); // the size equal the V size:)

        // background image
        Texture bgTexture = assetManager.get("Menu/bgMenu.png");
        backgroundImg = new Image(bgTexture);
        // 120 units wider than the viewport, which is exactly how far show() pans it left and
        // back, so the right edge never comes into view.
        backgroundImg.setSize(1000, 495);

        // start image
        Texture startTexture = assetManager.get("Menu/start2.png");
        startImg = new ImageButton(new TextureRegionDrawable(new TextureRegion(startTexture)));
        startImg.setSize(103.75f, 25.75f);

        // private image
        Texture privacyTexture = assetManager.get("Menu/private.png");
        privacyImg = new ImageButton(new TextureRegionDrawable(new TextureRegion(privacyTexture)));
        privacyImg.setSize(162.25f, 46.25f);

        // continue image
        Texture continueTexture = assetManager.get("Menu/continue.png");
        continueImg = new ImageButton(new TextureRegionDrawable(new TextureRegion(continueTexture)));
        continueImg.setSize(166, 41.2f);

        // version image
        Texture versionTexture = assetManager.get("Menu/version.png");
        versionImg = new Image(versionTexture);
        versionImg.setSize(880, 495); // the size equal the V size:)

        Table table = new Table();
        table.center();
        table.setFillParent(true); // the table fill full virtual stage

        //actor on stage
        // actors added later are drawn on top
        stage.addActor(logoBannerImg);
        stage.addActor(backgroundImg);
        stage.addActor(partImg);
        stage.addActor(deco1Img);
        stage.addActor(deco2Img);
        stage.addActor(titleImg);
        stage.addActor(versionImg);
        stage.addActor(startImg);
        stage.addActor(privacyImg);
        // The continue button only joins the stage when map 0 was already won at construction;
        // otherwise it can never be touched or drawn.
        if (MyGdxTest2.winMap0)
            stage.addActor(continueImg);

        // Music is only configured here; update() calls play() later.
        MyGdxTest2.music.setLooping(true);
        MyGdxTest2.music.setVolume(0.02f);

        startSound = (assetManager.get("audio/start.wav", Sound.class));
    }

    @Override
    public void show() {
        // Arms the music timer in update(); the constructor sets this true so nothing counts
        // before the screen is shown.
        isPlayed = false;

        logoBannerImg.setPosition(0, 0);
        // Timeline: hidden, visible from 1s to 2s, held until 5s, gone by 6s, handing over to the
        // background that fades in at 6s.
        logoBannerImg.addAction(Actions.sequence(Actions.alpha(0), Actions.delay(1), Actions.fadeIn(1, Interpolation.pow5In),
                Actions.delay(3), Actions.fadeOut(1, Interpolation.pow5Out)));

        backgroundImg.setPosition(0, 0);
        // After the 7s fade-in, pans 120 units left over 10s and back over 10s, repeating forever.
        backgroundImg.addAction(Actions.sequence(Actions.alpha(0), Actions.delay(6), Actions.fadeIn(1, Interpolation.pow5In),
                Actions.forever(Actions.sequence(Actions.moveBy(-120, 0, 10),
                        Actions.moveBy(120, 0,10)))));

        deco1Img.setPosition(0, -475);
        // Starts at y -475 and rises 495 units to y 20 while fading in, then bobs 10 units down
        // and up every 4s; deco2 mirrors this from the top, ending at y -20.
        deco1Img.addAction(Actions.sequence(Actions.alpha(0), Actions.delay(7.5f),
                Actions.parallel(Actions.fadeIn(3, Interpolation.pow5In), Actions.moveBy(0, 495, 2.5f)),
                Actions.forever(Actions.sequence(Actions.moveBy(0, -10, 2),Actions.moveBy(0, 10, 2)))));

        deco2Img.setPosition(0, 475);
        deco2Img.addAction(Actions.sequence(Actions.alpha(0), Actions.delay(7.5f),
                Actions.parallel(Actions.fadeIn(3, Interpolation.pow5In), Actions.moveBy(0, -495, 2.5f)),
                Actions.forever(Actions.sequence(Actions.moveBy(0, 10, 2),Actions.moveBy(0, -10, 2)))));

        titleImg.addAction(Actions.sequence(Actions.alpha(0), Actions.delay(6),
                Actions.parallel(Actions.fadeIn(2, Interpolation.pow5In)),
                Actions.forever(Actions.sequence(Actions.moveBy(0, -10, 2),Actions.moveBy(0, 10, 2)))));
        titleImg.setPosition(0, 20);

        partImg.setPosition(0, 30);
        // Fades in from 8s to 11s and then stays still.
        partImg.addAction(Actions.sequence(Actions.alpha(0), Actions.delay(8), Actions.fadeIn(3)));

        // From 8s on, blinks once per second: 0.5s hidden, 0.5s shown.
        startImg.addAction(Actions.sequence(Actions.alpha(0), Actions.delay(8),
                Actions.forever(Actions.sequence(Actions.alpha(0), Actions.delay(0.5f), Actions.alpha(1), Actions.delay(0.5f)))));
        // Centred on x 440: 440 - 103.75/2 = 388.125, and y = 123 - 2 * 25.75 = 71.5, so it sits
        // below the continue button at y 123.
        startImg.setPosition(440 - startImg.getWidth() / 2, 123 - startImg.getHeight() * 2);

        continueImg.addAction(Actions.sequence(Actions.alpha(0), Actions.delay(8),
                Actions.forever(Actions.sequence(Actions.alpha(0), Actions.delay(0.5f), Actions.alpha(1), Actions.delay(0.5f)))));
        continueImg.setPosition(440 - continueImg.getWidth() / 2, 123);

        versionImg.setPosition(0, 0);
        versionImg.addAction(Actions.sequence(Actions.alpha(0), Actions.delay(7), Actions.fadeIn(3)));

        // Right-aligned at the bottom edge: x = 880 - 162.25 = 717.75.
        privacyImg.setPosition(880 - privacyImg.getWidth(), 0);
        privacyImg.addAction(Actions.sequence(Actions.alpha(0), Actions.delay(7), Actions.fadeIn(3)));


        // Returning true makes scene2d send this listener the matching touchUp, which clears the
        // flag again when the finger lifts.
        startImg.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                startPressed = true;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                startPressed = false;
            }
        });

        continueImg.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                continuePressed = true;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                continuePressed = false;
            }
        });

        privacyImg.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                privatePressed = true;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                privatePressed = false;
            }
        });

    }



    /**
     * Called first in render, so actions and the music timer advance before the pressed flags are
     * handled.
     */
    public void update(float dt) {
        stage.act(dt);

        // start the music once the intro has run for 7 seconds
        if (!isPlayed)
            musicTimer += dt;

        // Fires once, after 7s of accumulated frame time, unless start or continue was chosen
        // first. isPlayed then stops both the timer and further play() calls.
        if (musicTimer > 7 && ! isPlayed && !endScreen) {
            MyGdxTest2.music.play();
            isPlayed = true;
        }

    }

    @Override
    public void render(float delta) {
        update(delta);

        //clear the game screen with black
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


        // Cleared once the page is opened, so a held press opens it once.
        if (privatePressed) {
            Gdx.net.openURI("https://privacy.example/");
            privatePressed = false;
        }

        // restart() clears winMap0, so this path always reaches the LoadingScreen with 1 further
        // down.
        if (startPressed) {
            restart(); // restart all data of progress regarding progress in each map
            PlayScreen.setMap0();
            MyGdxTest2.music.pause();
            startSound.play(0.1f);

            // remove listeners so the buttons can't be pressed again
            startImg.clearListeners();
            startImg.clearActions();
            if (continueImg.hasParent()) {
                continueImg.clearActions();
                continueImg.clearListeners();
            }

            // add action
            startImg.addAction(Actions.forever(Actions.sequence(Actions.alpha(0), Actions.delay(0.2f), Actions.alpha(1), Actions.delay(0.2f))));
            continueImg.addAction(Actions.sequence(Actions.alpha(0)));
            // The stage is fully faded at 1.5 + 0.3 = 1.8s, just before stateTimer passes 2 and
            // the screen changes.
            stage.addAction(Actions.sequence(Actions.delay(1.5f), Actions.fadeOut(0.3f)));
            endScreen = true;

            privatePressed = false;
            startPressed = false;
        }
        else if (continuePressed) {
            MyGdxTest2.music.pause();
            startSound.play(0.1f);
            startImg.clearListeners();
            startImg.clearActions();
            continueImg.clearActions();
            continueImg.clearListeners();
            continueImg.addAction(Actions.forever(Actions.sequence(Actions.alpha(0), Actions.delay(0.2f), Actions.alpha(1), Actions.delay(0.2f))));
            startImg.addAction(Actions.sequence(Actions.alpha(0)));
            stage.addAction(Actions.sequence(Actions.delay(1.5f), Actions.fadeOut(0.3f)));
            endScreen = true;

            privatePressed = false;
            continuePressed = false;
        }

        // Counts only after a choice; with frames of 0.016s the switch happens on the first frame
        // past 2s, about 126 frames later.
        if (endScreen)
            stateTimer += delta;

        if (stateTimer > 2) {
            if (MyGdxTest2.winMap0) {
                game.setScreen(new LoadingScreen((MyGdxTest2) game, 3));
                // The next screen is already set. This releases the stage and the menu assets from
                // the shared manager, so the stage is not drawn after it.
                dispose();
            } else {
                game.setScreen(new LoadingScreen((MyGdxTest2) game, 1));
                dispose();
            }
            return;
        }

        // Drawn after the clear so the stage is not wiped.
        stage.draw();

    }

    @Override
    public void resize(int width, int height) {
        // Refits the 880x495 world into the new window with the same aspect ratio.
        viewport.update(width, height);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        stage.dispose();
        assetManager.unload("Menu/state_select.png");
        assetManager.unload("Menu/bgMenu.png");
        assetManager.unload("Menu/bgMenu.png");
        assetManager.unload("Menu/part.png");
        assetManager.unload("Menu/title.png");
        assetManager.unload("Menu/start2.png");
        assetManager.unload("Menu/private.png");
        assetManager.unload("Menu/continue.png");
        assetManager.unload("Menu/version.png");
        assetManager.unload("Menu/logoBanner2.png");
        assetManager.unload("Menu/deco1.png");
        assetManager.unload("Menu/deco2.png");
        assetManager.unload("audio/cheer_up.wav");
        assetManager.unload("audio/start.wav");
    }

    /**
     * Wipes progress for maps 0 to 8 both in the static flags and in the stored preferences under
     * the same key names.
     */
    public void restart() {
        MyGdxTest2.winMap0 = false;
        MyGdxTest2.winMap1 = false;
        MyGdxTest2.winMap2 = false;
        MyGdxTest2.winMap3 = false;
        MyGdxTest2.winMap4 = false;
        MyGdxTest2.winMap5 = false;
        MyGdxTest2.winMap6 = false;
        MyGdxTest2.winMap7 = false;
        MyGdxTest2.winMap8 = false;
        MyGdxTest2.pref.putBoolean("winMap0", false);
        MyGdxTest2.pref.putBoolean("winMap1", false);
        MyGdxTest2.pref.putBoolean("winMap2", false);
        MyGdxTest2.pref.putBoolean("winMap3", false);
        MyGdxTest2.pref.putBoolean("winMap4", false);
        MyGdxTest2.pref.putBoolean("winMap5", false);
        MyGdxTest2.pref.putBoolean("winMap6", false);
        MyGdxTest2.pref.putBoolean("winMap7", false);
        MyGdxTest2.pref.putBoolean("winMap8", false);
        // Writes the cleared values out so the reset also holds after a restart of the app.
        MyGdxTest2.pref.flush();
    }
}
