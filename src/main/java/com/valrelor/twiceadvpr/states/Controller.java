/*
 * Builds an on-screen touch overlay with libGDX scene2d: four control buttons along the bottom and
 * up to nine element icons along the top. Touch listeners on these images set boolean fields, and
 * the game reads them through the is…Pressed getters. The …Move fields latch a tap until a
 * sequence method clears it. Methods such as slide, razorLeaf and iceWave are step counters that
 * advance one step per call and share one timer. update(dt) must run every frame to advance the
 * timers and apply queued alpha changes before draw().
 */
package com.valrelor.twiceadvpr.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.valrelor.twiceadvpr.main.MyGdxTest2;

public class Controller {
    private AssetManager assetManager;
    OrthographicCamera cam;
    Viewport viewport;
    Stage stage;
    /**
     * Cooldown for switching icons: update stops adding to it once it reaches 2.5, and an icon tap
     * only takes effect when it is above 2.5, which then sets it back to 0.
     */
    float changeTimer;
    float chargeTimer;

    /**
     * Shared by every sequence method except slide: each one sets it to 0 on its first step, so
     * starting one sequence also restarts the time windows of the others.
     */
    float timer;
    /**
     * Time since the first tap of a slide; slide() returns to 0 once this reaches 0.3 s.
     */
    float slideTimer;

    /**
     * Level flags that are true only while the finger stays down; pressing left clears right and
     * pressing right clears left, so at most one direction is true.
     */
    boolean leftPressed;
    boolean rightPressed;
    boolean jumpPressed;
    boolean shootPressed;
    boolean chargePressedMove;

    /**
     * Tap latches set on touchDown. Left and right are never cleared on touchUp, only by the
     * sequence methods, so a quick tap still counts on a later call. Jump, shoot and charge are
     * cleared on touchUp as well.
     */
    boolean leftPressedMove;
    boolean rightPressedMove;
    boolean jumpPressedMove;
    boolean shootPressedMove;

    /**
     * True only while that icon is held, and only when the press passed the changeTimer check.
     */
    boolean heartPressed;
    boolean grassPressed;
    boolean electricPressed;
    boolean firePressed;
    boolean airPressed;
    boolean glassPressed;
    boolean waterPressed;
    boolean icePressed;
    boolean rockPressed;

    boolean heartShaker2;

    Image leftButtonImg;
    Image rightButtonImg;
    Image jumpButtonImg;
    Image shootButtonImg;

    Image heartImg;
    Image grassImg;
    Image electricImg;
    Image fireImg;
    Image airImg;
    Image glassImg;
    Image waterImg;
    Image iceImg;
    Image rockImg;


    /**
     * Step counters of the sequence methods: 0 means idle, and each method returns its counter
     * after advancing it.
     */
    int razorLeaf;
    int electricDash;
    int fallingMeteor;
    int bouncingBoomerang;
    int iceWave;
    int powerFromEarth;
    int heartShaker;
    int charge;
    int slide;



