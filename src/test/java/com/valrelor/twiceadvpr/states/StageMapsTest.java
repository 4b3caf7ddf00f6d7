package com.valrelor.twiceadvpr.states;

import static com.valrelor.twiceadvpr.Headless.frames;
import static com.valrelor.twiceadvpr.Headless.get;
import static com.valrelor.twiceadvpr.Headless.launch;
import static com.valrelor.twiceadvpr.Headless.play;
import static com.valrelor.twiceadvpr.Headless.runUntil;
import static com.valrelor.twiceadvpr.Headless.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.valrelor.twiceadvpr.Headless;
import com.valrelor.twiceadvpr.entities.Boss;
import com.valrelor.twiceadvpr.entities.FluffyAir;
import com.valrelor.twiceadvpr.handlers.B2WorldCreator;
import com.valrelor.twiceadvpr.main.MyGdxTest2;

import org.junit.Test;

/** Every stage of the stage select played through its own map to its boss, the boss's form and the win. */
public class StageMapsTest {
    /**
     * Player body centres just before each map's boss trigger, where the camera has followed the player, and
     * just past it on the arena floor (MAPS.md 1.8 and 5).
     */
    private static final float[][] SPOT = {null, {31.5f, 0.61f, 32.3f, 0.61f}, {31.5f, 0.61f, 32.3f, 0.61f},
            {31.5f, 0.61f, 32.3f, 0.61f}, {5.8f, 21.29f, 2f, 21.9f}, {2f, 5f, 2f, 0.61f}, {7.5f, 5.79f, 6.8f, 5.79f},
            {54.5f, 0.61f, 55.3f, 0.61f}, {33.5f, 1.9f, 34.1f, 0.45f}, null, null, {31.5f, 0.61f, 32.3f, 0.61f}};
    /** The boss's element category on maps 1-8, and on map 11 for the form with 9 - lives. */
    private static final int[] FORM = {0, 8, 8192, 16, 4096, 512, 64, 16384, 1024};
    /** Character k + 1's icon, unlocked by winning map k, on the stage select and on the Controller. */
    private static final String[] SELECT_ICON = {"heartImg", "grassImg", "sparkImg", "fireImg", "airImg", "glassImg",
            "waterImg", "iceImg", "groundImg"};
    private static final String[] CONTROL_ICON = {"heartImg", "grassImg", "electricImg", "fireImg", "airImg",
            "glassImg", "waterImg", "iceImg", "rockImg"};
    private static final int SUMMON = 190; // frames from the meeting until the boss has transformed (> 3 s)

    /** The lists B2WorldCreator builds from the map's own layers: its enemies, and its one boss last. */
    private static Array<?>[] built(PlayScreen screen, int map) {
        B2WorldCreator c = Headless.creator(screen);
        return switch (map) {
            case 1 -> new Array<?>[] {c.getFluffyGrasses(), c.getDragonflies(), c.getBosses()};
            case 2 -> new Array<?>[] {c.getFluffySpark(), c.getDragonflies(), c.getBosses()};
            case 3 -> new Array<?>[] {c.getFluffyFire(), c.getMeteors(), c.getBosses()};
            case 4 -> new Array<?>[] {c.getFluffyAir(), c.getBosses()};
            case 5 -> new Array<?>[] {c.getFluffyGlasses(), c.getBosses()};
            case 6 -> new Array<?>[] {c.getFluffyWaters(), c.getBosses()};
            case 7 -> new Array<?>[] {c.getFluffyIces(), c.getDragonflies(), c.getBosses()};
            case 8 -> new Array<?>[] {c.getFluffyGround(), c.getBosses()};
            default -> new Array<?>[] {c.getFluffies(), c.getDragonflies(), c.getBosses()};
        };
    }

    /** Puts the player's body at (x, y), at rest, and runs n frames. */
    private static void putPlayer(MyGdxTest2 game, PlayScreen screen, float x, float y, int n) {
        Body body = screen.getPlayer().body;
        body.setTransform(x, y, 0);
        body.setLinearVelocity(0, 0);
        frames(game, n);
    }

    /** Brings the player to the boss trigger, the camera following, and past it, then runs n frames. */
    private static void walkToTrigger(MyGdxTest2 game, PlayScreen screen, int map, int n) {
        putPlayer(game, screen, SPOT[map][0], SPOT[map][1], 10);
        assertFalse(screen.getBoss());
        putPlayer(game, screen, SPOT[map][2], SPOT[map][3], n);
    }

