// Stand-in for the wallpaper framework's check-box setting.
package com.kastor.opengllivewallpaperengine.settings.items;

import com.mivarix.oge.OGEContext;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public abstract class CheckBoxItem {
	@XStreamAsAttribute
	private String key;
	@XStreamAsAttribute
	private String title;
	@XStreamAsAttribute
	private boolean state;

	public abstract void apply(OGEContext context);

	public String getKey() {
		return key;
	}

	public String getTitle() {
		return title;
	}

	public boolean getState() {
		return state;
	}

	public void setState(boolean state) {
		this.state = state;
	}
}
