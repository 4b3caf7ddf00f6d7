/*
 * Runs one enemy that fires a pair of opposite-facing shots when the player comes close, turns
 * into a small heart pickup when the player's ultimate is active nearby as character 1, and
 * otherwise dies after losing its health. update drives every frame: it advances the timers, lets
 * action decide on shooting, then takes exactly one branch (convert, destroy the body, play the
 * destroy frames, follow physics, or show the heart). getFrame picks an animation from getState
 * and flips it to face the player. stateTimer is shared by the animations and by draw's one-second
 * window after destruction. The hit methods only lower health; update turns zero health into
 * setToDestroy, and the body is removed on the following update.
 */
package com.valrelor.twiceadvpr.entities;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.utils.Array;
import com.valrelor.twiceadvpr.main.MyGdxTest2;
import com.valrelor.twiceadvpr.states.PlayScreen;

public class FluffyIce extends Enemy {
    public enum State {WALKING, JUMPING, SHOOTING, HURTING}
    public State currentState;
    public State previousState;
    public Animation runAnimation;
    public Animation jumpAnimation;
    public Animation shootAnimation;
    public Animation hurtAnimation;
    public Animation animation;
    public Animation changeToHeart;
    public Animation changeToFire;
    private Array<TextureRegion>frames;
    /**
     * Reset to 0 by getFrame whenever the state changes, so each animation starts from its first
     * frame and draw can time the destroy animation.
     */
    private float stateTimer;
    private float changeTimer;
    private float recharge;
    private float rejump;
    private boolean setToDestroy;
    private boolean destroyed;
    private boolean changed;
    private boolean runningRight;
    private boolean hitByFire;
    /**
     * Once add sets this, nothing in the class clears it, so rechargeShot stays false and the pair
     * of shots is fired at most once.
     */
    private boolean iceFormed;
    private TextureAtlas atlas;
    private Texture texture;
    /**
     * Starts at 2 in the constructor; the hit methods can push it below zero, and getHealth clamps
     * it back to 0.
     */
    private int health;
    private Sound poof, jump, shoot;
    private int i;
    private boolean isChanging;

