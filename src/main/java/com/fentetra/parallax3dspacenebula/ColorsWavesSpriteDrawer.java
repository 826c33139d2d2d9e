/*
 * Draws a textured sprite with a shader that also gets the object's elapsed time and size, so the
 * fragment shader can animate across the sprite. init compiles the program and looks up the
 * uniform locations. draw then binds the model's vertex and texture-coordinate buffers, sets the
 * uniforms and issues one triangle draw. init has to run before draw, because until then the
 * program and handles are still 0.
 */
package com.fentetra.parallax3dspacenebula;

import android.content.Context;
import android.opengl.GLES20;

import com.mivarix.oge.OGEContext;
import com.mivarix.oge.objects.IDrawer;
import com.mivarix.oge.objects.SceneObject;
import com.mivarix.oge.objects.sprite.Sprite;
import com.mivarix.oge.resources.models.Model;
import com.mivarix.oge.utils.GLESUitls;
import com.mivarix.oge.utils.Matrices;
import com.mivarix.oge.utils.Parameters;

public class ColorsWavesSpriteDrawer implements IDrawer {
	/**
	 * Attribute locations are fixed at 0 and 1, in the same order that a_position and
	 * a_textureCoord are listed when the program is made.
	 */
	private final int mAPosition;
	private final int mATextureCoords;

	private int mProgram;
	private int mMVPMatrixHandle;
	private int mTextureHandle;
	private int mLifeTime;
	private int mResolution;

	public ColorsWavesSpriteDrawer() {
		mAPosition = 0;
		mATextureCoords = 1;
	}

	@Override
	public void draw(SceneObject sceneObject) {

		// Depth testing is turned off so the sprite draws regardless of depth. It is turned back
		// on afterwards only if the scene uses it, so other objects keep their depth testing.
		if (sceneObject.getScene().useDepthTest()) {
			GLES20.glDisable(GLES20.GL_DEPTH_TEST);
		}

		Model model = sceneObject.getModel();
		float[] M_matrix = sceneObject.getModelMatrix();
		float[] P_matrix = sceneObject.getScene().getProjectionMatrix();
		float[] V_matrix = sceneObject.getScene().getViewMatrix();
		float[] MVP_matrix = Matrices.getModelViewProjectionMatrix(M_matrix, V_matrix, P_matrix);

		GLES20.glUseProgram(mProgram);

		GLES20.glEnableVertexAttribArray(mAPosition);
		// A stride of 12 is three floats of 4 bytes each; the texture coordinates below use 8,
		// which is two floats.
		GLES20.glVertexAttribPointer(mAPosition, 3, GLES20.GL_FLOAT, false, 12, model.getVertexBuffer());

		GLES20.glEnableVertexAttribArray(mATextureCoords);
		GLES20.glVertexAttribPointer(mATextureCoords, 2, GLES20.GL_FLOAT, false, 8, model.getTextureCoordsBuffer());

		GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, MVP_matrix, 0);
		GLESUitls.checkGlError("glUniformMatrix4fv");

		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		// The object must be a Sprite, since its texture is read through this cast.
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ((Sprite)sceneObject).getTexture());
		GLES20.glUniform1i(mTextureHandle, 0);

		// The lifetime is divided by 1000 before the shader gets it, so 2500 becomes 2.5.
		GLES20.glUniform1f(mLifeTime, sceneObject.getLifeTime() / 1000f);
		GLES20.glUniform2f(mResolution, sceneObject.getSize()[0], sceneObject.getSize()[1]);

		// Each triangle takes three vertices, so a two-triangle quad draws 6.
		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, model.getTrianglesCount() * 3);

		GLES20.glDisableVertexAttribArray(mAPosition);
		GLES20.glDisableVertexAttribArray(mATextureCoords);

		if (sceneObject.getScene().useDepthTest()) {
			GLES20.glEnable(GLES20.GL_DEPTH_TEST);
		}
	}

	@Override
	public void init(Context context, OGEContext ogeContext, Parameters parameters) {
		mProgram = GLESUitls.makeProgram(context, R.raw.color_waves_sprite_shader_vertex, R.raw.color_waves_sprite_shader_fragment, new String[] {
				"a_position", "a_textureCoord" });

		mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "u_MVP_Matrix");
		mTextureHandle = GLES20.glGetUniformLocation(mProgram, "texture");

		mLifeTime = GLES20.glGetUniformLocation(mProgram, "lifeTime");
		mResolution = GLES20.glGetUniformLocation(mProgram, "iResolution");
	}
}
