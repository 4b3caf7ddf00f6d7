/*
 * Projectile sprite backed by a Box2D sensor body, in one of three variants chosen at
 * construction: a small normal shot, a large charged shot, or a short-range slash. The constructor
 * builds the animations and sizes the sprite before creating the body, because the body is placed
 * from the sprite's bounds. Each update does one of three things: it removes the body once
 * destruction has been requested, plays the destroy animation after that, or keeps the sprite on
 * the body while forcing its velocity. A shot is flagged for destruction when its energy reaches
 * zero or when its variant's lifetime runs out.
 */
package com.valrelor.twiceadvpr.entities;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.valrelor.twiceadvpr.main.MyGdxTest2;
import com.valrelor.twiceadvpr.states.PlayScreen;

public class Shot extends Sprite
{
    /**
     * Only SHOOTING and DESTROY are ever produced by getState; NORMAL and CHARGE are not assigned
     * anywhere in this class.
     */
    public enum State {NORMAL, CHARGE, SHOOTING, DESTROY};
    public State currentState;
    public State previousState;
    /**
     * Seconds spent in the current animation state; getFrame sets it back to zero when the state
     * changes.
     */
    private float stateTimer;
    /**
     * Seconds alive so far, compared against the per-variant limits in duration().
     */
    private float durationTime;
    public Body body;
    /**
     * destroyed records that the body has actually been removed, while setToDestroy is only the
     * request; the split lets destroy() be called at any point while destroyBody runs only inside
     * update, once.
     */
    private boolean destroyed;
    private boolean setToDestroy;
    private boolean fireRight;
    private boolean strengthen;
    private boolean isSlash;
    /**
     * Set by blow(); switches update's forced velocity to the slow drift.
     */
    private boolean blowAway;
    private int character;
    /**
     * Starts at 2 for a normal shot, 10 for a charged shot and 6 for a slash; each enemy hit
     * removes 2, so one, five and three hits bring it to zero.
     */
    private int energy;
    /**
     * Scratch list that is refilled and cleared for each animation built in the constructor.
     */
    private Array<TextureRegion> frames;
    public Animation fireAnimation ;
    public Animation destroyAnimation ;
    public Animation bigFireAnimation ;
    World world;
    PlayScreen playScreen;
    public Shot(PlayScreen playScreen, int character, float x, float y, boolean fireRight, boolean isSlash, boolean strengthen)
    {
        this.strengthen = strengthen;
        this.fireRight = fireRight;
        this.playScreen = playScreen;
        this.character = character;
        this.isSlash = isSlash;
        world = playScreen.getWorld();
        setToDestroy = false;
        blowAway = false;
        stateTimer = 0;
        durationTime = 0;
        frames = new Array<TextureRegion>();
        // Six 70x70 crops inset 15 pixels, with Destroy12 and Destroy13 repeated; at 0.2s each the
        // animation lasts 1.2s.
        frames.add(new TextureRegion(playScreen.getAtlasDestroy().findRegion("Destroy11"),15, 15, 70, 70));
        frames.add(new TextureRegion(playScreen.getAtlasDestroy().findRegion("Destroy12"),15, 15, 70, 70));
        frames.add(new TextureRegion(playScreen.getAtlasDestroy().findRegion("Destroy13"),15, 15, 70, 70));
        frames.add(new TextureRegion(playScreen.getAtlasDestroy().findRegion("Destroy12"),15, 15, 70, 70));
        frames.add(new TextureRegion(playScreen.getAtlasDestroy().findRegion("Destroy13"),15, 15, 70, 70));
        frames.add(new TextureRegion(playScreen.getAtlasDestroy().findRegion("Destroy14"),15, 15, 70, 70));
        destroyAnimation = new Animation(0.2f, frames);
        frames.clear();
        // isSlash is checked first, so a slash ignores strengthen here, although strengthen still
        // changes positioning in update and lifetime in duration().
        if (!isSlash)
        {
            if (!strengthen)
            {
                for (int i = 0; i < 2; i++)
                    frames.add(new TextureRegion(playScreen.getHudAtlas().findRegion("Shot1"), i*24 + 48, 48, 24, 24));
                fireAnimation = new Animation(0.1f, frames);
                // setBounds must run before defineNormalShot, which places the body using getX()
                // and getY().
                setBounds(x, y, 0.36f, 0.36f);
                frames.clear();
                defineNormalShot();
                energy = 2;
            }
            else
            {
                frames.add(new TextureRegion(playScreen.getChargeShotAtlas().findRegion("Shot1"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getChargeShotAtlas().findRegion("Shot2"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getChargeShotAtlas().findRegion("Shot3"), 0, 0, 100, 100));
                frames.add(new TextureRegion(playScreen.getChargeShotAtlas().findRegion("Shot4"), 0, 0, 100, 100));
                fireAnimation = new Animation(0.2f, frames);
                setBounds(x, y, 1.5f, 1.5f);
                frames.clear();
                defineChargeShot();
                energy = 10;
            }
        }
        else
        {
            // A slash has a single frame.
            frames.add(new TextureRegion(playScreen.getHudAtlas().findRegion("Shot1"), 72, 48, 0, 0));
            fireAnimation = new Animation(0.1f, frames);
            setBounds(x, y, 0.4f, 0.3f);
            defineSlash();
            energy = 6;
        }
    }

    public void update(float dt)
    {
        stateTimer += dt;
        if (setToDestroy && !destroyed)
        {
            world.destroyBody(body);
            destroyed = true;
        }
        else if (destroyed)
            setRegion(getFrame(dt));
        else if (!destroyed)
        {
            if (!strengthen)
            {
                // Example: a 0.36-wide shot firing right is drawn at body.x - 0.27, so the sprite
                // trails behind the body; firing left it is drawn at body.x - 0.09.
                if (fireRight)
                    setPosition(body.getPosition().x - getWidth()/4*3, body.getPosition().y - getHeight()/2);
                else
                    setPosition(body.getPosition().x - getWidth()/4, body.getPosition().y - getHeight()/2);
            }
            else
                setPosition(body.getPosition().x - getWidth()/2, body.getPosition().y - getHeight()/2);
            // Velocity is set again every frame, overriding whatever gravity or contacts changed
            // since the last frame.
            if (!blowAway && !isSlash)
                body.setLinearVelocity(new Vector2(fireRight ? 5 : -5, 0.15f));
            else {
                // Blown-away shots and slashes drift at ±0.1 horizontally and 0.16 vertically;
                // this also replaces the velocity left by blow()'s impulse.
                body.setLinearVelocity(new Vector2(fireRight ? 0.1f : -0.1f, 0.16f));
            }
            setRegion(getFrame(dt));
        }
        // getEnergy clamps negative values to zero, so a hit that overshoots still ends the shot.
        if (getEnergy() == 0 )
            destroy();
        // Once the limit is passed, durationTime stops growing, so duration() stays true and
        // destroy() is requested again every frame; destroyed keeps destroyBody from running
        // twice.
        if (duration())
            destroy();
        else
            durationTime += dt;
    }
    public TextureRegion getFrame(float dt)
    {
        currentState = getState();

        TextureRegion region;
        switch (currentState)
        {
            case DESTROY:
                // Played without looping, so after 1.2s the last frame is held.
                region = (TextureRegion)destroyAnimation.getKeyFrame(stateTimer);
                break;
            case SHOOTING:
                region = (TextureRegion)fireAnimation.getKeyFrame(stateTimer, true);
                // Regions are shared objects, so flipping changes them in place; checking isFlipX
                // first keeps repeated calls from flipping them back.
                if (!fireRight)
                {
                    if (!region.isFlipX())
                        region.flip(true, false);
                }
                else {
                    if (region.isFlipX())
                        region.flip(true, false);
                }
                break;
            default:
                region = (TextureRegion)destroyAnimation.getKeyFrame(stateTimer);
                break;
        }
        // The reset happens after the frame is chosen, so the first frame after a state change is
        // still picked with the old timer.
        stateTimer = currentState == previousState ? stateTimer : 0;
        previousState = currentState;
        return region;
    }
    public State getState()
    {
        return destroyed ? State.DESTROY
        :State.SHOOTING;
    }
    public void defineNormalShot()
    {
        BodyDef bdef = new BodyDef();
        // The body starts 0.12 ahead of the sprite's lower-left corner in the firing direction.
        bdef.position.set(fireRight ? getX() + 0.12f : getX() - 0.12f, getY());
        bdef.type = BodyDef.BodyType.DynamicBody;
        // Box2D does not allow bodies to be created while the world is locked during a step.
        if (!world.isLocked())
            body = world.createBody(bdef);
        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.05f);
        fdef.shape = shape;
        // As a sensor, the fixture reports contacts without pushing anything.
        fdef.isSensor = true;
        fdef.filter.categoryBits = MyGdxTest2.SHOT_BIT;
        fdef.filter.maskBits = 30557;
        // Fixtures that share a positive group index always collide with each other, whatever the
        // masks say; normal shots and slashes share group 2.
        fdef.filter.groupIndex = 2;
        body.createFixture(fdef).setUserData(this);
        shape.dispose();
        // Same starting velocity that update keeps applying afterwards.
        body.setLinearVelocity(new Vector2(fireRight ? 5 : -5, 0.15f));
    }
    public void defineChargeShot()
    {
        BodyDef bdef = new BodyDef();
        bdef.position.set(fireRight ? getX() + 0.12f : getX() - 0.12f, getY());
        bdef.type = BodyDef.BodyType.DynamicBody;
        if (!world.isLocked())
            body = world.createBody(bdef);
        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        // Radius 0.12, against 0.05 for the normal shot.
        shape.setRadius(0.12f);
        fdef.shape = shape;
        fdef.isSensor = true;
        fdef.filter.categoryBits = MyGdxTest2.SHOT_BIT;
        fdef.filter.maskBits = 30556;
        // Group 3 keeps charged shots apart from the group 2 used by normal shots and slashes.
        fdef.filter.groupIndex = 3;
        body.createFixture(fdef).setUserData(this);
        shape.dispose();
        body.setLinearVelocity(new Vector2(fireRight ? 5 : -5, 0.15f));
    }
    public void defineSlash()
    {
        BodyDef bdef = new BodyDef();
        // Starts 0.2 ahead of the sprite, further out than the shots' 0.12.
        bdef.position.set(fireRight ? getX() + 0.2f : getX() - 0.2f, getY());
        bdef.type = BodyDef.BodyType.DynamicBody;
        if (!world.isLocked())
            body = world.createBody(bdef);
        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.25f);
        fdef.shape = shape;
        fdef.isSensor = true;
        // the slash's collision category depends on the character
        switch (character)
        {
            case 2:
                fdef.filter.categoryBits = MyGdxTest2.GRASS_BIT;
                break;
            case 5:
                fdef.filter.categoryBits = MyGdxTest2.AIR_BIT;
                break;
            case 8:
                fdef.filter.categoryBits = MyGdxTest2.ICE_BIT;
        }
        // No initial velocity is set here; update applies the slow drift from the first frame.
        fdef.filter.maskBits = 1869;
        fdef.filter.groupIndex = 2;
        body.createFixture(fdef).setUserData(this);
        shape.dispose();
    }
    public boolean duration()
    {
        // Example: a normal shot expires after 1s, a slash after 0.1s and a charged shot after
        // 1.5s; because the clauses are ORed, a slash that is also strengthened still ends after
        // 0.1s.
        return (durationTime > 1 && !isSlash && !strengthen)
                || (durationTime > 0.1f && isSlash)
                || (durationTime > 1.5f && strengthen);
    }
    public void getHitByEnemy()
    {
        energy -= 2;
    }
    public void blow()
    {
        blowAway = true;
        // Impulse of 5 straight up, applied at the centre of mass and waking the body.
        body.applyLinearImpulse(new Vector2(0, 5), body.getWorldCenter(), true);
    }
    public int getEnergy()
    {
        // The clamp is stored back, so energy never stays negative after a read.
        if (energy < 0)
        {
            energy = 0;
        }
        return energy;
    }
    public void destroy()
    {
        setToDestroy = true;
    }
    public boolean isDestroyed()
    {
        return destroyed;
    }
    public float getStateTimer()
    {
        return stateTimer;
    }
}
