// Stand-in for the OGE engine's GL helpers.
package com.mivarix.oge.utils;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import java.util.Scanner;

public class GLESUitls {
	public static int makeProgram(Context context, int vertexShader, int fragmentShader, String[] attributes) {
		int program = GLES20.glCreateProgram();
		GLES20.glAttachShader(program, loadShader(context, GLES20.GL_VERTEX_SHADER, vertexShader));
		GLES20.glAttachShader(program, loadShader(context, GLES20.GL_FRAGMENT_SHADER, fragmentShader));
		for (int i = 0; i < attributes.length; i++) {
			GLES20.glBindAttribLocation(program, i, attributes[i]);
		}
		GLES20.glLinkProgram(program);
		return program;
	}

	private static int loadShader(Context context, int type, int rawResource) {
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, new Scanner(context.getResources().openRawResource(rawResource)).useDelimiter("\\A").next());
		GLES20.glCompileShader(shader);
		return shader;
	}

	public static void checkGlError(String op) {
		int error = GLES20.glGetError();
		if (error != GLES20.GL_NO_ERROR) {
			Log.e("GLESUitls", op + ": glError " + error);
		}
	}
}
