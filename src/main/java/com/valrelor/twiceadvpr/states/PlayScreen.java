/*
 * Runs one playable level of a side-scrolling Box2D platformer. The constructor reads the static
 * level number and fetches that level's sprite atlases, tile map and looping music from the shared
 * AssetManager. It then builds the physics world, the player, the on-screen controller and an
 * overlay stage. Each frame render() calls update(), which advances timers, turns keyboard and
 * touch input into impulses on the player body, steps physics, updates the level's entities and
 * moves the camera; render() then draws everything. Input stays locked until summon() runs about 3
 * s in, and a setMapN() call must come before construction because every per-level switch reads
 * that number.
 */
package com.valrelor.twiceadvpr.states;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.valrelor.twiceadvpr.entities.Boss;
import com.valrelor.twiceadvpr.entities.Door;
import com.valrelor.twiceadvpr.entities.Enemy;
import com.valrelor.twiceadvpr.entities.Meteor;
import com.valrelor.twiceadvpr.entities.Player3;
import com.valrelor.twiceadvpr.entities.Shot;
import com.valrelor.twiceadvpr.handlers.B2WorldCreator;
import com.valrelor.twiceadvpr.handlers.MyContactListener;
import com.valrelor.twiceadvpr.main.MyGdxTest2;

/**
 * Play Screen
 */
public class PlayScreen implements Screen {
    /**
     * Loader shared with the caller. Every atlas, texture, map and sound used here comes from it,
     * except the text-line atlas and the background texture, which are built straight from file.
     * dispose() later unloads the managed assets by the same paths.
     */
    private AssetManager assetManager;

    /**
     * Player atlases, one per selectable character 1 to 9, each exposed through a
     * getPlayerNAtlas() getter.
     */
    private TextureAtlas atlas1;
    private TextureAtlas atlas2;
    private TextureAtlas atlas3;
    private TextureAtlas atlas4;
    private TextureAtlas atlas5;
    private TextureAtlas atlas6;
    private TextureAtlas atlas7;
    private TextureAtlas atlas8;
    private TextureAtlas atlas9;
    private TextureAtlas atlasHUD;
    private TextureAtlas atlasCharging;
    private TextureAtlas atlasChargeShot;

    /**
     * Atlases for the ultimate effects, numbered like the characters. Unlike the enemy and boss
     * atlases, these and the meteor atlas are fetched on every level.
     */
    private TextureAtlas atlasUltimate1;
    private TextureAtlas atlasUltimate2;
    private TextureAtlas atlasUltimate3;
    private TextureAtlas atlasUltimate4;
    private TextureAtlas atlasUltimate5;
    private TextureAtlas atlasUltimate6;
    private TextureAtlas atlasUltimate7;
    private TextureAtlas atlasUltimate8;
    private TextureAtlas atlasUltimate9;
    private TextureAtlas atlasMeteor;
    private TextureAtlas atlasLeafy;

    private TextureAtlas atlasDestroy;

    private TextureAtlas atlasDoor;

    private TextureAtlas atlasText;

    /**
     * Built directly from file in the constructor, so this screen owns it and disposes it in
     * dispose().
     */
    private Texture background;

    /**
     * Full-screen overlay images sized to the 880 x 495 stage. Black and white are used for fades
     * and the two ready images for the intro slide; show(), update() and render() set their
     * animations.
     */
    private Image blackImg;
    private Image whiteImg;
    private Image readyImg1;
    private Image readyImg2;

    private float spawnMeteor;

    private MyGdxTest2 game;
    /**
     * Camera in world units. update() moves it with the player or pans it toward the boss area,
     * and render() puts its combined matrix on the shared batch before world sprites are drawn.
     */
    public OrthographicCamera gamecam;
    /**
     * Fit viewport 6.6 by 3.7125 world units, the same 16:9 ratio as the 880 x 495 stage. With the
     * map renderer's 0.01 unit scale, the view shows 660 x 371.25 map pixels.
     */
    private Viewport gamePort;
    /**
     * Viewport for the overlay stage in 880 x 495 stage units. It has its own camera, so the
     * overlay images stay fixed on screen while gamecam moves.
     */
    private Viewport viewport;
    private Stage stage;

    private Hud hud;

    private Textline textline;
    private Background bg;

    private TmxMapLoader mapLoader;
    private OrthogonalTiledMapRenderer renderer;

    private World world;
    private Box2DDebugRenderer b2dr;
    private B2WorldCreator creator;
    private Player3 player3;

    private MyContactListener cl;

    private Controller controller;

    /**
     * isSummon becomes true once summon() has created the player body, and it gates every entity
     * update and draw. boss becomes true when the player reaches the level's boss area, which
     * stops the camera from following the player. heal records that the boss-area full heal was
     * taken. flashSummon makes the white boss flash play only once.
     */
    private boolean isSummon, boss, heal, flashSummon;

    /**
     * Live shot list, updated and drawn every frame after summon. getArrayShot() returns this same
     * list, not a copy.
     */
    private Array<Shot> shots;
    /**
     * summonTimer counts to just over 3 s before summon(). endTimer and endLoseTimer add up the
     * seconds of frames on which win() or gameOver() held. meetBossTimer counts 2 s after boss is
     * set, before the flash. walkTimer holds the seconds since the last horizontal move impulse.
     */
    private float summonTimer;
    private float endTimer;
    private float endLoseTimer;
    private float meetBossTimer;
    private float walkTimer;
    private static int ad;

    /**
     * Static so that it can be set before the screen is built. Values 0 to 8 and 11 have cases in
     * every per-level switch. Any other value matches none, leaving the level atlases, music and
     * map unassigned.
     */
    private static int mapNum;
    /**
     * Set true once a won level has passed 6 s of its end sequence.
     */
    private boolean endScreen;
    /**
     * Starts true in the constructor, so handleInput() ignores all input until summon() unlocks
     * it. win() and gameOver() lock it again whenever they hold.
     */
    private boolean lockKeyboard;

    /**
     * Enemy and boss atlases, fetched only by the constructor case of the current level. Fields
     * for other levels stay null.
     */
    private TextureAtlas atlasEnemy1;
    private TextureAtlas atlasEnemy3;
    private TextureAtlas atlasBossDarkStar;
    private TextureAtlas atlasBossGrassBody;
    private TextureAtlas atlasBossGrassEye;
    private TextureAtlas atlasBossGrassBorder;

    private TextureAtlas atlasBossSparkBody;
    private TextureAtlas atlasBossSparkBorder;
    private TextureAtlas atlasBossSparkEye;

    private TextureAtlas atlasBossFireBody;
    private TextureAtlas atlasBossFireBorder;
    private TextureAtlas atlasBossFireEye;

    private TextureAtlas atlasBossAirBody;
    private TextureAtlas atlasBossAirBorder;
    private TextureAtlas atlasBossAirEye;

    private TextureAtlas atlasBossGlassBody;
    private TextureAtlas atlasBossGlassBorder;
    private TextureAtlas atlasBossGlassEye;

    private TextureAtlas atlasBossWaterBody;
    private TextureAtlas atlasBossWaterBorder;
    private TextureAtlas atlasBossWaterEye;

    private TextureAtlas atlasBossIceBody;
    private TextureAtlas atlasBossIceBorder;
    private TextureAtlas atlasBossIceEye;

    private TextureAtlas atlasBossGroundBody;
    private TextureAtlas atlasBossGroundBorder;
    private TextureAtlas atlasBossGroundEye;

    private TextureAtlas atlasEnemy2;
    private TextureAtlas atlasEnemy4;
    private TextureAtlas atlasEnemy6;
    private TextureAtlas atlasEnemy7;
    private TextureAtlas atlasEnemy8;
    private TextureAtlas atlasEnemy9;
    private TextureAtlas atlasEnemy10;
    private TextureAtlas atlasEnemy11;

    /**
     * Level track, started and set looping in the constructor. It is stopped in render() before
     * the screen hands over to a LoadingScreen.
     */
    private Music music;

    private TiledMap map;

