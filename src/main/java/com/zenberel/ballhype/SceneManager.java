/*
 * Runs a one-screen AndEngine game: it loads textures, fonts and sounds for each scene, builds the
 * splash, menu, game and game-over scenes, and swaps the engine between them. In the game scene a
 * Box2D world holds edge walls, the player and a floating coin; touches push the player up, and
 * each frame the player overlaps the coin raises the score and the clock. A java.util.Timer posts
 * a tick every second onto the engine's update thread, which counts the clock down and adds a red
 * ball at each 100 points. When time or lives reach zero, the tick saves the score, shows game
 * over, and returns to the menu after 5 seconds. Most state lives in fields shared by these
 * callbacks, so each load method must run before its create method, and a menu load must come
 * before a game load.
 */
package com.zenberel.ballhype;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.SensorManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Toast;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.HorizontalAlign;

/**
 * The activity hands in its engine and camera, and every scene, resource and counter below is kept
 * on this one object, which also acts as the game scene's touch listener.
 */
public class SceneManager implements IOnSceneTouchListener, TextWatcher {

	private BaseGameActivity activity;
	private Engine engine;
	private Camera camera;
	// ================= Game =====================
	/** game variable */
	public static Body body, ball_body, ball_body2, ball_body3, ball_body4,
			ball_body5, ball_body6, ball_body7, ball_body8, ball_body9,
			ball_body10, ball_body11, arrow_body, coin_body;
	/** game variable */
	public static Sprite man, ball_sprite, ball_sprite2, ball_sprite3,
			ball_sprite4, ball_sprite5, ball_sprite6, ball_sprite7,
			ball_sprite8, ball_sprite9, ball_sprite10, ball_sprite11,
			coin_sprite, arrow_sprite, wallpaper_sprite, wallpaper_sprite2,
			wallpaper_sprite3, wallpaper_sprite4;
	/** game variable */
	static Sound hit_red, got_points, hit_wall, clock, hit_red2, level_change;
	/** game variable */
	private StrokeFont mStrokeFont, mStrokeFont2, mStrokeFont3, mStrokeFont4,
			mStrokeFont5;
	/** game variable */
	private Font mFont;
	/** game variable */
	public FixedStepPhysicsWorld physicsWorld, mPhysicsWorld;
	/** game variable */
	Rectangle ground, roof, left, right;
	/** game variable */
	Timer timer;

	// ================= Game Resources ============
	/** game variable */
	public static ITextureRegion man_region, wallpaper_region,
			wallpaper_region2, wallpaper_region4, background1_region,
			background2_region, background3_region, background4_region,
			background5_region, background6_region, background7_region,
			background8_region, background9_region, background10_region,
			background11_region, ball_region, ball_region2, ball_region3,
			ball_region4, ball_region5, ball_region6, ball_region7,
			ball_region8, ball_region9, ball_region10, ball_region11,
			coin_region, diamond_region, arrow_region, menu_region,
			gameOver_region, multiplayer_region;
	/** game variable */
	public static BitmapTextureAtlas man_atlas, ball_atlas,
			wallpaper_atlas, wallpaper_atlas2, wallpaper_atlas4,
			background1_atlas, background2_atlas, background3_atlas,
			background4_atlas, background5_atlas, background6_atlas,
			background7_atlas, background8_atlas, background9_atlas,
			background10_atlas, background11_atlas, coin_atlas, diamond_atlas,
			arrow_atlas, menu_atlas, gameOver_atlas, multiplayer_atlas;

	// ================= Scenes ====================
	/** Scenes */
	private Scene splashScene, gameScene, menuScene, gameOverScene,
			splashScene2;
	/** Splash scene, menu scene */
	private BitmapTextureAtlas splashTA, new_game_button_atlas,
			level_select_button_atlas, exit_button_atlas, splashTA2;
	/** Splash scene, menu scene */
	private ITextureRegion splashTR, new_game_button_region,
			level_select_button_region, exit_button_region, splashTR2;

	/**
	 * One value per scene that setCurrentScene can show; each maps to one scene field built by its
	 * own create method.
	 */
	public enum AllScenes {
		SPLASH, SPLASH2, MENU, GAME_OVER, GAME
	}

	/**
	 * Holds the last value passed to setCurrentScene; it stays null until the first call.
	 */
	private AllScenes currentScene;

	public AllScenes getCurrentScene() {
		return currentScene;
	}

	// Backgrounds ================
	SpriteBackground background, background2, background3;

	// ============= Game ============
	public Body leftWallBody;
	public Body roofWallBody;
	public Body rightWallBody;
	public Body groundWallBody;
	/**
	 * Set by createGameScene for the player's circle body.
	 */
	FixtureDef playerFixtureDef;
	/**
	 * Built again by each red-ball method, so after a call it holds the fixture of the newest
	 * ball.
	 */
	FixtureDef ball_sprite_def;

	public float mGravityX;
	public float mGravityY;

