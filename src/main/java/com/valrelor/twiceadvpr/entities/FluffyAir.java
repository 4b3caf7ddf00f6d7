/*
 * Defines a flying enemy that alternates timed tornado shots and hops toward the player, takes
 * damage until its health reaches zero, and plays a one-second destruction animation once its
 * physics body is removed. The screen calls update each frame, then draw. update runs action for
 * shooting or jumping, then picks one branch: turn into a heart, remove the body, animate the
 * remains, or follow the body. Once the player meets the conditions in canChange, the enemy
 * shrinks into a heart pickup with a new collision filter, and heal later sets it up for removal.
 * Its shots live in enemyShots and are updated and drawn along with it.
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

/**
 * Health starts at 5, so a charge shot (8) or ultimate move (10) removes it in one hit, while
 * normal shots take five hits.
 */
public class FluffyAir extends Enemy {
    private int health;
    private float stateTimer;
    /**
     * changeTimer is advanced every update but is not read anywhere here.
     */
    private float changeTimer;
    private float recharge;
    private float rejump;
    private boolean setToDestroy;
    private boolean destroyed;
    private boolean changed;
    private boolean runningRight;
    private boolean hitByFire;
    public Animation<TextureRegion> runAnimation;
    public Animation<TextureRegion> jumpAnimation;
    public Animation<TextureRegion> shootAnimation;
    public Animation<TextureRegion> hurtAnimation;
    public Animation<TextureRegion> changeToHeart;
    public Animation<TextureRegion> changeToFire;

    private int index;
    private TextureAtlas atlas;
    /**
     * A single scratch Array that is refilled for each animation and cleared after each one is
     * built.
     */
    private Array<TextureRegion> frames;
    private Texture texture;

    private boolean isChanging;

    private Sound jump;
    private Sound shoot;
    private Sound poof;

