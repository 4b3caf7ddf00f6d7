/*
 * Plays map 0 on the headless backend by pressing PlayScreen's own keys. Each test first calls
 * play0, which launches a fresh game, loads the map and waits until just after the summon. play0
 * fills the fields that hold, x and y then read. Keys go through Headless.held, which stays down
 * until removed, and Headless.justPressed, which lasts one frame. Every frame is 1/60 s, so frame
 * counts turn into seconds by dividing by 60. The tests cover movement, shots, switching
 * characters, the ultimate, enemies, the boss arena, the HUD, the win and the loss.
 */
package com.valrelor.twiceadvpr.states;

import static com.badlogic.gdx.Input.Keys.*;
import static com.valrelor.twiceadvpr.Headless.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.valrelor.twiceadvpr.entities.Boss;
import com.valrelor.twiceadvpr.entities.Fluffy;
import com.valrelor.twiceadvpr.entities.Player3;
import com.valrelor.twiceadvpr.entities.Shot;
import com.valrelor.twiceadvpr.main.MyGdxTest2;
import org.junit.Test;

/** Map 0 (test2.tmx) played through PlayScreen's own keys, from the Start button to the win and to a loss. */
public class PlayMap0Test {
    /**
     * 1000 frames is about 16.7 s at 1/60 s a frame.
     */
    private static final int LOAD = 1000; // frames allowed to reach the next screen
    /**
     * Set by play0, so play0 must run before any helper. The loss test calls it a second time,
     * which replaces all three fields.
     */
    private MyGdxTest2 game;
    private PlayScreen screen;
    private Player3 player;

    @Test
    public void keysRunJumpAndWallJumpWhileTheCameraFollows() {
        play0();
        // Held for 60 frames, one second of running, without ever setting justPressed.
        hold(D, 60);
        assertEquals(3.8, x(), 0.1);
        // The camera's x matches the player's x exactly once the player is right of the camera's
        // left limit.
        assertEquals(x(), screen.gamecam.position.x, 1e-4);
        frames(game, 20);
        assertEquals(0, player.body.getLinearVelocity().x, 0); // stops on the ground once D is up
        // press puts W in justPressed for one frame, which is the jump trigger.
        press(game, W);
        frames(game, 25);
        assertTrue("jumped", y() > 1.3);
        press(game, W); // no second jump in the air
        assertTrue(player.body.getLinearVelocity().y < 1);
        frames(game, 35);
        // 0.605 is the body centre's height when it stands on the ground; later tests use the same
        // value to place the player on the floor.
        assertEquals(0.605, y(), 0.01);
        hold(A, 60);
        assertTrue(x() < 3);
        assertEquals(3.42, screen.gamecam.position.x, 0.01); // no following left of x 3.42
        // Puts the player back on the ground near the left wall so the next steps can make it fly
        // into that wall.
        player.body.setTransform(1, 0.605f, 0);
        // Holding A while W is pressed makes the jump head left into the wall.
        held.add(A);
        press(game, W);
        frames(game, 25); // flies into the left wall
        held.remove(A);
        assertEquals(0.42, x(), 0.02);
        float wallY = y();
        // A second W while touching the wall is taken as a wall jump, not as an air jump, so the
        // body is pushed right and up.
        press(game, W);
        frames(game, 10);
        assertTrue("pushed off the wall", x() > 0.6);
        assertTrue("and up", y() > wallY + 0.2);
    }

    @Test
    public void spaceFiresAShotAndHoldingItChargesABigOne() {
        play0();
        // Adding SPACE to held and to justPressed in the same frame fires one shot and starts the
        // hold that charges.
        held.add(SPACE);
        press(game, SPACE);
        assertEquals(1, screen.getArrayShot().size);
        frames(game, 10);
        assertTrue(((Shot) screen.getArrayShot().first()).body.getLinearVelocity().x > 4);
        frames(game, 100); // 1.8 s held: not charged yet
        held.remove(SPACE);
        // Releasing before the charge is ready adds no second shot, so the count stays at 1.
        frames(game, 1);
        assertEquals(1, screen.getArrayShot().size);
        held.add(SPACE);
        frames(game, 60); // now past 2 s of charging in all
        held.remove(SPACE);
        frames(game, 1);
        assertEquals(2, screen.getArrayShot().size);
        assertTrue((Boolean) get(screen.getArrayShot().first(), "strengthen"));
        // The full mana bar is 76 pixels wide, and hudBarsFollowHealthAndMana sees a charged shot
        // shrink it to about 62. That is 76 × 82 / 100, the same drop to about 82 mana checked
        // here.
        assertEquals(82, Player3.getMana(), 1);
    }

