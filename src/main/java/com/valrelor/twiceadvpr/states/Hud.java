/*
 * Builds the in-game overlay: heart and energy icons with player bars, a boss health bar, and two
 * ready banners, all placed on a stage with its own fixed view. The icons and bars are cut from
 * the "Shot1" atlas region and the banners come from loaded textures. update advances the stage's
 * actions and steps each shown value one unit toward the real value read from Player3 and Boss. It
 * then resizes the fill images to match, and render draws the stage. initReady starts the banner
 * animation, which plays only while update keeps calling stage.act.
 */
package com.valrelor.twiceadvpr.states;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.valrelor.twiceadvpr.entities.Boss;
import com.valrelor.twiceadvpr.entities.Player3;
import com.valrelor.twiceadvpr.main.MyGdxTest2;

/**
 * HUD mit HP etc.
 *
 */
public class Hud implements Disposable{

    PlayScreen playScreen;
    private Viewport viewport;
    public Stage stage;
    private Image heartPointImg;
    private Image enemyHeartPointImg;
    private Image enemyHeartBarImg;
    private Actor rd1;
    private Actor rd2;
    private Image energyPointImg;
    private float ready1StartX;
    private float ready2StartX;
    private Texture ready1;
    private Texture ready2;
    private Image readyImg1;
    private Image readyImg2;
    private boolean added;

    /**
     * Shown values move by at most one per update call rather than per second, so a drop from 100
     * to 60 takes 40 calls.
     */
    private int shownHealth;
    private int shownMana;
    private int shownBossHealth;
    private float timeCount;

    private TextureRegion heart;
    private TextureRegion heartBar;
    private TextureRegion heartPoint;
    private TextureRegion energy;
    private TextureRegion energyBar;
    private TextureRegion energyPoint;
    private TextureRegion enemyHeartBar;
    private TextureRegion enemyHeart;
    private TextureRegion ready1Hud;
    private TextureRegion ready2Hud;
    private Texture texture;
    public Hud(PlayScreen playScreen, SpriteBatch sb){
        this.playScreen = playScreen;
        // The displayed health, mana and boss health start full and then
        // chase the real values.
        shownHealth = 100;
        shownMana = 100;
        shownBossHealth = 50;
        timeCount = 0;
        ready1StartX = MyGdxTest2.V_WIDTH;
        ready2StartX = -MyGdxTest2.V_WIDTH;
        added = false;

        viewport = new FitViewport(MyGdxTest2.V_WIDTH, MyGdxTest2.V_HEIGHT, new OrthographicCamera());
        stage = new Stage(viewport, sb);

        // Every icon and bar is a sub-rectangle of the same atlas region: the icons are 24 by 24
        // on the left, and the bar frames and fills are 76 by 8 to their right.
        heart = new TextureRegion(playScreen.getHudAtlas().findRegion("Shot1"), 0 , 0,24,24);
        Image heartImg = new Image(heart);
        heartImg.setPosition(heartImg.getWidth(),MyGdxTest2.V_HEIGHT - 30);

        heartBar = new TextureRegion(playScreen.getHudAtlas().findRegion("Shot1"), 24 , 8,76,8);
        Image heartBarImg = new Image(heartBar);
        heartBarImg.setPosition(2 * heartImg.getWidth() + 10,MyGdxTest2.V_HEIGHT - 22);

        heartPoint = new TextureRegion(playScreen.getHudAtlas().findRegion("Shot1"), 24, 16,76,8);
        heartPointImg = new Image(heartPoint);
        // Player bars map 0 to 100 onto 0 to 76 pixels with integer arithmetic, so a value of 33
        // gives 2508/100 = 25.
        heartPointImg.setSize(shownHealth * 76/100, 8);
        heartPointImg.setPosition(2 * heartImg.getWidth() + 10,MyGdxTest2.V_HEIGHT - 22);

        energy = new TextureRegion(playScreen.getHudAtlas().findRegion("Shot1"), 0 , 24,24,24);
        Image energyImg = new Image(energy);
        energyImg.setPosition(heartImg.getWidth(),MyGdxTest2.V_HEIGHT - heartImg.getHeight() - 32);

        energyBar = new TextureRegion(playScreen.getHudAtlas().findRegion("Shot1"), 24 , 32,76,8);
        Image energyBarImg = new Image(energyBar);
        energyBarImg.setPosition(2 * heartImg.getWidth() + 10,MyGdxTest2.V_HEIGHT - heartImg.getHeight() - 24);

        energyPoint = new TextureRegion(playScreen.getHudAtlas().findRegion("Shot1"), 24, 40,76,8);
        energyPointImg = new Image(energyPoint);
        energyPointImg.setSize(shownMana * 76/100, 8);
        energyPointImg.setPosition(2 * heartImg.getWidth() + 10,MyGdxTest2.V_HEIGHT - heartImg.getHeight() - 24);

        // The boss bar reuses the heart bar's frame and fill regions, placed near the right edge;
        // these two images join the stage only in update.
        enemyHeartBar = new TextureRegion(playScreen.getHudAtlas().findRegion("Shot1"), 24 , 8,76,8);
        enemyHeartBarImg = new Image(enemyHeartBar);
        enemyHeartBarImg.setSize(76, 8);
        enemyHeartBarImg.setPosition(MyGdxTest2.V_WIDTH - 2 * heartImg.getWidth() - 60,MyGdxTest2.V_HEIGHT - 22);

        enemyHeart = new TextureRegion(playScreen.getHudAtlas().findRegion("Shot1"), 24, 16,76,8);
        enemyHeartPointImg = new Image(enemyHeart);
        enemyHeartPointImg.setPosition(MyGdxTest2.V_WIDTH - 2 * heartImg.getWidth() - 60,MyGdxTest2.V_HEIGHT - 22);

        // The ready banners wait off-screen, one on each side, until initReady() slides them in.
        ready1 = playScreen.getAssetManager().get("Menu/ready1.png");
        readyImg1 = new Image(ready1);
        // Each banner covers the whole view; a starting x of 880 and -880 puts one just right of
        // the screen and one just left of it.
        readyImg1.setBounds(ready1StartX, 0, MyGdxTest2.V_WIDTH, MyGdxTest2.V_HEIGHT);
        ready2 = playScreen.getAssetManager().get("Menu/ready2.png");
        readyImg2 = new Image(ready2);
        readyImg2.setBounds(ready2StartX, 0, MyGdxTest2.V_WIDTH, MyGdxTest2.V_HEIGHT);
        stage.addActor(heartImg);
        stage.addActor(heartBarImg);
        stage.addActor(heartPointImg);
        stage.addActor(energyImg);
        stage.addActor(energyBarImg);
        stage.addActor(energyPointImg);
        stage.addActor(readyImg1);
        stage.addActor(readyImg2);

    }

