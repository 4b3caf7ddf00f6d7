/*
 * Builds and runs a two-page map picker on a scene2d Stage with an 880 by 495 fit viewport: eight
 * map buttons on the first page, a ninth parked off the right edge that the right arrow slides
 * into view, and a second sheet above the screen, holding character icons, portraits, panels and
 * name tags, that the down arrow pulls in. The constructor fetches every texture from the shared
 * AssetManager and adds actors according to the static MyGdxTest2.winMap flags. show() places the
 * actors and registers touch listeners, and the listeners only set boolean flags. Each render
 * calls update(), which turns at most one raised flag into actions, clears it and acts the stage.
 * Picking a map starts a fade, and after about two seconds render switches to a LoadingScreen and
 * disposes this screen.
 */
package com.valrelor.twiceadvpr.states;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.valrelor.twiceadvpr.main.MyGdxTest2;

/**
 * Used as a libGDX Screen: show() runs when the game makes it current, then render() runs every
 * frame. render() calls dispose() itself once it has switched to the loading screen.
 */
public class StateSelectScreen implements Screen {
    private HudMainMenu hudMainMenu;
    private Stage stage2;
    private Game game;
    private AssetManager assetManager;
    private Viewport viewport;
    private Stage stage;
    private Sound stateSelect;
    /**
     * Seconds that render adds up, only while endScreen is true. Once the total passes 2, the
     * screen switches. That is 0.2 s after the 1.5 s delay plus the 0.3 s fade-out queued on
     * selection have ended.
     */
    private float stateTimer;
    private float x, y;
    /**
     * Set to 1 while the first eight map buttons are on screen and to 2 after the right slide
     * moved them 880 units left. The arrow listeners read it so that each arrow only acts on its
     * own page.
     */
    private int page;
    /**
     * Raised when a map is chosen. While it is set, render counts stateTimer. It is cleared right
     * after the switch.
     */
    private boolean endScreen;
    /**
     * Raised by each map button's touchDown and consumed by update, which clears only the flag it
     * handled. The touchUp handlers for these buttons are empty, so release never lowers them.
     */
    private boolean state1Pressed, state2Pressed, state3Pressed, state4Pressed, state5Pressed, state6Pressed,
            state7Pressed, state8Pressed, state11Pressed;
    /**
     * One flag per character icon. heartPressed starts true, so the first update makes the first
     * portrait, panel and tag opaque and all the others transparent. Each icon raises its flag on
     * touchDown and lowers it on touchUp, and update also clears it after one pass.
     */
    private boolean heartPressed, grassPressed, sparkPressed, firePressed, airPressed, glassPressed,  waterPressed, icePressed, groundPressed;
    /**
     * Raised on touchDown only when the arrow may act, lowered on touchUp and cleared by update
     * once the slide is queued. Holding a press therefore slides the actors only once.
     */
    private boolean upPressed, downPressed, leftPressed, rightPressed;
    private Image blackImg, partImg, backgroundImg, backgroundImg2, stateSelectImg;
    /**
     * button1 to button8 form a 4 by 2 grid on page one. button11 starts beyond the right edge at
     * x 1245 and reaches x 365 when the right slide moves every button 880 left.
     */
    private ImageButton button1, button2, button3, button4, button5, button6, button7, button8, button11;
    private ImageButton upImg, downImg, rightImg, leftImg;
    /**
     * subscreenImg is the full-screen sheet that slides down. subscreenImg1 to subscreenImg9 are
     * per-character panels stacked on one spot, and update keeps only one of them opaque at a
     * time.
     */
    private Image subscreenImg, subscreenImg1, subscreenImg2, subscreenImg3, subscreenImg4, subscreenImg5, subscreenImg6,
            subscreenImg7, subscreenImg8, subscreenImg9;
    /**
     * Name tags stacked on one spot. The index matches the icon and panel of the same number, and
     * only alpha decides which tag is visible.
     */
    private Image name1, name2, name3, name4, name5, name6, name7, name8, name9;
    /**
     * Idle portraits stacked on one spot, with the same index rule as the name tags and panels.
     */
    private Image player1Img, player2Img, player3Img, player4Img, player5Img, player6Img, player7Img, player8Img, player9Img;
    /**
     * Character icons in one row on the sheet. Each icon shows the portrait, panel and tag with
     * the same index.
     */
    private ImageButton heartImg, grassImg, sparkImg, fireImg, airImg, glassImg, waterImg, iceImg, groundImg;


