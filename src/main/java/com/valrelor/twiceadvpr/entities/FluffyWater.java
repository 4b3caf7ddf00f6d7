/*
 * Drives a shielding enemy whose update runs each frame. Timers advance, then action decides
 * between raising a shield and jumping when the player is near. One branch then chooses between
 * turning into a heart pickup, dying, playing the death animation, or normal movement. Raising and
 * dropping the shield both replace the Box2D body, but only through the timeToSpark and
 * timeToRedefine flags, which update consumes at its end. fightBack, called from outside, ends the
 * shield and queues two opposite-facing shots that action spawns on the next update. Damage lowers
 * health; at zero the body is removed and the sprite lingers one second for the hurt animation.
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

public class FluffyWater extends Enemy{

    //Các giá trị sử dụng trong âm thanh
    private Sound poof, jump, shoot, blowBubble;

    // Các giá trị sử dụng trong hoạt hình (Animation)
    private Array<TextureRegion> frames;
    public Animation runAnimation;
    public Animation jumpAnimation;
    public Animation shieldAnimation;
    public Animation hurtAnimation;
    public Animation changeToHeart;
    public Animation changeToFire;
    private TextureAtlas atlas;
    private Texture texture;


    // Các giá trị để kiểm tra trạng thái (State) và thời gian (Timer)
    private float stateTimer;
    private float changeTimer;
    /**
     * Seconds toward the next shield; it is frozen while isSpark is set, so the 2-second wait
     * restarts only after fightBack.
     */
    private float recharge;
    /**
     * Seconds since the last jump, compared against a freshly rolled 1 to 5 second threshold in
     * reJump.
     */
    private float rejump;
    private boolean runningRight;
    private boolean setToDestroy;
    private boolean destroyed;
    /**
     * True once the enemy has become a heart; it blocks shields, jumps and the normal movement
     * branch.
     */
    private boolean changed;
    private boolean hitByFire;
    /**
     * Pending pair of shots, set by fightBack() and consumed by action() on the next update.
     */
    private boolean fightBack;
    private boolean isRedefine;
    private boolean isSpark;
    private boolean timeToSpark;
    private boolean timeToRedefine;
    private boolean runSparkAnimation;
    private int health;
    private int counter;

    // Enum cho các trạng thái con quái
    public enum State { WALKING, JUMPING, SHOOTING, HURTING, HIDING}
    public State currentState;
    public State previousState;

    /**
     * Sound assets must already be loaded in the screen's asset manager, because AssetManager.get
     * throws for assets that aren't. Each animation is built by filling the shared frames array,
     * constructing the Animation and then clearing the array. libGDX's Animation constructor
     * copies the array's contents, so clearing doesn't empty the animation already made.
     */
    public FluffyWater(PlayScreen playState, float x, float y) {
        super(playState, x, y);
        poof = playState.getAssetManager().get("audio/poof.wav", Sound.class);
        jump = playState.getAssetManager().get("audio/jump.wav", Sound.class);
        shoot = playState.getAssetManager().get("audio/bubble.wav", Sound.class);
        blowBubble = playState.getAssetManager().get("audio/blow_bubble.wav", Sound.class);
        // Khởi tạo các Animation
        frames = new Array<TextureRegion>();
        frames.add(new TextureRegion(playState.getAtlasEnemy9().findRegion("Idle1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy9().findRegion("Idle2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy9().findRegion("Idle3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy9().findRegion("Idle4"), 0, 0, 100, 100));
        // Four idle frames at 0.4 s give a 1.6 s walk loop.
        runAnimation = new Animation(0.4f, frames);
        frames.clear();
        frames.add(new TextureRegion(playState.getAtlasEnemy9().findRegion("Jump1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy9().findRegion("Jump2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy9().findRegion("Jump3"), 0, 0, 100, 100));
        jumpAnimation = new Animation(0.2f, frames);
        frames.clear();
        frames.add(new TextureRegion(playState.getAtlasEnemy9().findRegion("Shoot5"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy9().findRegion("Shoot1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy9().findRegion("Shoot2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy9().findRegion("Shoot3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy9().findRegion("Shoot4"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy9().findRegion("Shoot5"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy9().findRegion("Shoot6"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasEnemy9().findRegion("Shoot7"), 0, 0, 100, 100));
        shieldAnimation = new Animation(0.3f, frames);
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
        // Ten frames at 0.1 s last exactly 1 s, the same window in which draw keeps the sprite
        // visible after death.
        hurtAnimation = new Animation(0.1f, frames);
        frames.clear();
        // A single 24x24 crop from the HUD atlas, so the heart animation shows one still image
        // whatever the time.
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
        // The sprite is 1.5 units square while the body's circle has radius 0.15, so the art is
        // far larger than what collides.
        setBounds(getX(), getY(), 1.5f, 1.5f);
        setToDestroy = false;
        destroyed = false;
        changed = false;
        runningRight = false;
        hitByFire = false;
        fightBack = false;
        // With three health it dies after three normal shots, two slashes (3 - 2 - 2 = -1, clamped
        // to 0), or one charge or ultimate hit.
        health = 3;
        enemyShots = new Array<EnemyShot>(1);

    }

    //Cập nhật con quái
    @Override
    public void update(float dt) {
        changeTimer += dt;
        stateTimer += dt;
        // The shield countdown pauses while the shield is up.
        if(!isSpark){
            recharge += dt;
        }
        rejump += dt;
        // action runs before the state branch, so a jump velocity it sets is read back by the
        // normal-movement branch in the same frame.
        if(!destroyed) action();
        // Branch order matters: heart conversion is checked before a pending destroy. When both
        // hold in one frame, the enemy becomes a heart first and is destroyed on the next update,
        // since changed doesn't block the destroy branch.
        if (destroyed == false && changed == false && canChange()) {
            changeToHeart();
            // Shrinks the sprite from 1.5 to 0.3 units to suit the heart image; only the collision
            // filter changes, not the body's radius.
            setBounds(getX(), getY(), 0.3f, 0.3f);
            setRegion((TextureRegion) changeToHeart.getKeyFrame(stateTimer));
            setPosition(b2body.getPosition().x - getWidth() / 2, b2body.getPosition().y - getHeight() / 2);
            changed = true;
        }
        else if (setToDestroy && !destroyed) {
            // Body removal happens here, not in destroy(), so world changes stay inside update.
            // stateTimer is then zeroed so the hurt animation and draw's 1 s window both start
            // from this frame.
            poof.play(0.1f);
            world.destroyBody(b2body);
            destroyed = true;
            setRegion(getFrame(dt));
            stateTimer = 0;
        }
        else if(destroyed){
            setRegion(getFrame(dt));
        }
        else if(destroyed == false && changed == false) {
            // Horizontal speed comes from the inherited velocity field, while the vertical speed
            // is copied back from the body so gravity and jumps aren't overwritten.
            velocity.y = b2body.getLinearVelocity().y;
            b2body.setLinearVelocity(velocity);
            setPosition(b2body.getPosition().x - getWidth() / 2, b2body.getPosition().y - getHeight() / 2 + 0.03f);
            setRegion(getFrame(dt));
        }
        else if(destroyed == false && changed == true){
            setRegion((TextureRegion) changeToHeart.getKeyFrame(stateTimer));
            setPosition(b2body.getPosition().x - getWidth() / 2, b2body.getPosition().y - getHeight() / 2 + 0.03f);
        }
        // getHealth clamps negatives to 0, so overkill such as 3 - 8 = -5 still reads as 0. The
        // mark is acted on in the next update's destroy branch.
        if(getHealth() == 0){
            destroy();
        }

        // Shots keep updating after the enemy dies, so ones already fired carry on.
        for(EnemyShot enemyShot : enemyShots){
            enemyShot.update(dt);
        }
        // Body swaps run last, after every read of the old body this frame; createShield and
        // fightBack only raise these flags.
        if(timeToSpark){
            defineWaterEnemy();
        }
        if(timeToRedefine){
            reDefineEnemy();
        }
    }

    //Lấy khung hình hiện tại của con quái
    public TextureRegion getFrame(float dt) {
        currentState = getState();
        TextureRegion region;
        switch (currentState) {
            case JUMPING:
                // The jump animation doesn't loop: after 0.6 s (3 frames x 0.2 s) it holds its
                // last frame until the state changes.
                region = (TextureRegion) jumpAnimation.getKeyFrame(stateTimer);
                break;
            case HIDING:
                region = (TextureRegion) shieldAnimation.getKeyFrame(stateTimer, true);
                break;
            case WALKING:
                region = (TextureRegion) runAnimation.getKeyFrame(stateTimer, true);
                break;
            case SHOOTING:
                region = (TextureRegion) shieldAnimation.getKeyFrame(stateTimer);
                break;
            case HURTING:
                region = (TextureRegion) hurtAnimation.getKeyFrame(stateTimer, true);
                break;
            default:
                region = (TextureRegion) runAnimation.getKeyFrame(stateTimer, true);
                break;
        }
        if((!destroyed && b2body.getPosition().x > playState.getPlayer().body.getPosition().x || runningRight == false) && !region.isFlipX()) {
            region.flip(true, false);
            runningRight = false;
        }
        else if((!destroyed && b2body.getPosition().x < playState.getPlayer().body.getPosition().x || runningRight) && region.isFlipX()) {
            region.flip(true, false);
            runningRight = true;
        }

        // The reset comes after the region is picked, so a new state's first frame is chosen with
        // the old timer value and its animation restarts from the next call.
        stateTimer = (currentState == previousState) ? stateTimer : 0;
        previousState = currentState;
        return region;
    }

    //Lấy trạng thái của con quái
    public State getState() {
        if(destroyed){
            return State.HURTING;
        }
        else if(runSparkAnimation){
            return State.HIDING;
        }
        else if(b2body.getLinearVelocity().y > 0)
            return State.JUMPING;
        else if(b2body.getLinearVelocity().x == 0)
            return State.WALKING;
        else return State.WALKING;
    }

    //Định nghĩa con quái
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
        fdef.filter.maskBits = 21211;

        b2body.createFixture(fdef).setUserData(this);
        // Box2D copies the shape into the fixture, so the shape can be disposed right after
        // createFixture.
        shape.dispose();
    }

    /**
     * Shield body: replaces the current body with one of radius 0.3 in the water category, raised
     * 0.1. The new body starts at rest because a fresh BodyDef has zero velocity. Group index -3
     * is shared with Meteor's fixture, and Box2D never collides fixtures that share a negative
     * group index, so the shield and meteors pass through each other.
     */
    protected void defineWaterEnemy() {
        // Position is taken before destroyBody, since the old body is gone afterwards.
        Vector2 position = b2body.getPosition();
        world.destroyBody(b2body);
        BodyDef bdef = new BodyDef();
        bdef.position.set(position.add(0, 0.1f));
        bdef.type = BodyDef.BodyType.DynamicBody;
        b2body = world.createBody(bdef);

        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.3f);
        fdef.shape = shape;
        fdef.filter.categoryBits = MyGdxTest2.WATER_BIT;
        fdef.filter.maskBits = 21211;
        fdef.filter.groupIndex = -3;

        b2body.createFixture(fdef).setUserData(this);
        shape.dispose();
        // Clearing the flag makes the swap happen once per createShield.
        timeToSpark = false;
    }

    /**
     * Restores the normal body at the current position, with the same shape and filter as
     * defineEnemy, which ends the shield; like the shield swap, the body starts at rest.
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

        b2body.createFixture(fdef).setUserData(this);
        shape.dispose();
        timeToRedefine = false;
    }

    @Override
    public void dead(UltimateMove ultimateMove) {
        ultimateMove.getHitByFluffy();
    }

    //Kiểm tra xem nhân vật có thể biến con quái thành trái tim hay không
    public boolean canChange(){
        if(playState.getPlayer().ultiCheck() == true){
            if(playState.getPlayer().standby() == false) {
                if(Math.abs(playState.getPlayer().body.getPosition().y - b2body.getPosition().y) <= 1.15f) {
                    if(playState.getPlayer().getX() + 2 - getX() > 0 && playState.getPlayer().getX() - getX() < 2) {
                        if(playState.getPlayer().getCharacter() == 1){
                            return true;
                        }
                        else return false;
                    }
                    else return false;
                }
                else return false;
            }
            else return false;
        }
        else return false;
    }

    // Cơ chế thay đổi loại quái
    public void changeToHeart(){
        Filter filter = new Filter();
        filter.categoryBits = MyGdxTest2.HEART_BIT;
        filter.maskBits = 3;

        for(Fixture fixture : b2body.getFixtureList()){
            fixture.setFilterData(filter);
        }
    }

    public void action(){

        // A shield takes priority over a jump; reJump and rechargeShield reset their timers
        // whenever they return true.
        if(rechargeShield() && !setToDestroy && !changed){
            createShield();
        }
        else if(reJump() && !setToDestroy && !changed){
            jump();
        }

        // Spawns the pair queued by fightBack() at the body's centre, one in each direction;
        // inserting at index 0 puts the newest shots first.
        if(fightBack){
            enemyShots.insert(0, new EnemyShot(playState, b2body.getPosition().x, b2body.getPosition().y,
                    runningRight, 6));
            enemyShots.insert(0, new EnemyShot(playState, b2body.getPosition().x, b2body.getPosition().y,
                    !runningRight, 6));
            fightBack = false;
        }
    }

    /**
     * Velocity is set straight up at 4; horizontal speed is restored from the velocity field in
     * the same update's movement branch.
     */
    public void jump(){
        jump.play(0.05f);
        b2body.setLinearVelocity(new Vector2(0, 4));
    }

    /**
     * The 1 to 5 second threshold is rolled anew on every call, so once rejump passes 1 s each
     * frame has a growing chance. At rejump 3, for instance, a roll below 3 has probability (3 -
     * 1) / 4 = 0.5. The player must also be within 2.4 units horizontally and 0.8 vertically.
     */
    public boolean reJump(){
        if(rejump > (1 + Math.random() * 4) && Math.abs(playState.getPlayer().body.getPosition().x - b2body.getPosition().x) < 2.4f &&
                Math.abs(playState.getPlayer().body.getPosition().y - b2body.getPosition().y) < 0.8f){
            rejump = 0;
            return true;
        }
        else return false;
    }

    /**
     * Needs more than 2 s since the last shield, the player within 2.6 horizontally and 0.8
     * vertically and not immune, and this enemy alive, not a heart and not already shielded. The
     * shield's reach of 2.6 exceeds the jump's 2.4, so a player between the two only triggers
     * shields.
     */
    public boolean rechargeShield(){
        if(recharge > 2 && Math.abs(playState.getPlayer().body.getPosition().x - b2body.getPosition().x) < 2.6f &&
                Math.abs(playState.getPlayer().body.getPosition().y - b2body.getPosition().y) < 0.8f && !playState.getPlayer().immune() && !destroyed && !changed && !isSpark){
            recharge = 0;
            return true;
        }
        else return false;
    }

    /**
     * Starts the shield: the sound plays now, the body swap waits for the end of update via
     * timeToSpark, runSparkAnimation selects HIDING, and isSpark freezes recharge. The shield
     * stays up until fightBack() is called.
     */
    public void createShield(){
        shoot.play(0.1f);
        timeToSpark = true;
        runSparkAnimation = true;
        isSpark = true;

    }

    /**
     * Ends the shield. The flags make the next update fire two shots in action and then restore
     * the small body, and clearing isSpark restarts the recharge countdown.
     */
    public void fightBack(){
        blowBubble.play(0.1f);
        runSparkAnimation = false;
        isSpark = false;
        timeToRedefine = true;
        fightBack = true;
    }

    @Override
    public void heal() {
        // Collecting the heart removes the enemy through update's destroy branch and heals the
        // player through Player3's static method.
        setToDestroy = true;
        Player3.heal();
    }

    @Override
    public void knockUp(){
        // Upward impulse at the centre of mass; the true argument wakes the body if it is asleep.
        b2body.applyLinearImpulse(new Vector2(0, 5), b2body.getWorldCenter(), true);
    }

    /**
     * Clamps negative health to 0 as a side effect, so update's check against 0 catches overkill.
     */
    public int getHealth(){
        if(health < 0) {
            health = 0;
            return health;
        }
        else return health;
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
    public void getHitByUltimateMove(){
        health -= 10;
    }

    public void getHitByUltimateMove5(){
        health -= 2;
    }

    /**
     * Only marks the enemy; the body is removed in update.
     */
    public void destroy(){
        setToDestroy = true;
    }

    @Override
    public void draw(Batch spriteBatch) {
        // Keeps drawing for 1 s after death to match the hurt animation; each shot likewise stays
        // drawn until 1 s after its own destruction.
        if (!destroyed || stateTimer < 1) {
            super.draw(spriteBatch);
        }
        for(EnemyShot enemyShot: enemyShots){
            if(!enemyShot.isDestroyed() || enemyShot.getStateTimer() < 1) {
                enemyShot.draw(spriteBatch);
            }
        }
    }
}