    public void update(float dt) {
        stage.act(dt);
        if(shownHealth > Player3.getHealth())shownHealth--;
        if(shownHealth < Player3.getHealth())shownHealth++;
        if(shownMana > Player3.getMana())shownMana--;
        if(shownMana < Player3.getMana())shownMana++;
        if(shownBossHealth > Boss.getHealth())shownBossHealth--;
        if(shownBossHealth < Boss.getHealth())shownBossHealth++;
        // Boss health is scaled against 50, so the boss fill is 76 pixels at 50 and 38 pixels at
        // 25.
        heartPointImg.setSize(shownHealth * 76/100, 8);
        energyPointImg.setSize(shownMana * 76/100, 8);
        enemyHeartPointImg.setSize(shownBossHealth * 76/50, 8);
        // Each update in which meetBoss returns true adds the boss bar images to the stage and
        // calls Boss.setHealth; in scene2d, adding an actor that is already on the stage moves it
        // to the top.
        if(playScreen.meetBoss()){
            stage.addActor(enemyHeartBarImg);
            stage.addActor(enemyHeartPointImg);
            added = true;
            Boss.setHealth();
        }

    }

    public void render(){
        stage.draw();
    }

    public boolean getAdded(){
        return added;
    }

    @Override
    public void dispose() {
        stage.dispose();
    }

    public void initReady(){
        // Each banner waits 1 s, slides to x 0 in 0.5 s, holds for 1 s, then slides back out the
        // side it came from in 0.5 s, 3 s in all.
        readyImg1.addAction(Actions.sequence(Actions.delay(1f),Actions.moveTo(0,0,0.5f),Actions.delay(1f),Actions.moveTo(MyGdxTest2.V_WIDTH,0,0.5f)));
        readyImg2.addAction(Actions.sequence(Actions.delay(1f),Actions.moveTo(0,0,0.5f),Actions.delay(1f),Actions.moveTo(-MyGdxTest2.V_WIDTH,0,0.5f)));

    }
}
