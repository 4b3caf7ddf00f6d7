/*
 * Drives the player avatar: a single libGDX Sprite that can take the form of nine characters, each
 * with its own animation set, and that owns the Box2D body, the shared static health and mana, and
 * the effect and projectile lists of its abilities. The constructor only loads sounds and builds
 * animations, and definePlayer3 must run before the first update, since update, getFrame and most
 * checks read body. Each frame, update advances the timers, then getFrame asks getState for the
 * current State and turns it into a key frame. The checks getState calls also toggle body
 * activity, collision filters, keyboard locks and the active character flags. Input methods such
 * as fire, release, slash, slide, useUlti, the jump counters and changeCharacter1 to 9 only set
 * flags and reset timers, which later frames read. Sliding swaps the body for a smaller one and
 * back through flags that update acts on, and draw renders the sprite and then the charge,
 * ultimate and ultimate-move effects.
 */
package com.valrelor.twiceadvpr.entities;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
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
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.valrelor.twiceadvpr.main.MyGdxTest2;
import com.valrelor.twiceadvpr.states.Controller;
import com.valrelor.twiceadvpr.states.PlayScreen;

/**
 * A Sprite subclass, so setRegion, setPosition, setBounds and the inherited draw come from libGDX;
 * update chooses the region each frame, and the body position decides where it is drawn.
 */
public class Player3 extends Sprite {
    /**
     * The physics world taken from the PlayScreen in the constructor; definePlayer3, defineSmall
     * and redefinePlayer create bodies in it, and the last two destroy the old body first.
     */
    public World world;
    /**
     * Public and reassigned by defineSmall and redefinePlayer, which destroy the previous body, so
     * a Body reference copied out before a slide starts or ends refers to a destroyed body
     * afterwards.
     */
    public Body body;
    private PlayScreen playScreen;
    /**
     * getFrame writes currentState from getState each frame. previousState keeps the state of the
     * frame before: getFrame compares the two to decide whether stateTimer keeps running, and
     * getState reads it to keep a falling jump in JUMPING.
     */
    public State currentState;
    public State previousState;
    /**
     * Seconds spent in the current state, passed to every getKeyFrame call; getFrame resets it to
     * 0 whenever the state changes.
     */
    private float stateTimer;
    /**
     * Each of these counts seconds. update adds dt to shootingTime, reSlideTime, slashingTime,
     * regenTime and ultiShotTime every frame, to powerUpTimer only while powerUp is set and to
     * paralizeTime only while isParalize is set. The action methods reset them to 0, and the
     * checks compare them with fixed thresholds, for example shootingTime against 0.3 s in
     * reShoot.
     */
    private float shootingTime, reSlideTime, reSlash, regenTime, slashingTime, paralizeTime, powerUpTimer, ultiShotTime;
    /**
     * Static, so every Player3 instance and every caller of the static methods below share one
     * health pool and one mana pool. The mutators change them with no bounds; the 0 to 100 range
     * is enforced only when getHealth or getMana reads the value and writes the clamped number
     * back.
     */
    private static int health, mana;

    /**
     * Ability flags set by the input methods and cleared by the timed checks: firing stays set for
     * 0.5 s through onFire, timeToSlide and timeToRedefine ask update to rebuild the body, and
     * powerUp lasts 10 s through powerDown.
     */
    private boolean runningRight, firing, changeToElectricity, summon, isSlide, timeToSlide, timeToRedefine, slashing, powerUp;
    /**
     * slashing1 to slashing3 mark the stage of the three-hit slash combo and slashing marks that a
     * stage is running; charging and isCharged describe a held charge shot; isGetHit opens the 0.6
     * s hit window read by immune.
     */
    private boolean charging, isCharged, addCharged, slashing1, slashing2, slashing3, isGetHit, stop, isParalize;
    /**
     * switchTime drives the character switch in checkSwitching, reJump and reWallJump are
     * cooldowns for the jump checks, chargingTime measures a held charge, and immuneTime runs from
     * the last call to invincible.
     */
    private float chargingTime, switchTime, reJump, reWallJump, immuneTime;
    /**
     * character is the selected character, 1 to 9, and changes at once on changeCharacterN, while
     * the p flags follow it only after the recall second. countJump and countWallJump are the
     * jumps left, and shot is the value the timed ultimate spawns hand to UltimateMove.
     */
    private int character, boomerangShot, countJump, countWallJump, shot;
    /**
     * The ultiShotTime of the last timed ultimate spawn for characters 2 and 8.
     */
    private float ultiTime, lastUltiSpawnTime;
    /**
     * Set during the recall phase of checkSwitching; once recall ends, checkSummon turns it into
     * summon, and getFrame clears both when the summon animation finishes.
     */
    private boolean isSwitching;
    /**
     * ultiAdd arms a one-time ultimate burst: ultiShot needs it plus more than 1 s of ultiTime,
     * and the ULTIMATE cases in getFrame clear it after spawning.
     */
    private boolean add, ultiAdd;

    /**
     * The raw Animation type makes getKeyFrame return Object, which is why getFrame casts every
     * result to TextureRegion. Each character has its own group of fields, all built in the
     * constructor from 100 by 100 atlas regions, and getFrame picks the group by the p flag that
     * is set.
     */
    private Animation player1Run;
    private Animation player1RunShot;
    private Animation player1Jump;
    private Animation player1JumpShot;
    private Animation player1Falling;
    private Animation player1Shooting;
    private Animation player1Slide;
    private Animation player1WallJump;
    private Animation player1Hurting;
    private Animation player1Ultimate;
    private Animation player1Recall;
    private Animation player1Summon;
    private Animation player2Run;
    private Animation player2WallJump;
    private Animation player2Jump;
    private Animation player2Shooting;
    private Animation player2JumpSlash;
    private Animation player2Slashing2;
    private Animation player2Slashing3;
    private Animation player2Slashing1;
    private Animation player2Slide;
    private Animation player2Hurting;
    private Animation player2JumpShot;
    private Animation player2RunShot;
    private Animation player2Recall;
    private Animation player2Summon;
    private Animation player2Ultimate;
    private Animation player3Run;
    private Animation player3Summon;
    private Animation player3Slide;
    private Animation player3Hurting;
    private Animation player3RunShot;
    private Animation player3Recall;
    private Animation player3Jump;
    private Animation player3WallJump;
    private Animation player3JumpShot;
    private Animation player3Shooting;
    private Animation player3Ultimate;
    private Animation player3Standby;
    private Animation player4Run;
    private Animation player4RunShooting;
    private Animation player4Slide;
    private Animation player4Hurting;
    private Animation player4Shooting;
    private Animation player4Jump;
    private Animation player4WallJump;
    private Animation player4JumpShot;
    private Animation player4Summon;
    private Animation player4Recall;
    private Animation player4Standby;
    private Animation player4Ultimate;
    private Animation player5Run;
    private Animation player5Slashing1, player5Slashing2, player5Slashing3;
    private Animation player5Jump;
    private Animation player5WallJump;
    private Animation player5Slide;
    private Animation player5Hurting;
    private Animation player5Shooting;
    private Animation player5Standby;
    private Animation player5JumpShot;
    private Animation player5RunShooting;
    private Animation player5Recall;
    private Animation player5Ultimate;
    private Animation player5Summon;
    private Animation player6Run;
    private Animation player6Slide;
    private Animation player6Hurting;
    private Animation player6Jump;
    private Animation player6WallJump;
    private Animation player6Shooting;
    private Animation player6RunShooting;
    private Animation player6Ultimate;
    private Animation player6Recall;
    private Animation player6Standby;
    private Animation player6Summon;
    private Animation player6JumpShot;
    private Animation player7Run;
    private Animation player7Jump;
    private Animation player7WallJump;
    private Animation player7Shooting;
    private Animation player7Slide;
    private Animation player7Hurting;
    private Animation player7RunShooting;
    private Animation player7Ultimate;
    private Animation player7Recall;
    private Animation player7Standby;
    private Animation player7Summon;
    private Animation player7JumpShot;
    private Animation player8Run;
    private Animation player8Slide;
    private Animation player8Hurting;
    private Animation player8Slashing1, player8Slashing2, player8Slashing3;
    private Animation player8Jump;
    private Animation player8WallJump;
    private Animation player8Shooting;
    private Animation player8RunShooting;
    private Animation player8Ultimate;
    private Animation player8Recall;
    private Animation player8Standby;
    private Animation player8Summon;
    private Animation player8JumpShot;
    private Animation player9Run;
    private Animation player9Jump;
    private Animation player9WallJump;
    private Animation player9Slide;
    private Animation player9Hurting;
    private Animation player9Shooting;
    private Animation player9RunShooting;
    private Animation player9Ultimate;
    private Animation player9Recall;
    private Animation player9Standby;
    private Animation player9Summon;
    private Animation player9JumpShot;

    /**
     * getState returns one of these each frame by testing them in a fixed priority order. getFrame
     * maps each to an animation of the active character and falls back to the standing frame for a
     * state that character has no case for.
     */
    public enum State {
        FALLING,
        STANDING,
        RUNNING,
        JUMPING,
        SHOOTING,
        CHARGING,
        JUMPSHOOTING,
        RUNSHOOTING,
        HURTING,
        STANDBY,
        ULTIMATE,
        RECALLING,
        SUMMON,
        SLIDE,
        FAINT,
        SLASHING1,
        SLASHING2,
        SLASHING3,
        JUMPSLASH,
        WALLJUMP
    }

    /**
     * Single standing frames cut from the separate Idle textures; the default case of getFrame
     * uses them, and the constructor sets the first one as the initial region.
     */
    private TextureRegion player1Stand;
    private TextureRegion player2Stand;
    private TextureRegion player3Stand;
    private TextureRegion player4Stand;
    private TextureRegion player5Stand;
    private TextureRegion player6Stand;
    private TextureRegion player7Stand;
    private TextureRegion player8Stand;
    private TextureRegion player9Stand;
    /**
     * Charge effects shown while a charge shot is held; isCharging adds at most one per charge,
     * and release clears the list.
     */
    private Array<Charge> charges;
    /**
     * Ultimate effects added by useUlti; standby and ultiCheck clear the list when their time
     * windows close, and dispose clears it too.
     */
    private Array<Ultimate> ulti;
    /**
     * Ultimate move projectiles added by fire, slash and the ULTIMATE cases of getFrame; update
     * advances each of them, and draw decides which are drawn. Other code can reach the same list
     * through getArrayUltiMove.
     */
    private Array<UltimateMove> ultiMove;
    /**
     * Built from the PlayScreen asset manager; only its jump button state is read here, by
     * playerCanJump and playerCanWallJump.
     */
    public Controller controller;
    /**
     * Sound effects taken from the asset manager in the constructor; AssetManager.get throws when
     * an asset is not loaded yet, so these files must be loaded before a Player3 is built.
     */
    private Sound jump, down, shoot, chargeshot, heart, powerup, slash1, slash2, change, electricfy, water, tornado, ice;
    /**
     * Active character flags. The constructor sets only p1, and every branch of checkSwitching
     * sets exactly one, so one is true at a time; getFrame tests them from p9 down, with character
     * 1 as the final else.
     */
    private boolean p1, p2, p3, p4, p5, p6, p7, p8, p9;
    /**
     * Chooses the spawn point in definePlayer3.
     */
    private int mapNum;