    /**
     * Every path fetched below must already be loaded in assetManager, because AssetManager.get
     * throws for a path that is not loaded. The game argument also supplies the batch the stage
     * draws with.
     */
    public StateSelectScreen(MyGdxTest2 game, AssetManager assetManager){
        this.game = game;
        this.assetManager = assetManager;

        // The world is 880 by 495 units. Every position and slide distance in this class, such as
        // the 495 vertical and 880 horizontal moves, is measured in these units, not in pixels.
        viewport = new FitViewport(880, 495, new OrthographicCamera());
        // The stage draws with the game's batch. A Stage built with a given batch does not own it,
        // so disposing the stage later leaves the batch usable by the next screen.
        stage = new Stage(this.viewport,game.batch);

        // Selection sound, played once at low volume when a map is chosen.
        stateSelect = assetManager.get("audio/stateSelect.wav", Sound.class);

        // Touches go to the stage from construction onward, so the listeners added in show()
        // receive input as soon as the screen is shown.
        Gdx.input.setInputProcessor(this.stage);

        stateTimer = 0;

        x = 0;
        y = 0;
        // Page 1 matches the starting layout, with the map grid on screen and button11 off to the
        // right.
        page = 1;
        endScreen = false;

        state1Pressed = false;
        state2Pressed = false;
        state3Pressed = false;
        state4Pressed = false;
        state5Pressed = false;
        state6Pressed = false;
        state7Pressed = false;
        state8Pressed = false;
        state11Pressed = false;
        // Starting true makes the first update apply the first character's alphas, the same state
        // show() sets up.
        heartPressed = true;
        grassPressed = false;
        sparkPressed = false;
        firePressed = false;
        airPressed = false;
        glassPressed = false;
        waterPressed = false;
        icePressed = false;
        groundPressed = false;
        upPressed = false;
        downPressed = false;
        leftPressed = false;
        rightPressed = false;

        //blackscreen
        Texture black = assetManager.get("Menu/blackscreen.png");
        blackImg = new Image(black);
        blackImg.setSize(880,495);

        //part
        Texture part = assetManager.get("Menu/part.png");
        partImg = new Image(part);
        partImg.setSize(880,495);

        //background
        Texture background = assetManager.get("Menu/bgMenu.png");
        // The background is 1000 wide, 120 more than the viewport, because show() swings it 120
        // units left and back. At the far end its right edge sits at 1000 - 120 = 880, so the view
        // stays covered.
        backgroundImg = new Image(background);
        backgroundImg.setSize(1000,495);

        //background2
        Texture background2 = assetManager.get("Menu/bgMenu11.png");
        backgroundImg2 = new Image(background2);
        // Second background, made transparent in show(). It fades in when page two opens and out
        // when page one returns.
        backgroundImg2.setSize(880,495);

        Texture stateSelect = assetManager.get("Menu/state_select.png");
        stateSelectImg = new Image(stateSelect);
        stateSelectImg.setSize(880,495);

        Texture state1;
        // Each map button gets the "w" variant of its texture when the matching static winMap flag
        // is set. The choice is made once here, so it reflects the flags at the time the screen is
        // built.
        if (MyGdxTest2.winMap1){
            state1 = assetManager.get("Menu/state2w.png");
        }else {
            state1 = assetManager.get("Menu/state2.png");
        }

        // The texture is wrapped as a drawable so the ImageButton can use it for its image. The
        // button keeps the texture's size until show() sets it to 150 by 150.
        button1 = new ImageButton(new TextureRegionDrawable(new TextureRegion(state1)));

        Texture state2;
        if (MyGdxTest2.winMap2){
            state2 = assetManager.get("Menu/state3w.png");
        }else {
            state2 = assetManager.get("Menu/state3.png");
        }

        button2 = new ImageButton(new TextureRegionDrawable(new TextureRegion(state2)));

        Texture state3;
        if (MyGdxTest2.winMap3){
            state3 = assetManager.get("Menu/state4w.png");
        }else{
            state3 = assetManager.get("Menu/state4.png");
        }

        button3 = new ImageButton(new TextureRegionDrawable(new TextureRegion(state3)));

        Texture state4;
        if (MyGdxTest2.winMap4){
            state4 = assetManager.get("Menu/state5w.png");
        }else{
            state4 = assetManager.get("Menu/state5.png");
        }

        button4 = new ImageButton(new TextureRegionDrawable(new TextureRegion(state4)));

        Texture state5;
        if (MyGdxTest2.winMap5){
            state5 = assetManager.get("Menu/state6w.png");
        }else {
            state5 = assetManager.get("Menu/state6.png");
        }

        button5 = new ImageButton(new TextureRegionDrawable(new TextureRegion(state5)));

        Texture state6;
        if (MyGdxTest2.winMap6){
            state6 = assetManager.get("Menu/state7w.png");
        }else {
            state6 = assetManager.get("Menu/state7.png");
        }

        button6 = new ImageButton(new TextureRegionDrawable(new TextureRegion(state6)));

        Texture state7;
        if (MyGdxTest2.winMap7){
            state7 = assetManager.get("Menu/state8w.png");
        }else {
            state7 = assetManager.get("Menu/state8.png");
        }

        button7 = new ImageButton(new TextureRegionDrawable(new TextureRegion(state7)));

        Texture state8;
        if (MyGdxTest2.winMap8){
            state8 = assetManager.get("Menu/state9w.png");
        }else {
            state8 = assetManager.get("Menu/state9.png");
        }

        button8 = new ImageButton(new TextureRegionDrawable(new TextureRegion(state8)));

        // button11 always uses one texture, with no win variant.
        Texture state11 = assetManager.get("Menu/state11.png");
        button11 = new ImageButton(new TextureRegionDrawable(new TextureRegion(state11)));

        Texture up = assetManager.get("Menu/up.png");
        // Up arrow. show() places it above the top edge, and it only comes into view after the
        // down slide.
        upImg = new ImageButton(new TextureRegionDrawable(new TextureRegion(up)));

        Texture down = assetManager.get("Menu/down.png");
        downImg = new ImageButton(new TextureRegionDrawable(new TextureRegion(down)));

        Texture right = assetManager.get("Menu/right.png");
        rightImg = new ImageButton(new TextureRegionDrawable(new TextureRegion(right)));

        // The left arrow uses the back texture. It starts off the left edge and is half revealed
        // on page two.
        Texture left = assetManager.get("Menu/back.png");
        leftImg = new ImageButton(new TextureRegionDrawable(new TextureRegion(left)));

        Texture subscreen = assetManager.get("Menu/subscreen.png");
        subscreenImg = new Image(subscreen);
        // Full-screen sheet behind the icons, panels, tags and portraits. All of them slide with
        // it.
        subscreenImg.setSize(880,495);

        Texture subscreen1 = assetManager.get("Menu/subscreen1.png");
        subscreenImg1 = new Image(subscreen1);
        // Panels are 434 by 228, all placed on the same spot. update picks the visible one by
        // alpha.
        subscreenImg1.setSize(434,228);

        Texture subscreen2 = assetManager.get("Menu/subscreen2.png");
        subscreenImg2 = new Image(subscreen2);
        subscreenImg2.setSize(434,228);

        Texture subscreen3 = assetManager.get("Menu/subscreen3.png");
        subscreenImg3 = new Image(subscreen3);
        subscreenImg3.setSize(434,228);

        Texture subscreen4 = assetManager.get("Menu/subscreen4.png");
        subscreenImg4 = new Image(subscreen4);
        subscreenImg4.setSize(434,228);

        Texture subscreen5 = assetManager.get("Menu/subscreen5.png");
        subscreenImg5 = new Image(subscreen5);
        subscreenImg5.setSize(434,228);

        Texture subscreen6 = assetManager.get("Menu/subscreen6.png");
        subscreenImg6 = new Image(subscreen6);
        subscreenImg6.setSize(434,228);

        Texture subscreen7 = assetManager.get("Menu/subscreen7.png");
        subscreenImg7 = new Image(subscreen7);
        subscreenImg7.setSize(434,228);

        Texture subscreen8 = assetManager.get("Menu/subscreen8.png");
        subscreenImg8 = new Image(subscreen8);
        subscreenImg8.setSize(434,228);

        Texture subscreen9 = assetManager.get("Menu/subscreen9.png");
        subscreenImg9 = new Image(subscreen9);
        subscreenImg9.setSize(434,228);

        Texture nameTag1 = assetManager.get("Menu/JIHYO.png");
        name1 = new Image(nameTag1);
        // Name tags are 180 by 180 and stacked like the panels.
        name1.setSize(180,180);

        Texture nameTag2 = assetManager.get("Menu/JUNGYEON.png");
        name2 = new Image(nameTag2);
        name2.setSize(180,180);

        Texture nameTag3 = assetManager.get("Menu/CHAEYOUNG.png");
        name3 = new Image(nameTag3);
        name3.setSize(180,180);

        Texture nameTag4 = assetManager.get("Menu/DAHYUN.png");
        name4 = new Image(nameTag4);
        name4.setSize(180,180);

        Texture nameTag5 = assetManager.get("Menu/TZUYU.png");
        name5 = new Image(nameTag5);
        name5.setSize(180,180);

        Texture nameTag6 = assetManager.get("Menu/NAYEON.png");
        name6 = new Image(nameTag6);
        name6.setSize(180,180);

        Texture nameTag7 = assetManager.get("Menu/MOMO.png");
        name7 = new Image(nameTag7);
        name7.setSize(180,180);

        Texture nameTag8 = assetManager.get("Menu/MINA.png");
        name8 = new Image(nameTag8);
        name8.setSize(180,180);

        Texture nameTag9 = assetManager.get("Menu/SANA.png");
        name9 = new Image(nameTag9);
        name9.setSize(180,180);

        Texture player1 = assetManager.get("sprites/Player/Idle1.png");
        player1Img = new Image(player1);
        // Portraits are 100 by 100 and stacked on one spot.
        player1Img.setSize(100,100);

        Texture player2 = assetManager.get("sprites/Player/Idle2.png");
        player2Img = new Image(player2);
        player2Img.setSize(100,100);

        Texture player3 = assetManager.get("sprites/Player/Idle3.png");
        player3Img = new Image(player3);
        player3Img.setSize(100,100);

        Texture player4 = assetManager.get("sprites/Player/Idle4.png");
        player4Img = new Image(player4);
        player4Img.setSize(100,100);

        Texture player5 = assetManager.get("sprites/Player/Idle5.png");
        player5Img = new Image(player5);
        player5Img.setSize(100,100);

        Texture player6 = assetManager.get("sprites/Player/Idle6.png");
        player6Img = new Image(player6);
        player6Img.setSize(100,100);

        Texture player7 = assetManager.get("sprites/Player/Idle7.png");
        player7Img = new Image(player7);
        player7Img.setSize(100,100);

        Texture player8 = assetManager.get("sprites/Player/Idle8.png");
        player8Img = new Image(player8);
        player8Img.setSize(100,100);

        Texture player9 = assetManager.get("sprites/Player/Idle9.png");
        player9Img = new Image(player9);
        player9Img.setSize(100,100);

        Texture heart = assetManager.get("sprites/UIButton/heartIcon.png");
        // Icon buttons are sized to 50 by 50 in show().
        heartImg = new ImageButton(new TextureRegionDrawable(new TextureRegion(heart)));

        Texture grass = assetManager.get("sprites/UIButton/grassIcon.png");
        grassImg = new ImageButton(new TextureRegionDrawable(new TextureRegion(grass)));

        Texture spark = assetManager.get("sprites/UIButton/electricIcon.png");
        sparkImg = new ImageButton(new TextureRegionDrawable(new TextureRegion(spark)));

        Texture fire = assetManager.get("sprites/UIButton/fireIcon.png");
        fireImg = new ImageButton(new TextureRegionDrawable(new TextureRegion(fire)));

        Texture air = assetManager.get("sprites/UIButton/airIcon.png");
        airImg = new ImageButton(new TextureRegionDrawable(new TextureRegion(air)));

        Texture glass = assetManager.get("sprites/UIButton/glassIcon.png");
        glassImg = new ImageButton(new TextureRegionDrawable(new TextureRegion(glass)));

        Texture water = assetManager.get("sprites/UIButton/waterIcon.png");
        waterImg = new ImageButton(new TextureRegionDrawable(new TextureRegion(water)));

        Texture ice = assetManager.get("sprites/UIButton/iceIcon.png");
        iceImg = new ImageButton(new TextureRegionDrawable(new TextureRegion(ice)));

        Texture ground = assetManager.get("sprites/UIButton/rockIcon.png");
        groundImg = new ImageButton(new TextureRegionDrawable(new TextureRegion(ground)));

        // The order of addActor is the draw order, and touches go to the topmost actor under the
        // pointer. The sheet is added after the map buttons and the down, right and left arrows,
        // so when it is slid down it lies over them. The up arrow, icons, panels, tags and
        // portraits are added after the sheet and sit above it.
        stage.addActor(backgroundImg);
        stage.addActor(backgroundImg2);
        stage.addActor(stateSelectImg);
        stage.addActor(button1);
        stage.addActor(button2);
        stage.addActor(button3);
        stage.addActor(button4);
        stage.addActor(button5);
        stage.addActor(button6);
        stage.addActor(button7);
        stage.addActor(button8);
        stage.addActor(button11);
        stage.addActor(downImg);
        // The right arrow joins the stage only when all eight maps are won. Otherwise it is never
        // drawn or touched, page stays 1 and button11 stays off screen at x 1245.
        if (MyGdxTest2.winMap1 && MyGdxTest2.winMap2 && MyGdxTest2.winMap3 && MyGdxTest2.winMap4
        && MyGdxTest2.winMap5 && MyGdxTest2.winMap6 && MyGdxTest2.winMap7 && MyGdxTest2.winMap8){
            stage.addActor(rightImg);
        }
        stage.addActor(leftImg);
        stage.addActor(subscreenImg);
        stage.addActor(upImg);
        // The first character's icon, panel and tag are always present, so there is always a
        // visible selection.
        stage.addActor(heartImg);
        stage.addActor(subscreenImg1);
        stage.addActor(name1);

        // Each character past the first joins the stage only once the map before it is won:
        // winMap1 unlocks the second character and so on up to winMap8 for the ninth. Icons left
        // off the stage are never drawn or touched, so their flags stay false.
        if(MyGdxTest2.winMap1){
            stage.addActor(grassImg);
            stage.addActor(subscreenImg2);
            stage.addActor(name2);
        }

        if(MyGdxTest2.winMap2){
            stage.addActor(sparkImg);
            stage.addActor(subscreenImg3);
            stage.addActor(name3);
        }

        if(MyGdxTest2.winMap3){
            stage.addActor(fireImg);
            stage.addActor(subscreenImg4);
            stage.addActor(name4);
        }

        if(MyGdxTest2.winMap4){
            stage.addActor(airImg);
            stage.addActor(subscreenImg5);
            stage.addActor(name5);
        }

        if(MyGdxTest2.winMap5){
            stage.addActor(glassImg);
            stage.addActor(subscreenImg6);
            stage.addActor(name6);
        }

        if(MyGdxTest2.winMap6){
            stage.addActor(waterImg);
            stage.addActor(subscreenImg7);
            stage.addActor(name7);
        }

        if(MyGdxTest2.winMap7){
            stage.addActor(iceImg);
            stage.addActor(subscreenImg8);
            stage.addActor(name8);
        }

        if(MyGdxTest2.winMap8){
            stage.addActor(groundImg);
            stage.addActor(subscreenImg9);
            stage.addActor(name9);
        }

        // All nine portraits are added whatever the win flags are. Their alpha alone decides which
        // one shows, and they are drawn above everything else.
        stage.addActor(player1Img);
        stage.addActor(player2Img);
        stage.addActor(player3Img);
        stage.addActor(player4Img);
        stage.addActor(player5Img);
        stage.addActor(player6Img);
        stage.addActor(player7Img);
        stage.addActor(player8Img);
        stage.addActor(player9Img);

        // Menu music is started here and paused in update when a map is chosen.
        MyGdxTest2.music.play();

    }

