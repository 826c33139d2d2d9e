package com.fentetra.parallax3dspacenebula;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