    /**
     * Every texture used here must already be loaded in assetManager, because get() is called
     * without any loading step.
     */
    public Controller(AssetManager assetManager){
        this.assetManager = assetManager;
        changeTimer = 0;
        chargeTimer = 0;
        timer = 0;
        slideTimer = 0;
        heartShaker = 0;
        razorLeaf = 0;
        electricDash = 0;
        fallingMeteor = 0;
        bouncingBoomerang = 0;
        iceWave = 0;
        powerFromEarth = 0;
        slide = 0;
        charge = 0;

        cam = new OrthographicCamera();
        // 880x495 virtual world units; FillViewport scales them to cover the whole window and may
        // crop one axis, so positions below are in these units and not in pixels.
        viewport = new FillViewport(880,495,cam);

        stage = new Stage(viewport);
        // Sends all input to this stage, replacing any earlier input processor, so the buttons'
        // listeners receive touches.
        Gdx.input.setInputProcessor(stage);

        Texture LeftButton = assetManager.get("sprites/UIButton/LeftButton.png");
        leftButtonImg = new Image(LeftButton);
        leftButtonImg.setSize(120,120);
        leftButtonImg.setPosition(20,0);
        // An alpha action with no duration is applied in full on the next stage.act, so the button
        // starts at 25% opacity.
        leftButtonImg.addAction(Actions.alpha(0.25f));
        leftButtonImg.addListener(new InputListener(){
            public boolean touchDown (InputEvent e, float x, float y, int pointer, int button) {
                leftPressed = true;
                rightPressed = false;

                leftPressedMove = true;
                leftButtonImg.addAction(Actions.alpha(0.5f));
                // Returning true claims this touch, and scene2d only delivers the matching touchUp
                // to a listener whose touchDown returned true.
                return true;
            }
            public void touchUp (InputEvent e, float x, float y, int pointer, int button) {
                leftPressed = false;
                // Dims both direction buttons, including one brightened by a press still held on
                // the other.
                setControlVisible();
            }
        });

        Texture RightButton = assetManager.get("sprites/UIButton/RightButton.png");
        rightButtonImg = new Image(RightButton);
        rightButtonImg.setSize(120,120);
        rightButtonImg.setPosition(130,0);
        rightButtonImg.addAction(Actions.alpha(0.25f));
        rightButtonImg.addListener(new InputListener(){
            public boolean touchDown (InputEvent e, float x, float y, int pointer, int button) {
                rightPressed = true;
                leftPressed = false;

                rightPressedMove = true;
                rightButtonImg.addAction(Actions.alpha(0.5f));
                return true;
            }
            public void touchUp (InputEvent e, float x, float y, int pointer, int button) {
                rightPressed = false;
                setControlVisible();
            }
        });

        Texture JumpButton = assetManager.get("sprites/UIButton/JumpButton.png");
        jumpButtonImg = new Image(JumpButton);
        jumpButtonImg.setSize(120,120);
        jumpButtonImg.setPosition(750,0);
        jumpButtonImg.addAction(Actions.alpha(0.25f));
        jumpButtonImg.addListener(new InputListener(){
            public boolean touchDown (InputEvent e, float x, float y, int pointer, int button) {
                jumpPressedMove = true;
                jumpPressed = true;

                jumpButtonImg.addAction(Actions.alpha(0.5f));
                return true;
            }
            public void touchUp (InputEvent e, float x, float y, int pointer, int button) {
                jumpPressedMove = false;
                jumpPressed = false;

                jumpButtonImg.addAction(Actions.alpha(0.25f));
            }
        });

        Texture ShootButton = assetManager.get("sprites/UIButton/ShootButton.png");
        shootButtonImg = new Image(ShootButton);
        shootButtonImg.setSize(120,120);
        shootButtonImg.setPosition(620,0);
        shootButtonImg.addAction(Actions.alpha(0.25f));
        shootButtonImg.addListener(new InputListener(){
            public boolean touchDown (InputEvent e, float x, float y, int pointer, int button) {
                shootPressedMove = true;
                shootPressed = true;
                chargePressedMove = true;

                shootButtonImg.addAction(Actions.alpha(0.5f));
                return true;
            }
            public void touchUp (InputEvent e, float x, float y, int pointer, int button) {
                shootPressedMove = false;
                shootPressed = false;
                chargePressedMove = false;

                shootButtonImg.addAction(Actions.alpha(0.25f));
            }
        });

        Texture heart = assetManager.get("sprites/UIButton/heartIcon.png");
        heartImg = new Image(heart);
        heartImg.setSize(50,50);
        heartImg.setPosition(140,435);
        // The heart icon starts fully opaque while the others start at 0.25, so it is shown as the
        // selected one at first.
        heartImg.addAction((Actions.alpha(1f)));
        heartImg.addListener(new InputListener(){
            public boolean touchDown (InputEvent e, float x, float y, int pointer, int button) {
                // Taps during the cooldown are still claimed by returning true, but they change
                // nothing.
                if(changeTimer > 2.5f){
                    heartPressed = true;
                    // Queues 0.25 alpha on every icon first. The brighten action added on the next
                    // line runs after it in the same act, so this icon ends at full alpha and the
                    // rest end dimmed.
                    setIconVisible();

                    heartImg.addAction(Actions.alpha(1f));
                    changeTimer = 0;
                }
                return true;
            }
            public void touchUp (InputEvent e, float x, float y, int pointer, int button) {
                heartPressed = false;
            }
        });

        Texture grass = assetManager.get("sprites/UIButton/grassIcon.png");
        grassImg = new Image(grass);
        grassImg.setSize(50,50);
        grassImg.setPosition(200,435);
        grassImg.addAction((Actions.alpha(0.25f)));
        grassImg.addListener(new InputListener(){
            public boolean touchDown (InputEvent e, float x, float y, int pointer, int button) {
                if(changeTimer > 2.5f){
                    grassPressed = true;
                    setIconVisible();

                    grassImg.addAction(Actions.alpha(1f));
                    changeTimer = 0;
                }
                return true;
            }
            public void touchUp (InputEvent e, float x, float y, int pointer, int button) {
                grassPressed = false;
            }
        });

        Texture electric = assetManager.get("sprites/UIButton/electricIcon.png");
        electricImg = new Image(electric);
        electricImg.setSize(50,50);
        electricImg.setPosition(260,435);
        electricImg.addAction((Actions.alpha(0.25f)));
        electricImg.addListener(new InputListener(){
            public boolean touchDown (InputEvent e, float x, float y, int pointer, int button) {
                if(changeTimer > 2.5f){
                    electricPressed = true;
                    setIconVisible();

                    electricImg.addAction(Actions.alpha(1f));
                    changeTimer = 0;
                }
                return true;
            }
            public void touchUp (InputEvent e, float x, float y, int pointer, int button) {
                electricPressed = false;
            }
        });

        Texture fire = assetManager.get("sprites/UIButton/fireIcon.png");
        fireImg = new Image(fire);
        fireImg.setSize(50,50);
        fireImg.setPosition(320,435);
        fireImg.addAction((Actions.alpha(0.25f)));
        fireImg.addListener(new InputListener(){
            public boolean touchDown (InputEvent e, float x, float y, int pointer, int button) {
                if(changeTimer > 2.5f){
                    firePressed = true;
                    setIconVisible();

                    fireImg.addAction(Actions.alpha(1f));
                    changeTimer = 0;
                }
                return true;
            }
            public void touchUp (InputEvent e, float x, float y, int pointer, int button) {
                firePressed = false;
            }
        });

        Texture air = assetManager.get("sprites/UIButton/airIcon.png");
        airImg = new Image(air);
        airImg.setSize(50,50);
        airImg.setPosition(380,435);
        airImg.addAction((Actions.alpha(0.25f)));
        airImg.addListener(new InputListener(){
            public boolean touchDown (InputEvent e, float x, float y, int pointer, int button) {
                if(changeTimer > 2.5f){
                    airPressed = true;
                    setIconVisible();

                    airImg.addAction(Actions.alpha(1f));
                    changeTimer = 0;
                }
                return true;
            }
            public void touchUp (InputEvent e, float x, float y, int pointer, int button) {
                airPressed = false;
            }
        });

        Texture glass = assetManager.get("sprites/UIButton/glassIcon.png");
        glassImg = new Image(glass);
        glassImg.setSize(50,50);
        glassImg.setPosition(440,435);
        glassImg.addAction((Actions.alpha(0.25f)));
        glassImg.addListener(new InputListener(){
            public boolean touchDown (InputEvent e, float x, float y, int pointer, int button) {
                if(changeTimer > 2.5f){
                    glassPressed = true;
                    setIconVisible();

                    glassImg.addAction(Actions.alpha(1f));
                    changeTimer = 0;
                }
                return true;
            }
            public void touchUp (InputEvent e, float x, float y, int pointer, int button) {
                glassPressed = false;
            }
        });

        Texture water = assetManager.get("sprites/UIButton/waterIcon.png");
        waterImg = new Image(water);
        waterImg.setSize(50,50);
        waterImg.setPosition(500,435);
        waterImg.addAction((Actions.alpha(0.25f)));
        waterImg.addListener(new InputListener(){
            public boolean touchDown (InputEvent e, float x, float y, int pointer, int button) {
                if(changeTimer > 2.5f){
                    waterPressed = true;
                    setIconVisible();

                    waterImg.addAction(Actions.alpha(1f));
                    changeTimer = 0;
                }
                return true;
            }
            public void touchUp (InputEvent e, float x, float y, int pointer, int button) {
                waterPressed = false;
            }
        });

        Texture ice = assetManager.get("sprites/UIButton/iceIcon.png");
        iceImg = new Image(ice);
        iceImg.setSize(50,50);
        iceImg.setPosition(560,435);
        iceImg.addAction((Actions.alpha(0.25f)));
        iceImg.addListener(new InputListener(){
            public boolean touchDown (InputEvent e, float x, float y, int pointer, int button) {
                if(changeTimer > 2.5f){
                    icePressed = true;
                    setIconVisible();

                    iceImg.addAction(Actions.alpha(1f));
                    changeTimer = 0;
                }
                return true;
            }
            public void touchUp (InputEvent e, float x, float y, int pointer, int button) {
                icePressed = false;
            }
        });

        Texture rock = assetManager.get("sprites/UIButton/rockIcon.png");
        rockImg = new Image(rock);
        rockImg.setSize(50,50);
        rockImg.setPosition(620,435);
        rockImg.addAction((Actions.alpha(0.25f)));
        rockImg.addListener(new InputListener(){
            public boolean touchDown (InputEvent e, float x, float y, int pointer, int button) {
                if(changeTimer > 2.5f){
                    rockPressed = true;
                    setIconVisible();

                    rockImg.addAction(Actions.alpha(1f));
                    changeTimer = 0;
                }
                return true;
            }
            public void touchUp (InputEvent e, float x, float y, int pointer, int button) {
                rockPressed = false;
            }
        });

        stage.addActor(leftButtonImg);
        stage.addActor(rightButtonImg);
        stage.addActor(jumpButtonImg);
        stage.addActor(shootButtonImg);
        stage.addActor(heartImg);
        // Each further icon joins the stage only when its static winMap flag was set before this
        // constructor ran; an icon left off is never drawn and never receives touches.
        if(MyGdxTest2.winMap1)
            stage.addActor(grassImg);
        if(MyGdxTest2.winMap2)
            stage.addActor(electricImg);
        if(MyGdxTest2.winMap3)
            stage.addActor(fireImg);
        if(MyGdxTest2.winMap4)
            stage.addActor(airImg);
        if(MyGdxTest2.winMap5)
            stage.addActor(glassImg);
        if(MyGdxTest2.winMap6)
            stage.addActor(waterImg);
        if(MyGdxTest2.winMap7)
            stage.addActor(iceImg);
        if(MyGdxTest2.winMap8)
            stage.addActor(rockImg);
    }

