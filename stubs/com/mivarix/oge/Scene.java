// Stand-in for the OGE engine's scene: depth test, projection and view matrices.
package com.mivarix.oge;

import android.opengl.Matrix;

public class Scene {
	private final float[] projectionMatrix = new float[16];
	private final float[] viewMatrix = new float[16];
	private boolean depthTest;

	public Scene() {
		setEye(0.5f, 0.5f);
	}

	/** From x and y in 0..1. */
	public void setEye(float x, float y) {
		Matrix.setLookAtM(viewMatrix, 0, 2 * x - 1, 2 * y - 1, 3, 0, 0, 0, 0, 1, 0);
	}

	public boolean useDepthTest() {
		return depthTest;
	}

	public void setDepthTest(boolean depthTest) {
		this.depthTest = depthTest;
	}

	public float[] getProjectionMatrix() {
		return projectionMatrix;
	}

	public float[] getViewMatrix() {
		return viewMatrix;
	}
}
