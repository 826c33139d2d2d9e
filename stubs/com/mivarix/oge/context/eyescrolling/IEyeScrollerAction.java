// Stand-in for the OGE engine's eye-scrolling callback: x and y in 0..1.
package com.mivarix.oge.context.eyescrolling;

import com.mivarix.oge.OGEContext;

public interface IEyeScrollerAction {
	void onScroll(OGEContext context, float x, float y);
}
