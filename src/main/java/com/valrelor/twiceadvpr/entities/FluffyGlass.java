/*
 * A Box2D enemy that, while alive and near the player, alternately fires EnemyShot instances and
 * hops, and turns its sprite to face the player. Each update advances four timers, runs action,
 * then takes one branch: turn into a small heart pickup when canChange holds, remove the body once
 * setToDestroy is set, play the destroy animation afterwards, or keep the sprite on the body. Hit
 * methods lower health, and reaching 0 calls destroy, which the next update acts on. Its shots
 * live in enemyShots and are updated in update and drawn in draw.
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

public class FluffyGlass extends Enemy {
    private float stateTimer, changeTimer, recharge, rejump;
    private boolean setToDestroy, destroyed, changed, runningRight, hitByFire;
    public State currentState, previousState;
    public Animation animation, runAnimation, jumpAnimation, shootAnimation, hurtAnimation, changeToFire, changeToHeart;
    private int i, health;
    private Array<TextureRegion> frames;
    private Sound poof, jump, shoot;
    private boolean isChanging;
    private Texture texture;
    private TextureAtlas atlas;

    public FluffyGlass(PlayScreen playState, float x, float y) {
        super(playState, x, y);

        poof = playState.getAssetManager().get("audio/poof.wav", Sound.class);
        jump = playState.getAssetManager().get("audio/jump.wav", Sound.class);
        shoot = playState.getAssetManager().get("audio/shoot.wav", Sound.class);
        frames = new Array<TextureRegion>();

        // One frames list is reused for every animation and cleared before the next set of regions
        // is added.
        frames.add(new TextureRegion(playState.getAtlasEnemy8().findRegion("Idle1"), 0, 0,  100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy8().findRegion("Idle2"), 0, 0,  100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy8().findRegion("Idle3"), 0, 0,  100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy8().findRegion("Idle4"), 0, 0,  100, 100));
        runAnimation = new Animation(0.4f, frames);
        frames.clear();
        frames.add(new TextureRegion(playState.getAtlasEnemy8().findRegion("Jump1"), 0, 0,  100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy8().findRegion("Jump2"), 0, 0,  100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy8().findRegion("Jump3"), 0, 0,  100, 100));
        jumpAnimation = new Animation(0.2f, frames);
        frames.clear();
        frames.add(new TextureRegion(playState.getAtlasEnemy8().findRegion("Idle1"), 0, 0,  100, 100));
        shootAnimation = new Animation(0.2f, frames);
        frames.clear();
        frames.add(new TextureRegion(playState.getAtlasDestroy().findRegion("Destroy1"), 0, 0,  100, 100));
        frames.add(new TextureRegion(playState.getAtlasDestroy().findRegion("Destroy2"), 0, 0,  100, 100));
        frames.add(new TextureRegion(playState.getAtlasDestroy().findRegion("Destroy3"), 0, 0,  100, 100));
        frames.add(new TextureRegion(playState.getAtlasDestroy().findRegion("Destroy4"), 0, 0,  100, 100));
        frames.add(new TextureRegion(playState.getAtlasDestroy().findRegion("Destroy5"), 0, 0,  100, 100));
        frames.add(new TextureRegion(playState.getAtlasDestroy().findRegion("Destroy6"), 0, 0,  100, 100));
        frames.add(new TextureRegion(playState.getAtlasDestroy().findRegion("Destroy7"), 0, 0,  100, 100));
        frames.add(new TextureRegion(playState.getAtlasDestroy().findRegion("Destroy8"), 0, 0,  100, 100));
        frames.add(new TextureRegion(playState.getAtlasDestroy().findRegion("Destroy9"), 0, 0,  100, 100));
        frames.add(new TextureRegion(playState.getAtlasDestroy().findRegion("Destroy10"), 0, 0,  100, 100));
        // Ten frames at 0.1 s make a one-second loop, which matches the one second draw keeps
        // showing the sprite after destruction.
        hurtAnimation = new Animation(0.1f, frames);
        frames.clear();
        frames.add(new TextureRegion(playState.getHudAtlas().findRegion("Shot1"), 0, 0,  24, 24));
        changeToHeart = new Animation(0.2f, frames);
        frames.clear();
        frames.add(new TextureRegion(playState.getAtlasUltimate4().findRegion("Ulti4.5"), 40, 40,  24, 24));
        frames.add(new TextureRegion(playState.getAtlasUltimate4().findRegion("Ulti4.6"), 40, 40,  24, 24));
        changeToFire = new Animation(0.2f, frames);
        frames.clear();

        stateTimer = 0;
        changeTimer = 0;
        recharge = 0;
        rejump = 0;
        // The sprite is 1.5 units square while the body's circle has radius 0.15, and the sprite
        // is centred on the body each frame.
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
    public void update(float dt){
        changeTimer += dt;
        stateTimer += dt;
        recharge += dt;
        rejump += dt;

        // Attacks run before the branch below, so a shot or jump can start on the same frame the
        // enemy is changed or destroyed.
        if(!destroyed) action();

        // Conversion is checked first, so once the player meets canChange the enemy becomes a
        // heart instead of being destroyed this frame.
        if(!destroyed && !changed && canChange()){
            changeToHeart();
            // The size is shrunk before positioning so that centring on the body uses the new 0.3
            // size.
            setBounds(getX(), getY(), 0.3f, 0.3f);
            setRegion((TextureRegion) changeToHeart.getKeyFrame(stateTimer));
            setPosition(b2body.getPosition().x - getWidth() / 2, b2body.getPosition().y - getHeight() / 2);
            changed = true;
        } else if (setToDestroy && !destroyed) {
            poof.play(0.1f);
            // setToDestroy is only acted on here; stateTimer is then zeroed so draw shows the
            // destroy animation for exactly one second.
            world.destroyBody(b2body);
            destroyed = true;
            setRegion(getFrame(dt));
            stateTimer = 0;
        } else if(destroyed){
            setRegion(getFrame(dt));
        } else if(!destroyed && !changed){
            // Keeps the body's own vertical speed, such as a jump or falling, while the horizontal
            // speed comes from velocity.
            velocity.y = b2body.getLinearVelocity().y;
            b2body.setLinearVelocity(velocity);
            setPosition(b2body.getPosition().x - getWidth() / 2, b2body.getPosition().y - getHeight() / 2 + 0.03f);
            setRegion(getFrame(dt));
        } else if(!destroyed && changed){
            setRegion((TextureRegion) changeToHeart.getKeyFrame(stateTimer));
            setPosition(b2body.getPosition().x - getWidth() / 2, b2body.getPosition().y - getHeight() / 2 + 0.03f);
        }

        // getHealth clamps negatives, so health 1 hit by a charge shot (1 - 8 = -7) reads as 0 and
        // triggers destroy.
        if(getHealth() == 0) destroy();

        for(EnemyShot eshot : enemyShots)
            eshot.update(dt);
    }

    public TextureRegion getFrame(float dt){
        currentState = getState();
        TextureRegion region;

        switch (currentState){
            case JUMPING:
                // The jump animation does not loop, so it holds its last frame while the body
                // keeps rising.
                region = (TextureRegion) jumpAnimation.getKeyFrame(stateTimer);
                break;
            case WALKING:
            default:
                region = (TextureRegion) runAnimation.getKeyFrame(stateTimer, true);
                break;
            case SHOOTING:
                region = (TextureRegion) shootAnimation.getKeyFrame(stateTimer);
                break;
            case HURTING:
                region = (TextureRegion) hurtAnimation.getKeyFrame(stateTimer, true);
                break;
        }

        // face the player
        if((!destroyed && b2body.getPosition().x > playState.getPlayer().body.getPosition().x || !runningRight) && !region.isFlipX()){
            region.flip(true, false);
            runningRight = false;
        }

        else if((!destroyed && b2body.getPosition().x < playState.getPlayer().body.getPosition().x || runningRight) && region.isFlipX()){
            region.flip(true, false);
            runningRight = true;
        }

        // The animation restarts from its first frame whenever the state differs from the previous
        // call.
        stateTimer = currentState == previousState ? stateTimer : 0;
        previousState = currentState;
        return region;
    }

    public State getState(){
        // Destroyed wins over velocity; any upward speed means JUMPING and every other case maps
        // to WALKING.
        if (destroyed) return State.HURTING;
        else if (b2body.getLinearVelocity().y > 0)  return State.JUMPING;
        else if (b2body.getLinearVelocity().x == 0) return State.WALKING;
        else                                        return State.WALKING;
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

        // The fixture's user data is this enemy, so code holding the fixture can reach it; the
        // shape is disposed because Box2D copies it into the fixture.
        b2body.createFixture(fdef).setUserData(this);
        shape.dispose();
    }

    @Override
    public void dead(UltimateMove ultimateMove) {
        ultimateMove.getHitByFluffy();
    }

    public boolean canChange(){
        // The player must have ultiCheck true, not be in standby, have character 1, be within 1.15
        // vertically and lie strictly between getX() - 2 and getX() + 2, where getX is the
        // sprite's left edge, not the body centre.
        return (playState.getPlayer().ultiCheck()
                && !playState.getPlayer().standby()
                && Math.abs(playState.getPlayer().body.getPosition().y - b2body.getPosition().y) <= 1.15f
                && playState.getPlayer().getX() + 2.0f - getX() > 0.0f
                && playState.getPlayer().getX() - getX() < 2.0f
                && playState.getPlayer().getCharacter() == 1);
    }

    public void changeToHeart() {
        // Every fixture gets the new filter, so the body stops colliding as an enemy and collides
        // only with what mask 3 allows.
        Filter filter = new Filter();
        filter.categoryBits = MyGdxTest2.HEART_BIT;
        filter.maskBits = 3;
        for (Fixture fixture : b2body.getFixtureList()) {
            fixture.setFilterData(filter);
        }
    }

    public void action(){
        // Shooting is tried first; the jump is tried only when no shot fired, so both never happen
        // on one frame.
        if(rechargeShot() && !setToDestroy && !changed)
            add();
        else if(reJump() && !setToDestroy && !changed)
            jump();
    }

    public void jump(){
        jump.play(0.05f);
        // Setting the velocity drops any horizontal speed; the next update writes velocity's x
        // back while keeping this upward speed.
        b2body.setLinearVelocity(new Vector2(0, 3));
    }

    public boolean reJump(){
        // The threshold is drawn again each call, from 1 to 5 seconds, so for example with rejump
        // at 2.5 a call passes only when the draw is below 0.375.
        if(rejump > (Math.random() * 4 + 1) &&
                Math.abs(playState.getPlayer().body.getPosition().y - b2body.getPosition().y) <= 1.15f &&
                Math.abs(playState.getPlayer().body.getPosition().x - b2body.getPosition().x) <= 24.0f &&
                !playState.getPlayer().immune() &&
                !destroyed && !changed){
            // The timer is reset only on success, so a failed check keeps counting toward the next
            // try.
            rejump = 0;
            return true;
        }
        else return false;
    }

    public boolean rechargeShot(){
        // Unlike the jump, the shot waits a fixed 6 seconds with the same range and immunity
        // checks.
        if(recharge > 6 &&
                Math.abs(playState.getPlayer().body.getPosition().y - b2body.getPosition().y) <= 1.15f &&
                Math.abs(playState.getPlayer().body.getPosition().x - b2body.getPosition().x) <= 24.0f &&
                !playState.getPlayer().immune() &&
                !destroyed && !changed){
            recharge = 0;
            return true;
        }
        else return false;
    }

    public void add(){
        // New shots go to index 0 and travel in the direction given by runningRight.
        enemyShots.insert(0, new EnemyShot(playState, b2body.getPosition().x, b2body.getPosition().y, runningRight, 5));
    }

    @Override
    public void heal(){
        // Healing the player also marks this enemy, so the next update removes its body.
        setToDestroy = true;
        Player3.heal();
    }

    @Override
    public void knockUp() {
        // The upward impulse is applied at the body's centre and wakes the body.
        b2body.applyLinearImpulse(new Vector2(0, 5f), b2body.getWorldCenter(), true);
    }

    public int getHealth(){
        // Negative health is clamped to 0 here, so overkill damage still matches the == 0 check in
        // update.
        if(health < 0){
            health = 0;
        }
        return health;
    }

    @Override
    public void getHitByNormalShot() {
        // From the starting health of 5, it takes five normal shots, three slashes (5, 3, 1, -1),
        // or a single charge shot or ultimate move.
        health--;
    }

    @Override
    public void getHitByChargeShot() {
        health -= 8;
    }

    @Override
    public void getHitBySlash(){
        health -= 2;
    }

    @Override
    public void getHitByUltimateMove() {
        health -= 10;
    }

    public void getHitByUltimateMove5() {
        health -= 2;
    }

    //when player kills enemy
    public void destroy(){
        setToDestroy = true;
    }

    @Override
    public void draw(Batch batch){
        // The sprite is drawn while alive and during the first second after destruction.
        if(!destroyed || stateTimer < 1)
            super.draw(batch);

        for(EnemyShot eshot : enemyShots)
            if( !(eshot.isDestroyed() && ( !(eshot.getStateTimer() < 1) || !(eshot.getStateTimer() > 0.1f) )))
                eshot.draw(batch);
    }

    /**
     * getFrame maps each state to an animation, and getState picks the state from the body's
     * velocity and the destroyed flag.
     */
    public enum State {
        WALKING, JUMPING, SHOOTING, HURTING
    }
}
