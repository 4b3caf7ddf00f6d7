/*
 * Draws a map's backdrop on its own stage and camera, sized to the fixed 880 by 495 view. The
 * constructor takes textures from the PlayScreen's asset manager by map number, so those files
 * must already be loaded there. On map 11, update adds a second image some time after the boss
 * flag turns true. setCamera scrolls the backdrop with the game camera, and render draws it.
 */
package com.valrelor.twiceadvpr.states;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.valrelor.twiceadvpr.main.MyGdxTest2;

/**
 * Hintergrund der Karte, je nach Kartennummer
 *
 */
public class Background implements Disposable{

    PlayScreen playScreen;
    public OrthographicCamera camera;
    private Viewport viewport;
    public Stage stage;
    /**
     * change and changeTimer drive the one-time swap on map 11: the timer counts seconds once the
     * boss flag is set, and change keeps the second image from being added twice.
     */
    private boolean change;
    private float changeTimer;

    private Image backgroundImg;
    private float camPosition;
    private float x;
    private float y;
    private Image backgroundImg2;
    public Background(PlayScreen playScreen, SpriteBatch sb){
        this.playScreen = playScreen;
        camera = new OrthographicCamera();
        viewport = new FitViewport(MyGdxTest2.V_WIDTH, MyGdxTest2.V_HEIGHT, camera);
        stage = new Stage(viewport, sb);
        change = false;
        changeTimer = 0f;
        // Maps 1 to 3 use a backdrop twice the view width and map 4 one and a half times, wider
        // than the view so setCamera can pan across it. Maps 5 to 8, map 11 and every other number
        // use exactly the view size, and unlisted numbers such as 0 fall to the default texture.
        switch(playScreen.getMapNum()) {
            case 1:
                Texture background = playScreen.getAssetManager().get("map/background2.2.png");
                backgroundImg = new Image(background);
                backgroundImg.setSize(MyGdxTest2.V_WIDTH * 2, MyGdxTest2.V_HEIGHT);
                backgroundImg.setPosition(0.32f, 0);
                break;
            case 2:
                background = playScreen.getAssetManager().get("map/background3.2.png");
                backgroundImg = new Image(background);
                backgroundImg.setSize(MyGdxTest2.V_WIDTH * 2, MyGdxTest2.V_HEIGHT);
                backgroundImg.setPosition(0.32f, 0);
                break;
            case 3:
                background = playScreen.getAssetManager().get("map/background4.1.png");
                backgroundImg = new Image(background);
                backgroundImg.setSize(MyGdxTest2.V_WIDTH * 2, MyGdxTest2.V_HEIGHT);
                backgroundImg.setPosition(0.32f, 0);
                break;
            case 4:
                background = playScreen.getAssetManager().get("map/background5.2.png");
                backgroundImg = new Image(background);
                backgroundImg.setSize(MyGdxTest2.V_WIDTH * 1.5f, MyGdxTest2.V_HEIGHT);
                backgroundImg.setPosition(0.32f, 0);
                break;
            case 5:
                background = playScreen.getAssetManager().get("map/background6.2.png");
                backgroundImg = new Image(background);
                backgroundImg.setSize(MyGdxTest2.V_WIDTH, MyGdxTest2.V_HEIGHT);
                backgroundImg.setPosition(0.32f, 0);
                break;
            case 6:
                background = playScreen.getAssetManager().get("map/background7.1.png");
                backgroundImg = new Image(background);
                backgroundImg.setSize(MyGdxTest2.V_WIDTH, MyGdxTest2.V_HEIGHT);
                backgroundImg.setPosition(0, 0);
                break;
            case 7:
                background = playScreen.getAssetManager().get("map/background8.3.png");
                backgroundImg = new Image(background);
                backgroundImg.setSize(MyGdxTest2.V_WIDTH, MyGdxTest2.V_HEIGHT);
                backgroundImg.setPosition(0, 0);
                break;
            case 8:
                background = playScreen.getAssetManager().get("map/background9.1.png");
                backgroundImg = new Image(background);
                backgroundImg.setSize(MyGdxTest2.V_WIDTH, MyGdxTest2.V_HEIGHT);
                backgroundImg.setPosition(0, 0);
                break;
            // Map 11 prepares two images but only backgroundImg joins the stage in the
            // constructor; backgroundImg2 waits for update.
            case 11:
                background = playScreen.getAssetManager().get("map/background.png");
                Texture background2 = playScreen.getAssetManager().get("map/background11.1.png");
                backgroundImg2 = new Image(background2);
                backgroundImg2.setSize(MyGdxTest2.V_WIDTH, MyGdxTest2.V_HEIGHT);
                backgroundImg2.setPosition(0.32f, 0);
                backgroundImg = new Image(background);
                backgroundImg.setSize(MyGdxTest2.V_WIDTH, MyGdxTest2.V_HEIGHT);
                backgroundImg.setPosition(0.32f, 0);
                break;
            default:
                background = playScreen.getAssetManager().get("map/background.png");
                backgroundImg = new Image(background);
                backgroundImg.setSize(MyGdxTest2.V_WIDTH, MyGdxTest2.V_HEIGHT);
                backgroundImg.setPosition(0.32f, 0);
                break;

        }
        Table table = new Table();
        table.center();
        table.setFillParent(true);

        stage.addActor(backgroundImg);

        camPosition = playScreen.gamecam.position.x;
        x = 0;
        camPosition = playScreen.gamecam.position.y;
        y = 0;

    }

    public void update(float dt){
        // The timer advances only on map 11 while the boss flag is true, and it stops once it
        // passes 3 s; at 60 frames a second it crosses 3 after about 180 frames.
        if(playScreen.getBoss() && (playScreen.getMapNum() == 11) && changeTimer <= 3){
            changeTimer += dt;
        }
        // Actors added later are drawn on top, so adding backgroundImg2 after backgroundImg covers
        // it; change makes this happen only once.
        if(changeTimer > 3 && !change){
            stage.addActor(backgroundImg2);
            change = true;
        }
    }

    public void render(){
        // Draws with this stage's own camera, so the scroll shows only after setCamera has moved
        // that camera.
        stage.draw();
    }

    @Override
    public void dispose() {
        stage.dispose();
    }

    /**
     * Maps the game camera's x from world units into this stage's pixel space: it subtracts the
     * 0.32 offset also used to place the images, then scales by 4/3 and by 100. For a gamecam x of
     * 4.72, the backdrop camera sits at 4.4 × 4/3 × 100 ≈ 586.7.
     */
    public void setCamera(){
        camera.position.x = (playScreen.gamecam.position.x - 0.32f) * 4f / 3f * 100;
    }
}
