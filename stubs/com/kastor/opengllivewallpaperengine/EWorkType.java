// Stand-in for the wallpaper framework's work type.
package com.kastor.opengllivewallpaperengine;

public enum EWorkType { FREE, PRO }
