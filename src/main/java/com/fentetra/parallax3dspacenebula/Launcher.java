/*
 * Launcher activity that points the base launcher at Settings as its settings screen.
 */
package com.fentetra.parallax3dspacenebula;

import com.kastor.opengllivewallpaperengine.LauncherActivity;

public class Launcher extends LauncherActivity {
    @Override
    public Class<?> getSettingsActivityClass() {
        return Settings.class;
    }
}