	// ============= End ============
	private static final FixtureDef FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1.0f, 100.0f, 0.5f);

	/**
	 * Labels are rebuilt with each scene that uses them, so a label refers to the most recently
	 * created scene.
	 */
	Text score, time, added_time, center_notification, gameOver_center_notification,
			gameOver_center_notification2, time_at_top, life_at_bottom, high_score,
			instruction1, instruction2, instruction3, instruction4, instruction5;
	/**
	 * Scene point one label height above the player, shifted 40 down. The player's update code
	 * recomputes it every frame, and the score and time labels follow it.
	 */
	float eyeX, eyeY;
	float x = 0.0f;
	float y = 0.0f;
	/**
	 * Game score: it rises by one for every frame the player and the coin overlap, so one long
	 * touch can add many points. Thresholds in RemindTask read it to spawn balls, and game over
	 * saves it.
	 */
	int player_coin_collide = 0;

	/**
	 * Total seconds added since the last bonus label was hidden. A helper thread sets it back to 0
	 * three seconds after each coin hit.
	 */
	int time_added = 0;
	/**
	 * Seconds left in the game. Each tick subtracts one while it is above 0, and coin hits add to
	 * it. Game over puts it back to 20.
	 */
	int time_remaining = 20;
	/**
	 * Life shown as a percentage. Each frame the player overlaps a red ball takes one point, and
	 * the floor is 0, so the end test can match exactly 0.
	 */
	int lives = 100;
	int knocked = 0;
	/**
	 * Counts the balls added this game. Only addRedball reads it, to decide whether to show its
	 * warning toasts.
	 */
	int number_of_balls = 0;

	/**
	 * One-shot flags, one per 100-point step: 0 means that step's ball has not been added yet in
	 * this game. Game over puts all of them back to 0.
	 */
	int score_100 = 0;
	int score_200 = 0;
	int score_300 = 0;
	int score_400 = 0;
	int score_500 = 0;
	int score_600 = 0;
	int score_700 = 0;
	int score_800 = 0;
	int score_900 = 0;
	int score_1000 = 0;
	int score_1100 = 0;
	int score_1200 = 0;

	/**
	 * Only stores references; nothing is loaded or built until the load and create methods are
	 * called.
	 */
	public SceneManager(BaseGameActivity act, Engine eng, Camera cam) {
		activity = act;
		engine = eng;
		camera = cam;
	}

	/**
	 * Must run before createSplashScene, which builds its sprite from splashTR.
	 */
	public void loadSplashResources() {
		// The asset base path is global to the factory, so each load method sets it again before
		// its own createFromAsset calls.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// The image is placed at the atlas origin, so the atlas has to be at least as large as the
		// image.
		splashTA = new BitmapTextureAtlas(activity.getTextureManager(), 378,
				460);
		splashTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				splashTA, activity, "code_brilliance_new_with_moto.png",
				0, 0);

		// load hands the atlas to the texture manager; sprites built on its region draw only once
		// this has happened.
		splashTA.load();
	}

	public void loadSplash2Resources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		splashTA2 = new BitmapTextureAtlas(activity.getTextureManager(), 800, 480);
		splashTR2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				splashTA2, activity, "ball_hype.png", 0, 0);

		splashTA2.load();
	}

	/**
	 * Expects loadMenuResources to have run first, because mStrokeFont is unloaded without a null
	 * check. The New Game button calls it just before createGameScene.
	 */
	public void loadGameResources() {
		// The menu's font in mStrokeFont, and the previous game's atlases and fonts, are unloaded
		// before new ones replace them.
		mStrokeFont.unload();
		// mFont stays null until the first game load, so this check tells a first game from a
		// repeat and keeps the first load from unloading atlases that do not exist yet.
		if (mFont != null) {
			man_atlas.unload();
			coin_atlas.unload();
			ball_atlas.unload();
			arrow_atlas.unload();
			wallpaper_atlas.unload();
			wallpaper_atlas4.unload();
			background1_atlas.unload();
			background2_atlas.unload();
			background3_atlas.unload();
			background4_atlas.unload();
			background5_atlas.unload();
			background6_atlas.unload();
			background7_atlas.unload();
			background8_atlas.unload();
			background9_atlas.unload();
			background10_atlas.unload();
			background11_atlas.unload();
			diamond_atlas.unload();
			mFont.unload();
			mStrokeFont2.unload();
			mStrokeFont3.unload();
		}
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// ->MAN IMAGE
		man_atlas = new BitmapTextureAtlas(activity.getTextureManager(), 32,
				32, TextureOptions.BILINEAR);
		// The player, coin and ball images each get their own 32 by 32 atlas with the image at the
		// origin.
		man_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				man_atlas, activity, "purple_button.png", 0, 0);
		// COIN IMAGE
		coin_atlas = new BitmapTextureAtlas(activity.getTextureManager(), 32,
				32, TextureOptions.BILINEAR);
		coin_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				coin_atlas, activity, "green_button.png", 0, 0);
		// ->red ball images
		ball_atlas = new BitmapTextureAtlas(activity.getTextureManager(), 32,
				32, TextureOptions.BILINEAR);
		// All eleven ball regions come from the same file at the same origin in one 32 by 32
		// atlas. Each call writes the same texels again, so every ball region shows the same
		// image.
		ball_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				ball_atlas, activity, "red_button.png", 0, 0);
		ball_region2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				ball_atlas, activity, "red_button.png", 0, 0);
		ball_region3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				ball_atlas, activity, "red_button.png", 0, 0);
		ball_region4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				ball_atlas, activity, "red_button.png", 0, 0);
		ball_region5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				ball_atlas, activity, "red_button.png", 0, 0);
		ball_region6 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				ball_atlas, activity, "red_button.png", 0, 0);
		ball_region7 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				ball_atlas, activity, "red_button.png", 0, 0);
		ball_region8 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				ball_atlas, activity, "red_button.png", 0, 0);
		ball_region9 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				ball_atlas, activity, "red_button.png", 0, 0);
		ball_region10 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				ball_atlas, activity, "red_button.png", 0, 0);
		ball_region11 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				ball_atlas, activity, "red_button.png", 0, 0);
		// ->arrow image
		arrow_atlas = new BitmapTextureAtlas(activity.getTextureManager(), 64,
				8, TextureOptions.BILINEAR);
		arrow_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				arrow_atlas, activity, "arrow.png", 0, 0);
		// ->Wallpaper
		wallpaper_atlas = new BitmapTextureAtlas(activity.getTextureManager(),
				800, 480, TextureOptions.BILINEAR);
		// The wallpapers and backgrounds get 800 by 480 atlases. The red-ball methods later make
		// them the game scene's background one after another.
		wallpaper_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(wallpaper_atlas, activity, "hearts.png", 0, 0);
		// ->Wallpaper
		wallpaper_atlas4 = new BitmapTextureAtlas(activity.getTextureManager(),
				800, 480, TextureOptions.BILINEAR);
		wallpaper_region4 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(wallpaper_atlas4, activity, "colors.png", 0, 0);
		// ->background1
		background1_atlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 800, 480,
				TextureOptions.BILINEAR);
		background1_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(background1_atlas, activity, "background1.png",
						0, 0);
		// ->background2
		background2_atlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 800, 480,
				TextureOptions.BILINEAR);
		background2_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(background2_atlas, activity, "background2.png",
						0, 0);
		// ->background3
		background3_atlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 800, 480,
				TextureOptions.BILINEAR);
		background3_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(background3_atlas, activity, "background3.png",
						0, 0);
		// ->background4
		background4_atlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 800, 480,
				TextureOptions.BILINEAR);
		background4_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(background4_atlas, activity, "background4.png",
						0, 0);
		// ->background5
		background5_atlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 800, 480,
				TextureOptions.BILINEAR);
		background5_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(background5_atlas, activity, "background5.png",
						0, 0);
		// ->background6
		background6_atlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 800, 480,
				TextureOptions.BILINEAR);
		background6_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(background6_atlas, activity, "background6.png",
						0, 0);
		// ->background7
		background7_atlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 800, 480,
				TextureOptions.BILINEAR);
		background7_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(background7_atlas, activity, "background7.png",
						0, 0);
		// ->background8
		background8_atlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 800, 480,
				TextureOptions.BILINEAR);
		background8_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(background8_atlas, activity, "background8.png",
						0, 0);
		// ->background9
		background9_atlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 800, 480,
				TextureOptions.BILINEAR);
		background9_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(background9_atlas, activity, "background9.png",
						0, 0);
		// ->background10
		background10_atlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 800, 480,
				TextureOptions.BILINEAR);
		background10_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(background10_atlas, activity,
						"background10.png", 0, 0);
		// ->background11
		background11_atlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 800, 480,
				TextureOptions.BILINEAR);
		background11_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(background11_atlas, activity,
						"background11.png", 0, 0);
		// ->diamond image
		diamond_atlas = new BitmapTextureAtlas(activity.getTextureManager(), 16,
				32, TextureOptions.BILINEAR);
		// The diamond image gets a 16 by 32 atlas of its own.
		diamond_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(diamond_atlas, activity, "diamond.png", 0, 0);

		// ->font
		FontFactory.setAssetBasePath("font/");
		// Glyphs for mFont are drawn into this 256 by 256 texture when the font is loaded.
		final ITexture fontTexture = new BitmapTextureAtlas(
				engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		// Size 48, antialiased, black, from comic.ttf under the font base path set just above.
		mFont = FontFactory
				.createFromAsset(engine.getFontManager(), fontTexture, activity.getAssets(), "comic.ttf", 48f, true, Color.BLACK);

		// ->stroke font
		final ITexture strokeFontTexture = new BitmapTextureAtlas(
				engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		// The game's own 48-point font: black fill with a white 2-pixel outline, built on a new
		// texture. It replaces the menu font in the field, so the next loadMenuResources unloads
		// this one.
		mStrokeFont = new StrokeFont(engine.getFontManager(),
				strokeFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 48, true, Color.BLACK, 2,
				Color.WHITE);
		mStrokeFont.load();
		// score and added time font
		final ITexture strokeFontTexture2 = new BitmapTextureAtlas(
				engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		// The 38-point outlined font used by the score, time and bonus labels that follow the
		// player.
		mStrokeFont2 = new StrokeFont(engine.getFontManager(),
				strokeFontTexture2, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 38, true, Color.BLACK, 2,
				Color.WHITE);
		mStrokeFont2.load();
		// ->stroke font for the center notification
		final ITexture strokeFontTexture3 = new BitmapTextureAtlas(
				engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		// The 100-point red font for the centre notification. Its load call comes after the
		// sounds.
		mStrokeFont3 = new StrokeFont(engine.getFontManager(),
				strokeFontTexture3, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 100, true, Color.RED, 2,
				Color.WHITE);

		// sounds
		SoundFactory.setAssetBasePath("sounds/");
		// The sounds are created one after another, so an IOException stops at the failing file
		// and leaves it and every later sound in this block unassigned for this load.
		try {
			hit_red = SoundFactory.createSoundFromAsset(engine.getSoundManager(),
					activity, "hit_red.mp3");
			hit_red2 = SoundFactory.createSoundFromAsset(engine.getSoundManager(),
					activity, "ss.mp3");
			got_points = SoundFactory.createSoundFromAsset(engine.getSoundManager(),
					activity, "hammer_final.mp3");
			hit_wall = SoundFactory.createSoundFromAsset(engine.getSoundManager(),
					activity, "hit_wall.mp3");
			clock = SoundFactory.createSoundFromAsset(engine.getSoundManager(),
					activity, "clock_01.mp3");
			level_change = SoundFactory.createSoundFromAsset(engine.getSoundManager(),
					activity, "got_points.mp3");
		} catch (final IOException e) {
			// The failure is only printed, and loading goes on with the fonts and atlases.
			e.printStackTrace();
		}

		mStrokeFont3.load();
		// ->Load images
		man_atlas.load();
		// The uploads come after every region has been created. On a repeat game, each of these
		// atlases was unloaded at the top before being replaced.
		coin_atlas.load();
		ball_atlas.load();
		arrow_atlas.load();
		wallpaper_atlas.load();
		wallpaper_atlas4.load();
		background1_atlas.load();
		background2_atlas.load();
		background3_atlas.load();
		background4_atlas.load();
		background5_atlas.load();
		background6_atlas.load();
		background7_atlas.load();
		background8_atlas.load();
		background9_atlas.load();
		background10_atlas.load();
		background11_atlas.load();
		diamond_atlas.load();

		// mFont is loaded last. From here on it is non-null, which the next call's first-game
		// check depends on.
		mFont.load();
	}

	public void loadMenuResources(){
		// The previous visit's atlases, and the game's font that mStrokeFont holds by then, are
		// unloaded before new ones replace them.
		if (new_game_button_atlas != null) {
			// new_game_button_atlas is null only before the first menu, so the first visit skips
			// these unloads.
			new_game_button_atlas.unload();
			menu_atlas.unload();
			multiplayer_atlas.unload();
			level_select_button_atlas.unload();
			exit_button_atlas.unload();
			mStrokeFont.unload();
		}
		// Set again because loadGameResources and loadGameOverResources use the same global
		// factory path.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// Atlases created without TextureOptions use the library's default texture options; the
		// ones below that pass BILINEAR get smoothed scaling.
		new_game_button_atlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 165, 33);
		// The region size comes from the image file, which must fit in the 165 by 33 atlas.
		new_game_button_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(new_game_button_atlas, activity,
						"new_game.png", 0, 0);

		new_game_button_atlas.load();

		menu_atlas = new BitmapTextureAtlas(activity.getTextureManager(), 800,
				480, TextureOptions.BILINEAR);
		// stars.png also backs the game-over scene, through its own atlas.
		menu_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				menu_atlas, activity, "stars.png", 0, 0);

		menu_atlas.load();
		// ->multiplayer image
		multiplayer_atlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 398, 33, TextureOptions.BILINEAR);
		multiplayer_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(multiplayer_atlas, activity, "multiplayer.png",
						0, 0);

		multiplayer_atlas.load();

		level_select_button_atlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 188, 36);

		level_select_button_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(level_select_button_atlas, activity,
						"level_select_button.png", 0, 0);

		level_select_button_atlas.load();

		// Stroke Font
		final ITexture strokeFontTexture = new BitmapTextureAtlas(
				engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		// A fresh 48-point menu font takes over mStrokeFont. The high-score Text built in
		// createMenuScene draws with it.
		mStrokeFont = new StrokeFont(engine.getFontManager(),
				strokeFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 48, true, Color.BLACK, 2,
				Color.WHITE);

		// Loaded before createMenuScene uses it for the high-score label.
		mStrokeFont.load();
		// exit
		exit_button_atlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 72, 32);
		exit_button_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(exit_button_atlas, activity,
						"exit.png", 0, 0);

		// The exit button is the last of the menu's images to load; createMenuScene uses every
		// region set up here.
		exit_button_atlas.load();
	}

	public void loadGameOverResources() {
		// The previous game over's fonts and atlas are unloaded before new ones replace them.
		if (mStrokeFont4 != null) {
			// mStrokeFont4 is null only before the first game over; after that, all three were
			// loaded together and are released together.
			mStrokeFont4.unload();
			mStrokeFont5.unload();
			gameOver_atlas.unload();
		}
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// Stroke Font
		final ITexture strokeFontTexture = new BitmapTextureAtlas(
				engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		// The 48-point outlined font for the game-over texts.
		mStrokeFont4 = new StrokeFont(engine.getFontManager(),
				strokeFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 48, true, Color.BLACK, 2,
				Color.WHITE);
		mStrokeFont4.load();
		// ->stroke font
		mStrokeFont5 = new StrokeFont(engine.getFontManager(),
				strokeFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 38, true, Color.BLACK, 2,
				Color.WHITE);
		// mStrokeFont5 uses the same texture object as mStrokeFont4, so both fonts draw their
		// glyphs into one 256 by 256 texture.
		mStrokeFont5.load();

		gameOver_atlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 800, 480,
				TextureOptions.BILINEAR);
		// The same stars.png as the menu background, loaded into a separate atlas.
		gameOver_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameOver_atlas, activity, "stars.png", 0, 0);

		// Done before createGameOverScene, which RemindTask calls right after this.
		gameOver_atlas.load();
	}

	/**
	 * Needs loadSplashResources first; it builds a white scene with the splash image centred and
	 * returns it, without showing it.
	 */
	public Scene createSplashScene() {
		splashScene = new Scene();
		splashScene.setBackground(new Background(1.0f, 1.0f, 1.0f));
		
		Sprite icon = new Sprite(0, 0, splashTR, engine.getVertexBufferObjectManager());
		// Centres the unscaled size: for an 800-pixel-wide camera and a 378-pixel-wide image, x =
		// (800 - 378) / 2 = 211.
		icon.setPosition((camera.getWidth() - icon.getWidth()) / 2, (camera.getHeight() - icon.getHeight()) / 2);
		// The non-uniform scale is applied after centring, so the image is stretched on screen but
		// keeps the same position.
		icon.setScale(0.6f, 1.7f);
		splashScene.attachChild(icon);

		return splashScene;
	}

	/**
	 * Needs loadSplash2Resources first. It shows the second splash image as a sprite background,
	 * not as a child entity.
	 */
	public Scene createSplash2Scene() {
		splashScene2 = new Scene();

		wallpaper_sprite3 = new Sprite(-160,160, splashTR2, engine.getVertexBufferObjectManager());
		wallpaper_sprite3.setScale(0.6f, 1.7f);
		// A SpriteBackground draws its sprite behind every child. The three leading arguments are
		// a red, green and blue clear colour of white.
		background3 = new SpriteBackground(1, 1, 1, wallpaper_sprite3);
		splashScene2.setBackground(background3);
		splashScene2.setBackgroundEnabled(true);

		return splashScene2;
	}

	/**
	 * Needs loadMenuResources first, since the buttons, the background and the high-score label
	 * use its regions and mStrokeFont.
	 */
	public Scene createMenuScene() {
		menuScene = new Scene();

		wallpaper_sprite2 = new Sprite(-160,160, menu_region, engine.getVertexBufferObjectManager());
		wallpaper_sprite2.setScale(0.6f, 1.7f);
		background2 = new SpriteBackground(1, 1, 1, wallpaper_sprite2);
		menuScene.setBackground(background2);
		menuScene.setBackgroundEnabled(true);

		// Starts a new game on the first touch-down: resources load, the game scene and its
		// physics world are built, and the engine switches to it.
		Sprite new_game_btn = new Sprite(0, 0, new_game_button_region, engine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					// The order matters: createGameScene builds sprites and labels from the
					// regions and fonts loaded here, and setCurrentScene hands the engine the
					// gameScene field that createGameScene has just filled.
					loadGameResources();
					createGameScene();
					setCurrentScene(AllScenes.GAME);
					break;
				}
				// Returning true for every action marks the touch as handled, so other touch areas
				// do not get it.
				return true;
			}
		};
		new_game_btn.setScale(0.6f,1.7f);
		
		// Opens another Android activity on touch-down and leaves the engine on the menu scene.
		Sprite level_select_btn = new Sprite(0, 0, level_select_button_region, engine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					// TouchClass is started with a plain explicit intent that carries no extras.
					Intent intent = new Intent(activity, TouchClass.class);
					activity.startActivity(intent);
					break;
				}
				return true;
			}
		};
		level_select_btn.setScale(0.6f,1.7f);
		
		// Touch-down ends the whole process at once; no resources are unloaded and no scene change
		// happens first.
		Sprite exit_btn = new Sprite(0, 0, exit_button_region, engine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					System.exit(0);
					break;
				}
				return true;
			}
		};
		exit_btn.setScale(0.6f,1.7f);

		// Only registered sprites get onAreaTouched calls, so each button's handler depends on
		// this registration as well as on being attached.
		menuScene.registerTouchArea(new_game_btn);
		menuScene.registerTouchArea(level_select_btn);
		menuScene.registerTouchArea(exit_btn);
		

		// All three buttons are centred horizontally. New Game sits 150 pixels above the vertical
		// centre, level select at the centre, and exit 150 pixels below.
		new_game_btn.setPosition((camera.getWidth() - new_game_btn.getWidth()) / 2,
				  (camera.getHeight() - new_game_btn.getHeight()) / 2-150);
		level_select_btn.setPosition((camera.getWidth() - level_select_btn.getWidth()) / 2,
				  (camera.getHeight() - level_select_btn.getHeight()) / 2);
		exit_btn.setPosition((camera.getWidth() - exit_btn.getWidth()) / 2,
				  (camera.getHeight() - exit_btn.getHeight()) / 2+150);
		// The high score is read once, when the scene is built. A new value appears only after the
		// menu is rebuilt, which the post-game callback does.
		high_score = new Text(0, 0, mStrokeFont, ""+MainActivity.high_score,
				new TextOptions(HorizontalAlign.CENTER),
				engine.getVertexBufferObjectManager());
		
		// The label is attached at the scene's origin, before the buttons, so a button that
		// overlaps it draws on top.
		menuScene.attachChild(high_score);
		menuScene.attachChild(new_game_btn);

		menuScene.attachChild(level_select_btn);
		menuScene.attachChild(exit_btn);

		return menuScene;
	}

	protected static void startActivityForResult(Intent enableIntent,
			int requestcodeBluetoothEnable) {
	}

	/**
	 * Needs loadGameResources first. It builds the physics world, the walls, the player, the coin,
	 * the labels and the once-a-second timer, and returns the scene without showing it.
	 */
	public Scene createGameScene() {

		// Runs first because every body below is created in the physicsWorld this sets.
		createPhysics();
		
		gameScene = new Scene();

		// The start background. Each red-ball method later swaps in a new SpriteBackground.
		wallpaper_sprite = new Sprite(-160,160,
				wallpaper_region, engine.getVertexBufferObjectManager());
		wallpaper_sprite.setScale(0.6f, 1.7f);
		background = new SpriteBackground(1, 1, 1, wallpaper_sprite);
		gameScene.setBackground(background);
		gameScene.setBackgroundEnabled(true);

		final VertexBufferObjectManager vertexBufferObjectManager = engine
				.getVertexBufferObjectManager();
		// Four 2-pixel rectangles line the camera edges. Their static bodies keep dynamic bodies
		// on screen, and the ball handlers test overlaps against these same rectangles.
		ground = new Rectangle(0, camera.getHeight() - 2,
				camera.getWidth(), 2, vertexBufferObjectManager);
		roof = new Rectangle(0, 0, camera.getWidth(), 2,
				vertexBufferObjectManager);
		left = new Rectangle(0, 0, 2, camera.getHeight(),
				vertexBufferObjectManager);
		right = new Rectangle(camera.getWidth() - 2, 0, 2,
				camera.getHeight(), vertexBufferObjectManager);


		// Density 1, elasticity 0.8, friction 0. Box2D mixes restitution as the larger value and
		// friction as the square root of the product, so a ball with elasticity 1.0 bounces off a
		// wall at 1.0, and every body slides along the walls with zero friction.
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(1f,
				0.8f, 0f);
		final FixtureDef arrowFixtureDef = PhysicsFactory.createFixtureDef(1f,
				1.8f, 0f);

		// Each box body takes the rectangle's position and size, converted to physics units by the
		// factory.
		PhysicsFactory.createBoxBody(physicsWorld, ground,
				BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(physicsWorld, roof,
				BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(physicsWorld, left,
				BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(physicsWorld, right,
				BodyType.StaticBody, wallFixtureDef);

		ground.setColor(0f, 0f, 0f);
		roof.setColor(0f, 0f, 0f);
		left.setColor(0f, 0f, 0f);
		right.setColor(0f, 0f, 0f);
		
		gameScene.attachChild(ground);
		gameScene.attachChild(roof);
		gameScene.attachChild(left);
		gameScene.attachChild(right);

		// Any touch on this scene that no touch area handles goes to onSceneTouchEvent.
		gameScene.setOnSceneTouchListener(this);

		arrow_sprite = new Sprite(0, 0, arrow_region, engine.getVertexBufferObjectManager());
		final FixtureDef arrowFixtureDef2 = PhysicsFactory.createFixtureDef(1f,
				0.0f, 0.5f);
		// Elasticity 0 and friction 0.5. setBullet below turns on continuous collision for this
		// body, so fast motion cannot tunnel through the 2-pixel walls.
		arrow_body = PhysicsFactory.createCircleBody(physicsWorld, arrow_sprite,
				BodyType.DynamicBody, arrowFixtureDef2);
		// The connector's true, false arguments copy the body's position to the sprite each step
		// but not its angle. The same setting is used for every body here, so sprites never turn.
		physicsWorld
				.registerPhysicsConnector(new PhysicsConnector(arrow_sprite,
						arrow_body, true, false));
		// The sprite carries its body as user data, the same pairing used for the player, coin and
		// balls.
		arrow_sprite.setUserData(arrow_body);
		arrow_body.setBullet(true);

		// Your Score
		score = new Text(0, 40, mStrokeFont2, "Score", new TextOptions(
				HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		// Your time Score
		time = new Text(0, 40, mStrokeFont2, "Time", new TextOptions(
				HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		// Half transparent, so the labels that follow the player do not hide what is behind them.
		score.setAlpha(.5f);
		time.setAlpha(.5f);

		added_time = new Text(0, 40, mStrokeFont2, "",
				new TextOptions(HorizontalAlign.CENTER),
				engine.getVertexBufferObjectManager());
		// Hidden until a coin hit. Its text is never set, so it stays empty.
		added_time.setVisible(false);

		// Time at top
		time_at_top = new Text(camera.getWidth() / 2, 0, mStrokeFont,
				"Time left", new TextOptions(HorizontalAlign.CENTER),
				engine.getVertexBufferObjectManager());
		time_at_top.setAlpha(.5f);
		// Life at bottom
		life_at_bottom = new Text(camera.getWidth() / 2, camera.getHeight()
				- time_at_top.getHeight(), mStrokeFont, lives + "%",
				new TextOptions(HorizontalAlign.CENTER),
				engine.getVertexBufferObjectManager());
		life_at_bottom.setAlpha(.5f);
		// Center notification
		center_notification = new Text(0, camera.getHeight() / 2, mStrokeFont3,
				"Green ball", new TextOptions(HorizontalAlign.CENTER),
				engine.getVertexBufferObjectManager());
		center_notification.setAlpha(.5f);
		// -> Init and create PLayer
		man = new Sprite(camera.getWidth() / 2 + 100,
				camera.getHeight() - 32, man_region, engine.getVertexBufferObjectManager()) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				// The base update runs first so the sprite's transform is current before it is
				// used for the label position.
				super.onManagedUpdate(pSecondsElapsed);

				// A local point one label height above the sprite's origin goes through the
				// sprite's transform, including its scale, to give a scene point for the labels.
				float[] eyeCoordinates = this.convertLocalToSceneCoordinates(0,
						-score.getHeight());
				eyeX = eyeCoordinates[0];
				eyeY = eyeCoordinates[1]+40;

				score.setPosition(eyeX, eyeY);
				// Time and bonus share one spot below the score, offset by a label height plus the
				// player's height. Only one of the two tends to be seen at a time.
				time.setPosition(eyeX, eyeY + time.getHeight() + man.getHeight());
				added_time.setPosition(eyeX, eyeY + time.getHeight() + man.getHeight());
			}
		};
		man.setScale(0.6f,1.7f);
		// Placed before its body is made there; once connected, the body sets its position.
		man.setPosition(100, camera.getHeight()
				- man.getHeight() - 1f);
		// Density 3, elasticity 0.5, friction 1.5, so the player is heavier than the coin or the
		// balls, which have density 1.
		playerFixtureDef = PhysicsFactory.createFixtureDef(3.0f, 0.5f, 1.5f);
		// The circle body is made at the sprite's current position, which is why setPosition comes
		// first.
		body = PhysicsFactory.createCircleBody(physicsWorld, man,
				BodyType.DynamicBody, playerFixtureDef);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(man, body,
				true, false));
		man.setUserData(body);

		// Init special coin
		final FixtureDef coinFixtureDef = PhysicsFactory.createFixtureDef(
				1f, 0.5f, 1.5f);
		// The coin is centred at the top and given a box body. It is the only thing that scores.
		coin_sprite = new Sprite(camera.getWidth() / 2, camera.getHeight()
				- 32, coin_region, engine.getVertexBufferObjectManager());
		coin_sprite.setScale(0.6f, 1.7f);
		coin_sprite.setPosition(
				(camera.getWidth() - coin_sprite.getWidth()) / 2,
				0);
		coin_body = PhysicsFactory.createBoxBody(physicsWorld,
				coin_sprite, BodyType.DynamicBody, coinFixtureDef);
		// With gravity scale 0 the coin floats; it moves only by impulses and bounces.
		coin_body.setGravityScale(0f);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(coin_sprite,
				coin_body, true, false));
		coin_sprite.setUserData(coin_body);

		// Per-frame scoring: whenever the player overlaps the coin, this adds a point, adds
		// seconds to the clock and shows the bonus labels for about three seconds.
		gameScene.registerUpdateHandler(new IUpdateHandler() {
			int collide = 0;

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				// A frame gap over one second, such as after a pause, skips the check for that
				// frame.
				if (pSecondsElapsed > 1f) {

				} else {
					// A new thread object is made every frame but started only on a hit. Once
					// started, it sleeps 3 s, hides the labels, and clears time_added in finally,
					// even when interrupted.
					Thread showText = new Thread() {
						public void run() {
							try {
								// do sleep three seconds
								sleep(3000);
								// Hide text again
								score.setVisible(false);
								time.setVisible(false);
								added_time.setVisible(false);
							} catch (Exception e) {
								e.printStackTrace();
							} finally {
								time_added = 0;
							}
						}
					};

					// Tested both ways round. An overlap lasting several frames scores once per
					// frame.
					if (man.collidesWith(coin_sprite)
							|| coin_sprite.collidesWith(man)) {
						knocked = 1;
						player_coin_collide++;

						// The bonus falls as the clock fills: 10 s or less gives +3 (8 becomes
						// 11), 11 to 20 s gives +2 (15 becomes 17), 21 to 119 s gives +1 (50
						// becomes 51), and 120 s or more adds nothing. The score has already gone
						// up by the time the 120 s case is reached.
						if (time_remaining <= 10) {
							// MainActivity's static counter gets the same bonus as the local
							// clock.
							MainActivity.time_left += 3;
							
							time_added += 3;
							time_remaining += 3;
							got_points.play();
						} else if (time_remaining <= 20) {
							MainActivity.time_left += 2;
							
							time_added += 2;
							time_remaining += 2;
							try {
								got_points.play();
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else if (time_remaining >= 120) {
							// no more time is added
							return;
						} else {
							MainActivity.time_left++;
							
							time_added ++;
							time_remaining++;
							got_points.play();
						}
						score.setVisible(true);
						time.setVisible(true);
						// enable update text
						updateText();
						// Each hit starts its own hide thread, so labels from an earlier hit can
						// be hidden while a later hit's three seconds are still running.
						showText.start();

					}

				}
			}

			@Override
			public void reset() {

			}
		});

		gameScene.attachChild(time_at_top);
		gameScene.attachChild(life_at_bottom);
		gameScene.attachChild(center_notification);
		gameScene.attachChild(score);
		gameScene.attachChild(time);
		gameScene.attachChild(added_time);
		gameScene.attachChild(coin_sprite);
		// The first push is applied at the player's body position, not at the coin's centre, so
		// besides the push the coin also gets spin, which the connector does not draw.
		coin_body.applyLinearImpulse(new Vector2(0.5f, 0.5f),
				SceneManager.body.getPosition());
		
		gameScene.attachChild(man);
		
		// createPhysics has already registered this world with the engine. While this scene is
		// shown, the world is updated from both places.
		gameScene.registerUpdateHandler(physicsWorld);
		// A new Timer each game; RemindTask cancels it at game over.
		timer = new Timer();
		// First tick at once, then every 1000 ms. The Timer thread hands each tick to the engine's
		// update thread, so it never changes the scene or the world while they update.
		final RemindTask remindTask = new RemindTask();
		// Only the handoff runs on the Timer's own thread; the tick's work runs later, on the
		// engine's update thread.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				engine.runOnUpdateThread(remindTask);
			}
		}, 0, 1000);

		// Fills the top label on the calling thread. Ticks from here on update it from the update
		// thread.
		updateTime();
		// Runs once at creation with a 20-second clock and full life, so neither log line fires
		// here.
		gameOverNotification();
		
		return gameScene;

	}

	/**
	 * Needs loadGameOverResources first for mStrokeFont4 and menu_region. RemindTask sets the
	 * headline text again after showing the scene.
	 */
	public Scene createGameOverScene() {
		gameOverScene = new Scene();

		// Reuses menu_region, which is loaded by loadMenuResources rather than by this scene's own
		// load method.
		wallpaper_sprite2 = new Sprite(-160,160, menu_region, engine.getVertexBufferObjectManager());
		wallpaper_sprite2.setScale(0.6f, 1.7f);
		background2 = new SpriteBackground(1, 1, 1, wallpaper_sprite2);
		gameOverScene.setBackground(background2);
		gameOverScene.setBackgroundEnabled(true);

		// Game over notification
		gameOver_center_notification = new Text(0, camera.getHeight() / 2,
				mStrokeFont4, "Game Over", new TextOptions(
						HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
		// A second, empty line placed 50 pixels below the headline.
		gameOver_center_notification2 = new Text(0, gameOver_center_notification.getY()+50,
				mStrokeFont4, "", new TextOptions(
						HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());

		// Only the headline is stretched; the second line keeps scale 1.
		gameOver_center_notification.setScale(0.6f, 1.7f);

		gameOverScene.attachChild(gameOver_center_notification);
		gameOverScene.attachChild(gameOver_center_notification2);

		return gameOverScene;
	}

	/**
	 * Each case gives the engine the scene field filled by the matching create method, so that
	 * method must have run before this is called.
	 */
	public void setCurrentScene(AllScenes currentScene) {
		this.currentScene = currentScene;
		switch (currentScene) {
		case SPLASH:
			engine.setScene(splashScene);
			break;
		case SPLASH2:
			engine.setScene(splashScene2);
			break;
		case MENU:
			engine.setScene(menuScene);
			break;
		case GAME:
			engine.setScene(gameScene);
			break;
		case GAME_OVER:

			engine.setScene(gameOverScene);
			break;
		}
	}

	/**
	 * Called for every action, so a touch-down, each move and the touch-up each push the player
	 * upwards.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent touch) {
		// push the player upwards on every touch
		body.applyLinearImpulse(new Vector2(0.0f, -1.0f),
				body.getPosition());

		return true;
	}

	/**
	 * Gravity is +9.8 on y, which points down on screen. The world steps 60 times a second, and
	 * sleep is off, so bodies never sleep. The world is also registered with the engine, so it
	 * keeps stepping on whatever scene is shown, until game over unregisters it.
	 */
	private void createPhysics() {
		// register gravity
				final Vector2 v2 = new Vector2(0, SensorManager.GRAVITY_EARTH);
				// create our Box2D World
				physicsWorld = new FixedStepPhysicsWorld(60, v2, false);
				// register the world as an update handler of the engine
				engine.registerUpdateHandler(physicsWorld);
	}

	/**
	 * A static entry point. The player's horizontal velocity is set from a static field of
	 * MainActivity, and the current vertical velocity is kept so that jumps and gravity carry on.
	 */
	public static void setPosition(float x, float y) {
		body.setLinearVelocity(MainActivity.x, body.getLinearVelocity().y);
	}

	/**
	 * Called after a coin hit. The score label shows the hit count, and the time label shows the
	 * total bonus, for example "+5s" after a +3 and then a +2 inside one three-second window.
	 */
	private void updateText() {
		score.setText("" + player_coin_collide);
		time.setText("+" + time_added + "s");

	}

	/**
	 * Writes the bare number; updateTime writes the same label with a percent sign.
	 */
	private void updateLife() {
		life_at_bottom.setText("" + lives);

	}

	/**
	 * Writes a debug log line when a counter has reached 0 and changes no state. RemindTask does
	 * the actual ending.
	 */
	private void gameOverNotification() {
		 if (time_remaining == 0) { Log.d("game()", "time");
			 }
		 if (lives == 0) { Log.d("game()", "lives"); }
	}

	/**
	 * Refreshes the clock and warning labels. createGameScene calls it once, then RemindTask calls
	 * it every tick after the decrement.
	 */
	private void updateTime() {
		// Up to 60 s the clock shows plain seconds, so 60 shows "60". Above that it shows minutes
		// and seconds without zero padding: 75 shows "1:15" and 65 shows "1:5".
		if (time_remaining <= 60) {
			time_at_top.setText("" + time_remaining);
		} else {
			time_at_top.setText(time_remaining / 60 + ":"
					+ time_remaining % 60);
		}
		
		

		// Warning choice: with more than 10 s and more than 10 life, the notice is blank and the
		// clock sound stops. At 10 s or less it reads "Time Low!" and the clock sound plays every
		// tick, unless life is also 10 or less, when it reads "Life Low!" (time 8 and life 5 gives
		// "Life Low!" with the clock sound). With low life alone it reads "Life Low!" without the
		// clock sound.
		if ((time_remaining > 10) && (lives > 10)) {
			// Set default up notification
			center_notification.setText("");
			life_at_bottom.setText(lives + "%");
			clock.stop();
		} else if (time_remaining <= 10) {
			center_notification.setText("Time Low!");
			
			clock.play();
			life_at_bottom.setText(lives + "%");
			if (lives <= 10) {
				center_notification.setText("Life Low!");
				
				life_at_bottom.setText(lives + "%");
			}
		} else if (lives <= 10) {
			center_notification.setText("Life Low!");
			
			life_at_bottom.setText(lives + "%");
		}
	}

	/**
	 * Runs once a second on the engine's update thread, handed there by the java.util.Timer.
	 * Each tick either counts the clock down and spawns red balls, or ends the game once time or
	 * lives reach zero.
	 */
	class RemindTask extends TimerTask {

		/**
		 * Ticks that land while both counters are positive run the countdown and ball spawning;
		 * once either counter is 0, the tick ends the game.
		 */
		@Override
		public void run() {
			try {
				// The game keeps going only while both counters are above zero. The first tick
				// fires at delay 0, so a fresh game of 20 seconds shows 19 from the next frame.
				if (time_remaining > 0 && lives > 0) {
					// Display the time remaining before finishing game life
					time_remaining--;
					// The log lines show the values after the decrement.
					Log.d("Time rem", time_remaining + "");
					Log.d("Life rem", lives + "");
					updateTime();
					// Check scores and display balls to knock over.
					if (player_coin_collide >= 100) {
						// Each 100-point step adds its ball once per game, because its flag is set
						// straight after. A score that jumps from 95 to 205 between ticks adds two
						// balls in one tick, the first and then the second.
						if (score_100 == 0) {
							addRedball();
							score_100 = 1;
						}

					}

					if (player_coin_collide >= 200) {
						if (score_200 == 0) {
							addRedball2();
							score_200 = 1;
						}
					}

					if (player_coin_collide >= 300) {
						if (score_300 == 0) {
							addRedball3();
							score_300 = 1;
						}
					}

					if (player_coin_collide >= 400) {
						if (score_400 == 0) {
							addRedball4();
							score_400 = 1;
						}
					}

					if (player_coin_collide >= 500) {
						if (score_500 == 0) {
							addRedball5();
							score_500 = 1;
						}
					}
					if (player_coin_collide >= 600) {
						if (score_600 == 0) {
							addRedball6();
							score_600 = 1;
						}
					}
					if (player_coin_collide >= 700) {
						if (score_700 == 0) {
							addRedball7();
							score_700 = 1;
						}
					}
					if (player_coin_collide >= 800) {
						if (score_800 == 0) {
							addRedball8();
							score_800 = 1;
						}
					}
					if (player_coin_collide >= 900) {
						if (score_900 == 0) {
							addRedball9();
							score_900 = 1;
						}
					}
					if (player_coin_collide >= 1000) {
						if (score_1000 == 0) {
							addRedball10();
							score_1000 = 1;
						}
					}
					if (player_coin_collide >= 1100) {
						if (score_1100 == 0) {
							addRedball11();
							score_1100 = 1;
						}
					}
					if (player_coin_collide >= 1200) {
						if (score_1200 == 0) {
							// At 1200 the first ball method runs again. It reassigns ball_sprite
							// and ball_body, so every handler that method has registered now
							// follows the newest ball.
							addRedball();
							score_1200 = 1;
						}
					}

				} else {
					// Reached only at exactly 0: the clock is decremented only while it is above
					// 0, and life never drops below 0. Both log checks can fire on the same tick.
					if (time_remaining == 0) {
						Log.d("Time finished", "Fin!!");
						clock.stop();

					}
					if (lives == 0) {
						Log.d("Life finished", "Fin!!");
					}
					gameOverNotification();
					// Stops later ticks; this tick still runs to the end.
					timer.cancel();
					// The finished game's world stops stepping.
					engine.unregisterUpdateHandler(physicsWorld);
					// Save the high score in here.
					DatabaseHelper dbInstance = new DatabaseHelper(activity);
					// The final score is handed to DatabaseHelper before the counters are reset
					// below.
					dbInstance.checkHighScore(player_coin_collide);

					// Show the game over scene, then go back to the menu after 5 seconds
					loadGameOverResources();
					// Loading comes first because the scene's texts use mStrokeFont4.
					createGameOverScene();
					setCurrentScene(AllScenes.GAME_OVER);
					gameOver_center_notification.setText("Game Over");
					
					
					// After 5 seconds of game over, the handler unregisters itself first, so the
					// menu is reloaded and rebuilt only once before being shown.
					engine.registerUpdateHandler(new TimerHandler(5f, new ITimerCallback() {
				         @Override
				         public void onTimePassed(final TimerHandler pTimerHandler) {
				                 engine.unregisterUpdateHandler(pTimerHandler);
				                 loadMenuResources();
								 createMenuScene();
								 setCurrentScene(AllScenes.MENU);
				         }
				 }));

					// RESET VARS-----------------------
					time_remaining = 20;
					// These resets run right away, before the 5-second wait, so the next game
					// starts from 20 seconds and 100 life with every ball flag cleared.
					lives = 100;
					player_coin_collide = 0;
					knocked = 0;
					number_of_balls = 0;

					score_100 = 0;
					score_200 = 0;
					score_300 = 0;
					score_400 = 0;
					score_500 = 0;
					score_600 = 0;
					score_700 = 0;
					score_800 = 0;
					score_900 = 0;
					score_1000 = 0;
					score_1100 = 0;
					score_1200 = 0;

					// Every game sound is released here. The next loadGameResources creates new
					// ones before they are played again.
					hit_red.release();
					hit_red2.release();
					got_points.release();
					hit_wall.release();
					clock.release();
					level_change.release();
				}
			} catch (NullPointerException e) {
				// A NullPointerException anywhere in the tick is printed here rather than thrown.
				// The update thread therefore survives, and the next tick runs as normal.
				e.printStackTrace();
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	/**
	 * Adds the first red ball, hooks up its per-frame damage and wall handling, and changes the
	 * game background. RemindTask calls it at 100 and again at 1200 points.
	 */
	private void addRedball() {

		// The warnings show only while fewer than two balls have been added. At 100 points the
		// count is 0, so they show; at 1200 it is 11, so they do not.
		if(number_of_balls < 2){
			activity.toastOnUIThread("Stay away from the Red balls!", Toast.LENGTH_LONG);
			activity.toastOnUIThread("Some times they reduce your life!", Toast.LENGTH_LONG);
		}
		// Density 1, elasticity 1.0, friction 0.5. Against the walls' 0.8 elasticity, the larger
		// value wins, so the ball keeps its speed on every bounce.
		ball_sprite_def = PhysicsFactory.createFixtureDef(1f, 1.0f, 0.5f);
		ball_sprite = new Sprite(camera.getWidth() / 2 + 100, 50,
				ball_region, engine.getVertexBufferObjectManager());
		ball_sprite.setScale(0.6f,1.7f);
		ball_body = PhysicsFactory.createCircleBody(physicsWorld,
				ball_sprite, BodyType.DynamicBody, ball_sprite_def);
		// Gravity scale 0 keeps the ball floating like the coin, so it moves only by impulses and
		// bounces.
		ball_body.setGravityScale(0f);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(
				ball_sprite, ball_body, true, false));
		ball_sprite.setUserData(ball_body);

		ball_sprite.setPosition(
				(camera.getWidth() - man.getWidth()) / 2, 100);

		// The handler reads the static ball fields every frame rather than holding its own
		// reference, so it always acts on whatever ball those fields hold.
		gameScene.registerUpdateHandler(new IUpdateHandler() {
			int collide = 0;

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (pSecondsElapsed > 1f) {

				} else {
					// Each frame of overlap takes one life point, so a one-second touch at 60
					// frames takes up to 60 points.
					if (man.collidesWith(ball_sprite)
							|| ball_sprite.collidesWith(man)) {
						try {
							hit_red2.play();
						} catch (Exception e) {
							e.printStackTrace();
						}

						if (lives > 0) {
							lives--;
						}

						Log.d("lives", lives + "");

					}
					// Roof contact pushes the ball down by 0.2 before the counter check, and by
					// another 0.2 in either branch, so each roof frame adds 0.4 in total.
					if (ball_sprite.collidesWith(roof)) {

						ball_body.applyLinearImpulse(new Vector2(0.0f, +0.2f),
								body.getPosition());
						collide++;
						// collide counts contact frames against any wall for this ball. Only after
						// more than 100 such frames do the other walls push it back toward the
						// middle.
						if (collide > 100) {
							ball_body.applyLinearImpulse(new Vector2(0.0f,
									+0.2f), body.getPosition());

						} else {

							ball_body.applyLinearImpulse(new Vector2(0.0f,
									+0.2f), body.getPosition());

						}
					}
					if (ball_sprite.collidesWith(ground)) {
						collide++;
						if (collide > 100) {
							ball_body.applyLinearImpulse(new Vector2(0.0f,
									-0.2f), SceneManager.body.getPosition());
						}
					}
					if (ball_sprite.collidesWith(left)) {
						collide++;
						if (collide > 100) {
							ball_body.applyLinearImpulse(new Vector2(0.2f,
									0.0f), SceneManager.body.getPosition());
						}
					}
					if (ball_sprite.collidesWith(right)) {
						collide++;
						if (collide > 100) {
							ball_body.applyLinearImpulse(new Vector2(-0.2f,
									0.0f), SceneManager.body.getPosition());
						}
					}

				}
			}

			@Override
			public void reset() {
			}
		});

		// The background changes to the colors image with this first ball. Each later ball method
		// uses the next background in turn.
		wallpaper_sprite4 = new Sprite(-160, 160, wallpaper_region4,
				engine.getVertexBufferObjectManager());
		wallpaper_sprite4.setScale(0.6f, 1.7f);
		background = new SpriteBackground(1, 1, 1, wallpaper_sprite4);
		gameScene.setBackground(background);
		gameScene.setBackgroundEnabled(true);
		gameScene.attachChild(ball_sprite);
		// The first push is to the right, applied at the player's position, which also gives the
		// ball spin that is not drawn.
		ball_body.applyLinearImpulse(new Vector2(1f, 0f),
				SceneManager.body.getPosition());
		// Plays the level sound and counts the ball, so the warning toasts stop after the second
		// call.
		level_change.play();
		number_of_balls++;
	}

	/**
	 * The same setup as the first ball, minus the toasts. It is triggered at 200 points and
	 * switches the background to background1.
	 */
	private void addRedball2() {
		ball_sprite_def = PhysicsFactory.createFixtureDef(1f, 1.0f, 0.5f);
		ball_sprite2 = new Sprite(camera.getWidth() / 2 + 100, 50,
				ball_region2, engine.getVertexBufferObjectManager());
		ball_sprite2.setScale(0.6f,1.7f);
		ball_body2 = PhysicsFactory.createCircleBody(physicsWorld,
				ball_sprite2, BodyType.DynamicBody, ball_sprite_def);
		ball_body2.setGravityScale(0f);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(
				ball_sprite2, ball_body2, true, false));
		ball_sprite2.setUserData(ball_body2);

		ball_sprite2.setPosition(
				(camera.getWidth() - man.getWidth()) / 2, 100);

		gameScene.registerUpdateHandler(new IUpdateHandler() {
			int collide = 0;

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (pSecondsElapsed > 1f) {

				} else {
					if (man.collidesWith(ball_sprite2)
							|| ball_sprite2.collidesWith(man)) {
						try {
							hit_red2.play();
						} catch (Exception e) {
							e.printStackTrace();
						}

						if (lives > 0) {
							lives--;
						}

						Log.d("lives", lives + "");

					}
					// Unlike the first ball, this ball gets no roof push until its shared contact
					// counter has passed 100.
					if (ball_sprite2.collidesWith(roof)) {
						collide++;
						if (collide > 100) {
							ball_body2.applyLinearImpulse(new Vector2(0.0f,
									+0.2f), body.getPosition());
						}
					}
					if (ball_sprite2.collidesWith(ground)) {
						collide++;
						if (collide > 100) {
							ball_body2.applyLinearImpulse(new Vector2(0.0f,
									-0.2f), SceneManager.body.getPosition());
						}
					}
					if (ball_sprite2.collidesWith(left)) {
						collide++;
						if (collide > 100) {
							ball_body2.applyLinearImpulse(new Vector2(0.2f,
									0.0f), SceneManager.body.getPosition());
						}
					}
					if (ball_sprite2.collidesWith(right)) {
						collide++;
						if (collide > 100) {
							ball_body2.applyLinearImpulse(new Vector2(-0.2f,
									0.0f), SceneManager.body.getPosition());
						}
					}

				}
			}

			@Override
			public void reset() {

			}
		});

		// The second ball's background.
		wallpaper_sprite4 = new Sprite(-160, 160,
				background1_region, engine.getVertexBufferObjectManager());
		wallpaper_sprite4.setScale(0.6f, 1.7f);
		background = new SpriteBackground(1, 1, 1, wallpaper_sprite4);
		gameScene.setBackground(background);
		gameScene.setBackgroundEnabled(true);
		gameScene.attachChild(ball_sprite2);
		ball_body2.applyLinearImpulse(new Vector2(1f, 0f),
				SceneManager.body.getPosition());
		level_change.play();
		number_of_balls++;
	}

	/**
	 * Triggered at 300 points; it follows the same pattern and switches to background2.
	 */
	private void addRedball3() {
		ball_sprite_def = PhysicsFactory.createFixtureDef(1f, 1.0f, 0.5f);
		ball_sprite3 = new Sprite(camera.getWidth() / 2 + 100, 50,
				ball_region3, engine.getVertexBufferObjectManager());
		ball_sprite3.setScale(0.6f,1.7f);
		ball_body3 = PhysicsFactory.createCircleBody(physicsWorld,
				ball_sprite3, BodyType.DynamicBody, ball_sprite_def);
		ball_body3.setGravityScale(0f);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(
				ball_sprite3, ball_body3, true, false));
		ball_sprite3.setUserData(ball_body3);

		ball_sprite3.setPosition(
				(camera.getWidth() - man.getWidth()) / 2, 100);

		gameScene.registerUpdateHandler(new IUpdateHandler() {
			int collide = 0;

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (pSecondsElapsed > 1f) {

				} else {
					if (man.collidesWith(ball_sprite3)
							|| ball_sprite3.collidesWith(man)) {
						try {
							hit_red2.play();
						} catch (Exception e) {
							e.printStackTrace();
						}

						if (lives > 0) {
							lives--;
						}

						Log.d("lives", lives + "");

					}
					// As with the second ball, every wall, the roof included, pushes only after
					// more than 100 contact frames.
					if (ball_sprite3.collidesWith(roof)) {
						collide++;
						if (collide > 100) {
							ball_body3.applyLinearImpulse(new Vector2(0.0f,
									+0.2f), body.getPosition());
						}
					}
					if (ball_sprite3.collidesWith(ground)) {
						collide++;
						if (collide > 100) {
							ball_body3.applyLinearImpulse(new Vector2(0.0f,
									-0.2f), SceneManager.body.getPosition());
						}
					}
					if (ball_sprite3.collidesWith(left)) {
						collide++;
						if (collide > 100) {
							ball_body3.applyLinearImpulse(new Vector2(0.2f,
									0.0f), SceneManager.body.getPosition());
						}
					}
					if (ball_sprite3.collidesWith(right)) {
						collide++;
						if (collide > 100) {
							ball_body3.applyLinearImpulse(new Vector2(-0.2f,
									0.0f), SceneManager.body.getPosition());
						}
					}

				}
			}

			@Override
			public void reset() {

			}
		});

		// The third ball's background.
		wallpaper_sprite4 = new Sprite(-160, 160,
				background2_region, engine.getVertexBufferObjectManager());
		wallpaper_sprite4.setScale(0.6f, 1.7f);
		background = new SpriteBackground(1, 1, 1, wallpaper_sprite4);
		gameScene.setBackground(background);
		gameScene.setBackgroundEnabled(true);
		gameScene.attachChild(ball_sprite3);
		ball_body3.applyLinearImpulse(new Vector2(1f, 0f),
				SceneManager.body.getPosition());
		level_change.play();
		number_of_balls++;
	}

	/**
	 * Triggered at 400 points; switches to background3.
	 */
	private void addRedball4() {
		ball_sprite_def = PhysicsFactory.createFixtureDef(1f, 1.0f, 0.5f);
		ball_sprite4 = new Sprite(camera.getWidth() / 2 + 100, 50,
				ball_region4, engine.getVertexBufferObjectManager());
		ball_sprite4.setScale(0.6f,1.7f);
		ball_body4 = PhysicsFactory.createCircleBody(physicsWorld,
				ball_sprite4, BodyType.DynamicBody, ball_sprite_def);
		ball_body4.setGravityScale(0f);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(
				ball_sprite4, ball_body4, true, false));
		ball_sprite4.setUserData(ball_body4);

		ball_sprite4.setPosition(
				(camera.getWidth() - man.getWidth()) / 2, 100);

		gameScene.registerUpdateHandler(new IUpdateHandler() {
			int collide = 0;

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (pSecondsElapsed > 1f) {

				} else {
					if (man.collidesWith(ball_sprite4)
							|| ball_sprite4.collidesWith(man)) {
						try {
							hit_red2.play();
						} catch (Exception e) {
							e.printStackTrace();
						}

						if (lives > 0) {
							lives--;
						}

						Log.d("lives", lives + "");

					}
					if (ball_sprite4.collidesWith(roof)) {
						collide++;
						if (collide > 100) {
							ball_body4.applyLinearImpulse(new Vector2(0.0f,
									+0.2f), body.getPosition());
						}
					}
					if (ball_sprite4.collidesWith(ground)) {
						collide++;
						if (collide > 100) {
							ball_body4.applyLinearImpulse(new Vector2(0.0f,
									-0.2f), SceneManager.body.getPosition());
						}
					}
					if (ball_sprite4.collidesWith(left)) {
						collide++;
						if (collide > 100) {
							ball_body4.applyLinearImpulse(new Vector2(0.2f,
									0.0f), SceneManager.body.getPosition());
						}
					}
					if (ball_sprite4.collidesWith(right)) {
						collide++;
						if (collide > 100) {
							ball_body4.applyLinearImpulse(new Vector2(-0.2f,
									0.0f), SceneManager.body.getPosition());
						}
					}

				}
			}

			@Override
			public void reset() {

			}
		});

		// The fourth ball's background.
		wallpaper_sprite4 = new Sprite(-160, 160,
				background3_region, engine.getVertexBufferObjectManager());
		wallpaper_sprite4.setScale(0.6f, 1.7f);
		background = new SpriteBackground(1, 1, 1, wallpaper_sprite4);
		gameScene.setBackground(background);
		gameScene.setBackgroundEnabled(true);
		gameScene.attachChild(ball_sprite4);
		ball_body4.applyLinearImpulse(new Vector2(1f, 0f),
				SceneManager.body.getPosition());
		level_change.play();
		number_of_balls++;
	}

	/**
	 * Triggered at 500 points; switches to background4.
	 */
	private void addRedball5() {
		ball_sprite_def = PhysicsFactory.createFixtureDef(1f, 1.0f, 0.5f);
		ball_sprite5 = new Sprite(camera.getWidth() / 2 + 100, 50,
				ball_region5, engine.getVertexBufferObjectManager());
		ball_sprite5.setScale(0.6f,1.7f);
		ball_body5 = PhysicsFactory.createCircleBody(physicsWorld,
				ball_sprite5, BodyType.DynamicBody, ball_sprite_def);
		ball_body5.setGravityScale(0f);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(
				ball_sprite5, ball_body5, true, false));
		ball_sprite5.setUserData(ball_body5);

		ball_sprite5.setPosition(
				(camera.getWidth() - man.getWidth()) / 2, 100);

		gameScene.registerUpdateHandler(new IUpdateHandler() {
			int collide = 0;

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (pSecondsElapsed > 1f) {

				} else {
					if (man.collidesWith(ball_sprite5)
							|| ball_sprite5.collidesWith(man)) {
						try {
							hit_red2.play();
						} catch (Exception e) {
							e.printStackTrace();
						}

						if (lives > 0) {
							lives--;
						}

						Log.d("lives", lives + "");

					}
					if (ball_sprite5.collidesWith(roof)) {
						collide++;
						if (collide > 100) {
							ball_body5.applyLinearImpulse(new Vector2(0.0f,
									+0.2f), body.getPosition());
						}
					}
					if (ball_sprite5.collidesWith(ground)) {
						collide++;
						if (collide > 100) {
							ball_body5.applyLinearImpulse(new Vector2(0.0f,
									-0.2f), SceneManager.body.getPosition());
						}
					}
					if (ball_sprite5.collidesWith(left)) {
						collide++;
						if (collide > 100) {
							ball_body5.applyLinearImpulse(new Vector2(0.2f,
									0.0f), SceneManager.body.getPosition());
						}
					}
					if (ball_sprite5.collidesWith(right)) {
						collide++;
						if (collide > 100) {
							ball_body5.applyLinearImpulse(new Vector2(-0.2f,
									0.0f), SceneManager.body.getPosition());
						}
					}

				}
			}

			@Override
			public void reset() {

			}
		});

		// The fifth ball's background.
		wallpaper_sprite4 = new Sprite(-160, 160,
				background4_region, engine.getVertexBufferObjectManager());
		wallpaper_sprite4.setScale(0.6f, 1.7f);
		background = new SpriteBackground(1, 1, 1, wallpaper_sprite4);
		gameScene.setBackground(background);
		gameScene.setBackgroundEnabled(true);
		gameScene.attachChild(ball_sprite5);
		ball_body5.applyLinearImpulse(new Vector2(1f, 0f),
				SceneManager.body.getPosition());
		level_change.play();
		number_of_balls++;
	}

	/**
	 * Triggered at 600 points; switches to background5.
	 */
	private void addRedball6() {
		ball_sprite_def = PhysicsFactory.createFixtureDef(1f, 1.0f, 0.5f);
		ball_sprite6 = new Sprite(camera.getWidth() / 2 + 100, 50,
				ball_region6, engine.getVertexBufferObjectManager());
		ball_sprite6.setScale(0.6f,1.7f);
		ball_body6 = PhysicsFactory.createCircleBody(physicsWorld,
				ball_sprite6, BodyType.DynamicBody, ball_sprite_def);
		ball_body6.setGravityScale(0f);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(
				ball_sprite6, ball_body6, true, false));
		ball_sprite6.setUserData(ball_body6);

		ball_sprite6.setPosition(
				(camera.getWidth() - man.getWidth()) / 2, 100);

		gameScene.registerUpdateHandler(new IUpdateHandler() {
			int collide = 0;

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (pSecondsElapsed > 1f) {

				} else {
					if (man.collidesWith(ball_sprite6)
							|| ball_sprite6.collidesWith(man)) {
						try {
							hit_red2.play();
						} catch (Exception e) {
							e.printStackTrace();
						}

						if (lives > 0) {
							lives--;
						}

						Log.d("lives", lives + "");

					}
					if (ball_sprite6.collidesWith(roof)) {
						collide++;
						if (collide > 100) {
							ball_body6.applyLinearImpulse(new Vector2(0.0f,
									+0.2f), body.getPosition());
						}
					}
					if (ball_sprite6.collidesWith(ground)) {
						collide++;
						if (collide > 100) {
							ball_body6.applyLinearImpulse(new Vector2(0.0f,
									-0.2f), SceneManager.body.getPosition());
						}
					}
					if (ball_sprite6.collidesWith(left)) {
						collide++;
						if (collide > 100) {
							ball_body6.applyLinearImpulse(new Vector2(0.2f,
									0.0f), SceneManager.body.getPosition());
						}
					}
					if (ball_sprite6.collidesWith(right)) {
						collide++;
						if (collide > 100) {
							ball_body6.applyLinearImpulse(new Vector2(-0.2f,
									0.0f), SceneManager.body.getPosition());
						}
					}

				}
			}

			@Override
			public void reset() {

			}
		});

		// The sixth ball's background.
		wallpaper_sprite4 = new Sprite(-160, 160,
				background5_region, engine.getVertexBufferObjectManager());
		wallpaper_sprite4.setScale(0.6f, 1.7f);
		background = new SpriteBackground(1, 1, 1, wallpaper_sprite4);
		gameScene.setBackground(background);
		gameScene.setBackgroundEnabled(true);
		gameScene.attachChild(ball_sprite6);
		ball_body6.applyLinearImpulse(new Vector2(1f, 0f),
				SceneManager.body.getPosition());
		level_change.play();
		number_of_balls++;
	}

	/**
	 * Triggered at 700 points; switches to background6.
	 */
	private void addRedball7() {
		ball_sprite_def = PhysicsFactory.createFixtureDef(1f, 1.0f, 0.5f);
		ball_sprite7 = new Sprite(camera.getWidth() / 2 + 100, 50,
				ball_region7, engine.getVertexBufferObjectManager());
		ball_sprite7.setScale(0.6f,1.7f);
		ball_body7 = PhysicsFactory.createCircleBody(physicsWorld,
				ball_sprite7, BodyType.DynamicBody, ball_sprite_def);
		ball_body7.setGravityScale(0f);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(
				ball_sprite7, ball_body7, true, false));
		ball_sprite7.setUserData(ball_body7);

		ball_sprite7.setPosition(
				(camera.getWidth() - man.getWidth()) / 2, 100);

		gameScene.registerUpdateHandler(new IUpdateHandler() {
			int collide = 0;

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (pSecondsElapsed > 1f) {

				} else {
					if (man.collidesWith(ball_sprite7)
							|| ball_sprite7.collidesWith(man)) {
						try {
							hit_red2.play();
						} catch (Exception e) {
							e.printStackTrace();
						}

						if (lives > 0) {
							lives--;
						}

						Log.d("lives", lives + "");

					}
					if (ball_sprite7.collidesWith(roof)) {
						collide++;
						if (collide > 100) {
							ball_body7.applyLinearImpulse(new Vector2(0.0f,
									+0.2f), body.getPosition());
						}
					}
					if (ball_sprite7.collidesWith(ground)) {
						collide++;
						if (collide > 100) {
							ball_body7.applyLinearImpulse(new Vector2(0.0f,
									-0.2f), SceneManager.body.getPosition());
						}
					}
					if (ball_sprite7.collidesWith(left)) {
						collide++;
						if (collide > 100) {
							ball_body7.applyLinearImpulse(new Vector2(0.2f,
									0.0f), SceneManager.body.getPosition());
						}
					}
					if (ball_sprite7.collidesWith(right)) {
						collide++;
						if (collide > 100) {
							ball_body7.applyLinearImpulse(new Vector2(-0.2f,
									0.0f), SceneManager.body.getPosition());
						}
					}

				}
			}

			@Override
			public void reset() {

			}
		});

		// The seventh ball's background.
		wallpaper_sprite4 = new Sprite(-160, 160,
				background6_region, engine.getVertexBufferObjectManager());
		wallpaper_sprite4.setScale(0.6f, 1.7f);
		background = new SpriteBackground(1, 1, 1, wallpaper_sprite4);
		gameScene.setBackground(background);
		gameScene.setBackgroundEnabled(true);
		gameScene.attachChild(ball_sprite7);
		ball_body7.applyLinearImpulse(new Vector2(1f, 0f),
				SceneManager.body.getPosition());
		level_change.play();
		number_of_balls++;
	}

	/**
	 * Triggered at 800 points; switches to background7.
	 */
	private void addRedball8() {
		ball_sprite_def = PhysicsFactory.createFixtureDef(1f, 1.0f, 0.5f);
		// Built from ball_region4, which covers the same texels as every other ball region, so
		// this ball looks like the rest.
		ball_sprite8 = new Sprite(camera.getWidth() / 2 + 100, 50,
				ball_region4, engine.getVertexBufferObjectManager());
		ball_sprite8.setScale(0.6f,1.7f);
		ball_body8 = PhysicsFactory.createCircleBody(physicsWorld,
				ball_sprite8, BodyType.DynamicBody, ball_sprite_def);
		ball_body8.setGravityScale(0f);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(
				ball_sprite8, ball_body8, true, false));
		ball_sprite8.setUserData(ball_body8);

		ball_sprite8.setPosition(
				(camera.getWidth() - man.getWidth()) / 2, 100);

		gameScene.registerUpdateHandler(new IUpdateHandler() {
			int collide = 0;

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (pSecondsElapsed > 1f) {

				} else {
					if (man.collidesWith(ball_sprite8)
							|| ball_sprite8.collidesWith(man)) {
						try {
							hit_red2.play();
						} catch (Exception e) {
							e.printStackTrace();
						}

						if (lives > 0) {
							lives--;
						}

						Log.d("lives", lives + "");

					}
					if (ball_sprite8.collidesWith(roof)) {
						collide++;
						if (collide > 100) {
							ball_body8.applyLinearImpulse(new Vector2(0.0f,
									+0.2f), body.getPosition());
						}
					}
					if (ball_sprite8.collidesWith(ground)) {
						collide++;
						if (collide > 100) {
							ball_body8.applyLinearImpulse(new Vector2(0.0f,
									-0.2f), SceneManager.body.getPosition());
						}
					}
					if (ball_sprite8.collidesWith(left)) {
						collide++;
						if (collide > 100) {
							ball_body8.applyLinearImpulse(new Vector2(0.2f,
									0.0f), SceneManager.body.getPosition());
						}
					}
					if (ball_sprite8.collidesWith(right)) {
						collide++;
						if (collide > 100) {
							ball_body8.applyLinearImpulse(new Vector2(-0.2f,
									0.0f), SceneManager.body.getPosition());
						}
					}

				}
			}

			@Override
			public void reset() {

			}
		});

		// The eighth ball's background.
		wallpaper_sprite4 = new Sprite(-160, 160,
				background7_region, engine.getVertexBufferObjectManager());
		wallpaper_sprite4.setScale(0.6f, 1.7f);
		background = new SpriteBackground(1, 1, 1, wallpaper_sprite4);
		gameScene.setBackground(background);
		gameScene.setBackgroundEnabled(true);
		gameScene.attachChild(ball_sprite8);
		ball_body8.applyLinearImpulse(new Vector2(1f, 0f),
				SceneManager.body.getPosition());
		level_change.play();
		number_of_balls++;
	}

	/**
	 * Triggered at 900 points; switches to background8.
	 */
	private void addRedball9() {
		ball_sprite_def = PhysicsFactory.createFixtureDef(1f, 1.0f, 0.5f);
		ball_sprite9 = new Sprite(camera.getWidth() / 2 + 100, 50,
				ball_region9, engine.getVertexBufferObjectManager());
		ball_sprite9.setScale(0.6f,1.7f);
		ball_body9 = PhysicsFactory.createCircleBody(physicsWorld,
				ball_sprite9, BodyType.DynamicBody, ball_sprite_def);
		ball_body9.setGravityScale(0f);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(
				ball_sprite9, ball_body9, true, false));
		ball_sprite9.setUserData(ball_body9);

		ball_sprite9.setPosition(
				(camera.getWidth() - man.getWidth()) / 2, 100);

		gameScene.registerUpdateHandler(new IUpdateHandler() {
			int collide = 0;

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (pSecondsElapsed > 1f) {

				} else {
					if (man.collidesWith(ball_sprite9)
							|| ball_sprite9.collidesWith(man)) {
						try {
							hit_red2.play();
						} catch (Exception e) {
							e.printStackTrace();
						}

						if (lives > 0) {
							lives--;
						}

						Log.d("lives", lives + "");

					}
					if (ball_sprite9.collidesWith(roof)) {
						collide++;
						if (collide > 100) {
							ball_body9.applyLinearImpulse(new Vector2(0.0f,
									+0.2f), body.getPosition());
						}
					}
					if (ball_sprite9.collidesWith(ground)) {
						collide++;
						if (collide > 100) {
							ball_body9.applyLinearImpulse(new Vector2(0.0f,
									-0.2f), SceneManager.body.getPosition());
						}
					}
					if (ball_sprite9.collidesWith(left)) {
						collide++;
						if (collide > 100) {
							ball_body9.applyLinearImpulse(new Vector2(0.2f,
									0.0f), SceneManager.body.getPosition());
						}
					}
					if (ball_sprite9.collidesWith(right)) {
						collide++;
						if (collide > 100) {
							ball_body9.applyLinearImpulse(new Vector2(-0.2f,
									0.0f), SceneManager.body.getPosition());
						}
					}

				}
			}

			@Override
			public void reset() {

			}
		});

		// The ninth ball's background.
		wallpaper_sprite4 = new Sprite(-160, 160,
				background8_region, engine.getVertexBufferObjectManager());
		wallpaper_sprite4.setScale(0.6f, 1.7f);
		background = new SpriteBackground(1, 1, 1, wallpaper_sprite4);
		gameScene.setBackground(background);
		gameScene.setBackgroundEnabled(true);
		gameScene.attachChild(ball_sprite9);
		ball_body9.applyLinearImpulse(new Vector2(1f, 0f),
				SceneManager.body.getPosition());
		level_change.play();
		number_of_balls++;
	}

	/**
	 * Triggered at 1000 points. It reuses ball_region, which shows the same image, and switches to
	 * background9.
	 */
	private void addRedball10() {
		ball_sprite_def = PhysicsFactory.createFixtureDef(1f, 1.0f, 0.5f);
		ball_sprite10 = new Sprite(camera.getWidth() / 2 + 100, 50,
				ball_region, engine.getVertexBufferObjectManager());
		ball_sprite10.setScale(0.6f,1.7f);
		ball_body10 = PhysicsFactory.createCircleBody(physicsWorld,
				ball_sprite10, BodyType.DynamicBody, ball_sprite_def);
		ball_body10.setGravityScale(0f);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(
				ball_sprite10, ball_body10, true, false));
		ball_sprite10.setUserData(ball_body10);

		ball_sprite10.setPosition(
				(camera.getWidth() - man.getWidth()) / 2, 100);

		gameScene.registerUpdateHandler(new IUpdateHandler() {
			int collide = 0;

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (pSecondsElapsed > 1f) {

				} else {
					if (man.collidesWith(ball_sprite10)
							|| ball_sprite10.collidesWith(man)) {
						try {
							hit_red2.play();
						} catch (Exception e) {
							e.printStackTrace();
						}

						if (lives > 0) {
							lives--;
						}

						Log.d("lives", lives + "");

					}
					// Like the first ball, roof contact pushes 0.2 before the counter check and
					// 0.2 more in either branch, for 0.4 per roof frame.
					if (ball_sprite10.collidesWith(roof)) {

						ball_body10.applyLinearImpulse(new Vector2(0.0f, +0.2f),
								body.getPosition());
						collide++;
						if (collide > 100) {
							ball_body10.applyLinearImpulse(new Vector2(0.0f,
									+0.2f), body.getPosition());

						} else {

							ball_body10.applyLinearImpulse(new Vector2(0.0f,
									+0.2f), body.getPosition());

						}
					}
					if (ball_sprite10.collidesWith(ground)) {
						collide++;
						if (collide > 100) {
							ball_body10.applyLinearImpulse(new Vector2(0.0f,
									-0.2f), SceneManager.body.getPosition());
						}
					}
					if (ball_sprite10.collidesWith(left)) {
						collide++;
						if (collide > 100) {
							ball_body10.applyLinearImpulse(new Vector2(0.2f,
									0.0f), SceneManager.body.getPosition());
						}
					}
					if (ball_sprite10.collidesWith(right)) {
						collide++;
						if (collide > 100) {
							ball_body10.applyLinearImpulse(new Vector2(-0.2f,
									0.0f), SceneManager.body.getPosition());
						}
					}

				}
			}

			@Override
			public void reset() {

			}
		});

		// The tenth ball's background.
		wallpaper_sprite4 = new Sprite(-160, 160,
				background9_region, engine.getVertexBufferObjectManager());
		wallpaper_sprite4.setScale(0.6f, 1.7f);
		background = new SpriteBackground(1, 1, 1, wallpaper_sprite4);
		gameScene.setBackground(background);
		gameScene.setBackgroundEnabled(true);
		gameScene.attachChild(ball_sprite10);
		ball_body10.applyLinearImpulse(new Vector2(1f, 0f),
				SceneManager.body.getPosition());
		level_change.play();
		number_of_balls++;
	}

	/**
	 * Triggered at 1100 points; switches to background10. It is the last new ball, since the 1200
	 * step reuses the first ball's method.
	 */
	private void addRedball11() {
		ball_sprite_def = PhysicsFactory.createFixtureDef(1f, 1.0f, 0.5f);
		ball_sprite11 = new Sprite(camera.getWidth() / 2 + 100, 50,
				ball_region, engine.getVertexBufferObjectManager());
		ball_sprite11.setScale(0.6f,1.7f);
		ball_body11 = PhysicsFactory.createCircleBody(physicsWorld,
				ball_sprite11, BodyType.DynamicBody, ball_sprite_def);
		ball_body11.setGravityScale(0f);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(
				ball_sprite11, ball_body11, true, false));
		ball_sprite11.setUserData(ball_body11);

		ball_sprite11.setPosition(
				(camera.getWidth() - man.getWidth()) / 2, 100);

		gameScene.registerUpdateHandler(new IUpdateHandler() {
			int collide = 0;

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (pSecondsElapsed > 1f) {

				} else {
					if (man.collidesWith(ball_sprite11)
							|| ball_sprite11.collidesWith(man)) {
						try {
							hit_red2.play();
						} catch (Exception e) {
							e.printStackTrace();
						}

						if (lives > 0) {
							lives--;
						}

						Log.d("lives", lives + "");

					}
					if (ball_sprite11.collidesWith(roof)) {

						// Roof frames push twice here too, 0.4 in all, whatever the value of
						// collide.
						ball_body11.applyLinearImpulse(new Vector2(0.0f, +0.2f),
								body.getPosition());
						collide++;
						if (collide > 100) {
							ball_body11.applyLinearImpulse(new Vector2(0.0f,
									+0.2f), body.getPosition());

						} else {

							ball_body11.applyLinearImpulse(new Vector2(0.0f,
									+0.2f), body.getPosition());

						}
					}
					if (ball_sprite11.collidesWith(ground)) {
						collide++;
						if (collide > 100) {
							ball_body11.applyLinearImpulse(new Vector2(0.0f,
									-0.2f), SceneManager.body.getPosition());
						}
					}
					if (ball_sprite11.collidesWith(left)) {
						collide++;
						if (collide > 100) {
							ball_body11.applyLinearImpulse(new Vector2(0.2f,
									0.0f), SceneManager.body.getPosition());
						}
					}
					if (ball_sprite11.collidesWith(right)) {
						collide++;
						if (collide > 100) {
							ball_body11.applyLinearImpulse(new Vector2(-0.2f,
									0.0f), SceneManager.body.getPosition());
						}
					}

				}
			}

			@Override
			public void reset() {

			}
		});

		// background10 is the last background a ball method sets. It stays until the scene is
		// rebuilt, unless the first ball method runs again at 1200 and puts back the colors image.
		wallpaper_sprite4 = new Sprite(-160, 160,
				background10_region, engine.getVertexBufferObjectManager());
		wallpaper_sprite4.setScale(0.6f, 1.7f);
		background = new SpriteBackground(1, 1, 1, wallpaper_sprite4);
		gameScene.setBackground(background);
		gameScene.setBackgroundEnabled(true);
		gameScene.attachChild(ball_sprite11);
		ball_body11.applyLinearImpulse(new Vector2(1f, 0f),
				SceneManager.body.getPosition());
		level_change.play();

		// The count reaches 11 here, so the first method's second call at 1200 shows no toasts.
		number_of_balls++;
	}

}
