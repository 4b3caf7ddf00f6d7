/*
 * Shows the main menu backdrop: a wide background image drifts back and forth under a fixed
 * overlay, both on one stage with a fixed 880 by 495 view.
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

public class HudMainMenu implements Disposable{

    MainMenuScreen mainMenuScreen;
    private Viewport viewport;
    public Stage stage;
    private Image backgroundImg;
    private Image hudBgImg;
    private Texture background;
    private Texture hudBackground;
    private float stateTimer;
    private float x;
    private float y;
    private boolean movingLeft;
    public HudMainMenu(MainMenuScreen mainMenuScreen, SpriteBatch sb){
        this.mainMenuScreen = mainMenuScreen;
        viewport = new FitViewport(MyGdxTest2.V_WIDTH, MyGdxTest2.V_HEIGHT, new OrthographicCamera());
        stage = new Stage(viewport, sb);

        // These textures are created here rather than taken from an asset manager, so dispose must
        // free them itself.
        background = new Texture("Menu/bgMenu.png");
        backgroundImg = new Image(background);
        // At 1000 wide the image is 120 wider than the 880 view, which sets the -120 turning point
        // in update.
        backgroundImg.setSize(1000, MyGdxTest2.V_HEIGHT);
        backgroundImg.setPosition(0, 0);

        hudBackground = new Texture("Menu/hudMenu.png");
        hudBgImg = new Image(hudBackground);
        hudBgImg.setSize(MyGdxTest2.V_WIDTH, MyGdxTest2.V_HEIGHT);
        hudBgImg.setPosition(0, 0);

        x = 0;
        y = 0;
        movingLeft = true;

        Table table = new Table();
        table.center();
        table.setFillParent(true);
        // The background is added first so the overlay is drawn above it.
        stage.addActor(backgroundImg);
        stage.addActor(hudBgImg);
    }

    /**
     * The background drifts left at 10 units per second until x passes -120, where its right edge
     * meets the view's, then back right until x passes 0, about 12 s per sweep.
     */
    public void update(float dt){
        // Direction is checked before moving, so x can pass a bound by one frame's step before
        // turning.
        if(x < -120){
            movingLeft = false;
        }else if(x > 0){
            movingLeft = true;
        }
        if(movingLeft){
            x -= dt * 10;
        }else {
            x += dt * 10;
        }
        backgroundImg.setPosition(x, y);
    }

    public void render(){
        stage.draw();
    }

    @Override
    public void dispose() {
        // Disposing the stage does not free the textures its images use, hence the two explicit
        // calls.
        stage.dispose();
        background.dispose();
        hudBackground.dispose();
    }
}