    public FluffyIce(PlayScreen playState, float x, float y) {
        super(playState, x, y);
        poof = playState.getAssetManager().get("audio/poof.wav", Sound.class);
        jump = playState.getAssetManager().get("audio/jump.wav", Sound.class);
        shoot = playState.getAssetManager().get("audio/ice.wav", Sound.class);
        // The Animation constructor copies the regions out of the array, so clearing and refilling
        // frames between animations leaves the earlier animations intact.
        frames = new Array<TextureRegion>();
        frames.add(new TextureRegion(playState.getAtlasEnemy10().findRegion("Idle1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy10().findRegion("Idle2"),  0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy10().findRegion("Idle3"),  0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy10().findRegion("Idle4"), 0, 0, 100, 100));
        runAnimation = new Animation<TextureRegion>(0.4f, frames);
        frames.clear();
        frames.add(new TextureRegion(playState.getAtlasEnemy10().findRegion("Jump1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy10().findRegion("Jump2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy10().findRegion("Jump3"), 0, 0, 100, 100));
        jumpAnimation = new Animation<TextureRegion>(0.2f, frames);
        frames.clear();
        frames.add(new TextureRegion(playState.getAtlasEnemy10().findRegion("Idle1"), 0, 0, 100, 100));
        shootAnimation = new Animation<TextureRegion>(0.2f, frames);
        frames.clear();
        frames.add(new TextureRegion(playState.getAtlasDestroy().findRegion("Destroy1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasDestroy().findRegion("Destroy2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasDestroy().findRegion("Destroy3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasDestroy().findRegion("Destroy4"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasDestroy().findRegion("Destroy5"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasDestroy().findRegion("Destroy6"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasDestroy().findRegion("Destroy7"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasDestroy().findRegion("Destroy8"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasDestroy().findRegion("Destroy9"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasDestroy().findRegion("Destroy10"), 0, 0, 100, 100));
        hurtAnimation = new Animation<TextureRegion>(0.1f, frames);
        frames.clear();
        frames.add(new TextureRegion(playState.getHudAtlas().findRegion("Shot1"), 0, 0, 24, 24));
        changeToHeart = new Animation<TextureRegion>(0.2f, frames);
        frames.clear();
        // Cuts a 24x24 piece starting 40 units into each ultimate region instead of the region's
        // top-left corner.
        frames.add(new TextureRegion(playState.getAtlasUltimate4().findRegion("Ulti4.5"), 40, 40, 24, 24));
        frames.add(new TextureRegion(playState.getAtlasUltimate4().findRegion("Ulti4.6"), 40, 40, 24, 24));
        changeToFire = new Animation<TextureRegion>(0.2f, frames);
        frames.clear();
        stateTimer = 0;
        changeTimer = 0;
        recharge = 0;
        rejump = 0;
        // The sprite is 1.5x1.5 world units while alive, much larger than the 0.15-radius body;
        // conversion shrinks it to 0.3.
        setBounds(getX(), getY(), 1.5f, 1.5f);
        setToDestroy = false;
        destroyed = false;
        changed = false;
        runningRight = false;
        hitByFire = false;
        iceFormed = false;
        health = 2;
        enemyShots = new Array<EnemyShot>(1);
    }

    @Override
    public void update(float dt) {
        // All timers advance every frame, even after destruction, which draw relies on to end the
        // destroy animation.
        changeTimer += dt;
        stateTimer += dt;
        recharge += dt;
        rejump += dt;
        if (!destroyed) action();
        // Conversion is checked before destruction, so a qualifying ultimate turns the enemy into
        // a heart even if it was already marked for destruction; changed makes this branch run
        // only once.
        if (!destroyed && !changed && canChange()) {
            changeToHeart();
            setBounds(getX(), getY(), 0.3f, 0.3f);
            setRegion((TextureRegion) changeToHeart.getKeyFrame(stateTimer));
            setPosition(b2body.getPosition().x - getWidth() / 2, b2body.getPosition().y - getHeight() / 2);
            changed = true;
        } else if (setToDestroy && !destroyed) {
            poof.play(0.1f);
            world.destroyBody(b2body);
            destroyed = true;
        } else if (destroyed) {
            // Safe without a body: getState returns HURTING before touching b2body, and getFrame's
            // facing checks short-circuit on destroyed.
            setRegion(getFrame(dt));
        } else if (!destroyed && !changed) {
            // Keeps the physics-driven vertical speed (gravity, knock-ups) and imposes only the
            // horizontal speed from velocity.
            velocity.y = b2body.getLinearVelocity().y;
            b2body.setLinearVelocity(velocity);
            setPosition(b2body.getPosition().x - getWidth() / 2, b2body.getPosition().y - getHeight() / 2 + 0.03f);
            setRegion(getFrame(dt));
        } else if (!destroyed && changed){
            setRegion((TextureRegion) changeToHeart.getKeyFrame(stateTimer));
            setPosition(b2body.getPosition().x - getWidth() / 2, b2body.getPosition().y - getHeight() / 2 + 0.03f);
        }
        // getHealth clamps negatives first: with health 2, a charge shot leaves -6, which becomes
        // 0 and marks the enemy for destruction.
        if (getHealth() == 0)
            destroy();
        // Shots keep updating after the enemy is destroyed or converted.
        for (EnemyShot fluffyShots : enemyShots)
            fluffyShots.update(dt);
    }

    public TextureRegion getFrame(float dt) {
        currentState = getState();
        TextureRegion region;

        switch (currentState) {
            case JUMPING:
                region = (TextureRegion) jumpAnimation.getKeyFrame(stateTimer);
                break;
            case WALKING:
                region = (TextureRegion) runAnimation.getKeyFrame(stateTimer, true);
                break;
            case SHOOTING:
                region = (TextureRegion) shootAnimation.getKeyFrame(stateTimer);
                break;
            case HURTING:
                region = (TextureRegion) hurtAnimation.getKeyFrame(stateTimer, true);
                break;
            default:
                region = (TextureRegion) runAnimation.getKeyFrame(stateTimer, true);
                break;
        }
        // The regions are shared across frames, so isFlipX is checked to avoid toggling the flip
        // every call; the enemy faces left when it is right of the player, and right when it is
        // left of the player.
        if ((!destroyed && b2body.getPosition().x > playState.getPlayer().body.getPosition().x || !runningRight) && !region.isFlipX()) {
            region.flip(true, false);
            runningRight = false;
        } else if ((!destroyed && b2body.getPosition().x < playState.getPlayer().body.getPosition().x || runningRight) && region.isFlipX()) {
            region.flip(true, false);
            runningRight = true;
        }
        // A state change restarts the timer. For example, WALKING to HURTING on destruction sets
        // it to 0, starting the one-second window in draw.
        stateTimer = currentState == previousState ? stateTimer : 0;
        previousState = currentState;
        return region;
    }

    public State getState() {
        // Checked first so a destroyed body's velocity is never read.
        if (destroyed)
            return State.HURTING;
        else if (b2body.getLinearVelocity().y > 0)
            return State.JUMPING;
        else if (b2body.getLinearVelocity().x == 0)
            return State.WALKING;
        else
            return State.WALKING;
    }

    @Override
    protected void defineEnemy() {
        BodyDef bdef = new BodyDef();
        bdef.position.set(getX(), getY());
        bdef.type = BodyDef.BodyType.DynamicBody;
        b2body = world.createBody(bdef);

        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.15f);
        fdef.shape = shape;
        fdef.filter.categoryBits = MyGdxTest2.ENEMY_BIT;
        fdef.filter.maskBits = 29403;
        // The fixture's user data is this enemy, so contact handling can reach it from the
        // fixture.
        b2body.createFixture(fdef).setUserData(this);
        shape.dispose();
    }

    @Override
    public void dead(UltimateMove ultimateMove) {
        ultimateMove.getHitByFluffy();
    }

    public boolean canChange() {
        boolean value = false;
        // Requires an active, non-standby ultimate with the player's body within 1.15 vertically
        // of this body.
        if (playState.getPlayer().ultiCheck() && !playState.getPlayer().standby() && Math.abs(playState.getPlayer().body.getPosition().y - b2body.getPosition().y) <= 1.15f){
            // Holds when the player's x is strictly within 2 of this sprite's x: with player x 5
            // and enemy x 4, 7-4=3>0 and 5-4=1<2.
            if ((playState.getPlayer().getX() + 2.0f) - this.getX() > 0 && playState.getPlayer().getX() - this.getX() < 2.0f){
                if (playState.getPlayer().getCharacter() == 1) {
                    value = true;
                }
            }
        }
        return value;
    }

    public void changeToHeart() {
        // Replaces the filter on every fixture so the body now collides as a heart rather than as
        // an enemy.
        Filter filter = new Filter();
        filter.categoryBits = MyGdxTest2.HEART_BIT;
        filter.maskBits = 3;
        for (Fixture fixture : b2body.getFixtureList())
            fixture.setFilterData(filter);
    }

    public void action() {
        if (rechargeShot() && !setToDestroy && !changed)
            add();
    }

    public void jump() {
        b2body.setLinearVelocity(new Vector2(0, 3f));
    }

    public boolean reJump() {
        boolean ready = false;
        // The threshold is re-rolled on every call, somewhere between 1 and 5 seconds, and the
        // timer resets only when it is exceeded.
        if (rejump > 1.0f + (Math.random() * 4)) {
            rejump = 0;
            ready = true;
        }
        return ready;
    }

    public boolean rechargeShot() {
        boolean value = false;
        // Fires only within 2.24 horizontally and 1.28 vertically of the player's body, and not
        // while the player is immune.
        if (!iceFormed && Math.abs(playState.getPlayer().body.getPosition().y - b2body.getPosition().y) <= 1.28f
                &&  Math.abs(playState.getPlayer().body.getPosition().x - b2body.getPosition().x) <= 2.24f
                && !playState.getPlayer().immune())
            value = true;
        return value;
    }

    public void add() {
        shoot.play(0.1f);
        // Both shots start at the body's centre, one in each direction, so the facing direction
        // does not matter; each is inserted at index 0.
        enemyShots.insert(0, new EnemyShot(playState, b2body.getPosition().x, b2body.getPosition().y, runningRight, 7));
        enemyShots.insert(0, new EnemyShot(playState, b2body.getPosition().x, b2body.getPosition().y, !runningRight, 7));
        iceFormed = true;
    }

    @Override
    public void heal() {
        // Marks the enemy for removal on the next update and heals the player through Player3's
        // static heal.
        setToDestroy = true;
        Player3.heal();
    }

    @Override
    public void knockUp() {
        // Pushes the body upward at its centre and wakes it in case it was sleeping.
        b2body.applyLinearImpulse(new Vector2(0f, 5f), b2body.getWorldCenter(), true);
    }

    public int getHealth() {
        // Clamps negative health to 0 in place, so update's equality check to 0 still triggers
        // after a large hit.
        if (health < 0) {
            health = 0;
        }
        return health;
    }
    @Override
    public void getHitByNormalShot() {
        health -= 1;
    }
    @Override
    public void getHitByChargeShot() {
        health -= 8;
    }
    @Override
    public void getHitBySlash() {
        health -= 2;
    }
    @Override
    public void getHitByUltimateMove() {
        health -= 10;
    }
    public void getHitByUltimateMove5() {
        health -= 2;
    }
    public void destroy() {
        setToDestroy = true;
    }

    @Override
    public void draw(Batch batch) {
        // Drawn while alive, or for the first second after destruction while the destroy animation
        // plays.
        if (!destroyed || stateTimer < 1)
            super.draw(batch);
        // Each shot is drawn until one second after it is destroyed, judged by its own timer.
        for (EnemyShot fluffyShots : enemyShots)
            if (!fluffyShots.isDestroyed() || fluffyShots.getStateTimer() < 1)
                fluffyShots.draw(batch);
    }
}
