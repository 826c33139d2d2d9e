// Stand-in for the OGE engine's configuration reader: parses the app's asset XML.
package com.mivarix.oge.configuration;

import com.mivarix.oge.OGEContext;
import com.mivarix.oge.Scene;
import com.mivarix.oge.context.gyroscope.GyroScroller;
import com.mivarix.oge.objects.IDrawer;
import com.mivarix.oge.objects.sprite.Sprite;
import com.mivarix.oge.resources.Resources;
import com.mivarix.oge.utils.Parameters;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class ConfigurationReader {
	private final OGEContext ogeContext;

	public ConfigurationReader(OGEContext ogeContext) {
		this.ogeContext = ogeContext;
	}

	public void readContextConfigurationFromAssets(String asset) {
		if ("gyroscope".equals(read(asset).getAttribute("eyeScrolling"))) {
			ogeContext.getGyroscopeDataProvider().registerObserver(
					new GyroScroller(ogeContext, (context, x, y) -> context.getScene().setEye(x, y)));
		}
	}

	public void readResourcesConfigurationFromAssets(String asset) {
		NodeList drawers = read(asset).getElementsByTagName("drawer");
		for (int i = 0; i < drawers.getLength(); i++) {
			Element element = (Element) drawers.item(i);
			try {
				IDrawer drawer = (IDrawer) Class.forName(element.getAttribute("class")).getDeclaredConstructor().newInstance();
				drawer.init(ogeContext.getContext(), ogeContext, new Parameters());
				ogeContext.getResources().addDrawer(element.getAttribute("name"), drawer);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public void readSceneConfigurationFromAssets(String asset) {
		Element root = read(asset);
		Scene scene = ogeContext.getScene();
		if (root.hasAttribute("depthTest")) {
			scene.setDepthTest(Boolean.parseBoolean(root.getAttribute("depthTest")));
		}
		NodeList sprites = root.getElementsByTagName("sprite");
		for (int i = 0; i < sprites.getLength(); i++) {
			Element element = (Element) sprites.item(i);
			ogeContext.getObjects().put(element.getAttribute("name"), new Sprite(scene, floats(element, "position"), floats(element, "size"),
					ogeContext.getResources().getDefaultDrawer(Resources.EDefaultDrawers.SPRITE)));
		}
	}

	public void readResourcesScenePair(String pair) {
		readResourcesConfigurationFromAssets(pair + "_resources.xml");
		readSceneConfigurationFromAssets(pair + "_scene.xml");
	}

	public void readResourcesSceneDir(String dir) {
		readResourcesConfigurationFromAssets(dir + "/resources.xml");
		readSceneConfigurationFromAssets(dir + "/scene.xml");
	}

	private Element read(String asset) {
		try (InputStream in = ogeContext.getContext().getAssets().open(asset)) {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		} catch (Exception e) {
			throw new RuntimeException(asset, e);
		}
	}

	private static float[] floats(Element element, String name) {
		String[] parts = element.getAttribute(name).split(" ");
		float[] values = new float[parts.length];
		for (int i = 0; i < parts.length; i++) {
			values[i] = Float.parseFloat(parts[i]);
		}
		return values;
	}
}