    /**
     * Must run after a setMapN() call. Every path passed to assetManager.get() must already be
     * loaded there, or get() throws. The map is chosen before the renderer is built, and the world
     * before B2WorldCreator and Player3, which both receive this screen.
     */
    public PlayScreen(MyGdxTest2 game, AssetManager assetManager) {
        this.assetManager = assetManager;

        // Atlases taken from assetManager belong to it: they are released with unload() by path in
        // dispose(), not disposed here.
        atlas1 = new TextureAtlas();
        atlas1 = assetManager.get("sprites/Player/1.pack");

        atlas2 = new TextureAtlas();
        atlas2 = assetManager.get("sprites/Player/2.pack");

        atlas3 = new TextureAtlas();
        atlas3 = assetManager.get("sprites/Player/3.pack");

        atlas4 = new TextureAtlas();
        atlas4 = assetManager.get("sprites/Player/4.pack");

        atlas5 = new TextureAtlas();
        atlas5 = assetManager.get("sprites/Player/5.pack");

        atlas6 = new TextureAtlas();
        atlas6 = assetManager.get("sprites/Player/6.pack");

        atlas7 = new TextureAtlas();
        atlas7 = assetManager.get("sprites/Player/7.pack");

        atlas8 = new TextureAtlas();
        atlas8 = assetManager.get("sprites/Player/8.pack");

        atlas9 = new TextureAtlas();
        atlas9 = assetManager.get("sprites/Player/9.pack");

        atlasHUD = new TextureAtlas();
        atlasHUD = assetManager.get("sprites/Hud.pack");

        atlasCharging = new TextureAtlas();
        atlasCharging = assetManager.get("sprites/Charge.pack");

        atlasChargeShot = new TextureAtlas();
        atlasChargeShot = assetManager.get("sprites/ChargeShot.pack");

        atlasUltimate1 = new TextureAtlas();
        atlasUltimate1 = assetManager.get("sprites/Ultimate/Ultimate1.pack");

        atlasUltimate2 = new TextureAtlas();
        atlasUltimate2 = assetManager.get("sprites/Ultimate/Ultimate2.pack");

        atlasUltimate3 = new TextureAtlas();
        atlasUltimate3 = assetManager.get("sprites/Ultimate/Ultimate3.pack");

        atlasUltimate4 = new TextureAtlas();
        atlasUltimate4 = assetManager.get("sprites/Ultimate/Ultimate4.pack");

        atlasUltimate5 = new TextureAtlas();
        atlasUltimate5 = assetManager.get("sprites/Ultimate/Ultimate5.pack");

        atlasUltimate6 = new TextureAtlas();
        atlasUltimate6 = assetManager.get("sprites/Ultimate/Ultimate6.pack");

        atlasUltimate7 = new TextureAtlas();
        atlasUltimate7 = assetManager.get("sprites/Ultimate/Ultimate7.pack");

        atlasUltimate8 = new TextureAtlas();
        atlasUltimate8 = assetManager.get("sprites/Ultimate/Ultimate8.pack");

        atlasUltimate9 = new TextureAtlas();
        atlasUltimate9 = assetManager.get("sprites/Ultimate/Ultimate9.pack");

        atlasMeteor = new TextureAtlas();
        atlasMeteor = assetManager.get("sprites/Ultimate/Meteor.pack");

        // Per-level enemy and boss atlases. DarkStar is fetched on every listed level. Level 11
        // fetches level 0's two enemy atlases plus the body, eye and border atlases of all eight
        // elemental bosses.
        switch (mapNum) {
            case 0:
                atlasEnemy1 = new TextureAtlas();
                atlasEnemy1 = assetManager.get("sprites/Enemy/Enemy2.pack");

                atlasEnemy3 = new TextureAtlas();
                atlasEnemy3 = assetManager.get("sprites/Enemy/Enemy3.pack");

                atlasBossDarkStar = new TextureAtlas();
                atlasBossDarkStar = assetManager.get("sprites/Boss/DarkStar.pack");
                break;
            case 1:
                // Field numbers do not follow file numbers: here atlasEnemy2 holds Enemy4.pack,
                // just as atlasEnemy1 holds Enemy2.pack and atlasEnemy4 holds Enemy5.pack.
                atlasEnemy2 = new TextureAtlas();
                atlasEnemy2 = assetManager.get("sprites/Enemy/Enemy4.pack");

                atlasEnemy3 = new TextureAtlas();
                atlasEnemy3 = assetManager.get("sprites/Enemy/Enemy3.pack");

                atlasBossDarkStar = new TextureAtlas();
                atlasBossDarkStar = assetManager.get("sprites/Boss/DarkStar.pack");

                atlasBossGrassBody = new TextureAtlas();
                atlasBossGrassBody = assetManager.get("sprites/Boss/Grass/BodyGrass.pack");

                atlasBossGrassEye = new TextureAtlas();
                atlasBossGrassEye = assetManager.get("sprites/Boss/Grass/EyeGrass.pack");

                atlasBossGrassBorder = new TextureAtlas();
                atlasBossGrassBorder = assetManager.get("sprites/Boss/Grass/BorderGrass.pack");
                break;
            case 2:
                atlasEnemy3 = new TextureAtlas();
                atlasEnemy3 = assetManager.get("sprites/Enemy/Enemy3.pack");

                atlasEnemy4 = new TextureAtlas();
                atlasEnemy4 = assetManager.get("sprites/Enemy/Enemy5.pack");

                atlasBossDarkStar = new TextureAtlas();
                atlasBossDarkStar = assetManager.get("sprites/Boss/DarkStar.pack");

                atlasBossSparkBody = new TextureAtlas();
                atlasBossSparkBody = assetManager.get("sprites/Boss/Spark/BodySpark.pack");

                atlasBossSparkBorder = new TextureAtlas();
                atlasBossSparkBorder = assetManager.get("sprites/Boss/Spark/BorderSpark.pack");

                atlasBossSparkEye = new TextureAtlas();
                atlasBossSparkEye = assetManager.get("sprites/Boss/Spark/EyeSpark.pack");
                break;
            case 3:
                atlasEnemy6 = new TextureAtlas();
                atlasEnemy6 = assetManager.get("sprites/Enemy/Enemy6.pack");

                atlasBossDarkStar = new TextureAtlas();
                atlasBossDarkStar = assetManager.get("sprites/Boss/DarkStar.pack");

                atlasBossFireBody = new TextureAtlas();
                atlasBossFireBody = assetManager.get("sprites/Boss/Fire/BodyFire.pack");

                atlasBossFireBorder = new TextureAtlas();
                atlasBossFireBorder = assetManager.get("sprites/Boss/Fire/BorderFire.pack");

                atlasBossFireEye = new TextureAtlas();
                atlasBossFireEye = assetManager.get("sprites/Boss/Fire/EyeFire.pack");
                break;
            case 4:
                atlasEnemy7 = new TextureAtlas();
                atlasEnemy7 = assetManager.get("sprites/Enemy/Enemy7.pack");

                atlasBossDarkStar = new TextureAtlas();
                atlasBossDarkStar = assetManager.get("sprites/Boss/DarkStar.pack");

                atlasBossAirBody = new TextureAtlas();
                atlasBossAirBody = assetManager.get("sprites/Boss/Tornado/BodyTornado.pack");

                atlasBossAirBorder = new TextureAtlas();
                atlasBossAirBorder = assetManager.get("sprites/Boss/Tornado/BorderTornado.pack");

                atlasBossAirEye = new TextureAtlas();
                atlasBossAirEye = assetManager.get("sprites/Boss/Tornado/EyeTornado.pack");
                break;
            case 5:
                atlasEnemy8 = new TextureAtlas();
                atlasEnemy8 = assetManager.get("sprites/Enemy/Enemy8.pack");

                atlasBossDarkStar = new TextureAtlas();
                atlasBossDarkStar = assetManager.get("sprites/Boss/DarkStar.pack");

                atlasBossGlassBody = new TextureAtlas();
                atlasBossGlassBody = assetManager.get("sprites/Boss/Glass/BodyGlass.pack");

                atlasBossGlassBorder = new TextureAtlas();
                atlasBossGlassBorder = assetManager.get("sprites/Boss/Glass/BorderGlass.pack");

                atlasBossGlassEye = new TextureAtlas();
                atlasBossGlassEye = assetManager.get("sprites/Boss/Glass/EyeGlass.pack");
                break;
            case 6:
                atlasEnemy9 = new TextureAtlas();
                atlasEnemy9 = assetManager.get("sprites/Enemy/Enemy9.pack");

                atlasBossDarkStar = new TextureAtlas();
                atlasBossDarkStar = assetManager.get("sprites/Boss/DarkStar.pack");

                atlasBossWaterBody = new TextureAtlas();
                atlasBossWaterBody = assetManager.get("sprites/Boss/Water/BodyWater.pack");

                atlasBossWaterBorder = new TextureAtlas();
                atlasBossWaterBorder = assetManager.get("sprites/Boss/Water/BorderWater.pack");

                atlasBossWaterEye = new TextureAtlas();
                atlasBossWaterEye = assetManager.get("sprites/Boss/Water/EyeWater.pack");
                break;
            case 7:
                atlasEnemy3 = new TextureAtlas();
                atlasEnemy3 = assetManager.get("sprites/Enemy/Enemy3.pack");

                atlasEnemy10 = new TextureAtlas();
                atlasEnemy10 = assetManager.get("sprites/Enemy/Enemy10.pack");

                atlasBossDarkStar = new TextureAtlas();
                atlasBossDarkStar = assetManager.get("sprites/Boss/DarkStar.pack");

                atlasBossIceBody = new TextureAtlas();
                atlasBossIceBody = assetManager.get("sprites/Boss/Ice/BodyIce.pack");

                atlasBossIceBorder = new TextureAtlas();
                atlasBossIceBorder = assetManager.get("sprites/Boss/Ice/BorderIce.pack");

                atlasBossIceEye = new TextureAtlas();
                atlasBossIceEye = assetManager.get("sprites/Boss/Ice/EyeIce.pack");
                break;
            case 8:
                atlasEnemy11 = new TextureAtlas();
                atlasEnemy11 = assetManager.get("sprites/Enemy/Enemy11.pack");

                atlasBossDarkStar = new TextureAtlas();
                atlasBossDarkStar = assetManager.get("sprites/Boss/DarkStar.pack");

                atlasBossGroundBody = new TextureAtlas();
                atlasBossGroundBody = assetManager.get("sprites/Boss/Ground/BodyGround.pack");

                atlasBossGroundBorder = new TextureAtlas();
                atlasBossGroundBorder = assetManager.get("sprites/Boss/Ground/BorderGround.pack");

                atlasBossGroundEye = new TextureAtlas();
                atlasBossGroundEye = assetManager.get("sprites/Boss/Ground/EyeGround.pack");
                break;
            case 11:
                atlasEnemy1 = new TextureAtlas();
                atlasEnemy1 = assetManager.get("sprites/Enemy/Enemy2.pack");

                atlasEnemy3 = new TextureAtlas();
                atlasEnemy3 = assetManager.get("sprites/Enemy/Enemy3.pack");

                atlasBossDarkStar = new TextureAtlas();
                atlasBossDarkStar = assetManager.get("sprites/Boss/DarkStar.pack");

                atlasBossGrassBody = new TextureAtlas();
                atlasBossGrassBody = assetManager.get("sprites/Boss/Grass/BodyGrass.pack");

                atlasBossGrassEye = new TextureAtlas();
                atlasBossGrassEye = assetManager.get("sprites/Boss/Grass/EyeGrass.pack");

                atlasBossGrassBorder = new TextureAtlas();
                atlasBossGrassBorder = assetManager.get("sprites/Boss/Grass/BorderGrass.pack");

                atlasBossSparkBody = new TextureAtlas();
                atlasBossSparkBody = assetManager.get("sprites/Boss/Spark/BodySpark.pack");

                atlasBossSparkBorder = new TextureAtlas();
                atlasBossSparkBorder = assetManager.get("sprites/Boss/Spark/BorderSpark.pack");

                atlasBossSparkEye = new TextureAtlas();
                atlasBossSparkEye = assetManager.get("sprites/Boss/Spark/EyeSpark.pack");

                atlasBossFireBody = new TextureAtlas();
                atlasBossFireBody = assetManager.get("sprites/Boss/Fire/BodyFire.pack");

                atlasBossFireBorder = new TextureAtlas();
                atlasBossFireBorder = assetManager.get("sprites/Boss/Fire/BorderFire.pack");

                atlasBossFireEye = new TextureAtlas();
                atlasBossFireEye = assetManager.get("sprites/Boss/Fire/EyeFire.pack");

                atlasBossAirBody = new TextureAtlas();
                atlasBossAirBody = assetManager.get("sprites/Boss/Tornado/BodyTornado.pack");

                atlasBossAirBorder = new TextureAtlas();
                atlasBossAirBorder = assetManager.get("sprites/Boss/Tornado/BorderTornado.pack");

                atlasBossAirEye = new TextureAtlas();
                atlasBossAirEye = assetManager.get("sprites/Boss/Tornado/EyeTornado.pack");

                atlasBossGlassBody = new TextureAtlas();
                atlasBossGlassBody = assetManager.get("sprites/Boss/Glass/BodyGlass.pack");

                atlasBossGlassBorder = new TextureAtlas();
                atlasBossGlassBorder = assetManager.get("sprites/Boss/Glass/BorderGlass.pack");

                atlasBossGlassEye = new TextureAtlas();
                atlasBossGlassEye = assetManager.get("sprites/Boss/Glass/EyeGlass.pack");

                atlasBossWaterBody = new TextureAtlas();
                atlasBossWaterBody = assetManager.get("sprites/Boss/Water/BodyWater.pack");

                atlasBossWaterBorder = new TextureAtlas();
                atlasBossWaterBorder = assetManager.get("sprites/Boss/Water/BorderWater.pack");

                atlasBossWaterEye = new TextureAtlas();
                atlasBossWaterEye = assetManager.get("sprites/Boss/Water/EyeWater.pack");

                atlasBossIceBody = new TextureAtlas();
                atlasBossIceBody = assetManager.get("sprites/Boss/Ice/BodyIce.pack");

                atlasBossIceBorder = new TextureAtlas();
                atlasBossIceBorder = assetManager.get("sprites/Boss/Ice/BorderIce.pack");

                atlasBossIceEye = new TextureAtlas();
                atlasBossIceEye = assetManager.get("sprites/Boss/Ice/EyeIce.pack");

                atlasBossGroundBody = new TextureAtlas();
                atlasBossGroundBody = assetManager.get("sprites/Boss/Ground/BodyGround.pack");

                atlasBossGroundBorder = new TextureAtlas();
                atlasBossGroundBorder = assetManager.get("sprites/Boss/Ground/BorderGround.pack");

                atlasBossGroundEye = new TextureAtlas();
                atlasBossGroundEye = assetManager.get("sprites/Boss/Ground/EyeGround.pack");
                break;

            default:
                break;
        }

        atlasDestroy = new TextureAtlas();
        atlasDestroy = assetManager.get("sprites/Destroyed.pack");

        atlasDoor = new TextureAtlas();
        atlasDoor = assetManager.get("sprites/Door.pack");

        // Loaded straight from file rather than through assetManager, so this screen disposes the
        // atlas object itself in dispose().
        atlasText = new TextureAtlas("Textlines/Textline.pack");

        background = new Texture("map/background2.jpg");

        Texture black = assetManager.get("Menu/blackscreen.png");
        blackImg = new Image(black);
        // 880 x 495 matches the stage viewport, so each overlay image covers the whole screen.
        blackImg.setSize(880f, 495f);

        Texture white = assetManager.get("Menu/whitescreen.png");
        whiteImg = new Image(white);
        whiteImg.setSize(880f, 495f);

        Texture ready1 = assetManager.get("Menu/ready1.png");
        readyImg1 = new Image(ready1);
        readyImg1.setSize(880f, 495f);

        Texture ready2 = assetManager.get("Menu/ready2.png");
        readyImg2 = new Image(ready2);
        readyImg2.setSize(880f, 495f);

        this.game = game;
        gamecam = new OrthographicCamera();
        // The camera is later centered at half these sizes, 3.3 and about 1.856, so the start
        // view's lower-left corner sits at the world origin.
        gamePort = new FitViewport(6.6000004f, 3.7124999f, gamecam);

        // The stage shares the game's SpriteBatch. render() closes its own world begin/end block
        // before stage.draw() runs.
        viewport = new FitViewport(880f, 495f, new OrthographicCamera());
        stage = new Stage(viewport, game.batch);

        // Actors draw in the order they are added, so readyImg2 is drawn over readyImg1, which is
        // drawn over the white and black images.
        stage.addActor(blackImg);
        stage.addActor(whiteImg);
        stage.addActor(readyImg1);
        stage.addActor(readyImg2);

        hud = new Hud(this, game.batch);
        textline = new Textline(this, game.batch);

        bg = new Background(this, game.batch);

        mapLoader = new TmxMapLoader();
        // Picks the level's track and map and centers the camera on the start view. The order of
        // play, setLooping and setVolume differs from case to case, but in each case the track
        // ends up looping at the given volume.
        switch (mapNum) {
            case 0:
                music = assetManager.get("audio/bird.wav", Music.class);

                gamecam.position.set(gamePort.getWorldWidth() / 2, gamePort.getWorldHeight() / 2, 0);

                music.play();
                music.setLooping(true);
                music.setVolume(0.05f);

                map = assetManager.get("test2.tmx");
                break;
            case 1:
                music = assetManager.get("audio/jungle.wav", Music.class);

                gamecam.position.set(gamePort.getWorldWidth() / 2, gamePort.getWorldHeight() / 2, 0);

                music.play();
                music.setLooping(true);
                music.setVolume(0.1f);

                map = assetManager.get("map_jungle.tmx");
                break;
            case 2:
                music = assetManager.get("audio/digital.wav", Music.class);

                music.play();
                music.setLooping(true);
                music.setVolume(0.02f);

                map = assetManager.get("map_network.tmx");

                gamecam.position.set(gamePort.getWorldWidth() / 2, gamePort.getWorldHeight() / 2, 0);
                break;
            case 3:
                music = assetManager.get("audio/lava.wav", Music.class);

                gamecam.position.set(gamePort.getWorldWidth() / 2, gamePort.getWorldHeight() / 2, 0);

                music.play();
                music.setLooping(true);
                music.setVolume(0.08f);

                map = assetManager.get("map_volcano.tmx");
                break;
            case 4:
                music = assetManager.get("audio/wind.wav", Music.class);
                map = assetManager.get("map_mountain.tmx");

                gamecam.position.set(gamePort.getWorldWidth() / 2, gamePort.getWorldHeight() / 2, 0);

                music.play();
                music.setLooping(true);
                music.setVolume(0.1f);
                break;
            case 5:
                map = assetManager.get("map_cloud2.tmx");

                // Level 5 starts shifted right by 0.32, at x 3.62 instead of 3.3.
                gamecam.position.set(gamePort.getWorldWidth() / 2 + 0.32f, gamePort.getWorldHeight() / 2, 0);

                music = assetManager.get("audio/wind.wav", Music.class);

                music.play();
                music.setLooping(true);
                music.setVolume(0.01f);
                break;
            case 6:
                music = assetManager.get("audio/sea.wav", Music.class);

                music.setVolume(0.05f);
                music.play();
                music.setLooping(true);

                map = assetManager.get("map_sea.tmx");

                gamecam.position.set(gamePort.getWorldWidth() / 2, gamePort.getWorldHeight() / 2, 0);
                break;
            case 7:
                gamecam.position.set(gamePort.getWorldWidth() / 2, gamePort.getWorldHeight() / 2, 0);

                map = assetManager.get("map_snow.tmx");

                music = assetManager.get("audio/air.wav", Music.class);
                music.play();
                music.setLooping(true);
                music.setVolume(0.15f);
                break;
            case 8:
                // Level 8 starts one full view height up, at y 3.7125 instead of about 1.856.
                gamecam.position.set(gamePort.getWorldWidth() / 2, gamePort.getWorldHeight(), 0);

                map = assetManager.get("map_desert.tmx");

                music = assetManager.get("audio/air.wav", Music.class);
                music.play();
                music.setLooping(true);
                music.setVolume(0.01f);
                break;
            case 11:
                gamecam.position.set(gamePort.getWorldWidth() / 2, gamePort.getWorldHeight() / 2, 0);

                music = assetManager.get("audio/bird.wav", Music.class);

                music.play();
                music.setLooping(true);
                // Level 11 plays its track at volume 0.
                music.setVolume(0f);

                map = assetManager.get("test2.tmx");
                break;
            default:
                break;
        }

        // Scale 0.01 means 100 map pixels span 1 world unit, which matches the world-unit camera
        // and viewport.
        renderer = new OrthogonalTiledMapRenderer(map, 0.01f);

        // Gravity is 10 downward on y, and the true flag lets resting bodies sleep.
        world = new World(new Vector2(0, -10), true);
        b2dr = new Box2DDebugRenderer();
        creator = new B2WorldCreator(this, map);
        player3 = new Player3(this, mapNum);

        // Box2D reports every body contact in this world to this listener.
        cl = new MyContactListener();
        world.setContactListener(cl);

        // The on-screen controller reads its textures from the same asset manager; dispose()
        // disposes it.
        controller = new Controller(assetManager);

        isSummon = false;
        boss = false;
        heal = false;
        flashSummon = false;

        shots = new Array<Shot>();

        summonTimer = 0;
        endTimer = 0;
        endLoseTimer = 0;
        meetBossTimer = 0;
        walkTimer = 0;
        ad = 0;

        endScreen = false;
        lockKeyboard = true;


    }
    public AssetManager getAssetManager() {
        return assetManager;
    }