    @Test
    public void numberKeysSwitchCharacterButNotDuringTheUltimateNorToTheSameOne() {
        play0();
        // tap converts y-up stage coordinates to screen coordinates and holds the finger for two
        // frames.
        tap(game, 225, 460); // character 2's icon is not there before map 1 is won
        assertEquals(1, player.getCharacter());
        // Pressing the number of the current character starts no recall.
        press(game, NUM_1); // already character 1
        frames(game, 5);
        assertNotEquals(Player3.State.RECALLING, player.currentState);
        // Once the ultimate is running, NUM_2 is ignored and the character stays 1.
        press(game, F);
        press(game, NUM_2);
        assertEquals(1, player.getCharacter());
        frames(game, 150);
        // launch() won no maps, so the icon was missing, yet the key still switches characters.
        press(game, NUM_2);
        frames(game, 5);
        assertEquals(2, player.getCharacter());
        // The switch goes through RECALLING and reaches SUMMON within the next 60 frames, one
        // second.
        assertEquals(Player3.State.RECALLING, player.currentState);
        frames(game, 60);
        assertEquals(Player3.State.SUMMON, player.currentState);
        frames(game, 60);
        // Now already character 2, so this press starts no recall either.
        press(game, NUM_2);
        frames(game, 5);
        assertNotEquals(Player3.State.RECALLING, player.currentState);
    }

    @Test
    public void fRunsTheUltimateOnlyWhenTimeAndManaAllow() {
        play0();
        // The first ultimate is allowed right away and leaves mana at 50.
        press(game, F);
        assertTrue(player.ultiCheck());
        assertEquals(50, Player3.getMana());
        frames(game, 140);
        press(game, F); // too soon after the last one
        // The refused press did not restart the timer: 1 press frame + 140 frames = 141 / 60 ≈
        // 2.35 s.
        assertEquals(2.35, player.getTime(), 0.05);
        frames(game, 180);
        press(game, F);
        // After 322 frames, about 5.37 s, the ultimate is allowed again and the timer restarts
        // near 0.
        assertTrue(player.getTime() < 0.1);
        // Mana came back at about one per second, roughly 50 + 5.4, and the ultimate took 50
        // again, leaving about 5.
        assertEquals(5, Player3.getMana(), 1);
        frames(game, 310);
        // Another 310 frames bring mana to about 5 + 310 / 60 ≈ 10, too little, so the timer is
        // not restarted.
        press(game, F); // time allows, mana (about 10) does not
        assertTrue(player.getTime() > 5);
        assertFalse(player.ultiCheck());
    }

    @Test
    public void shootingOrTheUltimateDuringASlideKeepsTheGameRunning() {
        play0();
        // slide() swaps in the slide body; its fixture count is checked two frames later.
        player.slide();
        frames(game, 2);
        assertEquals(2, player.body.getFixtureList().size); // the small slide body
        press(game, SPACE);
        frames(game, 40);
        player.slide();
        frames(game, 2);
        press(game, F);
        assertTrue(player.ultiCheck());
        frames(game, 30);
        // The test checks only that frames keep running through both actions and the fixture count
        // the body ends with.
        assertEquals(5, player.body.getFixtureList().size);
    }

    @Test
    public void aFluffyHurtsOnTouchAndTwoShotsDestroyIt() {
        play0();
        // Picks a fluffy near the start of the map, left of x 10.
        Fluffy fluffy = creator(screen).getFluffies().select(f -> f.b2body.getPosition().x < 10).iterator().next();
        Body body = fluffy.b2body;
        // Standing on the fluffy's x for a few frames costs 10 health, from 100 to 90.
        player.body.setTransform(body.getPosition().x, 0.605f, 0);
        frames(game, 5);
        assertEquals(90, Player3.getHealth());
        // Steps back 1.2 units and waits 40 frames before firing.
        player.body.setTransform(body.getPosition().x - 1.2f, 0.605f, 0);
        frames(game, 40);
        hold(D, 2); // face it
        // Fires up to 20 times, 20 frames apart, stopping as soon as the fluffy's private
        // destroyed flag is true.
        for (int i = 0; i < 20 && !(Boolean) get(fluffy, "destroyed"); i++) {
            press(game, SPACE);
            frames(game, 20);
        }
        assertTrue((Boolean) get(fluffy, "destroyed"));
        Array<Body> bodies = new Array<>();
        screen.getWorld().getBodies(bodies);
        // Looked up by identity (true), so this checks that this exact Body was removed.
        assertFalse("body removed from the world", bodies.contains(body, true));
    }

