/*
 * Holds one lazily built settings manager shared by the settings screen and the renderer, and
 * defines a checkbox setting that swaps the fog object's drawer. getSettings builds the manager
 * once from settings.xml, sets the pro or free work type and initializes it; every later call
 * returns that same instance.
 */
package com.fentetra.parallax3dspacenebula;

import android.content.Context;

import com.mivarix.oge.OGEContext;
import com.mivarix.oge.resources.Resources;
import com.amaxsoftware.common.util.AppUtils;
import com.kastor.opengllivewallpaperengine.EWorkType;
import com.kastor.opengllivewallpaperengine.settings.SettingsManager;
import com.kastor.opengllivewallpaperengine.settings.SettingsReader;
import com.kastor.opengllivewallpaperengine.settings.items.CheckBoxItem;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.IOException;

public class API {

    private static SettingsManager settings = null;

    public static synchronized SettingsManager getSettings(final Context context) {
        if (settings == null) {
            try {
                SettingsReader reader = new SettingsReader();
                // FogCWEffect is registered so its alias in settings.xml can be read into a
                // setting.
                reader.setAdditionalClassesWithAnnonations(new Class[]{FogCWEffect.class});
                settings = reader.getConfiguredSM(context, "settings.xml");
            } catch (IOException e) {
                e.printStackTrace();
            }
            settings.setWorkType(AppUtils.isProVersion(context) ? EWorkType.PRO : EWorkType.FREE);
            settings.init();
        }
        return settings;
    }

    @XStreamAlias("FogCWEffect")
    public static class FogCWEffect extends CheckBoxItem {
        @Override
        public void apply(OGEContext context) {
            // Checked selects the drawer named color-waves for the fog object; unchecked falls
            // back to the default sprite drawer.
            context.getObjects().get("fog").setModelDrawer(getState() ? context.getResources().getDrawer("color-waves") : context.getResources().getDefaultDrawer(Resources.EDefaultDrawers.SPRITE));
        }
    }

}
