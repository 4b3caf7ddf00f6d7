/*
 * Runs a boss enemy as a libGDX sprite with a one-circle Box2D body; the map number picks its
 * animations, shot sound, collision category and attack pattern. The screen calls update each
 * frame. Once the screen's boss flag is on, health is set, the body wakes, and the player is
 * frozen through a short summon. Borders and eyes then appear and action() runs the map's movement
 * and attacks, spawning BossMove projectiles. The hit methods lower a static health value; at zero
 * the boss either moves to its next element (map 11, eight lives) or plays a timed defeat.
 */
package com.valrelor.twiceadvpr.entities;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.valrelor.twiceadvpr.main.MyGdxTest2;
import com.valrelor.twiceadvpr.states.PlayScreen;

public class Boss extends Sprite {
    /**
     * getState picks the state from the summon, transform and destroyed flags, and getFrame maps
     * each state to an animation.
     */
    public enum State {SUMMON, NORMAL, TRANSFORM, HURTING, DESTROY}
    /**
     * Both are written by getFrame; when they differ the animation clock restarts at zero.
     */
    public State currentState;
    public State previousState;

    private final PlayScreen playScreen;

    public Body body;

    private final World world;

    /**
     * Spawn point for the body, read only by the defineBoss methods.
     */
    private final float x;
    private final float y;
    /**
     * Selects the variant: 1 to 8 are single-element bosses, 11 is the eight-phase boss, and 0 or
     * any other value takes the default branches.
     */
    private final int map;
    /**
     * Animation clock passed to getKeyFrame; update adds dt to it and getFrame may add dt again.
     */
    private float stateTimer;
    /**
     * Seconds since the last knockUp call; update pushes the body upward while this is below 0.5.
     */
    private float knockUpTimer;
    /**
     * Seconds since the last attack; it only grows while transform is set, and each pattern
     * compares it to its own threshold, then sets it back to 0.
     */
    private float timeAtk;
    private float rejump;
    /**
     * Spacing clock for the rapid volleys of map 3 and map 11 at six lives; one shot is spawned
     * each time it passes 0.1 s.
     */
    private float switchFireTimer;
    /**
     * Zero means the defeat sequence has not started; any other value blocks the summon and
     * action() for good, and it counts up to 3.5 s.
     */
    private float destroyedTimer;
    /**
     * Seconds since the screen's boss flag came on; past 1 s the summon starts, and past 3 s the
     * boss transforms.
     */
    private float summonTimer;
    /**
     * Number of shots fired in the current volley; hitGround sets it back to 0, which starts the
     * next volley.
     */
    private int shot;
    /**
     * Toggled after each attack so that patterns alternate between their two variants.
     */
    private boolean attackRight;
    /**
     * Movement flags read by fly(); what each combination does depends on the map, and in the
     * shared branch flyUp wins over flyLeft, then flyRight, then flyDown.
     */
    private boolean flyUp;
    private boolean flyLeft;
    private boolean flyRight;
    private boolean flyDown;
    private boolean runningRight;
    /**
     * Set during the defeat sequence; getState turns it into DESTROY.
     */
    private boolean destroyed;
    private boolean summon;
    private boolean transform;
    /**
     * Latch that lets metBoss report true for only one frame.
     */
    private boolean setBossHealth;
    /**
     * Raised by fightBack() and used up by the next action() on map 6 or map 11 at three lives,
     * which answers with one projectile.
     */
    private boolean fightBack;

    /**
     * Static, so every Boss instance shares one health and one lives value; constructing another
     * Boss resets both for all of them.
     */
    private static int health;
    private static int lives;

    /**
     * Attack sound for the current element; maps 5, 6, 8 and the default never assign it, and none
     * of their action branches plays it.
     */
    private Sound shoot;
    private Sound transforming;
    private Sound defeat;
    private Sound gethit;

    /**
     * Scratch list that is filled with regions, turned into an Animation, then cleared before the
     * next set is loaded.
     */
    private Array<TextureRegion> frames;
    /**
     * Borders and eyes are added when the boss transforms and cleared on defeat or phase change;
     * while transform is set, they are only updated here.
     */
    private Array<Border> borders;
    private Array<Eye> eyes;
    /**
     * Projectiles owned by this boss; update and draw loop over them, and new ones are inserted at
     * index 0.
     */
    private Array<BossMove> bossMoves;

    public Animation smallAnimation;
    public Animation summonAnimation;
    public Animation transformAnimation;
    public Animation runAnimation;
    public Animation jumpAnimation;
    public Animation destroyAnimation;

