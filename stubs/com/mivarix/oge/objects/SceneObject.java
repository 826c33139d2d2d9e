// Stand-in for the OGE engine's scene object: a quad with a position, a size and a drawer.
package com.mivarix.oge.objects;

import android.opengl.Matrix;

import com.mivarix.oge.Scene;
import com.mivarix.oge.resources.models.Model;

public class SceneObject {
	private final Scene scene;
	private final float[] position;
	private final float[] size;
	private final long createdAt = System.currentTimeMillis();
	private IDrawer modelDrawer;

	public SceneObject(Scene scene, float[] position, float[] size, IDrawer modelDrawer) {
		this.scene = scene;
		this.position = position;
		this.size = size;
		this.modelDrawer = modelDrawer;
	}

	public float[] getModelMatrix() {
		float[] m = new float[16];
		Matrix.setIdentityM(m, 0);
		Matrix.translateM(m, 0, position[0], position[1], position[2]);
		Matrix.scaleM(m, 0, size[0], size[1], 1);
		return m;
	}

	public long getLifeTime() {
		return System.currentTimeMillis() - createdAt;
	}

	public Model getModel() {
		return Model.QUAD;
	}

	public Scene getScene() {
		return scene;
	}

	public float[] getSize() {
		return size;
	}

	public IDrawer getModelDrawer() {
		return modelDrawer;
	}

	public void setModelDrawer(IDrawer modelDrawer) {
		this.modelDrawer = modelDrawer;
	}
}