    /**
     * Call once per frame with the frame time in seconds; every time window in the sequence
     * methods depends on it.
     */
    public void update(float dt){
        // Because the increment stops once the value reaches 2.5, changeTimer stays just above
        // 2.5, for example 2.49 + 0.016 = 2.506.
        if(changeTimer<2.5f)
            changeTimer+=dt;
        timer += dt;
        slideTimer += dt;
        // Runs the queued alpha actions on every actor on the stage.
        stage.act(dt);
    }

    public void draw(){
        stage.draw();
    }

    public boolean isLeftPressed() {
        return leftPressed;
    }

    public boolean isRightPressed() {
        return rightPressed;
    }

    public boolean isShootPressed() {
        return shootPressed;
    }

    public boolean isChargePressed(){return chargePressedMove;}

    public boolean isJumpPressed() {
        return jumpPressed;
    }

    public boolean isHeartPressed(){return heartPressed;}
    public boolean isGrassPressed(){return grassPressed;}
    public boolean isElectricPressed(){return electricPressed;}
    public boolean isFirePressed(){return firePressed;}
    public boolean isAirPressed(){return airPressed;}
    public boolean isGlassPressed(){return glassPressed;}
    public boolean isWaterPressed(){return waterPressed;}
    public boolean isIcePressed(){return icePressed;}
    public boolean isRockPressed(){return rockPressed;}

