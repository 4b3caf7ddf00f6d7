/*
 * A short-lived boss projectile: a libGDX sprite backed by a Box2D body, with one of seven
 * configurations chosen by bossNum. The constructor builds the shared destroy animation, then that
 * configuration's fire animation, sprite size, body, fixture filter and starting energy. Each
 * frame, update moves and redraws the sprite from the body until the move is removed. Removal
 * happens after destroy() is requested, after three seconds in flight, or once energy falls to
 * zero. After that only the destroy animation plays, with getFrame resetting stateTimer on the
 * change of state.
 */
package com.valrelor.twiceadvpr.entities;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.valrelor.twiceadvpr.main.MyGdxTest2;
import com.valrelor.twiceadvpr.states.PlayScreen;

public class BossMove extends Sprite {
    /**
     * SHOOTING lasts while the body exists; getState switches to DESTROY as soon as update has
     * removed the body.
     */
    public enum State { SHOOTING, DESTROY };
    public State currentState;
    /**
     * Starts null, so the first getFrame call always sees a change of state and resets stateTimer
     * to 0.
     */
    public State previousState;
    /**
     * Selects the configuration, 1 to 7; any other value matches no case, so no fire animation or
     * body is created.
     */
    private int bossNum;
    PlayScreen playScreen;
    World world;
    private Array<TextureRegion> frames;
    public Animation fireAnimation;
    public Animation destroyAnimation;
    public Body body;
    /**
     * Seconds spent in the current state; it drives both animations and the three-second flight
     * limit in update.
     */
    private float stateTimer;
    private boolean fireRight;
    /**
     * Set by destroy(); the body itself is only removed in the next update.
     */
    private boolean setToDestroy;
    /**
     * True once the body has been removed from the world, which happens at most once.
     */
    private boolean destroyed;
    /**
     * Reduced by hits and clamped at 0 by getEnergy; update requests removal when it reads 0.
     */
    private int energy;
    /**
     * Used only by configuration 3, as a countdown in seconds before it requests its own removal.
     */
    private float timeOn;