    /**
     * Character 1 fires (SPACE) from beside the boss, facing it, until a shot hurts it, at most six times:
     * a player hurt on the way may first be frozen by the heal zone.
     */
    private static void shootBoss(MyGdxTest2 game, PlayScreen screen, Boss boss) {
        for (int i = 0; i < 6 && Boss.getHealth() == 50; i++) {
            float side = screen.getPlayer().isRunningRight() ? -0.5f : 0.5f;
            putPlayer(game, screen, boss.body.getPosition().x + side, boss.body.getPosition().y + 0.15f, 0);
            Headless.press(game, Input.Keys.SPACE);
            frames(game, 39);
        }
    }

    /** Loads the map as a stage button does, and brings the player to the boss, which summons and transforms. */
    private static PlayScreen meetBoss(MyGdxTest2 game, int map) {
        PlayScreen screen = play(game, map);
        walkToTrigger(game, screen, map, SUMMON);
        assertTrue("map " + map + ": boss met", screen.getBoss());
        return screen;
    }

    private static int category(Boss boss) {
        return boss.body.getFixtureList().get(0).getFilterData().categoryBits;
    }

    /** The boss has transformed into the form with that element category, inside the boss camera's view. */
    private static void assertForm(int map, int form, PlayScreen screen, Boss boss) {
        String at = "map " + map + " lives " + Boss.getLives() + " boss at " + boss.body.getPosition();
        assertEquals(at, Boss.State.TRANSFORM, boss.getState());
        assertEquals(at, form, category(boss));
        assertInView(at, screen, boss);
    }

    private static void assertInView(String at, PlayScreen screen, Boss boss) {
        Vector3 cam = screen.gamecam.position;
        assertTrue(at, Math.abs(boss.body.getPosition().x - cam.x) < 3.3f && Math.abs(boss.body.getPosition().y - cam.y) < 1.86f);
    }

    @Test
    public void eachStageBuildsItsEnemiesAndItsTriggerSummonsTheBossInTheStagesForm() {
        for (int map : new int[] {1, 2, 3, 4, 5, 6, 7, 8, 11}) {
            MyGdxTest2 game = launch();
            PlayScreen screen = play(game, map);
            Array<?>[] built = built(screen, map);
            for (Array<?> list : built) assertFalse("map " + map, list.isEmpty());
            assertEquals("map " + map + ": one boss", 1, built[built.length - 1].size);
            Boss boss = screen.getFinalBoss();
            assertFalse(boss.body.isActive());

            walkToTrigger(game, screen, map, 120);
            assertTrue("map " + map, screen.getBoss() && boss.body.isActive());
            assertEquals(Boss.State.SUMMON, boss.getState());
            frames(game, SUMMON - 120);
            assertForm(map, FORM[map == 11 ? 1 : map], screen, boss);

            shootBoss(game, screen, boss);
            assertTrue("map " + map + " boss health " + Boss.getHealth(), Boss.getHealth() < 50);
            frames(game, 600); // ten seconds of its attacks, which keep it in the arena
            assertInView("map " + map, screen, boss);
        }
    }

    @Test
    public void aShotDownFluffyAirPuffsForASecondStillFacingThePlayer() {
        MyGdxTest2 game = launch();
        PlayScreen screen = play(game, 4);
        FluffyAir fluffy = Headless.creator(screen).getFluffyAir().select(f -> f.b2body.getPosition().y < 5).iterator().next();
        float x = fluffy.b2body.getPosition().x;
        putPlayer(game, screen, x - 2.6f, 0.61f, 30);
        Headless.held.add(Input.Keys.D); // face it
        frames(game, 2);
        Headless.held.remove(Input.Keys.D);
        for (int i = 0; i < 600 && !(Boolean) get(fluffy, "destroyed"); i++) {
            if (i % 40 == 0) Headless.justPressed.add(Input.Keys.SPACE); // one shot in flight at a time
            frames(game, 1);
        }
        assertTrue((Boolean) get(fluffy, "destroyed"));
        // Turn away and fire: the new shots' bodies are the freed Body objects, the fluffy's among them.
        putPlayer(game, screen, x - 0.3f, 0.61f, 0);
        Headless.held.add(Input.Keys.A);
        frames(game, 2);
        Headless.held.remove(Input.Keys.A);
        for (int i = 0; i < 2; i++) {
            Headless.press(game, Input.Keys.SPACE);
            frames(game, 19);
        }
        assertFalse("faces the player", (Boolean) get(fluffy, "runningRight"));
        assertTrue("drawn for a second", (Float) get(fluffy, "stateTimer") < 1);
    }

