// Stand-in for the wallpaper framework's renderer: makes the OGE context, updates and draws each frame.
package com.kastor.opengllivewallpaperengine;

import android.content.Context;

import com.mivarix.oge.OGEContext;
import com.mivarix.oge.objects.SceneObject;

public abstract class WallpaperRenderer {
	private final Context context;
	private OGEContext ogeContext;

	public WallpaperRenderer(Context context, OGEWallpaper wallpaper) {
		this.context = context;
	}

	public abstract void initialize(OGEContext context);

	public abstract void update();

	public void onSurfaceCreated() {
		ogeContext = new OGEContext(context);
		initialize(ogeContext);
	}

	public void onDrawFrame() {
		update();
		for (SceneObject object : ogeContext.getObjects().values()) {
			object.getModelDrawer().draw(object);
		}
	}

	public Context getContext() {
		return context;
	}

	public OGEContext getOgeContext() {
		return ogeContext;
	}
}