    public enum State {WALKING, JUMPING, SHOOTING, HURTING}
    public State currentState;
    public State previousState;
    public FluffyAir(PlayScreen playState, float x, float y) {
        // Loads the three sounds from the screen's asset manager by path, so they must already be
        // loaded there.
        super(playState, x, y);
        poof = playState.getAssetManager().get("audio/poof.wav", Sound.class);
        jump = playState.getAssetManager().get("audio/jump.wav", Sound.class);
        shoot = playState.getAssetManager().get("audio/tornado.wav", Sound.class);

        //walking animation
        frames = new Array<TextureRegion>();
        frames.add(new TextureRegion(playState.getAtlasEnemy7().findRegion("Idle1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy7().findRegion("Idle2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy7().findRegion("Idle3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy7().findRegion("Idle4"), 0, 0, 100, 100));
        // Four idle frames at 0.4 s each, looped by getFrame, give a 1.6 s cycle.
        runAnimation = new Animation<TextureRegion>(0.4f, frames);

        //jumping animation
        frames.clear();
        frames.add(new TextureRegion(playState.getAtlasEnemy7().findRegion("Jump1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy7().findRegion("Jump2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy7().findRegion("Jump3"), 0, 0, 100, 100));
        jumpAnimation = new Animation<TextureRegion>(0.2f, frames);

        //shooting animation
        frames.clear();
        frames.add(new TextureRegion(playState.getAtlasEnemy7().findRegion("Idle1"), 0, 0, 100, 100));
        shootAnimation = new Animation<TextureRegion>(0.2f, frames);

        //hurting animation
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
        // Ten frames at 0.1 s each make the destruction animation last one second, the same window
        // in which draw keeps the sprite visible after destruction.
        hurtAnimation = new Animation<TextureRegion>(0.1f, frames);

        frames.clear();
        frames.add(new TextureRegion(playState.getHudAtlas().findRegion("Shot1"), 0, 0, 24, 24));
        // A single 24x24 frame, shown as the heart form after canChange succeeds.
        changeToHeart = new Animation<TextureRegion>(0.2f, frames);

        frames.clear();
        frames.add(new TextureRegion(playState.getAtlasUltimate4().findRegion("Ulti4.5"), 40, 40, 24, 24));
        frames.add(new TextureRegion(playState.getAtlasUltimate4().findRegion("Ulti4.6"), 40, 40, 24, 24));
        changeToFire = new Animation<TextureRegion>(0.2f, frames);

        frames.clear();
        stateTimer = 0;
        changeTimer = 0;
        recharge = 0;
        rejump = 0;
        // The sprite is 1.5 world units square until it changes into a heart, where it shrinks to
        // 0.3.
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
        // All timers advance before any branch runs, so recharge and rejump measure real time even
        // while the enemy is idle.
        changeTimer += dt;
        stateTimer += dt;
        recharge += dt;
        rejump += dt;

        if(!destroyed) action();

        // The heart change takes priority over the other branches and happens at most once,
        // because changed stays true afterwards.
        if(!destroyed && !changed && canChange()){
            changeToHeart();
            setBounds(getX(), getY(), 0.3f, 0.3f);
            setRegion(changeToHeart.getKeyFrame(stateTimer));
            setPosition(b2body.getPosition().x - getWidth() / 2, b2body.getPosition().y - getHeight() / 2);
            changed = true;
        }
        else if(setToDestroy && !destroyed){
            poof.play(0.1f);
            world.destroyBody(b2body);
            destroyed = true;
            setRegion(getFrame(dt));
            stateTimer = 0;
        }
        else if(destroyed){
            setRegion(getFrame(dt));
        }
        else if(!destroyed && !changed){
            // Keeps the vertical speed Box2D computed from gravity or a jump, and replaces only
            // the horizontal part with the inherited velocity.
            velocity.y = b2body.getLinearVelocity().y;
            b2body.setLinearVelocity(velocity);
            setPosition(b2body.getPosition().x - getWidth() / 2, b2body.getPosition().y - getHeight() / 2 + 0.03f);
            setRegion(getFrame(dt));
        }
        else if(!destroyed && changed){
            setRegion(changeToHeart.getKeyFrame(stateTimer));
            setPosition(b2body.getPosition().x - getWidth() / 2, b2body.getPosition().y - getHeight() / 2 + 0.03f);
        }



        // getHealth clamps negative health to 0 first. For example, 5 minus a charge shot's 8
        // gives -3, which becomes 0 and flags the enemy for removal on the next update.
        if(getHealth() == 0){
            destroy();
        }

        for (EnemyShot eS : enemyShots)
            eS.update(dt);
    }

    /**
     * Picks the keyframe for the current state from stateTimer, fixes which way it faces, and
     * restarts stateTimer when the state changes.
     */
    public TextureRegion getFrame(float dt) {
        //get current state. ex: jumping, running, standing...
        currentState = getState();

        TextureRegion region;
        //depending on state, get corresponding animation keyFrame.
        switch (currentState) {
            case JUMPING:
                region = jumpAnimation.getKeyFrame(stateTimer);
                break;
            case WALKING:
                region = runAnimation.getKeyFrame(stateTimer, true);
                break;
            case SHOOTING:
                region = shootAnimation.getKeyFrame(stateTimer);
                break;
            case HURTING:
                region = hurtAnimation.getKeyFrame(stateTimer, true);
                break;
            default:
                region = runAnimation.getKeyFrame(stateTimer, true);
                break;
        }
        //face left when right of the player or not running right, unless the region is already flipped
        if ((!destroyed && b2body.getPosition().x > playState.getPlayer().body.getPosition().x || !runningRight) && !region.isFlipX()) {
            region.flip(true, false);
            runningRight = false;
        }
        //face right again when left of the player or running right and the region is flipped
        else if ((!destroyed && b2body.getPosition().x < playState.getPlayer().body.getPosition().x || runningRight) && region.isFlipX()) {
            region.flip(true, false);
            runningRight = true;
        }

        // After destruction the state moves to HURTING, so this reset starts the hurt animation
        // from its first frame.
        stateTimer = currentState == previousState ? stateTimer : 0;
        //update previous state.
        previousState = currentState;

        //return our final adjusted frame.
        return region;
    }

    /**
     * destroyed is tested first so the removed body is never queried. Upward vertical speed means
     * JUMPING; every other case returns WALKING.
     */
    public State getState() {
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
        // Dynamic body, so gravity acts on it and jump or knockUp velocities move it.
        b2body = world.createBody(bdef);

        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(.15f);

        fdef.shape = shape;

        // 29403 is passed as the collision mask as it stands.
        fdef.filter.categoryBits = MyGdxTest2.ENEMY_BIT;
        fdef.filter.maskBits = 29403;

        // The fixture's user data points back to this enemy, so collision handling can reach its
        // hit methods.
        b2body.createFixture(fdef).setUserData(this);
        // Box2D copies the shape into the fixture, so the shape can be disposed right after.
        shape.dispose();

    }

    @Override
    public void dead(UltimateMove u) {
        u.getHitByFluffy();
    }

    /**
     * True only while the player's ultimate check holds, the player is not on standby, the
     * player's character is 1, the two are within 1.15 vertically, and the sprite x is strictly
     * within 2 units of the player's x. For example, player x 5 and enemy x 6.5 give 0.5 > 0 and
     * -1.5 < 2, so the test passes.
     */
    public boolean canChange() {
        return playState.getPlayer().ultiCheck() && !playState.getPlayer().standby()
                && Math.abs(playState.getPlayer().body.getPosition().y - b2body.getPosition().y) <= 1.15f
                && ((playState.getPlayer().getX() + 2f) - getX()) > 0 &&
                (playState.getPlayer().getX() - getX() ) < 2f
                && playState.getPlayer().getCharacter() == 1 ;
    }

    /**
     * Replaces the filter on every fixture so the body collides as HEART_BIT with mask 3 instead
     * of as an enemy.
     */
    public void changeToHeart(){
        Filter filter = new Filter();
        filter.categoryBits = MyGdxTest2.HEART_BIT;
        filter.maskBits = 3;
        for(Fixture fixture : b2body.getFixtureList()){
            fixture.setFilterData(filter);
        }
    }

    /**
     * A ready shot wins over a jump, so at most one of them happens per update.
     */
    public void action(){
        if(rechargeShot()
                && !setToDestroy && !changed){
            add();
        }
        else if(reJump() && !setToDestroy && !changed){
            jump();
        }
    }

    public void jump (){
        jump.play(0.02f);
            // Sets the velocity outright, which clears any horizontal speed and gives an upward
            // speed of 3.
            b2body.setLinearVelocity(new Vector2(0, 3f));
    }

    public boolean reJump(){
        boolean reJump;
        // The wait threshold is drawn again on each call, anywhere from 1 to 5 seconds. The player
        // must also be within 0.64 vertically and 2.5 horizontally.
        if(rejump > (Math.random() * 4 + 1) &&
                Math.abs(playState.getPlayer().body.getPosition().y - b2body.getPosition().y) < 0.64f
                && Math.abs(playState.getPlayer().body.getPosition().x - b2body.getPosition().x) < (2.5f))
        {
            // The timer resets only when a jump is granted, so failed checks keep building up
            // time.
            rejump = 0;
            reJump = true;
        }
        else{
            reJump = false;
        }
        return reJump;
    }

    public boolean rechargeShot(){
        boolean rechargeShot;
        // Fires at most once every 3 seconds, and only when the player is level within 0.64 and
        // not immune.
        if(recharge > 3 && Math.abs(playState.getPlayer().body.getPosition().y - b2body.getPosition().y) < 0.64f
                && !playState.getPlayer().immune()
                && !destroyed && !changed){
            recharge = 0;
            rechargeShot = true;
        }
        else{
            rechargeShot = false;
        }

        return rechargeShot;
    }

    public void add(){
        shoot.play(0.05f);
        // The shot starts at the body's centre and travels in the current facing direction; it is
        // inserted at the front of enemyShots.
        enemyShots.insert(0, new EnemyShot(playState, b2body.getPosition().x, b2body.getPosition().y, runningRight, 4));
    }

    @Override
    public void heal() {
        // Marks the enemy for removal on the next update and calls the static Player3.heal.
        setToDestroy = true;
        Player3.heal();
    }

    @Override
    public void knockUp() {
        // An upward impulse at the centre of mass, with wake set so a sleeping body responds.
        b2body.applyLinearImpulse(new Vector2(0, 5f), b2body.getWorldCenter(), true);
    }

    public int getHealth(){
        // Clamping writes 0 back into health, so later reads never see a negative value.
        if(health < 0){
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
        health -=2;
    }

    @Override
    public void getHitByUltimateMove() {
        health -=10;
    }

    public void getHitByUltimateMove5() {
        health -=2;
    }

    public void destroy() {
        setToDestroy = true;
    }

    @Override
    public void draw(Batch batch) {
        // A destroyed enemy is drawn only during the first second after removal, while the hurt
        // animation plays.
        if(!destroyed || stateTimer < 1)
            super.draw(batch);

        // Shots are drawn whether or not the enemy still exists, each until one second after that
        // shot's own destruction.
        for(EnemyShot eS : enemyShots){
            if(!eS.isDestroyed() || eS.getStateTimer() < 1)
                eS.draw(batch);
        }
    }
}
