/*
 * Settings screen backed by the shared settings manager from API, which is built with the
 * application context.
 */
package com.fentetra.parallax3dspacenebula;

import com.kastor.opengllivewallpaperengine.settings.SettingsActivity;
import com.kastor.opengllivewallpaperengine.settings.SettingsManager;

public class Settings extends SettingsActivity {

	@Override
	public SettingsManager getSettingsManager() {
        return API.getSettings(getApplicationContext()); 
	}
}
