/*
 * Runs a flying enemy that climbs until the player is within 1.6 units horizontally and not above
 * it, then dives diagonally toward the side it faces. update drives everything in a fixed order:
 * it advances the timers, runs action for movement, then takes one branch. The branches turn the
 * enemy into a small heart when the player's ultimate is in range, destroy a marked body, or show
 * the normal or destruction frame. Hits lower health; at zero the enemy is only marked, the body
 * is removed on the next update, and the destruction animation then plays for one second.
 */
package com.valrelor.twiceadvpr.entities;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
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

public class Dragonfly extends Enemy{
    private float stateTimer;
    private float attackTimer;
    private float recharge;
    private float rejump;
    public State currentState;
    public State previousState;
    private Array<TextureRegion> frames = new Array<TextureRegion>();
    public Animation animation;
    public Animation runAnimation;
    public Animation flyAnimation;
    public Animation hurtAnimation;
    public Animation shootAnimation;
    public Animation changeToHeart;
    public Animation changeToFire;
    private boolean setToDestroy;
    private boolean destroyed;
    private boolean changed;
    private boolean runningRight;
    private boolean isFly;
    private boolean attackRight;
    private int health;

    public Dragonfly(PlayScreen playState, float x, float y) {
        super(playState, x, y);
        frames.add(new TextureRegion(playState.getAtlasEnemy3().findRegion("Run1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy3().findRegion("Run2"), 0, 0, 100, 100));
        runAnimation = new Animation(0.4f, frames);
        frames.clear();
        frames.add(new TextureRegion(playState.getAtlasEnemy3().findRegion("Fly1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy3().findRegion("Fly2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy3().findRegion("Fly3"), 0, 0, 100, 100));
        flyAnimation = new Animation(0.1f, frames);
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
        hurtAnimation = new Animation(0.1f, frames);
        frames.clear();
        frames.add(new TextureRegion(playState.getHudAtlas().findRegion("Shot1"), 0, 0, 24, 24));
        changeToHeart = new Animation(0.2f, frames);
        frames.clear();
        // These two regions are cut at offset 40,40, taking a 24×24 piece from inside each region,
        // while the other frames start at 0,0.
        frames.add(new TextureRegion(playState.getAtlasUltimate4().findRegion("Ulti4.5"), 40, 40, 24, 24));
        frames.add(new TextureRegion(playState.getAtlasUltimate4().findRegion("Ulti4.6"), 40, 40, 24, 24));
        changeToFire = new Animation(0.2f, frames);
        frames.clear();
        stateTimer = 0f;
        attackTimer = 3f;
        recharge = 0f;
        rejump = 0f;
        // The sprite is drawn 1×1 world unit while the body's circle has radius 0.15; the spawn
        // position set by the superclass is kept.
        setBounds(getX(), getY(), 1, 1);
        setToDestroy = false;
        destroyed = false;
        changed = false;
        runningRight = false;
        isFly = true;
        // With two points of health, one slash (2) or two normal shots (1 each) bring it to 0.
        health = 2;
    }

    @Override
    public void update(float dt) {
        attackTimer += dt;
        stateTimer += dt;
        recharge += dt;
        rejump += dt;
        // Movement stops once destroyed because b2body no longer exists in the world after
        // world.destroyBody.
        if(!destroyed) action();

        // This branch runs only once: it swaps the filter, shrinks the sprite to 0.3 and shows the
        // single heart frame. Later updates take the changed branch, and action issues no more
        // movement because both attack and fly require changed to be false.
        if(!destroyed && !changed && canChange()){
            changeToHeart();
            setBounds(getX(), getY(), 0.3f, 0.3f);
            setRegion((TextureRegion) changeToHeart.getKeyFrame(stateTimer));
            setPosition(b2body.getPosition().x - getWidth() /2, b2body.getPosition().y - getHeight() /2);
            changed = true;
        }else if(setToDestroy && !destroyed){
            world.destroyBody(b2body);
            destroyed = true;
        }else if(destroyed){
            // The position is no longer updated, so the destruction frames play at the last spot
            // the body occupied.
            setRegion(getFrame(dt));
        }else if(!destroyed && !changed){
            setPosition(b2body.getPosition().x - getWidth() / 2, b2body.getPosition().y - getHeight() / 2 + 0.03f);
            setRegion(getFrame(dt));
        }else if(!destroyed && changed){
            setRegion((TextureRegion) changeToHeart.getKeyFrame(stateTimer));
            setPosition(b2body.getPosition().x - getWidth() /2, b2body.getPosition().y - getHeight() /2 + 0.03f);
        }
        // getHealth clamps overkill: with health 2, a charge shot leaves -6, which is stored back
        // as 0 and triggers destroy.
        if(getHealth() == 0){
            destroy();
        }
    }

    /**
     * stateTimer grows by dt in update only; here it restarts at 0 when the state changes.
     */
    public TextureRegion getFrame(float dt) {
        currentState = getState();

        TextureRegion region;
        switch (currentState) {
            case FLYING:
                region = (TextureRegion) flyAnimation.getKeyFrame(stateTimer, true);
                break;
            case WALKING:
                region = (TextureRegion) flyAnimation.getKeyFrame(stateTimer, true);
                break;
            case HURTING:
                region = (TextureRegion) hurtAnimation.getKeyFrame(stateTimer, true);
                break;
            default:
                region = (TextureRegion) runAnimation.getKeyFrame(stateTimer, true);
                break;
        }

        // Because && binds tighter than ||, the first test reads as (alive and right of the
        // player) or not running right. The animations reuse the same TextureRegion objects, so a
        // flip stays on the region, and checking isFlipX first stops it being flipped twice.
        // Example: a dragonfly at x 4 with the player at x 2 gets a flipped, left-facing frame and
        // runningRight false, which attack turns into a dive to the left.
        if ((!destroyed && b2body.getPosition().x > playState.getPlayer().body.getPosition().x || !runningRight) && !region.isFlipX()) {
            region.flip(true, false);
            runningRight = false;
        } else if ((!destroyed && b2body.getPosition().x < playState.getPlayer().body.getPosition().x || runningRight) && region.isFlipX()) {
            region.flip(true, false);
            runningRight = true;
        }

        stateTimer = currentState == previousState ? stateTimer : 0;
        previousState = currentState;
        return region;
    }

    public State getState(){
        // Below y 0.5 the state is WALKING whether or not the body moves, and getFrame shows the
        // fly animation for both FLYING and WALKING.
        if(destroyed)
            return State.HURTING;
        else if(b2body.getPosition().y > 0.5f){
            return State.FLYING;
        }else if(b2body.getLinearVelocity().x == 0)
            return State.WALKING;
        else
            return State.WALKING;
    }

    @Override
    protected void defineEnemy() {
        // Called from the Enemy constructor before this class's field initializers and constructor
        // body run, so it may only use world and the position already set by Enemy.
        BodyDef bdef = new BodyDef();
        bdef.position.set(getX(), getY());
        bdef.type = BodyDef.BodyType.DynamicBody;
        b2body = world.createBody(bdef);

        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.15f);
        fdef.shape = shape;
        fdef.filter.categoryBits = MyGdxTest2.ENEMY_BIT;
        fdef.filter.maskBits = 0x72DB;
        // The fixture carries this object as user data, so collision handling can get the
        // Dragonfly back from a fixture.
        b2body.createFixture(fdef).setUserData(this);
        // Box2D copies the shape into the fixture, so the shape can be freed right after.
        shape.dispose();
    }

    @Override
    public void dead(UltimateMove ultimateMove) {
        ultimateMove.getHitByFluffy();
    }

    public boolean canChange(){
        // True only when the player's ultimate check passes, the player is not on standby and uses
        // character 1, and the player's x lies strictly within 2 units of this sprite's x. With
        // the sprite at 5, a player at 3.5 qualifies and one at 2.9 does not.
        return playState.getPlayer().ultiCheck() && !playState.getPlayer().standby() &&
                playState.getPlayer().getX() + 2 - getX() > 0 && playState.getPlayer().getX() - getX() < 2 && playState.getPlayer().getCharacter() == 1;
    }

    public void changeToHeart(){
        // Replacing the filter on the existing fixture turns the enemy into a heart without
        // recreating its body.
        Filter filter = new Filter();
        filter.categoryBits = MyGdxTest2.HEART_BIT;
        filter.maskBits = 0x0003;

        for (Fixture fixture : b2body.getFixtureList()) {
            fixture.setFilterData(filter);
        }
    }

    public void action(){
        // Attack takes priority, and rechargeFly also requires the player to be out of dive range,
        // so the two moves never run in the same update.
        if(reAttack() && !setToDestroy && !changed){
            attack();
        }else if(rechargeFly()){
            fly();
        }
    }

    public void fly(){
        // Keeps the current horizontal speed and sets a constant upward speed of 0.3.
        b2body.setLinearVelocity(new Vector2(b2body.getLinearVelocity().x, 0.3f));
    }

    public void attack(){
        if(runningRight){
            // The dive direction comes from runningRight, which getFrame sets from the player's
            // side.
            b2body.setLinearVelocity(1f, -2f);
        }else {
            b2body.setLinearVelocity(-1f, -2f);
        }
    }

    public boolean reAttack(){
        // Dive range is a horizontal distance under 1.6 with the player's body at or below this
        // body's height.
        return Math.abs(playState.getPlayer().body.getPosition().x - b2body.getPosition().x) < 1.6f &&
                playState.getPlayer().body.getPosition().y - b2body.getPosition().y <= 0;
    }

    public boolean rechargeFly(){
        // Climbing is requested only while below y 1.6, alive and not yet changed into a heart.
        return !destroyed && !changed && !reAttack() && b2body.getPosition().y < 1.6f;
    }

    @Override
    public void heal() {
        // Only marks the body; the next update removes it.
        setToDestroy = true;
        Player3.heal();
    }

    @Override
    public void knockUp() {
        // Applies an upward impulse of 5 at the center of mass and wakes the body if it is asleep.
        b2body.applyLinearImpulse(new Vector2(0, 5f), b2body.getWorldCenter(), true);
    }

    public int getHealth() {
        // Negative health from large hits is written back as 0, so the equality check in update
        // sees exactly 0.
        if(health < 0) {
            health = 0;
            return 0;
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

    public void getHitByUltimateMove5(){
        health -= 2;
    }

    public void destroy() {
        setToDestroy = true;
    }

    @Override
    public void draw(Batch batch) {
        // On the switch to HURTING, getFrame resets stateTimer to 0. The 10-frame hurt animation
        // lasts 1 second (10 × 0.1), so after destruction the sprite stops drawing once it has
        // played once.
        if(!destroyed || stateTimer < 1){
            super.draw(batch);
        }
    }

    public enum State {WALKING, FLYING, SHOOTING, HURTING}
}
