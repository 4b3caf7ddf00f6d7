/*
 * An enemy that hops and fires paired shots while the player is within two units horizontally,
 * with its sprite following a Box2D circle body. Each update advances the timers and lets action
 * pick a shot or a jump. It then takes one branch: turn into a heart pick-up when the player's
 * ultimate is in reach, remove a body marked for destruction, or keep the sprite on the body. Hits
 * lower health, and reaching zero marks the enemy. The body is destroyed on the following update,
 * after which draw shows the hurt animation for one second.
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

public class FluffyFire extends Enemy {

    public enum State {
        WALKING, JUMPING, SHOOTING, HURTING
    }

    public Animation animation;
    private TextureAtlas atlas;
    public State currentState;
    private int i;
    private boolean isChanging;
    public State previousState;
    private Texture texture;
    private Sound poof;
    private Sound jump;
    private Sound shoot;
    private Array<TextureRegion> frames;
    public Animation runAnimation;
    public Animation jumpAnimation;
    public Animation shootAnimation;
    public Animation hurtAnimation;
    public Animation changeToHeart;
    public Animation changeToFire;
    /**
     * Seconds spent in the current animation state; zeroed on any state change and again at
     * destruction, which draw then uses as a one-second cutoff.
     */
    private float stateTimer;
    private float changeTimer;
    /**
     * Seconds since the last volley; rechargeShot compares it with 2 and zeroes it when a volley
     * fires.
     */
    private float recharge;
    /**
     * Seconds since the last jump; compared against a random threshold in reJump.
     */
    private float rejump;
    private boolean setToDestroy;
    private boolean destroyed;
    private boolean changed;
    private boolean runningRight;
    private boolean hitByFire;
    private int health;

    public FluffyFire(PlayScreen playState, float x, float y) {
        super(playState, x, y);

        poof = playState.getAssetManager().get("audio/poof.wav", Sound.class);
        jump = playState.getAssetManager().get("audio/jump.wav", Sound.class);
        shoot = playState.getAssetManager().get("audio/fire.wav", Sound.class);

        // One list is refilled for each animation and cleared after each Animation is built.
        frames = new Array<TextureRegion>();
        frames.add(new TextureRegion(playState.getAtlasEnemy6().findRegion("Idle1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy6().findRegion("Idle2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy6().findRegion("Idle3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy6().findRegion("Idle4"), 0, 0, 100, 100));
        // Four idle frames at 0.4 s each loop every 1.6 s.
        runAnimation = new Animation(0.4f, frames);
        frames.clear();

        frames.add(new TextureRegion(playState.getAtlasEnemy6().findRegion("Jump1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy6().findRegion("Jump2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy6().findRegion("Jump3"), 0, 0, 100, 100));
        jumpAnimation = new Animation(0.2f, frames);
        frames.clear();

        frames.add(new TextureRegion(playState.getAtlasEnemy6().findRegion("Idle1"), 0, 0, 100, 100));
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
        // Ten frames at 0.1 s give a one-second hurt sequence, which matches the stateTimer < 1
        // cutoff in draw.
        hurtAnimation = new Animation(0.1f, frames);
        frames.clear();

        frames.add(new TextureRegion(playState.getHudAtlas().findRegion("Shot1"), 0, 0, 24, 24));
        changeToHeart = new Animation(0.2f, frames);
        frames.clear();

        // 24x24 sub-regions starting at pixel (40, 40) of each atlas region.
        frames.add(new TextureRegion(playState.getAtlasUltimate4().findRegion("Ulti4.5"), 40, 40, 24, 24));
        frames.add(new TextureRegion(playState.getAtlasUltimate4().findRegion("Ulti4.6"), 40, 40, 24, 24));
        changeToFire = new Animation(0.2f, frames);
        frames.clear();

        stateTimer = 0;
        changeTimer = 0;
        recharge = 0;
        rejump = 0;
        setBounds(getX(), getY(), 1.5f, 1.5f);

        setToDestroy = false;
        destroyed = false;
        changed = false;
        runningRight = false;
        hitByFire = false;
        // Five points: five normal shots, or one charge shot, which takes 8 and is clamped to 0 by
        // getHealth.
        health = 5;
        // Starts with capacity 1; add grows it by two shots per volley.
        enemyShots = new Array<EnemyShot>(1);
    }

    @Override
    public void update(float dt){
        changeTimer+= dt;
        stateTimer += dt;
        recharge += dt;
        rejump += dt;

        // Runs before the branch below, so a shot or jump decided now already shapes this frame's
        // velocity and frame.
        if(!destroyed) action();
        // When conversion and a pending destroy are both possible, conversion wins, and changed
        // keeps it from running twice.
        if(!destroyed && !changed && canChange()){
            changeToHeart();
            // Shrinks the sprite from 1.5 to 0.3 units to fit the small heart frame.
            setBounds(getX(),getY(),0.3f, 0.3f);
            setRegion((TextureRegion) changeToHeart.getKeyFrame(stateTimer));
            setPosition(b2body.getPosition().x - getWidth() / 2, b2body.getPosition().y - getHeight() / 2);
            changed = true;
        }else if(setToDestroy && !destroyed) {
            poof.play(0.1f);
            world.destroyBody(b2body);
            destroyed = true;
            // destroyed is already true here, so getFrame returns a HURTING frame; the explicit
            // reset afterwards starts the one-second hurt sequence at its first frame.
            setRegion(getFrame(dt));
            stateTimer = 0;
        }else if(destroyed){
            setRegion(getFrame(dt));
        }else if(!destroyed && !changed) {
            // Keeps the vertical speed from physics (gravity, jumps, knock-ups) and replaces only
            // the horizontal part with the velocity field.
            velocity.y = b2body.getLinearVelocity().y;
            b2body.setLinearVelocity(velocity);
            setPosition(b2body.getPosition().x -getWidth() / 2, b2body.getPosition().y -getHeight()/ 2 + 0.03f);
            setRegion(getFrame(dt));
        }else if(!destroyed && changed){
            setRegion((TextureRegion) changeToHeart.getKeyFrame(stateTimer));
            setPosition(b2body.getPosition().x -getWidth() / 2, b2body.getPosition().y -getHeight()/ 2 + 0.03f);
        }
        // getHealth clamps overkill to 0, so this also catches health driven negative; the body
        // itself is removed on the next update.
        if(getHealth() == 0){
            destroy();
        }

        // Shots keep updating after the enemy is destroyed, so those in flight finish their
        // course.
        for(EnemyShot shots : enemyShots){
            shots.update(dt);
        }
    }

    public TextureRegion getFrame(float dt){
        currentState = getState();
        TextureRegion region;

        // Shoot and jump do not loop, so the jump animation holds its last frame after 0.6 s;
        // walking and hurt loop.
        switch (currentState){
            case SHOOTING:
                region = (TextureRegion) shootAnimation.getKeyFrame(stateTimer);
                break;
            case JUMPING:
                region = (TextureRegion) jumpAnimation.getKeyFrame(stateTimer);
                break;
            case WALKING:
                region = (TextureRegion) runAnimation.getKeyFrame(stateTimer, true);
                break;
            case HURTING:
                region = (TextureRegion) hurtAnimation.getKeyFrame(stateTimer, true);
                break;
            default: region = (TextureRegion) runAnimation.getKeyFrame(stateTimer, true);
                break;
        }

        // Face the player by flipping the frame
        if((!destroyed && b2body.getPosition().x > playState.getPlayer().body.getPosition().x || !runningRight) && !region.isFlipX()){
            region.flip(true,false);
            runningRight=false;
        }else if(((!destroyed && b2body.getPosition().x < playState.getPlayer().body.getPosition().x) || runningRight) && region.isFlipX()){
            region.flip(true,false);
            runningRight=true;
        }

        // update alone adds dt, so the timer grows by the frame time while the state holds, and
        // restarts at 0 on any state change.
        stateTimer = (currentState == previousState ? stateTimer : 0);
        previousState=currentState;
        return region;
    }
    public State getState(){
        if(destroyed){
            return State.HURTING;
        }
        else{
            // Any upward speed counts as jumping, so the jump animation plays from take-off until
            // the apex.
            if(b2body.getLinearVelocity().y > 0){
                return State.JUMPING;
            }else{
                return (b2body.getLinearVelocity().x == 0? State.WALKING:State.WALKING);
            }
        }

    }
    @Override
    protected void defineEnemy() {
        BodyDef bdef = new BodyDef();
        bdef.position.set(getX(), getY());
        bdef.type = BodyDef.BodyType.DynamicBody;
        b2body = world.createBody(bdef);

        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        // Radius 0.15, far smaller than the 1.5-unit sprite.
        shape.setRadius(0.15f);
        fdef.shape = shape;
        fdef.filter.categoryBits = MyGdxTest2.ENEMY_BIT;
        fdef.filter.maskBits = 29403;
        // Stores this enemy as the fixture's user data; Box2D copies the shape into the fixture,
        // so the shape can be freed at once.
        b2body.createFixture(fdef).setUserData(this);
        shape.dispose();
    }

    @Override
    public void dead(UltimateMove ultimateMove) {
        ultimateMove.getHitByFluffy();
    }

    public boolean canChange(){
        // The horizontal test compares sprite X values and passes when the player is less than 2
        // units away on either side, e.g. enemy at 5: a player at 3.5 gives 0.5 > 0 and -1.5 < 2
        // and passes, while 2.9 gives -0.1 and fails. The vertical test compares body positions.
        if(playState.getPlayer().ultiCheck() && !playState.getPlayer().standby() && Math.abs(playState.getPlayer().body.getPosition().y - b2body.getPosition().y) <= 1.15f
                && playState.getPlayer().getX() + 2 - getX() > 0f && playState.getPlayer().getX() - getX() < 2f && playState.getPlayer().getCharacter() == 1){
            return true;
        }else{
            return false;
        }

    }

    // Switch the body to the pick-up collision category
    public void changeToHeart(){
        // A fresh Filter replaces both category and mask on every fixture, so the body stays in
        // the world but now collides as a pick-up.
        Filter filter = new Filter();
        filter.categoryBits = MyGdxTest2.HEART_BIT;
        filter.maskBits = 3;
        for (Fixture fixture : b2body.getFixtureList())
            fixture.setFilterData(filter);
    }

    public void action(){
        // Shooting has priority; reJump is only evaluated when no volley fires, so its timer is
        // not reset on shooting frames.
        if(rechargeShot() && !setToDestroy && !changed){
            add();
        }else if(reJump() && !setToDestroy && !changed) {
            jump();
        }
    }

    public void jump() {
        jump.play(0.05f);
        b2body.setLinearVelocity(new Vector2(0, 3));
    }
    public boolean reJump(){
        // The threshold is drawn anew on every call, anywhere from 1 to 5 s, so the chance to jump
        // rises the longer rejump grows; e.g. at 2.5 s a roll below 2.5 passes.
        if(rejump > (1 + Math.random() * 4) && Math.abs(playState.getPlayer().body.getPosition().x - b2body.getPosition().x) < 2) {
            rejump = 0;
            return true;
        }
        return false;
    }

    public boolean rechargeShot(){
        // A volley at most every 2 s, only while the player is within 2 units horizontally and not
        // immune.
        if(recharge > 2 && Math.abs(playState.getPlayer().body.getPosition().x - b2body.getPosition().x) < 2 && !playState.getPlayer().immune()
                && !destroyed && !changed) {
            recharge = 0;
            return true;
        }
        return false;
    }

    public void add(){
        shoot.play(0.1f);
        // Two shots leave the body's centre in opposite directions, inserted at the front of the
        // list.
        enemyShots.insert(0, new EnemyShot(playState, b2body.getPosition().x, b2body.getPosition().y , runningRight,3));
        enemyShots.insert(0, new EnemyShot(playState, b2body.getPosition().x, b2body.getPosition().y , ! runningRight,3));
    }

    @Override
    public void heal() {
        // Being collected marks the enemy for removal through the same path as a kill and also
        // calls Player3.heal.
        setToDestroy = true;
        Player3.heal();
    }

    @Override
    public void knockUp() {
        // Upward impulse of 5 at the centre of mass; the true flag wakes a sleeping body.
        b2body.applyLinearImpulse(new Vector2(0, 5), b2body.getWorldCenter(), true);
    }


    public int getHealth(){
        // Clamping writes back to health, so later hits start from 0 instead of a negative value:
        // 1 minus a charge shot's 8 gives -7, stored as 0.
        if (health < 0) {
            health = 0;
            return health;
        }
        else{
            return health;
        }
    }

    @Override
    public void getHitByNormalShot() {
        // Health may go negative here; getHealth clamps it when update checks it.
        health = health - 1;
    }

    @Override
    public void getHitByChargeShot(){
        health = health - 8;
    }

    @Override
    public void getHitBySlash() {
        health = health - 2;
    }

    @Override
    public void getHitByUltimateMove() {
        health = health -4;
    }

    public void getHitByUltimateMove5() {
        // Same as the ultimate-move hit but for 2 points.
        health = health -2;
    }

    public void destroy(){
        setToDestroy = true;
    }

    @Override
    public void draw(Batch batch){
        // After destruction the sprite is drawn only during the one-second hurt sequence that
        // update starts at 0.
        if(!destroyed || stateTimer < 1){
            super.draw(batch);
        }
        for(EnemyShot shots : enemyShots){
            // Shots follow the same rule: drawn while alive, then for one second after their own
            // destruction.
            if(!shots.isDestroyed() || shots.getStateTimer() < 1){
                shots.draw(batch);
            }
        }
    }
}
