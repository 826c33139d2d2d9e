/*
 * Builds the wallpaper scene from asset configuration files when the renderer initializes, then
 * applies the settings on each update. The reader loads the context, resources and scene
 * definitions, then two resource-scene pairs under glowworms and the sparks directory.
 */
package com.fentetra.parallax3dspacenebula;

import android.content.Context;

import com.mivarix.oge.OGEContext;
import com.mivarix.oge.configuration.ConfigurationReader;
import com.kastor.opengllivewallpaperengine.OGEWallpaper;
import com.kastor.opengllivewallpaperengine.WallpaperRenderer;

public class Renderer extends WallpaperRenderer {

	public Renderer(Context context, OGEWallpaper wallpaper) {
		super(context, wallpaper);
	}

	@Override
	public void initialize(OGEContext context) {

		ConfigurationReader cr = new ConfigurationReader(context);


        cr.readContextConfigurationFromAssets("context.xml");

		cr.readResourcesConfigurationFromAssets("resources.xml");
        cr.readSceneConfigurationFromAssets("scene.xml");

		cr.readResourcesScenePair("glowworms/glowworms");
		cr.readResourcesScenePair("glowworms/fireflies");
		cr.readResourcesSceneDir("sparks");
	}

	@Override
	public void update() {
		// This is the same settings instance the settings screen edits, so its current states are
		// applied to the scene here.
		API.getSettings(getContext()).apply(getOgeContext());
	}
}
