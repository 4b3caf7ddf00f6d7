package com.valrelor.twiceadvpr.states;

import static com.valrelor.twiceadvpr.Headless.frames;
import static com.valrelor.twiceadvpr.Headless.get;
import static com.valrelor.twiceadvpr.Headless.launch;
import static com.valrelor.twiceadvpr.Headless.runUntil;
import static com.valrelor.twiceadvpr.Headless.setStatic;
import static com.valrelor.twiceadvpr.Headless.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.valrelor.twiceadvpr.Headless;
import com.valrelor.twiceadvpr.main.MyGdxTest2;

import org.junit.Test;

/** The title menu and the stage select, driven by touches at the buttons' places on the 880x495 stage. */
public class MenuFlowTest {
    // MainMenuScreen.show: Start 103.75x25.75 at (440 - w/2, 123 - 2h), Continue 166x41.2 at (440 - w/2, 123),
    // privacy 162.25x46.25 at (880 - w, 0). The centres:
    private static final float START_Y = 123 - 25.75f * 1.5f, CONTINUE_Y = 123 + 20.6f;
    // StateSelectScreen.show: 150x150 buttons at x = 65 + 200i, y = 295 (top row) or 50; button11 at 1245 - 880 on page 2.
    private static final float TOP_ROW = 370;

    /** Launches with the given maps won and runs the title intro until its buttons are shown (8.8 s: Start blinks from 8 s on). */
    private static MyGdxTest2 titleMenu(boolean... won) {
        MyGdxTest2 game = launch(won);
        runUntil(game, MainMenuScreen.class, 1);
        frames(game, 530);
        return game;
    }

    /** Opens the stage select through LoadingScreen(3), as Continue and a win do, and lets it fade in. */
    private static StateSelectScreen stageSelect(MyGdxTest2 game) {
        game.setScreen(new LoadingScreen(game, 3));
        StateSelectScreen screen = runUntil(game, StateSelectScreen.class, 1);
        frames(game, 60);
        return screen;
    }

    /** Runs until the game has gone on to a LoadingScreen, about 2 s after a choice, and returns its num. */
    private static Object nextLoadingNum(MyGdxTest2 game) {
        frames(game, 100);
        assertFalse("moved on before ~2 s", game.getScreen() instanceof LoadingScreen);
        return get(runUntil(game, LoadingScreen.class, 40), "num");
    }

    private static float alpha(Object screen, String actor) {
        return ((Actor) get(screen, actor)).getColor().a;
    }

    @Test
    public void launchReadsSavedProgressLoadsTheMusicAndOpensTheMainMenu() {
        MyGdxTest2 game = launch(false, false, false, true);

        assertTrue(MyGdxTest2.winMap3);
        assertFalse(MyGdxTest2.winMap2 || MyGdxTest2.winMap4);
        assertNotNull(MyGdxTest2.music);
        assertSame(game.manager.get("audio/cheer_up.wav", Music.class), MyGdxTest2.music);
        assertEquals(0, get(game.getScreen(), "num"));
        runUntil(game, MainMenuScreen.class, 1);
    }

    @Test
    public void startClearsAllProgressAndPlaysMap0() {
        MyGdxTest2 game = titleMenu(true, true, false, true, false, false, false, false, true);
        setStatic(PlayScreen.class, "mapNum", 5);

        tap(game, 440, START_Y);

        assertEquals(0, PlayScreen.getMapNum());
        for (int i = 0; i <= 8; i++)
            assertFalse("winMap" + i, MyGdxTest2.pref.getBoolean("winMap" + i, true));
        assertFalse(MyGdxTest2.winMap0 || MyGdxTest2.winMap1 || MyGdxTest2.winMap3 || MyGdxTest2.winMap8);
        assertEquals(1, nextLoadingNum(game));

        PlayScreen screen = runUntil(game, PlayScreen.class, 1);
        assertSame(screen.getAssetManager().get("test2.tmx"), screen.getMap());
        frames(game, 170);
        assertNull(screen.getPlayer().body);
        frames(game, 15);
        assertTrue(screen.isSummon());
        assertEquals(2, screen.getPlayer().body.getPosition().x, 1e-3);
    }