    public BossMove(PlayScreen playScreen, float x, float y, boolean fireRight, int bossNum) {
        this.bossNum = bossNum;
        this.fireRight = fireRight;
        this.playScreen = playScreen;
        world = playScreen.getWorld();

        // A scratch list, refilled and cleared for each animation the constructor builds.
        frames = new Array<TextureRegion>();
        frames.add(new TextureRegion(playScreen.getAtlasDestroy().findRegion("Destroy11"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playScreen.getAtlasDestroy().findRegion("Destroy12"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playScreen.getAtlasDestroy().findRegion("Destroy13"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playScreen.getAtlasDestroy().findRegion("Destroy12"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playScreen.getAtlasDestroy().findRegion("Destroy13"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playScreen.getAtlasDestroy().findRegion("Destroy14"), 0, 0, 100, 100));
        // Six frames at 0.2 s give a 1.2 s destroy sequence; getFrame plays it without looping, so
        // it holds on the last frame.
        destroyAnimation = new Animation(0.2f, frames);
        frames.clear();

        switch (bossNum) {
            case 1:
                frames.add(new TextureRegion(playScreen.getAtlasUltimate2().findRegion("Ulti2.1"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate2().findRegion("Ulti2.2"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate2().findRegion("Ulti2.3"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate2().findRegion("Ulti2.4"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate2().findRegion("Ulti2.5"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate2().findRegion("Ulti2.6"), 0, 0, 100, 100));
                fireAnimation = new Animation(0.2f, frames);
                frames.clear();

                // setBounds must come before the define call, because each define method places
                // its body at getX() and getY().
                setBounds(x, y, 1.8f, 1.8f);
                defineBoss1Move();
                energy = 2;
                break;
            case 2:
                frames.add(new TextureRegion(playScreen.getAtlasUltimate3().findRegion("Ulti3.7"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate3().findRegion("Ulti3.8"), 0, 0, 100, 100));
                fireAnimation = new Animation(0.2f, frames);
                frames.clear();

                setBounds(x, y, 1f, 1f);
                defineBoss2Move();
                energy = 2;
                break;
            case 3:
                frames.add(new TextureRegion(playScreen.getAtlasUltimate4().findRegion("Ulti4.5"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate4().findRegion("Ulti4.6"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate4().findRegion("Ulti4.7"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate4().findRegion("Ulti4.5"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate4().findRegion("Ulti4.6"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate4().findRegion("Ulti4.7"), 0, 0, 100, 100));
                // Six frames at 0.3 s give a 1.8 s cycle, and getFrame loops it.
                fireAnimation = new Animation(0.3f, frames);
                frames.clear();

                setBounds(x, y, 1.5f, 1.5f);
                defineBoss3Move();
                energy = 2;
                // With this 0.5 s countdown, configuration 3 requests removal well before the
                // three-second limit.
                timeOn = 0.5f;
                break;

            case 4:
                frames.add(new TextureRegion(playScreen.getAtlasUltimate5().findRegion("Ulti5.1"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate5().findRegion("Ulti5.2"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate5().findRegion("Ulti5.3"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate5().findRegion("Ulti5.4"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate5().findRegion("Ulti5.5"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate5().findRegion("Ulti5.6"), 0, 0, 100, 100));
                fireAnimation = new Animation(0.3f, frames);
                frames.clear();

                setBounds(x, y, 1f, 1f);
                defineBoss4Move();
                energy = 2;
                break;
            case 5:
                frames.add(new TextureRegion(playScreen.getAtlasUltimate6().findRegion("Ulti6.1"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate6().findRegion("Ulti6.2"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate6().findRegion("Ulti6.3"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate6().findRegion("Ulti6.4"), 0, 0, 100, 100));
                fireAnimation = new Animation(0.1f, frames);
                frames.clear();

                setBounds(x, y, 1f, 1f);
                defineBoss5Move();
                energy = 2;
                break;

            case 6:
                frames.add(new TextureRegion(playScreen.getAtlasUltimate7().findRegion("Ulti7.1"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate7().findRegion("Ulti7.2"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate7().findRegion("Ulti7.3"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate7().findRegion("Ulti7.4"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate7().findRegion("Ulti7.3"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate7().findRegion("Ulti7.2"), 0, 0, 100, 100));
                fireAnimation = new Animation(0.1f, frames);
                frames.clear();

                setBounds(x, y, 1.5f, 1.5f);
                defineBoss6Move();
                energy = 2;
                break;
            case 7:
                frames.add(new TextureRegion(playScreen.getAtlasUltimate8().findRegion("Ulti8.1"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate8().findRegion("Ulti8.2"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate8().findRegion("Ulti8.3"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate8().findRegion("Ulti8.4"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate8().findRegion("Ulti8.5"), 0, 0, 100, 100));
                fireAnimation = new Animation(0.1f, frames);
                frames.clear();

                setBounds(x, y, 0.8f, 0.8f);
                defineBoss7Move();
                // Unlike the other configurations' 2, this takes two player hits (4 - 2 - 2) or
                // one charge shot to reach 0.
                energy = 4;
                break;
        }
        setToDestroy = false;
        destroyed = false;
        stateTimer = 0;
    }

    public void update(float dt) {
        stateTimer += dt;
        // The body is removed here rather than inside destroy(), since destroy() can be called
        // while the world is stepping.
        if((setToDestroy) && !destroyed) {
            world.destroyBody(body);
            destroyed = true;
        }
        else if (stateTimer> 3 && !destroyed) {
            world.destroyBody(body);
            destroyed = true;
        }
        else if (destroyed) {
            setRegion(getFrame(dt));
        }
        else if (!destroyed) {
            switch (bossNum) {
                case 1:
                    if (fireRight) {
                        // The body position is the centre, so subtracting half the sprite size
                        // puts the sprite's lower-left corner where it is centred on the body.
                        setPosition(body.getPosition().x - getWidth() / 2, body.getPosition().y - getHeight() / 2);
                        // The velocity is set again on every update, so the move keeps a fixed 5
                        // units per second horizontally with a slight upward drift, whatever acts
                        // on the body.
                        body.setLinearVelocity(5f, 0.15f);
                    } else {
                        setPosition(body.getPosition().x - getWidth() / 2, body.getPosition().y - getHeight() / 2);
                        body.setLinearVelocity(-5f, 0.15f);
                    }
                    setRegion(getFrame(dt));
                    break;
                case 2:
                    setPosition(body.getPosition().x - getWidth() / 2, body.getPosition().y - getHeight() / 2);
                    // Configuration 2 ignores fireRight and rises straight up at 4 units per
                    // second.
                    body.setLinearVelocity(0, 4);
                    setRegion(getFrame(dt));
                    break;
                case 3:
                    // When the countdown reaches 0, destroy() only sets the flag; the body still
                    // follows and draws this frame and is removed on the next update.
                    timeOn -= dt;
                    if (timeOn <= 0) destroy();
                    // The extra 0.05 draws this sprite slightly below the body's centre.
                    setPosition(body.getPosition().x - getWidth() / 2, body.getPosition().y - getHeight() / 2 - 0.05f);
                    setRegion(getFrame(dt));

                    break;
                case 4:
                    if (fireRight) {
                        setPosition(body.getPosition().x - getWidth() / 2, body.getPosition().y - getHeight() / 2);
                        body.setLinearVelocity(6f, 0.15f);
                    } else {
                        setPosition(body.getPosition().x - getWidth() / 2, body.getPosition().y - getHeight() / 2);
                        body.setLinearVelocity(-6f, 0.15f);
                    }
                    setRegion(getFrame(dt));
                    break;
                case 5:
                    if (fireRight) {
                        setPosition(body.getPosition().x - getWidth() / 2, body.getPosition().y - getHeight() / 2);
                        body.setLinearVelocity(5f, 0.15f);
                    } else {
                        setPosition(body.getPosition().x - getWidth() / 2, body.getPosition().y - getHeight() / 2);
                        body.setLinearVelocity(-5f, 0.15f);
                    }
                    setRegion(getFrame(dt));
                    break;
                case 6:
                    if (fireRight) {
                        setPosition(body.getPosition().x - getWidth() / 2, body.getPosition().y - getHeight() / 2);
                        body.setLinearVelocity(5f, 0.15f);
                    } else {
                        setPosition(body.getPosition().x - getWidth() / 2, body.getPosition().y - getHeight() / 2);
                        body.setLinearVelocity(-5f, 0.15f);
                    }
                    setRegion(getFrame(dt));
                    break;
                case 7:
                    // Configuration 7 has a static body and sets no velocity, so the sprite stays
                    // where it was created.
                    setPosition(body.getPosition().x - getWidth() / 2, body.getPosition().y - getHeight() / 2);
                    setRegion(getFrame(dt));
                    break;
            }
        }
        // Runs after the branches above, so a move hit down to 0 energy is flagged here and loses
        // its body on the following update.
        if(getEnergy()==0) destroy();
    }

    /**
     * Picks the frame for the current state. stateTimer, which update advances, restarts from 0
     * whenever the state changes.
     */
    public TextureRegion getFrame(float dt) {
        TextureRegion region;
        currentState = getState();
        switch (currentState) {
            case SHOOTING:
                switch (bossNum) {
                    // Configurations 3, 5 and 6 loop their fire animation; the others play it once
                    // and then hold the last frame.
                    case 3: case 5: case 6:
                        region = (TextureRegion) fireAnimation.getKeyFrame(stateTimer, true);
                        break;
                    default:
                        region = (TextureRegion) fireAnimation.getKeyFrame(stateTimer);
                }
                // Frames are shared objects that keep their flip state, so each one is flipped
                // only when it disagrees with the direction. For example, with fireRight false an
                // unflipped frame is flipped once, and on later reads isFlipX() is true, so it is
                // left alone.
                if (!fireRight && !region.isFlipX()) {
                    region.flip(true, false);
                }
                else if (fireRight && region.isFlipX()){
                    region.flip(true, false);
                }
                break;
            case DESTROY:
            default:
                region = (TextureRegion) destroyAnimation.getKeyFrame(stateTimer);
                break;
        }
        // The reset comes after the frame lookup, so the first DESTROY frame is picked with the
        // timer as it stood, and later frames count from 0.
        stateTimer = currentState == previousState ? stateTimer : 0;
        previousState = currentState;
        return region;
    }

    /**
     * Depends only on destroyed, so a move that has been asked to go but not yet removed still
     * reports SHOOTING.
     */
    public State getState() {
        if (destroyed)
            return State.DESTROY;
        else
            return State.SHOOTING;
    }

    public void defineBoss1Move() {
        BodyDef bdef = new BodyDef();
        // The body starts 0.12 units ahead of the sprite's corner, in the firing direction.
        bdef.position.set(fireRight ? getX() + 0.12f : getX() - 0.12f, getY());
        bdef.type = BodyDef.BodyType.DynamicBody;
        // Box2D does not allow bodies to be created while the world is locked during a step, so
        // creation is skipped then.
        if(!world.isLocked())
            body = world.createBody(bdef);
        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.05f);
        fdef.shape = shape;
        // A sensor reports contacts to the contact listener but is not pushed by them and does not
        // push back.
        fdef.isSensor = true;
        fdef.filter.categoryBits = MyGdxTest2.GRASS_BIT;
        fdef.filter.maskBits = MyGdxTest2.PLAYER_BIT;
        // In Box2D, fixtures that share the same negative group index never collide, so this move
        // never touches other fixtures in group -2.
        fdef.filter.groupIndex = -2;
        body.createFixture(fdef).setUserData(this);
        // In Box2D the fixture keeps its own copy of the shape, so the shape can be disposed once
        // createFixture has run.
        shape.dispose();
    }
    public void defineBoss2Move() {
        BodyDef bdef = new BodyDef();
        bdef.position.set(getX(), getY());
        bdef.type = BodyDef.BodyType.DynamicBody;
        if(!world.isLocked())
            body = world.createBody(bdef);
        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.15f);
        fdef.shape = shape;
        fdef.isSensor = true;
        fdef.filter.categoryBits = MyGdxTest2.ELECTRIC_BIT;
        fdef.filter.maskBits = MyGdxTest2.PLAYER_BIT;
        fdef.filter.groupIndex = -2;
        body.createFixture(fdef).setUserData(this);
        shape.dispose();
    }
    public void defineBoss3Move() {
        BodyDef bdef = new BodyDef();
        bdef.position.set(getX(), getY());
        // Static and not a sensor, so this fixture is solid for any category its mask allows, and
        // it never moves.
        bdef.type = BodyDef.BodyType.StaticBody;
        if(!world.isLocked())
            body = world.createBody(bdef);
        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.08f);
        fdef.shape = shape;
        fdef.filter.categoryBits = MyGdxTest2.FIRE_BIT;
        fdef.filter.maskBits = 16451;
        fdef.filter.groupIndex = -2;
        body.createFixture(fdef).setUserData(this);
        shape.dispose();
    }
    public void defineBoss4Move() {
        BodyDef bdef = new BodyDef();
        bdef.position.set(getX(), getY());
        bdef.type = BodyDef.BodyType.DynamicBody;
        if(!world.isLocked())
            body = world.createBody(bdef);
        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.15f);
        fdef.shape = shape;
        fdef.isSensor = true;
        fdef.filter.categoryBits = MyGdxTest2.AIR_BIT;
        fdef.filter.maskBits = 16515;
        fdef.filter.groupIndex = -2;
        body.createFixture(fdef).setUserData(this);
        shape.dispose();
    }
    public void defineBoss5Move() {
        BodyDef bdef = new BodyDef();
        bdef.position.set(getX(), getY());
        bdef.type = BodyDef.BodyType.DynamicBody;
        if(!world.isLocked())
            body = world.createBody(bdef);
        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.15f);
        fdef.shape = shape;
        fdef.isSensor = true;
        fdef.filter.categoryBits = MyGdxTest2.GLASS_BIT;
        fdef.filter.maskBits = 3;
        fdef.filter.groupIndex = -2;
        body.createFixture(fdef).setUserData(this);
        shape.dispose();
    }
    public void defineBoss6Move() {
        BodyDef bdef = new BodyDef();
        bdef.position.set(getX(), getY());
        bdef.type = BodyDef.BodyType.DynamicBody;
        if(!world.isLocked())
            body = world.createBody(bdef);
        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.2f);
        fdef.shape = shape;
        fdef.isSensor = true;
        fdef.filter.categoryBits = MyGdxTest2.WATER_BIT;
        fdef.filter.maskBits = 3;
        fdef.filter.groupIndex = -2;
        body.createFixture(fdef).setUserData(this);
        shape.dispose();
    }
    public void defineBoss7Move() {
        BodyDef bdef = new BodyDef();
        bdef.position.set(getX(), getY());
        bdef.type = BodyDef.BodyType.StaticBody;
        if(!world.isLocked())
            body = world.createBody(bdef);
        FixtureDef fdef = new FixtureDef();
        PolygonShape shape = new PolygonShape();
        // setAsBox takes half-sizes, so this makes a box 0.16 wide and 0.56 tall.
        shape.setAsBox(0.08f, 0.28f);
        fdef.shape = shape;
        fdef.filter.categoryBits = MyGdxTest2.ICE_BIT;
        fdef.filter.maskBits = 12947;
        fdef.filter.groupIndex = -2;
        body.createFixture(fdef).setUserData(this);
        shape.dispose();
    }
    public void reverse() {
        // Takes effect in later updates, in the sign of the horizontal velocity and in the frame
        // flip.
        fireRight = !fireRight;
    }

    public void getHitByPlayer() {
        // With the usual starting energy of 2, one player hit brings it to 0.
        energy -= 2;
    }
    /**
     * Goes below zero for every configuration, because getEnergy clamps the result.
     */
    public void getHitByChargeShot() {energy -= 8;}
    public int getEnergy() {
        // Clamping on read means update's check against 0 also catches overshoots, for example 4 -
        // 8 = -4, which is stored back as 0.
        if (energy<0) {
            energy=0;
        }
        return energy;
    }
    public void destroy() {
        // Only a request; the body is removed on the next update that finds destroyed still false.
        setToDestroy = true;
    }
    public boolean isDestroyed() {
        return destroyed;
    }
    public float getStateTimer() {
        return stateTimer;
    }
    public void dispose() {
    }
}
