/*
 * Robolectric tests that drive the nebula wallpaper, its launcher and settings screen, and the
 * engine's tilt scrolling and sensor provider through their public calls. The wallpaper tests
 * build the service, take its engine through surface creation, sizing and visibility, and then
 * idle the main looper so that posted frames run. Sensor readings go through the shadow
 * SensorManager, so they reach only the listeners registered at that moment. The class is also a
 * provider observer, and it and the scroll helper both record into one shared calls list.
 */
package com.fentetra.parallax3dspacenebula;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.kastor.opengllivewallpaperengine.EWorkType;
import com.kastor.opengllivewallpaperengine.OGEWallpaper.WallpaperEngine;
import com.mivarix.oge.OGEContext;
import com.mivarix.oge.context.gyroscope.GyroScroller;
import com.mivarix.oge.resources.Resources;
import com.mivarix.oge.utils.GyroscopeDataProvider;
import com.mivarix.oge.utils.Parameters;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class AppTest implements GyroscopeDataProvider.IObserver {
	private final Context app = RuntimeEnvironment.getApplication();
	private final ShadowSensorManager sensors = shadowOf(app.getSystemService(SensorManager.class));
	/**
	 * A standalone engine context with no screen size set, so it stays in its default portrait
	 * orientation until a test calls setScreenSize; the wallpaper tests use the engine's own
	 * context instead.
	 */
	private final OGEContext context = new OGEContext(app);
	/**
	 * Holds float pairs from scroll and callback names from the observer methods; each test gets a
	 * new instance, so the list starts empty.
	 */
	private final List<Object> calls = new ArrayList<>();

	@Before
	public void forgetSharedSettings() {
		// Drops whatever settings object API holds in its static field, so no test sees one left
		// by another and a later getSettings cannot return the object a click just changed.
		ReflectionHelpers.setStaticField(API.class, "settings", null);
	}

	private WallpaperEngine showWallpaper() {
		WallpaperEngine engine = (WallpaperEngine) Robolectric.setupService(Wallpaper.class).onCreateEngine();
		// Must come before onSurfaceChanged, because the renderer is made here and sizing goes
		// through that renderer's context.
		engine.onSurfaceCreated(null);
		// 1080 by 1920 is taller than it is wide, so the context is set to portrait.
		engine.onSurfaceChanged(null, 0, 1080, 1920);
		engine.onVisibilityChanged(true);
		// Runs the frame that becoming visible posted; later frames fall due only after the looper
		// clock moves on.
		shadowOf(Looper.getMainLooper()).idle();
		return engine;
	}

	@Test
	public void wallpaperDrawsSceneFromAssets() {
		OGEContext context = showWallpaper().getRenderer().getOgeContext();
		// The key order is the scene's insertion order, because the context keeps its objects in a
		// LinkedHashMap.
		assertEquals(List.of("nebula", "fog", "glowworms", "fireflies", "sparks"), List.copyOf(context.getObjects().keySet()));
		assertTrue(context.getObjects().get("fog").getModelDrawer() instanceof ColorsWavesSpriteDrawer);
		assertEquals(EWorkType.FREE, API.getSettings(app).getWorkType());
	}

	@Test
	public void launcherOpensSettings() {
		Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
		assertEquals(Settings.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void settingsUntickFogIsKeptAndReachesWallpaper() {
		OGEContext context = showWallpaper().getRenderer().getOgeContext();
		ViewGroup content = Robolectric.buildActivity(Settings.class).setup().get().findViewById(android.R.id.content);
		// The content view's first child is the settings layout, and its first box belongs to the
		// first settings item, whose state is read back at the end.
		CheckBox box = (CheckBox) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		assertTrue(box.isChecked());
		box.performClick();
		// Frames repeat every 1000 / 60 = 16 ms in integer division, so advancing 20 ms lets at
		// least one frame run after the click.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		assertSame(context.getResources().getDefaultDrawer(Resources.EDefaultDrawers.SPRITE), context.getObjects().get("fog").getModelDrawer());
		forgetSharedSettings();
		assertFalse(API.getSettings(app).getItems().get(0).getState());
	}

	@Test
	public void wallpaperFollowsTiltOnlyWhileVisible() {
		WallpaperEngine engine = showWallpaper();
		// The scene hands out its live matrix, so this array changes in place as the eye moves;
		// the clones freeze its values.
		float[] view = engine.getRenderer().getOgeContext().getScene().getViewMatrix();
		float[] level = view.clone();
		tilt(4);
		assertNotEquals(level[0], view[0]);
		engine.onVisibilityChanged(false);
		float[] hidden = view.clone();
		tilt(-4);
		// The tolerance is zero because, once the wallpaper is hidden, the provider is stopped and
		// has no listener for the reading.
		assertArrayEquals(hidden, view, 0);
	}

	private void tilt(float ax) {
		// A fresh scroller gives nothing for its first reading (see scroll), so the same tilt is
		// sent twice; the 300 ms between them also lets queued frames run.
		send(Sensor.TYPE_ACCELEROMETER, ax, 1, 9);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		send(Sensor.TYPE_ACCELEROMETER, ax, 1, 9);
	}

	private void send(int type, float... values) {
		// Only listeners registered on the shadow manager right now receive the event, so a
		// stopped provider gets nothing.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(ShadowSensor.newInstance(type), values).build());
	}

	private float[] scroll(float ax, float ay) {
		calls.clear();
		// Each call builds a new scroller, so every result starts from the same state; the action
		// records x and y, both in 0..1.
		GyroScroller scroller = new GyroScroller(context, (c, x, y) -> calls.add(new float[]{x, y}));
		scroller.acceleration(ax, ay, SensorManager.GRAVITY_EARTH);
		assertTrue(calls.isEmpty());
		scroller.acceleration(ax, ay, SensorManager.GRAVITY_EARTH);
		// Throws if the second reading still produced no scroll.
		return (float[]) calls.get(0);
	}

	@Test
	public void scrollerLevelDeviceAndLandscapeSwap() {
		// A level device lands at 0.5, 0.25 in the field context, which is portrait by default.
		assertArrayEquals(new float[]{0.5f, 0.25f}, scroll(0, 0), 1e-6f);
		float[] portrait = scroll(0, 3);
		// 1920 by 1080 is wider than it is tall, so the context turns landscape, and a tilt on x
		// must now scroll the way the same tilt on y did in portrait.
		context.setScreenSize(1920, 1080);
		assertArrayEquals(portrait, scroll(3, 0), 1e-6f);
	}

	@Test
	public void providerListensWhileStartedWithObserverAndRotatesOnceBothReported() {
		GyroscopeDataProvider provider = context.getGyroscopeDataProvider();
		provider.registerObserver(this);
		// Registering an observer alone does not start listening; start must follow.
		assertTrue(sensors.getListeners().isEmpty());
		provider.start();
		send(Sensor.TYPE_ACCELEROMETER, 0, 0, 9.8f);
		send(Sensor.TYPE_MAGNETIC_FIELD, 0, 30, -40);
		// Rotation is reported only once both an accelerometer and a field reading are in, after
		// their own callbacks.
		assertEquals(List.of("acceleration", "geomagneticField", "rotation"), calls);
		provider.unregisterObserver(this);
		// Once its only observer is gone, the provider removes its sensor listeners.
		assertTrue(sensors.getListeners().isEmpty());
	}

	/**
	 * The callbacks log only their names, so the provider test checks the order of calls and not
	 * their values.
	 */
	public void acceleration(float x, float y, float z) {
		calls.add("acceleration");
	}

	public void rotation(float x, float z, float y) {
		calls.add("rotation");
	}

	public void geomagneticField(float x, float z, float y) {
		calls.add("geomagneticField");
	}

	@Test
	public void colorWavesShadersDeclareWhatInitNames() throws Exception {
		new ColorsWavesSpriteDrawer().init(app, context, new Parameters());
		String shaders = "";
		for (int id : new int[]{R.raw.color_waves_sprite_shader_vertex, R.raw.color_waves_sprite_shader_fragment}) {
			// Both shader sources are joined so that one search covers either file; the bytes are
			// decoded with the platform default charset.
			shaders += new String(app.getResources().openRawResource(id).readAllBytes());
		}
		for (String name : "a_position a_textureCoord u_MVP_Matrix texture lifeTime iResolution".split(" ")) {
			// Matches declarations such as uniform mat4 u_MVP_Matrix; with a single type word and
			// single spaces, so a precision qualifier placed before the type would fail the check.
			assertTrue(name, Pattern.compile("(attribute|uniform) \\w+ " + name + ";").matcher(shaders).find());
		}
	}
}
