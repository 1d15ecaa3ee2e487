/*
 * Scales every view of this layout with rate 0.3; the rate is set first because scaleAll uses it.
 */
package torsavex.app.quranhefzi.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_frmkaminlist{

public static void LS_general(LinkedHashMap<String,ViewWrapperAndAnchor> views, int width, int height, float scale) {
		
	LayoutBuilder.setScaleRate(0.300);
	LayoutBuilder.scaleAll(views);

	}
}
