/*
 * A vertically flying fire projectile. Each update moves the body straight up or down at speed 6
 * and makes the sprite follow with a looping animation flipped to match the direction.
 * resetVelocity reverses the direction, duration reports when more than 3 s have passed, and
 * getHitByEnemy drains energy by 2, so six energy lasts three hits. When energy reaches zero, the
 * same update destroys the Box2D body and removes the meteor from the screen's shot array.
 */
package com.valrelor.twiceadvpr.entities;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.valrelor.twiceadvpr.main.MyGdxTest2;
import com.valrelor.twiceadvpr.states.PlayScreen;

public class Meteor extends Sprite {

    public enum State {NORMAL, CHARGE}

    private Array<TextureRegion> frames;
    public Animation fireAnimation;
    private float stateTimer;
    private float durationTime;
    private boolean setToDestroy;
    /**
     * Direction applied each update: true flies up at 6, false flies down.
     */
    private boolean flyUp;
    /**
     * Records whether the current region is flipped vertically.
     */
    private boolean flip;
    private int energy;

    public Body body;
    BodyDef bdef;
    World world;
    PlayScreen playScreen;

    /**
     * setBounds runs before defineChargeShot so the body is created at (x, y). update then centres
     * the 1.5-unit sprite on the body; for example, x 4 puts the sprite's left edge at 3.25.
     */
    public Meteor(PlayScreen playScreen, float x, float y) {
        this.playScreen = playScreen;
        this.world = playScreen.getWorld();
        setToDestroy = false;
        stateTimer = 0;
        durationTime = 0;
        flyUp = false;
        flip = false;

        frames = new Array<TextureRegion>();
        frames.add(new TextureRegion(playScreen.getAtlasMeteor().findRegion("meteor1.1"), 0 ,0, 100, 100));
        frames.add(new TextureRegion(playScreen.getAtlasMeteor().findRegion("meteor1.2"), 0 ,0, 100, 100));
        frames.add(new TextureRegion(playScreen.getAtlasMeteor().findRegion("meteor1.3"), 0 ,0, 100, 100));
        frames.add(new TextureRegion(playScreen.getAtlasMeteor().findRegion("meteor1.4"), 0 ,0, 100, 100));
        // Four frames at 0.3 s loop every 1.2 s.
        fireAnimation = new Animation(0.3f, frames);
        setBounds( x, y, 1.5f, 1.5f);
        defineChargeShot();
        this.energy = 6;
    }

    public void update(float dt){
        stateTimer += dt;
        durationTime += dt;
        setPosition(body.getPosition().x - getWidth() / 2, body.getPosition().y - getHeight() / 2);
        setRegion(getFrame(dt));
        // Velocity is set on every update, so a resetVelocity call takes effect on the next update
        // and any speed change from collisions is overwritten.
        if(flyUp){
            body.setLinearVelocity(0, 6f);
        }
        else{
            body.setLinearVelocity(0, -6f);
        }
        if(getEnergy() == 0){
            destroy();
        }

        // The body is read earlier in this update before being destroyed here; removeValue with
        // identity true matches this exact object.
        if(setToDestroy){
            world.destroyBody(body);
            playScreen.getArrayShot().removeValue(this, true);
        }
    }

    public TextureRegion getFrame(float dt){
        TextureRegion region;
        region = (TextureRegion) fireAnimation.getKeyFrame(stateTimer, true);
        // Regions are shared across updates, so a flip happens only when isFlipY disagrees with
        // the direction; a falling meteor shows its frames flipped vertically.
        if((body.getLinearVelocity().y < 0 || flip == false) && !region.isFlipY()){
            region.flip(false, true);
            flip = false;
        }
        else if((body.getLinearVelocity().y > 0 || flip) && region.isFlipY()){
            region.flip(false, true);
            flip = true;
        }

        return region;
    }

    /**
     * A small circle of radius 0.12 in the fire category. Its group index of -3 matches
     * FluffyWater's shield body, and Box2D never collides fixtures that share a negative group
     * index.
     */
    public void defineChargeShot(){
        bdef = new BodyDef();
        bdef.position.set(getX(), getY());
        bdef.type = BodyDef.BodyType.DynamicBody;
        if(!world.isLocked()) {
            body = world.createBody(bdef);
        }

        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.12f);
        fdef.shape = shape;
        fdef.filter.categoryBits = MyGdxTest2.FIRE_BIT;
        fdef.filter.maskBits = 7;
        fdef.filter.groupIndex = -3;

        body.createFixture(fdef).setUserData(this);
        shape.dispose();
    }

    public void resetVelocity(){
        if(flyUp){
            flyUp = false;
        }
        else{
            flyUp = true;
        }
    }

    /**
     * Measures the whole lifetime since construction, because nothing in this class resets
     * durationTime.
     */
    public boolean duration(){
        if(durationTime > 3){
            return true;
        }
        else return false;
    }

    public void getHitByEnemy(){
        energy -= 2;
    }

    /**
     * Clamps negative energy to 0, so a hit taking 1 to -1 still triggers destroy in update.
     */
    public int getEnergy(){
        if(energy < 0) {
            energy = 0;
            return energy;
        }
        else return energy;
    }

    public void destroy(){
        setToDestroy = true;
    }

    public void dispose(){

    }
}
