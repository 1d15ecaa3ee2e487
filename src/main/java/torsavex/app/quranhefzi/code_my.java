package torsavex.app.quranhefzi;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;

import com.reza.sh.securforb4a.SecureDataClass;

/**
 * Code module: every member is static, because the _code_my fields of the other modules are never
 * assigned. Each sub takes the caller's BA first, which may be a service BA (class_db).
 */
public class code_my {
/**
 * True when the device had a connected network when main started. Set by main's Activity_Create.
 */
public static boolean _blnchecknetconnetion = false;
/**
 * Process-wide cache of the storage-service login token. Starts as "", because module_sign calls
 * equals on it.
 */
public static String _strbacktoryacst = "";

public static String  _process_globals() throws Exception{
_blnchecknetconnetion = false;
_strbacktoryacst = "";
return "";
}
/**
 * Base64 of the UTF-8 bytes, without line breaks. Every request parameter goes through it.
 */
public static String  _encode(BA _ba,String _str) throws Exception{
return android.util.Base64.encodeToString(_str.getBytes("UTF-8"),android.util.Base64.NO_WRAP);
}
/**
 * Decodes nothing: the bundled database's words are placeholders, passed through as stored.
 */
public static String  _decode(BA _ba,String _str) throws Exception{
return _str;
}
/**
 * Derives nothing: the seed is returned as passed and used as the SecureDataClass key.
 */
public static String  _getdsn(BA _ba,String _str) throws Exception{
return _str;
}
/**
 * Replaces the ASCII digits 0-9 by Persian digits; every other character is kept.
 */
public static String  _covertenglish2persian(BA _ba,String _str) throws Exception{
StringBuilder _sb = new StringBuilder(_str.length());
for (int _i = 0; _i < _str.length(); _i++) {
char _c = _str.charAt(_i);
if (_c >= '0' && _c <= '9') _c = (char) ('\u06F0' + (_c - '0'));
_sb.append(_c);
}
return _sb.toString();
}
/**
 * Replaces the Persian digits by ASCII digits 0-9; every other character is kept.
 */
public static String  _covertpersian2english(BA _ba,String _str) throws Exception{
StringBuilder _sb = new StringBuilder(_str.length());
for (int _i = 0; _i < _str.length(); _i++) {
char _c = _str.charAt(_i);
if (_c >= '\u06F0' && _c <= '\u06F9') _c = (char) ('0' + (_c - '\u06F0'));
_sb.append(_c);
}
return _sb.toString();
}
// Reads only the asset's size (inJustDecodeBounds): {width, height} in pixels.
private static int[] imgSize(String _name) throws Exception{
android.graphics.BitmapFactory.Options _o = new android.graphics.BitmapFactory.Options();
_o.inJustDecodeBounds = true;
java.io.InputStream _in = Common.File.OpenInput(Common.File.getDirAssets(),_name).getObject();
try {
android.graphics.BitmapFactory.decodeStream(_in,null,_o);
} finally {
_in.close();
}
return new int[] {_o.outWidth, _o.outHeight};
}
/**
 * The asset's pixel height scaled by the screen: the images are drawn for a 480 px high screen, so
 * its height is imgHeightPx * screenHeight / 480.
 */
public static int  _getimgheightbyscreen(BA _ba,int _screenheight,String _name) throws Exception{
return (int) Math.round(imgSize(_name)[1] * (double) _screenheight / 480);
}
/**
 * The width that keeps the asset's aspect ratio at the given height.
 */
public static int  _getimgwidth(BA _ba,String _name,int _height) throws Exception{
int[] _s = imgSize(_name);
if (_s[1] <= 0) return _height;
return (int) Math.round(_height * (double) _s[0] / _s[1]);
}
// The label's TextView with the Paint it draws with.
private static android.widget.TextView textView(LabelWrapper _lbl) {
return (android.widget.TextView) _lbl.getObject();
}
/**
 * Sets the label's text size to the largest that fits its height and width (every line of the
 * text). An empty text is fitted to the height alone.
 */
public static String  _fittolabelsize(BA _ba,LabelWrapper _lbl) throws Exception{
android.widget.TextView _tv = textView(_lbl);
int _w = _lbl.getWidth() - _tv.getPaddingLeft() - _tv.getPaddingRight();
int _h = _lbl.getHeight() - _tv.getPaddingTop() - _tv.getPaddingBottom();
if (_w <= 0 || _h <= 0) return "";
String[] _lines = String.valueOf(_tv.getText()).split("\n");
android.text.TextPaint _p = new android.text.TextPaint(_tv.getPaint());
float _lo = 1, _hi = _h;
while (_hi - _lo > 0.5f) {
float _mid = (_lo + _hi) / 2;
_p.setTextSize(_mid);
// A glyph drawn above the font's ascent or below its descent needs that much room on each side
// of the centred lines.
android.graphics.Paint.FontMetrics _fm = _p.getFontMetrics();
android.graphics.Rect _ink = new android.graphics.Rect();
float _over = 0;
boolean _fits = true;
for (String _line : _lines) {
if (_p.measureText(_line) > _w) _fits = false;
_p.getTextBounds(_line, 0, _line.length(), _ink);
_over = Math.max(_over, Math.max(_ink.bottom - _fm.descent, _fm.ascent - _ink.top));
}
if (_p.getFontSpacing() * _lines.length + 2 * _over > _h) _fits = false;
if (_fits) _lo = _mid; else _hi = _mid;
}
_tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, _lo);
// lines as tall as the fit counted them, without the font's extra padding
_tv.setIncludeFontPadding(false);
return "";
}
/**
 * The text shortened to fit the label's width at its current text size and typeface, ending with
 * "…" when _dots is true. The height argument is not needed for a one-line fit.
 */
