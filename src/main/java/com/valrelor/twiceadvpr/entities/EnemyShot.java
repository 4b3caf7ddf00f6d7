/*
 * Models one enemy projectile as a sprite backed by a Box2D body, where the int map picks a
 * variant with its own artwork, size, collision filter, movement and energy. The constructor
 * builds a shared destroy animation and a variant-specific fire animation, sizes the sprite, then
 * calls one define method to create the body. Each update places the sprite on the body, drives
 * the body's motion, advances the animation through getFrame and decides whether the shot should
 * end. Ending takes two steps: destroy only raises a flag, and the next update removes the body
 * and switches the animation to the destroy sequence.
 */
package com.valrelor.twiceadvpr.entities;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.valrelor.twiceadvpr.main.MyGdxTest2;
import com.valrelor.twiceadvpr.states.PlayScreen;

/**
 * Being a Sprite, the shot's drawn position, size and texture region are the sprite's own, and
 * update copies body coordinates into them on every live frame.
 */
public class EnemyShot extends Sprite {

    /**
     * Assigned by one define method and removed by update once setToDestroy is raised; its
     * fixture's user data points back at this shot.
     */
    public Body body;
    PlayScreen playScreen;
    public State currentState;
    public State previousState;
    /**
     * Scratch list filled with the destroy frames first, then cleared and refilled with the chosen
     * variant's fire frames.
     */
    private Array<TextureRegion> frames;
    public Animation destroyAnimation;
    public Animation fireAnimation;
    /**
     * Seconds accumulated by update and used as the animation time; getFrame resets it to 0
     * whenever the state changes.
     */
    private float stateTimer;
    private boolean fireRight;
    private boolean destroyed;
    /**
     * Request flag raised by destroy; update removes the body and then sets destroyed, so
     * setToDestroy is true whenever destroyed is.
     */
    private boolean setToDestroy;
    /**
     * Variant selector read by the constructor, update and getFrame; values 0, 1 and 3 to 8 have
     * branches.
     */
    private int map;
    World world;
    private Sound destroySound;
    /**
     * Hit points: 2 for most variants and 10 for map 7, reduced by the hit methods and clamped at
     * 0 by getEnergy.
     */
    private int energy;
    /**
     * Keeps the destroy sound to a single play after destruction.
     */
    private boolean playDestroySound;
    /**
     * Set once map 3 has applied its launch impulse, so the impulse is not repeated every frame.
     */
    private boolean addVelocity;

