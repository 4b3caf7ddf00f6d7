/*
 * An enemy sits on a static physics body, hides or reveals itself as the player moves nearer or
 * farther along x, drops shots from above the player's x position, and can be turned into a heart
 * pickup. Each update advances its timers, lets action() set hide, reveal and attack flags, and
 * then either converts the enemy, destroys its body, or places the sprite on the body. Any body
 * rebuild asked for by those flags happens at the end of update, after the sprite has been placed
 * from the old body. getFrame picks the animation through getState, and the damage methods lower
 * health until update destroys the enemy.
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

public class FluffyGround extends Enemy{

    //animation
    public enum State {WALKING,JUMPING, SHOOTING, HURTING, HIDING};
    /**
     * getFrame compares these two each frame and restarts stateTimer when they differ.
     */
    public State currentState;
    public State previousState;
    public Animation runAnimation;
    public Animation jumpAnimation;
    public Animation hidingAnimation;
    public Animation hurtAnimation;
    public Animation changeToHeart;
    public Animation changeToFire;
    private Array<TextureRegion> frames;
    /**
     * Drives every animation; it is reset on a state change and on destruction, and draw keeps
     * showing the sprite only while it is under one second after destruction.
     */
    private float stateTimer;
    private float changeTimer;
    /**
     * Seconds since the last shot or hide; reAttack needs more than 1.5.
     */
    private float recharge;
    /**
     * Seconds since reJump last returned true, which is also when it is reset.
     */
    private float rejump;
    private TextureAtlas atlas;
    private Texture texture;
    private Sound poof;
    private Sound jump;
    private Sound shoot;
    private Sound blowBubble;
    private boolean setToDestroy;
    private boolean destroyed;
    /**
     * Set once when the enemy becomes a heart; it blocks hiding, revealing and shooting from then
     * on.
     */
    private boolean changed;
    private boolean runningRight;
    private boolean hitByFire;
    /**
     * timeToHide and timeToRedefine are requests set during action() and cleared by the
     * body-rebuild method that handles each one.
     */
    private boolean timeToHide;
    private boolean timeToRedefine;
    private boolean fightBack;
    /**
     * While true, getState reports HIDING unless the enemy is destroyed.
     */
    private boolean runSparkAnimation;
    private boolean isRedefine;
    /**
     * Stops reHiding from firing again while hidden and is required by reveal.
     */
    private boolean isHide;
    private int index;
    private int health;

    /**
     * A single frames array is reused for each animation and cleared after each Animation is
     * built, so the next animation starts empty; enemy and destroy regions are cut at 100x100 and
     * the heart and fire regions at 24x24.
     */
    public FluffyGround(PlayScreen playState, float x, float y) {
        super(playState, x, y);
        poof = playState.getAssetManager().get("audio/poof.wav", Sound.class);
        jump = playState.getAssetManager().get("audio/jump.wav", Sound.class);
        shoot = playState.getAssetManager().get("audio/bubble.wav", Sound.class);
        blowBubble = playState.getAssetManager().get("audio/blow_bubble.wav", Sound.class);
        frames = new Array<TextureRegion>();
        frames.add(new TextureRegion(playState.getAtlasEnemy11().findRegion("Idle1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy11().findRegion("Idle2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy11().findRegion("Idle3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy11().findRegion("Idle4"), 0, 0, 100, 100));
        runAnimation = new Animation(0.4f, frames);
        frames.clear();

        frames.add(new TextureRegion(playState.getAtlasEnemy11().findRegion("Jump1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy11().findRegion("Jump2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy11().findRegion("Jump3"), 0, 0, 100, 100));
        jumpAnimation = new Animation(0.2f, frames);
        frames.clear();

        frames.add(new TextureRegion(playState.getAtlasEnemy11().findRegion("Jump1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy11().findRegion("Hide1"), 0, 0, 100, 100));
        hidingAnimation = new Animation(0.5f, frames);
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

        frames.add(new TextureRegion(playState.getAtlasUltimate4().findRegion("Ulti4.5"), 40, 40, 24, 24));
        frames.add(new TextureRegion(playState.getAtlasUltimate4().findRegion("Ulti4.6"), 40, 40, 24, 24));
        changeToFire = new Animation(0.2f, frames);
        frames.clear();

        stateTimer = 0;
        changeTimer = 0;
        recharge = 0;
        rejump = 0;
        // The sprite is 1.5 by 1.5 world units until conversion shrinks it to 0.3.
        setBounds(getX(), getY(), 1.5f, 1.5f);
        setToDestroy = false;
        destroyed = false;
        changed = false;
        runningRight = false;
        hitByFire = false;
        fightBack = false;
        health = 8;
        enemyShots = new Array<EnemyShot>(1);
    }

    @Override
    public void update(float dt) {
        changeTimer += dt;
        stateTimer += dt;
        recharge += dt;
        rejump += dt;
        if (!destroyed) action();
        // Conversion is checked before destruction, so an enemy at zero health that meets
        // canChange in the same frame becomes a heart instead.
        if (!destroyed && !changed && canChange()){
            changeToHeart();
            setBounds(getX(), getY(), 0.3f, 0.3f);
            setRegion((TextureRegion) changeToHeart.getKeyFrame(stateTimer));
            setPosition(b2body.getPosition().x - getWidth() / 2,
                    b2body.getPosition().y - getHeight() / 2);
            changed = true;
        }
        else if (setToDestroy && !destroyed) {
            // destroyed guards this branch, so the body is destroyed and the sound played once;
            // stateTimer restarts so the hurt animation and draw's one-second window begin here.
            poof.play(0.1f);
            world.destroyBody(b2body);
            destroyed = true;
            setRegion(getFrame(dt));
            stateTimer = 0;
        }
        else if(destroyed){
            setRegion(getFrame(dt));
        }else if (!destroyed && !changed){
            // Vertical speed comes from the physics body and horizontal speed from velocity, so
            // gravity or knockUp impulses are kept.
            velocity.y = b2body.getLinearVelocity().y;
            b2body.setLinearVelocity(velocity);
            setPosition(b2body.getPosition().x - getWidth() / 2,
                    b2body.getPosition().y - getHeight() / 2 + .03f);
            setRegion(getFrame(dt));
        }
        else if(!destroyed && changed){
            setRegion((TextureRegion) changeToHeart.getKeyFrame(stateTimer));
            setPosition(b2body.getPosition().x - getWidth() / 2,
                    b2body.getPosition().y - getHeight() / 2 + .03f);

        }
        // getHealth clamps negatives, e.g. health 1 hit by a charge shot goes to -7, reads as 0,
        // and triggers destroy.
        if(getHealth() == 0){
            destroy();
        }

        for(EnemyShot enemyShot: enemyShots){
            enemyShot.update(dt);
        }

        if(timeToHide){
           defineHidingEnemy();
        }
        if(timeToRedefine){
            reDefineEnemy();
        }


    }

    /**
     * The region is chosen from getState and stateTimer, with walking and hurt looping; SHOOTING
     * reuses the hiding frames.
     */
    public TextureRegion getFrame(float dt){
        currentState = getState();
        TextureRegion region;
        switch(currentState){
            case JUMPING:
                region = (TextureRegion) jumpAnimation.getKeyFrame(stateTimer);
                break;
            case HIDING:
                region = (TextureRegion) hidingAnimation.getKeyFrame(stateTimer);
                break;
            case WALKING:
                region = (TextureRegion) runAnimation.getKeyFrame(stateTimer, true);
                break;
            case SHOOTING:
                region = (TextureRegion) hidingAnimation.getKeyFrame(stateTimer);
                break;
            case HURTING:
                region = (TextureRegion) hurtAnimation.getKeyFrame(stateTimer, true);
                break;
            default:
                region = (TextureRegion) runAnimation.getKeyFrame(stateTimer, true);
                break;

        }
        // face the player
        if ((!destroyed && b2body.getPosition().x > playState.getPlayer().body.getPosition().x || !runningRight)
                && !region.isFlipX()){
            region.flip(true, false);
            runningRight = false;
        }

        else if ((!destroyed && b2body.getPosition().x < playState.getPlayer().body.getPosition().x || runningRight)
                && region.isFlipX()){
            region.flip(true, false);
            runningRight = true;
        }

        // A switch such as WALKING to HIDING starts the new animation from its first frame.
        stateTimer = currentState == previousState ? stateTimer : 0;
        previousState = currentState;
        return region;
    }

    /**
     * Priority is destroyed, then hiding, then upward velocity; every other case counts as
     * walking.
     */
    public State getState(){
        if (destroyed)
            return State.HURTING;
        else if (runSparkAnimation)
            return State.HIDING;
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
        bdef.type = BodyDef.BodyType.StaticBody;
        b2body = world.createBody(bdef);

        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.15f);
        fdef.shape = shape;
        fdef.filter.categoryBits = MyGdxTest2.ROCK_BIT;
        fdef.filter.maskBits = 29403;

        fdef.filter.groupIndex = -3;
        b2body.createFixture(fdef).setUserData(this);
        shape.dispose();
    }
    /**
     * The body is rebuilt at the same spot with the same shape but a different mask from the
     * normal body; clearing timeToHide makes the rebuild happen once per request.
     */
    protected void defineHidingEnemy(){
        Vector2 position = b2body.getPosition();
        world.destroyBody(b2body);
        BodyDef bdef = new BodyDef();
        bdef.position.set(position);
        bdef.type = BodyDef.BodyType.StaticBody;
        b2body = world.createBody(bdef);

        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.15f);
        fdef.shape = shape;
        fdef.filter.categoryBits = MyGdxTest2.ROCK_BIT;
        fdef.filter.maskBits = 24643;
        fdef.filter.groupIndex = -3;
        b2body.createFixture(fdef).setUserData(this);
        shape.dispose();
        timeToHide = false;
    }
    /**
     * Restores the mask used by defineEnemy and clears timeToRedefine so the rebuild runs once.
     */
    protected void reDefineEnemy(){
        Vector2 currentPosition = b2body.getPosition();
        world.destroyBody(b2body);
        BodyDef bdef = new BodyDef();
        bdef.position.set(currentPosition);
        bdef.type = BodyDef.BodyType.StaticBody;
        b2body = world.createBody(bdef);
        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.15f);
        fdef.shape = shape;
        fdef.filter.categoryBits = MyGdxTest2.ROCK_BIT;
        fdef.filter.maskBits = 29403;

        fdef.filter.groupIndex = -3;

        b2body.createFixture(fdef).setUserData(this);
        shape.dispose();

        timeToRedefine = false;

    }

    @Override
    public void dead(UltimateMove ultimateMove) {
        ultimateMove.getHitByFluffy();
    }
    /**
     * All six conditions must hold; the x checks mean the player's sprite x is strictly within 2
     * units either side, e.g. enemy x 5 and player x 6.5 gives 8.5 - 5 > 0 and 1.5 < 2.
     */
    public boolean canChange(){
        return playState.getPlayer().ultiCheck() &&
                !playState.getPlayer().standby() &&
                Math.abs(playState.getPlayer().body.getPosition().y - b2body.getPosition().y) <= 1.15f &&
                playState.getPlayer().getX() + 2 - getX() > 0 &&
                playState.getPlayer().getX() - getX() < 2 &&
                playState.getPlayer().getCharacter() == 1;
    }

    /**
     * The new filter is set on every fixture of the body.
     */
    public void changeToHeart(){
        Filter filter = new Filter();
        filter.categoryBits = MyGdxTest2.HEART_BIT;
        filter.maskBits = 3;
        for(Fixture fixture: b2body.getFixtureList()){
            fixture.setFilterData(filter);
        }
    }
    /**
     * reJump comes last in each && chain, so it runs, and resets rejump, only when the earlier
     * conditions pass; it can therefore be called twice in one frame.
     */
    public void action(){
        if (reHiding() && !setToDestroy && !changed && !reJump())
            hiding();
        if(reveal() && !setToDestroy && !changed && !reJump()){
            recharge = 0;
            runSparkAnimation = false;
            isHide = false;
            timeToRedefine = true;
        }
        if (reAttack() && !changed) {
            // Each new shot goes to the front of enemyShots; the spawn x is the player's, the y is
            // 2.8 above the enemy.
            enemyShots.insert(0, new EnemyShot(playState, playState.getPlayer().body.getPosition().x, b2body.getPosition().y + 2.8f, runningRight, 8));
        }
    }


    public void jump() {
        jump.play(0.05f);
        b2body.setLinearVelocity(new Vector2(0, 4f));
    }
    public boolean reJump(){
        boolean ready = false;
        if(rejump > 2f && Math.abs(playState.getPlayer().body.getPosition().x - b2body.getPosition().x) < 0.7f){
            ready = true;
            rejump = 0;
        }
        return ready;
    }

    /**
     * Fires when the player is strictly between 0.7 and 2 units away on x and more than 1.5 s have
     * passed, e.g. distance 1.2 with recharge 1.6 fires and resets recharge.
     */
    public boolean reAttack() {
        boolean ready = false;

        if (recharge > 1.5f && !destroyed && Math.abs(playState.getPlayer().body.getPosition().x - b2body.getPosition().x) > 0.7f
                && Math.abs(playState.getPlayer().body.getPosition().x - b2body.getPosition().x) < 2f) {
            ready = true;
            recharge = 0;
        }
        return ready;
    }
    /**
     * Triggers when the player is over 2.6 units away on x and the body has no vertical speed;
     * resetting recharge makes the first shot after hiding wait 1.5 s.
     */
    public boolean reHiding(){
        boolean ready = false;
        if (Math.abs(playState.getPlayer().body.getPosition().x - b2body.getPosition().x) > 2.6f
            && b2body.getLinearVelocity().y == 0 && !playState.getPlayer().immune() && !destroyed && !changed && !isHide) {
            ready = true;
            recharge = 0;
        }
        return ready;
    }

    /**
     * Only true while hidden and the player is within 0.7 on x; action() clears the hidden state
     * itself.
     */
    public boolean reveal(){
        boolean ready = false;
          if (Math.abs(playState.getPlayer().body.getPosition().x - b2body.getPosition().x) < 0.7f
                    && !playState.getPlayer().immune() && !destroyed && !changed && isHide) {
                ready = true;
            }
        return ready;
    }

    public void hiding(){
        timeToHide = true;
        runSparkAnimation = true;
        isHide = true;
    }

    /**
     * Leaves hiding the same way the reveal path in action() does, adding a sound and setting
     * fightBack.
     */
    public void fightBack(){
        blowBubble.play(0.1f);
        runSparkAnimation = false;
        isHide = false;
        timeToRedefine = true;
        fightBack = true;
    }
    @Override
    public void heal() {
        setToDestroy = true;
        Player3.heal();
    }

    @Override
    public void knockUp() {
        // Applies an upward impulse of 5 at the body's center and wakes it.
        b2body.applyLinearImpulse(new Vector2(0, 5f), b2body.getWorldCenter(), true);
    }

    /**
     * Negative health is stored back as zero before it is returned.
     */
    public int getHealth() {
        if(health < 0){
            health = 0;
            return health;
        }
        else{
            return health;
        }
    }

    @Override
    public void getHitByNormalShot(){
        health--;
    }
    @Override
    public void getHitByChargeShot(){
        health-=8;
    }
    @Override
    public void getHitBySlash(){
        health-=2;
    }
    @Override
    public void getHitByUltimateMove() {
        health-=10;
    }
    public void getHitByUltimateMove5() {
        health-=2;
    }
    public void destroy(){
        setToDestroy = true;
    }
    @Override
    public void draw(Batch batch){
        if (!destroyed || stateTimer < 1)
            super.draw(batch);

        for(EnemyShot enemyShot: enemyShots){
            if (!enemyShot.isDestroyed() || enemyShot.getStateTimer() < 1)
                enemyShot.draw(batch);

        }

    }
}
