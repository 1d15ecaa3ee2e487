/*
 * Scales all views with rate 0.3, then stretches panel1 to cover the whole parent, replacing its
 * scaled bounds.
 */
package torsavex.app.quranhefzi.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_frmmain2{

public static void LS_general(LinkedHashMap<String,ViewWrapperAndAnchor> views, int width, int height, float scale) {
		
	LayoutBuilder.setScaleRate(0.300);
	LayoutBuilder.scaleAll(views);
	// The 0.0 and 1.0 fractions make left and top 0, and make width and height equal the parent's.
	views.get("panel1").vw.setLeft((int)(0.0d*width));
views.get("panel1").vw.setWidth((int)((1.0d*width) - (0.0d*width)));
views.get("panel1").vw.setTop((int)(0.0d*height));
views.get("panel1").vw.setHeight((int)((1.0d*height) - (0.0d*height)));

	}
}