    @Override
    public void show() {
        // Starts the whole stage transparent and fades it in over one second. Actions on the stage
        // run on its root group, whose alpha multiplies into every actor, so each actor's own
        // alpha still applies on top.
        stage.addAction(Actions.sequence(Actions.alpha(0), Actions.parallel(Actions.fadeIn(1f))));

        backgroundImg.setPosition(0,0);
        // Resets the background's alpha to 1, then pans it 120 units left over 10 s and back over
        // 10 s, forever, giving a 20 s cycle.
        backgroundImg.addAction(Actions.sequence(Actions.alpha(1), Actions.forever(Actions.sequence(Actions.moveBy(-120,0, 10), Actions.moveBy(120,0, 10)))));
        // Keeps the second background invisible until page two.
        backgroundImg2.addAction(Actions.sequence(Actions.alpha(0)));

        // Blinks the title image: hidden for 0.5 s, then shown for 0.5 s, repeating with a 1 s
        // period.
        stateSelectImg.addAction(Actions.forever(Actions.sequence(Actions.alpha(0), Actions.delay(0.5f),
                 Actions.alpha(1), Actions.delay(0.5f))));
        stateSelectImg.setPosition(0,0);

        // Page-one grid of 150 by 150 buttons. The columns are at x 65, 265, 465 and 665, 200
        // apart, and the rows are at y 295 and 50.
        button1.setSize(150,150);
        button1.setPosition(65, 295);

        button2.setSize(150,150);
        button2.setPosition(265, 295);

        button3.setSize(150,150);
        button3.setPosition(465, 295);

        button4.setSize(150,150);
        button4.setPosition(665, 295);

        button5.setSize(150,150);
        button5.setPosition(65, 50);

        button6.setSize(150,150);
        button6.setPosition(265, 50);

        button7.setSize(150,150);
        button7.setPosition(465, 50);

        button8.setSize(150,150);
        button8.setPosition(665, 50);

        // button11 is 580 to the right of button4's column. The right slide of 880 brings it from
        // x 1245 to x 365 on page two.
        button11.setSize(150,150);
        button11.setPosition(1245, 295);

        rightImg.setSize(100 , 100);
        // Centres the arrow on the right edge: x = 880 - 50 = 830 and y = 247 - 50 = 197, so half
        // of it is on screen. The right slide adds 150, which puts it at x 980, fully out of view.
        rightImg.setPosition(880 - rightImg.getWidth() / 2, 247 - rightImg.getHeight() / 2);

        leftImg.setSize(100 , 100);
        // x = -100 / 2 * 3 = -150 keeps the arrow fully off the left edge on page one. The right
        // slide adds 100, which leaves it at x -50, half visible.
        leftImg.setPosition(-leftImg.getWidth() / 2 * 3, 247 - leftImg.getHeight() / 2);

        upImg.setSize(100 , 100);
        // x = 440 - 50 = 390 centres the arrow horizontally. y = 495 + 50 = 545 places it entirely
        // above the view until the down slide lowers it by 100 to y 445.
        upImg.setPosition(440 - upImg.getWidth() / 2, 495 + upImg.getHeight() / 2);

        downImg.setSize(100 , 100);
        // The arrow starts at y = 495 - 50 = 445, so only its lower half is inside the 495-high
        // view. The down slide raises it by 50 to 495, just out of view.
        downImg.setPosition(440 - downImg.getWidth() / 2, 495 - downImg.getHeight() / 2);

        // The sheet starts one full screen above the view. The down slide moves it by -495 to y 0,
        // and the up slide moves it back.
        subscreenImg.setPosition(0,495);

        heartImg.setSize(50,50);
        // Icons are 50 wide, set 60 apart from x 100 to x 580, at y 860. After the 495 down slide
        // they rest at y 365 on the sheet.
        heartImg.setPosition(100,860);

        grassImg.setSize(50,50);
        grassImg.setPosition(160,860);

        sparkImg.setSize(50,50);
        sparkImg.setPosition(220,860);

        fireImg.setSize(50,50);
        fireImg.setPosition(280,860);

        airImg.setSize(50,50);
        airImg.setPosition(340,860);

        glassImg.setSize(50,50);
        glassImg.setPosition(400,860);

        waterImg.setSize(50,50);
        waterImg.setPosition(460,860);

        iceImg.setSize(50,50);
        iceImg.setPosition(520,860);

        groundImg.setSize(50,50);
        groundImg.setPosition(580,860);

        // All nine portraits share one spot, at y 695 before the down slide and y 200 after it.
        // Only alpha decides which portrait is seen.
        player1Img.setPosition(95,695);

        player2Img.setPosition(95,695);

        player3Img.setPosition(95,695);

        player4Img.setPosition(95,695);

        player5Img.setPosition(95,695);

        player6Img.setPosition(95,695);

        player7Img.setPosition(95,695);

        player8Img.setPosition(95,695);

        player9Img.setPosition(95,695);

        // Only the first portrait starts opaque, matching heartPressed starting true.
        player2Img.addAction(Actions.alpha(0));
        player3Img.addAction(Actions.alpha(0));
        player4Img.addAction(Actions.alpha(0));
        player5Img.addAction(Actions.alpha(0));
        player6Img.addAction(Actions.alpha(0));
        player7Img.addAction(Actions.alpha(0));
        player8Img.addAction(Actions.alpha(0));
        player9Img.addAction(Actions.alpha(0));

        // Panels start at y 590 and end at y 95 after the down slide.
        subscreenImg1.setPosition(265,590);

        subscreenImg2.setPosition(265,590);

        subscreenImg3.setPosition(265,590);

        subscreenImg4.setPosition(265,590);

        subscreenImg5.setPosition(265,590);

        subscreenImg6.setPosition(265,590);

        subscreenImg7.setPosition(265,590);

        subscreenImg8.setPosition(265,590);

        subscreenImg9.setPosition(265,590);

        // Name tags start at y 535 and end at y 40 after the down slide.
        name1.setPosition(60,535);

        name2.setPosition(60,535);

        name3.setPosition(60,535);

        name4.setPosition(60,535);

        name5.setPosition(60,535);

        name6.setPosition(60,535);

        name7.setPosition(60,535);

        name8.setPosition(60,535);

        name9.setPosition(60,535);

        // Only the first panel stays visible at the start, so the stacked panels do not show
        // through one another.
        subscreenImg2.addAction(Actions.alpha(0));

        subscreenImg3.addAction(Actions.alpha(0));

        subscreenImg4.addAction(Actions.alpha(0));

        subscreenImg5.addAction(Actions.alpha(0));

        subscreenImg6.addAction(Actions.alpha(0));

        subscreenImg7.addAction(Actions.alpha(0));

        subscreenImg8.addAction(Actions.alpha(0));

        subscreenImg9.addAction(Actions.alpha(0));

        // The name tags get the same treatment as the panels: only the first stays visible.
        name2.addAction(Actions.alpha(0));
        name3.addAction(Actions.alpha(0));
        name4.addAction(Actions.alpha(0));
        name5.addAction(Actions.alpha(0));
        name6.addAction(Actions.alpha(0));
        name7.addAction(Actions.alpha(0));
        name8.addAction(Actions.alpha(0));
        name9.addAction(Actions.alpha(0));

        // touchDown returns true so the stage keeps routing this pointer's later events to the
        // listener. touchUp does nothing, so a map is chosen as soon as the finger goes down, not
        // on release.
        button1.addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button){

            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                // Only raises the flag. update does the work on the next frame, where it also
                // removes these listeners so that a second map cannot be chosen.
                state1Pressed = true;

                return true;
            }
        });

        button2.addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button){

            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                state2Pressed = true;

                return true;
            }
        });

        button3.addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button){

            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                state3Pressed = true;

                return true;
            }
        });

        button4.addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button){

            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                state4Pressed = true;

                return true;
            }
        });

        button5.addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button){

            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                state5Pressed = true;

                return true;
            }
        });

        button6.addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button){

            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                state6Pressed = true;

                return true;
            }
        });

        button7.addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button){

            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                state7Pressed = true;

                return true;
            }
        });

        button8.addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button){

            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                state8Pressed = true;

                return true;
            }
        });

        button11.addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button){

            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                // The ninth map button is handled like the other eight but is only reachable once
                // page two has slid it into view.
                state11Pressed = true;

                return true;
            }
        });

        downImg.addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y,int pointer, int button){
                // The flag is lowered on release. update clears it anyway after queuing the slide,
                // so holding the arrow does not repeat the slide.
                downPressed = false;
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y,int pointer, int button){
                // Refused while the arrows still slide, so a slide is never queued twice. The up
                // arrow does the same.
                if(!downImg.hasActions())
                    downPressed = true;

                return true;
            }
        });

        upImg.addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y,int pointer, int button){
                upPressed = false;
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y,int pointer, int button){
                // The up arrow checks itself for running actions, just as the down arrow does.
                // Both arrows move on every slide, so a slide in either direction blocks both.
                if(!upImg.hasActions())
                    upPressed = true;

                return true;
            }
        });

        rightImg.addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y,int pointer, int button){
                rightPressed = false;
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y,int pointer, int button){
                // Accepted only on page 1, so a second press cannot push the buttons another 880
                // left while page two is showing.
                if(page == 1)
                    rightPressed = true;

                return true;
            }
        });

        leftImg.addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y,int pointer, int button){
                leftPressed = false;
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y,int pointer, int button){
                // Accepted only on page 2, the mirror of the right arrow's check, so the buttons
                // never move further right than their starting grid.
                if(page == 2)
                    leftPressed = true;

                return true;
            }
        });

        heartImg.addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y,int pointer, int button){
                heartPressed = false;
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y,int pointer, int button){
                // The flag is raised on press and lowered on release. update clears it after one
                // pass, so the alphas are applied once per press.
                heartPressed = true;

                return true;
            }
        });

        grassImg.addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y,int pointer, int button){
                grassPressed = false;
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y,int pointer, int button){
                grassPressed = true;

                return true;
            }
        });

        sparkImg.addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y,int pointer, int button){
                sparkPressed = false;
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y,int pointer, int button){
                sparkPressed = true;

                return true;
            }
        });

        fireImg.addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y,int pointer, int button){
                firePressed = false;
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y,int pointer, int button){
                firePressed = true;

                return true;
            }
        });

        airImg.addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y,int pointer, int button){
                airPressed = false;
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y,int pointer, int button){
                airPressed = true;

                return true;
            }
        });

        glassImg.addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y,int pointer, int button){
                glassPressed = false;
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y,int pointer, int button){
                glassPressed = true;

                return true;
            }
        });

        waterImg.addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y,int pointer, int button){
                waterPressed = false;
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y,int pointer, int button){
                waterPressed = true;

                return true;
            }
        });

        iceImg.addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y,int pointer, int button){
                icePressed = false;
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y,int pointer, int button){
                icePressed = true;

                return true;
            }
        });

        groundImg.addListener(new InputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y,int pointer, int button){
                groundPressed = false;
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y,int pointer, int button){
                groundPressed = true;

                return true;
            }
        });
    }

    /**
     * Handles at most one flag per call, in priority order: map buttons first, then the down, up,
     * right and left arrows, then the icons. Any other raised flag waits for a later frame. The
     * call ends by acting the stage with dt, so actions queued here begin on the same frame.
     */
    public void update(float dt){
        if (state1Pressed){
            // Listeners are removed before anything else, so further touches on the map buttons
            // cannot raise another flag during the roughly two seconds before the switch.
            disabled();
            // Plays at volume 0.1, a tenth of full volume.
            stateSelect.play(0.1f);
            MyGdxTest2.music.pause();
            // PlayScreen's static setter is called here, before render creates the LoadingScreen
            // on a later frame.
            PlayScreen.setMap1();
            // Waits 1.5 s, then fades the stage out over 0.3 s, so the screen is fully dark at 1.8
            // s, shortly before render's 2 s switch.
            stage.addAction(Actions.sequence(Actions.delay(1.5f) , Actions.fadeOut(0.3f)));
            // Starts render's stateTimer count. The flag itself is cleared just below so this
            // branch runs only once.
            endScreen = true;
            state1Pressed = false;

        }else if (state2Pressed){
            disabled();
            stateSelect.play(0.1f);
            MyGdxTest2.music.pause();
            PlayScreen.setMap2();
            stage.addAction(Actions.sequence(Actions.delay(1.5f) , Actions.fadeOut(0.3f)));
            endScreen = true;
            state2Pressed = false;

        }else if (state3Pressed){
            disabled();
            stateSelect.play(0.1f);
            MyGdxTest2.music.pause();
            PlayScreen.setMap3();
            stage.addAction(Actions.sequence(Actions.delay(1.5f) , Actions.fadeOut(0.3f)));
            endScreen = true;
            state3Pressed = false;

        }else if (state4Pressed){
            disabled();
            stateSelect.play(0.1f);
            MyGdxTest2.music.pause();
            PlayScreen.setMap4();
            stage.addAction(Actions.sequence(Actions.delay(1.5f) , Actions.fadeOut(0.3f)));
            endScreen = true;
            state4Pressed = false;

        }else if (state5Pressed){
            disabled();
            stateSelect.play(0.1f);
            MyGdxTest2.music.pause();
            PlayScreen.setMap5();
            stage.addAction(Actions.sequence(Actions.delay(1.5f) , Actions.fadeOut(0.3f)));
            endScreen = true;
            state5Pressed = false;

        }else if (state6Pressed){
            disabled();
            stateSelect.play(0.1f);
            MyGdxTest2.music.pause();
            PlayScreen.setMap6();
            stage.addAction(Actions.sequence(Actions.delay(1.5f) , Actions.fadeOut(0.3f)));
            endScreen = true;
            state6Pressed = false;

        }else if (state7Pressed){
            disabled();
            stateSelect.play(0.1f);
            MyGdxTest2.music.pause();
            PlayScreen.setMap7();
            stage.addAction(Actions.sequence(Actions.delay(1.5f) , Actions.fadeOut(0.3f)));
            endScreen = true;
            state7Pressed = false;

        }else if (state8Pressed){
            disabled();
            stateSelect.play(0.1f);
            MyGdxTest2.music.pause();
            PlayScreen.setMap8();
            stage.addAction(Actions.sequence(Actions.delay(1.5f) , Actions.fadeOut(0.3f)));
            endScreen = true;
            state8Pressed = false;

        }else if (state11Pressed){
            disabled();
            stateSelect.play(0.1f);
            MyGdxTest2.music.pause();
            // The ninth button's branch differs from the others only in the map setter it calls.
            PlayScreen.setMap11();
            stage.addAction(Actions.sequence(Actions.delay(1.5f) , Actions.fadeOut(0.3f)));
            endScreen = true;
            state11Pressed = false;

        }else if (downPressed){
            // Raises the down arrow by 50, from y 445 to 495, out of view. Lowers the up arrow by
            // 100, from 545 to 445, and moves every sheet actor down 495, all over the same 0.3 s
            // so they travel together. Transparent actors move too, so whichever is made opaque
            // later is already in place.
            downImg.addAction(Actions.sequence(Actions.moveBy(0, downImg.getHeight() / 2, 0.3f)));
            upImg.addAction(Actions.sequence(Actions.moveBy(0, -upImg.getHeight(), 0.3f)));
            subscreenImg.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));

            heartImg.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            grassImg.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            sparkImg.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            fireImg.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            airImg.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            glassImg.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            waterImg.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            iceImg.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            groundImg.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));

            player1Img.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            player2Img.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            player3Img.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            player4Img.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            player5Img.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            player6Img.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            player7Img.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            player8Img.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            player9Img.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));

            subscreenImg1.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            subscreenImg2.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            subscreenImg3.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            subscreenImg4.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            subscreenImg5.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            subscreenImg6.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            subscreenImg7.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            subscreenImg8.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            subscreenImg9.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));

            name1.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            name2.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            name3.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            name4.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            name5.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            name6.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            name7.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            name8.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            name9.addAction(Actions.sequence(Actions.moveBy(0, -495, 0.3f)));
            // Cleared here so a held arrow slides once. A new slide needs a new touchDown, which
            // is refused while these 0.3 s moves are still running.
            downPressed =false;
        }else if (upPressed){
            // Undoes the down slide exactly: the down arrow returns from 495 to 445, the up arrow
            // from 445 to 545 and the sheet actors move up 495. The actors therefore end back at
            // the positions set in show().
            downImg.addAction(Actions.sequence(Actions.moveBy(0, -downImg.getHeight() / 2, 0.3f)));
            upImg.addAction(Actions.sequence(Actions.moveBy(0, upImg.getHeight(), 0.3f)));
            subscreenImg.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));

            heartImg.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            grassImg.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            sparkImg.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            fireImg.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            airImg.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            glassImg.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            waterImg.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            iceImg.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            groundImg.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));

            player1Img.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            player2Img.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            player3Img.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            player4Img.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            player5Img.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            player6Img.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            player7Img.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            player8Img.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            player9Img.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));

            subscreenImg1.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            subscreenImg2.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            subscreenImg3.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            subscreenImg4.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            subscreenImg5.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            subscreenImg6.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            subscreenImg7.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            subscreenImg8.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            subscreenImg9.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));

            name1.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            name2.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            name3.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            name4.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            name5.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            name6.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            name7.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            name8.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            name9.addAction(Actions.sequence(Actions.moveBy(0, 495, 0.3f)));
            upPressed =false;
        }else if (rightPressed){
            // Fades the second background in over 1.5 s with pow5In, which stays almost
            // transparent for most of the time: at 0.75 s the alpha is 0.5^5, about 0.03, and it
            // rises sharply near the end.
            backgroundImg2.addAction(Actions.sequence(Actions.fadeIn(1.5f, Interpolation.pow5In)));

            // The right arrow moves 100 / 2 * 3 = 150 right, from x 830 to 980, out of view. The
            // left arrow moves 100 right, from -150 to -50, half visible.
            rightImg.addAction(Actions.sequence(Actions.moveBy(rightImg.getWidth() / 2 * 3,0,0.3f)));
            leftImg.addAction(Actions.sequence(Actions.moveBy(leftImg.getWidth(),0,0.3f)));

            // Shifts every map button one viewport width left. button1 goes from x 65 to -815, off
            // screen, and button11 goes from 1245 to 365, on screen.
            button1.addAction(Actions.sequence(Actions.moveBy(-880,0,0.3f)));
            button2.addAction(Actions.sequence(Actions.moveBy(-880,0,0.3f)));
            button3.addAction(Actions.sequence(Actions.moveBy(-880,0,0.3f)));
            button4.addAction(Actions.sequence(Actions.moveBy(-880,0,0.3f)));
            button5.addAction(Actions.sequence(Actions.moveBy(-880,0,0.3f)));
            button6.addAction(Actions.sequence(Actions.moveBy(-880,0,0.3f)));
            button7.addAction(Actions.sequence(Actions.moveBy(-880,0,0.3f)));
            button8.addAction(Actions.sequence(Actions.moveBy(-880,0,0.3f)));
            button11.addAction(Actions.sequence(Actions.moveBy(-880,0,0.3f)));
            // page is updated here rather than when the slide ends, so the arrow checks switch
            // immediately while the 0.3 s slide is still running.
            page ++;
            rightPressed = false;
        }else if (leftPressed){
            // Fades the second background out over 1 s at a linear rate, shorter than the 1.5 s
            // fade-in.
            backgroundImg2.addAction(Actions.sequence(Actions.fadeOut(1f)));

            // Reverses the right slide: the right arrow returns from 980 to 830, the left arrow
            // from -50 to -150, and the buttons move 880 right back to the grid.
            rightImg.addAction(Actions.sequence(Actions.moveBy(-rightImg.getWidth() / 2 * 3,0,0.3f)));
            leftImg.addAction(Actions.sequence(Actions.moveBy(-leftImg.getWidth(),0,0.3f)));

            button1.addAction(Actions.sequence(Actions.moveBy(880,0,0.3f)));
            button2.addAction(Actions.sequence(Actions.moveBy(880,0,0.3f)));
            button3.addAction(Actions.sequence(Actions.moveBy(880,0,0.3f)));
            button4.addAction(Actions.sequence(Actions.moveBy(880,0,0.3f)));
            button5.addAction(Actions.sequence(Actions.moveBy(880,0,0.3f)));
            button6.addAction(Actions.sequence(Actions.moveBy(880,0,0.3f)));
            button7.addAction(Actions.sequence(Actions.moveBy(880,0,0.3f)));
            button8.addAction(Actions.sequence(Actions.moveBy(880,0,0.3f)));
            button11.addAction(Actions.sequence(Actions.moveBy(880,0,0.3f)));
            page --;
            leftPressed = false;
        }else if (heartPressed){
            // Makes the first portrait, panel and tag opaque and the other eight of each
            // transparent. Actions.alpha with no duration sets the alpha completely on its first
            // act, which is the stage.act call at the end of this method.
            player1Img.addAction(Actions.alpha(1));
            player2Img.addAction(Actions.alpha(0));
            player3Img.addAction(Actions.alpha(0));
            player4Img.addAction(Actions.alpha(0));
            player5Img.addAction(Actions.alpha(0));
            player6Img.addAction(Actions.alpha(0));
            player7Img.addAction(Actions.alpha(0));
            player8Img.addAction(Actions.alpha(0));
            player9Img.addAction(Actions.alpha(0));

            subscreenImg1.addAction(Actions.alpha(1));
            subscreenImg2.addAction(Actions.alpha(0));
            subscreenImg3.addAction(Actions.alpha(0));
            subscreenImg4.addAction(Actions.alpha(0));
            subscreenImg5.addAction(Actions.alpha(0));
            subscreenImg6.addAction(Actions.alpha(0));
            subscreenImg7.addAction(Actions.alpha(0));
            subscreenImg8.addAction(Actions.alpha(0));
            subscreenImg9.addAction(Actions.alpha(0));

            name1.addAction(Actions.alpha(1));
            name2.addAction(Actions.alpha(0));
            name3.addAction(Actions.alpha(0));
            name4.addAction(Actions.alpha(0));
            name5.addAction(Actions.alpha(0));
            name6.addAction(Actions.alpha(0));
            name7.addAction(Actions.alpha(0));
            name8.addAction(Actions.alpha(0));
            name9.addAction(Actions.alpha(0));
            heartPressed = false;
        }else if (grassPressed){
            // Same pattern as the heart branch, with index 2 opaque. Every icon branch writes all
            // 27 alphas, so the result never depends on which character was shown before.
            player1Img.addAction(Actions.alpha(0));
            player2Img.addAction(Actions.alpha(1));
            player3Img.addAction(Actions.alpha(0));
            player4Img.addAction(Actions.alpha(0));
            player5Img.addAction(Actions.alpha(0));
            player6Img.addAction(Actions.alpha(0));
            player7Img.addAction(Actions.alpha(0));
            player8Img.addAction(Actions.alpha(0));
            player9Img.addAction(Actions.alpha(0));

            subscreenImg1.addAction(Actions.alpha(0));
            subscreenImg2.addAction(Actions.alpha(1));
            subscreenImg3.addAction(Actions.alpha(0));
            subscreenImg4.addAction(Actions.alpha(0));
            subscreenImg5.addAction(Actions.alpha(0));
            subscreenImg6.addAction(Actions.alpha(0));
            subscreenImg7.addAction(Actions.alpha(0));
            subscreenImg8.addAction(Actions.alpha(0));
            subscreenImg9.addAction(Actions.alpha(0));

            name1.addAction(Actions.alpha(0));
            name2.addAction(Actions.alpha(1));
            name3.addAction(Actions.alpha(0));
            name4.addAction(Actions.alpha(0));
            name5.addAction(Actions.alpha(0));
            name6.addAction(Actions.alpha(0));
            name7.addAction(Actions.alpha(0));
            name8.addAction(Actions.alpha(0));
            name9.addAction(Actions.alpha(0));
            grassPressed = false;
        }else if (sparkPressed){
            // Index 3 opaque. Only icons placed on the stage can raise this flag, so this branch
            // runs only after winMap2.
            player1Img.addAction(Actions.alpha(0));
            player2Img.addAction(Actions.alpha(0));
            player3Img.addAction(Actions.alpha(1));
            player4Img.addAction(Actions.alpha(0));
            player5Img.addAction(Actions.alpha(0));
            player6Img.addAction(Actions.alpha(0));
            player7Img.addAction(Actions.alpha(0));
            player8Img.addAction(Actions.alpha(0));
            player9Img.addAction(Actions.alpha(0));

            subscreenImg1.addAction(Actions.alpha(0));
            subscreenImg2.addAction(Actions.alpha(0));
            subscreenImg3.addAction(Actions.alpha(1));
            subscreenImg4.addAction(Actions.alpha(0));
            subscreenImg5.addAction(Actions.alpha(0));
            subscreenImg6.addAction(Actions.alpha(0));
            subscreenImg7.addAction(Actions.alpha(0));
            subscreenImg8.addAction(Actions.alpha(0));
            subscreenImg9.addAction(Actions.alpha(0));

            name1.addAction(Actions.alpha(0));
            name2.addAction(Actions.alpha(0));
            name3.addAction(Actions.alpha(1));
            name4.addAction(Actions.alpha(0));
            name5.addAction(Actions.alpha(0));
            name6.addAction(Actions.alpha(0));
            name7.addAction(Actions.alpha(0));
            name8.addAction(Actions.alpha(0));
            name9.addAction(Actions.alpha(0));
            sparkPressed = false;
        }else if (firePressed){
            player1Img.addAction(Actions.alpha(0));
            player2Img.addAction(Actions.alpha(0));
            player3Img.addAction(Actions.alpha(0));
            player4Img.addAction(Actions.alpha(1));
            player5Img.addAction(Actions.alpha(0));
            player6Img.addAction(Actions.alpha(0));
            player7Img.addAction(Actions.alpha(0));
            player8Img.addAction(Actions.alpha(0));
            player9Img.addAction(Actions.alpha(0));

            subscreenImg1.addAction(Actions.alpha(0));
            subscreenImg2.addAction(Actions.alpha(0));
            subscreenImg3.addAction(Actions.alpha(0));
            subscreenImg4.addAction(Actions.alpha(1));
            subscreenImg5.addAction(Actions.alpha(0));
            subscreenImg6.addAction(Actions.alpha(0));
            subscreenImg7.addAction(Actions.alpha(0));
            subscreenImg8.addAction(Actions.alpha(0));
            subscreenImg9.addAction(Actions.alpha(0));

            name1.addAction(Actions.alpha(0));
            name2.addAction(Actions.alpha(0));
            name3.addAction(Actions.alpha(0));
            name4.addAction(Actions.alpha(1));
            name5.addAction(Actions.alpha(0));
            name6.addAction(Actions.alpha(0));
            name7.addAction(Actions.alpha(0));
            name8.addAction(Actions.alpha(0));
            name9.addAction(Actions.alpha(0));
            firePressed = false;
        }else if (airPressed){
            player1Img.addAction(Actions.alpha(0));
            player2Img.addAction(Actions.alpha(0));
            player3Img.addAction(Actions.alpha(0));
            player4Img.addAction(Actions.alpha(0));
            player5Img.addAction(Actions.alpha(1));
            player6Img.addAction(Actions.alpha(0));
            player7Img.addAction(Actions.alpha(0));
            player8Img.addAction(Actions.alpha(0));
            player9Img.addAction(Actions.alpha(0));

            subscreenImg1.addAction(Actions.alpha(0));
            subscreenImg2.addAction(Actions.alpha(0));
            subscreenImg3.addAction(Actions.alpha(0));
            subscreenImg4.addAction(Actions.alpha(0));
            subscreenImg5.addAction(Actions.alpha(1));
            subscreenImg6.addAction(Actions.alpha(0));
            subscreenImg7.addAction(Actions.alpha(0));
            subscreenImg8.addAction(Actions.alpha(0));
            subscreenImg9.addAction(Actions.alpha(0));

            name1.addAction(Actions.alpha(0));
            name2.addAction(Actions.alpha(0));
            name3.addAction(Actions.alpha(0));
            name4.addAction(Actions.alpha(0));
            name5.addAction(Actions.alpha(1));
            name6.addAction(Actions.alpha(0));
            name7.addAction(Actions.alpha(0));
            name8.addAction(Actions.alpha(0));
            name9.addAction(Actions.alpha(0));
            airPressed = false;
        }else if (glassPressed){
            player1Img.addAction(Actions.alpha(0));
            player2Img.addAction(Actions.alpha(0));
            player3Img.addAction(Actions.alpha(0));
            player4Img.addAction(Actions.alpha(0));
            player5Img.addAction(Actions.alpha(0));
            player6Img.addAction(Actions.alpha(1));
            player7Img.addAction(Actions.alpha(0));
            player8Img.addAction(Actions.alpha(0));
            player9Img.addAction(Actions.alpha(0));

            subscreenImg1.addAction(Actions.alpha(0));
            subscreenImg2.addAction(Actions.alpha(0));
            subscreenImg3.addAction(Actions.alpha(0));
            subscreenImg4.addAction(Actions.alpha(0));
            subscreenImg5.addAction(Actions.alpha(0));
            subscreenImg6.addAction(Actions.alpha(1));
            subscreenImg7.addAction(Actions.alpha(0));
            subscreenImg8.addAction(Actions.alpha(0));
            subscreenImg9.addAction(Actions.alpha(0));

            name1.addAction(Actions.alpha(0));
            name2.addAction(Actions.alpha(0));
            name3.addAction(Actions.alpha(0));
            name4.addAction(Actions.alpha(0));
            name5.addAction(Actions.alpha(0));
            name6.addAction(Actions.alpha(1));
            name7.addAction(Actions.alpha(0));
            name8.addAction(Actions.alpha(0));
            name9.addAction(Actions.alpha(0));
            glassPressed = false;
        }else if (waterPressed){
            player1Img.addAction(Actions.alpha(0));
            player2Img.addAction(Actions.alpha(0));
            player3Img.addAction(Actions.alpha(0));
            player4Img.addAction(Actions.alpha(0));
            player5Img.addAction(Actions.alpha(0));
            player6Img.addAction(Actions.alpha(0));
            player7Img.addAction(Actions.alpha(1));
            player8Img.addAction(Actions.alpha(0));
            player9Img.addAction(Actions.alpha(0));

            subscreenImg1.addAction(Actions.alpha(0));
            subscreenImg2.addAction(Actions.alpha(0));
            subscreenImg3.addAction(Actions.alpha(0));
            subscreenImg4.addAction(Actions.alpha(0));
            subscreenImg5.addAction(Actions.alpha(0));
            subscreenImg6.addAction(Actions.alpha(0));
            subscreenImg7.addAction(Actions.alpha(1));
            subscreenImg8.addAction(Actions.alpha(0));
            subscreenImg9.addAction(Actions.alpha(0));

            name1.addAction(Actions.alpha(0));
            name2.addAction(Actions.alpha(0));
            name3.addAction(Actions.alpha(0));
            name4.addAction(Actions.alpha(0));
            name5.addAction(Actions.alpha(0));
            name6.addAction(Actions.alpha(0));
            name7.addAction(Actions.alpha(1));
            name8.addAction(Actions.alpha(0));
            name9.addAction(Actions.alpha(0));
            waterPressed = false;
        }else if (icePressed){
            player1Img.addAction(Actions.alpha(0));
            player2Img.addAction(Actions.alpha(0));
            player3Img.addAction(Actions.alpha(0));
            player4Img.addAction(Actions.alpha(0));
            player5Img.addAction(Actions.alpha(0));
            player6Img.addAction(Actions.alpha(0));
            player7Img.addAction(Actions.alpha(0));
            player8Img.addAction(Actions.alpha(1));
            player9Img.addAction(Actions.alpha(0));

            subscreenImg1.addAction(Actions.alpha(0));
            subscreenImg2.addAction(Actions.alpha(0));
            subscreenImg3.addAction(Actions.alpha(0));
            subscreenImg4.addAction(Actions.alpha(0));
            subscreenImg5.addAction(Actions.alpha(0));
            subscreenImg6.addAction(Actions.alpha(0));
            subscreenImg7.addAction(Actions.alpha(0));
            subscreenImg8.addAction(Actions.alpha(1));
            subscreenImg9.addAction(Actions.alpha(0));

            name1.addAction(Actions.alpha(0));
            name2.addAction(Actions.alpha(0));
            name3.addAction(Actions.alpha(0));
            name4.addAction(Actions.alpha(0));
            name5.addAction(Actions.alpha(0));
            name6.addAction(Actions.alpha(0));
            name7.addAction(Actions.alpha(0));
            name8.addAction(Actions.alpha(1));
            name9.addAction(Actions.alpha(0));
            icePressed = false;
        }else if (groundPressed){
            // Index 9 opaque. This branch is reachable only after winMap8, when the last icon has
            // been added to the stage.
            player1Img.addAction(Actions.alpha(0));
            player2Img.addAction(Actions.alpha(0));
            player3Img.addAction(Actions.alpha(0));
            player4Img.addAction(Actions.alpha(0));
            player5Img.addAction(Actions.alpha(0));
            player6Img.addAction(Actions.alpha(0));
            player7Img.addAction(Actions.alpha(0));
            player8Img.addAction(Actions.alpha(0));
            player9Img.addAction(Actions.alpha(1));

            subscreenImg1.addAction(Actions.alpha(0));
            subscreenImg2.addAction(Actions.alpha(0));
            subscreenImg3.addAction(Actions.alpha(0));
            subscreenImg4.addAction(Actions.alpha(0));
            subscreenImg5.addAction(Actions.alpha(0));
            subscreenImg6.addAction(Actions.alpha(0));
            subscreenImg7.addAction(Actions.alpha(0));
            subscreenImg8.addAction(Actions.alpha(0));
            subscreenImg9.addAction(Actions.alpha(1));

            name1.addAction(Actions.alpha(0));
            name2.addAction(Actions.alpha(0));
            name3.addAction(Actions.alpha(0));
            name4.addAction(Actions.alpha(0));
            name5.addAction(Actions.alpha(0));
            name6.addAction(Actions.alpha(0));
            name7.addAction(Actions.alpha(0));
            name8.addAction(Actions.alpha(0));
            name9.addAction(Actions.alpha(1));
            groundPressed = false;
        }

        // Acts every actor on the stage, which advances its queued actions by dt.
        stage.act(dt);
    }

    @Override
    public void render(float delta) {
        // Update comes first, so flags raised by input since the last frame turn into actions and
        // advance before this frame is drawn.
        update(delta);

        // Clears to opaque black. As the stage fades out, the actors blend toward this colour.
        Gdx.gl.glClearColor( 0, 0, 0, 1 );
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The timer only runs after a map is chosen. It is not reset here, so it keeps counting
        // across frames until the switch.
        if (endScreen){
            stateTimer += delta;
        }

        // With 60 frames per second, about 0.0167 s each, the total first passes 2 around the
        // 121st frame after selection.
        if (stateTimer > 2){
            // game is stored as a Game and cast back to MyGdxTest2 for the LoadingScreen
            // constructor. The cast holds because this class's constructor only accepts a
            // MyGdxTest2.
            game.setScreen(new LoadingScreen((MyGdxTest2) game, 2));
            // Releases the stage and unloads this screen's assets right after the switch. Nothing
            // from this screen may be used after this call, so the stage is not drawn.
            dispose();
            // Stops the timer branch from firing again on this instance.
            endScreen = false;
            return;
        }

        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // The camera was centred once when the Stage was built. This call rescales the 880 by 495
        // world to fit the window at the same aspect ratio, letterboxing the rest, without moving
        // the camera.
        viewport.update(width, height);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Game.setScreen calls this on the old screen before showing the new one. Nothing happens
     * here, and cleanup is done by the dispose() call in render.
     */
    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // Releases the stage and its actors. The shared batch and MyGdxTest2.music are left alone,
        // since this screen only borrowed them.
        stage.dispose();
        // Unloads the map button textures by path. Both the plain and the "w" variant of each are
        // listed, since either one may have been fetched depending on the win flags.
        assetManager.unload("Menu/state1.png");
        assetManager.unload("Menu/state2.png");
        assetManager.unload("Menu/state3.png");
        assetManager.unload("Menu/state4.png");
        assetManager.unload("Menu/state5.png");
        assetManager.unload("Menu/state6.png");
        assetManager.unload("Menu/state7.png");
        assetManager.unload("Menu/state8.png");
        assetManager.unload("Menu/state9.png");
        assetManager.unload("Menu/state11.png");
        assetManager.unload("Menu/state2w.png");
        assetManager.unload("Menu/state3w.png");
        assetManager.unload("Menu/state4w.png");
        assetManager.unload("Menu/state5w.png");
        assetManager.unload("Menu/state6w.png");
        assetManager.unload("Menu/state7w.png");
        assetManager.unload("Menu/state8w.png");
        assetManager.unload("Menu/state9w.png");
        assetManager.unload("Menu/bgMenu.png");
        assetManager.unload("Menu/bgMenu11.png");
        assetManager.unload("Menu/candyBong.png");
        assetManager.unload("Menu/back.png");
        assetManager.unload("Menu/up.png");
        assetManager.unload("Menu/down.png");
        assetManager.unload("Menu/right.png");
        assetManager.unload("Menu/subscreen.png");
        assetManager.unload("Menu/subscreen1.png");
        assetManager.unload("Menu/subscreen2.png");
        assetManager.unload("Menu/subscreen3.png");
        assetManager.unload("Menu/subscreen4.png");
        assetManager.unload("Menu/subscreen5.png");
        assetManager.unload("Menu/subscreen6.png");
        assetManager.unload("Menu/subscreen7.png");
        assetManager.unload("Menu/subscreen8.png");
        assetManager.unload("Menu/subscreen9.png");
        assetManager.unload("Menu/state_select.png");
        assetManager.unload("Menu/JIHYO.png");
        assetManager.unload("Menu/JUNGYEON.png");
        assetManager.unload("Menu/CHAEYOUNG.png");
        assetManager.unload("Menu/DAHYUN.png");
        assetManager.unload("Menu/TZUYU.png");
        assetManager.unload("Menu/NAYEON.png");
        assetManager.unload("Menu/MOMO.png");
        assetManager.unload("Menu/MINA.png");
        assetManager.unload("Menu/SANA.png");
        // The selection sound is unloaded with the textures. The pause in update leaves the shared
        // music loaded.
        assetManager.unload("audio/stateSelect.wav");
        assetManager.unload("Menu/blackscreen.png");
        assetManager.unload("Menu/part.png");
        assetManager.unload("sprites/UIButton/heartIcon.png");
        assetManager.unload("sprites/UIButton/grassIcon.png");
        assetManager.unload("sprites/UIButton/electricIcon.png");
        assetManager.unload("sprites/UIButton/fireIcon.png");
        assetManager.unload("sprites/UIButton/airIcon.png");
        assetManager.unload("sprites/UIButton/glassIcon.png");
        assetManager.unload("sprites/UIButton/waterIcon.png");
        assetManager.unload("sprites/UIButton/iceIcon.png");
        assetManager.unload("sprites/UIButton/rockIcon.png");
        assetManager.unload("sprites/Player/Idle1.png");
        assetManager.unload("sprites/Player/Idle2.png");
        assetManager.unload("sprites/Player/Idle3.png");
        assetManager.unload("sprites/Player/Idle4.png");
        assetManager.unload("sprites/Player/Idle5.png");
        assetManager.unload("sprites/Player/Idle6.png");
        assetManager.unload("sprites/Player/Idle7.png");
        assetManager.unload("sprites/Player/Idle8.png");
        assetManager.unload("sprites/Player/Idle9.png");


    }

    /**
     * Removes every listener from the nine map buttons, including the click listener each Button
     * installs for itself. None of them reacts to touches again on this screen.
     */
    private void disabled(){
        button1.clearListeners();
        button2.clearListeners();
        button3.clearListeners();
        button4.clearListeners();
        button5.clearListeners();
        button6.clearListeners();
        button7.clearListeners();
        button8.clearListeners();
        button11.clearListeners();
    }
}
