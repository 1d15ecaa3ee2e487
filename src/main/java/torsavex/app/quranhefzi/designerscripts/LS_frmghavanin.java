/*
 * Scales all views with rate 0.3, then overrides the bounds of five views with fixed fractions of
 * the parent. panel1 frames the screen, a title and its background share one band near the top,
 * and the body and accept views stack below it inside that frame.
 */
package torsavex.app.quranhefzi.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_frmghavanin{

public static void LS_general(LinkedHashMap<String,ViewWrapperAndAnchor> views, int width, int height, float scale) {
		
	LayoutBuilder.setScaleRate(0.300);
	LayoutBuilder.scaleAll(views);
	// Each width or height is the far edge minus the near edge; with width 1000 and height 2000,
	// panel1 gets left 120, width 760, top 80 and height 1840.
	views.get("panel1").vw.setLeft((int)(0.12d*width));
views.get("panel1").vw.setWidth((int)((0.88d*width) - (0.12d*width)));
views.get("panel1").vw.setTop((int)(0.04d*height));
views.get("panel1").vw.setHeight((int)((0.96d*height) - (0.04d*height)));
// lbltitlebg and lbltitle get identical bounds, so they overlap exactly, 1% inside panel1.
views.get("lbltitlebg").vw.setLeft((int)(0.13d*width));
views.get("lbltitlebg").vw.setWidth((int)((0.87d*width) - (0.13d*width)));
views.get("lbltitlebg").vw.setTop((int)(0.05d*height));
views.get("lbltitlebg").vw.setHeight((int)((0.16d*height) - (0.05d*height)));
views.get("lbltitle").vw.setLeft((int)(0.13d*width));
views.get("lbltitle").vw.setWidth((int)((0.87d*width) - (0.13d*width)));
views.get("lbltitle").vw.setTop((int)(0.05d*height));
views.get("lbltitle").vw.setHeight((int)((0.16d*height) - (0.05d*height)));
views.get("lblbody").vw.setLeft((int)(0.13d*width));
views.get("lblbody").vw.setWidth((int)((0.87d*width) - (0.13d*width)));
views.get("lblbody").vw.setTop((int)(0.17d*height));
views.get("lblbody").vw.setHeight((int)((0.87d*height) - (0.17d*height)));
// lblaccept starts at 87%, where lblbody ends, so the two touch without overlapping.
views.get("lblaccept").vw.setLeft((int)(0.13d*width));
views.get("lblaccept").vw.setWidth((int)((0.87d*width) - (0.13d*width)));
views.get("lblaccept").vw.setTop((int)(0.87d*height));
views.get("lblaccept").vw.setHeight((int)((0.95d*height) - (0.87d*height)));

	}
}