    public void resize(int width, int height) {
        viewport.update(width, height);
    }

    /**
     * Lets the caller clear a flag before its touchUp arrives; only jumpPressed is changed, not
     * the jump latch.
     */
    public void setJumpPressed(boolean jumpPressed){
        this.jumpPressed = jumpPressed;
    }

    public void setShootPressed(boolean shootPressed){
        this.shootPressed = shootPressed;
    }

    /**
     * Writes the charge latch that isChargePressed returns.
     */
    public void setChargePressed(boolean chargePressed){
        this.chargePressedMove = chargePressed;
    }

    public void setIconListener(){
    }

    /**
     * Dims all nine icons, including any that were never added to the stage.
     */
    public void setIconVisible(){
        heartImg.addAction(Actions.alpha(0.25f));
        grassImg.addAction(Actions.alpha(0.25f));
        electricImg.addAction(Actions.alpha(0.25f));
        fireImg.addAction(Actions.alpha(0.25f));
        airImg.addAction(Actions.alpha(0.25f));
        glassImg.addAction(Actions.alpha(0.25f));
        waterImg.addAction(Actions.alpha(0.25f));
        iceImg.addAction(Actions.alpha(0.25f));
        rockImg.addAction(Actions.alpha(0.25f));
    }

    public void setControlVisible(){
        leftButtonImg.addAction(Actions.alpha(0.25f));
        rightButtonImg.addAction(Actions.alpha(0.25f));
    }

