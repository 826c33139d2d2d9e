// Stand-in for the wallpaper framework's settings manager: states kept in SharedPreferences.
package com.kastor.opengllivewallpaperengine.settings;

import android.content.SharedPreferences;

import com.kastor.opengllivewallpaperengine.EWorkType;
import com.kastor.opengllivewallpaperengine.settings.items.CheckBoxItem;
import com.mivarix.oge.OGEContext;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("settings")
public class SettingsManager {
	@XStreamImplicit
	private List<CheckBoxItem> items;
	private transient SharedPreferences preferences;
	private transient EWorkType workType;

	public void init() {
		for (CheckBoxItem item : items) {
			item.setState(preferences.getBoolean(item.getKey(), item.getState()));
		}
	}

	public void apply(OGEContext context) {
		for (CheckBoxItem item : items) {
			item.apply(context);
		}
	}

	public void setState(CheckBoxItem item, boolean state) {
		item.setState(state);
		preferences.edit().putBoolean(item.getKey(), state).apply();
	}

	public List<CheckBoxItem> getItems() {
		return items;
	}

	void setPreferences(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public EWorkType getWorkType() {
		return workType;
	}

	public void setWorkType(EWorkType workType) {
		this.workType = workType;
	}
}
