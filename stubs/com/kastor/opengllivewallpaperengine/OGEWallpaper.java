// Stand-in for the wallpaper framework's service: frames on a Handler while visible.
package com.kastor.opengllivewallpaperengine;

import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public abstract class OGEWallpaper extends WallpaperService {

	public abstract WallpaperRenderer getNewRenderer(OGEWallpaper wallpaper);

	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine();
	}

	public class WallpaperEngine extends Engine {
		private final Handler handler = new Handler(Looper.getMainLooper());
		private WallpaperRenderer renderer;

		private final Runnable drawFrame = new Runnable() {
			@Override
			public void run() {
				renderer.onDrawFrame();
				handler.postDelayed(this, 1000 / 60);
			}
		};

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			renderer = getNewRenderer(OGEWallpaper.this);
			renderer.onSurfaceCreated();
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			renderer.getOgeContext().setScreenSize(width, height);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			handler.removeCallbacks(drawFrame);
			if (visible) {
				renderer.getOgeContext().getGyroscopeDataProvider().start();
				handler.post(drawFrame);
			} else {
				renderer.getOgeContext().getGyroscopeDataProvider().stop();
			}
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			onVisibilityChanged(false);
		}

		public WallpaperRenderer getRenderer() {
			return renderer;
		}
	}
}
