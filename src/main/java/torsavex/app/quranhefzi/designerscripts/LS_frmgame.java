/*
 * Scales all views with rate 0.3, then centres progressbarwate horizontally and puts its centre at
 * 55% of the height.
 */
package torsavex.app.quranhefzi.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_frmgame{

public static void LS_general(LinkedHashMap<String,ViewWrapperAndAnchor> views, int width, int height, float scale) {
		
	LayoutBuilder.setScaleRate(0.300);
	LayoutBuilder.scaleAll(views);
	// Runs after scaleAll so the scaled size is centred; with width 1000 and view width 101, left
	// is 500 - 50 = 450, as the half is integer-divided.
	views.get("progressbarwate").vw.setLeft((int)(0.5d*width - views.get("progressbarwate").vw.getWidth()/2));
views.get("progressbarwate").vw.setTop((int)(0.55d*height - views.get("progressbarwate").vw.getHeight()/2));

	}
}
