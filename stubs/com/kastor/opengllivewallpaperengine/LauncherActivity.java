// Stand-in for the wallpaper framework's launcher: opens the settings screen.
package com.kastor.opengllivewallpaperengine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public abstract class LauncherActivity extends Activity {

	public abstract Class<?> getSettingsActivityClass();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, getSettingsActivityClass()));
		finish();
	}
}
