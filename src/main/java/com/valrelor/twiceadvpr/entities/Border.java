/*
 * Draws an animated sprite that follows the final boss of the play screen. The constructor picks
 * one boss atlas by the map index, cuts its named regions into frames, builds a looping animation
 * from them and sizes the sprite. Update, called with the elapsed time, adds that time to a
 * running timer, recenters the sprite on the boss body and swaps in the frame the timer falls on.
 * The play screen must supply the atlases before construction and a final boss with a body before
 * the first update.
 */
package com.valrelor.twiceadvpr.entities;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.valrelor.twiceadvpr.states.PlayScreen;

/**
 * Being a Sprite, it carries its own position, size and current texture region, which update
 * rewrites on every call and which are then used when the sprite is drawn.
 */
public class Border extends Sprite {

    public Body body;
    PlayScreen playScreen;
    World world;
    /**
     * Scratch list that the constructor fills with the frames of one case, hands to the Animation
     * and then empties.
     */
    private Array<TextureRegion> frames;
    /**
     * Assigned only for map values 0 to 8; for any other value it stays null and update cannot
     * pick a frame.
     */
    public Animation borderAnimation;
   public Animation  ulti2Animation;
    private int map;
    /**
     * Seconds accumulated across update calls; it starts at 0 and is never reset, and the looping
     * lookup wraps it back into the animation length.
     */
    private float stateTimer;
    private boolean fireRight;
    private TextureRegion eye;