    public TextureAtlas getPlayer1Atlas() {
        return atlas1;
    }

    public TextureAtlas getHudAtlas() {
        return atlasHUD;
    }

    public TextureAtlas getChargingAtlas() {
        return atlasCharging;
    }

    public TextureAtlas getChargeShotAtlas() {
        return atlasChargeShot;
    }

    public TextureAtlas getPlayer2Atlas() {
        return atlas2;
    }

    public TextureAtlas getPlayer3Atlas() {
        return atlas3;
    }

    public TextureAtlas getPlayer4Atlas() {
        return atlas4;
    }

    public TextureAtlas getPlayer5Atlas() {
        return atlas5;
    }

    public TextureAtlas getPlayer6Atlas() {
        return atlas6;
    }

    public TextureAtlas getPlayer7Atlas() {
        return atlas7;
    }

    public TextureAtlas getPlayer8Atlas() {
        return atlas8;
    }

    public TextureAtlas getPlayer9Atlas() {
        return atlas9;
    }

    public TextureAtlas getAtlasUltimate1() {
        return atlasUltimate1;
    }

    public TextureAtlas getAtlasUltimate2() {
        return atlasUltimate2;
    }

    public TextureAtlas getAtlasUltimate3() {
        return atlasUltimate3;
    }

    public TextureAtlas getAtlasUltimate4() {
        return atlasUltimate4;
    }

