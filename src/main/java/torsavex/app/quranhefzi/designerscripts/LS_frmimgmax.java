/*
 * Scales all views with rate 0.3, centres imageu, then makes panel1 a centred square that is 2% of
 * the parent width wider than imageu.
 */
package torsavex.app.quranhefzi.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_frmimgmax{

public static void LS_general(LinkedHashMap<String,ViewWrapperAndAnchor> views, int width, int height, float scale) {
		
	LayoutBuilder.setScaleRate(0.300);
	LayoutBuilder.scaleAll(views);
	views.get("imageu").vw.setLeft((int)(0.5d*width - views.get("imageu").vw.getWidth()/2));
views.get("imageu").vw.setTop((int)(0.5d*height - views.get("imageu").vw.getHeight()/2));
// Width 1000 and imageu width 600 give panel1 width 620, so it extends 10 past imageu on each side
// horizontally.
views.get("panel1").vw.setWidth((int)(views.get("imageu").vw.getWidth() + 0.02d*width));
// Height copies the width just set, so this line must stay after the width line and before the
// centring.
views.get("panel1").vw.setHeight(views.get("panel1").vw.getWidth());
views.get("panel1").vw.setLeft((int)(0.5d*width - views.get("panel1").vw.getWidth()/2));
views.get("panel1").vw.setTop((int)(0.5d*height - views.get("panel1").vw.getHeight()/2));

	}
}