public static String  _fitstrvalue(BA _ba,LabelWrapper _lbl,int _height,String _str,boolean _dots) throws Exception{
android.widget.TextView _tv = textView(_lbl);
int _w = _lbl.getWidth() - _tv.getPaddingLeft() - _tv.getPaddingRight();
android.text.TextPaint _p = _tv.getPaint();
if (_w <= 0 || _p.measureText(_str) <= _w) return _str;
String _end = _dots ? "…" : "";
int _n = _str.length();
while (_n > 0 && _p.measureText(_str.substring(0, _n) + _end) > _w) _n--;
return _str.substring(0, _n) + _end;
}
/**
 * The web service's base address (no trailing slash): system property quranhefzi.url.
 */
public static String  _geturl(BA _ba) throws Exception{
return System.getProperty("quranhefzi.url","http://localhost:8085");
}
/**
 * Persian "… ago" text for the time from _start to _now (both ms ticks; _now is the server's clock).
 */
public static String  _getfaseledates(BA _ba,long _start,long _now) throws Exception{
long _m = Math.max(0, _now - _start) / 60000L;
if (_m < 1) return "لحظاتی پیش";
if (_m < 60) return _covertenglish2persian(_ba,BA.NumberToString(_m)) + " دقیقه پیش";
long _h = _m / 60;
if (_h < 24) return _covertenglish2persian(_ba,BA.NumberToString(_h)) + " ساعت پیش";
long _d = _h / 24;
if (_d < 30) return _covertenglish2persian(_ba,BA.NumberToString(_d)) + " روز پیش";
if (_d < 365) return _covertenglish2persian(_ba,BA.NumberToString(_d / 30)) + " ماه پیش";
return _covertenglish2persian(_ba,BA.NumberToString(_d / 365)) + " سال پیش";
}
/**
 * Formats the interval _end - _start with the tokens HH (total hours), MM (minutes of the hour),
 * SS (seconds of the minute), SSS (milliseconds); ASCII digits, HH/MM/SS two digits, SSS three.
 */