    public TextureAtlas getAtlasUltimate5() {
        return atlasUltimate5;
    }

    public TextureAtlas getAtlasUltimate6() {
        return atlasUltimate6;
    }

    public TextureAtlas getAtlasUltimate7() {
        return atlasUltimate7;
    }

    public TextureAtlas getAtlasUltimate8() {
        return atlasUltimate8;
    }

    public TextureAtlas getAtlasUltimate9() {
        return atlasUltimate9;
    }

    /**
     * Boss and enemy getters return null on levels whose constructor case did not fetch that
     * atlas, for example getAtlasBossFireBody() on level 1.
     */
    public TextureAtlas getAtlasBossDarkStar() {
        return atlasBossDarkStar;
    }

    public TextureAtlas getAtlasBossGrassEye() {
        return atlasBossGrassEye;
    }

    public TextureAtlas getAtlasBossGrassBody() {
        return atlasBossGrassBody;
    }

    public TextureAtlas getAtlasBossGrassBorder() {
        return atlasBossGrassBorder;
    }

    public TextureAtlas getAtlasBossSparkEye() {
        return atlasBossSparkEye;
    }

    public TextureAtlas getAtlasBossSparkBody() {
        return atlasBossSparkBody;
    }

    public TextureAtlas getAtlasBossSparkBorder() {
        return atlasBossSparkBorder;
    }

    public TextureAtlas getAtlasBossFireEye() {
        return atlasBossFireEye;
    }

    public TextureAtlas getAtlasBossFireBody() {
        return atlasBossFireBody;
    }

    public TextureAtlas getAtlasBossFireBorder() {
        return atlasBossFireBorder;
    }

    public TextureAtlas getAtlasBossAirEye() {
        return atlasBossAirEye;
    }

    public TextureAtlas getAtlasBossAirBody() {
        return atlasBossAirBody;
    }

    public TextureAtlas getAtlasBossAirBorder() {
        return atlasBossAirBorder;
    }

    public TextureAtlas getAtlasBossGlassEye() {
        return atlasBossGlassEye;
    }

    public TextureAtlas getAtlasBossGlassBody() {
        return atlasBossGlassBody;
    }

    public TextureAtlas getAtlasBossGlassBorder() {
        return atlasBossGlassBorder;
    }

    public TextureAtlas getAtlasBossWaterEye() {
        return atlasBossWaterEye;
    }

    public TextureAtlas getAtlasBossWaterBody() {
        return atlasBossWaterBody;
    }

    public TextureAtlas getAtlasBossWaterBorder() {
        return atlasBossWaterBorder;
    }

    public TextureAtlas getAtlasBossIceEye() {
        return atlasBossIceEye;
    }

    public TextureAtlas getAtlasBossIceBody() {
        return atlasBossIceBody;
    }

    public TextureAtlas getAtlasBossIceBorder() {
        return atlasBossIceBorder;
    }

    public TextureAtlas getAtlasBossGroundEye() {
        return atlasBossGroundEye;
    }

    public TextureAtlas getAtlasBossGroundBody() {
        return atlasBossGroundBody;
    }

    public TextureAtlas getAtlasBossGroundBorder() {
        return atlasBossGroundBorder;
    }

    public TextureAtlas getAtlasEnemy1() {
        return atlasEnemy1;
    }

    public TextureAtlas getAtlasEnemy3() {
        return atlasEnemy3;
    }

    public TextureAtlas getAtlasEnemy2() {
        return atlasEnemy2;
    }

    public TextureAtlas getAtlasEnemy4() {
        return atlasEnemy4;
    }

    public TextureAtlas getAtlasEnemy6() {
        return atlasEnemy6;
    }

    public TextureAtlas getAtlasEnemy7() {
        return atlasEnemy7;
    }

    public TextureAtlas getAtlasEnemy8() {
        return atlasEnemy8;
    }

    public TextureAtlas getAtlasEnemy9() {
        return atlasEnemy9;
    }

    public TextureAtlas getAtlasEnemy10() {
        return atlasEnemy10;
    }

    public TextureAtlas getAtlasEnemy11() {
        return atlasEnemy11;
    }

    public TextureAtlas getAtlasLeafy() {
        return atlasLeafy;
    }

    public TextureAtlas getAtlasDestroy() {
        return atlasDestroy;
    }

    public TextureAtlas getAtlasDoor() {
        return atlasDoor;
    }

    public TextureAtlas getAtlasMeteor() {
        return atlasMeteor;
    }

    public TextureAtlas getAtlasText() {
        return atlasText;
    }

    @Override
    public void show() {
        whiteImg.setPosition(0, 0);
        whiteImg.addAction(Actions.alpha(0));

        blackImg.setPosition(0, 0);
        blackImg.addAction(sequence(fadeIn(2, Interpolation.circleOut), fadeOut(1, Interpolation.circleOut)));

        readyImg1.setPosition(880f, 0);
        readyImg2.setPosition(-880f, 0);

        readyImg1.addAction(sequence(delay(2), moveTo(0, 0, 0.2f), delay(1), moveTo(880f, 0, 0.2f)));
        readyImg2.addAction(sequence(delay(2), moveTo(0, 0, 0.2f), delay(1), moveTo(-880f, 0, 0.2f)));
    }