    @Test
    public void reachingTheArenaHealsShutsTheDoorAndWakesTheBoss() {
        play0();
        // Each changeHealth takes 10, so health is 70 before the arena heals it.
        for (int i = 0; i < 3; i++) Player3.changeHealth();
        Body door = (Body) get(creator(screen).getDoor().first(), "body");
        Boss boss = screen.getFinalBoss();
        assertEquals(0x20, door.getFixtureList().first().getFilterData().categoryBits);
        assertFalse(boss.body.isActive());
        // Starts the player just left of the trigger, on the floor, then walks right until x
        // passes 31.9.
        player.body.setTransform(31, 0.605f, 0);
        frames(game, 1);
        held.add(D);
        for (int i = 0; i < 60 && x() <= 31.9f; i++) frames(game, 1);
        frames(game, 5);
        assertFalse("frozen while healing", player.body.isActive());
        assertFalse(screen.getBoss());
        // Waits up to 120 frames, two seconds, for the heal to end and the boss flag to turn true.
        for (int i = 0; i < 120 && !screen.getBoss(); i++) frames(game, 1);
        assertEquals(32.15, x(), 0.05);
        frames(game, 2);
        held.remove(D);
        assertTrue(screen.getBoss());
        assertEquals(100, Player3.getHealth());
        // The door's category changes from 0x20 to 1 once the boss fight starts.
        assertEquals(1, door.getFixtureList().first().getFilterData().categoryBits);
        assertTrue(boss.body.isActive());
        assertEquals(50, Boss.getHealth());
        assertEquals(Boss.State.TRANSFORM, boss.currentState);
        assertTrue(((Image) get(get(screen, "hud"), "enemyHeartPointImg")).hasParent()); // boss bar
        frames(game, 60);
        // Within a second the camera has moved right, away from the player, toward the arena at
        // about x 34.78.
        assertEquals(34.78, screen.gamecam.position.x, 0.11);
    }

    @Test
    public void hudBarsFollowHealthAndMana() {
        play0();
        Object hud = get(screen, "hud");
        Image health = (Image) get(hud, "heartPointImg"), mana = (Image) get(hud, "energyPointImg");
        assertTrue(health.hasParent() && mana.hasParent());
        assertEquals(76, health.getWidth(), 0);
        Player3.changeHealth(); // an enemy's touch
        Player3.chargeShot();
        frames(game, 20);
        assertEquals(68, health.getWidth(), 0);
        assertEquals(62, mana.getWidth(), 1);
    }

    @Test
    public void beatingTheBossSavesWinMap0AndLeavesForTheStageSelectAfterEightSeconds() {
        play0();
        held.add(D);
        // Walks right for up to 1500 frames, 25 s, jumping once a second: W goes into justPressed
        // every 60th frame and is cleared after that frame.
        for (int i = 0; i < 1500 && !screen.getBoss(); i++) {
            if (i % 60 == 0) justPressed.add(W);
            frames(game, 1);
        }
        held.remove(D);
        assertTrue("walked to the boss", screen.getBoss());
        frames(game, 60);
        for (int i = 0; i < 20 && Boss.getHealth() > 0; i++) {
            // The win must not be saved while the boss still has health.
            assertFalse(MyGdxTest2.pref.getBoolean("winMap0", false));
            press(game, SPACE);
            frames(game, 20);
        }
        assertEquals(0, Boss.getHealth());
        // Read straight from the "twiceGo" store that launch() cleared, so the value was written
        // during this run.
        assertTrue(Gdx.app.getPreferences("twiceGo").getBoolean("winMap0", false));
        // Still on the play screen after 440 frames, about 7.3 s, but on LoadingScreen(3) by 480
        // frames, 8 s.
        frames(game, 440);
        assertSame(screen, game.getScreen());
        frames(game, 40);
        assertEquals(3, get(runUntil(game, LoadingScreen.class, 1), "num"));
        runUntil(game, StateSelectScreen.class, LOAD);
    }

    @Test
    public void aFallOrZeroHealthEndsInLoadingScreen0AfterSixSeconds() {
        play0();
        // Moved below the ground at y -1, so the player falls out of the map.
        player.body.setTransform(5, -1, 0);
        assertLostAfterSixSeconds();
        play0();
        // Ten hits of 10 take health from 100 to 0.
        for (int i = 0; i < 10; i++) Player3.changeHealth();
        assertLostAfterSixSeconds();
        runUntil(game, MainMenuScreen.class, LOAD);
    }

    private void assertLostAfterSixSeconds() {
        // Compared with the value read before rather than a fixed number, because this runs twice
        // in one test.
        int lives = MyGdxTest2.lives;
        // 350 frames, about 5.8 s: game over is already set but the screen has not changed yet.
        frames(game, 350);
        assertTrue(screen.gameOver());
        assertSame(screen, game.getScreen());
        // By 365 frames, about 6.1 s, LoadingScreen(0) has replaced it.
        frames(game, 15);
        assertEquals(0, get(runUntil(game, LoadingScreen.class, 1), "num"));
        assertEquals("one life lost", lives - 1, MyGdxTest2.lives);
    }

    /** Launches the game, loads map 0 through LoadingScreen(2) as a stage button does and waits 0.5 s past the summon. */
    private void play0() {
        game = launch();
        screen = play(game, 0);
        // 30 frames is half a second; the player is read only after this, once it has been
        // summoned.
        frames(game, 30);
        player = screen.getPlayer();
    }

    /**
     * Unlike press, this never sets justPressed, so only held-key checks see the key.
     */
    private void hold(int key, int n) {
        held.add(key);
        frames(game, n);
        held.remove(key);
    }

    private float x() {
        return player.body.getPosition().x;
    }

    private float y() {
        return player.body.getPosition().y;
    }
}