    /**
     * Loads the sounds and animations, then builds the body for the given map; the body starts
     * inactive and only wakes once metBoss fires in update.
     */
    public Boss(PlayScreen playScreen, float x, float y, int map) {
        this.playScreen = playScreen;
        world = playScreen.getWorld();
        this.x = x;
        this.y = y;
        this.map = map;
        stateTimer = 0;
        // Starting above 0.5 means no knock-up impulse is applied until knockUp is called.
        knockUpTimer = 1;
        timeAtk = 0;
        rejump = 0;
        // Starting at 1 rather than 0 keeps the zero-health checks in update from firing before
        // metBoss sets the real value of 50.
        health = 1;
        switchFireTimer = 0;
        destroyedTimer = 0;
        summonTimer = 0;
        shot = 0;
        attackRight = false;
        // The first fly() call after transforming makes the boss rise.
        flyUp = true;
        flyLeft = false;
        flyRight = false;
        flyDown = false;
        runningRight = false;
        destroyed = false;
        summon = false;
        transform = false;
        setBossHealth = false;
        fightBack = false;

        transforming = playScreen.getAssetManager().get("audio/boss_transform.wav",Sound.class);
        defeat = playScreen.getAssetManager().get("audio/boss_defeat.wav",Sound.class);
        gethit = playScreen.getAssetManager().get("audio/hitboss.wav",Sound.class);

        frames = new Array<TextureRegion>();

        borders = new Array<Border>();
        eyes = new Array<Eye>();
        bossMoves = new Array<BossMove>();

        // Each frame is a 100 by 100 pixel cut from the top-left of its atlas region.
        frames.add(new TextureRegion(playScreen.getAtlasBossDarkStar().findRegion("Small1.1"),0,0,100,100));
        frames.add(new TextureRegion(playScreen.getAtlasBossDarkStar().findRegion("Small1.2"),0,0,100,100));
        frames.add(new TextureRegion(playScreen.getAtlasBossDarkStar().findRegion("Small1.3"),0,0,100,100));
        frames.add(new TextureRegion(playScreen.getAtlasBossDarkStar().findRegion("Small1.4"),0,0,100,100));
        // Four frames at 0.2 s each make a 0.8 s loop, used for the NORMAL state.
        smallAnimation = new Animation(0.2f, frames);
        frames.clear();

        frames.add(new TextureRegion(playScreen.getAtlasBossDarkStar().findRegion("Summon1.1"),0,0,100,100));
        frames.add(new TextureRegion(playScreen.getAtlasBossDarkStar().findRegion("Summon1.2"),0,0,100,100));
        frames.add(new TextureRegion(playScreen.getAtlasBossDarkStar().findRegion("Summon1.3"),0,0,100,100));
        frames.add(new TextureRegion(playScreen.getAtlasBossDarkStar().findRegion("Summon1.4"),0,0,100,100));
        frames.add(new TextureRegion(playScreen.getAtlasBossDarkStar().findRegion("Summon1.5"),0,0,100,100));
        frames.add(new TextureRegion(playScreen.getAtlasBossDarkStar().findRegion("Summon1.6"),0,0,100,100));
        frames.add(new TextureRegion(playScreen.getAtlasBossDarkStar().findRegion("Summon1.7"),0,0,100,100));
        frames.add(new TextureRegion(playScreen.getAtlasBossDarkStar().findRegion("Summon1.8"),0,0,100,100));
        frames.add(new TextureRegion(playScreen.getAtlasBossDarkStar().findRegion("Summon1.9"),0,0,100,100));
        // Nine frames at 0.5 s each play once over 4.5 s for SUMMON and then hold the last frame.
        summonAnimation = new Animation(0.5f, frames);
        frames.clear();

        // Same summon frames in reverse, so the DESTROY state plays the summon backwards.
        frames.add(new TextureRegion(playScreen.getAtlasBossDarkStar().findRegion("Summon1.9"),0,0,100,100));
        frames.add(new TextureRegion(playScreen.getAtlasBossDarkStar().findRegion("Summon1.8"),0,0,100,100));
        frames.add(new TextureRegion(playScreen.getAtlasBossDarkStar().findRegion("Summon1.7"),0,0,100,100));
        frames.add(new TextureRegion(playScreen.getAtlasBossDarkStar().findRegion("Summon1.6"),0,0,100,100));
        frames.add(new TextureRegion(playScreen.getAtlasBossDarkStar().findRegion("Summon1.5"),0,0,100,100));
        frames.add(new TextureRegion(playScreen.getAtlasBossDarkStar().findRegion("Summon1.4"),0,0,100,100));
        frames.add(new TextureRegion(playScreen.getAtlasBossDarkStar().findRegion("Summon1.3"),0,0,100,100));
        frames.add(new TextureRegion(playScreen.getAtlasBossDarkStar().findRegion("Summon1.2"),0,0,100,100));
        frames.add(new TextureRegion(playScreen.getAtlasBossDarkStar().findRegion("Summon1.1"),0,0,100,100));
        destroyAnimation = new Animation(0.5f, frames);
        frames.clear();

        // Each case loads the element's four-frame transform loop, sets the shot sound where the
        // pattern uses one, builds the matching body and sets lives.
        switch(map) {
            case 1:
                frames.add(new TextureRegion(playScreen.getAtlasBossGrassBody().findRegion("Body1.1"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGrassBody().findRegion("Body1.2"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGrassBody().findRegion("Body1.3"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGrassBody().findRegion("Body1.4"),0,0,100,100));
                transformAnimation = new Animation(0.3f, frames);
                frames.clear();
                shoot = playScreen.getAssetManager().get("audio/slash1.wav",Sound.class);
                defineBoss1();
                lives = 1;
                break;
            case 2:
                frames.add(new TextureRegion(playScreen.getAtlasBossSparkBody().findRegion("Body1.1"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossSparkBody().findRegion("Body1.2"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossSparkBody().findRegion("Body1.3"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossSparkBody().findRegion("Body1.4"),0,0,100,100));
                transformAnimation = new Animation(0.3f, frames);
                frames.clear();
                shoot = playScreen.getAssetManager().get("audio/electricfy.wav",Sound.class);
                defineBoss2();
                lives = 1;
                break;
            case 3:
                frames.add(new TextureRegion(playScreen.getAtlasBossFireBody().findRegion("Body1.1"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossFireBody().findRegion("Body1.2"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossFireBody().findRegion("Body1.3"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossFireBody().findRegion("Body1.4"),0,0,100,100));
                transformAnimation = new Animation(0.3f, frames);
                frames.clear();
                shoot = playScreen.getAssetManager().get("audio/fire.wav",Sound.class);
                defineBoss3();
                lives = 1;
                break;
            case 4:
                frames.add(new TextureRegion(playScreen.getAtlasBossAirBody().findRegion("Body1.1"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossAirBody().findRegion("Body1.2"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossAirBody().findRegion("Body1.3"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossAirBody().findRegion("Body1.4"),0,0,100,100));
                transformAnimation = new Animation(0.3f, frames);
                frames.clear();
                shoot = playScreen.getAssetManager().get("audio/tornado.wav",Sound.class);
                defineBoss4();
                lives = 1;
                break;
            case 5:
                frames.add(new TextureRegion(playScreen.getAtlasBossGlassBody().findRegion("Body1.1"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGlassBody().findRegion("Body1.2"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGlassBody().findRegion("Body1.3"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGlassBody().findRegion("Body1.4"),0,0,100,100));
                transformAnimation = new Animation(0.3f, frames);
                frames.clear();
                // Glass uses no shot sound because its pattern only moves and never fires.
                defineBoss5();
                lives = 1;
                break;
            case 6:
                frames.add(new TextureRegion(playScreen.getAtlasBossWaterBody().findRegion("Body1.1"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossWaterBody().findRegion("Body1.2"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossWaterBody().findRegion("Body1.3"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossWaterBody().findRegion("Body1.4"),0,0,100,100));
                transformAnimation = new Animation(0.3f, frames);
                frames.clear();
                defineBoss6();
                lives = 1;
                break;
            case 7:
                frames.add(new TextureRegion(playScreen.getAtlasBossIceBody().findRegion("Body1.1"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossIceBody().findRegion("Body1.2"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossIceBody().findRegion("Body1.3"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossIceBody().findRegion("Body1.4"),0,0,100,100));
                transformAnimation = new Animation(0.3f, frames);
                frames.clear();
                shoot = playScreen.getAssetManager().get("audio/ice.wav",Sound.class);
                defineBoss7();
                lives = 1;
                break;
            case 8:
                frames.add(new TextureRegion(playScreen.getAtlasBossGroundBody().findRegion("Body1.1"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGroundBody().findRegion("Body1.2"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGroundBody().findRegion("Body1.3"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGroundBody().findRegion("Body1.4"),0,0,100,100));
                transformAnimation = new Animation(0.3f, frames);
                frames.clear();
                defineBoss8();
                lives = 1;
                break;
            // Eight lives; the first phase reuses the grass look, sound and collision setup of map
            // 1, and update swaps in the next element each time a life is lost.
            case 11:
                frames.add(new TextureRegion(playScreen.getAtlasBossGrassBody().findRegion("Body1.1"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGrassBody().findRegion("Body1.2"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGrassBody().findRegion("Body1.3"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGrassBody().findRegion("Body1.4"),0,0,100,100));
                transformAnimation = new Animation(0.3f, frames);
                frames.clear();
                shoot = playScreen.getAssetManager().get("audio/slash1.wav",Sound.class);
                defineBoss11();
                lives = 8;
                break;
            // Map 0 and any unlisted value use the small dark-star frames as the transform loop
            // and the generic BOSS_BIT body.
            default:
                frames.add(new TextureRegion(playScreen.getAtlasBossDarkStar().findRegion("Small1.1"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossDarkStar().findRegion("Small1.2"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossDarkStar().findRegion("Small1.3"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossDarkStar().findRegion("Small1.4"),0,0,100,100));
                transformAnimation = new Animation(0.3f, frames);
                frames.clear();
                defineBoss();
                lives = 1;
                break;
        }

        // The sprite is 1.5 by 1.5 world units; update positions it each frame from the body
        // centre.
        setBounds(0,0,1.5f,1.5f);
    }

    /**
     * Runs once per frame in this order: the timers advance, the fight starts, the summon sequence
     * runs, helpers update, the phase changes or defeat is checked, the attack pattern runs, then
     * the sprite frame and position follow the body and the projectiles update. Because summon and
     * action() are gated on destroyedTimer being 0, once the defeat timer starts the boss never
     * summons or attacks again.
     */
    public void update(float dt) {
        stateTimer = stateTimer + dt;
        knockUpTimer = knockUpTimer + dt;
        rejump = rejump + dt;

        // metBoss is true only on the first frame the boss flag is on; setting setBossHealth here
        // closes the latch, so health is set to 50 and the body is activated just once.
        if(metBoss()) {
            setHealth();
            flyUp = true;
            setBossHealth = true;
            body.setActive(true);
        }

        // summon and transform are not both true in any shown path, so in practice this counts for
        // as long as the boss flag stays on.
        if (playScreen.getBoss() && !(summon && transform)) {
            summonTimer = summonTimer + dt;
        }

        switch(map) {
            // The default boss skips the summon and transforms as soon as the fight starts;
            // action() has no case for map 0, so it never moves or attacks on its own.
            case 0:
                if(playScreen.getBoss()) {
                    transform = true;
                }
                break;
            case 11:
                // This runs every frame between 1 s and the transform: the keyboard stays locked
                // and the player's velocity is forced to zero so the player cannot move during the
                // summon.
                if((summonTimer > 1) && !transform && destroyedTimer == 0) {
                    playScreen.setLockKeyboard();
                    playScreen.getPlayer().body.setLinearVelocity(0, 0);
                    // In every phase after the first (lives 1 to 7), the boss is steered to x
                    // between 37.7 and 38 at 3 units per second and stopped there. For example, at
                    // x 36 it moves right at 3 until it passes 37.7.
                    if ((lives == 7) || (lives == 6) || (lives == 5) || (lives == 4) || (lives == 3) || (lives == 2) || (lives == 1)) {
                        if (body.getPosition().x < 37.7f) {
                            body.setLinearVelocity(3, body.getLinearVelocity().y);
                        } else if (body.getPosition().x > 38f) {
                            body.setLinearVelocity(-3, body.getLinearVelocity().y);
                        } else {
                            body.setLinearVelocity(0, 0);
                        }
                    }
                    summon = true;
                }
                if ((summonTimer > 3) && summon && destroyedTimer == 0) {
                    transforming.play(0.1f);
                    // The number given to Border and Eye is 9 minus lives, so the first phase (8
                    // lives) uses 1 and the last phase (1 life) uses 8.
                    if (lives == 8) {
                        borders.insert(0, new Border(playScreen, 1));
                        eyes.insert(0, new Eye(playScreen, 1));
                    } else if (lives == 7) {
                        borders.insert(0, new Border(playScreen, 2));
                        eyes.insert(0, new Eye(playScreen, 2));
                    } else if (lives == 6) {
                        borders.insert(0, new Border(playScreen, 3));
                        eyes.insert(0, new Eye(playScreen, 3));
                    } else if (lives == 5) {
                        borders.insert(0, new Border(playScreen, 4));
                        eyes.insert(0, new Eye(playScreen, 4));
                    } else if (lives == 4) {
                        borders.insert(0, new Border(playScreen, 5));
                        eyes.insert(0, new Eye(playScreen, 5));
                    } else if (lives == 3) {
                        borders.insert(0, new Border(playScreen, 6));
                        eyes.insert(0, new Eye(playScreen, 6));
                    } else if (lives == 2) {
                        borders.insert(0, new Border(playScreen, 7));
                        eyes.insert(0, new Eye(playScreen, 7));
                    } else if (lives == 1) {
                        borders.insert(0, new Border(playScreen, 8));
                        eyes.insert(0, new Eye(playScreen, 8));
                    }

                    transform = true;
                    summon = false;
                    playScreen.setUnlockKeyboard();
                }
                break;
            default:
                // Same summon sequence as map 11, without the repositioning; it freezes the player
                // between 1 s and 3 s.
                if((summonTimer > 1) && !transform && destroyedTimer == 0) {
                    playScreen.setLockKeyboard();
                    playScreen.getPlayer().body.setLinearVelocity(0, 0);
                    summon = true;
                }
                if ((summonTimer > 3) && summon && destroyedTimer == 0) {
                    transforming.play(0.1f);
                    // Here the helpers take the screen's static map number instead of this boss's
                    // own map field.
                    borders.insert(0, new Border(playScreen,PlayScreen.getMapNum()));
                    eyes.insert(0, new Eye(playScreen,PlayScreen.getMapNum()));
                    transform = true;
                    summon = false;
                    playScreen.setUnlockKeyboard();
                }
                break;
        }

        // The attack timers only run while the boss is transformed, so the summon time does not
        // count toward the first attack.
        if(transform) {
            timeAtk = timeAtk + dt;
            switchFireTimer = switchFireTimer + dt;
            for (Border border : borders) {
                border.update(dt);
            }
            for (Eye eye : eyes) {
                eye.update(dt);
            }
        }

        // Phase change for map 11. While more than one life is left, zero health refills to 50, a
        // life is removed and the next element is loaded. Clearing transform and summonTimer
        // replays the whole summon. The order is 7 electric, 6 fire, 5 air, 4 glass, 3 water, 2
        // ice and 1 rock.
        if(lives != 1 && getHealth() == 0 && map == 11) {
            // Undoes the StaticBody that the seven-lives pattern can switch to, so the new phase
            // can move again.
            body.setType(BodyDef.BodyType.DynamicBody);
            // The refill must happen before the defeat check below, otherwise that check would see
            // zero health in the same frame.
            setHealth();
            lives--;
            flyUp = true;
            flyDown = false;
            flyRight = false;
            flyLeft = false;
            transform = false;
            destroyed = false;
            // Each branch copies the category and mask that the matching defineBoss method uses
            // for that element, but the body keeps the 0.25 radius it got from defineBoss11.
            Filter filter = new Filter();
            // Glass and water assign no new shoot sound, so their phases keep the previous sound;
            // neither of their patterns plays it.
            if(lives == 7) {
                frames.add(new TextureRegion(playScreen.getAtlasBossSparkBody().findRegion("Body1.1"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossSparkBody().findRegion("Body1.2"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossSparkBody().findRegion("Body1.3"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossSparkBody().findRegion("Body1.4"),0,0,100,100));
                transformAnimation = new Animation(0.3f, frames);
                frames.clear();
                shoot = playScreen.getAssetManager().get("audio/electricfy.wav",Sound.class);
                filter.categoryBits = MyGdxTest2.ELECTRIC_BIT;
                filter.maskBits = 21211;
                filter.groupIndex = -1;
                for(Fixture fixture : body.getFixtureList()) {
                    fixture.setFilterData(filter);
                }
            } else if (lives == 6) {
                frames.add(new TextureRegion(playScreen.getAtlasBossFireBody().findRegion("Body1.1"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossFireBody().findRegion("Body1.2"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossFireBody().findRegion("Body1.3"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossFireBody().findRegion("Body1.4"),0,0,100,100));
                transformAnimation = new Animation(0.3f, frames);
                frames.clear();
                shoot = playScreen.getAssetManager().get("audio/fire.wav",Sound.class);
                filter.categoryBits = MyGdxTest2.FIRE_BIT;
                filter.maskBits = 21211;
            } else if (lives == 5) {
                frames.add(new TextureRegion(playScreen.getAtlasBossAirBody().findRegion("Body1.1"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossAirBody().findRegion("Body1.2"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossAirBody().findRegion("Body1.3"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossAirBody().findRegion("Body1.4"),0,0,100,100));
                transformAnimation = new Animation(0.3f, frames);
                frames.clear();
                shoot = playScreen.getAssetManager().get("audio/tornado.wav",Sound.class);
                filter.categoryBits = MyGdxTest2.AIR_BIT;
                filter.maskBits = 29403;
            } else if (lives == 4) {
                frames.add(new TextureRegion(playScreen.getAtlasBossGlassBody().findRegion("Body1.1"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGlassBody().findRegion("Body1.2"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGlassBody().findRegion("Body1.3"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGlassBody().findRegion("Body1.4"),0,0,100,100));
                transformAnimation = new Animation(0.3f, frames);
                frames.clear();
                filter.categoryBits = MyGdxTest2.GLASS_BIT;
                filter.maskBits = 21203;
            } else if (lives == 3) {
                frames.add(new TextureRegion(playScreen.getAtlasBossWaterBody().findRegion("Body1.1"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossWaterBody().findRegion("Body1.2"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossWaterBody().findRegion("Body1.3"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossWaterBody().findRegion("Body1.4"),0,0,100,100));
                transformAnimation = new Animation(0.3f, frames);
                frames.clear();
                filter.categoryBits = MyGdxTest2.WATER_BIT;
                filter.maskBits = 29403;
            } else if (lives == 2) {
                frames.add(new TextureRegion(playScreen.getAtlasBossIceBody().findRegion("Body1.1"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossIceBody().findRegion("Body1.2"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossIceBody().findRegion("Body1.3"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossIceBody().findRegion("Body1.4"),0,0,100,100));
                transformAnimation = new Animation(0.3f, frames);
                frames.clear();
                shoot = playScreen.getAssetManager().get("audio/ice.wav",Sound.class);
                filter.categoryBits = MyGdxTest2.ICE_BIT;
                filter.maskBits = 21203;
            } else if (lives == 1) {
                frames.add(new TextureRegion(playScreen.getAtlasBossGroundBody().findRegion("Body1.1"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGroundBody().findRegion("Body1.2"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGroundBody().findRegion("Body1.3"),0,0,100,100));
                frames.add(new TextureRegion(playScreen.getAtlasBossGroundBody().findRegion("Body1.4"),0,0,100,100));
                transformAnimation = new Animation(0.3f, frames);
                frames.clear();
                filter.categoryBits = MyGdxTest2.ROCK_BIT;
                filter.maskBits = 21211;
            }
            // Every fixture gets the new filter and a negative group, matching the group used when
            // the body was built.
            filter.groupIndex = -1;
            for(Fixture fixture : body.getFixtureList()) {
                fixture.setFilterData(filter);
            }
            // Removes the previous phase's border and eye; the next summon inserts fresh ones.
            borders.clear();
            eyes.clear();
            destroyedTimer = 0;
            summonTimer = 0;
            timeAtk = 0;
        }

        // Attacks run only while transformed and before any defeat has begun.
        if(transform && destroyedTimer == 0) {
            action();
        }

        // Defeat starts when health is zero on the last life. Since destroyed is set here and
        // destroyedTimer only grows, this block can run at most once.
        if(getHealth() == 0 && destroyedTimer < 3.5f && !destroyed && lives == 1) {
            defeat.play(0.1f);
            // A static body stops moving while the destroy animation plays.
            body.setType(BodyDef.BodyType.StaticBody);
            borders.clear();
            eyes.clear();
            transform = false;
            destroyed = true;
        }

        // Counts the defeat for 3.5 s. After that the else branch runs every later frame: the body
        // turns dynamic again and, on the last life, its velocity is set straight up at 5 each
        // frame.
        if(destroyed && destroyedTimer < 3.5f) {
            destroyedTimer = destroyedTimer + dt;
        } else if (destroyedTimer >= 3.5f) {
            destroyed = false;
            if(lives == 1)
                body.setLinearVelocity(new Vector2(0, 5f));
            body.setType(BodyDef.BodyType.DynamicBody);
        }

        // The frame is chosen after all the flag changes above, so it always shows this frame's
        // state.
        setRegion(getFrame(dt));
        // Centres the sprite on the body. For example, a body at (35, 1) with a 1.5-unit sprite
        // puts the sprite corner at (34.25, 0.25).
        setPosition(body.getPosition().x - getWidth()/2, body.getPosition().y - getHeight()/2);
        // Pushes the body up by 0.3 each frame for half a second after knockUp.
        if(knockUpTimer < 0.5f) {
            body.applyLinearImpulse(new Vector2(0, 0.3f), body.getWorldCenter(), true);
        }

        // Projectiles are updated every frame, even during summon and defeat.
        for(BossMove bossMove : bossMoves){
            bossMove.update(dt);
        }
    }

    /**
     * Static access to the shared life count.
     */
    public static int getLives() {
        return lives;
    }

    /**
     * Returns the region for the current state. It also updates facing from the player's position
     * and restarts the animation clock on a state change.
     */
    public TextureRegion getFrame(float dt) {
        currentState = getState();

        TextureRegion region;
        switch (currentState) {
            case NORMAL:
                // NORMAL and TRANSFORM loop; SUMMON and DESTROY play once and hold their last
                // frame.
                region = (TextureRegion) smallAnimation.getKeyFrame(stateTimer, true);
                break;
            case SUMMON:
                region = (TextureRegion) summonAnimation.getKeyFrame(stateTimer);
                break;
            case TRANSFORM:
                region = (TextureRegion) transformAnimation.getKeyFrame(stateTimer, true);
                break;
            case DESTROY:
                region = (TextureRegion) destroyAnimation.getKeyFrame(stateTimer);
                break;
            default:
                region = (TextureRegion) runAnimation.getKeyFrame(stateTimer, true);
                break;
        }

        // Facing follows the player's side; when both x values are equal, the previous facing is
        // kept. New projectiles use this facing for their direction.
        if (body.getPosition().x > playScreen.getPlayer().body.getPosition().x) {
            runningRight = false;
        } else if (body.getPosition().x < playScreen.getPlayer().body.getPosition().x) {
            runningRight = true;
        }

        // On a change the clock resets to 0, so the new animation starts at its first frame;
        // otherwise dt is added here on top of the increment in update.
        stateTimer = currentState == previousState ? stateTimer + dt : 0;

        previousState = currentState;

        return region;
    }

    /**
     * Priority is summon, then transform, then destroyed. With all three false, which includes
     * after the defeat ends, the result is NORMAL.
     */
    public State getState() {
        return summon?State.SUMMON:transform? State.TRANSFORM:destroyed?State.DESTROY:State.NORMAL;
    }

    /**
     * Generic body: a dynamic circle of radius 0.2 in the BOSS_BIT category. Like every defineBoss
     * method, it leaves the body inactive until update activates it when the fight starts.
     */
    protected void defineBoss() {
        BodyDef bdef = new BodyDef();
        bdef.position.set(x, y);
        bdef.type = BodyDef.BodyType.DynamicBody;
        body = world.createBody(bdef);

        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.2f);
        fdef.shape = shape;
        fdef.filter.categoryBits = MyGdxTest2.BOSS_BIT;
        fdef.filter.maskBits = 21211;
        fdef.filter.groupIndex = -1; //fixtures in the same negative group never collide
        body.createFixture(fdef).setUserData(this);
        body.setActive(false);
    }

    /**
     * Grass body; the radius of 0.25 is larger than the 0.2 used by the other single-element maps.
     */
    protected void defineBoss1() {
        BodyDef bdef = new BodyDef();
        bdef.position.set(x, y);
        bdef.type = BodyDef.BodyType.DynamicBody;
        body = world.createBody(bdef);

        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.25f);
        fdef.shape = shape;
        fdef.filter.categoryBits = MyGdxTest2.GRASS_BIT;
        fdef.filter.maskBits = 21211;
        fdef.filter.groupIndex = -1; //fixtures in the same negative group never collide
        body.createFixture(fdef).setUserData(this);
        body.setActive(false);
    }

    /**
     * Electric body with the same mask as grass.
     */
    protected void defineBoss2() {
        BodyDef bdef = new BodyDef();
        bdef.position.set(x, y);
        bdef.type = BodyDef.BodyType.DynamicBody;
        body = world.createBody(bdef);

        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.2f);
        fdef.shape = shape;
        fdef.filter.categoryBits = MyGdxTest2.ELECTRIC_BIT;
        fdef.filter.maskBits = 21211;
        fdef.filter.groupIndex = -1; //fixtures in the same negative group never collide
        body.createFixture(fdef).setUserData(this);
        body.setActive(false);
    }

    /**
     * Fire body with the same mask as grass.
     */
    protected void defineBoss3() {
        BodyDef bdef = new BodyDef();
        bdef.position.set(x, y);
        bdef.type = BodyDef.BodyType.DynamicBody;
        body = world.createBody(bdef);

        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.2f);
        fdef.shape = shape;
        fdef.filter.categoryBits = MyGdxTest2.FIRE_BIT;
        fdef.filter.maskBits = 21211;
        fdef.filter.groupIndex = -1; //fixtures in the same negative group never collide
        body.createFixture(fdef).setUserData(this);
        body.setActive(false);
    }

    /**
     * Air body; its mask value differs from the grass mask and matches water.
     */
    protected void defineBoss4() {
        BodyDef bdef = new BodyDef();
        bdef.position.set(x, y);
        bdef.type = BodyDef.BodyType.DynamicBody;
        body = world.createBody(bdef);

        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.2f);
        fdef.shape = shape;
        fdef.filter.categoryBits = MyGdxTest2.AIR_BIT;
        fdef.filter.maskBits = 29403;
        fdef.filter.groupIndex = -1; //fixtures in the same negative group never collide
        body.createFixture(fdef).setUserData(this);
        body.setActive(false);
    }

    /**
     * Glass body; its mask value matches ice.
     */
    protected void defineBoss5() {
        BodyDef bdef = new BodyDef();
        bdef.position.set(x, y);
        bdef.type = BodyDef.BodyType.DynamicBody;
        body = world.createBody(bdef);

        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.2f);
        fdef.shape = shape;
        fdef.filter.categoryBits = MyGdxTest2.GLASS_BIT;
        fdef.filter.maskBits = 21203;
        fdef.filter.groupIndex = -1; //fixtures in the same negative group never collide
        body.createFixture(fdef).setUserData(this);
        body.setActive(false);
    }

    /**
     * Water body; its mask value matches air.
     */
    protected void defineBoss6() {
        BodyDef bdef = new BodyDef();
        bdef.position.set(x, y);
        bdef.type = BodyDef.BodyType.DynamicBody;
        body = world.createBody(bdef);

        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.2f);
        fdef.shape = shape;
        fdef.filter.categoryBits = MyGdxTest2.WATER_BIT;
        fdef.filter.maskBits = 29403;
        fdef.filter.groupIndex = -1; //fixtures in the same negative group never collide
        body.createFixture(fdef).setUserData(this);
        body.setActive(false);
    }

    /**
     * Ice body; its mask value matches glass.
     */
    protected void defineBoss7() {
        BodyDef bdef = new BodyDef();
        bdef.position.set(x, y);
        bdef.type = BodyDef.BodyType.DynamicBody;
        body = world.createBody(bdef);

        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.2f);
        fdef.shape = shape;
        fdef.filter.categoryBits = MyGdxTest2.ICE_BIT;
        fdef.filter.maskBits = 21203;
        fdef.filter.groupIndex = -1; //fixtures in the same negative group never collide
        body.createFixture(fdef).setUserData(this);
        body.setActive(false);
    }

    /**
     * Rock body with the same mask as grass.
     */
    protected void defineBoss8() {
        BodyDef bdef = new BodyDef();
        bdef.position.set(x, y);
        bdef.type = BodyDef.BodyType.DynamicBody;
        body = world.createBody(bdef);

        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.2f);
        fdef.shape = shape;
        fdef.filter.categoryBits = MyGdxTest2.ROCK_BIT;
        fdef.filter.maskBits = 21211;
        fdef.filter.groupIndex = -1; //fixtures in the same negative group never collide
        body.createFixture(fdef).setUserData(this);
        body.setActive(false);
    }

    /**
     * Same setup as defineBoss1; update later rewrites the filter for each following element.
     */
    protected void defineBoss11() {
        BodyDef bdef = new BodyDef();
        bdef.position.set(x, y);
        bdef.type = BodyDef.BodyType.DynamicBody;
        body = world.createBody(bdef);

        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.25f);
        fdef.shape = shape;
        fdef.filter.categoryBits = MyGdxTest2.GRASS_BIT;
        fdef.filter.maskBits = 21211;
        fdef.filter.groupIndex = -1; //fixtures in the same negative group never collide
        body.createFixture(fdef).setUserData(this);
        body.setActive(false);
    }

    /**
     * Restarting the timer gives the boss half a second of upward impulses in update.
     */
    public void knockUp() {
        knockUpTimer = 0;
    }

    /**
     * Runs each frame while transformed. It picks the attack pattern from the map, or from the
     * remaining lives on map 11, usually calling fly() first and then changing the flags or
     * velocity for the next frame.
     */
    public void action() {
        switch(map) {
            case 1:
                // Grass pattern: the boss bobs between heights 0.9 and 1.8. After 6 s, once it is
                // low (below 0.92), it dashes to one side of the arena and fires when it gets
                // there.
                fly();
                if(timeAtk > 6 && body.getPosition().y < 0.92f) {
                    if (!attackRight) {
                        // For example, at x 35 with attackRight false, the boss moves left at 4
                        // until x is 32.6 or less, fires one projectile, and switches sides for
                        // the next attack. The dash velocity replaces what fly() just set.
                        if ((body.getPosition().x > 32.6f)) {
                            body.setLinearVelocity(-4, 0);
                        } else {
                            shoot.play(0.1f);
                            bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x, body.getPosition().y, runningRight, map));
                            timeAtk = 0;
                            attackRight = true;
                        }
                    } else {
                        if (body.getPosition().x < 37.8f) {
                            body.setLinearVelocity(4, 0);
                        } else {
                            shoot.play(0.1f);
                            bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x, body.getPosition().y, runningRight, map));
                            timeAtk = 0;
                            attackRight = false;
                        }
                    }
                } else if (body.getPosition().y > 1.8f) {
                    flyUp = false;
                    flyDown = true;
                } else if (body.getPosition().y < 0.9f) {
                    flyUp = true;
                    flyDown = false;
                }
                break;
            case 2:
                fly();
                // Electric pattern: once above 1.8 the body becomes static and stays fixed for the
                // rest of the fight, while volleys still fire every 3 s.
                if ((body.getPosition().y > 1.8f) && body.getType() == BodyDef.BodyType.DynamicBody) {
                    body.setType(BodyDef.BodyType.StaticBody);
                }
                if(timeAtk > 3) {
                    shoot.play(0.1f);
                    if (attackRight) {
                        // i runs from -1 to 6, giving 8 strikes spaced 0.32 × 2.5 = 0.8 apart.
                        // This variant covers x+0.32 down to x-5.28, and the other covers x+0.8
                        // down to x-4.8, so the two volleys fall between each other.
                        for (int i = -1; i < 7; i++) {
                            bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 0.48f - i * 0.32f * 2.5f, 0.5f, true, map));
                        }
                        timeAtk = 0;
                        attackRight = false;
                    } else {
                        for (int i = -1; i < 7; i++) {
                            bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - i * 0.32f * 2.5f, 0.5f, true, map));
                        }
                        timeAtk = 0;
                        attackRight = true;
                    }
                }
                break;
            case 3:
                fly();
                // Fire pattern: the boss rises until it is above 2.5, then sinks. The volley
                // starts again each time hitGround resets shot.
                if(body.getPosition().y > 2.5f) {
                    flyUp = false;
                    flyDown = true;
                }
                // While shot is 0, the boss turns to rise and the sound plays. A projectile is
                // spawned every 0.1 s, each 0.32 further left, so 14 shots reach x minus 4.16.
                if (shot < 14) {
                    if (shot == 0) {
                        flyDown = false;
                        flyUp = true;
                        shoot.play(0.1f);
                    }
                    if (switchFireTimer > 0.1f) {
                        bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - shot * 0.32f, 1.3f, true, map));
                        shot++;
                        switchFireTimer = 0;
                    }
                }
                break;
            case 4:
                // Air pattern: the boss climbs above 24, flies left to x 3.5 or less, then
                // descends, firing a pair of projectiles in opposite directions every 0.6 s while
                // below 23.5.
                fly();
                if(body.getPosition().y > 24f && flyUp) {
                    flyUp = false;
                    flyLeft = true;
                }

                if(body.getPosition().x <= 3.5f) {
                    flyLeft = false;
                    flyDown = true;
                    if (body.getPosition().y < 23.5f && timeAtk > 0.6f) {
                        shoot.play(0.02f);
                        bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x, body.getPosition().y, runningRight, map));
                        bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x, body.getPosition().y, !runningRight, map));
                        timeAtk = 0;
                    }

                    else if (body.getPosition().y < 22f) {
                        flyRight = true;
                    }
                }

                // Past x 5.4 the boss climbs again; flyUp outranks the leftover flyDown, so the
                // loop repeats.
                if(body.getPosition().x > 5.4f && flyRight) {
                    flyRight = false;
                    flyUp = true;
                }
                break;
            case 5:
                fly();
                // Glass pattern: fly() handles the vertical and horizontal flags separately here,
                // so the boss bounces inside the box x 1.12 to 5.7 and y 0.8 to 3.6.
                if (body.getPosition().y > 3.6f) {
                    flyUp = false;
                    flyDown = true;
                } else if (body.getPosition().y < 0.8f) {
                    flyUp = true;
                    flyDown = false;
                }
                if(body.getPosition().x < 1.12f) {
                    flyRight = true;
                    flyLeft = false;
                } else if (body.getPosition().x > 5.7f) {
                    flyRight = false;
                    flyLeft = true;
                }
                break;
            case 6:
                fly();
                // Water pattern: once flyUp is cleared above 7 and no other flag is set, fly()
                // sets no velocity, so the body moves only under the world's own forces until it
                // drops below 6.
                if(body.getPosition().y > 7f) {
                    flyUp = false;
                }
                if(body.getPosition().y < 6f) {
                    flyUp = true;
                }
                // Fires one projectile toward the player for each fightBack() call.
                if(fightBack) {
                    bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x, body.getPosition().y, runningRight, map));
                    fightBack = false;
                }
                break;
            case 7:
                fly();
                if(body.getPosition().y > 2f) {
                    flyDown = true;
                    flyUp = false;
                }
                if(body.getPosition().y < 1.2f) {
                    flyDown = false;
                    flyUp = true;
                }
                // Ice pattern: the boss bobs between 1.2 and 2, and every 7 s it alternates a low
                // volley of 7 strikes at height 0.65 with a higher volley of 11 strikes at 1.18,
                // each in clusters to the left of the boss.
                if(timeAtk > 7) {
                    shoot.play(0.1f);
                    if(attackRight) {
                        bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 1.02f, 0.65f, true, map));
                        bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 0.68f, 0.65f, true, map));
                        bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 3.06f, 0.65f, true, map));
                        bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 2.72f, 0.65f, true, map));
                        bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 5.1f, 0.65f, true, map));
                        bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 5.44f, 0.65f, true, map));
                        bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 4.76f, 0.65f, true, map));
                        timeAtk = 0;
                        attackRight = false;
                    } else {
                        // x - - 0.32f means x + 0.32, so this cluster spans x+0.32, x and x-0.32.
                        bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - - 0.32f, 1.18f, true, map));
                        bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 0.0f, 1.18f, true, map));
                        bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 0.32f, 1.18f, true, map));
                        bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 2.24f, 1.18f, true, map));
                        bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 1.28f, 1.18f, true, map));
                        bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 1.5999999f, 1.18f, true, map));
                        bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 1.92f, 1.18f, true, map));
                        bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 4.16f, 1.18f, true, map));
                        bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 4.48f, 1.18f, true, map));
                        bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 3.52f, 1.18f, true, map));
                        bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 3.84f, 1.18f, true, map));
                        timeAtk = 0;
                        attackRight = true;
                    }
                }
                break;
            case 8:
                // Rock pattern: the boss does nothing for 3 s after each dive, then climbs to 3,
                // patrols sideways, dives at 10 units per second when within 0.1 of the player's
                // x, and restarts the cooldown on landing.
                if(timeAtk > 3) {
                    fly();

                    // After a dive no flag is set, so this starts the next climb.
                    if(body.getPosition().y < 3f && !flyUp && !flyDown) {
                        flyUp = true;
                    }

                    if(body.getPosition().y >= 3f && flyUp) {
                        flyUp = false;
                        flyLeft = true;
                    }

                    // The dive check comes before the wall checks, so a boss right above the
                    // player dives even at the edge of its patrol.
                    if((flyLeft || flyRight) && // dive once above the player
                            (Math.abs(body.getPosition().x - playScreen.getPlayer().body.getPosition().x) <= 0.1f)) {
                        flyLeft = false;
                        flyRight = false;
                        flyDown = true;
                    }

                    // The patrol turns around at 39.8 on the right and 34.2 on the left; these
                    // checks are skipped during a dive.
                    if(!flyDown && flyRight && body.getPosition().x >= 39.8f) {
                        flyLeft = true;
                        flyRight = false;
                    }

                    else if(!flyDown && flyLeft && body.getPosition().x <= 34.2f) {
                        flyLeft = false;
                        flyRight = true;
                    }

                    else if(body.getPosition().y < 0.4f && flyDown) {
                        flyDown = false;
                        timeAtk = 0;
                    }
                }
                break;
            case 11:
                // Map 11 replays the single-element patterns for its current phase with its own
                // arena limits, passing the element's map number to BossMove. The phases are 8
                // grass, 7 electric, 6 fire, 5 air, 4 glass, 3 water, 2 ice and 1 rock.
                switch(lives) {
                    case 1:
                        // Rock phase: the same cycle as map 8, with a climb to 3.3, a patrol
                        // between 32.9 and 37.6, and landing below 1.
                        if (timeAtk > 3) {
                            fly();

                            if (body.getPosition().y < 3.3f && !flyUp && !flyDown) {
                                flyUp = true;
                            }

                            if (body.getPosition().y >= 3.3f && flyUp) {
                                flyUp = false;
                                flyLeft = true;
                            }

                            if ((flyLeft || flyRight) && // dive once above the player
                                    (Math.abs(body.getPosition().x - playScreen.getPlayer().body.getPosition().x) <= 0.1f)) {
                                flyLeft = false;
                                flyRight = false;
                                flyDown = true;
                            }

                            if (!flyDown && flyRight && body.getPosition().x >= 37.6f) {
                                flyLeft = true;
                                flyRight = false;
                            } else if (!flyDown && flyLeft && body.getPosition().x <= 32.9f) {
                                flyLeft = false;
                                flyRight = true;
                            } else if (body.getPosition().y < 1f && flyDown) {
                                flyDown = false;
                                timeAtk = 0;
                            }
                        }
                        break;
                    case 2:
                        // Ice phase: the same clusters as map 7, but both volleys strike at height
                        // 0.9.
                        fly();
                        if(body.getPosition().y > 2f) {
                            flyDown = true;
                            flyUp = false;
                        }
                        if(body.getPosition().y < 1.2f) {
                            flyDown = false;
                            flyUp = true;
                        }
                        if(timeAtk > 7) {
                            shoot.play(0.1f);
                            if(attackRight) {
                                bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 1.02f, 0.9f, true, 7));
                                bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 0.68f, 0.9f, true, 7));
                                bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 3.06f, 0.9f, true, 7));
                                bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 2.72f, 0.9f, true, 7));
                                bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 5.1f, 0.9f, true, 7));
                                bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 5.44f, 0.9f, true, 7));
                                bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 4.76f, 0.9f, true, 7));
                                timeAtk = 0;
                                attackRight = false;
                            } else {
                                bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - - 0.32f, 0.9f, true, 7));
                                bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 0.0f, 0.9f, true, 7));
                                bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 0.32f, 0.9f, true, 7));
                                bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 2.24f, 0.9f, true, 7));
                                bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 1.28f, 0.9f, true, 7));
                                bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 1.5999999f, 0.9f, true, 7));
                                bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 1.92f, 0.9f, true, 7));
                                bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 4.16f, 0.9f, true, 7));
                                bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 4.48f, 0.9f, true, 7));
                                bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 3.52f, 0.9f, true, 7));
                                bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 3.84f, 0.9f, true, 7));
                                timeAtk = 0;
                                attackRight = true;
                            }
                        }
                        break;
                    case 3:
                        // Water phase: the same as map 6, using heights 1 and 2.
                        fly();
                        if(body.getPosition().y > 2f) {
                            flyUp = false;
                        }
                        if(body.getPosition().y < 1f) {
                            flyUp = true;
                        }
                        if(fightBack) {
                            bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x, body.getPosition().y, runningRight, 6));
                            fightBack = false;
                        }
                        break;
                    case 4:
                        // Glass phase: the same bouncing as map 5, using the box x 33 to 37.5 and
                        // y 1 to 3.5; fly() has a matching branch for four lives.
                        fly();
                        if (body.getPosition().y > 3.5f) {
                            flyUp = false;
                            flyDown = true;
                        } else if (body.getPosition().y < 1f) {
                            flyUp = true;
                            flyDown = false;
                        }
                        if(body.getPosition().x < 33f) {
                            flyRight = true;
                            flyLeft = false;
                        } else if (body.getPosition().x > 37.5f) {
                            flyRight = false;
                            flyLeft = true;
                        }
                        break;
                    case 5:
                        // Air phase: the same loop as map 4, turning left above 2.5, descending at
                        // x 35.5 or less, firing below 2.2, turning right below 1, and climbing
                        // again past 37.5.
                        fly();
                        if(body.getPosition().y > 2.5f && flyUp) {
                            flyUp = false;
                            flyLeft = true;
                        }
                        if(body.getPosition().x <= 35.5f) {
                            flyLeft = false;
                            flyDown = true;
                            if (body.getPosition().y < 2.2f && timeAtk > 0.6f) {
                                shoot.play(0.02f);
                                bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x, body.getPosition().y, runningRight, 4));
                                bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x, body.getPosition().y, !runningRight, 4));
                                timeAtk = 0;
                            }
                            else if (body.getPosition().y < 1f) {
                                flyRight = true;
                            }
                        }
                        if(body.getPosition().x > 37.5f && flyRight) {
                            flyRight = false;
                            flyUp = true;
                        }
                        break;
                    case 6:
                        // Fire phase: the same as map 3, with 18 shots at height 0.7 and a climb
                        // that stops above 2.
                        fly();
                        if(body.getPosition().y > 2f) {
                            flyUp = false;
                            flyDown = true;
                        }
                        if (shot < 18) {
                            if (shot == 0) {
                                flyDown = false;
                                flyUp = true;
                                shoot.play(0.1f);
                            }
                            if (switchFireTimer > 0.1f) {
                                bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - shot * 0.32f, 0.7f, true, 3));
                                shot++;
                                switchFireTimer = 0;
                            }
                        }
                        break;
                    case 7:
                        fly();
                        // Electric phase: the frame the body turns static does not fire; on every
                        // other frame the 3 s volley timer is checked. Above 1.9 the body stays
                        // static until the next phase change makes it dynamic again.
                        if ((body.getPosition().y > 1.9f) && body.getType() == BodyDef.BodyType.DynamicBody) {
                            body.setType(BodyDef.BodyType.StaticBody);
                        }
                        else {
                            if(timeAtk > 3) {
                                shoot.play(0.1f);
                                if (attackRight) {
                                    for (int i = -1; i < 7; i++) {
                                        bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - 0.48f - i * 0.32f * 2.5f, 0.5f, true, 2));
                                    }
                                    timeAtk = 0;
                                    attackRight = false;
                                } else {
                                    for (int i = -1; i < 7; i++) {
                                        bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x - i * 0.32f * 2.5f, 0.5f, true, 2));
                                    }
                                    timeAtk = 0;
                                    attackRight = true;
                                }
                            }
                        }
                        break;
                    case 8:
                        // Grass phase: the same dash as map 1, starting when below 1 and bobbing
                        // between 1 and 1.8.
                        fly();
                        if(timeAtk > 6 && body.getPosition().y < 1f) {
                            if (!attackRight) {
                                if ((body.getPosition().x > 32.6f)) {
                                    body.setLinearVelocity(-4, 0);
                                } else {
                                    shoot.play(0.1f);
                                    bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x, body.getPosition().y, runningRight, 1));
                                    timeAtk = 0;
                                    attackRight = true;
                                }
                            } else {
                                if (body.getPosition().x < 37.8f) {
                                    body.setLinearVelocity(4, 0);
                                } else {
                                    shoot.play(0.1f);
                                    bossMoves.insert(0, new BossMove(playScreen, body.getPosition().x, body.getPosition().y, runningRight, 1));
                                    timeAtk = 0;
                                    attackRight = false;
                                }
                            }
                        } else if (body.getPosition().y > 1.8f) {
                            flyUp = false;
                            flyDown = true;
                        } else if (body.getPosition().y < 1.0f) {
                            flyUp = true;
                            flyDown = false;
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Turns the fly flags into a velocity. Map 5 and map 11 return from inside the switch, while
     * map 1 breaks out, so the shared block below also runs for it. Every other map uses only the
     * shared block.
     */
    public void fly() {
        switch(map) {
            // Vertical and horizontal flags are applied independently, each keeping the other
            // component of the current velocity.
            case 5:
                if(flyUp) {
                    body.setLinearVelocity(new Vector2(body.getLinearVelocity().x, 4f));
                } else if (flyDown) {
                    body.setLinearVelocity(new Vector2(body.getLinearVelocity().x, -2f));
                }
                if(flyLeft){
                    body.setLinearVelocity(new Vector2(-3.5f, body.getLinearVelocity().y));
                } else if (flyRight) {
                    body.setLinearVelocity(new Vector2(3.5f, body.getLinearVelocity().y));
                }
                return;
            // Because this case breaks instead of returning, the shared block below runs next. Its
            // velocity, set last, wins whenever any flag is set, so for example flyUp ends as (0,
            // 0.8).
            case 1:
                if(flyUp) {
                    body.setLinearVelocity(new Vector2(body.getLinearVelocity().x, 0.8f));
                } else if (flyLeft) {
                    body.setLinearVelocity(new Vector2(-2.5f, 0.16f));
                } else if (flyRight) {
                    body.setLinearVelocity(new Vector2(2.5f, 0.16f));
                } else if (flyDown) {
                    body.setLinearVelocity(new Vector2(body.getLinearVelocity().x, -0.8f));
                }
                break;
            // Fast climb at 5, slow sideways patrol at 2 with a slight lift of 0.16, and a dive at
            // 10.
            case 8:
                if(flyUp) {
                body.setLinearVelocity(new Vector2(0, 5f));
                } else if (flyLeft) {
                    body.setLinearVelocity(new Vector2(-2f, 0.16f));
                } else if (flyRight) {
                    body.setLinearVelocity(new Vector2(2f, 0.16f));
                } else if (flyDown) {
                    body.setLinearVelocity(new Vector2(0, -10f));
                }
                return;
            // Each map 11 phase uses the movement of the map it copies: one life matches map 8,
            // four lives match map 5, and the rest use the shared speeds.
            case 11:
                if(lives == 1) {
                    if(flyUp) {
                        body.setLinearVelocity(new Vector2(0, 5f));
                    } else if (flyLeft) {
                        body.setLinearVelocity(new Vector2(-2f, 0.16f));
                    } else if (flyRight) {
                        body.setLinearVelocity(new Vector2(2f, 0.16f));
                    } else if (flyDown) {
                        body.setLinearVelocity(new Vector2(0, -10f));
                    }
                    return;
                }else if(lives == 4) {
                    if (flyUp) {
                        body.setLinearVelocity(new Vector2(body.getLinearVelocity().x, 4f));
                    } else if (flyDown) {
                        body.setLinearVelocity(new Vector2(body.getLinearVelocity().x, -2f));
                    }
                    if (flyLeft) {
                        body.setLinearVelocity(new Vector2(-3.5f, body.getLinearVelocity().y));
                    } else if (flyRight) {
                        body.setLinearVelocity(new Vector2(3.5f, body.getLinearVelocity().y));
                    }
                    return;
                }else {
                    if (flyUp) {
                        body.setLinearVelocity(new Vector2(0, 0.8f));
                    } else if (flyLeft) {
                        body.setLinearVelocity(new Vector2(-2.5f, 0.16f));
                    } else if (flyRight) {
                        body.setLinearVelocity(new Vector2(2.5f, 0.16f));
                    } else if (flyDown) {
                        body.setLinearVelocity(new Vector2(0, -0.8f));
                    }
                    return;
                }
        }

        // Only the first set flag counts, in the order up, left, right, down; with none set, the
        // velocity is left as it is.
        if(flyUp) {
            body.setLinearVelocity(new Vector2(0, 0.8f));
        } else if (flyLeft) {
            body.setLinearVelocity(new Vector2(-2.5f, 0.16f));
        } else if (flyRight) {
            body.setLinearVelocity(new Vector2(2.5f, 0.16f));
        } else if (flyDown) {
            body.setLinearVelocity(new Vector2(0, -0.8f));
        }
    }

    /**
     * True when the body centre is at or above height 1.6.
     */
    public boolean reAttack() {
        if(body.getPosition().y >= 1.6f) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Takes one point of damage and queues the retaliation shot that the water patterns fire on
     * their next action().
     */
    public void fightBack() {
        getHit();
        fightBack = true;
    }

    /**
     * Health is not clamped here; getHealth turns negative values into 0 when it is read.
     */
    public void getHit() {
        gethit.play(0.1f);
        health = health - 1;
    }

    /**
     * Eight damage, so about seven charge shots bring 50 health to zero.
     */
    public void getHitByChargeShot() {
        gethit.play(0.2f);
        health = health - 8;
    }

    /**
     * Two damage, so 25 slashes empty a full 50.
     */
    public void getHitBySlash() {
        gethit.play(0.2f);
        health = health - 2;
    }

    public void getHitByFire() {
        gethit.play(0.2f);
        health = health - 4;
    }

    /**
     * Every element hit does 5 damage, so ten of them empty a full 50.
     */
    public void getHitByGlass() {
        gethit.play(0.2f);
        health = health - 5;
    }

    public void getHitByGrass() {
        gethit.play(0.2f);
        health = health - 5;
    }

    public void getHitByIce() {
        gethit.play(0.2f);
        health = health - 5;
    }

    public void getHitByElectric() {
        gethit.play(0.2f);
        health = health - 5;
    }

    public void getHitByWater() {
        gethit.play(0.2f);
        health = health - 5;
    }

    public void getHitByAir() {
        gethit.play(0.2f);
        health = health - 5;
    }

    /**
     * Twenty-five damage, so two hits empty a full 50.
     */
    public void getHitAtNormalForm() {
        gethit.play(0.2f);
        health = health - 25;
    }

    /**
     * Full health for the boss and for each map 11 phase.
     */
    public static void setHealth() {
        health = 50;
    }

    /**
     * Zero health makes the next update start the phase change or the defeat.
     */
    public static void setHealthTo0() {
        health = 0;
    }

    /**
     * Clamps and stores negative health as 0; for example, 3 health minus 8 from a charge shot
     * reads back as 0, which the zero checks in update rely on.
     */
    public static int getHealth() {
        if(health < 0) {
            health = 0;
        }
        return health;
    }

    /**
     * Resetting shot starts the next rapid volley on the fire patterns.
     */
    public void hitGround() {
        shot = 0;
    }

    /**
     * True only while the boss flag is on and update has not yet closed the latch, which in
     * practice means one frame per Boss.
     */
    public boolean metBoss() {
        return playScreen.getBoss() && !setBossHealth;
    }

    /**
     * Draws the boss sprite first, then its borders and eyes, then its projectiles, so the
     * projectiles appear on top.
     */
    @Override
    public void draw(Batch batch){
        super.draw(batch);
        for(Border border : borders) {
            border.draw(batch);
        }
        for(Eye eye : eyes) {
            eye.draw(batch);
        }
        for(BossMove bossMove : bossMoves){
            // A destroyed projectile is still drawn while its own state timer is under 1 s, so its
            // end animation can play.
            if(!bossMove.isDestroyed() || (bossMove.getStateTimer() < 1)) {
                bossMove.draw(batch);
            }
        }
    }
}
