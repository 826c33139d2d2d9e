/*
 * Live wallpaper entry point that creates a Renderer and passes the wallpaper itself as both its
 * context and its owner.
 */
package com.fentetra.parallax3dspacenebula;

import com.kastor.opengllivewallpaperengine.OGEWallpaper;
import com.kastor.opengllivewallpaperengine.WallpaperRenderer;

public class Wallpaper extends OGEWallpaper {

    @Override
    public WallpaperRenderer getNewRenderer(OGEWallpaper wallpaper) {
        return new Renderer(wallpaper, wallpaper);
    }
}
