/*
 * Shows a full-screen loading image that pulses in and out while a libGDX AssetManager loads the
 * files the next screen needs, then hands that same manager to the next screen. The constructor
 * picks one group of files from the num argument and, for num 1 or 2, from PlayScreen.getMapNum().
 * The private helpers each queue one shared group, and the public per-map methods combine those
 * groups with the map's own files. Each render calls update, which steps the manager and, once
 * every queued file has loaded, switches the Game to PlayScreen, StateSelectScreen or
 * MainMenuScreen. The queue is filled in the constructor, so it is complete before the first
 * render steps it.
 */
package com.valrelor.twiceadvpr.states;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.valrelor.twiceadvpr.main.MyGdxTest2;

/**
 * Implements Screen so that Game.setScreen drives show, render and resize for it. The loaded
 * assets outlive this screen because they travel to the next one inside the manager.
 */
public class LoadingScreen implements Screen {
    /**
     * Created here and filled only by the queue methods below. The next screen reads its textures,
     * atlases, sounds and maps from this instance, so any path it asks for must be queued here
     * with the same type, or the manager's get call fails.
     */
    private AssetManager assetManager;
    /**
     * Fixed 880x495 world units (16:9), scaled to fit the window with bars. For a 1920x1200 window
     * the scale is min(1920/880, 1200/495) = 2.18, which gives a 1920x1080 picture with 60-pixel
     * black bars above and below.
     */
    private Viewport viewport;
    /**
     * Holds only the loading image, and draws it with the game's batch.
     */
    private Stage stage;
    private Game game;
    /**
     * Static, so one value is shared by every instance; in this class only setIsPlay writes it.
     */
    private static boolean isPlay;
    /**
     * Target selector: 1 and 2 lead to PlayScreen, 3 to StateSelectScreen, and any other value to
     * MainMenuScreen. It must not be null, since each comparison with an int literal unboxes it.
     */
    private Integer num;
    /**
     * Seconds since this screen first rendered, summed from each frame's delta.
     */
    private float stateTimer;
    private TextureRegion loadingScreen;
    /**
     * Created directly rather than through the manager, so it can be shown at once, and dispose
     * must free it separately.
     */
    private Texture loading;
    private Image loadingScreenImg;

    public LoadingScreen(MyGdxTest2 game, Integer num){
        this.game = game;
        this.num = num;
        // A fresh manager for each loading screen, so the queue starts empty and holds only the
        // group chosen below.
        assetManager = new AssetManager();
        viewport = new FitViewport(880, 495,new OrthographicCamera());
        // Passing the game's batch shares it with the rest of the game. The Stage constructor also
        // updates the viewport with the camera centred, which puts world (0,0) at the bottom-left
        // corner, so an image placed at (0,0) fills the view.
        stage = new Stage(viewport, game.batch);
        stateTimer = 0;



        // Loaded synchronously because the image must be on screen before the manager has finished
        // loading anything.
        loading = new Texture("Menu/loadingScreen.png");
        loadingScreen = new TextureRegion(loading);
        loadingScreenImg = new Image(loadingScreen);
        // Sized to the whole 880x495 world, so it covers the viewport exactly.
        loadingScreenImg.setSize(880,495);
        loadingScreenImg.setPosition(0,0);
        stage.addActor(loadingScreenImg);

        // The map number selects the map-specific group; for example, mapNum 3 queues the volcano
        // files. A map number other than 0 to 8 or 11 queues nothing, so the first update finds an
        // empty queue and switches to PlayScreen at once.
        if(num==1||num==2) {
            if (PlayScreen.getMapNum() == 0) {
                queueAssetPlayScreen();
            } else if (PlayScreen.getMapNum() == 1) {
                queueAsseetJungleMapScreen();
            }else if (PlayScreen.getMapNum() == 2) {
                queueAsseetNetworkMapScreen();
            }else if (PlayScreen.getMapNum() == 3) {
                queueAsseetVolcanoMapScreen();
            }else if (PlayScreen.getMapNum() == 4) {
                queueAsseetMountainMapScreen();
            }else if (PlayScreen.getMapNum() == 5) {
                queueAsseetCloudMapScreen();
            }else if (PlayScreen.getMapNum() == 6) {
                queueAsseetSeaMapScreen();
            }else if (PlayScreen.getMapNum() == 7) {
                queueAsseetIceMapScreen();
            }else if (PlayScreen.getMapNum() == 8) {
                queueAsseetDesertMapScreen();
            }else if (PlayScreen.getMapNum() == 11) {
                queueAsseetSpaceMapScreen();
            }
        }else if(num==3){
            // Values other than 1, 2 and 3 fall through to the main-menu group, which matches the
            // screen that update opens for them.
            queueAssetStateScreen();
        }else queueAsseetMainMenuScreen();
    }

