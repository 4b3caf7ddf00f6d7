/*
 * Builds a door that is both a static Box2D box and an animated sprite drawn over it. The
 * constructor loads frames from the door atlas in a tall 64×103 or wide 103×64 layout depending on
 * the portrait flag, sizes the sprite to match, and then creates the body, so update and
 * getPosition can rely on the body existing. Each update picks a frame from the screen's heal flag
 * and recenters the sprite on the body. Once the screen reports a boss but not yet a meeting, it
 * also replaces the collision filter on every fixture.
 */
package com.valrelor.twiceadvpr.entities;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.utils.Array;
import com.valrelor.twiceadvpr.main.MyGdxTest2;
import com.valrelor.twiceadvpr.states.PlayScreen;

public class Door extends Sprite {
    float x, y;
    Body body;
    FixtureDef fdef;
    PlayScreen playScreen;
    float halfWidth;
    float halfHeight;
    private boolean potrait;
    float stateTimer;
    private Array<TextureRegion> frames;
    private Animation normalAnimation;
    private Animation offAnimation;

    public Door(PlayScreen playScreen, float x, float y, float halfWidth, float halfHeight, boolean potrait){
        this.playScreen = playScreen;
        this.x = x;
        this.y = y;
        this.halfWidth = halfWidth;
        this.halfHeight = halfHeight;
        this.potrait = potrait;
        stateTimer = 0;
        frames = new Array<TextureRegion>();
        if(potrait){
            // The regions run door1, door2, door3, door4, then back through door3 and door2, so
            // the looped animation swings back and forth over 0.6 seconds (6 × 0.1) instead of
            // jumping from the last frame to the first.
            frames.add(new TextureRegion(playScreen.getAtlasDoor().findRegion("door1"), 0, 0, 64, 103));
            frames.add(new TextureRegion(playScreen.getAtlasDoor().findRegion("door2"), 0, 0, 64, 103));
            frames.add(new TextureRegion(playScreen.getAtlasDoor().findRegion("door3"), 0, 0, 64, 103));
            frames.add(new TextureRegion(playScreen.getAtlasDoor().findRegion("door4"), 0, 0, 64, 103));
            frames.add(new TextureRegion(playScreen.getAtlasDoor().findRegion("door3"), 0, 0, 64, 103));
            frames.add(new TextureRegion(playScreen.getAtlasDoor().findRegion("door2"), 0, 0, 64, 103));
            normalAnimation = new Animation(0.1f, frames);
            // The shared list can be cleared and refilled because the libGDX Animation constructor
            // copies the frames into its own array.
            frames.clear();
            frames.add(new TextureRegion(playScreen.getAtlasDoor().findRegion("door5"), 0, 0, 64, 103));
            offAnimation = new Animation(0.1f, frames);
            frames.clear();
            // Bounds are in world units: the pixel size of the region divided by MyGdxTest2.PPM.
            setBounds(0, 0, 64/MyGdxTest2.PPM, 103/MyGdxTest2.PPM);
        }else{
            frames.add(new TextureRegion(playScreen.getAtlasDoor().findRegion("door6"), 0, 0, 103, 64));
            frames.add(new TextureRegion(playScreen.getAtlasDoor().findRegion("door7"), 0, 0, 103, 64));
            frames.add(new TextureRegion(playScreen.getAtlasDoor().findRegion("door8"), 0, 0, 103, 64));
            frames.add(new TextureRegion(playScreen.getAtlasDoor().findRegion("door9"), 0, 0, 103, 64));
            frames.add(new TextureRegion(playScreen.getAtlasDoor().findRegion("door8"), 0, 0, 103, 64));
            frames.add(new TextureRegion(playScreen.getAtlasDoor().findRegion("door7"), 0, 0, 103, 64));
            normalAnimation = new Animation(0.1f, frames);
            frames.clear();
            frames.add(new TextureRegion(playScreen.getAtlasDoor().findRegion("door10"), 0, 0, 103, 64));
            offAnimation = new Animation(0.1f, frames);
            frames.clear();
            setBounds(0, 0, 103/MyGdxTest2.PPM, 64/MyGdxTest2.PPM);
        }

        defineDoor();
    }

    public void update(float dt){
        stateTimer += dt;
        if(playScreen.getHeal()) {
            // The off animation has a single frame, so this non-looping lookup shows that frame
            // for any stateTimer.
            setRegion((TextureRegion)offAnimation.getKeyFrame(stateTimer));
        }else {
            setRegion((TextureRegion)normalAnimation.getKeyFrame(stateTimer, true));
        }
        // Sprite positions are lower-left corners, so half the size is subtracted to center the
        // image on the body, and the image then sits a further 0.05 lower.
        setPosition(body.getPosition().x - getWidth() / 2, body.getPosition().y - getHeight() / 2 - 0.05f);
        // This runs on every update in which the screen reports a boss but no meeting, so the same
        // filter is reapplied each time.
        if(!playScreen.meetBoss() && playScreen.getBoss()){
            meetBoss();
        }
    }

    public void defineDoor(){
        BodyDef bdef = new BodyDef();
        bdef.type = BodyDef.BodyType.StaticBody;
        bdef.position.set(x, y);
        body = playScreen.getWorld().createBody(bdef);

        PolygonShape shape = new PolygonShape();
        shape.setAsBox(halfWidth, halfHeight);

        fdef = new FixtureDef();
        fdef.shape = shape;
        // Box2D lets two fixtures collide only when each one's mask shares a bit with the other's
        // category, so with mask 1 the door only blocks fixtures whose category includes bit
        // 0x0001.
        fdef.filter.categoryBits = 0x0020;
        fdef.filter.maskBits = 1;

        body.createFixture(fdef);
    }

    public void meetBoss(){
        Filter filter = new Filter();
        filter.categoryBits = 0x0001;
        filter.maskBits = 0x2122;

        for (Fixture fixture : body.getFixtureList()) {
            fixture.setFilterData(filter);
        }
    }

    /**
     * Returns only the x coordinate of the body's center, in world units.
     */
    public float getPosition(){
        return body.getPosition().x;
    }

}
