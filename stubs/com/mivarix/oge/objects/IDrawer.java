// Stand-in for the OGE engine's drawer.
package com.mivarix.oge.objects;

import android.content.Context;

import com.mivarix.oge.OGEContext;
import com.mivarix.oge.utils.Parameters;

public interface IDrawer {
	void draw(SceneObject sceneObject);

	void init(Context context, OGEContext ogeContext, Parameters parameters);
}