    /**
     * Turns keys and on-screen buttons into player actions, and does nothing while lockKeyboard is
     * set. Within a frame the order is fixed: stop, character switch, and then, unless a switch is
     * in progress, jump, ultimate, horizontal move, shoot and charge. Impulses are applied once
     * per call, not scaled by time.
     */
    public void handleInput(float dt) {
        if (!lockKeyboard) {
            // stop
            if (player3.stop()) {
                // When Player3 reports stop(), both velocity components are zeroed before any
                // input is read this frame.
                player3.body.setLinearVelocity(new Vector2(0, 0));
            }

            // change character
            if ((Gdx.input.isKeyJustPressed(Input.Keys.NUM_1) || controller.isHeartPressed())
                    && !player3.ultiCheck() && player3.getCharacter() != 1) {
                player3.changeCharacter1();
            }
            if ((Gdx.input.isKeyJustPressed(Input.Keys.NUM_2) || controller.isGrassPressed())
                    && !player3.ultiCheck() && player3.getCharacter() != 2) {
                player3.changeCharacter2();
            }
            if ((Gdx.input.isKeyJustPressed(Input.Keys.NUM_3) || controller.isElectricPressed())
                    && !player3.ultiCheck() && player3.getCharacter() != 3) {
                player3.changeCharacter3();
            }
            if ((Gdx.input.isKeyJustPressed(Input.Keys.NUM_4) || controller.isFirePressed())
                    && !player3.ultiCheck() && player3.getCharacter() != 4) {
                player3.changeCharacter4();
            }
            if ((Gdx.input.isKeyJustPressed(Input.Keys.NUM_5) || controller.isAirPressed())
                    && !player3.ultiCheck() && player3.getCharacter() != 5) {
                player3.changeCharacter5();
            }
            if ((Gdx.input.isKeyJustPressed(Input.Keys.NUM_6) || controller.isGlassPressed())
                    && !player3.ultiCheck() && player3.getCharacter() != 6) {
                player3.changeCharacter6();
            }
            if ((Gdx.input.isKeyJustPressed(Input.Keys.NUM_7) || controller.isWaterPressed())
                    && !player3.ultiCheck() && player3.getCharacter() != 7) {
                player3.changeCharacter7();
            }
            if ((Gdx.input.isKeyJustPressed(Input.Keys.NUM_8) || controller.isIcePressed())
                    && !player3.ultiCheck() && player3.getCharacter() != 8) {
                player3.changeCharacter8();
            }
            if ((Gdx.input.isKeyJustPressed(Input.Keys.NUM_9) || controller.isRockPressed())
                    && !player3.ultiCheck() && player3.getCharacter() != 9) {
                player3.changeCharacter9();
            }

            // no jumping, ultimates, moving or shooting while switching character
            if (!player3.checkSwitching()) {
                // jump
                if ((Gdx.input.isKeyJustPressed(Input.Keys.W) || controller.isJumpPressed())
                        && !player3.ultiCheck() && (player3.playerCanJump() || player3.playerCanWallJump())) {

                    if (player3.playerCanJump()) {
                        if (player3.getCharacter() == 5 && player3.countJump() == 0) {
                            player3.body.applyLinearImpulse(new Vector2(0, 4.5f), player3.body.getWorldCenter(), true);
                        } else if (player3.getCharacter() == 6 || (player3.getCharacter() == 9 && player3.getPower())){
                            player3.body.applyLinearImpulse(new Vector2(0, 5f), player3.body.getWorldCenter(), true);
                        } else {
                            player3.body.applyLinearImpulse(new Vector2(0, 4f), player3.body.getWorldCenter(), true);
                        }
                        player3.minusJump();
                    } else if (player3.playerCanWallJump()) {
                        if (player3.getCharacter() == 5 && player3.countJump() == 0) {
                            player3.body.applyLinearImpulse(new Vector2(player3.isRunningRight() ? -2 : 2, 4.5f), player3.body.getWorldCenter(), true);
                        } else if (player3.getCharacter() == 6 || (player3.getCharacter() == 9 && player3.getPower())) {
                            player3.body.applyLinearImpulse(new Vector2(player3.isRunningRight() ? -2 : 2, 5f), player3.body.getWorldCenter(), true);
                        } else {
                            player3.body.applyLinearImpulse(new Vector2(player3.isRunningRight() ? -2 : 2, 4f), player3.body.getWorldCenter(), true);
                        }
                        player3.minusWallJump();
                    }
                    // Clears the controller's jump flag after use, so a held touch does not jump
                    // again on the next frame.
                    controller.setJumpPressed(false);
                }

                // ultimate
                switch (player3.getCharacter()) {
                    case 1:
                        if (Gdx.input.isKeyJustPressed(Input.Keys.F) ||
                                controller.heartShaker2() == 9) {
                            if (player3.currentState != Player3.State.STANDBY && player3.getTime() > 5) {
                                player3.useUlti();
                                controller.resetHeartShaker();
                            }
                        }
                        break;
                    case 3:
                        if (Gdx.input.isKeyJustPressed(Input.Keys.F) ||
                                controller.electricDash2() == 9) {
                            if (player3.currentState != Player3.State.STANDBY && player3.getTime() > 5) {
                                player3.useUlti();
                                controller.resetElectricDash();
                            }
                        }
                        break;
                    case 4:
                        if (Gdx.input.isKeyJustPressed(Input.Keys.F) ||
                                controller.fallingMeteor2() == 11) {
                            if (player3.currentState != Player3.State.STANDBY && player3.getTime() > 5) {
                                player3.useUlti();
                                controller.resetFallingMeteor();
                            }
                        }
                        break;
                    case 9:
                        if (Gdx.input.isKeyJustPressed(Input.Keys.F) || controller.powerFromEarth2() == 10) {
                            // Character 9 must also be standing exactly still, with both velocity
                            // components equal to 0.
                            if (player3.body.getLinearVelocity().x == 0 && player3.body.getLinearVelocity().y == 0) {
                                if (player3.currentState != Player3.State.STANDBY && player3.getTime() > 5) {
                                    player3.useUlti();
                                    controller.resetPowerFromEarth();
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }

                // An impulse is added only while horizontal velocity is at most 2 in the pressed
                // direction. The impulse is 0.2 for character 1 or powered character 9 and 0.1 for
                // the rest. Each impulse resets walkTimer, which the stop branch below uses.
                if ((Gdx.input.isKeyPressed(Input.Keys.D) || controller.isRightPressed())
                        && player3.body.getLinearVelocity().x <= 2 && !player3.ultiCheck()) {
                    if (player3.getCharacter() == 1 || (player3.getCharacter() == 9 && player3.getPower())) {
                        player3.body.applyLinearImpulse(new Vector2(0.2f, 0), player3.body.getWorldCenter(), true);
                    } else {
                        player3.body.applyLinearImpulse(new Vector2(0.1f, 0), player3.body.getWorldCenter(), true);
                    }
                    walkTimer = 0;
                } else if ((Gdx.input.isKeyPressed(Input.Keys.A) || controller.isLeftPressed())
                        && player3.body.getLinearVelocity().x >= -2 && !player3.ultiCheck()) {
                    if (player3.getCharacter() == 1 || (player3.getCharacter() == 9 && player3.getPower())) {
                        player3.body.applyLinearImpulse(new Vector2(-0.2f, 0), player3.body.getWorldCenter(), true);
                    } else {
                        player3.body.applyLinearImpulse(new Vector2(-0.1f, 0), player3.body.getWorldCenter(), true);
                    }
                    walkTimer = 0;
                } else if ((((!Gdx.input.isKeyPressed(Input.Keys.A) || !controller.isLeftPressed())
                        && player3.body.getLinearVelocity().x > 0) || ((!Gdx.input.isKeyPressed(Input.Keys.D) || !controller.isRightPressed())
                        && player3.body.getLinearVelocity().x < 0)) && (walkTimer > 0.15f && player3.countJump() == 1 && !player3.ultiCheck())) {
                    player3.body.setLinearVelocity(0, player3.body.getLinearVelocity().y);
                }

                // shoot
                if ((Gdx.input.isKeyJustPressed(Input.Keys.SPACE) || controller.isShootPressed()) && !player3.ultiCheck() && !player3.immune()) {
                    if (player3.getCharacter() != 2 && player3.getCharacter() != 5 && player3.getCharacter() != 8) {
                        player3.fire();
                        controller.setShootPressed(false);
                    } else {
                        player3.slash();
                        controller.setShootPressed(false);
                    }
                }

                // charging, character 1 only
                if ((Gdx.input.isKeyPressed(Input.Keys.SPACE) || controller.isChargePressed())
                        && !player3.ultiCheck() && player3.getCharacter() == 1) {
                    player3.isCharging();
                } else if (!Gdx.input.isKeyPressed(Input.Keys.SPACE) || (!controller.isShootPressed() && player3.getCharacter() == 1)) {
                    player3.release();
                }
            }
        }
    }

    /**
     * One frame of game logic. Input is applied before the physics step so this frame's impulses
     * take effect in it. Entities update after the step, and the camera moves last, from the
     * player's new position. gamecam.update() and renderer.setView() must follow all camera moves,
     * or the map draws from last frame's view.
     */
    public void update(float dt) {
        walkTimer += dt;
        controller.update(dt);

        // Counts up to just over 3 s and then calls summon() once. isSummon turns true inside
        // summon(), so later frames skip the call.
        if (summonTimer <= 3) {
            summonTimer += dt;
        } else if (summonTimer > 3){
            if (!isSummon) {
                summon();
            }
        }

        // white flash when the boss is met
        if (boss && meetBossTimer < 2) {
            meetBossTimer += dt;
        } else if (meetBossTimer >= 2 && !flashSummon) {
            whiteImg.addAction(sequence(fadeIn(2, Interpolation.circleOut), fadeOut(1, Interpolation.circleOut)));
            flashSummon = true;
        }

        handleInput(dt);

        // Fixed 1/60 s step with 6 velocity and 2 position iterations, whatever dt is.
        world.step(1 / 60f, 6, 2);
        if (isSummon) {
            for (Door door : creator.getDoor()) {
                door.update(dt);
            }

            // Each level updates its own enemy lists. Level 11 uses level 0's lists, and level 3
            // also updates its meteors.
            switch (mapNum) {
                case 0:
                case 11:
                    for (Enemy enemy : creator.getFluffies()) {
                        enemy.update(dt);
                    }

                    for (Enemy enemy : creator.getDragonflies()) {
                        enemy.update(dt);
                    }
                    break;
                case 1:
                    for (Enemy enemy : creator.getFluffyGrasses()) {
                        enemy.update(dt);
                    }

                    for (Enemy enemy : creator.getDragonflies()) {
                        enemy.update(dt);
                    }
                    break;
                case 2:
                    for (Enemy enemy : creator.getDragonflies()) {
                        enemy.update(dt);
                    }

                    for (Enemy enemy : creator.getFluffySpark()) {
                        enemy.update(dt);
                    }
                    break;
                case 3:
                    for (Meteor meteor : creator.getMeteors()) {
                        meteor.update(dt);
                    }

                    for (Enemy enemy : creator.getFluffyFire()) {
                        enemy.update(dt);
                    }
                    break;
                case 4:
                    for (Enemy enemy : creator.getFluffyAir()) {
                        enemy.update(dt);
                    }
                    break;
                case 5:
                    for (Enemy enemy : creator.getFluffyGlasses()) {
                        enemy.update(dt);
                    }
                    break;
                case 6:
                    for (Enemy enemy : creator.getFluffyWaters()) {
                        enemy.update(dt);
                    }
                    break;
                case 7:
                    for (Enemy enemy : creator.getDragonflies()) {
                        enemy.update(dt);
                    }

                    for (Enemy enemy : creator.getFluffyIces()) {
                        enemy.update(dt);
                    }
                    break;
                case 8:
                    for (Enemy enemy : creator.getFluffyGround()) {
                        enemy.update(dt);
                    }
                    break;
                default:
                    break;
            }

            // Index 0 must exist in the creator's boss list, or get() throws. The same holds in
            // render() and getFinalBoss().
            creator.getBosses().get(0).update(dt);
            for (Shot shot : shots) {
                shot.update(dt);
            }

            player3.update(dt);

            // Camera rules per level. On levels 0, 1 and 11 the camera follows x between 3.42 and
            // 31.68. Reaching x 32.12 sets boss, and then the camera pans 0.1 per frame until it
            // reaches 34.78: from 31.68 that takes 31 frames, about 0.5 s at 60 fps. The pan step
            // is per frame, not per second. The camera follows y while the player is above 1.8525,
            // about half the view height.
            switch (mapNum) {
                case 0:
                case 1:
                case 11:
                    // move forward cam
                    if (player3.body.getPosition().x > 3.42f && player3.body.getPosition().x < 31.67999962121248) {
                        if (!boss) gamecam.position.x = player3.body.getPosition().x;
                    }
                    if (player3.body.getPosition().x >= 32.120003f) {
                        boss = true;
                    }
                    if (boss && gamecam.position.x < 34.77999981641769) {
                        gamecam.position.x += 0.1;
                    }
                    // move forward cam
                    if (player3.body.getPosition().y > 1.8525f) {
                        if (!boss) gamecam.position.y = player3.body.getPosition().y;
                    }
                    break;
                case 2:
                    // move forward cam
                    if (player3.body.getPosition().x > 3.42f && player3.body.getPosition().x < 31.67999962121248) {
                        if (!boss) gamecam.position.x = player3.body.getPosition().x;
                    }
                    if (player3.body.getPosition().x >= 32.120003f) {
                        boss = true;
                    }
                    // Level 2 pans right to 34.98 and also pans down to y 1.8.
                    if (boss && gamecam.position.x < 34.979999816417696) {
                        gamecam.position.x += 0.1;
                    }
                    if (boss && gamecam.position.y > 1.8) {
                        gamecam.position.y -= 0.1;
                    }
                    // move forward cam
                    if (player3.body.getPosition().y > 1.8525f) {
                        if (!boss) gamecam.position.y = player3.body.getPosition().y;
                    }
                    break;
                case 3:
                    // move forward cam
                    if (player3.body.getPosition().x > 3.42f && player3.body.getPosition().x < 31.67999962121248) {
                        if (!boss) gamecam.position.x = player3.body.getPosition().x;
                    }
                    if (player3.body.getPosition().x >= 32.120003f) {
                        boss = true;
                    }
                    // Level 3 pans right to 34.98 and down to y 2.1.
                    if (boss && gamecam.position.x < 34.979999816417696) {
                        gamecam.position.x += 0.1;
                    }
                    if (boss && gamecam.position.y > 2.1) {
                        gamecam.position.y -= 0.1;
                    }
                    // move forward cam
                    if (player3.body.getPosition().y > 1.8525f) {
                        if (!boss) gamecam.position.y = player3.body.getPosition().y;
                    }
                    break;
                case 4:
                    // Level 4 climbs vertically. boss is set at y 21.8, and the camera then rises
                    // 0.1 per frame until it reaches 23.
                    if (player3.body.getPosition().y >= 21.8f) {
                        boss = true;
                    }
                    if (boss && gamecam.position.y < 23f) {
                        gamecam.position.y += 0.1;
                    }
                    // move forward cam
                    if (player3.body.getPosition().y > 1.8525f) {
                        if (!boss) gamecam.position.y = player3.body.getPosition().y;
                    }
                    break;
                case 5:
                    // Level 5 descends. boss is set once the player drops below y 4.8, and the
                    // camera then sinks 0.1 per frame down to 2.
                    if (player3.body.getPosition().y < 4.8f) {
                        boss = true;
                    }
                    if (boss && gamecam.position.y > 2f) {
                        gamecam.position.y -= 0.1;
                    }
                    // move forward cam
                    if (player3.body.getPosition().y > 1.8525f) {
                        if (!boss) gamecam.position.y = player3.body.getPosition().y;
                    }
                    break;
                case 6:
                    // move forward cam
                    if (player3.body.getPosition().x > 3.42f && player3.body.getPosition().x < 28.7f) {
                        if (!boss) gamecam.position.x = player3.body.getPosition().x;
                    }
                    if (boss && gamecam.position.x > 3.9799998f) {
                        gamecam.position.x -= 0.1;
                    }
                    if (boss && gamecam.position.y < 6.5f) {
                        gamecam.position.y += 0.1;
                    }
                    if (player3.body.getPosition().x < 7.1f && player3.body.getPosition().y > 5.7f) {
                        boss = true;
                    }
                    // move forward cam
                    if (player3.body.getPosition().y > 1.8525f) {
                        if (!boss) gamecam.position.y = player3.body.getPosition().y;
                    }
                    break;
                case 7:
                    // Level 7 follows x up to 55, sets boss past 55, and pans right to 57.5.
                    if (player3.body.getPosition().x > 3.42f && player3.body.getPosition().x < 55f) {
                        if (!boss) gamecam.position.x = player3.body.getPosition().x;
                    }
                    if (player3.body.getPosition().x > 55f) {
                        boss = true;
                    }
                    // move forward cam
                    if (player3.body.getPosition().y > 1.8525f) {
                        if (!boss) gamecam.position.y = player3.body.getPosition().y;
                    }
                    if (boss && gamecam.position.x < 57.5f) {
                        gamecam.position.x += 0.1;
                    }
                    break;
                case 8:
                    // Level 8 allows follow up to x 55, but boss is set past 33.9, which stops the
                    // follow there. The camera then pans to 36.7.
                    if (player3.body.getPosition().x > 3.42f && player3.body.getPosition().x < 55f) {
                        if (!boss) gamecam.position.x = player3.body.getPosition().x;
                    }
                    if (player3.body.getPosition().x > 33.9f) {
                        boss = true;
                    }
                    // move forward cam
                    if (player3.body.getPosition().y > 1.8525f) {
                        if (!boss) gamecam.position.y = player3.body.getPosition().y;
                    }
                    if (boss && gamecam.position.x < 36.7f) {
                        gamecam.position.x += 0.1;
                    }
                    break;
                default:
                    break;
            }
        }

        // HUD, text line and overlay actions advance every frame, including the intro before
        // summon.
        hud.update(dt);
        textline.update(dt);

        stage.act(dt);

        gamecam.update();
        bg.update(dt);
        renderer.setView(gamecam);
    }

    @Override
    public void render(float delta) {
        update(delta);

        // Layering is back to front: clear, parallax background, tile map, then world sprites,
        // HUD, text line, controller, overlay stage.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        bg.render();
        renderer.render();

        // World sprites are drawn in world units through gamecam, and only after summon, because
        // the player body does not exist before then.
        game.batch.setProjectionMatrix(gamecam.combined);
        if (isSummon) {
            game.batch.begin();

            // Later draws cover earlier ones: doors, then the player, enemies, the boss and shots.
            for (Door door : creator.getDoor()){
                door.draw(game.batch);
            }
            player3.draw(game.batch);

            switch (mapNum) {
                case 0:
                case 11:
                    for (Enemy enemy : creator.getFluffies()) {
                        enemy.draw(game.batch);
                    }

                    for (Enemy enemy : creator.getDragonflies()) {
                        enemy.draw(game.batch);
                    }
                    break;
                case 1:
                    for (Enemy enemy : creator.getFluffyGrasses()) {
                        enemy.draw(game.batch);
                    }

                    for (Enemy enemy : creator.getDragonflies()) {
                        enemy.draw(game.batch);
                    }
                    break;
                case 2:
                    for (Enemy enemy : creator.getFluffySpark()) {
                        enemy.draw(game.batch);
                    }

                    for (Enemy enemy : creator.getDragonflies()) {
                        enemy.draw(game.batch);
                    }
                    break;
                case 3:
                    for (Meteor meteor : creator.getMeteors()) {
                        meteor.draw(game.batch);
                    }

                    for (Enemy enemy : creator.getFluffyFire()) {
                        enemy.draw(game.batch);
                    }
                    break;
                case 4:
                    for (Enemy enemy : creator.getFluffyAir()) {
                        enemy.draw(game.batch);
                    }
                    break;
                case 5:
                    for (Enemy enemy : creator.getFluffyGlasses()) {
                        enemy.draw(game.batch);
                    }
                    break;
                case 6:
                    for (Enemy enemy : creator.getFluffyWaters()) {
                        enemy.draw(game.batch);
                    }
                    break;
                case 7:
                    for (Enemy enemy : creator.getFluffyIces()) {
                        enemy.draw(game.batch);
                    }

                    for (Enemy enemy : creator.getDragonflies()) {
                        enemy.draw(game.batch);
                    }
                    break;
                case 8:
                    for (Enemy enemy : creator.getFluffyGround()) {
                        enemy.draw(game.batch);
                    }
                    break;
                default:
                    break;
            }

            creator.getBosses().get(0).draw(game.batch);
            for (Shot ball : shots) {
                // A shot is drawn while alive, and after destruction only while its state timer is
                // between 0.1 and 1.2 s. For example, a shot destroyed with timer 0.5 is still
                // drawn, one at 1.3 is not.
                if (!ball.isDestroyed() || (ball.getStateTimer() < 1.2f && ball.getStateTimer() > 0.1f)) {
                    ball.draw(game.batch);
                }
            }
            game.batch.end();
        }

        // Switches the shared batch to the HUD stage's camera, so the HUD and text line draw in
        // screen units.
        game.batch.setProjectionMatrix(hud.stage.getCamera().combined);
        hud.render();
        textline.render();

        controller.draw();
        stage.draw();

        if (gameOver()) {
            // The lose timer counts only frames on which gameOver() holds. After 4 s black fades
            // in, and after 6 s the level ends. A life is lost on the first of these frames only.
            if (endLoseTimer == 0) MyGdxTest2.lives--;
            endLoseTimer += delta;
        }

        // The fade is queued again on every frame past 4 s, until the screen changes at 6 s.
        if (endLoseTimer > 4){
            blackImg.addAction(sequence(fadeIn(2, Interpolation.circleOut)));
        }

        if (endLoseTimer > 6){
            if (music.isPlaying()) music.stop();
            dispose();
            // Level 0 loses into LoadingScreen(game, 0). Every other level loses into
            // LoadingScreen(game, 3), the same target the win path uses.
            if (mapNum == 0) {
                game.setScreen(new LoadingScreen(game, 0));
            } else {
                game.setScreen(new LoadingScreen(game, 3));
            }
        }

        // Records the win only on the first frame win() holds, because endTimer is still 0 then
        // and grows right after. Each case stores and flushes a winMapN preference; cases 1 to 8
        // also set the matching static flag on MyGdxTest2, while case 0 only writes the
        // preference.
        if (win() && endTimer == 0) {
            switch (mapNum) {
                case 0:
                    MyGdxTest2.pref.putBoolean("winMap0", true);
                    MyGdxTest2.pref.flush();
                    break;
                case 1:
                    MyGdxTest2.winMap1 = true;
                    MyGdxTest2.pref.putBoolean("winMap1", true);
                    MyGdxTest2.pref.flush();
                    break;
                case 2:
                    MyGdxTest2.winMap2 = true;
                    MyGdxTest2.pref.putBoolean("winMap2", true);
                    MyGdxTest2.pref.flush();
                    break;
                case 3:
                    MyGdxTest2.winMap3 = true;
                    MyGdxTest2.pref.putBoolean("winMap3", true);
                    MyGdxTest2.pref.flush();
                    break;
                case 4:
                    MyGdxTest2.winMap4 = true;
                    MyGdxTest2.pref.putBoolean("winMap4", true);
                    MyGdxTest2.pref.flush();
                    break;
                case 5:
                    MyGdxTest2.winMap5 = true;
                    MyGdxTest2.pref.putBoolean("winMap5", true);
                    MyGdxTest2.pref.flush();
                    break;
                case 6:
                    MyGdxTest2.winMap6 = true;
                    MyGdxTest2.pref.putBoolean("winMap6", true);
                    MyGdxTest2.pref.flush();
                    break;
                case 7:
                    MyGdxTest2.winMap7 = true;
                    MyGdxTest2.pref.putBoolean("winMap7", true);
                    MyGdxTest2.pref.flush();
                    break;
                case 8:
                    MyGdxTest2.winMap8 = true;
                    MyGdxTest2.pref.putBoolean("winMap8", true);
                    MyGdxTest2.pref.flush();
                    break;
                default:
                    break;
            }
        }

        // endTimer adds up the seconds of frames on which win() holds. Past 6 s the black fade
        // starts and endScreen is set; past 8 s the level ends. At 60 fps that is about 360 and
        // 480 frames.
        if (win()){
            endTimer += delta;
        }

        if (endTimer > 6){
            endScreen = true;
            blackImg.addAction(sequence(fadeIn(2, Interpolation.circleOut)));
        }

        if (endTimer > 8){
            if (music.isPlaying()) music.stop();
            boss = false;
            dispose();
            game.setScreen(new LoadingScreen(game, 3));
        }
    }

    /**
     * Creates the player body first, then enables entity updates and drawing and unlocks input.
     * update() calls it once summonTimer passes 3 s.
     */
    public void summon() {
        player3.definePlayer3();
        isSummon = true;
        setUnlockKeyboard();
    }

    public boolean isSummon() {
        return isSummon;
    }

    /**
     * True only when the static boss health is 0, boss is set and Boss.getLives() is 1. As a side
     * effect it locks input whenever it holds. render() calls it twice per frame.
     */
    public boolean win() {
        boolean win = true;
        if (Boss.getHealth() == 0 && boss && Boss.getLives() == 1) {
            setLockKeyboard();
        } else {
            win = false;
        }

        return win;
    }

    /**
     * True when the static player health is 0 or the player has fallen below y -0.1. It locks
     * input whenever it holds, so a lost level takes no more input.
     */
    public boolean gameOver() {
        boolean lose = false;
        if (Player3.getHealth() == 0 || player3.getY() < -0.1f) {
            setLockKeyboard();
            lose = true;
        }
        return lose;
    }

    public boolean getBoss() {
        return boss;
    }

    /**
     * True while the boss area has been reached and hud.getAdded() is still false.
     */
    public boolean meetBoss() {
        return boss && !hud.getAdded();
    }

    /**
     * Each setMapN() must be called before a PlayScreen is constructed. The constructor, update(),
     * render(), fullHeal() and dispose() all branch on the value it stores.
     */
    public static void setMap0() {
        mapNum = 0;
    }

    public static void setMap1() {
        mapNum = 1;
    }

    public static void setMap2() {
        mapNum = 2;
    }

    public static void setMap3() {
        mapNum = 3;
    }

    public static void setMap4() {
        mapNum = 4;
    }

    public static void setMap5() {
        mapNum = 5;
    }
    
    public static void setMap6() {
        mapNum = 6;
    }

    public static void setMap7() {
        mapNum = 7;
    }

    public static void setMap8() {
        mapNum = 8;
    }

    /**
     * Level 11 uses level 0's map and enemies but loads every elemental boss atlas.
     */
    public static void setMap11() {
        mapNum = 11;
    }

    public static int getMapNum() {
        return mapNum;
    }

    /**
     * True while the player stands in the level's boss area and the heal has not yet been taken.
     * The thresholds sit close to the boss triggers in update(). On levels 0 to 3 and 11, for
     * example, the heal is offered from x 31.9, while boss is set at 32.12.
     */
    public boolean fullHeal() {
        if (isSummon) {
            switch (mapNum) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 11:
                    if (player3.body.getPosition().x > 31.9f && !heal) {
                        return true;
                    }
                    break;
                case 4:
                    if (player3.body.getPosition().y > 22f && !heal) {
                        return true;
                    }
                    break;
                case 5:
                    if (player3.body.getPosition().y < 5.3f && !heal) {
                        return true;
                    }
                    break;
                case 6:
                    if (player3.body.getPosition().x <= 7.45f && player3.body.getPosition().y > 5.7f && !heal) {
                        return true;
                    }
                    break;
                case 7:
                    if (player3.body.getPosition().x >= 55f && !heal) {
                        return true;
                    }
                    break;
                case 8:
                    if (player3.body.getPosition().x >= (33.9f) && !heal) {
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    public void setLockKeyboard() {
        lockKeyboard = true;
    }

    public void setUnlockKeyboard() {
        lockKeyboard = false;
    }

    public boolean getHeal() {
        return heal;
    }

    /**
     * Marks the heal as taken, so fullHeal() returns false from then on. It always returns true.
     */
    public boolean fullHealth() {
        heal = true;
        return true;
    }

    public World getWorld() {
        return world;
    }

    public TiledMap getMap() {
        return map;
    }

    public Player3 getPlayer() {
        return player3;
    }

    public Boss getFinalBoss() {
        return creator.getBosses().get(0);
    }

    /**
     * Returns the live list used by update() and render(), so shots added through it are updated
     * and drawn each frame once summoned.
     */
    public Array getArrayShot() {
        return shots;
    }

    @Override
    public void resize(int width, int height) {
        // The controller's viewport maps its touches. The world viewport is updated last, as its
        // screen area is the one every stage here draws in.
        controller.resize(width, height);
        gamePort.update(width, height);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        switch (mapNum) {
            case 0:
                creator.clearArray();
                assetManager.unload("sprites/Boss/DarkStar.pack");
                assetManager.unload("map/background.png");
                assetManager.unload("sprites/Enemy/Enemy2.pack");
                assetManager.unload("sprites/Enemy/Enemy3.pack");
                assetManager.unload("test2.tmx");
                assetManager.unload("audio/bird.wav");
                break;
            case 1:
                creator.clearArray();
                assetManager.unload("sprites/Enemy/Enemy4.pack");
                assetManager.unload("sprites/Enemy/Enemy3.pack");
                assetManager.unload("sprites/Boss/DarkStar.pack");
                assetManager.unload("sprites/Boss/Grass/BodyGrass.pack");
                assetManager.unload("sprites/Boss/Grass/EyeGrass.pack");
                assetManager.unload("sprites/Boss/Grass/BorderGrass.pack");
                assetManager.unload("map/background2.2.png");
                assetManager.unload("audio/jungle.wav");
                assetManager.unload("map_jungle.tmx");
                break;
            case 2:
                creator.clearArray();
                assetManager.unload("sprites/Enemy/Enemy5.pack");
                assetManager.unload("sprites/Enemy/Enemy3.pack");
                assetManager.unload("sprites/Boss/DarkStar.pack");
                assetManager.unload("sprites/Boss/Spark/BodySpark.pack");
                assetManager.unload("sprites/Boss/Spark/EyeSpark.pack");
                assetManager.unload("sprites/Boss/Spark/BorderSpark.pack");
                assetManager.unload("map/background3.2.png");
                assetManager.unload("audio/digital.wav");
                assetManager.unload("map_network.tmx");
                break;
            case 3:
                creator.clearArray();
                assetManager.unload("sprites/Enemy/Enemy6.pack");
                assetManager.unload("sprites/Boss/DarkStar.pack");
                assetManager.unload("sprites/Boss/Fire/BodyFire.pack");
                assetManager.unload("sprites/Boss/Fire/EyeFire.pack");
                assetManager.unload("sprites/Boss/Fire/BorderFire.pack");
                assetManager.unload("map/background4.1.png");
                assetManager.unload("map_volcano.tmx");
                assetManager.unload("audio/lava.wav");
                break;
            case 4:
                creator.clearArray();
                assetManager.unload("sprites/Enemy/Enemy7.pack");
                assetManager.unload("sprites/Boss/DarkStar.pack");
                assetManager.unload("sprites/Boss/Tornado/BodyTornado.pack");
                assetManager.unload("sprites/Boss/Tornado/EyeTornado.pack");
                assetManager.unload("sprites/Boss/Tornado/BorderTornado.pack");
                assetManager.unload("map/background5.2.png");
                assetManager.unload("map_mountain.tmx");
                assetManager.unload("audio/wind.wav");
                break;
            case 5:
                creator.clearArray();
                assetManager.unload("sprites/Enemy/Enemy8.pack");
                assetManager.unload("sprites/Boss/DarkStar.pack");
                assetManager.unload("sprites/Boss/Glass/BodyGlass.pack");
                assetManager.unload("sprites/Boss/Glass/EyeGlass.pack");
                assetManager.unload("sprites/Boss/Glass/BorderGlass.pack");
                assetManager.unload("map/background6.2.png");
                assetManager.unload("map_cloud2.tmx");
                assetManager.unload("audio/wind.wav");
                break;
            case 6:
                creator.clearArray();
                assetManager.unload("sprites/Enemy/Enemy9.pack");
                assetManager.unload("sprites/Boss/DarkStar.pack");
                assetManager.unload("sprites/Boss/Water/BodyWater.pack");
                assetManager.unload("sprites/Boss/Water/EyeWater.pack");
                assetManager.unload("sprites/Boss/Water/BorderWater.pack");
                assetManager.unload("map/background7.1.png");
                assetManager.unload("map_sea.tmx");
                assetManager.unload("audio/sea.wav");
                break;
            case 7:
                creator.clearArray();
                assetManager.unload("sprites/Enemy/Enemy10.pack");
                assetManager.unload("sprites/Enemy/Enemy3.pack");
                assetManager.unload("sprites/Boss/DarkStar.pack");
                assetManager.unload("sprites/Boss/Ice/BodyIce.pack");
                assetManager.unload("sprites/Boss/Ice/EyeIce.pack");
                assetManager.unload("sprites/Boss/Ice/BorderIce.pack");
                assetManager.unload("map/background8.3.png");
                assetManager.unload("map_snow.tmx");
                assetManager.unload("audio/air.wav");
                break;
            case 8:
                creator.clearArray();
                assetManager.unload("sprites/Enemy/Enemy11.pack");
                assetManager.unload("sprites/Boss/DarkStar.pack");
                assetManager.unload("sprites/Boss/Ground/BodyGround.pack");
                assetManager.unload("sprites/Boss/Ground/EyeGround.pack");
                assetManager.unload("sprites/Boss/Ground/BorderGround.pack");
                assetManager.unload("map/background9.1.png");
                assetManager.unload("map_desert.tmx");
                assetManager.unload("audio/air.wav");
                break;
            case 11:
                assetManager.unload("sprites/Boss/DarkStar.pack");
                assetManager.unload("map/background.png");
                assetManager.unload("map/background11.1.png");
                assetManager.unload("sprites/Enemy/Enemy2.pack");
                assetManager.unload("sprites/Enemy/Enemy3.pack");
                assetManager.unload("sprites/Boss/Grass/BodyGrass.pack");
                assetManager.unload("sprites/Boss/Grass/EyeGrass.pack");
                assetManager.unload("sprites/Boss/Grass/BorderGrass.pack");
                assetManager.unload("sprites/Boss/Spark/BodySpark.pack");
                assetManager.unload("sprites/Boss/Spark/EyeSpark.pack");
                assetManager.unload("sprites/Boss/Spark/BorderSpark.pack");
                assetManager.unload("sprites/Boss/Fire/BodyFire.pack");
                assetManager.unload("sprites/Boss/Fire/EyeFire.pack");
                assetManager.unload("sprites/Boss/Fire/BorderFire.pack");
                assetManager.unload("sprites/Boss/Tornado/BodyTornado.pack");
                assetManager.unload("sprites/Boss/Tornado/EyeTornado.pack");
                assetManager.unload("sprites/Boss/Tornado/BorderTornado.pack");
                assetManager.unload("sprites/Boss/Glass/BodyGlass.pack");
                assetManager.unload("sprites/Boss/Glass/EyeGlass.pack");
                assetManager.unload("sprites/Boss/Glass/BorderGlass.pack");
                assetManager.unload("sprites/Boss/Water/BodyWater.pack");
                assetManager.unload("sprites/Boss/Water/EyeWater.pack");
                assetManager.unload("sprites/Boss/Water/BorderWater.pack");
                assetManager.unload("sprites/Boss/Ice/BodyIce.pack");
                assetManager.unload("sprites/Boss/Ice/EyeIce.pack");
                assetManager.unload("sprites/Boss/Ice/BorderIce.pack");
                assetManager.unload("sprites/Boss/Ground/BodyGround.pack");
                assetManager.unload("sprites/Boss/Ground/EyeGround.pack");
                assetManager.unload("sprites/Boss/Ground/BorderGround.pack");
                assetManager.unload("test2.tmx");
                assetManager.unload("audio/bird.wav");
                break;
            default:
                break;
        }
        // These objects were created in this screen, not fetched from assetManager, so they are
        // disposed directly rather than unloaded.
        stage.dispose();
        player3.dispose();
        atlasText.dispose();
        background.dispose();
        textline.dispose();
        renderer.dispose();
        world.dispose();
        b2dr.dispose();
        controller.dispose();

        // Shared overlay and menu images taken from assetManager, released by path.
        assetManager.unload("Menu/hudMenu.png");
        assetManager.unload("Menu/ready1.png");
        assetManager.unload("Menu/ready2.png");
        assetManager.unload("Menu/blackscreen.png");
        assetManager.unload("Menu/whitescreen.png");

        assetManager.unload("sprites/Hud.pack");
        assetManager.unload("sprites/Charge.pack");
        assetManager.unload("sprites/ChargeShot.pack");
        assetManager.unload("sprites/Door.pack");
        assetManager.unload("sprites/Destroyed.pack");
        assetManager.unload("Textlines/Textline.pack");

        // Sound effects loaded into the same manager outside this screen; each one must be loaded
        // here, or unload() fails.
        assetManager.unload("audio/cheer_up.wav");
        assetManager.unload("audio/start.wav");
        assetManager.unload("audio/shoot.wav");
        assetManager.unload("audio/hitboss.wav");
        assetManager.unload("audio/jump.wav");
        assetManager.unload("audio/down.wav");
        assetManager.unload("audio/heart.wav");
        assetManager.unload("audio/slash1.wav");
        assetManager.unload("audio/slash2.wav");
        assetManager.unload("audio/bubble.wav");
        assetManager.unload("audio/blow_bubble.wav");
        assetManager.unload("audio/fire.wav");
        assetManager.unload("audio/changeCharacter.wav");
        assetManager.unload("audio/electricfy.wav");
        assetManager.unload("audio/tornado.wav");
        assetManager.unload("audio/powerup.wav");
        assetManager.unload("audio/ice.wav");
        assetManager.unload("audio/ice_shatter.wav");
        assetManager.unload("audio/poof.wav");
        assetManager.unload("audio/boss_transform.wav");
        assetManager.unload("audio/boss_defeat.wav");
        assetManager.unload("audio/stateSelect.wav");
    }
}
