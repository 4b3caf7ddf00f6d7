/*
 * Shows a series of text images near the player on a separate 880x495 stage that shares the
 * PlayScreen's batch. The constructor cuts five 100x100 regions from the PlayScreen's text atlas
 * and sizes each to 200x200. update shows image 0 once the PlayScreen has reported a summon for
 * over 3 seconds, and switchText then replaces it with images 1 to 3 in turn before emptying the
 * stage.
 */
package com.valrelor.twiceadvpr.states;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class Textline implements Disposable {

    PlayScreen playScreen;

    //marker
    private boolean firstLine, bossLine;
    /**
     * Index in images of the next one switchText shows; starts at 1 because update shows index 0.
     */
    private int nextImage;
    /**
     * Seconds counted only while isSummon() is true; stops growing once past 3.
     */
    private float textTimer;

    //stage
    private Viewport viewport;
    public Stage stage;

    // array contain image
    private Array<Image> images;

    // huge image
    private TextureRegion text1; // base image
    private Image text1Img; // image which is added base image in

    public Textline(PlayScreen playScreen, SpriteBatch sb) {
        this.playScreen = playScreen;
        this.firstLine = false;
        this.bossLine = false;
        this.nextImage = 1;
        this.textTimer = 0;

        viewport = new FitViewport(880, 495, new OrthographicCamera());
        stage = new Stage(viewport, sb);

        images = new Array<Image>();

        // Each region is cut from the top-left 100x100 of its atlas entry; the list order sets the
        // order of display.
        text1 = new TextureRegion(playScreen.getAtlasText().findRegion("text1.1"), 0, 0, 100, 100);
        text1Img = new Image(text1);
        text1Img.setSize(2*100, 2*100);
        images.add(text1Img);

        text1 = new TextureRegion(playScreen.getAtlasText().findRegion("text1.2"), 0, 0, 100, 100);
        text1Img = new Image(text1);
        text1Img.setSize(2*100, 2*100);
        images.add(text1Img);

        text1 = new TextureRegion(playScreen.getAtlasText().findRegion("text1.3"), 0, 0, 100, 100);
        text1Img = new Image(text1);
        text1Img.setSize(2*100, 2*100);
        images.add(text1Img);

        text1 = new TextureRegion(playScreen.getAtlasText().findRegion("text1.4"), 0, 0, 100, 100);
        text1Img = new Image(text1);
        text1Img.setSize(2*100, 2*100);
        images.add(text1Img);

        text1 = new TextureRegion(playScreen.getAtlasText().findRegion("text1.5"), 0, 0, 100, 100);
        text1Img = new Image(text1);
        text1Img.setSize(2*100, 2*100);
        images.add(text1Img);

    }

    public void update(float dt) {
        stage.act();

        // A summon adds time only up to 3s; after that the else branch runs, e.g. 2.99 + 0.02 =
        // 3.01 makes the first image appear on the following frame.
        if (playScreen.isSummon() && textTimer <= 3) {
            textTimer += dt;
        } else if (textTimer > 3 && !firstLine) {
            // Body coordinates are scaled by 100 into stage units and shifted 50 back, e.g. a body
            // at (2.0, 1.5) puts the image at (150, 100); firstLine keeps this from running again.
            images.first().setPosition(playScreen.getPlayer().body.getPosition().x * 100 - 50, playScreen.getPlayer().body.getPosition().y * 100 - 50);
            stage.addActor(images.first());
            firstLine = true;
        }
    }

    public void render() {
        stage.draw();
    }

    @Override
    public void dispose() {
        stage.dispose();
    }

    /**
     * Each call replaces the shown image with the next one, for indices 1 to 3. Once nextImage
     * reaches 4, the stage is emptied instead.
     */
    public void switchText() {
        if (nextImage < 4) {
            System.out.print(nextImage);
            images.get(nextImage).setPosition(playScreen.getPlayer().body.getPosition().x * 100 - 50, playScreen.getPlayer().body.getPosition().y * 100 - 40);
            // Removes only the actors, so the previous image disappears before the next is added.
            stage.getActors().clear();
            stage.addActor(images.get(nextImage));
            nextImage++;
        } else {
            stage.clear();
        }
    }
}