    public EnemyShot(PlayScreen playScreen, float x, float y, boolean fireRight, int map) {
        this.map = map;
        this.fireRight = fireRight;
        this.playScreen = playScreen;
        world = playScreen.getWorld();
        frames = new Array<TextureRegion>();
        setToDestroy = false;
        destroyed = false;
        playDestroySound = false;
        // Six 100x100 frames, with 12 and 13 repeated, each shown 0.2 s; getFrame plays them
        // without looping, so after 1.2 s the last frame holds.
        frames.add(new TextureRegion(playScreen.getAtlasDestroy().findRegion("Destroy11"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playScreen.getAtlasDestroy().findRegion("Destroy12"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playScreen.getAtlasDestroy().findRegion("Destroy13"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playScreen.getAtlasDestroy().findRegion("Destroy12"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playScreen.getAtlasDestroy().findRegion("Destroy13"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playScreen.getAtlasDestroy().findRegion("Destroy14"), 0, 0, 100, 100));
        destroyAnimation = new Animation(0.2f, frames);
        frames.clear();
        // Each case loads fire frames, sets the sprite size in world units, creates the body and
        // sets energy. The define methods read getX and getY, so setBounds must run before them. A
        // map with no case creates no body and leaves energy at 0.
        switch (map) {
            case 0 -> {
                // Two 24x24 cells side by side at y 48: i = 0 takes x 48 and i = 1 takes x 72.
                for(int i = 0; i < 2; i++)
                    frames.add(new TextureRegion(playScreen.getHudAtlas().findRegion("Shot1"), i * 24 + 48, 48, 24, 24));
                fireAnimation = new Animation(0.3f, frames);
                setBounds(x, y, 0.24f, 0.24f);
                frames.clear();
                defineNormalEnemyShot();
                energy = 2;
            }
            case 1 -> {
                frames.add(new TextureRegion(playScreen.getAtlasUltimate2().findRegion("Ulti2.1"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate2().findRegion("Ulti2.2"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate2().findRegion("Ulti2.3"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate2().findRegion("Ulti2.4"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate2().findRegion("Ulti2.5"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate2().findRegion("Ulti2.6"), 0, 0, 100, 100));
                fireAnimation = new Animation(0.3f, frames);
                setBounds(x, y, 0.5f, 0.5f);
                defineNormal2EnemyShot();
                energy = 2;
            }
            case 3 -> {
                frames.add(new TextureRegion(playScreen.getAtlasUltimate4().findRegion("Ulti4.5"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate4().findRegion("Ulti4.6"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate4().findRegion("Ulti4.7"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate4().findRegion("Ulti4.5"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate4().findRegion("Ulti4.6"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate4().findRegion("Ulti4.7"), 0, 0, 100, 100));
                fireAnimation = new Animation(0.3f, frames);
                setBounds(x, y, 1.5f, 1.5f);
                frames.clear();
                defineNormal3EnemyShot();
                energy = 2;
            }
            case 4 -> {
                frames.add(new TextureRegion(playScreen.getAtlasUltimate5().findRegion("Ulti5.1"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate5().findRegion("Ulti5.2"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate5().findRegion("Ulti5.3"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate5().findRegion("Ulti5.4"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate5().findRegion("Ulti5.5"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate5().findRegion("Ulti5.6"), 0, 0, 100, 100));
                fireAnimation = new Animation(0.3f, frames);
                setBounds(x, y, 0.8f, 0.8f);
                defineNorma4EnemyShot();
                frames.clear();
                energy = 2;
            }
            case 5 -> {
                frames.add(new TextureRegion(playScreen.getAtlasUltimate6().findRegion("Ulti6.1"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate6().findRegion("Ulti6.2"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate6().findRegion("Ulti6.3"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate6().findRegion("Ulti6.4"), 0, 0, 100, 100));
                fireAnimation = new Animation(0.3f, frames);
                setBounds(x, y, 0.8f, 0.8f);
                defineNorma5EnemyShot();
                frames.clear();
                energy = 2;
            }
            case 6 -> {
                frames.add(new TextureRegion(playScreen.getAtlasUltimate7().findRegion("Ulti7.1"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate7().findRegion("Ulti7.2"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate7().findRegion("Ulti7.3"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate7().findRegion("Ulti7.4"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate7().findRegion("Ulti7.3"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate7().findRegion("Ulti7.2"), 0, 0, 100, 100));
                fireAnimation = new Animation(0.3f, frames);
                setBounds(x, y, 0.8f, 0.8f);
                defineNormal6EnemyShot();
                frames.clear();
                energy = 2;
            }
            case 7 -> {
                // Map 7 uses separate frame sets per direction because getFrame never flips map 7
                // frames, so its look is fixed at construction.
                if (!fireRight) {
                    frames.add(new TextureRegion(playScreen.getAtlasUltimate8().findRegion("Ulti8.1"), 0, 0, 100, 100));
                    frames.add(new TextureRegion(playScreen.getAtlasUltimate8().findRegion("Ulti8.2"), 0, 0, 100, 100));
                    frames.add(new TextureRegion(playScreen.getAtlasUltimate8().findRegion("Ulti8.3"), 0, 0, 100, 100));
                    frames.add(new TextureRegion(playScreen.getAtlasUltimate8().findRegion("Ulti8.4"), 0, 0, 100, 100));
                    frames.add(new TextureRegion(playScreen.getAtlasUltimate8().findRegion("Ulti8.5"), 0, 0, 100, 100));
                } else {
                    frames.add(new TextureRegion(playScreen.getAtlasUltimate8().findRegion("Ulti8.6"), 0, 0, 100, 100));
                    frames.add(new TextureRegion(playScreen.getAtlasUltimate8().findRegion("Ulti8.7"), 0, 0, 100, 100));
                    frames.add(new TextureRegion(playScreen.getAtlasUltimate8().findRegion("Ulti8.8"), 0, 0, 100, 100));
                    frames.add(new TextureRegion(playScreen.getAtlasUltimate8().findRegion("Ulti8.9"), 0, 0, 100, 100));
                    frames.add(new TextureRegion(playScreen.getAtlasUltimate8().findRegion("Ulti8.10"), 0, 0, 100, 100));
                }
                // Five frames at 0.15 s play once over 0.75 s, after which the last frame holds.
                fireAnimation = new Animation(0.15f, frames);
                setBounds(x, y, 0.8f, 0.8f);
                defineNormal7EnemyShot();
                frames.clear();
                // With 10 energy this variant breaks after five slashes, ten shots or one charge
                // shot.
                energy = 10;
                // Only this variant loads a destroy sound; for other maps destroySound stays null
                // and update never plays it.
                destroySound = playScreen.getAssetManager().get("audio/ice_shatter.wav");
            }
            case 8 -> {
                frames.add(new TextureRegion(playScreen.getAtlasUltimate9().findRegion("Ulti9.1"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate9().findRegion("Ulti9.2"), 0, 0, 100, 100));
                fireAnimation = new Animation(0.3f, frames);
                setBounds(x, y, 1f, 1f);
                defineNormal8EnemyShot();
                frames.clear();
                energy = 2;
            }
        }
        addVelocity = false;
        stateTimer = 0;
    }

    /**
     * Three exclusive branches: a pending destroy removes the body, a destroyed shot only
     * animates, and a live shot follows its body. The sound, lifetime and energy checks then run
     * after every branch.
     */
    public void update(float dt) {
        stateTimer += dt;
        // Deferring destroyBody to update lets destroy be called while the world is locked during
        // a step; the destroyed check keeps the body from being destroyed twice. No frame is
        // updated on this pass.
        if (setToDestroy && !destroyed) {
            world.destroyBody(body);
            destroyed = true;
        } else if (destroyed)
            setRegion(getFrame(dt));
        else if (!destroyed) {
            switch (map) {
                case 0 -> {
                    if (fireRight) {
                        // Anchors the sprite toward its trailing side: with width 0.24, its left
                        // edge sits 0.18 left of the body when going right and 0.06 left when
                        // going left.
                        setPosition(body.getPosition().x - getWidth() / 4 * 3, body.getPosition().y - getHeight() / 2);
                        body.setLinearVelocity(2f, 0.15f);
                    } else {
                        setPosition(body.getPosition().x - getWidth() / 4, body.getPosition().y - getHeight() / 2);
                        body.setLinearVelocity(-2f, 0.15f);
                    }
                    // Reasserts the vertical speed of 0.15 while keeping whichever horizontal
                    // speed was just set.
                    body.setLinearVelocity(body.getLinearVelocity().x, 0.15f);
                    setRegion(getFrame(dt));
                }
                case 1 -> {
                    // Centers the sprite on the body; velocity is set anew every frame, so a
                    // reverse takes effect on the next update.
                    setPosition(body.getPosition().x - getWidth() / 2, body.getPosition().y - getHeight() / 2);
                    if (fireRight)
                        body.setLinearVelocity(2f, 0.15f);
                    else
                        body.setLinearVelocity(-2f, 0.15f);
                    setRegion(getFrame(dt));
                }
                case 3 -> {
                    setPosition(body.getPosition().x - getWidth() / 2, body.getPosition().y - getHeight() / 2);
                    // Map 3 gets a single impulse of 2 forward and 2 up, after which its dynamic
                    // body moves only as Box2D integrates it, so a later reverse changes only the
                    // frame flip.
                    if (!addVelocity) {
                        if (fireRight) {
                            body.applyLinearImpulse(new Vector2(2f, 2f), body.getWorldCenter(), true);
                        } else {
                            body.applyLinearImpulse(new Vector2(-2f, 2f), body.getWorldCenter(), true);
                        }
                        addVelocity = true;
                    }
                    setRegion(getFrame(dt));
                }
                // Maps 4, 5 and 6 move like map 1 but at 3, 5 and 5 units per second, with an
                // upward drift of 0.16.
                case 4 -> {
                    setPosition(body.getPosition().x - getWidth() / 2, body.getPosition().y - getHeight() / 2);
                    if (fireRight) {
                        body.setLinearVelocity(3f, 0.16f);
                    } else {
                        body.setLinearVelocity(-3f, 0.16f);
                    }
                    setRegion(getFrame(dt));
                }
                case 5 -> {
                    setPosition(body.getPosition().x - getWidth() / 2, body.getPosition().y - getHeight() / 2);
                    if (fireRight) {
                        body.setLinearVelocity(5f, 0.16f);
                    } else {
                        body.setLinearVelocity(-5f, 0.16f);
                    }
                    setRegion(getFrame(dt));
                }
                case 6 -> {
                    setPosition(body.getPosition().x - getWidth() / 2, body.getPosition().y - getHeight() / 2);
                    if (fireRight)
                        body.setLinearVelocity(5f, 0.16f);
                    else
                        body.setLinearVelocity(-5f, 0.16f);
                    setRegion(getFrame(dt));
                }
                // Map 7's body is static and never moves, so the sprite is only placed on it,
                // raised by 0.08.
                case 7 -> {
                    setPosition(body.getPosition().x - getWidth() / 2, body.getPosition().y - getHeight() / 2 + 0.08f);
                    setRegion(getFrame(dt));
                }
                case 8 -> {
                    setPosition(body.getPosition().x - getWidth() / 2, body.getPosition().y - getHeight() / 2 + 0.08f);
                    // Map 8 falls straight down at 5 units per second, whatever fireRight says.
                    body.setLinearVelocity(0, -5f);
                    setRegion(getFrame(dt));
                }
            }
        }
        // Runs on every update after destruction, but the flag limits it to one play at volume
        // 0.1, and only map 7 has a sound case.
        if (destroyed)
            if (!playDestroySound) {
                switch (map) {
                    case 7 -> {
                        destroySound.play(0.1f);
                        playDestroySound = true;
                    }
                }
            }
        // Maps 0, 1 and 5 also expire once stateTimer passes 4 seconds; other maps end only when
        // energy reaches 0 or destroy is called elsewhere.
        switch (map) {
            case 0, 1 -> {
                if (getEnergy() == 0 || stateTimer > 4)
                    destroy();
            }
            case 5 -> {
                if (getEnergy() == 0 || stateTimer > 4)
                    destroy();
            }
        }
        // Using getEnergy clamps an overshoot such as 2 - 10 = -8 from a charge shot to 0, so the
        // test still triggers. Calls after destruction only re-raise a flag already set.
        if (getEnergy() == 0) {
            destroy();
        }
    }

    /**
     * This has side effects. It resets stateTimer, which update advances, to 0 when the state
     * changes, and records previousState.
     */
    public TextureRegion getFrame(float dt) {
        // previousState starts null, so the first call also resets stateTimer, and the 4 s
        // lifetime counts from the first animated frame. The frame is looked up before any reset,
        // using time carried over from the previous state.
        currentState = getState();
        TextureRegion region;
        switch (currentState) {
            case SHOOTING -> {
                switch (map) {
                    case 7 -> {
                        // Map 7 plays its fire frames once, without looping and without flipping.
                        region = (TextureRegion) fireAnimation.getKeyFrame(stateTimer);
                        stateTimer = (currentState == previousState) ? stateTimer : 0;
                        previousState = currentState;
                        return region;
                    }
                    default -> {
                        // Other variants loop their fire frames and flip the region to face the
                        // fire direction. flip changes the region itself, so the isFlipX checks
                        // stop it from toggling back on every call, and the flip persists for
                        // later loops.
                        region = (TextureRegion) fireAnimation.getKeyFrame(stateTimer, true);
                        if (!fireRight && !region.isFlipX()) {
                            region.flip(true, false);
                            stateTimer = (currentState == previousState) ? stateTimer : 0;
                            previousState = currentState;
                            return region;
                        } else if (fireRight && region.isFlipX()) {
                            region.flip(true, false);
                            stateTimer = (currentState == previousState) ? stateTimer : 0;
                            previousState = currentState;
                            return region;
                        }
                        stateTimer = (currentState == previousState) ? stateTimer : 0;
                        previousState = currentState;
                        return region;
                    }
                }
            }
            // Destroy frames play once, are never flipped and hold the last frame after 1.2 s.
            default -> region = (TextureRegion) destroyAnimation.getKeyFrame(stateTimer);
        }
        // Every return path applies the same bookkeeping: keep the timer if the state is
        // unchanged, otherwise restart it at 0, then remember the state.
        stateTimer = (currentState == previousState) ? stateTimer : 0;
        previousState = currentState;
        return region;
    }

    /**
     * Derived only from destroyed, so a shot flagged by destroy but not yet processed by update
     * still reports SHOOTING.
     */
    public State getState() {
        if (destroyed)
            return State.DESTROY;
        else
            return State.SHOOTING;
    }

    /**
     * Map 8's body sits at the sprite's corner with no horizontal offset: a dynamic circular
     * sensor of radius 0.1 that reports overlaps without pushing anything.
     */
    public void defineNormal8EnemyShot() {
        BodyDef bdef = new BodyDef();
        bdef.position.set(getX(), getY());
        bdef.type = BodyDef.BodyType.DynamicBody;
        // Box2D rejects body creation while the world is locked during a step, so creation is
        // attempted only when it is unlocked.
        if (!world.isLocked()) {
            body = world.createBody(bdef);
        }
        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.1f);
        fdef.shape = shape;
        fdef.isSensor = true;
        fdef.filter.categoryBits = MyGdxTest2.ROCK_BIT;
        // Every shot variant here uses groupIndex -4, and Box2D never lets two fixtures with the
        // same negative group index collide, whatever their masks.
        fdef.filter.maskBits = 3;
        fdef.filter.groupIndex = -4;
        // User data links the fixture back to this shot, so a contact on it can be traced to the
        // shot.
        body.createFixture(fdef).setUserData(this);
        // Box2D copies the shape into the fixture, so the native shape can be freed straight away.
        shape.dispose();
    }

    /**
     * Map 7's body is a static, non-sensor box 0.2 wide and 0.56 tall, placed 0.64 ahead in the
     * fire direction, so it physically blocks bodies whose filters match.
     */
    public void defineNormal7EnemyShot() {
        BodyDef bdef = new BodyDef();
        bdef.position.set((fireRight ? getX() + 0.64f : getX() - 0.64f), getY());
        bdef.type = BodyDef.BodyType.StaticBody;
        if (!world.isLocked()) {
            body = world.createBody(bdef);
        }
        FixtureDef fdef = new FixtureDef();
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(0.1f, 0.28f);
        fdef.shape = shape;
        fdef.filter.categoryBits = MyGdxTest2.ICE_BIT;
        fdef.filter.maskBits = 13019;
        fdef.filter.groupIndex = -4;
        body.createFixture(fdef).setUserData(this);
        shape.dispose();
    }

    /**
     * Map 6 follows the common pattern: a sensor circle of radius 0.05 placed 0.12 ahead of the
     * sprite's x in the fire direction, tagged WATER_BIT.
     */
    public void defineNormal6EnemyShot() {
        BodyDef bdef = new BodyDef();
        bdef.position.set((fireRight ? getX() + 0.12f : getX() - 0.12f), getY());
        bdef.type = BodyDef.BodyType.DynamicBody;
        if (!world.isLocked()) {
            body = world.createBody(bdef);
        }
        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.05f);
        fdef.shape = shape;
        fdef.isSensor = true;
        fdef.filter.categoryBits = MyGdxTest2.WATER_BIT;
        fdef.filter.maskBits = 16459;
        fdef.filter.groupIndex = -4;
        body.createFixture(fdef).setUserData(this);
        shape.dispose();
    }

    /**
     * Map 5 differs from map 6 only in its category, GLASS_BIT.
     */
    public void defineNorma5EnemyShot() {
        BodyDef bdef = new BodyDef();
        bdef.position.set((fireRight ? getX() + 0.12f : getX() - 0.12f), getY());
        bdef.type = BodyDef.BodyType.DynamicBody;
        if (!world.isLocked()) {
            body = world.createBody(bdef);
        }
        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.05f);
        fdef.shape = shape;
        fdef.isSensor = true;
        fdef.filter.categoryBits = MyGdxTest2.GLASS_BIT;
        fdef.filter.maskBits = 16459;
        fdef.filter.groupIndex = -4;
        body.createFixture(fdef).setUserData(this);
        shape.dispose();
    }

    /**
     * Map 4 uses a larger sensor radius of 0.13 with AIR_BIT and its own mask.
     */
    public void defineNorma4EnemyShot() {
        BodyDef bdef = new BodyDef();
        bdef.position.set((fireRight ? getX() + 0.12f : getX() - 0.12f), getY());
        bdef.type = BodyDef.BodyType.DynamicBody;
        if (!world.isLocked()) {
            body = world.createBody(bdef);
        }
        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.13f);
        fdef.shape = shape;
        fdef.isSensor = true;
        fdef.filter.categoryBits = MyGdxTest2.AIR_BIT;
        fdef.filter.maskBits = 16579;
        fdef.filter.groupIndex = -4;
        body.createFixture(fdef).setUserData(this);
        shape.dispose();
    }

    /**
     * Map 3's sensor is the small 0.05 circle, tagged FIRE_BIT.
     */
    public void defineNormal3EnemyShot() {
        BodyDef bdef = new BodyDef();
        bdef.position.set((fireRight ? getX() + 0.12f : getX() - 0.12f), getY());
        bdef.type = BodyDef.BodyType.DynamicBody;
        if (!world.isLocked()) {
            body = world.createBody(bdef);
        }
        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.05f);
        fdef.shape = shape;
        fdef.isSensor = true;
        fdef.filter.categoryBits = MyGdxTest2.FIRE_BIT;
        fdef.filter.maskBits = 16451;
        fdef.filter.groupIndex = -4;
        body.createFixture(fdef).setUserData(this);
        shape.dispose();
    }

    /**
     * Map 1's sensor is the small 0.05 circle, tagged GRASS_BIT.
     */
    public void defineNormal2EnemyShot() {
        BodyDef bdef = new BodyDef();
        bdef.position.set((fireRight ? getX() + 0.12f : getX() - 0.12f), getY());
        bdef.type = BodyDef.BodyType.DynamicBody;
        if (!world.isLocked()) {
            body = world.createBody(bdef);
        }
        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.05f);
        fdef.shape = shape;
        fdef.isSensor = true;
        fdef.filter.categoryBits = MyGdxTest2.GRASS_BIT;
        fdef.filter.maskBits = 20547;
        fdef.filter.groupIndex = -4;
        body.createFixture(fdef).setUserData(this);
        shape.dispose();
    }

    /**
     * Map 0's sensor is the small 0.05 circle, tagged ENEMY_BIT with the same mask as map 8.
     */
    public void defineNormalEnemyShot() {
        BodyDef bdef = new BodyDef();
        bdef.position.set((fireRight ? getX() + 0.12f : getX() - 0.12f), getY());
        bdef.type = BodyDef.BodyType.DynamicBody;
        if (!world.isLocked()) {
            body = world.createBody(bdef);
        }
        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.05f);
        fdef.shape = shape;
        fdef.isSensor = true;
        fdef.filter.categoryBits = MyGdxTest2.ENEMY_BIT;
        fdef.filter.maskBits = 3;
        fdef.filter.groupIndex = -4;
        body.createFixture(fdef).setUserData(this);
        shape.dispose();
    }

    /**
     * Only flips the flag: maps 0, 1, 4, 5 and 6 change course on the next update because they set
     * velocity every frame, maps 3 and 8 change only their frame flip, and map 7 neither moves nor
     * flips.
     */
    public void reverse() {
        fireRight = !fireRight;
    }

    /**
     * A slash takes 2, enough on its own to break any variant that starts with 2 energy.
     */
    public void getHitBySlash() {
        energy -= 2;
    }

    /**
     * A shot takes 1, so a 2-energy variant needs two.
     */
    public void getHitByShot() {
        energy -= 1;
    }

    /**
     * A charge shot takes 10, enough to break any variant in one hit.
     */
    public void getHitByChargeShot() {
        energy -= 10;
    }

    /**
     * Writes the clamp back to energy, so after an overshoot both this value and any later hits
     * start from 0.
     */
    public int getEnergy() {
        if (energy < 0) {
            energy = 0;
        }
        return energy;
    }

    /**
     * Only records the request; the body stays in the world until the next update, and calling
     * this again has no further effect.
     */
    public void destroy() {
        setToDestroy = true;
    }

    /**
     * True from the update that removed the body onward, while the destroy animation plays.
     */
    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Before destruction this is the time since the first animated frame; afterwards getFrame
     * restarts it, so it measures time in the destroy state.
     */
    public float getStateTimer() {
        return stateTimer;
    }

    /**
     * getState picks between these two from destroyed alone.
     */
    public enum State {
        SHOOTING, DESTROY
    }
}