    @Test
    public void aWinSavesTheStageShowsItsWPictureAndUnlocksTheNextCharacter() throws ReflectiveOperationException {
        for (int map = 1; map <= 8; map++) {
            MyGdxTest2 game = launch();
            PlayScreen screen = meetBoss(game, map);
            assertNull(((Actor) get(get(screen, "controller"), CONTROL_ICON[map])).getStage());

            Boss.setHealthTo0();
            frames(game, 470);
            assertTrue("map " + map, MyGdxTest2.class.getField("winMap" + map).getBoolean(null));
            assertTrue("map " + map, MyGdxTest2.pref.getBoolean("winMap" + map, false));
            assertSame("leaves ~8 s after the win", screen, game.getScreen());
            assertEquals(3, get(runUntil(game, LoadingScreen.class, 20), "num"));
            StateSelectScreen select = runUntil(game, StateSelectScreen.class, 1);
            AssetManager assets = (AssetManager) get(select, "assetManager");
            assertSame(assets.get("Menu/state" + (map + 1) + "w.png", Texture.class), ((TextureRegionDrawable)
                    ((ImageButton) get(select, "button" + map)).getStyle().imageUp).getRegion().getTexture());
            assertNotNull("map " + map, ((Actor) get(select, SELECT_ICON[map])).getStage());

            frames(game, 60);
            tap(game, 140 + 200 * ((map - 1) % 4), map <= 4 ? 370 : 125); // the stage's button
            screen = runUntil(game, PlayScreen.class, 300);
            assertEquals(map, PlayScreen.getMapNum());
            assertNotNull("map " + map, ((Actor) get(get(screen, "controller"), CONTROL_ICON[map])).getStage());
        }
    }

    @Test
    public void theFinalBossGivesUpEachBeatenFormForTheNextUntilTheLast() {
        MyGdxTest2 game = launch(true, true, true, true, true, true, true, true, true);
        PlayScreen screen = meetBoss(game, 11);
        Boss boss = screen.getFinalBoss();
        for (int lives = 8; lives > 1; lives--) {
            assertEquals(lives, Boss.getLives());
            assertForm(11, FORM[9 - lives], screen, boss);
            Boss.setHealthTo0();
            frames(game, 1);
            assertFalse(screen.win());
            assertEquals(50, Boss.getHealth());
            frames(game, SUMMON);
        }
        assertForm(11, FORM[8], screen, boss);
        Boss.setHealthTo0();
        frames(game, 1);
        assertTrue(screen.win());
    }

    @Test
    public void eachMapDrawsATileExactlyWhereItsGroundIsSolid() {
        MyGdxTest2 game = launch();
        for (int map = 0; map <= 8; map++) {
            TiledMap tiled = (TiledMap) get(Headless.load(game, map), "map");
            TiledMapTileLayer tiles = (TiledMapTileLayer) tiled.getLayers().get("ground tiles");
            Array<RectangleMapObject> ground = tiled.getLayers().get("ground").getObjects().getByType(RectangleMapObject.class);
            float w = tiles.getTileWidth(), h = tiles.getTileHeight();
            for (RectangleMapObject rect : ground) {
                Rectangle r = rect.getRectangle();
                assertEquals("map " + map + " ground on the grid: " + r, 0, r.x % w + r.y % h + r.width % w + r.height % h, 0);
            }
            for (int x = 0; x < tiles.getWidth(); x++) {
                for (int y = 0; y < tiles.getHeight(); y++) {
                    boolean solid = false;
                    for (RectangleMapObject rect : ground) solid |= rect.getRectangle().contains((x + 0.5f) * w, (y + 0.5f) * h);
                    assertEquals("map " + map + " cell " + x + "," + y, solid, tiles.getCell(x, y) != null);
                }
            }
        }
    }
}
