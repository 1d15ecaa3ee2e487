/*
 * Scales all views with rate 0.3, then sets image1 to the middle 60% of the parent in each
 * direction.
 */
package torsavex.app.quranhefzi.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_frmimage{

public static void LS_general(LinkedHashMap<String,ViewWrapperAndAnchor> views, int width, int height, float scale) {
		
	LayoutBuilder.setScaleRate(0.300);
	LayoutBuilder.scaleAll(views);
	// With width 1000 this gives left 200 and width 600, replacing what scaleAll set.
	views.get("image1").vw.setLeft((int)(0.2d*width));
views.get("image1").vw.setWidth((int)((0.8d*width) - (0.2d*width)));
views.get("image1").vw.setTop((int)(0.2d*height));
views.get("image1").vw.setHeight((int)((0.8d*height) - (0.2d*height)));

	}
}
