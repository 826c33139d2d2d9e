// Stand-in for the OGE engine's sprite; it loads no textures.
package com.mivarix.oge.objects.sprite;

import com.mivarix.oge.Scene;
import com.mivarix.oge.objects.IDrawer;
import com.mivarix.oge.objects.SceneObject;

public class Sprite extends SceneObject {
	public Sprite(Scene scene, float[] position, float[] size, IDrawer modelDrawer) {
		super(scene, position, size, modelDrawer);
	}

	public int getTexture() {
		return 0;
	}
}