    /**
     * Detects a double tap on one direction. For example, a left tap gives 1 and sets slideTimer
     * to 0, and a second left tap at 0.2 s gives 3. Once slideTimer reaches 0.3 s the result is 0
     * again, even straight after a 3.
     */
    public int slide(){
        if(slide == 0){
            if((leftPressedMove || rightPressedMove)){
                if(leftPressedMove){
                    slide = 1;
                    leftPressedMove = false;
                }else{
                    slide = 2;
                    rightPressedMove = false;
                }
                slideTimer = 0;
            }
        }else if(slide == 1 && leftPressedMove || slide == 2 && rightPressedMove){
            slide = 3;
            leftPressedMove = false;
            rightPressedMove = false;
        }

        // Checked after the step logic, so a 3 reached in this call is still cleared when the
        // window has already run out.
        if(slideTimer>=0.3f){
            slide = 0;
        }

        return slide;
    }

    /**
     * Steps are a shoot tap (1), then a jump tap (2), then shoot held until timer reaches 1.5 (9).
     * Each step also prints its digit to standard output.
     */
    public int heartShaker2(){
        if(heartShaker == 0){
            if(shootPressedMove) {
                heartShaker = 1;
                timer = 0;
                shootPressedMove = false;
                System.out.print("1");
            }
        }else if(heartShaker == 1){
            if(jumpPressedMove){
                heartShaker = 2;
                jumpPressedMove = false;
                System.out.print("2");
            }
        }else if(heartShaker == 2){
            // The shoot latch was cleared at step 1, so this needs a new shoot press that is still
            // held; touchUp clears the latch.
            if(timer >= 1.5f && shootPressedMove) {
                heartShaker = 9;
                System.out.print("9");
            }
        }

        // After 1 s the counter returns to 0 unless shoot is down and no jump is latched, and
        // after 1.7 s it returns to 0 in every case. For example, shoot at 0, jump at 0.4 and
        // shoot held from 0.8 gives 9 only while timer is from 1.5 to 1.7.
        if(timer>=1f && (jumpPressedMove || !shootPressedMove) || timer >1.7f){
            heartShaker = 0;
        }
        return heartShaker;
    }

    /**
     * Steps are two direction taps, shoot, and two more direction taps, with the fifth tap before
     * 1 s. Then shoot held at 1.5 s or later gives 9.
     */
    public int razorLeaf(){
        if(razorLeaf == 0){
            if((leftPressedMove || rightPressedMove)) {
                razorLeaf = 1;
                timer = 0;
                leftPressedMove = false;
                rightPressedMove = false;
                System.out.print("1");
            }
        }else if(razorLeaf == 1){
            if((leftPressedMove || rightPressedMove)) {
                razorLeaf = 2;
                leftPressedMove = false;
                rightPressedMove = false;
                System.out.print("2");
            }
        }else if(razorLeaf == 2){
            if(shootPressedMove) {
                razorLeaf = 3;
                shootPressedMove = false;
                System.out.print("3");
            }
        }else if(razorLeaf == 3){
            if((leftPressedMove || rightPressedMove)) {
                razorLeaf = 4;
                leftPressedMove = false;
                rightPressedMove = false;
                System.out.print("4");
            }
        }else if(razorLeaf == 4){
            // Only this step has a deadline, so the first five taps must all land within 1 s of
            // the first one.
            if((leftPressedMove || rightPressedMove) && timer < 1f){
                razorLeaf = 5;
                leftPressedMove = false;
                rightPressedMove = false;
                System.out.print("5");
            }
        }else if(razorLeaf == 5){
            if(timer >= 1.5f && shootPressedMove) {
                razorLeaf = 9;
                System.out.print("9");
            }
        }

        // Because && binds first, the early reset only applies in state 9; states 1 to 5 are reset
        // only by the 1.7 s cap.
        if(razorLeaf == 9 && timer >= 1f && (jumpPressedMove || !shootPressedMove || leftPressedMove || rightPressedMove) || timer >1.7f){
            razorLeaf = 0;
        }

        return razorLeaf;
    }