    /**
     * Loads sounds and builds every animation for all nine characters but creates no body, so
     * definePlayer3 has to be called before update. The atlases, Idle textures and ultimate atlas
     * used here must already be loaded through the PlayScreen.
     */
    public Player3(final PlayScreen playState, int mapnum) {
        playScreen = playState;
        this.world = playState.getWorld();
        mapNum = mapnum;

        // Character 1 is active at start, matching character = 1 below.
        p1 = true;
        p2 = false;
        p3 = false;
        p4 = false;
        p5 = false;
        p6 = false;
        p7 = false;
        p8 = false;
        p9 = false;

        this.currentState = State.STANDING;
        this.previousState = State.STANDING;
        shootingTime = 0f;
        stateTimer = 0;
        reSlideTime = 0;
        reSlash = 0;
        paralizeTime = 0;
        powerUpTimer = 0;

        // These fields are static, so building a second Player3 refills the pools the first one
        // reads.
        health = 100;
        mana = 100;
        changeToElectricity = false;

        add = false;
        powerUp = false;
        isSlide = false;
        isParalize = false;

        // runSlideAnimation is declared lower down, next to slide; Java allows the use here.
        runSlideAnimation = false;
        timeToSlide = false;
        timeToRedefine = false;
        runningRight = true;

        firing = false;
        charging = false;
        slashing = false;
        slashing1 = false;
        slashing2 = false;
        slashing3 = false;

        // Starting at 2 keeps checkSwitching in its last branch, which does nothing, so no recall
        // or flag change runs until a changeCharacter method resets it to 0.
        switchTime = 2f;
        // Both start at 1, above the 0.4 s and 0.3 s cooldowns in playerCanJump and
        // playerCanWallJump, so the first jump is not delayed. update adds dt only while they are
        // below 1, so between jumps they stay just above 1.
        reJump = 1f;
        reWallJump = 1f;
        character = 1;
        boomerangShot = 0;
        // 5 s is past every window that reads ultiTime, the longest being 2.5 s in ultiCheck and 2
        // s in standby, so the player starts outside standby and ultimate.
        ultiTime = 5f;
        isSwitching = false;
        isCharged = false;
        addCharged = false;
        countJump = 0;
        countWallJump = 0;

        controller = new Controller(playScreen.getAssetManager());

        jump = playScreen.getAssetManager().get("audio/jump.wav", Sound.class);
        down = playScreen.getAssetManager().get("audio/down.wav", Sound.class);
        shoot = playScreen.getAssetManager().get("audio/shoot.wav", Sound.class);
        chargeshot = playScreen.getAssetManager().get("audio/chargeshot.wav", Sound.class);
        heart = playScreen.getAssetManager().get("audio/heart.wav", Sound.class);
        powerup = playScreen.getAssetManager().get("audio/powerup.wav", Sound.class);
        slash1 = playScreen.getAssetManager().get("audio/slash1.wav", Sound.class);
        slash2 = playScreen.getAssetManager().get("audio/slash2.wav", Sound.class);
        change = playScreen.getAssetManager().get("audio/changeCharacter.wav", Sound.class);
        electricfy = playScreen.getAssetManager().get("audio/electricfy.wav", Sound.class);
        water = playScreen.getAssetManager().get("audio/bubble.wav", Sound.class);
        tornado = playScreen.getAssetManager().get("audio/tornado.wav", Sound.class);
        ice = playScreen.getAssetManager().get("audio/ice.wav", Sound.class);

        // One Array is reused for every animation: each block adds its frames, hands the array to
        // a new Animation and clears it, so the next block starts empty; adding a block without
        // the clear would carry the previous frames into the next animation.
        Array<TextureRegion> frames = new Array<TextureRegion>();

//          player 1

        Texture player1Idle = playScreen.getAssetManager().get("sprites/Player/Idle1.png");

        //run animation
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("walk1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("walk2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("walk3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("walk4"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("walk5"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("walk6"), 0, 0, 100, 100));
        // Six frames at 0.15 s make a 0.9 s cycle; getFrame plays run animations in loop mode.
        player1Run = new Animation(0.15f, frames);
        frames.clear();

        //running and shooting
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("runshot1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("runshot2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("runshot3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("runshot4"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("runshot5"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("runshot6"), 0, 0, 100, 100));
        player1RunShot = new Animation(0.15f, frames);
        frames.clear();

        //jumping animation
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Jump1"), 0, 0, 100, 100));
        player1Jump = new Animation(0.1f, frames);
        frames.clear();

        //jump and shoot
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("jumpshot"), 0, 0, 100, 100));
        player1JumpShot = new Animation(0.1f, frames);
        frames.clear();

        //falling animation
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Fall1"), 0, 0, 100, 100));
        player1Falling = new Animation(0.1f, frames);
        frames.clear();

        //shooting1 animation
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("shoot1"), 0, 0, 100, 100));
        player1Shooting = new Animation(0.1f, frames);
        frames.clear();

        //duck animation
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Duck1"), 0, 0, 100, 100));
        player1Slide = new Animation(0.1f, frames);
        frames.clear();


        //player1 climbing wall
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Wallclimb1"), 0, 0, 100, 100));
        player1WallJump = new Animation(0.1f, frames);
        frames.clear();

        //hurting animation
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Hurting1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Hurting2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Hurting1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Hurting2"), 0, 0, 100, 100));
        // Two frames repeated twice at 0.2 s give a 0.8 s cycle, which getFrame loops; HURTING
        // from a hit lasts 0.6 s, so the cycle is cut before its last frame.
        player1Hurting = new Animation(0.2f, frames);
        frames.clear();


        //ultimate standby animation
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Ultimate1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Ultimate2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Ultimate3"), 0, 0, 100, 100));
        // Three frames at 0.2 s last 0.6 s. getFrame uses this animation for STANDBY without
        // looping, so for character 1, whose standby lasts 2 s, the last frame is held from 0.6 s
        // to 2 s.
        player1Ultimate = new Animation(0.2f, frames);
        frames.clear();


        //recall animation
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Ultimate1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Ultimate2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Ultimate3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Recall1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Recall2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Recall3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Recall4"), 0, 0, 100, 100));
        // Seven frames at 0.1 s last 0.7 s and play once for RECALLING and FAINT; recall lasts 1 s
        // in checkSwitching, so the last frame shows for the remaining 0.3 s.
        player1Recall = new Animation(0.1f, frames);
        frames.clear();


        //summon animation
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Summon1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Idle1"), 0, 0, 100, 100));
        // Two frames at 0.1 s, so isAnimationFinished turns true once stateTimer passes 0.2 s, and
        // getFrame then ends the summon.
        player1Summon = new Animation(0.1f, frames);
        frames.clear();


//        player 2
        Texture player2Idle = playScreen.getAssetManager().get("sprites/Player/Idle2.png");

        //run animation
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Walk1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Walk2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Walk3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Walk4"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Walk5"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Walk6"), 0, 0, 100, 100));
        player2Run = new Animation(0.15f, frames);
        frames.clear();

        //player2 wall climbing
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Wallclimb1"), 0, 0, 100, 100));
        player2WallJump = new Animation(0.1f, frames);
        frames.clear();

        //jumping animation
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Jump1"), 0, 0, 100, 100));
        player2Jump = new Animation(0.1f, frames);
        frames.clear();

        //shooting2 animation
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("shoot1"), 0, 0, 100, 100));
        player2Shooting = new Animation(0.1f, frames);
        frames.clear();


        //slashing animation
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Jumpslash1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Jumpslash2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Jumpslash3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Jumpslash4"), 0, 0, 100, 100));
        player2JumpSlash = new Animation(0.1f, frames);
        frames.clear();

        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Slash1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Slash2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Slash3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Slash4"), 0, 0, 100, 100));
        // The field names do not follow the atlas order: Slash1 to Slash4 form player2Slashing2,
        // Slash5 to Slash8 form player2Slashing3, and Slash9 to Slash13 form player2Slashing1,
        // which plays for the first combo stage.
        player2Slashing2 = new Animation(0.1f, frames);
        frames.clear();

        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Slash5"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Slash6"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Slash7"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Slash8"), 0, 0, 100, 100));
        player2Slashing3 = new Animation(0.1f, frames);
        frames.clear();

        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Slash9"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Slash10"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Slash11"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Slash12"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Slash13"), 0, 0, 100, 100));
        player2Slashing1 = new Animation(0.1f, frames);
        frames.clear();

        //duck animation
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Duck1"), 0, 0, 100, 100));
        player2Slide = new Animation(0.1f, frames);
        frames.clear();

        //hurting animation
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Hurting1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Hurting2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Hurting1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Hurting2"), 0, 0, 100, 100));
        player2Hurting = new Animation(0.2f, frames);
        frames.clear();

        //jump shooting animation
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Jumpshot1"), 0, 0, 100, 100));
        player2JumpShot = new Animation(0.1f, frames);
        frames.clear();

        //run shooting animation
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("runshot1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("runshot2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("runshot3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("runshot4"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("runshot5"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("runshot6"), 0, 0, 100, 100));
        player2RunShot = new Animation(0.1f, frames);
        frames.clear();

        //recall animation
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Recall1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Recall2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Recall3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Recall4"), 0, 0, 100, 100));
        // Player 2's recall ends with Recall2 to Recall4 from the player 1 atlas; the recall
        // animations of characters 3 to 9 end the same way, so every character shares those three
        // regions.
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Recall2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Recall3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Recall4"), 0, 0, 100, 100));
        player2Recall = new Animation(0.1f, frames);
        frames.clear();

        //summon animation
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Summon1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Idle1"), 0, 0, 100, 100));
        // At 0.2 s per frame this summon lasts 0.4 s, twice as long as character 1's.
        player2Summon = new Animation(0.2f, frames);
        frames.clear();

        //ultimate animation
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Recall1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Recall2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("Recall3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer2Atlas().findRegion("shoot1"), 0, 0, 100, 100));
        // getFrame uses this animation for STANDBY, while character 2 shows player2Shooting in
        // ULTIMATE. The other characters likewise use their Ultimate animation for STANDBY and
        // their Standby animation for ULTIMATE.
        player2Ultimate = new Animation(0.2f, frames);
        frames.clear();



//          player 3
        Texture player3Idle = playScreen.getAssetManager().get("sprites/Player/Idle3.png");

        //run animation
        frames.add(new TextureRegion(playState.getPlayer3Atlas().findRegion("Walk1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer3Atlas().findRegion("Walk2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer3Atlas().findRegion("Walk3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer3Atlas().findRegion("Walk4"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer3Atlas().findRegion("Walk5"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer3Atlas().findRegion("Walk6"), 0, 0, 100, 100));
        player3Run = new Animation(0.15f, frames);
        frames.clear();

        //player3 summon
        frames.add(new TextureRegion(playState.getPlayer3Atlas().findRegion("Summon1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer3Atlas().findRegion("Idle1"), 0, 0, 100, 100));
        player3Summon = new Animation(0.2f, frames);
        frames.clear();

        //duck animation
        frames.add(new TextureRegion(playState.getPlayer3Atlas().findRegion("Duck1"), 0, 0, 100, 100));
        player3Slide = new Animation(0.1f, frames);
        frames.clear();

        //hurting animation
        frames.add(new TextureRegion(playState.getPlayer3Atlas().findRegion("Hurting1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer3Atlas().findRegion("Hurting2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer3Atlas().findRegion("Hurting1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer3Atlas().findRegion("Hurting2"), 0, 0, 100, 100));
        player3Hurting = new Animation(0.2f, frames);
        frames.clear();

        //running while shooting animation
        frames.add(new TextureRegion(playState.getPlayer3Atlas().findRegion("Runshooting1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer3Atlas().findRegion("Runshooting2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer3Atlas().findRegion("Runshooting3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer3Atlas().findRegion("Runshooting4"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer3Atlas().findRegion("Runshooting5"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer3Atlas().findRegion("Runshooting6"), 0, 0, 100, 100));
        player3RunShot = new Animation(0.15f, frames);
        frames.clear();

        //recall animation
        frames.add(new TextureRegion(playState.getPlayer3Atlas().findRegion("Ultimate1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer3Atlas().findRegion("Ultimate2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer3Atlas().findRegion("Ultimate3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer3Atlas().findRegion("Recall1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Recall2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Recall3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Recall4"), 0, 0, 100, 100));
        player3Recall = new Animation(0.1f, frames);
        frames.clear();

        //jumping animation
        frames.add(new TextureRegion(playState.getPlayer3Atlas().findRegion("Jump1"), 0, 0, 100, 100));
        player3Jump = new Animation(0.1f, frames);
        frames.clear();

        //playerwallJump
        frames.add(new TextureRegion(playState.getPlayer3Atlas().findRegion("Wallclimb1"), 0, 0, 100, 100));
        player3WallJump = new Animation(0.1f, frames);
        frames.clear();

        //jump and shoot
        frames.add(new TextureRegion(playState.getPlayer3Atlas().findRegion("Jumpshooting1"), 0, 0, 100, 100));
        player3JumpShot = new Animation(0.1f, frames);
        frames.clear();

        //shooting animation
        frames.add(new TextureRegion(playState.getPlayer3Atlas().findRegion("Shooting1"), 0, 0, 100, 100));
        player3Shooting = new Animation(0.1f, frames);
        frames.clear();

        //ultimate animation
        frames.add(new TextureRegion(playState.getPlayer3Atlas().findRegion("Ultimate1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer3Atlas().findRegion("Ultimate2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer3Atlas().findRegion("Ultimate3"), 0, 0, 100, 100));
        player3Ultimate = new Animation(0.1f, frames);
        frames.clear();

        //standby animation
        frames.add(new TextureRegion(playState.getAtlasUltimate3().findRegion("Ulti3.5"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getAtlasUltimate3().findRegion("Ulti3.6"), 0, 0, 100, 100));
        player3Standby = new Animation(0.1f, frames);
        frames.clear();




//         player 4
        Texture player4Idle = playScreen.getAssetManager().get("sprites/Player/Idle4.png");

        //run animation
        frames.add(new TextureRegion(playState.getPlayer4Atlas().findRegion("Walk1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer4Atlas().findRegion("Walk2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer4Atlas().findRegion("Walk3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer4Atlas().findRegion("Walk4"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer4Atlas().findRegion("Walk5"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer4Atlas().findRegion("Walk6"), 0, 0, 100, 100));
        player4Run = new Animation(0.15f, frames);
        frames.clear();

        //running while shooting animation
        frames.add(new TextureRegion(playState.getPlayer4Atlas().findRegion("Runshooting1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer4Atlas().findRegion("Runshooting2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer4Atlas().findRegion("Runshooting3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer4Atlas().findRegion("Runshooting4"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer4Atlas().findRegion("Runshooting5"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer4Atlas().findRegion("Runshooting6"), 0, 0, 100, 100));
        player4RunShooting = new Animation(0.15f, frames);
        frames.clear();

        //duck animation
        frames.add(new TextureRegion(playState.getPlayer4Atlas().findRegion("Duck1"), 0, 0, 100, 100));
        player4Slide = new Animation(0.1f, frames);
        frames.clear();

        //hurting animation
        frames.add(new TextureRegion(playState.getPlayer4Atlas().findRegion("Hurting1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer4Atlas().findRegion("Hurting2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer4Atlas().findRegion("Hurting1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer4Atlas().findRegion("Hurting2"), 0, 0, 100, 100));
        player4Hurting = new Animation(0.2f, frames);
        frames.clear();

        //shooting animation
        frames.add(new TextureRegion(playState.getPlayer4Atlas().findRegion("Shooting1"), 0, 0, 100, 100));
        player4Shooting = new Animation(0.1f, frames);
        frames.clear();

        //jumping animation
        frames.add(new TextureRegion(playState.getPlayer4Atlas().findRegion("Jump1"), 0, 0, 100, 100));
        player4Jump = new Animation(0.1f, frames);
        frames.clear();

        //player climb animation
        frames.add(new TextureRegion(playState.getPlayer4Atlas().findRegion("Wallclimb1"), 0, 0, 100, 100));
        player4WallJump = new Animation(0.1f, frames);
        frames.clear();

        //jump and shoot
        frames.add(new TextureRegion(playState.getPlayer4Atlas().findRegion("Jumpshooting1"), 0, 0, 100, 100));
        player4JumpShot = new Animation(0.1f, frames);
        frames.clear();

        //summon animation
        frames.add(new TextureRegion(playState.getPlayer4Atlas().findRegion("Summon1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer4Atlas().findRegion("Idle1"), 0, 0, 100, 100));
        player4Summon = new Animation(0.1f, frames);
        frames.clear();


        //recall animation
        frames.add(new TextureRegion(playState.getPlayer4Atlas().findRegion("Ultimate1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer4Atlas().findRegion("Ultimate2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer4Atlas().findRegion("Ultimate3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer4Atlas().findRegion("Ultimate4"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Recall2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Recall3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Recall4"), 0, 0, 100, 100));
        player4Recall = new Animation(0.1f, frames);
        frames.clear();

        //standby ultimate animation
        frames.add(new TextureRegion(playState.getPlayer4Atlas().findRegion("Ultimate3"), 0, 0, 100, 100));
        // A single frame, so character 4 holds a still pose in ULTIMATE while its moves spawn.
        player4Standby = new Animation(0.1f, frames);
        frames.clear();

        //ultimate animation
        frames.add(new TextureRegion(playState.getPlayer4Atlas().findRegion("Ultimate1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer4Atlas().findRegion("Ultimate2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer4Atlas().findRegion("Ultimate3"), 0, 0, 100, 100));
        player4Ultimate = new Animation(0.1f, frames);
        frames.clear();

//          player 5
        Texture player5Idle = playScreen.getAssetManager().get("sprites/Player/Idle5.png");

        //run animation
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Walk1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Walk2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Walk3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Walk4"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Walk5"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Walk6"), 0, 0, 100, 100));
        player5Run = new Animation(0.15f, frames);
        frames.clear();

        //slashing animation
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Slash1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Slash2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Slash3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Slash4"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Slash5"), 0, 0, 100, 100));
        // Character 5's slash stages follow the atlas order: Slash1 to Slash5 for stage 1, Slash6
        // to Slash9 for stage 2 and Slash10 to Slash13 for stage 3.
        player5Slashing1 = new Animation(0.1f, frames);
        frames.clear();

        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Slash6"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Slash7"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Slash8"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Slash9"), 0, 0, 100, 100));
        player5Slashing2 = new Animation(0.1f, frames);
        frames.clear();

        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Slash10"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Slash11"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Slash12"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Slash13"), 0, 0, 100, 100));
        player5Slashing3 = new Animation(0.1f, frames);
        frames.clear();

        //jumping animation
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Jump1"), 0, 0, 100, 100));
        player5Jump = new Animation(0.1f, frames);
        frames.clear();

        //player5 wall jump
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Wallclimb1"), 0, 0, 100, 100));
        player5WallJump = new Animation(0.1f, frames);
        frames.clear();

        //duck animation
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Duck1"), 0, 0, 100, 100));
        player5Slide = new Animation(0.1f, frames);
        frames.clear();

        //hurting animation
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Hurting1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Hurting2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Hurting1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Hurting2"), 0, 0, 100, 100));
        player5Hurting = new Animation(0.2f, frames);
        frames.clear();

        //shooting animation
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Shooting1"), 0, 0, 100, 100));
        player5Shooting = new Animation(0.1f, frames);
        frames.clear();

        //standby ultimate animation
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Ultimate3"), 0, 0, 100, 100));
        player5Standby = new Animation(0.1f, frames);
        frames.clear();

        //jump and shoot
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Jumpshooting1"), 0, 0, 100, 100));
        player5JumpShot = new Animation(0.1f, frames);
        frames.clear();

        //running while shooting animation
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Runshooting1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Runshooting2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Runshooting3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Runshooting4"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Runshooting5"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Runshooting6"), 0, 0, 100, 100));
        player5RunShooting = new Animation(0.15f, frames);
        frames.clear();

        //recall animation
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Ultimate1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Ultimate2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Ultimate3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Recall1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Recall2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Recall3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Recall4"), 0, 0, 100, 100));
        player5Recall = new Animation(0.1f, frames);
        frames.clear();

        //ultimate animation
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Ultimate1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Ultimate2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Ultimate3"), 0, 0, 100, 100));
        player5Ultimate = new Animation(0.1f, frames);
        frames.clear();

        //summon animation
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Summon1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer5Atlas().findRegion("Idle1"), 0, 0, 100, 100));
        player5Summon = new Animation(0.1f, frames);
        frames.clear();


//          player 6
        Texture player6Idle = playScreen.getAssetManager().get("sprites/Player/Idle6.png");

        //run animation
        frames.add(new TextureRegion(playState.getPlayer6Atlas().findRegion("Walk1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer6Atlas().findRegion("Walk2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer6Atlas().findRegion("Walk3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer6Atlas().findRegion("Walk4"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer6Atlas().findRegion("Walk5"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer6Atlas().findRegion("Walk6"), 0, 0, 100, 100));
        player6Run = new Animation(0.15f, frames);
        frames.clear();

        //duck animation
        frames.add(new TextureRegion(playState.getPlayer6Atlas().findRegion("Duck1"), 0, 0, 100, 100));
        player6Slide = new Animation(0.1f, frames);
        frames.clear();

        //hurting animation
        frames.add(new TextureRegion(playState.getPlayer6Atlas().findRegion("Hurting1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer6Atlas().findRegion("Hurting2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer6Atlas().findRegion("Hurting1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer6Atlas().findRegion("Hurting2"), 0, 0, 100, 100));
        player6Hurting = new Animation(0.2f, frames);
        frames.clear();

        //jumping animation
        frames.add(new TextureRegion(playState.getPlayer6Atlas().findRegion("Jump1"), 0, 0, 100, 100));
        player6Jump = new Animation(0.1f, frames);
        frames.clear();

        //player6 climbing wall
        frames.add(new TextureRegion(playState.getPlayer6Atlas().findRegion("Wallclimb1"), 0, 0, 100, 100));
        player6WallJump = new Animation(0.1f, frames);
        frames.clear();

        //shooting animation
        frames.add(new TextureRegion(playState.getPlayer6Atlas().findRegion("Shooting1"), 0, 0, 100, 100));
        player6Shooting = new Animation(0.1f, frames);
        frames.clear();

        //running while shooting animation
        frames.add(new TextureRegion(playState.getPlayer6Atlas().findRegion("Runshooting1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer6Atlas().findRegion("Runshooting2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer6Atlas().findRegion("Runshooting3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer6Atlas().findRegion("Runshooting4"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer6Atlas().findRegion("Runshooting5"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer6Atlas().findRegion("Runshooting6"), 0, 0, 100, 100));
        player6RunShooting = new Animation(0.15f, frames);
        frames.clear();

        //ultimate animation
        frames.add(new TextureRegion(playState.getPlayer6Atlas().findRegion("Ultimate1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer6Atlas().findRegion("Ultimate2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer6Atlas().findRegion("Ultimate3"), 0, 0, 100, 100));
        player6Ultimate = new Animation(0.1f, frames);
        frames.clear();

        frames.add(new TextureRegion(playState.getPlayer6Atlas().findRegion("Ultimate1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer6Atlas().findRegion("Ultimate2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer6Atlas().findRegion("Ultimate3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer6Atlas().findRegion("Recall1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Recall2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Recall3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Recall4"), 0, 0, 100, 100));
        player6Recall = new Animation(0.1f, frames);
        frames.clear();

        //standby ultimate animation
        frames.add(new TextureRegion(playState.getPlayer6Atlas().findRegion("Shooting1"), 0, 0, 100, 100));
        // Reuses the Shooting1 region, so character 6 in ULTIMATE shows the shooting pose;
        // characters 7 and 8 do the same.
        player6Standby = new Animation(0.1f, frames);
        frames.clear();

        //summon animation
        frames.add(new TextureRegion(playState.getPlayer6Atlas().findRegion("Summon1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer6Atlas().findRegion("Idle1"), 0, 0, 100, 100));
        player6Summon = new Animation(0.1f, frames);
        frames.clear();

        //jump and shoot
        frames.add(new TextureRegion(playState.getPlayer6Atlas().findRegion("Jumpshooting1"), 0, 0, 100, 100));
        player6JumpShot = new Animation(0.1f, frames);
        frames.clear();


//          player 7
        Texture player7Idle = playScreen.getAssetManager().get("sprites/Player/Idle7.png");

        //run animation
        frames.add(new TextureRegion(playState.getPlayer7Atlas().findRegion("Walk1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer7Atlas().findRegion("Walk2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer7Atlas().findRegion("Walk3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer7Atlas().findRegion("Walk4"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer7Atlas().findRegion("Walk5"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer7Atlas().findRegion("Walk6"), 0, 0, 100, 100));
        player7Run = new Animation(0.15f, frames);
        frames.clear();

        //jumping animation
        frames.add(new TextureRegion(playState.getPlayer7Atlas().findRegion("Jump1"), 0, 0, 100, 100));
        player7Jump = new Animation(0.1f, frames);
        frames.clear();

        //player7 walljumping
        frames.add(new TextureRegion(playState.getPlayer7Atlas().findRegion("Wallclimb1"), 0, 0, 100, 100));
        player7WallJump = new Animation(0.1f, frames);
        frames.clear();

        //shooting animation
        frames.add(new TextureRegion(playState.getPlayer7Atlas().findRegion("Shooting1"), 0, 0, 100, 100));
        player7Shooting = new Animation(0.1f, frames);
        frames.clear();

        //duck animation
        frames.add(new TextureRegion(playState.getPlayer7Atlas().findRegion("Duck1"), 0, 0, 100, 100));
        player7Slide = new Animation(0.1f, frames);
        frames.clear();

        //hurting animation
        frames.add(new TextureRegion(playState.getPlayer7Atlas().findRegion("Hurting1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer7Atlas().findRegion("Hurting2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer7Atlas().findRegion("Hurting1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer7Atlas().findRegion("Hurting2"), 0, 0, 100, 100));
        player7Hurting = new Animation(0.2f, frames);
        frames.clear();

        //running while shooting animation
        frames.add(new TextureRegion(playState.getPlayer7Atlas().findRegion("Runshooting1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer7Atlas().findRegion("Runshooting2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer7Atlas().findRegion("Runshooting3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer7Atlas().findRegion("Runshooting4"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer7Atlas().findRegion("Runshooting5"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer7Atlas().findRegion("Runshooting6"), 0, 0, 100, 100));
        player7RunShooting = new Animation(0.15f, frames);
        frames.clear();

        //ultimate animation
        frames.add(new TextureRegion(playState.getPlayer7Atlas().findRegion("Ultimate1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer7Atlas().findRegion("Ultimate2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer7Atlas().findRegion("Ultimate3"), 0, 0, 100, 100));
        player7Ultimate = new Animation(0.1f, frames);
        frames.clear();

        frames.add(new TextureRegion(playState.getPlayer7Atlas().findRegion("Ultimate1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer7Atlas().findRegion("Ultimate2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer7Atlas().findRegion("Ultimate3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer7Atlas().findRegion("Recall1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Recall2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Recall3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Recall4"), 0, 0, 100, 100));
        player7Recall = new Animation(0.1f, frames);
        frames.clear();

        //standby animation
        frames.add(new TextureRegion(playState.getPlayer7Atlas().findRegion("Shooting1"), 0, 0, 100, 100));
        player7Standby = new Animation(0.1f, frames);
        frames.clear();

        //summon animation
        frames.add(new TextureRegion(playState.getPlayer7Atlas().findRegion("Summon1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer7Atlas().findRegion("Idle1"), 0, 0, 100, 100));
        player7Summon = new Animation(0.1f, frames);
        frames.clear();

        //jump and shoot animation
        frames.add(new TextureRegion(playState.getPlayer7Atlas().findRegion("Jumpshooting1"), 0, 0, 100, 100));
        player7JumpShot = new Animation(0.1f, frames);
        frames.clear();


//          player 8
        Texture player8Idle = playScreen.getAssetManager().get("sprites/Player/Idle8.png");

        //run animation
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Walk1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Walk2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Walk3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Walk4"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Walk5"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Walk6"), 0, 0, 100, 100));
        player8Run = new Animation(0.15f, frames);
        frames.clear();

        //duck animation
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Duck1"), 0, 0, 100, 100));
        player8Slide = new Animation(0.1f, frames);
        frames.clear();

        //hurting animation
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Hurting1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Hurting2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Hurting1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Hurting2"), 0, 0, 100, 100));
        player8Hurting = new Animation(0.2f, frames);
        frames.clear();

        //slashing aninmation
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Slash1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Slash2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Slash3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Slash4"), 0, 0, 100, 100));
        // Character 8 also follows atlas order, and its third stage, Slash9 to Slash13, is the
        // longest at five frames.
        player8Slashing1 = new Animation(0.1f, frames);
        frames.clear();

        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Slash5"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Slash6"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Slash7"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Slash8"), 0, 0, 100, 100));
        player8Slashing2 = new Animation(0.1f, frames);
        frames.clear();

        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Slash9"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Slash10"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Slash11"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Slash12"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Slash13"), 0, 0, 100, 100));
        player8Slashing3 = new Animation(0.1f, frames);
        frames.clear();

        //jumping animation
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Jump1"), 0, 0, 100, 100));
        player8Jump = new Animation(0.1f, frames);
        frames.clear();

        //player 8 climb
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Wallclimb1"), 0, 0, 100, 100));
        player8WallJump = new Animation(0.1f, frames);
        frames.clear();

        //shooting animation
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Shooting1"), 0, 0, 100, 100));
        player8Shooting = new Animation(0.1f, frames);
        frames.clear();

        //running while shooting animation
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Runshooting1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Runshooting2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Runshooting3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Runshooting4"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Runshooting5"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Runshooting6"), 0, 0, 100, 100));
        player8RunShooting = new Animation(0.15f, frames);
        frames.clear();

        //ultimate animation
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Ultimate1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Ultimate2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Ultimate3"), 0, 0, 100, 100));
        player8Ultimate = new Animation(0.1f, frames);
        frames.clear();

        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Ultimate1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Ultimate2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Ultimate3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Recall1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Recall2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Recall3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Recall4"), 0, 0, 100, 100));
        player8Recall = new Animation(0.1f, frames);
        frames.clear();

        //standby animation
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Shooting1"), 0, 0, 100, 100));
        player8Standby = new Animation(0.1f, frames);
        frames.clear();

        //summon animation
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Summon1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Idle1"), 0, 0, 100, 100));
        player8Summon = new Animation(0.1f, frames);
        frames.clear();


        //jump and shoot animation
        frames.add(new TextureRegion(playState.getPlayer8Atlas().findRegion("Jumpshooting1"), 0, 0, 100, 100));
        player8JumpShot = new Animation(0.1f, frames);
        frames.clear();


//          player 9
        Texture player9Idle = playScreen.getAssetManager().get("sprites/Player/Idle9.png");

        //run animation
        frames.add(new TextureRegion(playState.getPlayer9Atlas().findRegion("Walk1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer9Atlas().findRegion("Walk2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer9Atlas().findRegion("Walk3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer9Atlas().findRegion("Walk4"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer9Atlas().findRegion("Walk5"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer9Atlas().findRegion("Walk6"), 0, 0, 100, 100));
        player9Run = new Animation(0.15f, frames);
        frames.clear();

        //jumping animation
        frames.add(new TextureRegion(playState.getPlayer9Atlas().findRegion("Jump1"), 0, 0, 100, 100));
        player9Jump = new Animation(0.1f, frames);
        frames.clear();

        //player9 walljump
        frames.add(new TextureRegion(playState.getPlayer9Atlas().findRegion("Wallclimb1"), 0, 0, 100, 100));
        player9WallJump = new Animation(0.1f, frames);
        frames.clear();

        //duck animation
        frames.add(new TextureRegion(playState.getPlayer9Atlas().findRegion("Duck1"), 0, 0, 100, 100));
        player9Slide = new Animation(0.1f, frames);
        frames.clear();

        //hurting animation
        frames.add(new TextureRegion(playState.getPlayer9Atlas().findRegion("Hurting1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer9Atlas().findRegion("Hurting2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer9Atlas().findRegion("Hurting1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer9Atlas().findRegion("Hurting2"), 0, 0, 100, 100));
        player9Hurting = new Animation(0.2f, frames);
        frames.clear();

        //shooting animation
        frames.add(new TextureRegion(playState.getPlayer9Atlas().findRegion("Shooting1"), 0, 0, 100, 100));
        player9Shooting = new Animation(0.1f, frames);
        frames.clear();

        //running while shooting animation
        frames.add(new TextureRegion(playState.getPlayer9Atlas().findRegion("Runshooting1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer9Atlas().findRegion("Runshooting2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer9Atlas().findRegion("Runshooting3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer9Atlas().findRegion("Runshooting4"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer9Atlas().findRegion("Runshooting5"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer9Atlas().findRegion("Runshooting6"), 0, 0, 100, 100));
        player9RunShooting = new Animation(0.15f, frames);
        frames.clear();

        //ultimate animation
        frames.add(new TextureRegion(playState.getPlayer9Atlas().findRegion("Ultimate1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer9Atlas().findRegion("Ultimate2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer9Atlas().findRegion("Ultimate3"), 0, 0, 100, 100));
        player9Ultimate = new Animation(0.1f, frames);
        frames.clear();

        frames.add(new TextureRegion(playState.getPlayer9Atlas().findRegion("Ultimate1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer9Atlas().findRegion("Ultimate2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer9Atlas().findRegion("Ultimate3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer9Atlas().findRegion("Recall1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Recall2"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Recall3"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer1Atlas().findRegion("Recall4"), 0, 0, 100, 100));
        player9Recall = new Animation(0.1f, frames);
        frames.clear();

        //standby animation
        frames.add(new TextureRegion(playState.getPlayer9Atlas().findRegion("Ultimate1"), 0, 0, 100, 100));
        player9Standby = new Animation(0.1f, frames);
        frames.clear();

        //summon animation
        frames.add(new TextureRegion(playState.getPlayer9Atlas().findRegion("Summon1"), 0, 0, 100, 100));
        frames.add(new TextureRegion(playState.getPlayer9Atlas().findRegion("Idle1"), 0, 0, 100, 100));
        player9Summon = new Animation(0.1f, frames);
        frames.clear();

        //jump and shoot animation
        frames.add(new TextureRegion(playState.getPlayer9Atlas().findRegion("Jumpshooting1"), 0, 0, 100, 100));
        player9JumpShot = new Animation(0.1f, frames);
        frames.clear();



        // Each stand frame is the top-left 100 by 100 area of its Idle texture, the same size as
        // the atlas frames.
        player1Stand = new TextureRegion(player1Idle, 0, 0, 100, 100);
        player2Stand = new TextureRegion(player2Idle, 0, 0, 100, 100);
        player3Stand = new TextureRegion(player3Idle, 0, 0, 100, 100);
        player4Stand = new TextureRegion(player4Idle, 0, 0, 100, 100);
        player5Stand = new TextureRegion(player5Idle, 0, 0, 100, 100);
        player6Stand = new TextureRegion(player6Idle, 0, 0, 100, 100);
        player7Stand = new TextureRegion(player7Idle, 0, 0, 100, 100);
        player8Stand = new TextureRegion(player8Idle, 0, 0, 100, 100);
        player9Stand = new TextureRegion(player9Idle, 0, 0, 100, 100);

        // The sprite is 0.8 by 0.8 world units with its corner at 0, 0; update recentres it on the
        // body every frame.
        setBounds(0, 0, 0.8f, 0.8f);
        setRegion(player1Stand);

        // Starting capacities only; a libGDX Array grows past them.
        charges = new Array<Charge>(1);
        ulti = new Array<Ultimate>(1);
        ultiMove = new Array<UltimateMove>(100);
    }


    /**
     * Called once per frame with the frame time. It advances every timer, picks and positions the
     * frame, advances the owned effects, runs the checks that have side effects and last applies
     * any pending body rebuild. The body must already exist.
     */
    public void update(float dt) {
        // These grow every frame whatever the state; each goes back to 0 only through its own
        // action, such as switchTime through a changeCharacter method, and regenTime also through
        // the regen step below.
        ultiTime += dt;
        immuneTime += dt;
        shootingTime += dt;
        regenTime += dt;
        switchTime += dt;
        reSlideTime += dt;
        slashingTime += dt;

        // powerDown runs before the timer is advanced, so power-up ends on the frame after
        // powerUpTimer passes 10 s: the timer first exceeds 10 on one frame, and powerUp clears on
        // the next.
        if (powerUp){
            powerDown();
            powerUpTimer += dt;
        }

        // paralizeTime counts only while paralysed; paralize clears the flag and the timer once it
        // passes 0.5 s.
        if (isParalize){
            paralizeTime += dt;
        }

        // Grows with no cap. The timed ultimate spawns in getFrame compare it with
        // lastUltiSpawnTime, and useUlti resets both for characters 2, 6 and 8.
        ultiShotTime += dt;

        if (charging)
            chargingTime += dt;

        // The jump cooldowns count only up to 1 s, which is past the 0.3 s and 0.4 s thresholds
        // that read them.
        if (reWallJump < 1f) {
            reWallJump += dt;
        }

        if (reJump < 1f) {
            reJump += dt;
        }

        // Once regenTime reaches 1 s, mana gains 1 and, while powered up, health gains 4.
        // regenTime is set to 0 rather than reduced by 1, so the excess is dropped: with 0.6 s
        // frames it reads 0.6, then 1.2, regenerates, and starts again from 0.
        if (regenTime >= 1f) {
            regenMana();

            if(powerUp){
                regenHealth();
            }

            regenTime = 0f;
        }

        // getFrame runs before setPosition because it can change the body, as with the forced
        // velocity of character 3's ultimate; calling it also runs getState and every check inside
        // it.
        setRegion(getFrame(dt));
        // Centres the sprite on the body: a body at 2, 1 with the 0.8 size puts the sprite corner
        // at 1.6, 0.6.
        setPosition(body.getPosition().x - getWidth() / 2, body.getPosition().y - getHeight() / 2);

        // Effects owned by the player are advanced here and drawn later in draw.
        for (Charge charge : charges) {
            charge.update(dt);
        }

        for (Ultimate ultimate : ulti) {
            ultimate.update(dt);
        }

        for (UltimateMove ultimateMove : ultiMove) {
            ultimateMove.update(dt);
        }

        // These checks also run inside getState, but calling them here makes their side effects
        // happen every frame whatever state was chosen. standby toggles body activity and clears
        // ulti, ultiCheck applies the invincible or electric filters, checkSwitching updates the
        // character flags and keyboard lock, checkSummon starts the summon, and paralize ends
        // paralysis.
        standby();
        ultiCheck();
        checkSwitching();
        checkSummon();
        paralize();

        // While the PlayScreen reports a full heal, health rises by 1 per frame with the body
        // inactive and the keyboard locked, so from 70 it takes 30 frames; at 100 the body and
        // keyboard are restored and the PlayScreen is told. This block runs after standby, which
        // sets the body active outside its window, so the deactivation here is the one left at the
        // end of update.
        if (fullHeal()) {
            if (health < 100) {
                playScreen.setLockKeyboard();
                body.setActive(false);
                health++;
            } else {
                body.setActive(true);
                playScreen.setUnlockKeyboard();
                playScreen.fullHealth();
            }
        }

        // isSliding stays true for 0.3 s after slide and pushes the body forward on each call;
        // when it turns false, the slide flags clear and a rebuild of the full body is requested
        // for the block below.
        if(isSlide){
            if (!isSliding()) {
                isSlide = false;
                runSlideAnimation = false;
                timeToRedefine = true;
            }
        }

        // The body rebuilds wait for these flags and run here at the end of update. slide resets
        // reSlideTime, so on the frame the slide starts isSliding is still true above and
        // defineSmall runs here; the full body returns on the first frame where reSlideTime has
        // reached 0.3 s.
        if (timeToSlide) {
            defineSmall();
        }

        if (timeToRedefine) {
            redefinePlayer();
        }

    }

    /**
     * Returns the region to draw for this frame and advances stateTimer. Besides choosing the
     * frame, it ends the summon when that animation finishes, spawns ultimate moves for characters
     * 2, 4, 5, 7 and 8, forces character 3's velocity during its ultimate, and sets runningRight
     * from the flip logic at the end.
     */
    public TextureRegion getFrame(float dt) {
        // getState is called once here per frame, and its result also becomes previousState at the
        // end.
        currentState = getState();
        TextureRegion region;

        // The p flags are tested from p9 down with character 1 as the final else, so the branch
        // that runs belongs to the one flag checkSwitching left set.
        if (p9) {
            switch (currentState) {
                case SLIDE:
                    // Slide, run, hurting and run-shooting frames loop; every other animation is
                    // read without looping, so it stays on its last frame once stateTimer passes
                    // its length.
                    region = (TextureRegion) player9Slide.getKeyFrame(stateTimer, true);
                    break;
                case RUNNING:
                    region = (TextureRegion) player9Run.getKeyFrame(stateTimer, true);
                    break;
                case HURTING:
                    region = (TextureRegion) player9Hurting.getKeyFrame(stateTimer, true);
                    break;
                case WALLJUMP:
                    region = (TextureRegion) player9WallJump.getKeyFrame(stateTimer);
                    break;
                case JUMPING:
                    region = (TextureRegion) player9Jump.getKeyFrame(stateTimer);
                    break;
                // FAINT and RECALLING share the recall animation, so at 0 health the character
                // plays the recall frames once and holds the last one.
                case FAINT:
                case RECALLING:
                    region = (TextureRegion) player9Recall.getKeyFrame(stateTimer);
                    break;
                case SUMMON:
                    region = (TextureRegion) player9Summon.getKeyFrame(stateTimer);
                    // Clearing summon and isSwitching here is what ends the SUMMON state;
                    // checkSummon sets summon only while isSwitching is still true, so it does not
                    // start the summon again.
                    if (player9Summon.isAnimationFinished(stateTimer)) {
                        isSwitching = false;
                        summon = false;
                    }
                    break;
                // STANDBY shows the character's Ultimate animation, as noted at player2Ultimate.
                case STANDBY:
                    region = (TextureRegion) player9Ultimate.getKeyFrame(stateTimer);
                    break;
                case JUMPSHOOTING:
                    region = (TextureRegion) player9JumpShot.getKeyFrame(stateTimer);
                    break;
                case CHARGING:
                case SHOOTING:
                    region = (TextureRegion) player9Shooting.getKeyFrame(stateTimer);
                    break;
                case RUNSHOOTING:
                    region = (TextureRegion) player9RunShooting.getKeyFrame(stateTimer, true);
                    break;
                // The default covers STANDING, FALLING and any state this character has no case
                // for, such as the slash states for character 9.
                default:
                    region = player9Stand;
                    break;
            }
        } else if (p8){
            switch (currentState) {
                case SLIDE:
                    region = (TextureRegion) player8Slide.getKeyFrame(stateTimer, true);
                    break;
                case RUNNING:
                    region = (TextureRegion) player8Run.getKeyFrame(stateTimer, true);
                    break;
                case HURTING:
                    region = (TextureRegion) player8Hurting.getKeyFrame(stateTimer, true);
                    break;
                case WALLJUMP:
                    region = (TextureRegion) player8WallJump.getKeyFrame(stateTimer);
                    break;
                case JUMPING:
                    region = (TextureRegion) player8Jump.getKeyFrame(stateTimer);
                    break;
                case FAINT:
                case RECALLING:
                    region = (TextureRegion) player8Recall.getKeyFrame(stateTimer);
                    break;
                case SUMMON:
                    region = (TextureRegion) player8Summon.getKeyFrame(stateTimer);
                    if (player8Summon.isAnimationFinished(stateTimer)) {
                        isSwitching = false;
                        summon = false;
                    }
                    break;
                case STANDBY:
                    region = (TextureRegion) player8Ultimate.getKeyFrame(stateTimer);
                    break;
                case JUMPSHOOTING:
                    region = (TextureRegion) player8JumpShot.getKeyFrame(stateTimer);
                    break;
                case CHARGING:
                case SHOOTING:
                    region = (TextureRegion) player8Shooting.getKeyFrame(stateTimer);
                    break;
                case RUNSHOOTING:
                    region = (TextureRegion) player8RunShooting.getKeyFrame(stateTimer, true);
                    break;
                case SLASHING1:
                    region = (TextureRegion) player8Slashing1.getKeyFrame(stateTimer);
                    break;
                case SLASHING2:
                    region = (TextureRegion) player8Slashing2.getKeyFrame(stateTimer);
                    break;
                case SLASHING3:
                    region = (TextureRegion) player8Slashing3.getKeyFrame(stateTimer);
                    break;
                case ULTIMATE:
                    region = (TextureRegion) player8Standby.getKeyFrame(stateTimer, true);
                    // The first move spawns as soon as ULTIMATE begins, because useUlti reset
                    // lastUltiSpawnTime to 0; after that one spawns every 0.1 s of ultiShotTime.
                    // shot starts at 2 and grows by 2 per spawn, so the moves receive 2, 4, 6 and
                    // so on.
                    if (ultiShotTime > lastUltiSpawnTime + 0.1){
                        ice.play(0.1f);
                        ultiMove.add(new UltimateMove(playScreen, character, runningRight, false, shot, 0f));
                        lastUltiSpawnTime = ultiShotTime;
                        shot += 2;
                    }
                    // ultiAdd is cleared here as in the other ULTIMATE cases, but character 8
                    // stays in ULTIMATE through the ultiCheck window in getState, from 1 s to 2 s,
                    // so spawns go on until that window closes, at most 10 of them at the 0.1 s
                    // spacing.
                    ultiAdd = false;
                    break;
                default:
                    region = player8Stand;
                    break;
            }
        } else if (p7) {
            switch (currentState) {
                case SLIDE:
                    region = (TextureRegion) player7Slide.getKeyFrame(stateTimer, true);
                    break;
                case RUNNING:
                    region = (TextureRegion) player7Run.getKeyFrame(stateTimer, true);
                    break;
                case HURTING:
                    region = (TextureRegion) player7Hurting.getKeyFrame(stateTimer, true);
                    break;
                case WALLJUMP:
                    region = (TextureRegion) player7WallJump.getKeyFrame(stateTimer);
                    break;
                case JUMPING:
                    region = (TextureRegion) player7Jump.getKeyFrame(stateTimer);
                    break;
                case FAINT:
                case RECALLING:
                    region = (TextureRegion) player7Recall.getKeyFrame(stateTimer);
                    break;
                case SUMMON:
                    region = (TextureRegion) player7Summon.getKeyFrame(stateTimer);
                    if (player7Summon.isAnimationFinished(stateTimer)) {
                        isSwitching = false;
                        summon = false;
                    }
                    break;
                case STANDBY:
                    region = (TextureRegion) player7Ultimate.getKeyFrame(stateTimer);
                    break;
                case JUMPSHOOTING:
                    region = (TextureRegion) player7JumpShot.getKeyFrame(stateTimer);
                    break;
                case CHARGING:
                case SHOOTING:
                    region = (TextureRegion) player7Shooting.getKeyFrame(stateTimer);
                    break;
                case RUNSHOOTING:
                    region = (TextureRegion) player7RunShooting.getKeyFrame(stateTimer, true);
                    break;
                // Character 7 reaches ULTIMATE only through ultiShot, which needs ultiAdd. This
                // case adds one move, plays the sound and clears ultiAdd, so the state lasts one
                // frame and one move spawns per arming.
                case ULTIMATE:
                    region = (TextureRegion) player7Standby.getKeyFrame(stateTimer, true);
                    water.play(0.1f);
                    ultiMove.add(new UltimateMove(playScreen, character, runningRight, false, 0, 0));
                    ultiAdd = false;
                    break;
                default:
                    region = player7Stand;
                    break;
            }
        } else if (p6) {
            switch (currentState) {
                case SLIDE:
                    region = (TextureRegion) player6Slide.getKeyFrame(stateTimer, true);
                    break;
                case RUNNING:
                    region = (TextureRegion) player6Run.getKeyFrame(stateTimer, true);
                    break;
                case HURTING:
                    region = (TextureRegion) player6Hurting.getKeyFrame(stateTimer, true);
                    break;
                case WALLJUMP:
                    region = (TextureRegion) player6WallJump.getKeyFrame(stateTimer);
                    break;
                case JUMPING:
                    region = (TextureRegion) player6Jump.getKeyFrame(stateTimer);
                    break;
                case FAINT:
                case RECALLING:
                    region = (TextureRegion) player6Recall.getKeyFrame(stateTimer);
                    break;
                case SUMMON:
                    region = (TextureRegion) player6Summon.getKeyFrame(stateTimer);
                    if (player6Summon.isAnimationFinished(stateTimer)) {
                        isSwitching = false;
                        summon = false;
                    }
                    break;
                case STANDBY:
                    region = (TextureRegion) player6Ultimate.getKeyFrame(stateTimer);
                    break;
                case JUMPSHOOTING:
                    region = (TextureRegion) player6JumpShot.getKeyFrame(stateTimer);
                    break;
                case CHARGING:
                case SHOOTING:
                    region = (TextureRegion) player6Shooting.getKeyFrame(stateTimer);
                    break;
                case RUNSHOOTING:
                    region = (TextureRegion) player6RunShooting.getKeyFrame(stateTimer, true);
                    break;
                // Character 6 spawns nothing here; its ULTIMATE comes from the 1.3 s ultiCheck
                // window after the 1 s standby, and this case only picks the frame.
                case ULTIMATE:
                    region = (TextureRegion) player6Standby.getKeyFrame(stateTimer, true);
                    break;
                default:
                    region = player6Stand;
                    break;
            }
        } else if (p5) {
            switch (currentState) {
                case SLIDE:
                    region = (TextureRegion) player5Slide.getKeyFrame(stateTimer, true);
                    break;
                case RUNNING:
                    region = (TextureRegion) player5Run.getKeyFrame(stateTimer, true);
                    break;
                case HURTING:
                    region = (TextureRegion) player5Hurting.getKeyFrame(stateTimer, true);
                    break;
                case WALLJUMP:
                    region = (TextureRegion) player5WallJump.getKeyFrame(stateTimer);
                    break;
                case JUMPING:
                    region = (TextureRegion) player5Jump.getKeyFrame(stateTimer);
                    break;
                case FAINT:
                case RECALLING:
                    region = (TextureRegion) player5Recall.getKeyFrame(stateTimer);
                    break;
                case SUMMON:
                    region = (TextureRegion) player5Summon.getKeyFrame(stateTimer);
                    if (player5Summon.isAnimationFinished(stateTimer)) {
                        isSwitching = false;
                        summon = false;
                    }
                    break;
                case STANDBY:
                    region = (TextureRegion) player5Ultimate.getKeyFrame(stateTimer);
                    break;
                case JUMPSHOOTING:
                    region = (TextureRegion) player5JumpShot.getKeyFrame(stateTimer);
                    break;
                case CHARGING:
                case SHOOTING:
                    region = (TextureRegion) player5Shooting.getKeyFrame(stateTimer);
                    break;
                case RUNSHOOTING:
                    region = (TextureRegion) player5RunShooting.getKeyFrame(stateTimer, true);
                    break;
                // As with character 7, ULTIMATE lasts one frame through ultiShot: two moves spawn,
                // one facing each way, and ultiAdd is cleared.
                case ULTIMATE:
                    region = (TextureRegion) player5Standby.getKeyFrame(stateTimer, true);
                    ultiMove.add(new UltimateMove(playScreen, character, runningRight, false, 0, 0));
                    ultiMove.add(new UltimateMove(playScreen, character, !runningRight, false, 0, 0));
                    ultiAdd = false;
                    break;
                case SLASHING1:
                    region = (TextureRegion) player5Slashing1.getKeyFrame(stateTimer);
                    break;
                case SLASHING2:
                    region = (TextureRegion) player5Slashing2.getKeyFrame(stateTimer);
                    break;
                case SLASHING3:
                    region = (TextureRegion) player5Slashing3.getKeyFrame(stateTimer);
                    break;
                default:
                    region = player5Stand;
                    break;
            }
        } else if (p4) {
            switch (currentState) {
                case SLIDE:
                    region = (TextureRegion) player4Slide.getKeyFrame(stateTimer, true);
                    break;
                case RUNNING:
                    region = (TextureRegion) player4Run.getKeyFrame(stateTimer, true);
                    break;
                case HURTING:
                    region = (TextureRegion) player4Hurting.getKeyFrame(stateTimer, true);
                    break;
                case WALLJUMP:
                    region = (TextureRegion) player4WallJump.getKeyFrame(stateTimer);
                    break;
                case JUMPING:
                    region = (TextureRegion) player4Jump.getKeyFrame(stateTimer);
                    break;
                case FAINT:
                case RECALLING:
                    region = (TextureRegion) player4Recall.getKeyFrame(stateTimer);
                    break;
                case SUMMON:
                    region = (TextureRegion) player4Summon.getKeyFrame(stateTimer);
                    if (player4Summon.isAnimationFinished(stateTimer)) {
                        isSwitching = false;
                        summon = false;
                    }
                    break;
                case STANDBY:
                    region = (TextureRegion) player4Ultimate.getKeyFrame(stateTimer);
                    break;
                case JUMPSHOOTING:
                    region = (TextureRegion) player4JumpShot.getKeyFrame(stateTimer);
                    break;
                case CHARGING:
                case SHOOTING:
                    region = (TextureRegion) player4Shooting.getKeyFrame(stateTimer);
                    break;
                case RUNSHOOTING:
                    region = (TextureRegion) player4RunShooting.getKeyFrame(stateTimer, true);
                    break;
                // One frame of ULTIMATE through ultiShot spawns five moves at fixed pairs of
                // values and clears ultiAdd; the pairs are passed to UltimateMove unchanged.
                case ULTIMATE:
                    region = (TextureRegion) player4Standby.getKeyFrame(stateTimer);
                    ultiMove.add(new UltimateMove(playScreen, character, runningRight, false, 2.3f, 2.1f));
                    ultiMove.add(new UltimateMove(playScreen, character, runningRight, false, 1.7f, 2.3f));
                    ultiMove.add(new UltimateMove(playScreen, character, runningRight, false, 2.1f, 2.1f));
                    ultiMove.add(new UltimateMove(playScreen, character, runningRight, false, 1.9f, 2.7f));
                    ultiMove.add(new UltimateMove(playScreen, character, runningRight, false, 2.5f, 2.5f));
                    ultiAdd = false;
                    break;
                default:
                    region = player4Stand;
                    break;
            }
        } else if (p3) {
            switch (currentState) {
                case SLIDE:
                    region = (TextureRegion) player3Slide.getKeyFrame(stateTimer, true);
                    break;
                case RUNNING:
                    region = (TextureRegion) player3Run.getKeyFrame(stateTimer, true);
                    break;
                case HURTING:
                    region = (TextureRegion) player3Hurting.getKeyFrame(stateTimer, true);
                    break;
                case WALLJUMP:
                    region = (TextureRegion) player3WallJump.getKeyFrame(stateTimer);
                    break;
                case JUMPING:
                    region = (TextureRegion) player3Jump.getKeyFrame(stateTimer);
                    break;
                case FAINT:
                case RECALLING:
                    region = (TextureRegion) player3Recall.getKeyFrame(stateTimer);
                    break;
                case SUMMON:
                    region = (TextureRegion) player3Summon.getKeyFrame(stateTimer);
                    if (player3Summon.isAnimationFinished(stateTimer)) {
                        isSwitching = false;
                        summon = false;
                    }
                    break;
                case STANDBY:
                    region = (TextureRegion) player3Ultimate.getKeyFrame(stateTimer);
                    break;
                case JUMPSHOOTING:
                    region = (TextureRegion) player3JumpShot.getKeyFrame(stateTimer);
                    break;
                case CHARGING:
                case SHOOTING:
                    region = (TextureRegion) player3Shooting.getKeyFrame(stateTimer);
                    break;
                case RUNSHOOTING:
                    region = (TextureRegion) player3RunShot.getKeyFrame(stateTimer, true);
                    break;
                // Character 3 stays in ULTIMATE through its ultiCheck window, from 1 s when
                // standby ends to 2 s. Every frame in that time the body velocity is replaced with
                // 10 in the facing direction and 0.15 upward, whatever gravity and input gave it.
                case ULTIMATE:
                    region = (TextureRegion) player3Standby.getKeyFrame(stateTimer, true);
                    body.setLinearVelocity(new Vector2(runningRight ? 10 : -10, 0.15f));
                    break;
                default:
                    region = player3Stand;
                    break;
            }
        } else if (p2) {
            switch (currentState) {
                case SLIDE:
                    region = (TextureRegion) player2Slide.getKeyFrame(stateTimer, true);
                    break;
                case RUNNING:
                    region = (TextureRegion) player2Run.getKeyFrame(stateTimer, true);
                    break;
                case HURTING:
                    region = (TextureRegion) player2Hurting.getKeyFrame(stateTimer, true);
                    break;
                case WALLJUMP:
                    region = (TextureRegion) player2WallJump.getKeyFrame(stateTimer);
                    break;
                case JUMPING:
                    region = (TextureRegion) player2Jump.getKeyFrame(stateTimer);
                    break;
                case FAINT:
                case RECALLING:
                    region = (TextureRegion) player2Recall.getKeyFrame(stateTimer);
                    break;
                case SUMMON:
                    region = (TextureRegion) player2Summon.getKeyFrame(stateTimer);
                    if (player2Summon.isAnimationFinished(stateTimer)) {
                        isSwitching = false;
                        summon = false;
                    }
                    break;
                case STANDBY:
                    region = (TextureRegion) player2Ultimate.getKeyFrame(stateTimer);
                    if (player2Ultimate.isAnimationFinished(stateTimer)){
                    }
                    break;
                case JUMPSHOOTING:
                    region = (TextureRegion) player2JumpShot.getKeyFrame(stateTimer);
                    break;
                case CHARGING:
                case SHOOTING:
                    region = (TextureRegion) player2Shooting.getKeyFrame(stateTimer);
                    break;
                case RUNSHOOTING:
                    region = (TextureRegion) player2RunShot.getKeyFrame(stateTimer, true);
                    break;
                case SLASHING1:
                    region = (TextureRegion) player2Slashing1.getKeyFrame(stateTimer);
                    break;
                case SLASHING2:
                    region = (TextureRegion) player2Slashing2.getKeyFrame(stateTimer);
                    break;
                case SLASHING3:
                    region = (TextureRegion) player2Slashing3.getKeyFrame(stateTimer);
                    break;
                case JUMPSLASH:
                    region = (TextureRegion) player2Slashing1.getKeyFrame(stateTimer);
                    break;
                // Character 2's ULTIMATE lasts from 1 s to the 1.3 s end of its ultiCheck window.
                // A move is inserted at the front whenever more than 0.05 s of ultiShotTime has
                // passed since the last one, so at most six spawn in that 0.3 s, and shot
                // alternates 0, 2, 0, 2 between them.
                case ULTIMATE:
                    region = (TextureRegion) player2Shooting.getKeyFrame(stateTimer);
                    if (ultiShotTime > lastUltiSpawnTime + 0.05){
                        ultiMove.insert(0, new UltimateMove(playScreen, character, runningRight, false, shot, 0f));
                        lastUltiSpawnTime = ultiShotTime;
                        if (shot == 0){
                            shot = 2;
                        } else {
                            shot = 0;
                        }
                    }
                    break;
                default:
                    region = player2Stand;
                    break;
            }
        } else {
            // Character 1 branch, also reached if no other flag is set. It has the only FALLING
            // case and no ULTIMATE case, since getState never returns ULTIMATE for character 1.
            switch (currentState) {
                case SLIDE:
                    region = (TextureRegion) player1Slide.getKeyFrame(stateTimer, true);
                    break;
                case RUNNING:
                    region = (TextureRegion) player1Run.getKeyFrame(stateTimer, true);
                    break;
                case HURTING:
                    region = (TextureRegion) player1Hurting.getKeyFrame(stateTimer, true);
                    break;
                case WALLJUMP:
                    region = (TextureRegion) player1WallJump.getKeyFrame(stateTimer);
                    break;
                case FALLING:
                    region = (TextureRegion) player1Falling.getKeyFrame(stateTimer);
                    break;
                case JUMPING:
                    region = (TextureRegion) player1Jump.getKeyFrame(stateTimer);
                    break;
                case FAINT:
                case RECALLING:
                    region = (TextureRegion) player1Recall.getKeyFrame(stateTimer);
                    break;
                case SUMMON:
                    region = (TextureRegion) player1Summon.getKeyFrame(stateTimer);
                    if (player1Summon.isAnimationFinished(stateTimer)) {
                        isSwitching = false;
                        summon = false;
                    }
                    break;
                case STANDBY:
                    region = (TextureRegion) player1Ultimate.getKeyFrame(stateTimer);
                    break;
                case JUMPSHOOTING:
                    region = (TextureRegion) player1JumpShot.getKeyFrame(stateTimer);
                    break;
                case CHARGING:
                case SHOOTING:
                    region = (TextureRegion) player1Shooting.getKeyFrame(stateTimer);
                    break;
                case RUNSHOOTING:
                    region = (TextureRegion) player1RunShot.getKeyFrame(stateTimer, true);
                    break;
                default:
                    region = player1Stand;
                    break;
            }
        }

        // Regions are shared between frames and calls, so their flip state persists; a region is
        // flipped only when its current flip disagrees with the facing. Velocities between -0.1
        // and 0.1 leave the facing alone: at -0.05 while facing right neither branch fires.
        // runningRight is changed only here.
        if ((body.getLinearVelocity().x < -0.1 || !runningRight) && !region.isFlipX()) {
            region.flip(true, false);
            runningRight = false;
        } else if ((body.getLinearVelocity().x > 0.1 || runningRight) && region.isFlipX()) {
            region.flip(true, false);
            runningRight = true;
        }


        // The timer goes back to 0 when the state changed on this call and otherwise grows by dt;
        // the new value is what the next call passes to getKeyFrame.
        stateTimer = currentState == previousState ? stateTimer + dt : 0;
        previousState = currentState;
        return region;
    }

    /**
     * Chooses the state by priority: faint, slide, summon, recall, hurt, wall cling, standby,
     * ultimate, then the air and ground states. It is not a pure query: checkSwitching, immune,
     * playerCanWallJump, standby, ultiCheck, onFire, inSlash and isCharge change flags, filters,
     * velocity or body activity as they are evaluated, so reordering these tests changes
     * behaviour.
     */
    public State getState() {
        // getHealth also writes a clamped value back, so a health below 0 is stored as 0 here.
        if (getHealth() == 0) {
            return State.FAINT;
        } else {
            if (runSlideAnimation) {
                return State.SLIDE;
            } else if (summon) {
                return State.SUMMON;
            } else if (checkSwitching()) {
                return State.RECALLING;
            } else if (immune()) {
                return State.HURTING;
            } else if (playerCanWallJump()){
                return State.WALLJUMP;
            } else if (!immune() && standby()) {
                return State.STANDBY;
            } else if ((!standby() && ultiShot() && p4) || (!standby() && ultiCheck() && p3) || (!standby() && ultiCheck() && p2) || (!standby() && ultiShot() && p5) || (!standby() && ultiCheck() && p6) || (!standby() && ultiShot() && p7) || (!standby() && ultiCheck() && p8)) {
                return State.ULTIMATE;
            } else if (body.getLinearVelocity().y != 0f && onFire()) {
                return State.JUMPSHOOTING;
            } else {
                // Rising is JUMPING. Falling stays JUMPING when the previous frame was JUMPING and
                // no shot or slash is active, so the whole descent of a jump keeps the jump frame.
                // Falling faster than 0.2 without having jumped, as off a ledge, is FALLING, and a
                // slower descent drops through to the ground states.
                if (body.getLinearVelocity().y > 0 || (body.getLinearVelocity().y < 0 && previousState == State.JUMPING && !onFire() && !inSlash())) {
                    return State.JUMPING;
                } else if (body.getLinearVelocity().y < -0.2) {
                    return State.FALLING;
                } else {
                    // Ground states in order: standing shot, the three slash stages, running shot,
                    // running, charging and standing. inSlash clears a finished stage as a side
                    // effect, so the slash tests both check and expire the combo.
                    if (onFire() && body.getLinearVelocity().x == 0)
                        return State.SHOOTING;
                    else if (slashing1 && inSlash())
                        return State.SLASHING1;
                    else if (slashing2 && inSlash())
                        return State.SLASHING2;
                    else if (slashing3 && inSlash())
                        return State.SLASHING3;
                    else if (onFire() && body.getLinearVelocity().x != 0)
                        return State.RUNSHOOTING;
                    else if (body.getLinearVelocity().x != 0 && !immune() && !ultiCheck()) {
                        return State.RUNNING;
                    } else if (isCharge()) {
                        return State.CHARGING;
                    }

                    return State.STANDING;
                }
            }
        }
    }

    public boolean isRunningRight() {
        return runningRight;
    }

    /**
     * Clears the ultimate effects and unloads the Idle textures and the player and ultimate
     * atlases through the PlayScreen asset manager; AssetManager counts references, so each path
     * is freed only when no other load still holds it.
     */
    public void dispose() {
        ulti.clear();

        playScreen.getAssetManager().unload("sprites/Player/Idle1.png");
        playScreen.getAssetManager().unload("sprites/Player/Idle2.png");
        playScreen.getAssetManager().unload("sprites/Player/Idle3.png");
        playScreen.getAssetManager().unload("sprites/Player/Idle4.png");
        playScreen.getAssetManager().unload("sprites/Player/Idle5.png");
        playScreen.getAssetManager().unload("sprites/Player/Idle6.png");
        playScreen.getAssetManager().unload("sprites/Player/Idle7.png");
        playScreen.getAssetManager().unload("sprites/Player/Idle8.png");
        playScreen.getAssetManager().unload("sprites/Player/Idle9.png");

        playScreen.getAssetManager().unload("sprites/Player/1.pack");
        playScreen.getAssetManager().unload("sprites/Player/2.pack");
        playScreen.getAssetManager().unload("sprites/Player/3.pack");
        playScreen.getAssetManager().unload("sprites/Player/4.pack");
        playScreen.getAssetManager().unload("sprites/Player/5.pack");
        playScreen.getAssetManager().unload("sprites/Player/6.pack");
        playScreen.getAssetManager().unload("sprites/Player/7.pack");
        playScreen.getAssetManager().unload("sprites/Player/8.pack");
        playScreen.getAssetManager().unload("sprites/Player/9.pack");
        playScreen.getAssetManager().unload("sprites/Ultimate/Ultimate1.pack");
        playScreen.getAssetManager().unload("sprites/Ultimate/Ultimate2.pack");
        playScreen.getAssetManager().unload("sprites/Ultimate/Ultimate3.pack");
        playScreen.getAssetManager().unload("sprites/Ultimate/Ultimate4.pack");
        playScreen.getAssetManager().unload("sprites/Ultimate/Ultimate5.pack");
        playScreen.getAssetManager().unload("sprites/Ultimate/Ultimate6.pack");
        playScreen.getAssetManager().unload("sprites/Ultimate/Ultimate7.pack");
        playScreen.getAssetManager().unload("sprites/Ultimate/Ultimate8.pack");
        playScreen.getAssetManager().unload("sprites/Ultimate/Ultimate9.pack");
        playScreen.getAssetManager().unload("sprites/Ultimate/Meteor.pack");
    }


    /**
     * Creates the body at the spawn point for mapNum and starts the summon. Fixture order matters:
     * the two body circles come first, then the foot, then the two hand sensors, and invincible
     * and immune change the filters of fixtures 0 to 2 by index.
     */
    public void definePlayer3() {
        BodyDef bdef = new BodyDef();

        // Spawn per map, in world units: map 5 at 2, 32; map 6 at 2, 2; map 8 at 2, 6; maps 2, 3,
        // 4 and 7 at 1, 1; any other value at 2, 1.
        switch (mapNum) {
            case 5:
                bdef.position.set(2, 32);
                break;
            case 6:
                bdef.position.set(2, 2);
                break;
            case 8:
                bdef.position.set(2, 6);
                break;
            case 2:
            case 3:
            case 4:
            case 7:
                bdef.position.set(1, 1);
                break;
            default:
                bdef.position.set(2, 1);
                break;
        }

        bdef.type = BodyDef.BodyType.DynamicBody;
        body = world.createBody(bdef);

        // One FixtureDef is reused for every fixture, so filter values set for an earlier fixture
        // carry over to later ones unless overwritten; the foot, for example, keeps mask 30557.
        FixtureDef fdef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(0.1f);
        fdef.shape = shape;



        // The body circles use the player category and mask 30557, the same values defineSmall and
        // redefinePlayer use; immune later puts mask 32733 on them.
        fdef.filter.categoryBits = MyGdxTest2.PLAYER_BIT;
        fdef.filter.maskBits = 30557;
        // The same circle is moved and used twice, stacking one circle 0.2 above the centre over
        // another at the centre.
        shape.setPosition(new Vector2(0, 0.2f));
        body.createFixture(fdef).setUserData(this);
        shape.setPosition(new Vector2(0, 0f));
        body.createFixture(fdef).setUserData(this);


        CircleShape foot = new CircleShape();
        foot.setRadius(0.08f);
        fdef.shape = foot;
        fdef.filter.categoryBits = MyGdxTest2.PLAYER_BIT;
        // Only the foot gets group 2 at creation; invincible and immune give it group 2 again
        // whenever they change its filter.
        fdef.filter.groupIndex = 2;
        //feet use to jump
        foot.setPosition(new Vector2(0, -0.2f));
        body.createFixture(fdef).setUserData(this);

        PolygonShape hand = new PolygonShape();
        hand.setAsBox(0.02f, 0.15f, new Vector2(-0.1f, 0), 0);
        fdef.shape = hand;
        // The hands are thin sensor boxes on each side of the body, so they report contacts with
        // ground-category fixtures without pushing the body; isSensor stays set for the second
        // hand because fdef is reused.
        fdef.isSensor = true;
        fdef.filter.groupIndex = 3;
        fdef.filter.categoryBits = MyGdxTest2.PLAYER_BIT;
        fdef.filter.maskBits = MyGdxTest2.GROUND_BIT;
        body.createFixture(fdef).setUserData(this);

        hand.setAsBox(0.02f, 0.15f, new Vector2(0.1f, 0), 0);
        body.createFixture(fdef).setUserData(this);

        // The new body shows the summon animation before most other states, since getState tests
        // summon early.
        summon = true;
    }

    /**
     * Each changeCharacter method selects a character at once and restarts switchTime; the visible
     * change waits for checkSwitching, which plays the recall for 1 s and then sets the p flag of
     * the new character.
     */
    public void changeCharacter1() {
        switchTime = 0;
        character = 1;
        change.play(0.1f);
    }

    public void changeCharacter2() {
        switchTime = 0;
        character = 2;
        change.play(0.1f);
    }

    public void changeCharacter3() {
        switchTime = 0;
        character = 3;
        change.play(0.1f);
    }

    public void changeCharacter4() {
        switchTime = 0;
        character = 4;
        change.play(0.1f);
    }

    public void changeCharacter5() {
        switchTime = 0;
        character = 5;
        change.play(0.1f);
    }

    public void changeCharacter6() {
        switchTime = 0;
        character = 6;
        change.play(0.1f);
    }

    public void changeCharacter7() {
        switchTime = 0;
        character = 7;
        change.play(0.1f);
    }

    public void changeCharacter8() {
        switchTime = 0;
        character = 8;
        change.play(0.1f);
    }

    public void changeCharacter9() {
        switchTime = 0;
        character = 9;
        change.play(0.1f);
    }

    public int getCharacter() {
        return character;
    }

    /**
     * Three phases by switchTime. Below 1 s it locks the keyboard, marks switching, keeps the
     * player invincible and returns true; from 1 s to 2 s it sets exactly one p flag for the
     * current character and unlocks the keyboard on every call, returning false; from 2 s on it
     * does nothing. It runs several times per frame, so each phase must give the same result when
     * repeated. Example: changeCharacter4 at 0 s shows the old character's recall until 1 s, then
     * p4 is set and the summon follows through checkSummon.
     */
    public boolean checkSwitching() {
        if(switchTime < 1f ){
            playScreen.setLockKeyboard();
            isSwitching = true;
            invincible();
            return true;
        } else if (switchTime < 2f) {
            switch (character){
            case 2:
                p4 = false;p5 = false;p1 = false;p6 = false; p7 = false; p8 = false; p9 = false;p3 = false;
                p2 = true;
                break;
            case 3:
                p4 = false;p5 = false;p1 = false;p6 = false; p7 = false; p8 = false; p9 = false;p2 = false;
                p3 = true;
                break;
            case 4:
                p3 = false;p5 = false;p1 = false;p6 = false; p7 = false; p8 = false; p9 = false;p2 = false;
                p4 = true;
                break;
            case 5:
                p3 = false;p4 = false;p1 = false;p6 = false; p7 = false; p8 = false; p9 = false;p2 = false;
                p5 = true;
                break;
            case 6:
                p3 = false;p4 = false;p1 = false;p5 = false; p7 = false; p8 = false; p9 = false;p2 = false;
                p6 = true;
                break;
            case 7:
                p3 = false;p4 = false;p1 = false;p5 = false; p6 = false; p8 = false; p9 = false;p2 = false;
                p7 = true;
                break;
            case 8:
                p3 = false;p4 = false;p1 = false;p5 = false; p6 = false; p7 = false; p9 = false;p2 = false;
                p8 = true;
                break;
            case 9:
                p3 = false;p4 = false;p1 = false;p5 = false; p6 = false; p7 = false; p8 = false;p2 = false;
                p9 = true;
                break;
            // Character 1 and any value outside 2 to 9 select character 1.
            default:
                p3 = false;p4 = false;p2 = false;p5 = false; p6 = false; p7 = false; p8 = false; p9 = false;
                p1 = true;
                break;
            }
            playScreen.setUnlockKeyboard();
            return false;
        } else {
            return false;
        }
    }

    /**
     * Runs after recall ends: while isSwitching is still set from the recall phase, it sets
     * summon, and getFrame clears both when the summon animation finishes.
     */
    public void checkSummon(){
        if(!checkSwitching() && isSwitching)
            summon = true;
    }

    /**
     * Fires one shot when the character's cooldown has passed and the player is neither clinging
     * to a wall nor sliding. Characters 6 and 7 fire an ultimate move costing 10 or 5 mana instead
     * of a Shot; the others insert a Shot at the front of the PlayScreen's shot array, passing
     * isCharged as it stands.
     */
    public void fire() {
        // When reShoot passes, playerCanWallJump and isSliding are read for their results but also
        // act on the body: the first sets a downward velocity while clinging, and the second
        // applies a slide impulse.
        if (reShoot() && !playerCanWallJump() && !isSliding()){
            shootingTime = 0;
            firing = true;
            // A normal shot restarts any charge in progress.
            chargingTime = 0;

            if (character == 6){
                if(mana >= 10) {
                    ultiMove.insert(0, new UltimateMove(playScreen, character, runningRight, false, 0, 0));
                    ulti6();
                }
            } else if (character == 7){
                if(mana >= 5) {
                    ultiMove.insert(0, new UltimateMove(playScreen, character, runningRight, false, 0, 0));
                    ulti7();
                }
            } else {
                playScreen.getArrayShot().insert(0, new Shot(playScreen, character, body.getPosition().x, body.getPosition().y, runningRight, false, isCharged));
            }

            shoot.play(0.1f);
        }
    }


    /**
     * Ends a held charge. A completed charge fires a charged Shot and costs 18 mana only when at
     * least 18 is available; either way a completed charge is reset and the shot cooldown
     * restarts.
     */
    public void release() {
        charging = false;

        if (isCharged){
            if(getMana() >= 18) {
                playScreen.getArrayShot().insert(0, new Shot(playScreen, character, body.getPosition().x, body.getPosition().y, runningRight, false, isCharged));
                chargeShot();
                chargeshot.play(0.2f);
                firing = true;
            }
            isCharged = false;
            chargingTime = 0;
            shootingTime = 0;
        }
        // The charge effects are cleared on every release, charged or not.
        charges.clear();
    }


    /**
     * Marks the charge button as held. Once isCharge has set isCharged, one Charge effect is
     * added, and addCharged prevents a second until the charge ends.
     */
    public void isCharging() {
        if (isCharged && !addCharged) {
            charges.add(new Charge(playScreen));
            addCharged = true;
        }

        charging = true;
    }

    /**
     * Three cases: charging up to 2 s returns true; charging past 2 s marks the charge complete
     * and returns true; not charging clears charging and addCharged and returns false. At
     * chargingTime 2.5 with the button held, isCharged becomes true. getState and draw both call
     * it, so either can complete a charge.
     */
    private boolean isCharge() {
        if (charging && chargingTime <= 2f)
            return true;
        else if (charging && chargingTime > 2f)
            isCharged = true;
        else {
            charging = false;
            addCharged = false;
            return false;
        }
        return true;
    }

    /**
     * Cooldown between shots per character, measured on shootingTime: 0.2 s for character 3, 0.6 s
     * for 6, 0.15 s for 7, 0.15 or 0.3 s for 9 and 0.3 s for the rest.
     */
    private boolean reShoot() {
        switch (character) {
            case 3:
                if (shootingTime > 0.2)
                    return true;
                else
                    return false;
            case 6:
                if (shootingTime > 0.6f)
                    return true;
                else
                    return false;
            case 7:
                if (shootingTime > 0.15)
                    return true;
                else
                    return false;
            // Character 9 may fire every 0.15 s while powered up and every 0.3 s otherwise.
            case 9:
                if((powerUp && shootingTime > 0.15) || shootingTime > 0.3)
                    return true;
                else
                    return false;
            default:
                if (shootingTime > 0.3)
                    return true;
                else
                    return false;
        }
    }

    /**
     * A shot keeps the shooting states for 0.5 s, and the first call after that clears firing.
     * With the usual 0.3 s cooldown, shots fired as soon as allowed keep this window open without
     * a gap.
     */
    private boolean onFire() {
        if (firing && shootingTime < 0.5)
            return true;
        else {
            firing = false;
            return false;
        }
    }


    /**
     * Three-hit combo. Each hit needs more than 0.3 s since the last one and no vertical movement.
     * The first hit starts when neither stage 1 nor stage 2 is active, and further presses advance
     * to stage 2 and then stage 3, which for characters 2, 5 and 8 also releases ultimate moves if
     * mana allows. Every hit inserts a slash Shot, stops the body and restarts slashingTime.
     */
    public void slash(){
        if(reSlash() && !slashing1 && !slashing2) {
            slashing = true;
            slashing1 = true;
            slashingTime = 0;
            // The first hit's slash is placed 0.05 ahead in the facing direction and 0.05 up; the
            // later hits use the body centre.
            playScreen.getArrayShot().insert(0, new Shot(playScreen, character, runningRight ? body.getPosition().x + 0.05f: body.getPosition().x - 0.05f, body.getPosition().y + 0.05f, runningRight, true, false));
            body.setLinearVelocity(new Vector2(0f,0f));
            slash1.play(0.1f);
        } else if(reSlash() && slashing1){
            slashing1 = false; slashing2 = true;
            slashing = true;
            slashingTime = 0;
            playScreen.getArrayShot().insert(0, new Shot(playScreen, character, body.getPosition().x, body.getPosition().y, runningRight, true, false));
            body.setLinearVelocity(new Vector2(0f,0f));
            slash2.play(0.1f);
        } else if (reSlash() && slashing2){
            slashing2 = false; slashing3 = true;
            slashing = true;
            slashingTime = 0;
            playScreen.getArrayShot().insert(0, new Shot(playScreen, character, body.getPosition().x, body.getPosition().y, runningRight, true, false));
            // Mana at stage 3: character 2 needs 20 for one move, character 5 needs 25 for two and
            // character 8 needs 12 for two; other characters get only the slash Shot.
            switch (character){
                case 2:
                    if (mana >= 20) {
                        ultiMove.insert(0, new UltimateMove(playScreen, character, runningRight, false, 0, 0));
                        shoot.play(0.1f);
                        ulti2();
                    }
                    break;
                case 5:
                    if (mana >= 25) {
                        ultiMove.insert(0, new UltimateMove(playScreen, character, runningRight, false, 0, 0));
                        ultiMove.insert(0, new UltimateMove(playScreen, character, runningRight, false, 2, 0));
                        tornado.play(0.1f);
                        ulti5();
                    }
                    break;
                case 8:
                    if (mana >= 12) {
                        ultiMove.insert(0, new UltimateMove(playScreen, character, runningRight, false, 0, 0));
                        ultiMove.insert(0, new UltimateMove(playScreen, character, runningRight, false, 1.5f, 0));
                        ice.play(0.1f);
                        ulti8();
                    }
                    break;
            }

            body.setLinearVelocity(new Vector2(0f,0f));

            // The final hit plays both slash sounds together.
            slash1.play(0.1f);
            slash2.play(0.1f);
        }
    }

    /**
     * Needs more than 0.3 s since the last hit and a vertical velocity of exactly 0, so no hit
     * starts while rising or falling.
     */
    private boolean reSlash(){
        return (slashingTime > 0.3f) && (body.getLinearVelocity().y == 0);
    }

    /**
     * While slashing is set, the first test keeps any stage running for 0.5 s. After that the
     * branch for the active stage clears both its flag and slashing in one assignment, whose
     * value, false, is returned.
     */
    private boolean inSlash(){
        if(slashing && slashingTime < 0.5f)
            return true;
        else if (slashing1 && slashingTime >= 0.5f){
            return (slashing1 = slashing = false);
        } else if (slashing2 && slashingTime >= 0.4f){
            return (slashing2 = slashing = false);
        } else if (slashing3 && slashingTime >= 0.4f){
            return (slashing3 = slashing = false);
        } else
            return false;
    }


    /**
     * Starts an ultimate when the active character has the mana: character 1 needs 50, character 3
     * needs 33, and characters 4 and 9 need 25. Resetting ultiTime opens the standby, ultimate and
     * invincibility windows and an Ultimate effect is added; the switch then prepares what the
     * character's ULTIMATE state uses, and for characters 1, 3, 4 and 9 takes the mana.
     */
    public void useUlti() {
        if (p1 && mana >= 50 ||
            p3 && mana >= 33 ||
            p4 && mana >= 25 ||
            p9 && mana >= 25) {
            ultiTime = 0;
            add = false;
            ulti.add(new Ultimate(playScreen, character, runningRight));

            switch (character) {
                case 3:
                    electricfy.play(0.1f);
                    // stop lets stop() report once that character 3's electric window has ended.
                    stop = true;
                    ulti3();
                    break;
                case 4:
                    ultiAdd = true;
                    ulti4();
                    break;
                case 5:
                    tornado.play(0.1f);
                    ultiAdd = true;
                    break;
                case 6:
                    lastUltiSpawnTime = 0;
                    ultiShotTime = 0;
                    boomerangShot = 3;
                    break;
                case 7:
                    ultiAdd = true;
                    break;
                case 9:
                    // Power-up lasts 10 s through powerDown; meanwhile character 9 fires twice as
                    // often, health regenerates 4 per second and each hit refunds 4 mana.
                    powerUp = true;
                    powerup.play(0.1f);
                    ulti9();
                    break;
                case 2:
                    // Resetting both spawn timers makes the first timed spawn in getFrame fall on
                    // the first ULTIMATE frame, since ultiShotTime is then about 1 s, well above 0
                    // plus the spacing.
                    lastUltiSpawnTime = 0;
                    ultiShotTime = 0;
                    break;
                case 8:
                    shot = 2;
                    lastUltiSpawnTime = 0;
                    ultiShotTime = 0;
                    break;
                default:
                    ulti1();
                    heart.play(0.1f);
                    break;
            }

        }
    }

    /**
     * Seconds since the last useUlti.
     */
    public float getTime() {
        return ultiTime;
    }

    /**
     * Reports whether the ultimate window is open, by character: 1.3 s for 2 and 6, 2 s for 3, 7
     * and 8, 1.5 s for 4 and 9, 1 s for 5 and 2.5 s for character 1 and any other value. Inside
     * the window each call makes the player invincible again, or electric for character 3; at the
     * end, characters 1 and 2 also clear ulti.
     */
    public boolean ultiCheck() {
        switch (character){
            case 2:
                if(ultiTime < 1.3f){
                    invincible();
                    return true;
                } else {
                    ulti.clear();
                    return false;
                }
            case 3:
                // Character 3 gets the electric filter instead of invincibility, applied again on
                // each call for 2 s.
                if (ultiTime < 2.0f) {
                    electricfy();
                    return true;
                } else {
                    return false;
                }
            case 4:
                if(ultiTime < 1.5f){
                    invincible();
                    return true;
                } else {
                    return false;
                }
            case 5:
                if (ultiTime < 1.0f) {
                    invincible();
                    return true;
                } else {
                    return false;
                }
            case 6:
                if(ultiTime < 1.3f){
                    invincible();
                    return true;
                } else {
                    return false;
                }
            case 7:
                if (ultiTime < 2f) {
                    invincible();
                    return true;
                } else {
                    return false;
                }
            case 8:
                if(ultiTime < 2f){
                    invincible();
                    return true;
                } else {
                    return false;
                }
            case 9:
                if(ultiTime < 1.5f){
                    invincible();
                    return true;
                } else {
                    return false;
                }
            default:
                if (ultiTime < 2.5f) {
                    invincible();
                    return true;
                } else {
                    ulti.clear();
                    return false;
                }
        }
    }

    /**
     * One-shot signal: true on the first call after character 3's ultimate set stop and the window
     * has closed, then false until the next use.
     */
    public boolean stop(){
        if(stop && !ultiCheck()){
            stop = false;
            return true;
        } else {
            return false;
        }
    }

    /**
     * True after the first second of ultiTime while ultiAdd is armed; the ULTIMATE cases of
     * characters 4, 5 and 7 clear ultiAdd, so for them it holds for one frame per arming.
     */
    private boolean ultiShot(){
        return (ultiTime > 1f) && ultiAdd;
    }

    /**
     * Standby window after useUlti: 2 s for character 1 and 1 s for the rest, decided by the p
     * flag. Inside it the body is made inactive, so it takes no part in the simulation; outside it
     * ulti is cleared and the body made active again on every call.
     */
    public boolean standby() {
        if ((ultiTime < 2.0f && p1) ||
                (ultiTime < 1f && p2) ||
                (ultiTime < 1f && p3) ||
                (ultiTime < 1f && p4) ||
                (ultiTime < 1f && p5) ||
                (ultiTime < 1f && p6) ||
                (ultiTime < 1f && p7) ||
                (ultiTime < 1f && p8) ||
                (ultiTime < 1f && p9)){
            body.setActive(false);
            return true;
        }
        else {
            ulti.clear();
            body.setActive(true);
            return false;
        }
    }

    /**
     * Ends power-up once powerUpTimer passes 10 s and resets the timer for the next one.
     */
    private void powerDown(){
        if(powerUp && powerUpTimer > 10f){
            powerUp = false;
            powerUpTimer = 0;
        }
    }
    public boolean getPower(){
        return powerUp;
    }

    /**
     * Gives every fixture of the body, hand sensors included, the electric category and mask 5445;
     * ultiCheck applies it again each frame of character 3's window.
     */
    private void electricfy() {
        Filter filter = new Filter();
        filter.categoryBits = MyGdxTest2.ELECTRIC_BIT;
        filter.maskBits = 5445;

        for (Fixture fixture : body.getFixtureList()) {
            fixture.setFilterData(filter);
        }
    }

    /**
     * Returns the live list itself as a raw Array, not a copy.
     */
    public Array getArrayUltiMove() {
        return ultiMove;
    }

    /**
     * Character 5 may jump with one or zero jumps left, which gives a second jump in the air; the
     * rest need countJump of exactly 1, as set by addJump. The cooldown is 0.3 s for character 5
     * and 0.4 s otherwise, and the jump button must read as not pressed. For character 5, landing
     * sets 1, a jump leaves 0, a second jump after 0.3 s leaves -1, and no more are allowed until
     * addJump.
     */
    public boolean playerCanJump(){
        switch (character){
            case 5:
            if((countJump == 1 || countJump == 0)
                    && reJump >= 0.3f &&
                    !controller.isJumpPressed() &&
                    !playerCanWallJump())
                return true;
            else
                return false;
            default:
                if (countJump == 1 && reJump >= 0.4f && !controller.isJumpPressed() && !playerCanWallJump())
                    return true;
                else
                    return false;
        }
    }

    /**
     * Makes one jump available and clears the wall-jump count; the down sound plays on every call.
     */
    public void addJump() {
        countWallJump = 0;
        down.play(0.05f);
        countJump = 1;
    }

    /**
     * Uses a jump: restarts the cooldown and decrements, so the count can go below 0.
     */
    public void minusJump() {
        jump.play(0.05f);
        reJump = 0;
        countJump--;
    }

    public  int countJump(){
        return countJump;
    }

    /**
     * A wall jump needs one wall jump available, 0.3 s since the last, the jump button released
     * and no ground jump left. While these hold, each call sets the vertical velocity to -0.1,
     * keeping the player sliding slowly down the wall, and getState and fire both call it.
     */
    public boolean playerCanWallJump() {
        if (countWallJump == 1 && reWallJump >= 0.3f && !controller.isJumpPressed() && countJump <= 0) {
            body.setLinearVelocity(body.getLinearVelocity().x, -0.1f);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Arms one wall jump only after the ground jumps are used up.
     */
    public void addWallJump() {
        if (countJump <= 0) {
            countWallJump = 1;
            down.play(0.05f);
        }
    }

    public void minusWallJump() {
        jump.play(0.05f);
        reWallJump = 0;
        countWallJump--;
    }

    /**
     * Set by slide and cleared by update when the slide ends; getState gives SLIDE priority over
     * every state but FAINT.
     */
    private boolean runSlideAnimation;

    /**
     * Starts a slide at most once per 0.5 s. The body swap is left to update through timeToSlide,
     * and isSlide lets update end the slide once isSliding turns false.
     */
    public void slide(){
        if (reSlideTime > 0.5f){
            timeToSlide = true;
            runSlideAnimation = true;
            isSlide = true;
            reSlideTime = 0;
        }
    }

    /**
     * Replaces the body with a shorter one: one circle at the centre and the foot, with no top
     * circle and no hand sensors. The position is kept but the velocity is not, so the new body
     * starts at rest and is moved by isSliding's impulses.
     */
    private void defineSmall(){
        Vector2 position = body.getPosition();
        // position comes from the old body before it is destroyed and is copied into the BodyDef
        // below.
        world.destroyBody(body);

        BodyDef bdef = new BodyDef();
        bdef.position.set(position.add(0, 0));
        bdef.type = BodyDef.BodyType.DynamicBody;
        body = world.createBody(bdef);

        FixtureDef fdef = new FixtureDef();
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(0.15f, 0.3f);

        CircleShape shape1 = new CircleShape();
        shape1.setRadius(0.1f);
        fdef.shape = shape1;
        fdef.filter.categoryBits = MyGdxTest2.PLAYER_BIT;
        fdef.filter.maskBits = 30557;
        shape1.setPosition(new Vector2(0, 0f));
        body.createFixture(fdef).setUserData(this);

        CircleShape foot = new CircleShape();
        foot.setRadius(0.08f);
        fdef.shape = foot;
        fdef.filter.categoryBits = MyGdxTest2.PLAYER_BIT;
        fdef.filter.groupIndex = 2;
        //feet use to jump
        foot.setPosition(new Vector2(0, -0.2f));
        body.createFixture(fdef).setUserData(this);
        // Cleared so the rebuild runs once per slide.
        timeToSlide = false;
    }

    /**
     * Restores the full body of definePlayer3, with both circles, the foot and the hand sensors in
     * the same order; the new body starts at rest at the old position, and unlike definePlayer3 it
     * does not start a summon.
     */
    private void redefinePlayer() {
        Vector2 currentposition = body.getPosition();
        world.destroyBody(body);

        BodyDef bdef = new BodyDef();
        bdef.position.set(currentposition.add(0, 0));
        bdef.type = BodyDef.BodyType.DynamicBody;
        body = world.createBody(bdef);

        FixtureDef fdef = new FixtureDef();
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(0.15f, 0.3f);

        CircleShape shape1 = new CircleShape();
        shape1.setRadius(0.1f);
        fdef.shape = shape1;
        fdef.filter.categoryBits = MyGdxTest2.PLAYER_BIT;
        fdef.filter.maskBits = 30557;

        shape1.setPosition(new Vector2(0, 0.2f));
        body.createFixture(fdef).setUserData(this);
        shape1.setPosition(new Vector2(0, 0));
        body.createFixture(fdef).setUserData(this);

        CircleShape foot = new CircleShape();
       foot.setRadius(0.08f);
        fdef.shape = foot;
        fdef.filter.categoryBits = MyGdxTest2.PLAYER_BIT;
        fdef.filter.groupIndex = 2;
        //feet use to jump
        foot.setPosition(new Vector2(0, -0.2f));
        body.createFixture(fdef).setUserData(this);

        PolygonShape hand = new PolygonShape();
        hand.setAsBox(0.02f, 0.15f, new Vector2(-0.1f, 0), 0);
        fdef.shape = hand;
        fdef.isSensor = true;
        fdef.filter.groupIndex = 3;
        fdef.filter.categoryBits = MyGdxTest2.PLAYER_BIT;
        fdef.filter.maskBits = MyGdxTest2.GROUND_BIT;
        body.createFixture(fdef).setUserData(this);

        hand.setAsBox(0.02f, 0.15f, new Vector2(0.1f, 0), 0);
        body.createFixture(fdef).setUserData(this);

        timeToRedefine = false;
    }

    /**
     * True for the first 0.3 s after slide. Every call in that time applies a 0.1 impulse in the
     * facing direction, so the push depends on how often it is called, about 18 times from update
     * alone at 60 frames a second.
     */
    private boolean isSliding(){
        if (reSlideTime < 0.3f){
            body.applyLinearImpulse(new Vector2((runningRight) ? 0.1f: -0.1f, 0), body.getWorldCenter(), true);
            return true;
        } else{
            return false;
        }
    }

    /**
     * Restarts the hit timer and swaps the body circles and foot to the invincible filter; getHit
     * calls it on every hit, and ultiCheck and checkSwitching on every call inside their windows.
     */
    private void invincible() {
        immuneTime = 0;

        Filter filter = new Filter();
        filter.groupIndex = 1;
        filter.categoryBits = MyGdxTest2.INVINCIBLE_BIT;
        filter.maskBits = MyGdxTest2.GROUND_BIT;

        // Indices 0 and 1 are the two body circles and 2 is the foot, in the creation order of
        // definePlayer3 and redefinePlayer. The hand sensors after them keep their filter.
        // Category 32 with mask 1 leaves only contacts with category 1 fixtures.
        // The slide body of defineSmall has only the circle and the foot, so its foot is index 1.
        for (int i = 0; i <= 1; i++){
            body.getFixtureList().get(i).setFilterData(filter);
        }
        // The foot gets group 2 again, as it had at creation, while the two body circles get group
        // 1.
        filter.groupIndex = 2;
        body.getFixtureList().get(Math.min(2, body.getFixtureList().size - 1)).setFilterData(filter);
    }

    /**
     * Shared part of every hit: refunds 4 mana while powered up, opens the 0.6 s hurt window,
     * applies the invincible filter and knocks the body back with an impulse of 1 against the
     * facing direction.
     */
    private void getHit() {
        if(powerUp){
            takeBackMana();
        }
        isGetHit = true;
        invincible();
        body.applyLinearImpulse(new Vector2((runningRight) ? -1f: 1f, 0f), body.getWorldCenter(), true);
    }

    /**
     * True while the 0.6 s hurt window is open or health is 0. Every other call ends the hit and
     * restores the player category with mask 32733 on fixtures 0 to 2, undoing the invincible
     * filter there; getState calls it every frame, so an ultiCheck window relies on invincible
     * being reapplied each frame.
     */
    public boolean immune(){
        if ((isGetHit && immuneTime <= 0.6f) || getHealth() == 0){
            return true;
        }
        else {
            isGetHit = false;

            Filter filter = new Filter();
            filter.groupIndex = 1;
            filter.categoryBits = MyGdxTest2.PLAYER_BIT;
            filter.maskBits = 32733;

            for (int i = 0; i <= 1; i++){
                body.getFixtureList().get(i).setFilterData(filter);
            }
            filter.groupIndex = 2;
            body.getFixtureList().get(Math.min(2, body.getFixtureList().size - 1)).setFilterData(filter);

            return false;
        }
    }

    /**
     * A plain hit costs 10 health, taken before getHit.
     */
    public void hit() {
        changeHealth();
        getHit();
    }

    public void hitByEnemyShot() {
        getHitByEnemyShot();
        getHit();
    }

    /**
     * The upward impulse of 4 is applied before getHit's sideways knockback, so both act on the
     * same frame.
     */
    public void hitByAir() {
        body.applyLinearImpulse(new Vector2(0, 4), body.getWorldCenter(), true);
        getHitByAir();
        getHit();
    }

    public void hitByFire() {
        getHitByFire();
        getHit();
    }

    /**
     * Two fire hits, 16 health in all.
     */
    public void hitByMeteor() {
        getHitByFire();
        getHitByFire();
        getHit();
    }

    /**
     * Locks the keyboard and paralyses for 0.5 s besides the 8 damage, and paralize unlocks it. A
     * second spark before then does not reset paralizeTime, so it does not lengthen the paralysis.
     */
    public void hitBySpark() {
        playScreen.setLockKeyboard();
        isParalize = true;
        getHitBySpark();
        getHit();
    }

    /**
     * Ends paralysis once paralizeTime passes 0.5 s, unlocking the keyboard and resetting the
     * timer.
     */
    public void paralize(){
        if (isParalize && paralizeTime > 0.5f) {
            playScreen.setUnlockKeyboard();
            isParalize = false;
            paralizeTime = 0;
        }
    }

    public void hitByGrass() {
        getHit();
        getHitByGrass();
    }

    public void hitByWater() {
        getHit();
        getHitByWater();
    }

    /**
     * Knockback of 4 against the facing, added to getHit's knockback of 1 for 5 in all, with 10
     * damage.
     */
    public void hitByGlass(){
        if (runningRight){
            body.applyLinearImpulse(new Vector2(-4, 0), body.getWorldCenter(), true);
        } else {
            body.applyLinearImpulse(new Vector2(4, 0), body.getWorldCenter(), true);
        }
        getHitByGlass();
        getHit();
    }

    /**
     * Knockback of 2 plus getHit's 1, 7 damage and the same 0.5 s paralysis as a spark.
     */
    public void hitByIce(){
        if (runningRight){
            body.applyLinearImpulse(new Vector2(-2, 0), body.getWorldCenter(), true);
        } else {
            body.applyLinearImpulse(new Vector2(2, 0), body.getWorldCenter(), true);
        }
        playScreen.setLockKeyboard();
        isParalize = true;
        getHit();
        getHitByIce();
    }

    public void hitByRock() {
        getHit();
        getHitByRock();
    }

    /**
     * Delegates to the PlayScreen; update reads it every frame.
     */
    public boolean fullHeal() {
        return playScreen.fullHeal();
    }


    /**
     * Clamps health to 0 to 100 and stores the clamped value, so a read also repairs the shared
     * field: health at 106 after a heal reads as 100 and stays 100.
     */
    public static int getHealth(){
        if(health >  100){
            return (health = 100);
        } else if (health < 0){
            return (health = 0);
        } else {
            return health;
        }
    }

    /**
     * Same clamping for mana: after regenMana at 100 the field holds 101, and the first read
     * stores and returns 100.
     */
    public static int getMana(){
        if(mana >  100){
            return (mana = 100);
        } else if (mana < 0){
            return (mana = 0);
        } else {
            return mana;
        }
    }

    /**
     * These static damage methods subtract straight from the shared health with no clamp, so the
     * value may go below 0 until the next getHealth.
     */
    public static void getHitBySpark() {
        health -= 8;
    }

    public static void getHitByAir() {
        health -= 7;
    }

    public static void getHitByFire() {
        health -= 8;
    }

    public static void getHitByIce() {
        health -= 7;
    }

    public static void getHitByGlass() {
        health -= 10;
    }

    public static void getHitByGrass() {
        health -= 10;
    }

    public static void getHitByWater() {
        health -= 5;
    }

    public static void getHitByRock() {
        health -= 10;
    }

    public static void getHitByEnemyShot() {
        health -= 8;
    }

    public static void changeHealth() {
        health -= 10;
    }

    /**
     * release calls it only after finding at least 18 mana.
     */
    public static void chargeShot() {
        mana -= 18;
    }

    /**
     * The ultiN methods subtract each character's cost; useUlti and the fire and slash paths check
     * the balance before calling them, and for character 4 the check asks for 25 while ulti4 takes
     * 20.
     */
    public static void ulti1(){
        mana -= 50;
    }

    public static void ulti2(){
        mana -= 20;
    }

    public static void ulti3(){
        mana -= 33;
    }

    public static void ulti4(){
        mana -= 20;
    }

    public static void ulti5(){
        mana -= 25;
    }

    public static void ulti6(){
        mana -= 10;
    }

    public static void ulti7(){
        mana -= 5;
    }

    public static void ulti8(){
        mana -= 12;
    }

    public static void ulti9(){
        mana -= 25;
    }

    /**
     * Adds 20 health; getHealth caps the result at 100 on the next read.
     */
    public static void heal() {
        health += 20;
    }


    /**
     * update calls it once per second.
     */
    public static void regenMana() {
        mana++;
    }

    /**
     * The mana refund for a hit taken while powered up.
     */
    public static void takeBackMana() {
        mana += 4;
    }

    /**
     * update calls it once per second while powered up.
     */
    public static void regenHealth() {
        health += 4;
    }



/**
 * Draws the sprite first and then the effects over it: charge effects, ultimates and ultimate
 * moves.
 */
@Override
public void draw(Batch batch) {
    super.draw(batch);

    // isCharge is read here for its result but can also complete or cancel a charge, just as in
    // getState.
    if (isCharge()) {
        for (Charge charge : charges) {
            charge.draw(batch);
        }
    }

    for (Ultimate ultimate : ulti) {
        ultimate.draw(batch);
    }

    for (UltimateMove ultimateMove : ultiMove) {
        // A move is drawn while it is not destroyed, and after destruction only while its own
        // state timer is between 0.1 and 1.2 s.
        if (!ultimateMove.isDestroyed() || (ultimateMove.getStateTimer()<1.2f && ultimateMove.getStateTimer()>0.1f)) {
            ultimateMove.draw(batch);
        }
    }
}



}
