/*
 * Drives a small enemy that jumps and fires an electric burst when the player is within 2 units
 * horizontally, and that turns into a heart pickup while the player's ultimate is active nearby.
 * Each update advances the shared timers, lets action() start a jump or a spark, picks one branch
 * for conversion, destruction or normal movement, then swaps the physics body if a spark was
 * requested or has finished. getFrame() chooses an animation from getState() and resets stateTimer
 * when the state changes. Health is clamped at zero, and reaching it marks the enemy for
 * destruction, which happens on a later update.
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

public class FluffySpark extends Enemy {
    public enum State {WALKING, JUMPING, SHOOTING, HURTING, SPARKING}
    /**
     * timeToSpark and timeToRedefine are requests raised during update and honoured at its very
     * end, where the current body is destroyed and rebuilt with a larger or the normal fixture.
     */
    private boolean timeToRedefine, timeToSpark, isSpark;
    private Sound poof, jump, shoot;
    private Texture texture;
    private TextureAtlas atlas;
    public State currentState;
    public State previousState;
    public Animation animation;
    private Array<TextureRegion> frames;
    public Animation runAnimation;
    public Animation jumpAnimation;
    public Animation sparkAnimation;
    public Animation hurtAnimation;
    public Animation changeToHeart;
    public Animation changeToFire;
    /**
     * Seconds spent in the current animation state; getFrame zeroes it on a state change, and
     * update also zeroes it on destruction.
     */
    private float stateTimer;
    private float changeTimer;
    /**
     * Seconds since the last spark and the last jump; only rechargeSpark and reJump reset them,
     * and only when they return true.
     */
    private float recharge;
    private float rejump;
    /**
     * setToDestroy only asks for removal, while destroyed means the body has already been removed
     * from the world, so b2body must not be used for physics after that.
     */
    private boolean setToDestroy;
    private boolean destroyed;
    /**
     * Set once the enemy has become a heart; it blocks another conversion and any further jumps or
     * sparks.
     */
    private boolean changed;
    private boolean runningRight;
    private boolean hitByFire;
    private boolean runSparkAnimation;
    private int health;
    private int index;
    private boolean isRedefine;

    public FluffySpark(PlayScreen playState, float x, float y) {
        super(playState, x, y);
        poof = playState.getAssetManager().get("audio/poof.wav", Sound.class);
        jump = playState.getAssetManager().get("audio/jump.wav", Sound.class);
        shoot = playState.getAssetManager().get("audio/electricfy.wav", Sound.class);
        frames = new Array<TextureRegion>();
        frames.add(new TextureRegion(playState.getAtlasEnemy4().findRegion("Idle1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy4().findRegion("Idle2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy4().findRegion("Idle3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy4().findRegion("Idle4"), 0, 0, 100, 100));
        // Each Animation keeps its own copy of the key frames, so the shared list can be cleared
        // and refilled for the next animation. Four frames at 0.4 s make a 1.6 s loop.
        runAnimation = new Animation(0.4f, frames);
        frames.clear();

        frames.add(new TextureRegion(playState.getAtlasEnemy4().findRegion("Jump1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy4().findRegion("Jump2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy4().findRegion("Jump3"), 0, 0, 100, 100));
        jumpAnimation = new Animation(0.2f, frames);
        frames.clear();

        frames.add(new TextureRegion(playState.getAtlasEnemy4().findRegion("Jump1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy4().findRegion("spark1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy4().findRegion("spark2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy4().findRegion("spark3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy4().findRegion("spark2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy4().findRegion("spark3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy4().findRegion("spark4"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy4().findRegion("Jump1"), 0, 0, 100, 100));
        // Eight frames at 0.15 s last 1.2 s. Jump1 at both ends makes the burst start and end on
        // the jump pose.
        sparkAnimation = new Animation(0.15f, frames);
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
        hurtAnimation = new Animation(0.1f, frames);
        frames.clear();


        frames.add(new TextureRegion(playState.getHudAtlas().findRegion("Shot1"), 0, 0, 24, 24));
        changeToHeart = new Animation(0.2f, frames);
        frames.clear();

        frames.add(new TextureRegion(playState.getAtlasUltimate4().findRegion("Ulti4.5"), 40, 40, 24, 24));
        frames.add(new TextureRegion(playState.getAtlasUltimate4().findRegion("Ulti4.6"), 40, 40, 24, 24));
        changeToFire = new Animation(0.2f, frames);
        frames.clear();

        stateTimer = 0;
        changeTimer = 0;
        recharge = 0;
        rejump = 0;
        // The sprite is 1.5 units square while the body radius is only 0.15, so the picture is
        // much larger than the collision circle.
        setBounds(getX(), getY(), 1.5f, 1.5f);
        setToDestroy = false;
        destroyed = false;
        changed = false;
        runningRight = false;
        hitByFire = false;
        health = 5;
        enemyShots = new Array<EnemyShot>(1);
    }


    @Override
    public void update(float dt) {
        // All four timers advance every frame, even after destruction.
        changeTimer += dt;
        stateTimer += dt;
        recharge += dt;
        rejump += dt;
        if (!destroyed) action();
        // Conversion has priority over everything else, but it runs once only: changeToHeart swaps
        // the collision filter, and the sprite shrinks to 0.3 units to show the heart frame.
        if (!destroyed && !changed && canChange()) {
            poof.play(0.1f);
            changeToHeart();
            setBounds(getX(), getY(), 0.3f, 0.3f);
            setRegion((TextureRegion) changeToHeart.getKeyFrame(stateTimer));
            setPosition(b2body.getPosition().x - getWidth() / 2, b2body.getPosition().y - getHeight() / 2);
            changed = true;
        } else if (setToDestroy && !destroyed) {
            world.destroyBody(b2body);
            destroyed = true;
            setRegion(getFrame(dt));
            stateTimer = 0;
        } else if (destroyed) {
            setRegion(getFrame(dt));
        } else if (!destroyed && !changed) {
            // The vertical speed comes from the physics simulation so that gravity and jumps keep
            // working, while the horizontal speed is forced from the inherited velocity field each
            // frame.
            velocity.y = b2body.getLinearVelocity().y;
            b2body.setLinearVelocity(velocity);
            setPosition(b2body.getPosition().x - getWidth() / 2, b2body.getPosition().y - getHeight() / 2 + 0.03f);
            setRegion(getFrame(dt));
        } else if (!destroyed && changed) {
            setRegion((TextureRegion) changeToHeart.getKeyFrame(stateTimer));
            setPosition(b2body.getPosition().x - getWidth() / 2, b2body.getPosition().y - getHeight() / 2 + 0.03f);
        }
        // getHealth clamps negatives to zero first, so overkill damage such as 5 - 8 = -3 still
        // triggers destruction.
        if (getHealth() == 0) {
            destroy();
        }
        // Iterating backwards lets removeIndex drop finished shots without skipping the next
        // element.
        for (int i = enemyShots.size - 1; i >= 0; i--) {
            EnemyShot enemyShot = enemyShots.get(i);
            enemyShot.update(dt);
            if (enemyShot.isDestroyed())
                enemyShots.removeIndex(i);
        }
        // The body swaps run last, after this frame's position and region were taken from the old
        // body.
        if (timeToSpark) defineSparkEnemy();
        if (timeToRedefine) reDefineEnemy();
    }

    /**
     * Picks the region for the current state and mirrors it toward the player. Returning to the
     * same state continues the animation, while a new state restarts it at its first frame.
     */
    public TextureRegion getFrame(float dt) {
        currentState = getState();
        TextureRegion region;
        switch (currentState) {
            case JUMPING:
                region = (TextureRegion) jumpAnimation.getKeyFrame(stateTimer);
                break;
            // Once the 1.2 s burst has played, the spark flags drop and the normal-size body is
            // requested for the end of this update.
            case SPARKING:
                region = (TextureRegion) sparkAnimation.getKeyFrame(stateTimer);
                if (sparkAnimation.isAnimationFinished(stateTimer)) {
                    runSparkAnimation = false;
                    isSpark = false;
                    timeToRedefine = true;
                }break;
            case WALKING:
                region = (TextureRegion) runAnimation.getKeyFrame(stateTimer, true);
                break;
            case SHOOTING:
                region = (TextureRegion) sparkAnimation.getKeyFrame(stateTimer);
                break;
            case HURTING:
                region = (TextureRegion) hurtAnimation.getKeyFrame(stateTimer, true);
                break;
            default:
                region = (TextureRegion) runAnimation.getKeyFrame(stateTimer, true);
                break;
        }
        // face the player
        if ((!destroyed && b2body.getPosition().x > playState.getPlayer().body.getPosition().x || !runningRight) && !region.isFlipX()) {
            region.flip(true, false);
            runningRight = false;
        } else if ((!destroyed && b2body.getPosition().x < playState.getPlayer().body.getPosition().x || runningRight) && region.isFlipX()) {
            region.flip(true, false);
            runningRight = true;
        }
        // The timer restarts at zero whenever the state changes, so each animation begins at its
        // first frame; while the state holds only update advances it.
        stateTimer = currentState == previousState ? stateTimer : 0;
        previousState = currentState;
        return region;
    }

    public State getState() {
        // Priority order: destroyed gives HURTING, then an active spark gives SPARKING, then any
        // upward velocity gives JUMPING, and otherwise WALKING.
        return destroyed ? State.HURTING : (runSparkAnimation? State.SPARKING: (b2body.getLinearVelocity().y > 0) ? State.JUMPING : ((b2body.getLinearVelocity().x == 0) ? State.WALKING : State.WALKING));
    }

    @Override
    protected void defineEnemy() {
        // Creates the normal body, a dynamic circle of radius 0.15 at the sprite position, tagged
        // with this enemy as user data so contact handling can reach it.
        BodyDef bdef = new BodyDef();
        bdef.position.set(getX(), getY());
        bdef.type = BodyDef.BodyType.DynamicBody;
        b2body = world.createBody(bdef);

        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.15f);
        fdef.shape = shape;
        fdef.filter.categoryBits = MyGdxTest2.ENEMY_BIT;
        fdef.filter.maskBits = 21211;
        fdef.filter.groupIndex = - 3;
        b2body.createFixture(fdef).setUserData(this);
        shape.dispose();
    }

    /**
     * Replaces the body with a radius 0.4 circle in the electric category for the duration of the
     * spark. The position is read before the old body is destroyed.
     */
    protected void defineSparkEnemy() {
        Vector2 position = b2body.getPosition();
        world.destroyBody(b2body);
        BodyDef bdef = new BodyDef();
        // Raising the body by 0.1 keeps the larger circle from starting inside the ground under
        // the small one.
        bdef.position.set(position.add(0,0.1f));
        bdef.type = BodyDef.BodyType.DynamicBody;
        b2body = world.createBody(bdef);

        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.4f);
        fdef.shape = shape;
        fdef.filter.categoryBits = MyGdxTest2.ELECTRIC_BIT;
        fdef.filter.maskBits = 21211;
        fdef.filter.groupIndex = -3;
        b2body.createFixture(fdef).setUserData(this);
        shape.dispose();
        timeToSpark = false;
    }

    /**
     * Restores the normal radius 0.15 body in the enemy category at the spark body's position,
     * ending the electric hit area.
     */
    protected void reDefineEnemy() {
            Vector2 currentPosition = b2body.getPosition();
            world.destroyBody(b2body);
            BodyDef bdef = new BodyDef();
            bdef.position.set(currentPosition);
            bdef.type = BodyDef.BodyType.DynamicBody;
            b2body = world.createBody(bdef);

            FixtureDef fdef = new FixtureDef();
            CircleShape shape = new CircleShape();
            shape.setRadius(0.15f);
            fdef.shape = shape;
            fdef.filter.categoryBits = MyGdxTest2.ENEMY_BIT;
            fdef.filter.maskBits = 21211;
            fdef.filter.groupIndex = -3;
            b2body.createFixture(fdef).setUserData(this);
            shape.dispose();
            timeToRedefine = false;
    }

    @Override
    public void dead(UltimateMove ultimateMove) {
        ultimateMove.getHitByFluffy();
    }

    public boolean canChange() {
        // Every condition must hold. For example, with the enemy at x = 10, a player at x = 8.5
        // passes both horizontal checks (10.5 - 10 > 0 and -1.5 < 2), and the bodies must also be
        // within 1.15 units vertically.
        return playState.getPlayer().ultiCheck() && !playState.getPlayer().standby() && Math.abs(playState.getPlayer().body.getPosition().y - b2body.getPosition().y) <= 1.15f && (playState.getPlayer().getX() + 2) - getX() > 0 && playState.getPlayer().getX() - getX() < 2 && playState.getPlayer().getCharacter() == 1;
    }

    public void changeToHeart() {
        // Only the collision filter changes, so the same body and fixtures stay in place as the
        // heart.
        Filter filter = new Filter();
        filter.categoryBits = MyGdxTest2.HEART_BIT;
        filter.maskBits = 3;
        for (Fixture fixture : b2body.getFixtureList())
            fixture.setFilterData(filter);
    }

    public void action() {
        // A spark takes priority over a jump; rechargeSpark and reJump reset their own timers
        // whenever they return true.
        if (rechargeSpark() && !setToDestroy && !changed)
            spark();
        else if (reJump() && !setToDestroy && !changed)
            jump();
    }

    public void jump() {
        jump.play(0.05f);
        // Setting the velocity outright, instead of applying an impulse, also zeroes horizontal
        // speed for this frame.
        b2body.setLinearVelocity(new Vector2(0,3f));
    }

    public boolean reJump() {
        // A fresh random threshold between 1 and 5 seconds is drawn on every call, so the wait
        // between jumps varies.
        if (rejump > Math.random()*4 + 1 && Math.abs(playState.getPlayer().body.getPosition().x - b2body.getPosition().x) < 2) {
            rejump = 0;
            return true;
        }
        return false;
    }

    public boolean rechargeSpark() {
        // Sparks have a fixed 2 s cooldown and are withheld while the player is immune.
        if (recharge > 2 && Math.abs(playState.getPlayer().body.getPosition().x - b2body.getPosition().x) < 2 && (!playState.getPlayer().immune() && !destroyed && !changed)) {
            recharge = 0;
            return true;
        }
        return false;
    }

    public void spark() {
        shoot.play(0.1f);
        // Only flags are set here. The bigger body is built at the end of update, and the
        // animation flag makes getState report SPARKING.
        timeToSpark = true;
        runSparkAnimation = true;
        isSpark = true;
    }
    @Override
    public void heal() {
        // Marks the enemy for removal on the next update and calls the heal on Player3.
        setToDestroy = true;
        Player3.heal();
    }

    @Override
    public void knockUp() {
        // The impulse is applied at the centre of mass, so it lifts the body without spinning it,
        // and the true argument wakes a sleeping body.
        b2body.applyLinearImpulse(new Vector2(0, 5f), b2body.getWorldCenter(), true);
    }
    public int getHealth(){
       // The clamp writes back into health, so later reads and decrements start from zero instead
       // of a negative value.
       return (health < 0)? (health = 0): health;
    }

    @Override
    public void getHitByNormalShot() {health--;}
    @Override
    public void getHitByChargeShot() {health = health - 8;}
    @Override
    public void getHitBySlash() {health = health - 2;}
    @Override
    public void getHitByUltimateMove() {health = health - 10;}
    public void getHitByUltimateMove5() {health = health - 2;}
    public void destroy() {
        setToDestroy = true;
    }


    @Override
    public void draw(Batch batch) {
        // After destruction the sprite is drawn only for the first second, the length of the hurt
        // animation. Shots are drawn either way.
        if (!destroyed || stateTimer < 1) {
            super.draw(batch);
        }
        for (EnemyShot enemyShot : enemyShots) {
            enemyShot.draw(batch);
        }
    }
}
