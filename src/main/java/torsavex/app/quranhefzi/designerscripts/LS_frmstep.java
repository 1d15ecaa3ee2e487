/*
 * Scales all views with rate 0.3, then pins lblpage to the bottom-left corner, lbljoz to
 * mid-height at the left edge, and centres progressbarwate.
 */
package torsavex.app.quranhefzi.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_frmstep{

public static void LS_general(LinkedHashMap<String,ViewWrapperAndAnchor> views, int width, int height, float scale) {
		
	LayoutBuilder.setScaleRate(0.300);
	LayoutBuilder.scaleAll(views);
	views.get("lblpage").vw.setLeft((int)(0.005d*width));
views.get("lblpage").vw.setWidth((int)((0.2d*width) - (0.005d*width)));
views.get("lblpage").vw.setTop((int)(0.93d*height));
views.get("lblpage").vw.setHeight((int)((0.99d*height) - (0.93d*height)));
// Left is negative, so with width 1000 lbljoz starts at -10 and is 75 + 10 = 85 wide, partly past
// the left edge.
views.get("lbljoz").vw.setLeft((int)(0.0d - (0.01d*width)));
views.get("lbljoz").vw.setWidth((int)((0.075d*width) - (0.0d - (0.01d*width))));
views.get("lbljoz").vw.setTop((int)(0.465d*height));
views.get("lbljoz").vw.setHeight((int)((0.535d*height) - (0.465d*height)));
// Centres the scaled progress bar at half the width and 55% of the height.
views.get("progressbarwate").vw.setLeft((int)(0.5d*width - views.get("progressbarwate").vw.getWidth()/2));
views.get("progressbarwate").vw.setTop((int)(0.55d*height - views.get("progressbarwate").vw.getHeight()/2));

	}
}