    /**
     * The play screen's world and its boss atlases must already exist, since the world is read and
     * each case calls an atlas getter and findRegion right away.
     */
    public Border(PlayScreen playScreen, int map){
        this.playScreen = playScreen;
        this.map = map;
        this.world = playScreen.getWorld();
        frames = new Array<TextureRegion>();

        // Each value from 1 to 8 reads regions Border1.1 to Border1.8 from a different boss atlas;
        // value 0 reuses the grass atlas of case 1 but takes only one frame.
        switch (map){
            case (0):
                // A width and height of 0 cut a zero-size region from Border1.1, so this case has
                // a single frame with no visible area.
                frames.add(new TextureRegion(playScreen.getAtlasBossGrassBorder().findRegion("Border1.1"), 0, 0, 0, 0));
                // With one key frame the looping lookup always returns that frame, so the 0.20 s
                // duration does not change what is shown.
                borderAnimation = new Animation(0.20f, frames);
                // Cleared after building the animation so the list starts empty if it is filled
                // again; every case repeats this step.
                frames.clear();
                // The position set here is overwritten by the first update; the 1.5 by 1.5 size in
                // world units is what getWidth and getHeight return when update centers the
                // sprite.
                setBounds(0 , 0 , 1.5f, 1.5f);
                break;

            case (1):
                // Each frame is the 100 by 100 pixel area at the top left corner of its named
                // atlas region, so any larger region is cropped to that area.
                frames.add(new TextureRegion(playScreen.getAtlasBossGrassBorder().findRegion("Border1.1"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGrassBorder().findRegion("Border1.2"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGrassBorder().findRegion("Border1.3"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGrassBorder().findRegion("Border1.4"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGrassBorder().findRegion("Border1.5"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGrassBorder().findRegion("Border1.6"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGrassBorder().findRegion("Border1.7"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGrassBorder().findRegion("Border1.8"), 0, 0, 100, 100));
                // Eight frames at 0.15 s each make one loop last 1.2 s; cases 2 to 8 use the same
                // timing.
                borderAnimation = new Animation(0.15f, frames);
                frames.clear();
                setBounds(0 , 0 , 1.5f, 1.5f);
                break;
            case (2):
                // From here on only the atlas getter changes: spark, fire, air, glass, water, ice
                // and ground for values 2 to 8, each needing the same eight region names to exist.
                frames.add(new TextureRegion(playScreen.getAtlasBossSparkBorder().findRegion("Border1.1"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossSparkBorder().findRegion("Border1.2"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossSparkBorder().findRegion("Border1.3"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossSparkBorder().findRegion("Border1.4"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossSparkBorder().findRegion("Border1.5"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossSparkBorder().findRegion("Border1.6"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossSparkBorder().findRegion("Border1.7"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossSparkBorder().findRegion("Border1.8"), 0, 0, 100, 100));
                borderAnimation = new Animation(0.15f, frames);
                frames.clear();
                setBounds(0 , 0 , 1.5f, 1.5f);
                break;
            case (3):
                frames.add(new TextureRegion(playScreen.getAtlasBossFireBorder().findRegion("Border1.1"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossFireBorder().findRegion("Border1.2"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossFireBorder().findRegion("Border1.3"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossFireBorder().findRegion("Border1.4"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossFireBorder().findRegion("Border1.5"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossFireBorder().findRegion("Border1.6"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossFireBorder().findRegion("Border1.7"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossFireBorder().findRegion("Border1.8"), 0, 0, 100, 100));
                borderAnimation = new Animation(0.15f, frames);
                frames.clear();
                setBounds(0 , 0 , 1.5f, 1.5f);
                break;

            case (4):
                frames.add(new TextureRegion(playScreen.getAtlasBossAirBorder().findRegion("Border1.1"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossAirBorder().findRegion("Border1.2"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossAirBorder().findRegion("Border1.3"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossAirBorder().findRegion("Border1.4"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossAirBorder().findRegion("Border1.5"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossAirBorder().findRegion("Border1.6"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossAirBorder().findRegion("Border1.7"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossAirBorder().findRegion("Border1.8"), 0, 0, 100, 100));
                borderAnimation = new Animation(0.15f, frames);
                frames.clear();
                setBounds(0 , 0 , 1.5f, 1.5f);
                break;

            case (5):
                frames.add(new TextureRegion(playScreen.getAtlasBossGlassBorder().findRegion("Border1.1"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGlassBorder().findRegion("Border1.2"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGlassBorder().findRegion("Border1.3"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGlassBorder().findRegion("Border1.4"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGlassBorder().findRegion("Border1.5"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGlassBorder().findRegion("Border1.6"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGlassBorder().findRegion("Border1.7"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGlassBorder().findRegion("Border1.8"), 0, 0, 100, 100));
                borderAnimation = new Animation(0.15f, frames);
                frames.clear();
                setBounds(0 , 0 , 1.5f, 1.5f);
                break;

            case (6):
                frames.add(new TextureRegion(playScreen.getAtlasBossWaterBorder().findRegion("Border1.1"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossWaterBorder().findRegion("Border1.2"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossWaterBorder().findRegion("Border1.3"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossWaterBorder().findRegion("Border1.4"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossWaterBorder().findRegion("Border1.5"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossWaterBorder().findRegion("Border1.6"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossWaterBorder().findRegion("Border1.7"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossWaterBorder().findRegion("Border1.8"), 0, 0, 100, 100));
                borderAnimation = new Animation(0.15f, frames);
                frames.clear();
                setBounds(0 , 0 , 1.5f, 1.5f);
                break;


            case (7):
                frames.add(new TextureRegion(playScreen.getAtlasBossIceBorder().findRegion("Border1.1"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossIceBorder().findRegion("Border1.2"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossIceBorder().findRegion("Border1.3"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossIceBorder().findRegion("Border1.4"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossIceBorder().findRegion("Border1.5"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossIceBorder().findRegion("Border1.6"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossIceBorder().findRegion("Border1.7"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossIceBorder().findRegion("Border1.8"), 0, 0, 100, 100));
                borderAnimation = new Animation(0.15f, frames);
                frames.clear();
                setBounds(0 , 0 , 1.5f, 1.5f);
                break;


            case (8):
                // Highest handled value; a map below 0 or above 8 falls out of the switch with no
                // animation and the default sprite bounds.
                frames.add(new TextureRegion(playScreen.getAtlasBossGroundBorder().findRegion("Border1.1"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGroundBorder().findRegion("Border1.2"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGroundBorder().findRegion("Border1.3"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGroundBorder().findRegion("Border1.4"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGroundBorder().findRegion("Border1.5"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGroundBorder().findRegion("Border1.6"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGroundBorder().findRegion("Border1.7"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGroundBorder().findRegion("Border1.8"), 0, 0, 100, 100));
                borderAnimation = new Animation(0.15f, frames);
                frames.clear();
                setBounds(0 , 0 , 1.5f, 1.5f);
                break;

        }

    }

    /**
     * Must be called only after the play screen has a final boss with a body, since both position
     * reads go through it with no null check.
     */
    public void update(float dt){
        // The timer grows without bound; looping in getKeyFrame maps it back onto the frames, so
        // at 1.4 s with 0.15 s frames the index is 9, which wraps to 1 and shows Border1.2.
        stateTimer += dt;
            // Subtracting half the size centers the sprite on the body: a boss at (5, 3) with the
            // 1.5 size puts the sprite's lower left corner at (4.25, 2.25).
            setPosition(playScreen.getFinalBoss().body.getPosition().x - getWidth()/2,playScreen.getFinalBoss().body.getPosition().y - getHeight()/2);
            // Passing true makes the animation loop; setRegion replaces only the texture the
            // sprite draws and leaves the size set in the constructor unchanged.
            setRegion((TextureRegion) borderAnimation.getKeyFrame(stateTimer,true));

    }

}
