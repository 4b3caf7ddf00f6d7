/*
 * Builds the opening-eye animation drawn over the final boss and keeps it attached to the boss
 * each frame. The constructor uses the map index to pick one of the boss eye atlases from the
 * PlayScreen and assembles its frames into a single Animation. Each call to update, with the
 * frame's delta time, advances a timer and decides which side the player is on. It then centres
 * the sprite on the boss body, nudged slightly toward that side, and shows the matching key frame.
 * The PlayScreen is shared state: it must supply the atlases at construction, and a player and
 * final boss with a body whenever update runs.
 */
package com.valrelor.twiceadvpr.entities;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.valrelor.twiceadvpr.states.PlayScreen;

/**
 * The Sprite's region, size and position are all set here, so drawing it shows the frame and
 * placement chosen by the most recent update call.
 */
public class Eye extends Sprite {

    private TextureRegion eye;
    /**
     * Seconds accumulated by update since construction; it starts at 0, so the animation begins on
     * its first frame.
     */
    private float stateTimer;
    /**
     * Recomputed on every update from the player's and boss's x positions; it only selects the
     * sign of the small horizontal offset applied in update.
     */
    private boolean fireRight;
    public Animation ulti2Animation;
    /**
     * Assigned once in the constructor and used by update for every frame; it stays null for map
     * values the switch does not handle.
     */
    public Animation eyeOpenAnimation;
    /**
     * Scratch list the constructor fills with one map's regions before building the animation,
     * then empties.
     */
    private Array<TextureRegion> frames;
    /**
     * Map index passed in by the caller; only the constructor's switch reads it.
     */
    private int map;

    PlayScreen playScreen;
    World world;


