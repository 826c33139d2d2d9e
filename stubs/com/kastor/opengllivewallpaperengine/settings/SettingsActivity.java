// Stand-in for the wallpaper framework's settings screen: a CheckBox per item.
package com.kastor.opengllivewallpaperengine.settings;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.kastor.opengllivewallpaperengine.settings.items.CheckBoxItem;

public abstract class SettingsActivity extends Activity {

	public abstract SettingsManager getSettingsManager();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SettingsManager manager = getSettingsManager();
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		for (CheckBoxItem item : manager.getItems()) {
			CheckBox box = new CheckBox(this);
			box.setText(item.getTitle());
			box.setChecked(item.getState());
			box.setOnCheckedChangeListener((view, checked) -> manager.setState(item, checked));
			layout.addView(box);
		}
		setContentView(layout);
	}
}
