/*
 * Scales all views with rate 0.3, then centres progressbarwate horizontally and puts its centre at
 * 41% of the height.
 */
package torsavex.app.quranhefzi.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_frmkamin{

public static void LS_general(LinkedHashMap<String,ViewWrapperAndAnchor> views, int width, int height, float scale) {
		
	LayoutBuilder.setScaleRate(0.300);
	LayoutBuilder.scaleAll(views);
	// Uses the size scaleAll produced; with height 2000 and view height 100, top is 820 - 50 =
	// 770.
	views.get("progressbarwate").vw.setLeft((int)(0.5d*width - views.get("progressbarwate").vw.getWidth()/2));
views.get("progressbarwate").vw.setTop((int)(0.41d*height - views.get("progressbarwate").vw.getHeight()/2));

	}
}
