/*
 * Runs one special-attack projectile as a sprite tied to a Box2D body. The constructor uses
 * characterInt to choose an animation, energy, sprite size and a define method, which places the
 * body relative to the player's body. update(dt) is meant to run every frame. It moves the sprite
 * onto the body, resets the velocity from fireRight and picks a frame through getFrame, which
 * shares stateTimer with the lifetime checks. Destruction takes two steps: destroy() or a spent
 * lifetime sets a flag, and the next update removes the body and switches to the explosion
 * animation.
 */
package com.valrelor.twiceadvpr.entities;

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

public class UltimateMove extends Sprite {
    /**
     * getState derives the state from destroyed alone, so SHOOTING lasts until update has actually
     * removed the body.
     */
    public enum State {SHOOTING, DESTROY}

    /**
     * previousState starts null, so the first getFrame call counts as a state change and resets
     * stateTimer to 0.
     */
    public State currentState;
    public State previousState;

    /**
     * Set only by a define method, so it stays null for a characterInt with no case. It is
     * destroyed in the world once setToExplode is handled.
     */
    public Body body;
    World world;

    public Animation ultiMoveAnimation;
    /**
     * Only 2, 4, 5, 6, 7 and 8 get their own animation, body and energy; other values fall to the
     * default branches.
     */
    private int characterInt;
    /**
     * Read on every update for velocity and sprite flipping, so flipping it through reverse or
     * hitReverse turns a moving projectile around.
     */
    private boolean fireRight;
    PlayScreen playScreen;
    private boolean explode;
    /**
     * The meaning of x and y depends on characterInt: cases 2 and 5 read x as a variant selector
     * (0 or 2), case 4 reads both as a spawn offset, and case 8 reads x as a horizontal offset.
     */
    private float x;
    private float y;
    private boolean destroyed;
    /**
     * Scratch list reused for every animation and cleared after each one is built, so the next
     * animation's frames start from an empty list.
     */
    private Array<TextureRegion> frames;
    /**
     * Starts at 1, above the 0.5 threshold, so the first hitReverse takes effect at once.
     */
    private float canReverseTimer;
    private float stateTimer;
    private boolean reverse;
    /**
     * Set by destroy(); update turns it into actual body removal.
     */
    private boolean setToExplode;
    private boolean hitOnGround;

    public Animation destroyAnimation;
    public Animation changeToFireAnimation;

    /**
     * Acts as hit points: the getHitBy methods subtract from it, and update destroys the move once
     * getEnergy reports 0.
     */
    private int energy;

