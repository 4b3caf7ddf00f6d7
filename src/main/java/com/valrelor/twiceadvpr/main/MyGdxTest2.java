/*
 * Bootstraps the game: create builds the shared SpriteBatch and AssetManager, restores the per-map
 * win flags from the "twiceGo" preferences, and blocks until the theme music is loaded. It then
 * hands control to a LoadingScreen. Screens share state through this instance's public fields and
 * through static fields that any class can read or write.
 */
package com.valrelor.twiceadvpr.main;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.valrelor.twiceadvpr.states.LoadingScreen;

/**
 * Der Game-Director, lädt die Asset-Manager-Klasse und startet erste Screen
 */
public class MyGdxTest2 extends Game {
	public final static int V_WIDTH = 880;
	public final static int V_HEIGHT = 495;
	public final static float PPM = 100f;
	public static String TITLE = "TWICE";
	public static int lives = 3;
	public static int showAd = 1;
	public static boolean winMap0 = false;
	public static boolean winMap1 = false;
	public static boolean winMap2 = false;
	public static boolean winMap3 = false;
	public static boolean winMap4 = false;
	public static boolean winMap5 = false;
	public static boolean winMap6 = false;
	public static boolean winMap7 = false;
	public static boolean winMap8 = false;
	public static Preferences pref;

	//Filter names for more readable code and easier changes
	public final static short NOTHING_BIT = 0;
	/**
	 * Each category is a distinct power of two, so categories can be ORed into masks and tested
	 * with AND; ICE_BIT at 16384 is the highest that fits, since 32768 exceeds a signed short.
	 */
	public final static short GROUND_BIT = 1;
	public final static short PLAYER_BIT = 2;
	public final static short ENEMY_BIT = 4;
	public final static short GRASS_BIT = 8;
	public final static short FIRE_BIT = 16;
	public final static short INVINCIBLE_BIT = 32;
	public final static short WATER_BIT = 64;
	public final static short SHOT_BIT = 128;
	public final static short BOSS_BIT = 256;
	public final static short GLASS_BIT = 512;
	public final static short ROCK_BIT = 1024;
	public final static short HEART_BIT = 2048;
	public final static short AIR_BIT = 4096;
	public final static short ELECTRIC_BIT = 8192;
	public final static short ICE_BIT = 16384;

	public SomeInterface requestHandler;

	//Most Important Parts
	public SpriteBatch batch;
	public static Music music;

	//Audio Manager
	public AssetManager manager;

	public MyGdxTest2 (SomeInterface requestHandler) {
		this.requestHandler = requestHandler;
	}

	@Override
	public void create () {

		manager = new AssetManager();
		batch = new SpriteBatch();
		pref = Gdx.app.getPreferences("twiceGo");

		// Each flag passes its current value as the default, so a key that was never saved leaves
		// the flag false.
		winMap0 = pref.getBoolean("winMap0", winMap0);
		winMap1 = pref.getBoolean("winMap1", winMap1);
		winMap2 = pref.getBoolean("winMap2", winMap2);
		winMap3 = pref.getBoolean("winMap3", winMap3);
		winMap4 = pref.getBoolean("winMap4", winMap4);
		winMap5 = pref.getBoolean("winMap5", winMap5);
		winMap6 = pref.getBoolean("winMap6", winMap6);
		winMap7 = pref.getBoolean("winMap7", winMap7);
		winMap8 = pref.getBoolean("winMap8", winMap8);

		manager.load("audio/cheer_up.wav", Music.class);

		// finishLoading blocks until the queue is empty, so the get below finds the music already
		// loaded.
		manager.finishLoading();

		setScreen(new LoadingScreen(this, 0));

		// The music is assigned only after setScreen returns, so the LoadingScreen constructor and
		// its show() still see the old value, which is null on first start.
		music = manager.get("audio/cheer_up.wav", Music.class);
	}

	@Override
	public void dispose() {
		// super.dispose hides the current screen before the batch and the manager, with every
		// asset it loaded, are released.
		super.dispose();
		batch.dispose();
		manager.dispose();
	}

	@Override
	public void render() {
		super.render();
	}
}
