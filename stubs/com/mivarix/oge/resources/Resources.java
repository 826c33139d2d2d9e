// Stand-in for the OGE engine's resources: drawers by name, a default sprite drawer.
package com.mivarix.oge.resources;

import android.content.Context;

import com.mivarix.oge.OGEContext;
import com.mivarix.oge.objects.IDrawer;
import com.mivarix.oge.objects.SceneObject;
import com.mivarix.oge.utils.Parameters;

import java.util.HashMap;
import java.util.Map;

public class Resources {
	public enum EDefaultDrawers { SPRITE }

	private final Map<String, IDrawer> drawers = new HashMap<>();

	private final IDrawer spriteDrawer = new IDrawer() {
		@Override
		public void draw(SceneObject sceneObject) {
		}

		@Override
		public void init(Context context, OGEContext ogeContext, Parameters parameters) {
		}
	};

	public IDrawer getDrawer(String name) {
		return drawers.get(name);
	}

	public void addDrawer(String name, IDrawer drawer) {
		drawers.put(name, drawer);
	}

	public IDrawer getDefaultDrawer(EDefaultDrawers type) {
		return spriteDrawer;
	}
}
