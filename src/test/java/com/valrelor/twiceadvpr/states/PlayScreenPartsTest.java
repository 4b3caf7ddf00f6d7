/*
 * Loads a map with Headless.play, which stops at the player's summon, then drives keys and frames
 * to check parts PlayScreen runs. The parts are the text line's stage, character 7's water attack
 * on a fluffy, characters 2 and 5's slashes on the map 0 boss, and a meteor crossing a fluffy
 * fire's body. Health read back before and after an attack shows whether its contact was handled.
 */
package com.valrelor.twiceadvpr.states;

import static com.valrelor.twiceadvpr.Headless.creator;
import static com.valrelor.twiceadvpr.Headless.frames;
import static com.valrelor.twiceadvpr.Headless.get;
import static com.valrelor.twiceadvpr.Headless.launch;
import static com.valrelor.twiceadvpr.Headless.play;
import static com.valrelor.twiceadvpr.Headless.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.valrelor.twiceadvpr.Headless;
import com.valrelor.twiceadvpr.entities.Boss;
import com.valrelor.twiceadvpr.entities.Fluffy;
import com.valrelor.twiceadvpr.entities.Meteor;
import com.valrelor.twiceadvpr.main.MyGdxTest2;

import org.junit.Test;

/** Parts PlayScreen joins during play: text line, and attacks whose contacts reach MyContactListener. */
public class PlayScreenPartsTest {

    /** Holds D until the player's body passes x. */
    private static void walkRightTo(MyGdxTest2 game, PlayScreen screen, float x) {
        Headless.held.add(Input.Keys.D);
        // Runs at most 600 frames, 10 s, so a blocked player ends the loop instead of hanging it.
        for (int i = 0; i < 600 && screen.getPlayer().body.getPosition().x < x; i++) frames(game, 1);
        Headless.held.remove(Input.Keys.D);
        // 20 more frames with D released let the body settle before the caller acts.
        frames(game, 20);
    }

    @Test
    public void textLineShowsAfterTheSummon() {
        MyGdxTest2 game = launch();
        PlayScreen screen = play(game, 0);
        Textline textline = (Textline) get(screen, "textline");
        // Right at the summon the text line's stage is still empty; after 190 frames, about 3.2 s,
        // it holds one actor.
        assertEquals(0, textline.stage.getActors().size);
        frames(game, 190);
        assertEquals(1, textline.stage.getActors().size);
    }

    @Test
    public void waterMoveOfCharacter7HurtsAFluffy() {
        MyGdxTest2 game = launch();
        PlayScreen screen = play(game, 0);
        press(game, Input.Keys.NUM_7);
        // 90 frames cover the recall and summon, which take about 60 frames together.
        frames(game, 90);
        assertEquals(7, screen.getPlayer().getCharacter());
        Fluffy fluffy = creator(screen).getFluffies().get(0);
        // Keeps the leftmost fluffy, the first the player meets when walking right.
        for (Fluffy f : creator(screen).getFluffies()) if (f.b2body.getPosition().x < fluffy.b2body.getPosition().x) fluffy = f;
        // Stops 2.6 units short of it, far enough not to touch it.
        walkRightTo(game, screen, fluffy.b2body.getPosition().x - 2.6f);
        assertEquals(2, fluffy.getHealth());

        press(game, Input.Keys.SPACE);
        frames(game, 40);
        // One SPACE takes its health from 2 to 0 within 40 frames.
        assertEquals(0, fluffy.getHealth());
    }

    @Test
    public void meteorPassesAFluffyFireWithoutACrash() {
        MyGdxTest2 game = launch();
        PlayScreen screen = play(game, 3);
        Meteor meteor = creator(screen).getMeteors().first();
        Body fire = creator(screen).getFluffyFire().first().b2body;
        Vector2 lane = meteor.body.getPosition();
        // Puts the fire's body in the meteor's lane at height 2, and gravity 0 keeps it there so
        // the two must meet.
        fire.setTransform(lane.x, 2f, 0);
        fire.setGravityScale(0);
        float y0 = lane.y;
        frames(game, 60); // the meteor sweeps its lane (y 0.44 to 3.48) at 6 u/s, crossing y 2
        assertTrue("meteor moved", Math.abs(meteor.body.getPosition().y - y0) > 0.5f);
    }

    @Test
    public void slashesOfCharacters2And5HitTheMap0Boss() {
        MyGdxTest2 game = launch();
        PlayScreen screen = play(game, 0);
        press(game, Input.Keys.NUM_2);
        // 90 frames cover the switch to character 2.
        frames(game, 90);
        Body player = screen.getPlayer().body;
        player.setTransform(33f, player.getPosition().y, 0); // past the trigger at 32.12, facing the boss at 33.5
        frames(game, 60);
        assertTrue(screen.getBoss());
        // 50 is the boss's full health right after the trigger.
        assertEquals(50, Boss.getHealth());

        press(game, Input.Keys.SPACE);
        frames(game, 20);
        // One slash from character 2 takes 5 health.
        assertEquals(45, Boss.getHealth());

        // Character 5's slash (category 4096) knocks the boss up instead of hurting it.
        press(game, Input.Keys.NUM_5);
        // 90 frames cover the switch to character 5.
        frames(game, 90);
        float y0 = screen.getFinalBoss().body.getPosition().y;
        press(game, Input.Keys.SPACE);
        frames(game, 20);
        assertTrue("boss knocked up", screen.getFinalBoss().body.getPosition().y > y0 + 0.3f);
        // Still 45: the knock-up cost no health.
        assertEquals(45, Boss.getHealth());
    }
}