    /**
     * playScreen must already hold a player with a body, since every define method reads that
     * body's position.
     */
    public UltimateMove(PlayScreen playScreen, int characterInt, boolean fireRight, boolean explode, float x, float y) {
        this.world = playScreen.getWorld();
        this.characterInt = characterInt;
        this.fireRight = fireRight;
        this.playScreen = playScreen;
        this.explode = explode;
        this.x = x;
        this.y = y;
        destroyed = false;
        frames = new Array<>();
        canReverseTimer = 1;
        stateTimer = 0;
        reverse = false;
        setToExplode = false;
        hitOnGround = false;

        // Built for every character: six frames at 0.2 s each is 1.2 s. getFrame reads it without
        // looping, so it then holds the Destroy14 frame.
        frames.add(new TextureRegion(playScreen.getAtlasDestroy().findRegion("Destroy11"),0, 0, 100, 100));
        frames.add(new TextureRegion(playScreen.getAtlasDestroy().findRegion("Destroy12"),0, 0, 100, 100));
        frames.add(new TextureRegion(playScreen.getAtlasDestroy().findRegion("Destroy13"),0, 0, 100, 100));
        frames.add(new TextureRegion(playScreen.getAtlasDestroy().findRegion("Destroy12"),0, 0, 100, 100));
        frames.add(new TextureRegion(playScreen.getAtlasDestroy().findRegion("Destroy13"),0, 0, 100, 100));
        frames.add(new TextureRegion(playScreen.getAtlasDestroy().findRegion("Destroy14"),0, 0, 100, 100));
        destroyAnimation = new Animation(0.2f, frames);
        frames.clear();


        // Each case sets the move animation, body, energy and sprite size. The default case sets
        // only the size, leaving body and animation unset and energy at 0.
        switch (characterInt) {
            case 2:
                frames.add(new TextureRegion(playScreen.getAtlasUltimate2().findRegion("Ulti2.1"),0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate2().findRegion("Ulti2.2"),0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate2().findRegion("Ulti2.3"),0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate2().findRegion("Ulti2.4"),0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate2().findRegion("Ulti2.5"),0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate2().findRegion("Ulti2.6"),0, 0, 100, 100));
                // Six frames at 0.05 s is 0.3 s. getFrame reads case 2 without looping, so after
                // that it holds Ulti2.6.
                ultiMoveAnimation = new Animation(0.05f, frames);
                frames.clear();

                defineUltimate2();
                // Sprite size is in the same units as body positions. Here it is 1 by 1, while the
                // fixture box below is only 0.3 by 0.3.
                setBounds(0, 0, 1f, 1f);
                energy = 10;
                break;
            case 4:
                frames.add(new TextureRegion(playScreen.getAtlasMeteor().findRegion("meteor1.1"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasMeteor().findRegion("meteor1.2"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasMeteor().findRegion("meteor1.3"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasMeteor().findRegion("meteor1.4"), 0, 0, 100, 100));

                // The meteor loops in getFrame, so the four frames repeat every 1.2 s.
                ultiMoveAnimation = new Animation(0.3f, frames);
                frames.clear();

                defineUltimate4();
                energy = 8;
                setBounds(0, 0, 1.5f, 1.5f);
                break;
            case 5:
                frames.add(new TextureRegion(playScreen.getAtlasUltimate5().findRegion("Ulti5.1"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate5().findRegion("Ulti5.2"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate5().findRegion("Ulti5.3"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate5().findRegion("Ulti5.4"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate5().findRegion("Ulti5.5"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate5().findRegion("Ulti5.6"), 0, 0, 100, 100));

                ultiMoveAnimation = new Animation(0.15f, frames);
                frames.clear();

                defineUltimate5();
                energy = 10;
                setBounds(0, 0, 1f, 1f);
                break;
            case 6:
                frames.add(new TextureRegion(playScreen.getAtlasUltimate6().findRegion("Ulti6.1"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate6().findRegion("Ulti6.2"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate6().findRegion("Ulti6.3"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate6().findRegion("Ulti6.4"), 0, 0, 100, 100));

                ultiMoveAnimation = new Animation(0.1f, frames);

                defineUltimate6();
                energy = 8;
                frames.clear();
                setBounds(0, 0, 1f, 1f);
                break;
            case 7:
                frames.add(new TextureRegion(playScreen.getAtlasUltimate7().findRegion("Ulti7.1"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate7().findRegion("Ulti7.2"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate7().findRegion("Ulti7.3"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getAtlasUltimate7().findRegion("Ulti7.4"), 0, 0, 100, 100));

                ultiMoveAnimation = new Animation(0.3f, frames);

                defineUltimate7();
                energy = 10;
                frames.clear();
                setBounds(0, 0, 1.2f, 1.2f);
                break;
            case 8:
                // Case 8 picks its frame set from the direction at construction, and getFrame
                // never flips case 8, so a later reversal doesn't change its look.
                if(!fireRight){
                    frames.add(new TextureRegion(playScreen.getAtlasUltimate8().findRegion("Ulti8.1"), 0, 0, 100, 100));
                    frames.add(new TextureRegion(playScreen.getAtlasUltimate8().findRegion("Ulti8.2"), 0, 0, 100, 100));
                    frames.add(new TextureRegion(playScreen.getAtlasUltimate8().findRegion("Ulti8.3"), 0, 0, 100, 100));
                    frames.add(new TextureRegion(playScreen.getAtlasUltimate8().findRegion("Ulti8.4"), 0, 0, 100, 100));
                    frames.add(new TextureRegion(playScreen.getAtlasUltimate8().findRegion("Ulti8.5"), 0, 0, 100, 100));
                    ultiMoveAnimation = new Animation(0.1f, frames);

                    frames.clear();

                    defineUltimate8();
                }
                else{
                    frames.add(new TextureRegion(playScreen.getAtlasUltimate8().findRegion("Ulti8.6"), 0, 0, 100, 100));
                    frames.add(new TextureRegion(playScreen.getAtlasUltimate8().findRegion("Ulti8.7"), 0, 0, 100, 100));
                    frames.add(new TextureRegion(playScreen.getAtlasUltimate8().findRegion("Ulti8.8"), 0, 0, 100, 100));
                    frames.add(new TextureRegion(playScreen.getAtlasUltimate8().findRegion("Ulti8.9"), 0, 0, 100, 100));
                    frames.add(new TextureRegion(playScreen.getAtlasUltimate8().findRegion("Ulti8.10"), 0, 0, 100, 100));
                    ultiMoveAnimation = new Animation(0.1f, frames);

                    frames.clear();

                    defineUltimate8();
                }
                // With 4 energy, one boss hit (minus 5) gives -1, which getEnergy clamps to 0, so
                // the next update destroys it.
                energy = 4;
                frames.clear();
                setBounds(0, 0, 1f, 1f);
                break;

                default:
                    setBounds(0, 0, 1f, 1f);
                    break;
        }
    }

    public void update(float dt) {

        // The lifetime limits below run on this clock; getFrame only resets it on a new state.
        stateTimer += dt;

        // After hitReverse zeroes it, this counts it back up and stops once it passes 0.5. At 60
        // fps that is about 30 frames before another hit reversal is accepted.
        if (canReverseTimer <= .5f) {
            canReverseTimer += dt;
        }

        // destroy() only sets a flag, and the body is removed here instead. This keeps destroyBody
        // out of whatever code called destroy(), and Box2D does not allow destroying bodies while
        // the world is stepping. This pass sets no region, so the last shooting frame stays on
        // screen for one more update.
        if (setToExplode && !destroyed) {
            world.destroyBody(body);
            destroyed = true;
        } else if (destroyed) {
            // After removal the body is never read again; only the explosion animation advances.
            setRegion(getFrame(dt));
        }

        else if (!destroyed) {
            // Most cases reset the velocity on every update, so any impulse or collision response
            // is overwritten on the next frame.
            switch (characterInt) {
                case 2:
                    // Sprite positions are bottom-left corners, so half the sprite size is
                    // subtracted to center it on the body.
                    setPosition(body.getPosition().x - getWidth() / 2, body.getPosition().y - getHeight() / 2);
                    // Only x values of 0 and 2 set a velocity. Any other x leaves the body with
                    // whatever velocity it already has.
                    if (x == 0) { //ultimate 2.1
                        if (fireRight) {
                            body.setLinearVelocity(new Vector2(4f, 0.15f));
                        } else {
                            body.setLinearVelocity(new Vector2(-4f, 0.15f));
                        }
                    }
                    if (x == 2) { //ultimate 2.2
                        if (fireRight) {
                            body.setLinearVelocity(new Vector2(4f, 4f));
                        } else {
                            body.setLinearVelocity(new Vector2(-4f, 4f));
                        }
                    }
                    setRegion(getFrame(dt));
                    break;
                case 4:
                    // Falls straight down at 4 units per second whichever way it faces.
                    setPosition(body.getPosition().x - getWidth() / 2, body.getPosition().y - getHeight() / 2);
                    if(fireRight) {
                        body.setLinearVelocity(new Vector2(0.0f, -4f));
                    }
                    else{
                        body.setLinearVelocity(new Vector2(-0.0f, -4f));
                    }
                    setRegion(getFrame(dt));
                    break;
                case 5:
                    setPosition(body.getPosition().x - getWidth() / 2, body.getPosition().y - getHeight() / 2);
                    // Same selector scheme as case 2: x == 0 drifts upward and x == 2 drifts
                    // downward at the same horizontal speed.
                    if(x == 0) { //ultimate 5.1
                        if (fireRight) {
                            body.setLinearVelocity(new Vector2(1.5f, 0.5f));
                        } else {
                            body.setLinearVelocity(new Vector2(-1.5f, 0.5f));
                        }
                    }
                    if(x == 2) { //ultimate 5.2
                        if (fireRight) {
                            body.setLinearVelocity(new Vector2(1.5f, -0.5f));
                        } else {
                            body.setLinearVelocity(new Vector2(-1.5f, -0.5f));
                        }
                    }

                    setRegion(getFrame(dt));
                    break;
                case 6:
                    setPosition(body.getPosition().x - getWidth() / 2, body.getPosition().y - getHeight() / 2);
                    if (fireRight) {
                        body.setLinearVelocity(new Vector2(5f, 0.15f));
                    } else {
                        body.setLinearVelocity(new Vector2(-5f, 0.15f));
                    }
                    setRegion(getFrame(dt));
                    break;
                case 7:
                    // The 0.05 shift moves the drawn sprite slightly right of the body center.
                    setPosition(body.getPosition().x - getWidth() / 2 + 0.05f, body.getPosition().y - getHeight() / 2);

                    body.setLinearVelocity(new Vector2(fireRight?6f:-6f, 0.163f));

                    setRegion(getFrame(dt));
                    break;
                // The case 8 body is static, so no velocity is set here; the sprite is only drawn
                // 0.04 below its center.
                case 8:
                    setPosition(body.getPosition().x - getWidth() / 2, body.getPosition().y - getHeight() / 2 - 0.04f);
                    setRegion(getFrame(dt));
                    break;
                default:
                    setRegion(getFrame(dt));
                    break;
            }
        }

        // Lifetimes in stateTimer seconds are 2 for case 2, 5 for cases 6 and 8, and 3 for the
        // rest, while case 7 ends only on energy. For example, case 5 after 3.02 s calls
        // destroy(), and the body goes on the next update. This runs after destruction too, but
        // destroy() only sets a flag again.
        switch (characterInt) {
            case 2:
                if (getEnergy() == 0 || stateTimer > 2) {
                    destroy();
                }
                break;
            case 6:
                if (getEnergy() == 0 || stateTimer > 5) {
                    destroy();
                }
                break;
            case 7:
                if (getEnergy() == 0) {
                    destroy();
                }
                break;
            case 8:
                if (getEnergy() == 0 || stateTimer > 5) {
                    destroy();
                }
                break;
            default:
                if (getEnergy() == 0 || stateTimer > 3) {
                    destroy();
                }
                break;
        }
    }

    /**
     * Returns the region for the current state. It also resets stateTimer to 0 when the state
     * changes.
     */
    public TextureRegion getFrame(float dt) {
        // State comes from destroyed, so it only changes after update has removed the body.
        currentState = getState();

        TextureRegion region;
        switch (currentState) {
            case DESTROY:
                // Played without looping, so it holds the last frame after 1.2 s.
                region = (TextureRegion) destroyAnimation.getKeyFrame(stateTimer);
                break;
            case SHOOTING:
                switch (characterInt) {
                    case 2:
                        region = (TextureRegion) ultiMoveAnimation.getKeyFrame(stateTimer);
                        // Each region is a TextureRegion created for this instance, and flip
                        // toggles it in place. The isFlipX check flips a frame only when it
                        // disagrees with fireRight. For example, with fireRight false, an
                        // unflipped frame is flipped once and left alone afterwards.
                        if (fireRight == false && region.isFlipX() == false) {
                            region.flip(true, false);
                        } else if (fireRight == true && region.isFlipX() == true) {
                            region.flip(true, false);
                        }
                        break;
                    case 4:
                        // Loops and is flipped vertically once per frame object; the check stops
                        // it flipping back on later reads.
                        region = (TextureRegion) ultiMoveAnimation.getKeyFrame(stateTimer, true);

                        if (region.isFlipY() == false) {
                            region.flip(false, true);
                        }
                        break;
                    case 8:
                        // Case 8 plays once through its five frames (0.5 s) and then holds the
                        // last one.
                        region = (TextureRegion) ultiMoveAnimation.getKeyFrame(stateTimer);
                        break;
                    default:
                        // Cases 5, 6 and 7 land here: looping, with the same direction flip as
                        // case 2.
                        region = (TextureRegion) ultiMoveAnimation.getKeyFrame(stateTimer, true);
                        if (fireRight == false && region.isFlipX() == false) {
                            region.flip(true, false);
                        } else if (fireRight == true && region.isFlipX() == true) {
                            region.flip(true, false);
                        }
                        break;
                }
                break;
            default:
                region = (TextureRegion) destroyAnimation.getKeyFrame(stateTimer);
                break;
        }
        // The reset happens after the lookup, so the call that sees a new state still uses the old
        // timer. For example, after 2.03 s of shooting, that call reads destroyAnimation at 2.03 s
        // and gets its last frame, and only later calls start from 0.
        stateTimer = currentState == previousState ? stateTimer : 0;
        previousState = currentState;

        return region;
    }

    public State getState() {
        if (destroyed) {
            return State.DESTROY;
        } else {
            return State.SHOOTING;
        }
    }

    /**
     * Spawns 0.2 ahead of the player's body at the same height. setAsBox takes half sizes, so this
     * sensor box is 0.3 by 0.3.
     */
    private void defineUltimate2() {
        BodyDef bdef = new BodyDef();
        bdef.position.set((fireRight == true) ? (playScreen.getPlayer().body.getPosition().x + 0.2f) : (playScreen.getPlayer().body.getPosition().x - 0.2f), playScreen.getPlayer().body.getPosition().y);
        bdef.type = BodyDef.BodyType.DynamicBody;
        // Box2D refuses to create bodies while the world is locked during a step, so creation is
        // only tried when it isn't.
        if (!world.isLocked()) {
            body = world.createBody(bdef);
        }
        FixtureDef fdef = new FixtureDef();
        PolygonShape shape = new PolygonShape();

        shape.setAsBox(0.15f, 0.15f);

        // The category comes from MyGdxTest2, and the numeric mask selects which categories this
        // fixture collides with.
        fdef.filter.categoryBits = MyGdxTest2.GRASS_BIT;
        fdef.filter.maskBits = 21572;
        fdef.shape = shape;
        fdef.isSensor = true;
        // In Box2D, fixtures sharing the same positive group index always collide, overriding
        // category and mask. Every move here uses group 3.
        fdef.filter.groupIndex = 3;
        // Storing this object as fixture user data lets code that receives the fixture get back to
        // the projectile.
        body.createFixture(fdef).setUserData(this);
        // Box2D copies the shape into the fixture, so the shape can be disposed right after
        // createFixture.
        shape.dispose();
    }

    private void defineUltimate4() {
        BodyDef bdef = new BodyDef();


        // x and y offset the spawn from the player's body, mirrored horizontally by direction. For
        // example, x = 1 and y = 2 facing left starts it 1 unit left and 2 units above.
        bdef.position.set((fireRight == true) ? (playScreen.getPlayer().body.getPosition().x + x) : (playScreen.getPlayer().body.getPosition().x - x), playScreen.getPlayer().body.getPosition().y + y);
        bdef.type = BodyDef.BodyType.DynamicBody;

        if (!world.isLocked()) {
            body = world.createBody(bdef);
        }
        FixtureDef fdef = new FixtureDef();
        // Not a sensor, so unlike the sensor moves it gets a physical collision response.
        CircleShape shape = new CircleShape();
        shape.setRadius(0.15f);

        fdef.filter.categoryBits = MyGdxTest2.FIRE_BIT;
        fdef.filter.maskBits = 16645;

        fdef.shape = shape;
        fdef.filter.groupIndex = 3;
        body.createFixture(fdef).setUserData(this);
        shape.dispose();
    }

    private void defineUltimate4a() {
        BodyDef bdef = new BodyDef();


        // Spawns just above the player's center with a 0.1 radius, and the final line uses x and y
        // as its initial velocity.
        bdef.position.set(playScreen.getPlayer().body.getPosition().x, playScreen.getPlayer().body.getPosition().y + 0.02f);
        bdef.type = BodyDef.BodyType.DynamicBody;

        if (!world.isLocked()) {
            body = world.createBody(bdef);
        }
        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.1f);

        fdef.filter.categoryBits = MyGdxTest2.FIRE_BIT;
        fdef.filter.maskBits = 261;
        fdef.shape = shape;
        fdef.filter.groupIndex = 3;
        body.createFixture(fdef).setUserData(this);
        shape.dispose();

        body.setLinearVelocity(new Vector2(x, y));

    }

    /**
     * Spawns 0.2 ahead at the player's height as a 0.4 wide, 0.6 tall sensor box.
     */
    private void defineUltimate5() {
        BodyDef bdef = new BodyDef();
        bdef.position.set((fireRight == true) ? (playScreen.getPlayer().body.getPosition().x + 0.2f) : (playScreen.getPlayer().body.getPosition().x - 0.2f), playScreen.getPlayer().body.getPosition().y);
        bdef.type = BodyDef.BodyType.DynamicBody;
        if (!world.isLocked()) {
            body = world.createBody(bdef);
        }
        FixtureDef fdef = new FixtureDef();
        PolygonShape shape = new PolygonShape();
        fdef.isSensor = true;
        shape.setAsBox(0.2f, 0.3f);

        fdef.filter.categoryBits = MyGdxTest2.AIR_BIT;
        fdef.filter.maskBits = 16653;

        fdef.shape = shape;
        fdef.filter.groupIndex = 3;
        body.createFixture(fdef).setUserData(this);
        shape.dispose();
    }


    private void defineUltimate6() {
        BodyDef bdef = new BodyDef();
        // Spawns 0.3 ahead as a flat sensor box 0.3 wide and 0.16 tall.
        bdef.position.set((fireRight == true) ? (playScreen.getPlayer().body.getPosition().x + 0.3f) : (playScreen.getPlayer().body.getPosition().x - 0.3f), playScreen.getPlayer().body.getPosition().y);
        bdef.type = BodyDef.BodyType.DynamicBody;
        if (!world.isLocked()) {
            body = world.createBody(bdef);
        }
        FixtureDef fdef = new FixtureDef();
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(0.15f, 0.08f);
        fdef.isSensor = true;

        fdef.filter.categoryBits = MyGdxTest2.GLASS_BIT;
        fdef.filter.maskBits = 25351;

        fdef.shape = shape;
        fdef.filter.groupIndex = 3;
        body.createFixture(fdef).setUserData(this);
        shape.dispose();
    }

    private void defineUltimate7() {
        BodyDef bdef = new BodyDef();
        // getHeight() is read before this case's setBounds runs, so it is the sprite's height as
        // it was before any bounds were set.
        bdef.position.set((fireRight == true) ? (playScreen.getPlayer().body.getPosition().x + 0.2f) : (playScreen.getPlayer().body.getPosition().x - 0.2f), playScreen.getPlayer().body.getPosition().y - getHeight());
        bdef.type = BodyDef.BodyType.DynamicBody;
        if (!world.isLocked()) {
            body = world.createBody(bdef);
        }
        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.2f);

        fdef.filter.categoryBits = MyGdxTest2.WATER_BIT;
        fdef.filter.maskBits = 22111;


        fdef.shape = shape;
        fdef.isSensor = true;
        fdef.filter.groupIndex = 3;
        body.createFixture(fdef).setUserData(this);
        shape.dispose();
    }

    private void defineUltimate8() {
        BodyDef bdef = new BodyDef();
        // x * 20 / 100 is 0.2 * x. For example, x = 3 facing right places the body 0.6 + 0.5 = 1.1
        // units ahead and 0.15 below the player's center.
        bdef.position.set((fireRight == true) ? (playScreen.getPlayer().body.getPosition().x + (x * 20 / 100) + 0.5f) : (playScreen.getPlayer().body.getPosition().x - (x * 20 / 100) - 0.5f), playScreen.getPlayer().body.getPosition().y - 0.15f);
        // A static, non-sensor body, so it stays in place and other bodies collide with it.
        bdef.type = BodyDef.BodyType.StaticBody;
        if (!world.isLocked()) {
            body = world.createBody(bdef);
        }
        FixtureDef fdef = new FixtureDef();
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(0.14f, 0.24f);

        fdef.filter.categoryBits = MyGdxTest2.ICE_BIT;
        fdef.filter.maskBits = 5725;

        fdef.shape = shape;
        fdef.filter.groupIndex = 3;
        body.createFixture(fdef).setUserData(this);
        shape.dispose();
    }


    /**
     * Unlike hitReverse, this reversal is not rate-limited by canReverseTimer.
     */
    public void reverse() {
        fireRight = !fireRight;
    }

    /**
     * Accepted only when more than 0.5 s has passed since the last accepted hit reversal. It
     * zeroes the timer, and update counts it back up.
     */
    public void hitReverse() {
        if (canReverseTimer > .5f) {
            canReverseTimer = 0;
            fireRight = !(fireRight);
        }
    }

    /**
     * Safe to call repeatedly; only the first call before the next update has any effect.
     */
    public void destroy() {
        setToExplode = true;
    }

    /**
     * Damage amounts are 5 for boss hits, 2 for fluffy hits and 4 for fire hits. For example, case
     * 2's 10 energy lasts two boss hits or five fluffy hits.
     */
    public void getHitByBoss(){
        energy -= 5;
    }

    /**
     * Clamping keeps update's == 0 checks working when a hit overshoots below zero.
     */
    private int getEnergy() {
        if (energy < 0) {
            energy = 0;
        }
        return energy;
    }

    public void getHitByFluffy(){
        energy -= 2;
    }

    public void getHitByFire() {
        energy -= 4;
    }

    public void bouncing() {
        // Upward impulse at the center that also wakes the body. In cases where update resets the
        // velocity on every frame, the next update overwrites it.
        body.applyLinearImpulse(new Vector2(0, 5f), body.getWorldCenter(), true);
    }

    /**
     * True only after update has removed the body, not when destroy() has merely flagged it.
     */
    public boolean isDestroyed() {
        return destroyed;
    }

    public float getStateTimer() {
        return stateTimer;
    }

}
