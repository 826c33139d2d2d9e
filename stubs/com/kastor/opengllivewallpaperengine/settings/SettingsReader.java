// Stand-in for the wallpaper framework's settings reader (XStream).
package com.kastor.opengllivewallpaperengine.settings;

import android.content.Context;

import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.io.InputStream;

public class SettingsReader {
	private Class[] additionalClasses;

	public void setAdditionalClassesWithAnnonations(Class[] additionalClasses) {
		this.additionalClasses = additionalClasses;
	}

	public SettingsManager getConfiguredSM(Context context, String asset) throws IOException {
		XStream xstream = new XStream();
		xstream.processAnnotations(SettingsManager.class);
		xstream.processAnnotations(additionalClasses);
		xstream.allowTypes(new Class[]{SettingsManager.class});
		xstream.allowTypes(additionalClasses);
		try (InputStream in = context.getAssets().open(asset)) {
			SettingsManager manager = (SettingsManager) xstream.fromXML(in);
			manager.setPreferences(context.getSharedPreferences("settings", Context.MODE_PRIVATE));
			return manager;
		}
	}
}
