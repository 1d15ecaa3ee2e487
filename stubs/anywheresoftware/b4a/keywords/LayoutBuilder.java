// Stand-in for the B4A runtime's LayoutBuilder (loads assets/<name>.bal layouts): only what this project calls.
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	/**
	 * Stored by setScaleRate but never read in this stub, because scaleAll has an empty body; in
	 * the B4A runtime a designer script sets this rate before calling scaleAll, which then
	 * rescales every view by it.
	 */
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Views were already scaled from the design size to the real size when loaded: positions stay. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
	}

	/**
	 * Reads assets/<name>.bal, adds its views to parent (positions in dip of the design size scaled to the
	 * parent's size), wires their events, binds them to the module's _<name> fields, then runs the
	 * layout's designer script.
	 */
	public static void loadLayout(String name, BA ba, ViewGroup parent) {
		try {
			String file = name.toLowerCase(BA.cul).endsWith(".bal") ? name : name + ".bal";
			// The layout is parsed as UTF-8 JSON text holding a views array, whereas the B4A
			// runtime's .bal files are binary, so a layout saved by the B4A designer will not load
			// here.
			JSONObject root = new JSONObject(new String(Bit.InputStreamToBytes(File.OpenInput(File.getDirAssets(), file).getObject()), "UTF-8"));
			String layoutName = file.substring(0, file.length() - 4).toLowerCase(BA.cul);
			int width = realSize(parent, true), height = realSize(parent, false);
			// Each axis is stretched on its own from the design size to the parent's size, for
			// example a 320-wide design in a 640-pixel parent doubles every left and width. The
			// B4A runtime does not stretch this way: it picks the layout variant closest to the
			// screen.
			double sx = width / root.optDouble("width", 320), sy = height / root.optDouble("height", 480);
			Object module = moduleInstance(ba);
			LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
			JSONArray arr = root.getJSONArray("views");
			for (int i = 0; i < arr.length(); i++) {
				JSONObject v = arr.getJSONObject(i);
				String vname = v.getString("name").toLowerCase(BA.cul);
				ViewWrapper<?> w = create(v.getString("type"));
				ViewGroup p = parent;
				if (v.has("parent")) {
					ViewWrapperAndAnchor pw = views.get(v.getString("parent").toLowerCase(BA.cul));
					p = pw.vw instanceof ScrollViewWrapper ? ((ScrollViewWrapper) pw.vw).getPanel().getObject() : (ViewGroup) pw.vw.getObject();
				}
				int l = (int) Math.round(v.optDouble("left", 0) * sx), t = (int) Math.round(v.optDouble("top", 0) * sy);
				int vw = (int) Math.round(v.optDouble("width", 0) * sx), vh = (int) Math.round(v.optDouble("height", 0) * sy);
				w.createAndInitialize(ba, v.optString("event", vname).toLowerCase(BA.cul));
				View view = w.getObject();
				p.addView(view, new BALayout.LayoutParams(l, t, vw, vh));
				if (w instanceof ScrollViewWrapper)
					((ScrollViewWrapper) w).setInnerSize(vw, (int) Math.round(v.optDouble("innerHeight", v.optDouble("height", 0)) * sy));
				applyProperties(v, w, view);
				if (module != null)
					bind(module, vname, w);
				views.put(vname, new ViewWrapperAndAnchor(w));
			}
			runScript(ba, layoutName, views, width, height);
		} catch (Exception e) {
			throw BA.toRuntime(e);
		}
	}

	private static ViewWrapper<?> create(String type) {
		if (type.equals("Panel"))
			return new PanelWrapper();
		if (type.equals("ImageView"))
			return new ImageViewWrapper();
		if (type.equals("Label"))
			return new LabelWrapper();
		if (type.equals("EditText"))
			return new EditTextWrapper();
		if (type.equals("ScrollView"))
			return new ScrollViewWrapper();
		if (type.equals("ProgressBar"))
			return new ProgressBarWrapper();
		if (type.equals("Spinner"))
			return new SpinnerWrapper();
		if (type.equals("CheckBox"))
			return new CompoundButtonWrapper.CheckBoxWrapper();
		if (type.equals("RadioButton"))
			return new CompoundButtonWrapper.RadioButtonWrapper();
		throw new RuntimeException("Unknown view type in layout: " + type);
	}

	private static void applyProperties(JSONObject v, ViewWrapper<?> w, View view) throws Exception {
		if (v.has("color"))
			view.setBackgroundColor(Color.parseColor(v.getString("color")));
		if (v.has("image")) {
			android.graphics.Bitmap b = Common.LoadBitmap(File.getDirAssets(), v.getString("image")).getObject();
			if (view instanceof ImageView)
				((ImageView) view).setImageBitmap(b);
			else
				view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), b));
		}
		if (view instanceof TextView) {
			TextView tv = (TextView) view;
			if (v.has("text"))
				tv.setText(v.getString("text"));
			if (v.has("textSize"))
				tv.setTextSize((float) v.getDouble("textSize"));
			if (v.has("textColor"))
				tv.setTextColor(Color.parseColor(v.getString("textColor")));
			if (v.has("gravity"))
				tv.setGravity(v.getInt("gravity"));
			if (v.has("hint"))
				tv.setHint(v.getString("hint"));
			if (v.has("typeface"))
				tv.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets(v.getString("typeface")));
		}
		if (v.has("checked") && w instanceof CompoundButtonWrapper)
			((CompoundButtonWrapper<?>) w).setChecked(v.getBoolean("checked"));
		if (v.has("visible"))
			w.setVisible(v.getBoolean("visible"));
	}

	private static int realSize(ViewGroup g, boolean width) {
		ViewGroup.LayoutParams lp = g.getLayoutParams();
		int s = lp == null ? -1 : (width ? lp.width : lp.height);
		if (s < 0)
			s = width ? g.getWidth() : g.getHeight();
		return s;
	}

	/** The module instance whose fields receive the views: the activity itself, or its static mostCurrent. */
	private static Object moduleInstance(BA ba) throws Exception {
		Class<?> cls = Class.forName(ba.className);
		if (cls.isInstance(ba.activity))
			return ba.activity;
		Field f = cls.getDeclaredField("mostCurrent");
		f.setAccessible(true);
		return f.get(null);
	}

	private static void bind(Object module, String vname, ViewWrapper<?> w) throws Exception {
		Field f;
		try {
			f = module.getClass().getDeclaredField("_" + vname);
		} catch (NoSuchFieldException e) {
			return;
		}
		if (!f.getType().isInstance(w)) {
			BA.LogError("LoadLayout: field _" + vname + " is " + f.getType().getName() + ", layout has " + w.getClass().getName());
			return;
		}
		f.setAccessible(true);
		f.set(Modifier.isStatic(f.getModifiers()) ? null : module, w);
	}

	private static void runScript(BA ba, String layoutName, LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height)
			throws Exception {
		Class<?> script;
		try {
			script = Class.forName(ba.packageName + ".designerscripts.LS_" + layoutName);
		} catch (ClassNotFoundException e) {
			return;
		}
		Method m = script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class);
		try {
			m.invoke(null, views, width, height, Common.Density);
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw BA.toRuntime(e.getCause());
		}
	}
}