    /**
     * Three taps on one direction: left gives 1, 3, 9 and right gives 2, 4, 9. The last tap's
     * latch is left set, so the counter can stay at 9 after 1 s.
     */
    public int electricDash2(){
        if(electricDash == 0){
            if((leftPressedMove || rightPressedMove)) {
                if(leftPressedMove){
                    electricDash = 1;
                    leftPressedMove = false;
                    System.out.print("1");
                }else{
                    electricDash = 2;
                    rightPressedMove = false;
                    System.out.print("2");
                }
                timer = 0;
            }
        }else if(electricDash == 1 && leftPressedMove || electricDash == 2 && rightPressedMove) {
            if(leftPressedMove){
                electricDash = 3;
                leftPressedMove = false;
                System.out.print("3");
            }
            else{
                electricDash = 4;
                rightPressedMove = false;
                System.out.print("4");
            }
        }else if(electricDash == 3 && leftPressedMove || rightPressedMove && electricDash == 4){
            electricDash = 9;
            System.out.print("9");
        }

        // After 1 s a shoot or jump latch, or no pending direction latch, resets the counter;
        // earlier steps clear their latch, so the taps must land within about 1 s. The cap of 1.7
        // s applies to every state.
        if(timer >= 1f && (shootPressedMove || jumpPressedMove || (!leftPressedMove && !rightPressedMove)) || timer > 1.7f){
            electricDash = 0;
        }

        return electricDash;
    }

    /**
     * Steps are a shoot tap (1), then a direction tap (2), then shoot held at 1.5 s or later (11).
     */
    public int fallingMeteor2(){
        if(fallingMeteor == 0){
            if(shootPressedMove) {
                fallingMeteor = 1;
                shootPressedMove = false;
                System.out.print("1");
                timer = 0;
            }
        }else if(fallingMeteor == 1){
            if((leftPressedMove || rightPressedMove)) {
                fallingMeteor = 2;
                System.out.print("2");
                leftPressedMove = false;
                rightPressedMove = false;
            }
        }else if(fallingMeteor == 2){
            if(shootPressedMove && timer >= 1.5f) {
                fallingMeteor = 11;
                System.out.print("11");
            }
        }

        // Uses the held direction flags, not the latches, so holding a direction after 1 s cancels
        // the sequence, and so do a jump latch or a released shoot.
        if(timer >= 1f && (leftPressed || rightPressed || jumpPressedMove || !shootPressedMove) || timer >1.7f){
            fallingMeteor = 0;
        }

        return fallingMeteor;
    }

    /**
     * Steps are two jump taps, two direction taps, and a shoot tap before 1 s (5). Then a new
     * shoot press held to 1.5 s gives 9; the tap at step 5 cleared the shoot latch.
     */
    public int bouncingBoomerang(){
        if(bouncingBoomerang == 0){
            if(jumpPressedMove) {
                bouncingBoomerang = 1;
                timer = 0;
                jumpPressedMove = false;
                System.out.print("1");
            }
        }else if(bouncingBoomerang == 1){
            if(jumpPressedMove) {
                bouncingBoomerang = 2;
                jumpPressedMove = false;
                System.out.print("2");
            }
        }else if(bouncingBoomerang == 2){
            if((leftPressedMove || rightPressedMove)) {
                bouncingBoomerang = 3;
                leftPressedMove = false;
                rightPressedMove = false;
                System.out.print("3");
            }
        }else if(bouncingBoomerang == 3){
            if((leftPressedMove || rightPressedMove)) {
                bouncingBoomerang = 4;
                leftPressedMove = false;
                rightPressedMove = false;
                System.out.print("4");
            }
        }else if(bouncingBoomerang == 4){
            if(shootPressedMove && timer < 1f) {
                bouncingBoomerang = 5;
                shootPressedMove = false;
                System.out.print("7");
            }
        }else if(bouncingBoomerang == 5){
            if(timer >= 1.5f && shootPressedMove) {
                bouncingBoomerang = 9;
                System.out.print("9");
            }
        }

        // Before state 9 only the 1.7 s cap resets the counter. In state 9, after 1 s, a held
        // direction or a jump latch also resets it.
        if(bouncingBoomerang == 9 && timer >= 1f && (leftPressed || rightPressed || jumpPressedMove) || timer >1.7f){
            bouncingBoomerang = 0;
        }

        return bouncingBoomerang;
    }

