/*
 * Runs an enemy that, when the player is nearby, shoots at and jumps toward them, picks its
 * animation from its physics state, and can turn into a heart pickup. Each update advances the
 * timers, lets action() fire a shot or start a jump, then takes one path: convert to a heart,
 * remove the body, or keep the sprite on the body. Hit methods lower health; at zero, destroy()
 * only sets a flag. The body is then removed on a later update, and draw keeps the destroy
 * animation on screen for one second.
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

public class Fluffy extends Enemy {

    public enum State {
        WALKING, JUMPING, SHOOTING, HURTING, DESTROY
    }

    /**
     * getFrame compares these two so that stateTimer restarts from zero whenever the state
     * changes.
     */
    public State currentState, previousState;

    public Animation animation;
    private TextureAtlas atlas;
    private Texture texture;
    private Sound poof;
    private Sound jump;
    private Sound shoot;
    private Array<TextureRegion> frames;

    public Animation runAnimation;
    public Animation jumpAnimation;
    public Animation hurtAnimation;
    public Animation shootAnimation;
    public Animation destroyAnimation;
    public Animation changeToHeart;
    public Animation changeToFire;
    /**
     * Seconds summed in update. recharge allows a shot after more than 4 s, rejump is checked
     * against a random threshold, and getHitTimer caps the hurt state at 0.5 s.
     */
    private float stateTimer, changeTimer, recharge, rejump, getHitTimer;
    private boolean setToDestroy, destroyed, changed, runningRight, hitByFire;
    private boolean isChanging, getHit;
    /**
     * Starts at 2, so two normal shots, one slash, or any single charge shot or ultimate move
     * brings it to zero.
     */
    private int health;
    /**
     * Shots fired by this enemy. This class updates and draws them and drops each one once it
     * reports destroyed.
     */
    private Array<EnemyShot> enemyShots;



    public Fluffy(PlayScreen playState, float x, float y) {
        super(playState, x, y);
        poof = playState.getAssetManager().get("audio/poof.wav", Sound.class);
        jump = playState.getAssetManager().get("audio/jump.wav", Sound.class);
        shoot = playState.getAssetManager().get("audio/shoot.wav", Sound.class);

        // One scratch list is filled for each animation and cleared afterwards, so the next
        // animation starts from an empty list.
        frames = new Array<TextureRegion>();
        frames.add(new TextureRegion(playState.getAtlasEnemy1().findRegion("Idle1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy1().findRegion("Idle2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy1().findRegion("Idle3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy1().findRegion("Idle4"), 0, 0, 100, 100));
        // Four idle frames at 0.4 s each make a 1.6 s loop, used for WALKING.
        runAnimation = new Animation(0.4f, frames);
        frames.clear();

        frames.add(new TextureRegion(playState.getAtlasEnemy1().findRegion("Jump1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy1().findRegion("Jump2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy1().findRegion("Jump3"), 0, 0, 100, 100));
        jumpAnimation = new Animation(0.2f, frames);
        frames.clear();

        // The same jump region twice at 0.3 s gives a 0.6 s hurt pose.
        frames.add(new TextureRegion(playState.getAtlasEnemy1().findRegion("Jump1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy1().findRegion("Jump1"), 0, 0, 100, 100));
        hurtAnimation = new Animation(0.3f, frames);
        frames.clear();

        frames.add(new TextureRegion(playState.getAtlasEnemy1().findRegion("Idle1"), 0, 0, 100, 100));
        shootAnimation = new Animation(0.2f, frames);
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
        // Ten frames at 0.1 s take exactly 1 s, which matches the stateTimer < 1 cutoff in draw.
        destroyAnimation = new Animation(0.1f, frames);
        frames.clear();

        frames.add(new TextureRegion(playState.getHudAtlas().findRegion("Shot1"), 0, 0, 24, 24));
        changeToHeart = new Animation(0.2f, frames);
        frames.clear();

        // Crops a 24x24 area starting at offset 40,40 of each region.
        frames.add(new TextureRegion(playState.getAtlasUltimate4().findRegion("Ulti4.5"), 40, 40, 24, 24));
        frames.add(new TextureRegion(playState.getAtlasUltimate4().findRegion("Ulti4.6"), 40, 40, 24, 24));
        changeToFire = new Animation(0.2f, frames);
        frames.clear();

        stateTimer = 0;
        changeTimer = 0;
        recharge = 0;
        rejump = 0;
        // Sets the sprite to 1.5 by 1.5 world units; the heart conversion later shrinks it to 0.3.
        setBounds(getX(), getY(), 1.5f, 1.5f);
        setToDestroy = false;
        destroyed = false;
        changed = false;
        runningRight = false;
        hitByFire = false;

        getHit = false;
        health = 2;
        enemyShots = new Array<EnemyShot>();
    }

    @Override
    public void update(float dt) {
        changeTimer += dt;
        stateTimer += dt;
        recharge += dt;
        rejump += dt;
        // While hit, the timer grows until it reaches 0.5. On the next update the else branch
        // clears both, so at 60 fps the hurt state lasts about 31 frames.
        if (getHit && getHitTimer < 0.5f)
            getHitTimer += dt;
        else {
            getHit = false;
            getHitTimer = 0;
        }
        if (!destroyed) action();
        // changed is set inside this branch, so the conversion runs only once.
        if (!destroyed && !changed && canChange()) {

            changeToHeart();
            setBounds(getX(), getY(), .3f, .3f);
            setRegion((TextureRegion) changeToHeart.getKeyFrame(stateTimer));
            setPosition(b2body.getPosition().x - getWidth() / 2, b2body.getPosition().y - getHeight() / 2);
            changed = true;
        } else if (setToDestroy && !destroyed) {
            poof.play(0.1f);
            world.destroyBody(b2body);
            destroyed = true;
            setRegion(getFrame(dt));
            stateTimer = 0;
        } else {
            if (destroyed) {
                setRegion(getFrame(dt));
            } else if (!destroyed && !changed) {
                // Keeps the vertical speed that physics produced (gravity or a jump) and applies
                // the stored horizontal speed.
                velocity.y = b2body.getLinearVelocity().y;
                b2body.setLinearVelocity(velocity);
                setPosition(b2body.getPosition().x - getWidth() / 2, b2body.getPosition().y - getHeight() / 2 + 0.03f);
                setRegion(getFrame(dt));
            } else if (!destroyed && changed) {
                setRegion((TextureRegion) changeToHeart.getKeyFrame(stateTimer));
                setPosition(b2body.getPosition().x - getWidth() / 2, b2body.getPosition().y - getHeight() / 2 + 0.03f);
            }
        }

        // getHealth also clamps negative health to zero, so overkill damage still triggers
        // destroy().
        if (getHealth() == 0)
            destroy();

        // Walks backwards so that removeIndex does not shift shots that have not been visited yet.
        for (int i = enemyShots.size - 1; i >= 0; i--) {
            EnemyShot enemyShot = enemyShots.get(i);
            enemyShot.update(dt);
            if (enemyShot.isDestroyed())
                enemyShots.removeIndex(i);
        }
    }

    /**
     * Picks the frame for the current state and sets the facing, because flipping changes the
     * shared region itself.
     */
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
                region = (TextureRegion) hurtAnimation.getKeyFrame(stateTimer);
                break;
            case DESTROY:
                region = (TextureRegion) destroyAnimation.getKeyFrame(stateTimer, true);
                break;
            default:
                region = (TextureRegion) runAnimation.getKeyFrame(stateTimer, true);
                break;
        }
        // Turn the sprite to face the player
        if ((!destroyed && b2body.getPosition().x > playState.getPlayer().body.getPosition().x || !runningRight) && !region.isFlipX()) {
            region.flip(true, false);
            runningRight = false;
        } else if ((!destroyed && b2body.getPosition().x < playState.getPlayer().body.getPosition().x || runningRight) && region.isFlipX()) {
            region.flip(true, false);
            runningRight = true;
        }
        // Comparing with the state from the previous call is what restarts non-looping animations
        // such as jump and hurt on entry.
        stateTimer = currentState == previousState ? stateTimer : 0;
        previousState = currentState;
        return region;
    }

    /**
     * Checked in priority order: destroyed, then hit, then rising; any other case counts as
     * WALKING.
     */
    public State getState() {
        if (destroyed)
            return State.DESTROY;
        else if (getHit)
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
        // Dynamic body with a circular fixture of radius 0.15.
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
        // In Box2D, fixtures that share the same negative group index never collide with each
        // other.
        fdef.filter.groupIndex = -1;
        // Links the fixture back to this enemy, so a contact involving it can reach this object.
        b2body.createFixture(fdef).setUserData(this);
        shape.dispose();
    }

    @Override
    public void dead(UltimateMove ultimateMove) {
        ultimateMove.getHitByFluffy();
    }

    /**
     * All five checks must pass: the ultimate check is on, the player is not on standby, the
     * vertical gap is at most 1.15, and the character is 1. Horizontally, the player's x must be
     * strictly within 2 of getX(): with getX() 5 and player x 3.5, 5.5 > 0 and -1.5 < 2 both hold.
     */
    public boolean canChange() {
        return playState.getPlayer().ultiCheck() &&
                !playState.getPlayer().standby() &&
                (Math.abs(playState.getPlayer().body.getPosition().y - b2body.getPosition().y) <= 1.15f) &&
                (playState.getPlayer().getX() + 2 - getX() > 0 && playState.getPlayer().getX() - getX() < 2) &&
                playState.getPlayer().getCharacter() == 1;
    }

    /**
     * Replaces the filter on every fixture with the heart category, so the body now collides as a
     * heart.
     */
    public void changeToHeart() {
        Filter filter = new Filter();
        filter.categoryBits = MyGdxTest2.HEART_BIT;
        filter.maskBits = 3;

        for (Fixture fixture : b2body.getFixtureList())
            fixture.setFilterData(filter);
    }

    /**
     * A shot takes priority; a jump is tried only when rechargeShot() returns false. Neither
     * happens while hit, converted or marked for destruction.
     */
    public void action() {
        if (rechargeShot() && !setToDestroy && !changed && !getHit) {
            add();
        } else if (reJump() && !setToDestroy && !changed && !getHit) {
            jump();
        }
    }

    public void jump() {
        jump.play(0.05f);
        // Sets the velocity outright, so horizontal motion drops to zero for the jump.
        b2body.setLinearVelocity(new Vector2(0, 3f));
    }

    public boolean reJump() {
        // The threshold Math.random()*4+1 lies in [1,5) and is drawn again on every call. The
        // player must also be within 2 units horizontally.
        if (rejump > (Math.random() * 4 + 1) && Math.abs(playState.getPlayer().body.getPosition().x - b2body.getPosition().x) < 2) {
            rejump = 0;
            return true;
        } else return false;
    }

    public boolean rechargeShot() {
        // Passing resets recharge, so shots come at most once every 4 s and never while the player
        // is immune.
        if (recharge > 4 && Math.abs(playState.getPlayer().body.getPosition().x - b2body.getPosition().x) < 2 && !playState.getPlayer().immune() && !destroyed && !changed) {
            recharge = 0;
            return true;
        } else {
            return false;
        }
    }

    public void add() {
        shoot.play(0.05f);
        // Spawns at the body's centre and aims using runningRight, as last set by getFrame.
        enemyShots.insert(0, new EnemyShot(playState, b2body.getPosition().x, b2body.getPosition().y, runningRight, 0));
    }

    @Override
    public void heal() {
        // Marks the enemy for removal; the body itself is destroyed on the next update.
        setToDestroy = true;
        Player3.heal();
    }

    @Override
    public void knockUp() {
        // A 5-unit upward impulse at the centre of mass that also wakes the body.
        b2body.applyLinearImpulse(new Vector2(0, 5f), b2body.getWorldCenter(), true);
    }

    /**
     * Writes the clamp back into health, so later decrements start from 0 rather than a negative
     * value.
     */
    public int getHealth() {
        if (health < 0) {
            health = 0;
            return 0;
        } else
            return health;
    }

    @Override
    public void getHitByNormalShot() {
        // Only this hit sets getHit and so plays the hurt animation; the other hits only lower
        // health.
        getHit  = true;
        health --;
    }

    @Override
    public void getHitBySlash() {
        health -= 2;
    }

    @Override
    public void getHitByChargeShot() {
        // 8 is more than the starting 2, so one charge shot always kills.
        health -= 8;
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
        // After destruction, the sprite is drawn until the 1 s destroy animation ends, but
        // remaining shots keep drawing.
        if (!destroyed || stateTimer < 1)
            super.draw(batch);
        for (EnemyShot enemyShot : enemyShots)
            enemyShot.draw(batch);
    }

}