    @Override
    public void show() {
        // Runs when the Game makes this the current screen. The image is forced to full alpha,
        // fades to transparent over 1 second, fades back over 1 second, and repeats this 2-second
        // cycle. Interpolation.pow5 lingers near each end of a fade and changes quickly through
        // the middle.
        loadingScreenImg.addAction(Actions.forever(Actions.sequence(Actions.alpha(1),Actions.fadeOut(1, Interpolation.pow5),Actions.fadeIn(1, Interpolation.pow5))));
    }

    /**
     * Called from render once per frame with the frame's delta.
     */
    public void update(float dt)
    {
        // Acting before the load step keeps the pulse animating on every frame while loading is
        // still in progress.
        stage.act(dt);
        // Each call does only a slice of the loading work and then returns, so no single frame is
        // blocked for the whole load.
        if(assetManager.update())// true once every queued asset has loaded
        {
            // The target is chosen from num again, the same way the constructor chose what to
            // queue, and 1 and 2 both open PlayScreen. The manager is handed over rather than
            // disposed, so the new screen uses the assets already loaded; the cast holds because
            // the constructor only accepts a MyGdxTest2.
            if(num==1)
                game.setScreen(new PlayScreen((MyGdxTest2) game,assetManager));
            else if(num==3)
                game.setScreen(new StateSelectScreen((MyGdxTest2) game,assetManager));      //ไป select screen
            else if(num==2)
                game.setScreen(new PlayScreen((MyGdxTest2) game,assetManager));
            else
                game.setScreen(new MainMenuScreen((MyGdxTest2) game,assetManager));        //ไป main menu
        }
    }

