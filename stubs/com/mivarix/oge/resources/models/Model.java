// Stand-in for the OGE engine's model: a quad.
package com.mivarix.oge.resources.models;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class Model {
	public static final Model QUAD = new Model();

	private final FloatBuffer vertexBuffer = buffer(new float[]{
			-0.5f, -0.5f, 0, 0.5f, -0.5f, 0, 0.5f, 0.5f, 0,
			-0.5f, -0.5f, 0, 0.5f, 0.5f, 0, -0.5f, 0.5f, 0});
	private final FloatBuffer textureCoordsBuffer = buffer(new float[]{0, 1, 1, 1, 1, 0, 0, 1, 1, 0, 0, 0});

	private static FloatBuffer buffer(float[] values) {
		return ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(values).position(0);
	}

	public FloatBuffer getVertexBuffer() {
		return vertexBuffer;
	}

	public FloatBuffer getTextureCoordsBuffer() {
		return textureCoordsBuffer;
	}

	public int getTrianglesCount() {
		return 2;
	}
}
