/*
 * An enemy that animates, fires pairs of shots and jumps when the player is near, and can turn
 * into a small pickup under certain player conditions. Each frame update advances its timers, lets
 * action pick a shot or a jump, then takes one branch: convert to the heart form, destroy the
 * Box2D body, play the destroy animation, or make the sprite follow the body. getFrame picks an
 * animation from getState, turns the region toward the player and restarts the animation timer on
 * state changes. Hit methods lower health, getHealth clamps it at zero, and zero health flags a
 * destruction that a later update carries out.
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

public class FluffyGrass extends Enemy {
    private float stateTimer;
    public State currentState;
    public State previousState;
    private TextureAtlas atlas;
    public Animation animation;
    public Animation runAnimation;
    public Animation jumpAnimation;
    public Animation shootAnimation;
    public Animation hurtAnimation;
    public Animation changeToHeart;
    public Animation changeToFire;
    private float changeTimer;
    private Array<TextureRegion> frames;
    private int i;
    /**
     * Seconds since the last volley; rechargeShot resets it to 0 when it allows a shot.
     */
    private float recharge;
    /**
     * Seconds since the last jump check passed; reJump resets it to 0.
     */
    private float rejump;
    /**
     * Set by destroy or heal; update then removes the body and sets destroyed, so the body is
     * removed in one place and only once.
     */
    private boolean setToDestroy;
    private boolean destroyed;
    private Sound poof;
    private Sound jump;
    private Sound shoot;
    /**
     * Once true, the enemy stays in heart form, because no code here sets it back to false.
     */
    private boolean changed;
    private boolean runningRight;
    private boolean isChanging;

    private boolean hitByFire;
    /**
     * Starts at 4, so four normal shots or two slashes bring it to zero.
     */
    private int health;

    private Texture texture;

    public enum State {WALKING, JUMPING, SHOOTING, HURTING}

    public FluffyGrass(PlayScreen playState, float x, float y) {
        super(playState, x, y);

        poof = playState.getAssetManager().get("audio/poof.wav", Sound.class);
        jump = playState.getAssetManager().get("audio/jump.wav", Sound.class);
        shoot = playState.getAssetManager().get("audio/slash1.wav", Sound.class);


        // A single list is reused for every animation; it is cleared after each Animation is built
        // so the next one starts empty.
        frames = new Array<TextureRegion>();
        frames.add(new TextureRegion(playState.getAtlasEnemy2().findRegion("Idle1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy2().findRegion("Idle2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy2().findRegion("Idle3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy2().findRegion("Idle4"), 0, 0, 100, 100));
        // Four frames at 0.4 s each give a 1.6 s idle loop.
        runAnimation = new Animation(0.4f, frames);
        frames.clear();

        frames.add(new TextureRegion(playState.getAtlasEnemy2().findRegion("Jump1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy2().findRegion("Jump2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy2().findRegion("Jump3"), 0, 0, 100, 100));
        jumpAnimation = new Animation(0.2f, frames);
        frames.clear();

        frames.add(new TextureRegion(playState.getAtlasEnemy2().findRegion("Idle1"), 0, 0, 100, 100));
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
        // Ten frames at 0.1 s last 1 s, which matches the one-second cutoff in draw after
        // destruction.
        hurtAnimation = new Animation(0.1f, frames);
        frames.clear();

        frames.add(new TextureRegion(playState.getHudAtlas().findRegion("Shot1"), 0, 0, 24, 24));
        changeToHeart = new Animation(0.2f, frames);
        frames.clear();

        // Takes a 24x24 area starting 40 units into each region.
        frames.add(new TextureRegion(playState.getAtlasUltimate4().findRegion("Ulti4.5"), 40, 40, 24, 24));
        frames.add(new TextureRegion(playState.getAtlasUltimate4().findRegion("Ulti4.6"), 40, 40, 24, 24));
        changeToFire = new Animation(0.2f, frames);
        frames.clear();

        stateTimer = 0f;
        changeTimer = 0f;


        recharge = 0f;
        rejump = 0f;
        setBounds(getX(), getY(), 1.5f, 1.5f);

        setToDestroy = false;
        destroyed = false;
        changed = false;
        runningRight = false;

        hitByFire = false;
        health = 4;

        // Starts with capacity 1, but add inserts two shots per volley, so the array grows as
        // needed.
        enemyShots = new Array<EnemyShot>(1);
    }

    @Override
    public void update(float dt) {
        changeTimer += dt;
        stateTimer+=dt;

        recharge+=dt;
        rejump+=dt;

        // Runs before the branches below, so a shot or jump started here is seen by the velocity
        // copy in the same frame.
        if (!destroyed) action();


        // Checked before the destruction branch, so a heart conversion wins on that frame; changed
        // makes it happen only once.
        if(!destroyed && !changed && canChange()){
            changeToHeart();
            setBounds(getX(), getY(), 0.3f, 0.3f);
            setRegion((TextureRegion) changeToHeart.getKeyFrame(stateTimer));
            setPosition(b2body.getPosition().x - getWidth() / 2, b2body.getPosition().y - getHeight()/2);
            changed = true;
        }
        else if (setToDestroy && !destroyed) {
            poof.play(0.1f);
            world.destroyBody(b2body);
            destroyed = true;
            setRegion(getFrame(dt));
            stateTimer = 0;
        } else if (destroyed) {
            setRegion(getFrame(dt));
        } else if(!destroyed && !changed) {

            // The vertical speed comes from physics (gravity, jumps, knock-ups), while the
            // horizontal speed is forced from velocity each frame; this also undoes the zero x
            // speed that jump sets.
            velocity.y = b2body.getLinearVelocity().y;
            b2body.setLinearVelocity(velocity);
            setPosition(b2body.getPosition().x - getWidth() / 2, b2body.getPosition().y - getHeight()/2 + 0.03f);
            setRegion(getFrame(dt));
        }

        else if(!destroyed && changed){
            setRegion((TextureRegion) changeToHeart.getKeyFrame(stateTimer));
            setPosition(b2body.getPosition().x - getWidth() / 2, b2body.getPosition().y - getHeight()/2 + 0.03f);
        }

        // Negative health counts as zero, so 4 minus a charge shot's 8 gives -4, which is clamped
        // to 0 and triggers destroy.
        if (getHealth() == 0) {
            destroy();
        }

        // Shots keep updating after the enemy is destroyed, so shots already fired keep moving.
        for (EnemyShot enemyShot : enemyShots) {
            enemyShot.update(dt);
        }

    }

    public TextureRegion getFrame(float dt) {
        currentState = getState();
        TextureRegion region;

        switch (currentState) {
            case JUMPING:
                // A jump does not loop, so after 0.6 s it holds Jump3 until the state changes.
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
        // Flip the sprite so it faces the player
        if ((!destroyed && b2body.getPosition().x > playState.getPlayer().body.getPosition().x || !runningRight) && !region.isFlipX()) {
            region.flip(true, false);
            runningRight = false;
        } else if ((!destroyed && b2body.getPosition().x < playState.getPlayer().body.getPosition().x || runningRight) && region.isFlipX()) {
            region.flip(true, false);
            runningRight = true;
        }

        // A state change restarts the animation; for example, going from WALKING to JUMPING sets
        // stateTimer to 0 so the jump begins at Jump1.
        stateTimer = currentState == previousState ? stateTimer : 0;
        previousState = currentState;

        return region;

    }

    public State getState() {

        // After destruction the state is always HURTING; otherwise an upward speed gives JUMPING
        // and every other case gives WALKING.
        if (destroyed)
            return State.HURTING;
        else if (b2body.getLinearVelocity().y > 0)
            return State.JUMPING;
        else if (b2body.getLinearVelocity().x == 0f)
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
        // The collision circle has a radius of 0.15, much smaller than the 1.5 by 1.5 sprite.
        shape.setRadius(0.15f);

        fdef.shape = shape;
        fdef.filter.categoryBits = MyGdxTest2.ENEMY_BIT;
        fdef.filter.maskBits = 29403;

        // The fixture's user data is this enemy, so code handling contacts can reach it from the
        // fixture.
        b2body.createFixture(fdef).setUserData(this);
        // Box2D copies the shape into the fixture, so the shape can be freed right after the
        // fixture is made.
        shape.dispose();

    }

    @Override
    public void dead(UltimateMove ultimateMove) {
        ultimateMove.getHitByFluffy();
    }

    public boolean canChange() {
        // All conditions must hold; the horizontal ones keep the player's x within 2 of the
        // enemy's on either side, for example player 5.0 and enemy 6.5 gives 0.5 > 0 and -1.5 < 2.
        return playState.getPlayer().ultiCheck() &&
                !playState.getPlayer().standby() &&
                Math.abs(playState.getPlayer().body.getPosition().y - b2body.getPosition().y) <= 1.15f &&
                playState.getPlayer().getX() + 2.0f - getX() > 0 &&
                playState.getPlayer().getX() - getX() < 2.0f &&
                playState.getPlayer().getCharacter() == 1;
    }

    public void changeToHeart() {
        // The same new filter is applied to every fixture, so the body now collides as HEART_BIT
        // with the new mask.
        Filter filter = new Filter();
        filter.categoryBits = MyGdxTest2.HEART_BIT;
        filter.maskBits = 3;

        for (Fixture fixture : b2body.getFixtureList()) {
            fixture.setFilterData(filter);
        }
    }


    public void action() {
        // rechargeShot is checked first and resets its timer when it passes, so a jump can only
        // happen on a frame with no shot.
        if (rechargeShot() && !setToDestroy && !changed) {
            add();
        } else if (reJump() && !setToDestroy && !changed) {
            jump();
        }

    }

    public void jump() {
        jump.play(0.05f);
        b2body.setLinearVelocity(new Vector2(0, 3f));
    }

    public boolean reJump() {
        // The threshold is drawn again on each call, somewhere from 1 up to but not including 5
        // seconds, so jump intervals vary; the player must also be within 2.4 units horizontally.
        if (rejump > Math.random() * 4 + 1 && Math.abs(playState.getPlayer().body.getPosition().x - b2body.getPosition().x) < 2.4f) {
            rejump = 0;
            return true;
        } else {
            return false;
        }

    }

    public boolean rechargeShot() {
        // Fires at most once every 2 s, and only while the player is within 2 units horizontally
        // and not immune.
        if (recharge > 2f && Math.abs(playState.getPlayer().body.getPosition().x - b2body.getPosition().x) < 2 && !playState.getPlayer().immune() && !destroyed && !changed) {

            recharge = 0;
            return true;

        } else {
            return false;
        }
    }


    public void add() {
        shoot.play(0.1f);
        // Both shots start at the body centre and differ only in the boolean argument; inserting
        // at index 0 puts the newest shots first.
        enemyShots.insert(0, new EnemyShot(playState, b2body.getPosition().x, b2body.getPosition().y, true, 1));
        enemyShots.insert(0, new EnemyShot(playState, b2body.getPosition().x, b2body.getPosition().y, false, 1));
    }


    @Override
    public void heal() {
        // Flags destruction the same way destroy does, then calls the static Player3.heal.
        setToDestroy = true;
          Player3.heal();
    }

    @Override
    public void knockUp() {
        // An upward impulse of 5 at the centre of mass; the last argument wakes the body.
        b2body.applyLinearImpulse(new Vector2(0, 5f), b2body.getWorldCenter(), true);
    }


    public int getHealth() {

        // Writes the clamped value back so later decrements start from zero, not from a negative
        // number.
        if (health < 0) {
            health = 0;
            return health;
        } else {

            return health;
        }
    }

    @Override
    public void getHitByNormalShot() {
        health--;
    }

    @Override
    public void getHitByChargeShot() {
        // Eight is more than the starting health of 4, so a single charge shot is enough to
        // destroy it.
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

    public void getHitByUltimateMove5() { health -= 2;}

    public void destroy() {
        setToDestroy = true;

    }

    @Override
    public void draw(Batch batch) {
        // A destroyed enemy is drawn only during the first second, which is the length of its
        // destroy animation; shots follow the same one-second rule.
        if (!destroyed || stateTimer < 1)
            super.draw(batch);
        for (EnemyShot enemyShot : enemyShots) {
            if (!enemyShot.isDestroyed() || enemyShot.getStateTimer() < 1)
                enemyShot.draw(batch);
        }
    }
}