    @Override
    public void render(float delta) {
        // Added before update so the total includes the current frame.
        stateTimer += delta;
        update(delta);
        // The clear colour is black, so when the fade drives the image's alpha to 0 the screen
        // shows black.
        Gdx.gl.glClearColor(0,0,0,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        if(stateTimer>1){

        }
        // Also drawn on the frame in which update has just switched screens, because setScreen
        // does not end this call.
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Passes no centring flag, so the camera keeps the centre set when the Stage was built,
        // and the 880x495 world stays in view at any window size.
        viewport.update(width, height);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Game.setScreen calls this, not dispose, when it leaves this screen. Nothing is released
     * here, so the manager handed to the next screen stays usable.
     */
    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // Disposing the manager unloads every asset it loaded, including any the next screen is
        // still using. Call this only once no screen reads from the manager any more.
        assetManager.dispose();
        // Freed here because it was created outside the manager.
        loading.dispose();
        // A Stage does not free a batch it was given, so the game's batch survives this call.
        stage.dispose();
    }
    /**
     * Resets the static flag for all instances, and can be called before any LoadingScreen exists.
     */
    public static void setIsPlay(){
        isPlay=false;
    }

    /**
     * Queues the nine idle textures numbered 1 to 9. Every map group uses this helper, and the
     * state-select group repeats the same paths inline.
     */
    private void queueAssetPlayerImage(){
        assetManager.load("sprites/Player/Idle1.png", Texture.class);
        assetManager.load("sprites/Player/Idle2.png", Texture.class);
        assetManager.load("sprites/Player/Idle3.png", Texture.class);
        assetManager.load("sprites/Player/Idle4.png", Texture.class);
        assetManager.load("sprites/Player/Idle5.png", Texture.class);
        assetManager.load("sprites/Player/Idle6.png", Texture.class);
        assetManager.load("sprites/Player/Idle7.png", Texture.class);
        assetManager.load("sprites/Player/Idle8.png", Texture.class);
        assetManager.load("sprites/Player/Idle9.png", Texture.class);
    }

    /**
     * Queues the sound set shared by every map. Only cheer_up.wav is Music, which streams from
     * file; the rest are Sound, which the manager loads fully into memory so short effects can
     * play and overlap.
     */
    private void queueAssetSound(){
        assetManager.load("audio/cheer_up.wav", Music.class);
        assetManager.load("audio/start.wav", Sound.class);
        assetManager.load("audio/shoot.wav", Sound.class);
        assetManager.load("audio/chargeshot.wav", Sound.class);
        assetManager.load("audio/hitboss.wav", Sound.class);
        assetManager.load("audio/jump.wav", Sound.class);
        assetManager.load("audio/down.wav", Sound.class);
        assetManager.load("audio/heart.wav", Sound.class);
        assetManager.load("audio/slash1.wav", Sound.class);
        assetManager.load("audio/slash2.wav", Sound.class);
        assetManager.load("audio/bubble.wav", Sound.class);
        assetManager.load("audio/blow_bubble.wav", Sound.class);
        assetManager.load("audio/fire.wav", Sound.class);
        assetManager.load("audio/changeCharacter.wav", Sound.class);
        assetManager.load("audio/electricfy.wav", Sound.class);
        assetManager.load("audio/tornado.wav", Sound.class);
        assetManager.load("audio/powerup.wav", Sound.class);
        assetManager.load("audio/ice.wav", Sound.class);
        assetManager.load("audio/ice_shatter.wav", Sound.class);
        assetManager.load("audio/poof.wav", Sound.class);
        assetManager.load("audio/boss_transform.wav", Sound.class);
        assetManager.load("audio/boss_defeat.wav", Sound.class);
        assetManager.load("audio/stateSelect.wav", Sound.class);

    }

    /**
     * Queues the nine numbered player atlases, the nine matching Ultimate atlases and a Meteor
     * atlas, nineteen atlases in all.
     */
    private void queueAssetPlayerSprites(){
        assetManager.load("sprites/Player/1.pack", TextureAtlas.class);
        assetManager.load("sprites/Player/2.pack", TextureAtlas.class);
        assetManager.load("sprites/Player/3.pack", TextureAtlas.class);
        assetManager.load("sprites/Player/4.pack", TextureAtlas.class);
        assetManager.load("sprites/Player/5.pack", TextureAtlas.class);
        assetManager.load("sprites/Player/6.pack", TextureAtlas.class);
        assetManager.load("sprites/Player/7.pack", TextureAtlas.class);
        assetManager.load("sprites/Player/8.pack", TextureAtlas.class);
        assetManager.load("sprites/Player/9.pack", TextureAtlas.class);
        assetManager.load("sprites/Ultimate/Ultimate1.pack", TextureAtlas.class);
        assetManager.load("sprites/Ultimate/Ultimate2.pack", TextureAtlas.class);
        assetManager.load("sprites/Ultimate/Ultimate3.pack", TextureAtlas.class);
        assetManager.load("sprites/Ultimate/Ultimate4.pack", TextureAtlas.class);
        assetManager.load("sprites/Ultimate/Ultimate5.pack", TextureAtlas.class);
        assetManager.load("sprites/Ultimate/Ultimate6.pack", TextureAtlas.class);
        assetManager.load("sprites/Ultimate/Ultimate7.pack", TextureAtlas.class);
        assetManager.load("sprites/Ultimate/Ultimate8.pack", TextureAtlas.class);
        assetManager.load("sprites/Ultimate/Ultimate9.pack", TextureAtlas.class);
        assetManager.load("sprites/Ultimate/Meteor.pack", TextureAtlas.class);
    }
    /**
     * Queues four control-button textures and then nine icon textures. The state-select group
     * queues the same nine icons but not the controls.
     */
    private void queueAssetButton(){
        assetManager.load("sprites/UIButton/LeftButton.png", Texture.class);
        assetManager.load("sprites/UIButton/RightButton.png", Texture.class);
        assetManager.load("sprites/UIButton/JumpButton.png", Texture.class);
        assetManager.load("sprites/UIButton/ShootButton.png", Texture.class);
        assetManager.load("sprites/UIButton/heartIcon.png", Texture.class);
        assetManager.load("sprites/UIButton/grassIcon.png", Texture.class);
        assetManager.load("sprites/UIButton/electricIcon.png", Texture.class);
        assetManager.load("sprites/UIButton/fireIcon.png", Texture.class);
        assetManager.load("sprites/UIButton/airIcon.png", Texture.class);
        assetManager.load("sprites/UIButton/glassIcon.png", Texture.class);
        assetManager.load("sprites/UIButton/waterIcon.png", Texture.class);
        assetManager.load("sprites/UIButton/iceIcon.png", Texture.class);
        assetManager.load("sprites/UIButton/rockIcon.png", Texture.class);
    }
    /**
     * Queues the HUD texture, the two ready textures and the black and white full-screen overlays
     * used during play.
     */
    private void queueAssetHud() {
        assetManager.load("Menu/hudMenu.png", Texture.class);
        assetManager.load("Menu/ready1.png", Texture.class);
        assetManager.load("Menu/ready2.png", Texture.class);
        assetManager.load("Menu/blackscreen.png", Texture.class);
        assetManager.load("Menu/whitescreen.png", Texture.class);
    }
    /**
     * Queues the atlases shared by every map: HUD, door, charge, charge shot, destroyed and text
     * lines.
     */
    private void queueAssetOtherSprites() {
        assetManager.load("sprites/Hud.pack", TextureAtlas.class);
        assetManager.load("sprites/Door.pack", TextureAtlas.class);
        assetManager.load("sprites/Charge.pack", TextureAtlas.class);
        assetManager.load("sprites/ChargeShot.pack", TextureAtlas.class);
        assetManager.load("sprites/Destroyed.pack", TextureAtlas.class);
        assetManager.load("Textlines/Textline.pack", TextureAtlas.class);
    }
    /**
     * Main-menu group. It queues cheer_up.wav as Music and start.wav as Sound, the same types
     * queueAssetSound gives those paths, because the manager rejects a path that is queued under
     * two different types.
     */
    private void queueAsseetMainMenuScreen(){
        assetManager.load("audio/cheer_up.wav", Music.class);
        assetManager.load("audio/start.wav", Sound.class);
        assetManager.load("Menu/state_select.png",Texture.class);
        assetManager.load("Menu/bgMenu.png",Texture.class);
        assetManager.load("Menu/bgMenu.png",Texture.class);
        assetManager.load("Menu/part.png",Texture.class);
        assetManager.load("Menu/title.png",Texture.class);
        assetManager.load("Menu/start2.png",Texture.class);
        assetManager.load("Menu/private.png",Texture.class);
        assetManager.load("Menu/continue.png",Texture.class);
        assetManager.load("Menu/version.png",Texture.class);
        assetManager.load("Menu/logoBanner2.png",Texture.class);
        assetManager.load("Menu/deco1.png",Texture.class);
        assetManager.load("Menu/deco2.png",Texture.class);
    }

    /**
     * Group for map 0: the six shared groups, then the DarkStar boss atlas, background.png, enemy
     * atlases 2 and 3, the test2.tmx map and bird.wav as music.
     */
    public void queueAssetPlayScreen() {
        queueAssetPlayerImage();
        queueAssetPlayerSprites();
        queueAssetButton();
        queueAssetSound();
        queueAssetHud();
        queueAssetOtherSprites();

        assetManager.load("sprites/Boss/DarkStar.pack", TextureAtlas.class);
        assetManager.load("map/background.png", Texture.class);
        assetManager.load("sprites/Enemy/Enemy2.pack", TextureAtlas.class);
        assetManager.load("sprites/Enemy/Enemy3.pack", TextureAtlas.class);
        // load looks up the loader for a type at queue time, so the TMX loader, which resolves
        // paths as internal files, is registered before the .tmx is queued. Each per-map method
        // repeats this step ahead of its map.
        assetManager.setLoader(TiledMap.class, new TmxMapLoader(new InternalFileHandleResolver()));
        assetManager.load("test2.tmx", TiledMap.class);
        assetManager.load("audio/bird.wav", Music.class);
    }

    /**
     * Map 1: the shared groups, then enemy atlases 4 and 3, DarkStar plus the Grass body, eye and
     * border atlases, its background, jungle.wav and map_jungle.tmx. The later per-map methods
     * follow this layout with their own enemy, boss, background, music and map files.
     */
    public void queueAsseetJungleMapScreen(){
        queueAssetPlayerImage();
        queueAssetPlayerSprites();
        queueAssetButton();
        queueAssetSound();
        queueAssetHud();
        queueAssetOtherSprites();

        assetManager.load("sprites/Enemy/Enemy4.pack", TextureAtlas.class);
        assetManager.load("sprites/Enemy/Enemy3.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/DarkStar.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Grass/BodyGrass.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Grass/EyeGrass.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Grass/BorderGrass.pack", TextureAtlas.class);

        assetManager.load("map/background2.2.png", Texture.class);
        assetManager.load("audio/jungle.wav", Music.class);
        assetManager.setLoader(TiledMap.class, new TmxMapLoader(new InternalFileHandleResolver()));
        assetManager.load("map_jungle.tmx", TiledMap.class);
    }

    /**
     * Map 2: enemy atlases 5 and 3, DarkStar plus the Spark boss set, its background, digital.wav
     * and map_network.tmx.
     */
    public void queueAsseetNetworkMapScreen(){
        queueAssetPlayerImage();
        queueAssetPlayerSprites();
        queueAssetButton();
        queueAssetSound();
        queueAssetHud();
        queueAssetOtherSprites();

        assetManager.load("sprites/Enemy/Enemy5.pack", TextureAtlas.class);
        assetManager.load("sprites/Enemy/Enemy3.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/DarkStar.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Spark/BodySpark.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Spark/EyeSpark.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Spark/BorderSpark.pack", TextureAtlas.class);

        assetManager.load("map/background3.2.png", Texture.class);
        assetManager.load("audio/digital.wav", Music.class);
        assetManager.setLoader(TiledMap.class, new TmxMapLoader(new InternalFileHandleResolver()));
        assetManager.load("map_network.tmx", TiledMap.class);
    }

    /**
     * Map 3: enemy atlas 6 only, DarkStar plus the Fire boss set, its background, map_volcano.tmx
     * and lava.wav. Music queued after the map makes no difference to the next screen, since
     * update waits until the whole queue has loaded.
     */
    public void queueAsseetVolcanoMapScreen(){
        queueAssetPlayerImage();
        queueAssetPlayerSprites();
        queueAssetButton();
        queueAssetSound();
        queueAssetHud();
        queueAssetOtherSprites();

        assetManager.load("sprites/Enemy/Enemy6.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/DarkStar.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Fire/BodyFire.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Fire/EyeFire.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Fire/BorderFire.pack", TextureAtlas.class);

        assetManager.load("map/background4.1.png", Texture.class);
        assetManager.setLoader(TiledMap.class, new TmxMapLoader(new InternalFileHandleResolver()));
        assetManager.load("map_volcano.tmx", TiledMap.class);

        assetManager.load("audio/lava.wav", Music.class);
    }

    /**
     * Map 4: enemy atlas 7, DarkStar plus the Tornado boss set, its background, map_mountain.tmx
     * and wind.wav.
     */
    public void queueAsseetMountainMapScreen(){
        queueAssetPlayerImage();
        queueAssetPlayerSprites();
        queueAssetButton();
        queueAssetSound();
        queueAssetHud();
        queueAssetOtherSprites();

        assetManager.load("sprites/Enemy/Enemy7.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/DarkStar.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Tornado/BodyTornado.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Tornado/EyeTornado.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Tornado/BorderTornado.pack", TextureAtlas.class);

        assetManager.load("map/background5.2.png", Texture.class);
        assetManager.setLoader(TiledMap.class, new TmxMapLoader(new InternalFileHandleResolver()));
        assetManager.load("map_mountain.tmx", TiledMap.class);
        assetManager.load("audio/wind.wav", Music.class);
    }

    /**
     * Map 5: enemy atlas 8, DarkStar plus the Glass boss set, its background and map_cloud2.tmx,
     * reusing the same wind.wav as map 4.
     */
    public void queueAsseetCloudMapScreen(){
        queueAssetPlayerImage();
        queueAssetPlayerSprites();
        queueAssetButton();
        queueAssetSound();
        queueAssetHud();
        queueAssetOtherSprites();

        assetManager.load("sprites/Enemy/Enemy8.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/DarkStar.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Glass/BodyGlass.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Glass/EyeGlass.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Glass/BorderGlass.pack", TextureAtlas.class);

        assetManager.load("map/background6.2.png", Texture.class);
        assetManager.setLoader(TiledMap.class, new TmxMapLoader(new InternalFileHandleResolver()));
        assetManager.load("map_cloud2.tmx", TiledMap.class);
        assetManager.load("audio/wind.wav", Music.class);
    }

    /**
     * Map 6: enemy atlas 9, DarkStar plus the Water boss set, its background, map_sea.tmx and
     * sea.wav.
     */
    public void queueAsseetSeaMapScreen(){
        queueAssetPlayerImage();
        queueAssetPlayerSprites();
        queueAssetButton();
        queueAssetSound();
        queueAssetHud();
        queueAssetOtherSprites();

        assetManager.load("sprites/Enemy/Enemy9.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/DarkStar.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Water/BodyWater.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Water/EyeWater.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Water/BorderWater.pack", TextureAtlas.class);

        assetManager.load("map/background7.1.png", Texture.class);
        assetManager.setLoader(TiledMap.class, new TmxMapLoader(new InternalFileHandleResolver()));
        assetManager.load("map_sea.tmx", TiledMap.class);
        assetManager.load("audio/sea.wav", Music.class);
    }

    /**
     * Map 7: enemy atlases 10 and 3, DarkStar plus the Ice boss set, its background, map_snow.tmx
     * and air.wav.
     */
    public void queueAsseetIceMapScreen(){
        queueAssetPlayerImage();
        queueAssetPlayerSprites();
        queueAssetButton();
        queueAssetSound();
        queueAssetHud();
        queueAssetOtherSprites();

        assetManager.load("sprites/Enemy/Enemy10.pack", TextureAtlas.class);
        assetManager.load("sprites/Enemy/Enemy3.pack", TextureAtlas.class);



        assetManager.load("sprites/Boss/DarkStar.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Ice/BodyIce.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Ice/EyeIce.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Ice/BorderIce.pack", TextureAtlas.class);

        assetManager.load("map/background8.3.png", Texture.class);
        assetManager.setLoader(TiledMap.class, new TmxMapLoader(new InternalFileHandleResolver()));
        assetManager.load("map_snow.tmx", TiledMap.class);
        assetManager.load("audio/air.wav", Music.class);
    }

    /**
     * Map 8: enemy atlas 11, DarkStar plus the Ground boss set, its background and map_desert.tmx,
     * with the same air.wav as map 7.
     */
    public void queueAsseetDesertMapScreen(){
        queueAssetPlayerImage();
        queueAssetPlayerSprites();
        queueAssetButton();
        queueAssetSound();
        queueAssetHud();
        queueAssetOtherSprites();

        assetManager.load("sprites/Enemy/Enemy11.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/DarkStar.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Ground/BodyGround.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Ground/EyeGround.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Ground/BorderGround.pack", TextureAtlas.class);

        assetManager.load("map/background9.1.png", Texture.class);
        assetManager.setLoader(TiledMap.class, new TmxMapLoader(new InternalFileHandleResolver()));
        assetManager.load("map_desert.tmx", TiledMap.class);
        assetManager.load("audio/air.wav", Music.class);
    }

    /**
     * Map 11: queues the eight boss sets that maps 1 to 8 each queue one at a time, plus DarkStar.
     * It also queues both background.png and background11.1.png, enemy atlases 2 and 3, and the
     * same test2.tmx and bird.wav as map 0.
     */
    public void queueAsseetSpaceMapScreen(){
        queueAssetPlayerImage();
        queueAssetPlayerSprites();
        queueAssetButton();
        queueAssetSound();
        queueAssetHud();
        queueAssetOtherSprites();

        assetManager.load("sprites/Boss/DarkStar.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Grass/BodyGrass.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Grass/EyeGrass.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Grass/BorderGrass.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Spark/BodySpark.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Spark/EyeSpark.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Spark/BorderSpark.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Fire/BodyFire.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Fire/EyeFire.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Fire/BorderFire.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Tornado/BodyTornado.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Tornado/EyeTornado.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Tornado/BorderTornado.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Glass/BodyGlass.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Glass/EyeGlass.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Glass/BorderGlass.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Water/BodyWater.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Water/EyeWater.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Water/BorderWater.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Ice/BodyIce.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Ice/EyeIce.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Ice/BorderIce.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Ground/BodyGround.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Ground/EyeGround.pack", TextureAtlas.class);
        assetManager.load("sprites/Boss/Ground/BorderGround.pack", TextureAtlas.class);

        assetManager.load("map/background.png", Texture.class);
        assetManager.load("map/background11.1.png", Texture.class);
        assetManager.load("sprites/Enemy/Enemy2.pack", TextureAtlas.class);
        assetManager.load("sprites/Enemy/Enemy3.pack", TextureAtlas.class);
        assetManager.setLoader(TiledMap.class, new TmxMapLoader(new InternalFileHandleResolver()));
        assetManager.load("test2.tmx", TiledMap.class);
        assetManager.load("audio/bird.wav", Music.class);
    }

    /**
     * Group for num 3, the state-select screen: state textures 1 to 9 and 11, the w variants for 2
     * to 9, the menu backgrounds and arrow buttons, ten subscreen textures and nine character
     * textures. It queues no maps, atlases or music.
     */
    public void queueAssetStateScreen(){
        assetManager.load("Menu/state1.png",Texture.class);
        assetManager.load("Menu/state2.png",Texture.class);
        assetManager.load("Menu/state3.png",Texture.class);
        assetManager.load("Menu/state4.png",Texture.class);
        assetManager.load("Menu/state5.png",Texture.class);
        assetManager.load("Menu/state6.png",Texture.class);
        assetManager.load("Menu/state7.png",Texture.class);
        assetManager.load("Menu/state8.png",Texture.class);
        assetManager.load("Menu/state9.png",Texture.class);
        assetManager.load("Menu/state2w.png",Texture.class);
        assetManager.load("Menu/state3w.png",Texture.class);
        assetManager.load("Menu/state4w.png",Texture.class);
        assetManager.load("Menu/state5w.png",Texture.class);
        assetManager.load("Menu/state6w.png",Texture.class);
        assetManager.load("Menu/state7w.png",Texture.class);
        assetManager.load("Menu/state8w.png",Texture.class);
        assetManager.load("Menu/state9w.png",Texture.class);
        assetManager.load("Menu/state11.png",Texture.class);

        assetManager.load("Menu/bgMenu.png",Texture.class);
        assetManager.load("Menu/bgMenu11.png",Texture.class);
        assetManager.load("Menu/candyBong.png",Texture.class);
        assetManager.load("Menu/back.png",Texture.class);
        assetManager.load("Menu/right.png",Texture.class);
        assetManager.load("Menu/up.png",Texture.class);
        assetManager.load("Menu/down.png",Texture.class);

        assetManager.load("Menu/subscreen.png",Texture.class);
        assetManager.load("Menu/subscreen1.png",Texture.class);
        assetManager.load("Menu/subscreen2.png",Texture.class);
        assetManager.load("Menu/subscreen3.png",Texture.class);
        assetManager.load("Menu/subscreen4.png",Texture.class);
        assetManager.load("Menu/subscreen5.png",Texture.class);
        assetManager.load("Menu/subscreen6.png",Texture.class);
        assetManager.load("Menu/subscreen7.png",Texture.class);
        assetManager.load("Menu/subscreen8.png",Texture.class);
        assetManager.load("Menu/subscreen9.png",Texture.class);

        assetManager.load("Menu/state_select.png",Texture.class);
        assetManager.load("Menu/JIHYO.png",Texture.class);
        assetManager.load("Menu/JUNGYEON.png",Texture.class);
        assetManager.load("Menu/CHAEYOUNG.png",Texture.class);
        assetManager.load("Menu/DAHYUN.png",Texture.class);
        assetManager.load("Menu/TZUYU.png",Texture.class);
        assetManager.load("Menu/NAYEON.png",Texture.class);
        assetManager.load("Menu/MOMO.png",Texture.class);
        assetManager.load("Menu/MINA.png",Texture.class);
        assetManager.load("Menu/SANA.png",Texture.class);

        // Queued as Sound, the same type queueAssetSound gives this path.
        assetManager.load("audio/stateSelect.wav", Sound.class);
        assetManager.load("Menu/blackscreen.png", Texture.class);
        assetManager.load("Menu/part.png",Texture.class);
        // The same nine icon paths that queueAssetButton queues, without its four control buttons.
        assetManager.load("sprites/UIButton/heartIcon.png", Texture.class);
        assetManager.load("sprites/UIButton/grassIcon.png", Texture.class);
        assetManager.load("sprites/UIButton/electricIcon.png", Texture.class);
        assetManager.load("sprites/UIButton/fireIcon.png", Texture.class);
        assetManager.load("sprites/UIButton/airIcon.png", Texture.class);
        assetManager.load("sprites/UIButton/glassIcon.png", Texture.class);
        assetManager.load("sprites/UIButton/waterIcon.png", Texture.class);
        assetManager.load("sprites/UIButton/iceIcon.png", Texture.class);
        assetManager.load("sprites/UIButton/rockIcon.png", Texture.class);

        // The same nine idle paths as queueAssetPlayerImage, written out here instead of calling
        // it.
        assetManager.load("sprites/Player/Idle1.png", Texture.class);
        assetManager.load("sprites/Player/Idle2.png", Texture.class);
        assetManager.load("sprites/Player/Idle3.png", Texture.class);
        assetManager.load("sprites/Player/Idle4.png", Texture.class);
        assetManager.load("sprites/Player/Idle5.png", Texture.class);
        assetManager.load("sprites/Player/Idle6.png", Texture.class);
        assetManager.load("sprites/Player/Idle7.png", Texture.class);
        assetManager.load("sprites/Player/Idle8.png", Texture.class);
        assetManager.load("sprites/Player/Idle9.png", Texture.class);
    }
}