public static String  _getfaseledates2(BA _ba,long _start,long _end,String _format) throws Exception{
long _d = Math.max(0, _end - _start);
String _ms = String.format(java.util.Locale.US, "%03d", _d % 1000);
String _ss = String.format(java.util.Locale.US, "%02d", (_d / 1000) % 60);
String _mm = String.format(java.util.Locale.US, "%02d", (_d / 60000) % 60);
String _hh = String.format(java.util.Locale.US, "%02d", _d / 3600000);
// SSS before SS, so that "SS.SSS" keeps its milliseconds.
return _format.replace("HH", _hh).replace("MM", _mm).replace("SSS", "\u0000").replace("SS", _ss).replace("\u0000", _ms);
}
/**
 * The program font from Tb_Setting.Fnt. Radio group A is the program font: A1 (Fnt 0, 2) is
 * f4.ttf, A2 (Fnt 1, 3) is f1.ttf.
 */
public static String  _getprogramfont(BA _ba) throws Exception{
int _fnt = service_my._db._settinggetfnt();
if (_fnt == 0 || _fnt == 2) return "f4.ttf";
return "f1.ttf";
}
/**
 * The key licence a stage range needs: k00 none ... k04 four keys.
 */
public static String  _getnumco(BA _ba,String _k) throws Exception{
if (_k.equals("k01")) return "OneKeys";
if (_k.equals("k02")) return "TwoKeys";
if (_k.equals("k03")) return "ThreeKeys";
if (_k.equals("k04")) return "FourKeys";
return "NoneKey";
}
/**
 * Page size of the paged server lists.
 */
public static int  _getcountlistitem(BA _ba) throws Exception{
return 10;
}
/**
 * Badge level: 3 (gold) when completed >= 50 or coins >= 5000, 2 (silver) when completed >= 10 or
 * coins >= 1000, else 1 (bronze).
 */
public static int  _getlevel(BA _ba,int _completed,int _coin) throws Exception{
if (_completed >= 50 || _coin >= 5000) return 3;
if (_completed >= 10 || _coin >= 1000) return 2;
return 1;
}
/**
 * Group power: completed suras times a speed factor of 500 * 1000 / (1000 + ms per word), so at
 * most 500 per sura; 0 with no words yet; capped to 0..162500.
 */
public static int  _getenerji(BA _ba,int _sumcompleted,int _sumdt,int _sumvaje) throws Exception{
if (_sumvaje <= 0 || _sumcompleted <= 0) return 0;
double _speed = Math.max(0, _sumdt / (double) _sumvaje);
double _e = _sumcompleted * 500000 / (1000 + _speed);
return (int) Math.min(162500, Math.round(_e));
}
/**
 * The user id module_sign wrote to the external id file, decoded with the key it used; "" when
 * there is none.
 */
public static String  _getdeviceid(BA _ba) throws Exception{
if (Common.File.Exists(Common.File.getDirRootExternal(),"/eandroid26qhz/android_3u6a9k@g6.txt") == Common.False) return "";
java.io.BufferedReader _r = new java.io.BufferedReader(new java.io.InputStreamReader(new java.io.FileInputStream(new java.io.File(Common.File.getDirRootExternal(),"eandroid26qhz/android_3u6a9k@g6.txt")),"UTF-8"));
String _line;
try {
_line = _r.readLine();
} finally {
_r.close();
}
if (_line == null || _line.trim().equals("")) return "";
SecureDataClass _msd = new SecureDataClass();
_msd.initialize(_ba,_getdsn(_ba,"<SECURE_DATA_KEY>"));
return _msd.getsecurString(_line.trim());
}
/**
 * The store this build is for.
 */
public static String  _getmarket(BA _ba) throws Exception{
return "bazar";
}
/**
 * The display name of that store.
 */
public static String  _getmarketname(BA _ba) throws Exception{
return "کافه بازار";
}
/**
 * Whether that store's app (com.farsitel.bazaar) is installed.
 */
public static boolean  _checkmarket(BA _ba) throws Exception{
try {
BA.applicationContext.getPackageManager().getPackageInfo("com.farsitel.bazaar",0);
return true;
} catch (android.content.pm.PackageManager.NameNotFoundException e) {
return false;
}
}
}
