package com.valrelor.twiceadvpr;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessNet;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntSet;
import com.valrelor.twiceadvpr.handlers.B2WorldCreator;
import com.valrelor.twiceadvpr.main.MyGdxTest2;
import com.valrelor.twiceadvpr.main.SomeInterface;
import com.valrelor.twiceadvpr.states.LoadingScreen;
import com.valrelor.twiceadvpr.states.PlayScreen;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * Test helper: libGDX's headless backend with stand-ins for the GL (creates and status queries
 * answer 1), an 880x495 screen, a keyboard and touch screen the tests press, and the browser.
 * The game runs frame by frame on the test's thread.
 */
public final class Headless {
    public static final float FRAME = 1 / 60f;
    public static final IntSet held = new IntSet();
    public static final IntSet justPressed = new IntSet();
    public static final Array<String> openedUris = new Array<>();
    private static InputProcessor processor;

    static {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = -1;
        config.preferencesDirectory = ".prefs-twiceadvpr-test/";
        new HeadlessApplication(new ApplicationAdapter() {}, config);
        ShaderProgram.pedantic = false;
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                        int pname = (Integer) args[1];
                        ((IntBuffer) args[2]).put(0, pname == GL20.GL_ACTIVE_ATTRIBUTES || pname == GL20.GL_ACTIVE_UNIFORMS ? 0 : 1);
                    }
                    if (name.equals("glGetIntegerv")) ((IntBuffer) args[1]).put(0, 4096);
                    Class<?> type = method.getReturnType();
                    if (type == int.class) return name.equals("glGetError") ? 0 : 1;
                    if (type == boolean.class) return true;
                    if (type == String.class) return "";
                    return null;
                });
        Gdx.graphics = new MockGraphics() {
            @Override public int getWidth() { return MyGdxTest2.V_WIDTH; }
            @Override public int getHeight() { return MyGdxTest2.V_HEIGHT; }
            @Override public int getBackBufferWidth() { return MyGdxTest2.V_WIDTH; }
            @Override public int getBackBufferHeight() { return MyGdxTest2.V_HEIGHT; }
            @Override public float getDeltaTime() { return FRAME; }
            @Override public GL20 getGL20() { return Gdx.gl20; }
        };
        Gdx.input = new MockInput() {
            @Override public boolean isKeyPressed(int key) { return held.contains(key); }
            @Override public boolean isKeyJustPressed(int key) { return justPressed.contains(key); }
            @Override public void setInputProcessor(InputProcessor p) { processor = p; }
            @Override public InputProcessor getInputProcessor() { return processor; }
        };
        Gdx.net = new HeadlessNet(config) {
            @Override public boolean openURI(String uri) {
                openedUris.add(uri);
                return true;
            }
        };
    }

    private Headless() {
    }

    /** Starts the game as the launcher does: a fresh MyGdxTest2 with progress read from an emptied store. */
    public static MyGdxTest2 launch(boolean... won) {
        openedUris.clear();
        held.clear();
        justPressed.clear();
        Preferences pref = Gdx.app.getPreferences("twiceGo");
        pref.clear();
        for (int i = 0; i < won.length; i++) pref.putBoolean("winMap" + i, won[i]);
        pref.flush();
        for (int i = 0; i <= 8; i++) setStatic(MyGdxTest2.class, "winMap" + i, false);
        MyGdxTest2 game = new MyGdxTest2(new SomeInterface() {});
        game.create();
        return game;
    }

    /** Runs n frames; a key pressed "just" counts for the first of them only. */
    public static void frames(MyGdxTest2 game, int n) {
        for (int i = 0; i < n; i++) {
            game.render();
            justPressed.clear();
        }
    }

    /** Presses a key for one frame. */
    public static void press(MyGdxTest2 game, int key) {
        justPressed.add(key);
        frames(game, 1);
    }

    /** The world builder of a play screen, which holds its enemies, boss, doors and meteors. */
    public static B2WorldCreator creator(PlayScreen screen) {
        return (B2WorldCreator) get(screen, "creator");
    }

    /**
     * Runs frames until the game shows a screen of the given class, at most max frames. A loading
     * screen's queue is finished first, as its loads run on other threads at their own pace.
     */
    public static <T extends Screen> T runUntil(MyGdxTest2 game, Class<T> type, int max) {
        for (int i = 0; i < max && !type.isInstance(game.getScreen()); i++) {
            if (game.getScreen() instanceof LoadingScreen)
                ((AssetManager) get(game.getScreen(), "assetManager")).finishLoading();
            frames(game, 1);
        }
        if (!type.isInstance(game.getScreen()))
            throw new AssertionError("no " + type.getSimpleName() + " after " + max + " frames: " + game.getScreen());
        return type.cast(game.getScreen());
    }

    /** Loads map n through LoadingScreen(2), as a stage button does, up to the new play screen. */
    public static PlayScreen load(MyGdxTest2 game, int map) {
        setStatic(PlayScreen.class, "mapNum", map);
        game.setScreen(new LoadingScreen(game, 2));
        return runUntil(game, PlayScreen.class, 2);
    }

    /** Loads map n as {@link #load} does and plays until the player is summoned. */
    public static PlayScreen play(MyGdxTest2 game, int map) {
        PlayScreen screen = load(game, map);
        for (int i = 0; i < 400 && !screen.isSummon(); i++) frames(game, 1);
        return screen;
    }

    /** A finger down at (x, y) of the 880x495 stage, y up, held for two frames, then lifted. */
    public static void tap(MyGdxTest2 game, float x, float y) {
        int sx = Math.round(x), sy = Math.round(MyGdxTest2.V_HEIGHT - y);
        InputProcessor target = processor;
        target.touchDown(sx, sy, 0, 0);
        frames(game, 2);
        target.touchUp(sx, sy, 0, 0);
    }

    /** A finger put down at (x, y) of the 880x495 stage and kept there. */
    public static void touchDown(float x, float y) {
        processor.touchDown(Math.round(x), Math.round(MyGdxTest2.V_HEIGHT - y), 0, 0);
    }

    public static Object get(Object owner, String field) {
        try {
            Field f = owner.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void setStatic(Class<?> owner, String field, Object value) {
        try {
            Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