    @Test
    public void continueShowsOnlyAfterMap0WasWonAndOpensTheStageSelect() {
        MyGdxTest2 game = titleMenu();
        tap(game, 440, CONTINUE_Y);
        frames(game, 150);
        assertTrue(game.getScreen() instanceof MainMenuScreen);

        game = titleMenu(true);
        tap(game, 440, CONTINUE_Y);
        assertEquals(3, nextLoadingNum(game));
        runUntil(game, StateSelectScreen.class, 1);
    }

    @Test
    public void privacyButtonOpensThePrivacyPage() {
        MyGdxTest2 game = titleMenu();
        tap(game, 880 - 162.25f / 2, 23);
        assertTrue(Headless.openedUris.contains("https://privacy.example/", false));
    }

    @Test
    public void stageButtonChoosesItsMapAndAWonMapShowsItsWPicture() {
        MyGdxTest2 game = launch(false, true);
        StateSelectScreen screen = stageSelect(game);
        AssetManager assets = (AssetManager) get(screen, "assetManager");
        assertSame(assets.get("Menu/state2w.png", Texture.class), picture(screen, "button1"));
        assertSame(assets.get("Menu/state3.png", Texture.class), picture(screen, "button2"));
        setStatic(PlayScreen.class, "mapNum", 0);

        tap(game, 540, TOP_ROW); // button 3
        tap(game, 140, 125); // button 5, ignored once a stage is chosen

        assertEquals(3, PlayScreen.getMapNum());
        assertEquals(2, nextLoadingNum(game));
    }

    private static Texture picture(Object screen, String button) {
        return ((TextureRegionDrawable) ((ImageButton) get(screen, button)).getStyle().imageUp).getRegion().getTexture();
    }

    @Test
    public void rightArrowOnlyAfterMaps1To8AndThenButton11ChoosesMap11() {
        setStatic(PlayScreen.class, "mapNum", 0);
        MyGdxTest2 game = launch(true, true, true, true, true, true, true, true, false);
        stageSelect(game);
        tap(game, 855, 247); // where the right arrow would be
        frames(game, 30);
        tap(game, 440, TOP_ROW); // where button 11 would be on page 2
        frames(game, 150);
        assertTrue(game.getScreen() instanceof StateSelectScreen);
        assertEquals(0, PlayScreen.getMapNum());

        game = launch(true, true, true, true, true, true, true, true, true);
        stageSelect(game);
        tap(game, 855, 247);
        frames(game, 30);
        tap(game, 440, TOP_ROW);
        assertEquals(11, PlayScreen.getMapNum());
        assertEquals(2, nextLoadingNum(game));
    }

    @Test
    public void arrowsSlideTheCharacterScreenWhichHoldsOnlyUnlockedCharacters() {
        MyGdxTest2 game = launch(true, true, true);
        StateSelectScreen screen = stageSelect(game);
        Actor sub = (Actor) get(screen, "subscreenImg");
        assertEquals(495, sub.getY(), 0.01f);

        tap(game, 440, 470); // down arrow
        frames(game, 30);
        assertEquals(0, sub.getY(), 0.01f);
        assertEquals(365, ((Actor) get(screen, "heartImg")).getY(), 0.01f);
        assertNotNull(((Actor) get(screen, "sparkImg")).getStage());
        assertNull(((Actor) get(screen, "fireImg")).getStage());

        tap(game, 185, 390); // character 2's icon
        frames(game, 2);
        assertEquals(1, alpha(screen, "player2Img") * alpha(screen, "subscreenImg2") * alpha(screen, "name2"), 0);
        assertEquals(0, alpha(screen, "player1Img") + alpha(screen, "subscreenImg1") + alpha(screen, "name1"), 0);
        tap(game, 305, 390); // character 4 is locked: its icon is not there
        frames(game, 2);
        assertEquals(0, alpha(screen, "player4Img"), 0);
        assertEquals(1, alpha(screen, "player2Img"), 0);

        tap(game, 440, 470); // up arrow, now where the down arrow was
        tap(game, 440, 470); // again while it slides away: ignored
        frames(game, 30);
        assertEquals(495, sub.getY(), 0.01f);
    }
}
