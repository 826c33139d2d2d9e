// Stand-in for the OGE engine's context.
package com.mivarix.oge;

import android.content.Context;
import android.opengl.Matrix;

import com.mivarix.oge.objects.SceneObject;
import com.mivarix.oge.resources.Resources;
import com.mivarix.oge.utils.GyroscopeDataProvider;

import java.util.LinkedHashMap;
import java.util.Map;

public class OGEContext {
	public enum EScreenOrientation { PORTRAIT, LANDSCAPE }

	private final Map<String, SceneObject> objects = new LinkedHashMap<>();
	private final Resources resources = new Resources();
	private final Scene scene = new Scene();
	private final GyroscopeDataProvider gyroscopeDataProvider = new GyroscopeDataProvider();
	private EScreenOrientation screenOrientation = EScreenOrientation.PORTRAIT;

	public OGEContext(Context context) {
		gyroscopeDataProvider.setContext(context);
	}

	public void setScreenSize(int width, int height) {
		screenOrientation = width > height ? EScreenOrientation.LANDSCAPE : EScreenOrientation.PORTRAIT;
		Matrix.perspectiveM(scene.getProjectionMatrix(), 0, 60, (float) width / height, 0.1f, 100);
	}

	public Context getContext() {
		return gyroscopeDataProvider.getContext();
	}

	public Map<String, SceneObject> getObjects() {
		return objects;
	}

	public Resources getResources() {
		return resources;
	}

	public Scene getScene() {
		return scene;
	}

	public EScreenOrientation getScreenOrientation() {
		return screenOrientation;
	}

	public GyroscopeDataProvider getGyroscopeDataProvider() {
		return gyroscopeDataProvider;
	}
}