    /**
     * Starts on the held shootPressed flag and clears the shoot latch. After 1 s, unless shoot was
     * pressed again, the reset below applies, and the next call restarts at 1 with timer at 0
     * while shoot is still held.
     */
    public int powerFromEarth2(){
        if(powerFromEarth == 0){
            if(shootPressed){
                powerFromEarth = 1;
                System.out.print("1");
                shootPressedMove = false;
                timer = 0;
            }
        }else if(powerFromEarth == 1) {
            // Reaching 10 needs a second shoot press that lands before 1 s and is still held at
            // 1.5 s.
            if (shootPressedMove && timer >= 1.5f) {
                powerFromEarth = 10;
            }
        }

        if(timer >= 1.0f && (leftPressed || rightPressed || jumpPressedMove || !shootPressedMove) || timer > 1.7f){
            powerFromEarth = 0;
        }

        return powerFromEarth;
    }

    /**
     * Reads the held flags for left and right, so holding a direction counts and no tap is needed.
     * The order is left, right, left, right, a jump tap, left, then right before 1.2 s, then shoot
     * at 1.5 s or later (9).
     */
    public int iceWave(){
        if(iceWave == 0){
            if(leftPressed) {
                iceWave = 1;
                timer = 0;
                System.out.print("1");
            }
        }else if(iceWave == 1){
            if(rightPressed) {
                iceWave = 2;
                System.out.print("2");
            }
        }else if(iceWave == 2){
            if(leftPressed) {
                iceWave = 3;
                System.out.print("3");
            }
        }else if(iceWave == 3){
            if(rightPressed) {
                iceWave = 4;
                System.out.print("4");
            }
        }else if(iceWave == 4){
            if(jumpPressedMove) {
                iceWave = 5;
                System.out.print("5");
            }
        }else if(iceWave == 5){
            if(leftPressed) {
                iceWave = 6;
                System.out.print("6");
            }
        }

        // This chain runs after the one above in the same call, but left and right are never true
        // together, so 5 cannot go on to 7 in one call.
        if(iceWave == 6){
            if(rightPressed && timer < 1.2f) {
                iceWave = 7;
                System.out.print("7");
            }
        }else if(iceWave == 7){
            if(timer >= 1.5f && shootPressedMove) {
                iceWave = 9;
                System.out.print("9");
            }
        }

        // In state 9, after 1.2 s, a held direction or a jump latch resets the counter, and the
        // 1.7 s cap resets every state.
        if(iceWave == 9 && timer >= 1.2f && (leftPressed || rightPressed || jumpPressedMove) || timer >1.7f) {
            iceWave = 0;
        }

        return iceWave;
    }

    /**
     * Setting the counter to 0 makes the next call of the matching method start again from its
     * first step, without waiting for its timeout.
     */
    public void resetHeartShaker(){
        heartShaker = 0;
    }

    public void resetRazorLeaf(){
        razorLeaf = 0;
    }

    public void resetElectricDash(){
        electricDash = 0;
    }

    public void resetFallingMeteor(){
        fallingMeteor = 0;
    }

    public void resetBouncingBoomerang(){
        bouncingBoomerang = 0;
    }

    public void resetIceWave(){
        iceWave = 0;
    }

    public void resetPowerFromEarth(){
        powerFromEarth = 0;
    }

    public void resetChargeShot(){
        charge = 0;
    }

    /**
     * Disposes the stage and unloads the same thirteen paths the constructor fetched, so the
     * images must not be drawn after this call.
     */
    public void dispose(){
        stage.dispose();
        assetManager.unload("sprites/UIButton/LeftButton.png");
        assetManager.unload("sprites/UIButton/RightButton.png");
        assetManager.unload("sprites/UIButton/JumpButton.png");
        assetManager.unload("sprites/UIButton/ShootButton.png");
        assetManager.unload("sprites/UIButton/heartIcon.png");
        assetManager.unload("sprites/UIButton/grassIcon.png");
        assetManager.unload("sprites/UIButton/electricIcon.png");
        assetManager.unload("sprites/UIButton/fireIcon.png");
        assetManager.unload("sprites/UIButton/airIcon.png");
        assetManager.unload("sprites/UIButton/glassIcon.png");
        assetManager.unload("sprites/UIButton/waterIcon.png");
        assetManager.unload("sprites/UIButton/iceIcon.png");
        assetManager.unload("sprites/UIButton/rockIcon.png");
    }
}