    /**
     * The PlayScreen must already provide its world and the boss eye atlases, because every case
     * of the switch below calls into it right away.
     */
    public Eye(PlayScreen playScreen,int map) {

        this.playScreen = playScreen;
        this.map = map;

        world = playScreen.getWorld();
        frames = new Array<TextureRegion>();

        // Only 0 through 8 and 11 assign an animation; any other value leaves eyeOpenAnimation
        // null, so update should only be used with those values.
        switch (map) {
            case 0: //Grass's boss
                // Map 0 gets a one-frame animation whose region has width and height 0, so the eye
                // occupies its 1 by 1 bounds without showing any pixels.
                frames.add(new TextureRegion(playScreen.getAtlasBossGrassEye().findRegion("Eye1.1"), 0, 0, 0, 0));
                eyeOpenAnimation = new Animation(0.2f, frames);
                frames.clear();
                setBounds(0, 0, 1f, 1f);
                break;
            case 1:
            case 11:
                // Maps 1 and 11 share this branch and both take the grass atlas, using regions
                // Eye1.1 to Eye1.9, each cropped to 100 by 100 pixels from the region's top-left
                // corner.
                frames.add(new TextureRegion(playScreen.getAtlasBossGrassEye().findRegion("Eye1.1"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGrassEye().findRegion("Eye1.2"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGrassEye().findRegion("Eye1.3"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGrassEye().findRegion("Eye1.4"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGrassEye().findRegion("Eye1.5"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGrassEye().findRegion("Eye1.6"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGrassEye().findRegion("Eye1.7"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGrassEye().findRegion("Eye1.8"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGrassEye().findRegion("Eye1.9"), 0, 0, 100, 100));
                // Nine frames at 0.2 s each give a 1.8 s sequence; for example, stateTimer 0.5
                // falls in the third frame, because 0.5 / 0.2 = 2.5 truncates to index 2.
                eyeOpenAnimation = new Animation(0.2f, frames);
                // Emptying the list after the animation is built leaves frames empty once
                // construction finishes.
                frames.clear();
                // Size is 1 by 1 in the same units as the boss body position, and update's
                // centring relies on this width and height.
                setBounds(0, 0, 1f, 1f);
                break;
            case 2: //Spark's boss
                // The remaining cases repeat the map 1 layout exactly: the same nine region names,
                // 100 by 100 crops, 0.2 s frame time and 1 by 1 bounds. Only the atlas getter
                // called on the PlayScreen differs.
                frames.add(new TextureRegion(playScreen.getAtlasBossSparkEye().findRegion("Eye1.1"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossSparkEye().findRegion("Eye1.2"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossSparkEye().findRegion("Eye1.3"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossSparkEye().findRegion("Eye1.4"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossSparkEye().findRegion("Eye1.5"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossSparkEye().findRegion("Eye1.6"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossSparkEye().findRegion("Eye1.7"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossSparkEye().findRegion("Eye1.8"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossSparkEye().findRegion("Eye1.9"), 0, 0, 100, 100));
                eyeOpenAnimation = new Animation(0.2f, frames);
                frames.clear();
                setBounds(0, 0, 1f, 1f);
                break;
            case 3: //Fire's boss
                frames.add(new TextureRegion(playScreen.getAtlasBossFireEye().findRegion("Eye1.1"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossFireEye().findRegion("Eye1.2"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossFireEye().findRegion("Eye1.3"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossFireEye().findRegion("Eye1.4"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossFireEye().findRegion("Eye1.5"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossFireEye().findRegion("Eye1.6"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossFireEye().findRegion("Eye1.7"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossFireEye().findRegion("Eye1.8"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossFireEye().findRegion("Eye1.9"), 0, 0, 100, 100));
                eyeOpenAnimation = new Animation(0.2f, frames);
                frames.clear();
                setBounds(0, 0, 1f, 1f);
                break;
            case 4:  //Air's boss
                frames.add(new TextureRegion(playScreen.getAtlasBossAirEye().findRegion("Eye1.1"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossAirEye().findRegion("Eye1.2"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossAirEye().findRegion("Eye1.3"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossAirEye().findRegion("Eye1.4"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossAirEye().findRegion("Eye1.5"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossAirEye().findRegion("Eye1.6"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossAirEye().findRegion("Eye1.7"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossAirEye().findRegion("Eye1.8"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossAirEye().findRegion("Eye1.9"), 0, 0, 100, 100));
                eyeOpenAnimation = new Animation(0.2f, frames);
                frames.clear();
                setBounds(0, 0, 1f, 1f);
                break;
            case 5: //Glass's boss
                frames.add(new TextureRegion(playScreen.getAtlasBossGlassEye().findRegion("Eye1.1"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGlassEye().findRegion("Eye1.2"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGlassEye().findRegion("Eye1.3"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGlassEye().findRegion("Eye1.4"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGlassEye().findRegion("Eye1.5"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGlassEye().findRegion("Eye1.6"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGlassEye().findRegion("Eye1.7"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGlassEye().findRegion("Eye1.8"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGlassEye().findRegion("Eye1.9"), 0, 0, 100, 100));
                eyeOpenAnimation = new Animation(0.2f, frames);
                frames.clear();
                setBounds(0, 0, 1f, 1f);
                break;
            case 6: //Water's boss
                frames.add(new TextureRegion(playScreen.getAtlasBossWaterEye().findRegion("Eye1.1"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossWaterEye().findRegion("Eye1.2"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossWaterEye().findRegion("Eye1.3"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossWaterEye().findRegion("Eye1.4"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossWaterEye().findRegion("Eye1.5"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossWaterEye().findRegion("Eye1.6"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossWaterEye().findRegion("Eye1.7"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossWaterEye().findRegion("Eye1.8"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossWaterEye().findRegion("Eye1.9"), 0, 0, 100, 100));
                eyeOpenAnimation = new Animation(0.2f, frames);
                frames.clear();
                setBounds(0, 0, 1f, 1f);
                break;
            case 7: //Ice's boss
                frames.add(new TextureRegion(playScreen.getAtlasBossIceEye().findRegion("Eye1.1"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossIceEye().findRegion("Eye1.2"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossIceEye().findRegion("Eye1.3"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossIceEye().findRegion("Eye1.4"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossIceEye().findRegion("Eye1.5"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossIceEye().findRegion("Eye1.6"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossIceEye().findRegion("Eye1.7"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossIceEye().findRegion("Eye1.8"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossIceEye().findRegion("Eye1.9"), 0, 0, 100, 100));
                eyeOpenAnimation = new Animation(0.2f, frames);
                frames.clear();
                setBounds(0, 0, 1f, 1f);
                break;
            case 8: //Ground's boss
                frames.add(new TextureRegion(playScreen.getAtlasBossGroundEye().findRegion("Eye1.1"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGroundEye().findRegion("Eye1.2"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGroundEye().findRegion("Eye1.3"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGroundEye().findRegion("Eye1.4"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGroundEye().findRegion("Eye1.5"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGroundEye().findRegion("Eye1.6"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGroundEye().findRegion("Eye1.7"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGroundEye().findRegion("Eye1.8"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGroundEye().findRegion("Eye1.9"), 0, 0, 100, 100));
                eyeOpenAnimation = new Animation(0.2f, frames);
                frames.clear();
                setBounds(0, 0, 1f, 1f);
                break;
        }

    }

    /**
     * Expected once per frame with the frame's delta in seconds; the player and final boss must
     * exist, because both are read on every call.
     */
    public void update(float dt) {
        // The accumulated time picks the key frame, so the eye animation advances only while
        // update is being called.
        stateTimer += dt;
        // This compares the player's and boss's sprite x values, not body positions. When they are
        // equal, the else branch sets fireRight to true.
        if (playScreen.getPlayer().getX() < playScreen.getFinalBoss().getX()) {
            fireRight = false;
        } else {
            fireRight = true;
        }

        // Both coordinates come from the boss's physics body, so the eye stays centred on the
        // body, not on the boss sprite. For example, with the body at (5.0, 3.0) and width 1,
        // fireRight gives x = 5.0 - 0.5 + 0.02 = 4.52, otherwise x = 4.48, and y = 3.0 - 0.5 = 2.5
        // in both cases.
        setPosition(fireRight ? playScreen.getFinalBoss().body.getPosition().x - getWidth() / 2 + 0.02f :
                playScreen.getFinalBoss().body.getPosition().x - getWidth() / 2 - 0.02f, playScreen.getFinalBoss().body.getPosition().y - getHeight() / 2);
        // The cast is needed because the Animation field has no type argument. With no play mode
        // set, a libGDX Animation keeps showing its last frame once stateTimer passes the full 1.8
        // s, so the eye stays open.
        setRegion((TextureRegion) eyeOpenAnimation.getKeyFrame(stateTimer));
    }
}
