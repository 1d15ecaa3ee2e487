/*
 * Keeps the app's local SQLite database in internal storage and gives other modules typed access
 * to it. _initialize copies the bundled asset to quranhefzi10.db if that file is missing and opens
 * it through the shared _sql1 handle. If an older quranhefzi9.db is still present, it also copies
 * settings, per-sura and per-group values and the two counter tables from it. The other methods
 * are one-statement queries and updates over verse words, sura, juz and page ranges, counters, and
 * the settings table. Several settings columns are encoded through _msd, whose key is set in
 * _initialize, so _initialize must run before any getter or setter.
 */
package torsavex.app.quranhefzi;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import com.reza.sh.securforb4a.SecureDataClass;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Each instance owns one SQL handle (_sql1) and one SecureDataClass (_msd). Both are created by
 * _class_globals and made usable by _initialize. Of the nested record types, only _ayat and _sovar
 * are filled by methods of this class.
 */
public class class_db extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method lookup table shared by all instances. It is filled by reflection the first time any
     * instance initializes and reused after that, so later instances skip the reflection scan.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only on the first call. Class_globals still runs on every call,
     * so a repeated initialization replaces _sql1 and _msd with fresh, unopened objects.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "torsavex.app.quranhefzi.class_db");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked directly by reflection with a null argument.
        // Otherwise it is raised by name through the BA event mechanism.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", torsavex.app.quranhefzi.class_db.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
/**
 * Record type whose Initialize sets every string to empty, every number to zero and Hidden to
 * false, then marks the record initialized. No method in this class reads or fills it.
 */
public static class _users{
public boolean IsInitialized;
public String Id;
public String Name;
public boolean Hidden;
public int Coin;
public int TedadM;
public String Img;
public int Completed;
public int Rotbe;
public int SumDT;
public int SumVaje;
public int SooreId;
public int AyeNum;
public long DateL;
public int Emtiaz;
public long HarifDt;
public int CountIq;
public String DateNow;
public void Initialize() {
IsInitialized = true;
Id = "";
Name = "";
Hidden = false;
Coin = 0;
TedadM = 0;
Img = "";
Completed = 0;
Rotbe = 0;
SumDT = 0;
SumVaje = 0;
SooreId = 0;
AyeNum = 0;
DateL = 0L;
Emtiaz = 0;
HarifDt = 0L;
CountIq = 0;
DateNow = "";
}
/**
 * Every record type here renders its fields through BA.TypeToString in the same way.
 */
@Override
 public String toString() {
return BA.TypeToString(this, false);}}
public static class _comments{
public boolean IsInitialized;
public int Id;
public String UserId;
public String DateL;
public String Body;
public boolean Modir;
public String Name;
public int Coin;
public String Img;
public int Completed;
public int ReplyCount;
public int LastId2;
public int Model;
public String DateNow;
public int CountIq;
public void Initialize() {
IsInitialized = true;
Id = 0;
UserId = "";
DateL = "";
Body = "";
Modir = false;
Name = "";
Coin = 0;
Img = "";
Completed = 0;
ReplyCount = 0;
LastId2 = 0;
Model = 0;
DateNow = "";
CountIq = 0;
}
@Override
 public String toString() {
return BA.TypeToString(this, false);}}
public static class _events{
public boolean IsInitialized;
public String Id;
public String DateL;
public String Body;
public int Model;
public String DateNow;
public void Initialize() {
IsInitialized = true;
Id = "";
DateL = "";
Body = "";
Model = 0;
DateNow = "";
}
@Override
 public String toString() {
return BA.TypeToString(this, false);}}
/**
 * _sovargetinfo fills Name and Ayat from one Tb_Sovar row. Ayat is kept as the text read from the
 * column, not parsed into a number.
 */
public static class _sovar{
public boolean IsInitialized;
public String Name;
public String Ayat;
public void Initialize() {
IsInitialized = true;
Name = "";
Ayat = "";
}
@Override
 public String toString() {
return BA.TypeToString(this, false);}}
public static class _banned{
public boolean IsInitialized;
public int Id;
public String DateUnBan;
public String Name;
public String Img;
public void Initialize() {
IsInitialized = true;
Id = 0;
DateUnBan = "";
Name = "";
Img = "";
}
@Override
 public String toString() {
return BA.TypeToString(this, false);}}
public static class _masjed{
public boolean IsInitialized;
public String UserId;
public String Name;
public String Img;
public void Initialize() {
IsInitialized = true;
UserId = "";
Name = "";
Img = "";
}
@Override
 public String toString() {
return BA.TypeToString(this, false);}}
public static class _group{
public boolean IsInitialized;
public String Id;
public String Title;
public String Tozih;
public String Img;
public void Initialize() {
IsInitialized = true;
Id = "";
Title = "";
Tozih = "";
Img = "";
}
@Override
 public String toString() {
return BA.TypeToString(this, false);}}
public static class _gkamin{
public boolean IsInitialized;
public String Id;
public String GId1;
public String GId2;
public String DateL;
public String DateNow;
public int SooreId;
public int AyeNum;
public String CreatorUId;
public String BarandeGId1;
public String BarandeGId2;
public int Cnt1;
public int Cnt2;
public int Ave1;
public int Ave2;
public int CountG1;
public int CountG2;
public int SumDTG1;
public int SumDTG2;
public String NameG1;
public String ImgG1;
public String NameG2;
public String ImgG2;
public void Initialize() {
IsInitialized = true;
Id = "";
GId1 = "";
GId2 = "";
DateL = "";
DateNow = "";
SooreId = 0;
AyeNum = 0;
CreatorUId = "";
BarandeGId1 = "";
BarandeGId2 = "";
Cnt1 = 0;
Cnt2 = 0;
Ave1 = 0;
Ave2 = 0;
CountG1 = 0;
CountG2 = 0;
SumDTG1 = 0;
SumDTG2 = 0;
NameG1 = "";
ImgG1 = "";
NameG2 = "";
ImgG2 = "";
}
@Override
 public String toString() {
return BA.TypeToString(this, false);}}
/**
 * Row of Tb_Ayat. _ayatgetayelist fills Num and Word, and _ayatgetayeiqlist fills only Word. All
 * other fields keep their Initialize defaults of zero.
 */
public static class _ayat{
public boolean IsInitialized;
public int Id;
public int SooreId;
public int AyeNum;
public int Num;
public String Word;
public int Pos;
public void Initialize() {
IsInitialized = true;
Id = 0;
SooreId = 0;
AyeNum = 0;
Num = 0;
Word = "";
Pos = 0;
}
@Override
 public String toString() {
return BA.TypeToString(this, false);}}
public static class _ugroup{
public boolean IsInitialized;
public String Id;
public String Name;
public String Img;
public int Role;
public int Coin;
public int Completed;
public int CountId;
public String GId;
public String GName;
public int Life;
public int SumDT;
public int SumVaje;
public int SumCompleted;
public void Initialize() {
IsInitialized = true;
Id = "";
Name = "";
Img = "";
Role = 0;
Coin = 0;
Completed = 0;
CountId = 0;
GId = "";
GName = "";
Life = 0;
SumDT = 0;
SumVaje = 0;
SumCompleted = 0;
}
@Override
 public String toString() {
return BA.TypeToString(this, false);}}
/**
 * Handle to quranhefzi10.db in internal storage. It is created in _class_globals, opened in
 * _initialize, and every query in this class runs through it.
 */
public SQL _sql1 = null;
/**
 * Encodes settings text on write with ConvertStringToSecurString and reverses it on read with
 * getsecurString. A value can only be read back while _msd has the same key it had when the value
 * was written.
 */
public SecureDataClass _msd = null;
/**
 * References to the app's other modules. Among the methods shown here, only _code_my is used, for
 * _decode and _getdsn.
 */
public httputils2service _httputils2service = null;
public dateutils _dateutils = null;
public main _main = null;
public service_my _service_my = null;
public module_game _module_game = null;
public module_game2 _module_game2 = null;
public module_iq _module_iq = null;
public module_main2 _module_main2 = null;
public module_main _module_main = null;
public module_joz _module_joz = null;
public module_masjed _module_masjed = null;
public module_group _module_group = null;
public module_sign _module_sign = null;
public module_step _module_step = null;
public module_kamin _module_kamin = null;
public code_my _code_my = null;
public module_groups _module_groups = null;
public module_sale _module_sale = null;
public module_ghavanin _module_ghavanin = null;
public module_comment _module_comment = null;
public module_kaminlist _module_kaminlist = null;
public module_grouplist _module_grouplist = null;
public module_about _module_about = null;
public module_banned _module_banned = null;
public module_events _module_events = null;
public module_comment2 _module_comment2 = null;
public module_dialog _module_dialog = null;
public module_dialogdl _module_dialogdl = null;
public module_info _module_info = null;
public module_salatin _module_salatin = null;
public module_sort _module_sort = null;
public module_users _module_users = null;
public module_users2 _module_users2 = null;
public module_avatar _module_avatar = null;
public module_help _module_help = null;
public module_image _module_image = null;
public module_imgmax _module_imgmax = null;
public code_multipartpost _code_multipartpost = null;
public module_gethelp _module_gethelp = null;
// Wraps a single value as a bound statement argument.
private List sqlArgs(String _value) {
// String.valueOf turns a null argument into the four-letter text null rather than binding SQL
// NULL.
List _args = new List();
_args.Initialize();
_args.Add(String.valueOf(_value));
return _args;
}
/**
 * Appends one row to Tb_Atak1. The two ints are spliced into the statement text and DT is bound as
 * a parameter. Repeated calls with the same values store separate rows, and _atak1ayecount counts
 * every one of them.
 */
public String  _atak1add(int _sid,int _num,String _dt) throws Exception{
_sql1.ExecNonQuery2("INSERT INTO Tb_Atak1 VALUES ("+BA.NumberToString(_sid)+","+BA.NumberToString(_num)+",?)", sqlArgs(_dt));
return "";
}
/**
 * ExecQuerySingleResult returns text, so the count is parsed as a double and then truncated to
 * int. Most numeric getters in this class follow the same pattern.
 */
public int  _atak1ayecount(int _sid,int _num) throws Exception{
return (int)(Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT COUNT(SooreId) FROM Tb_Atak1 WHERE SooreId = "+BA.NumberToString(_sid)+" AND Number = "+BA.NumberToString(_num))));
}
public String  _atak1del(String _dt) throws Exception{
// Deletes every row whose DT differs from _dt and keeps only the matching ones. _dt is placed into
// the statement without quotes, so it must be text SQLite reads as a literal, such as a number.
_sql1.ExecNonQuery("DELETE FROM Tb_Atak1 WHERE DT <> "+_dt);
return "";
}
public String  _atak2add(String _uid,String _dt) throws Exception{
// Both the user id and DT are bound as text, in the table's column order.
_sql1.ExecNonQuery2("INSERT INTO Tb_Atak2 VALUES (?,?)", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{String.valueOf(_uid),String.valueOf(_dt)}));
return "";
}
public String  _atak2del(String _dt) throws Exception{
_sql1.ExecNonQuery("DELETE FROM Tb_Atak2 WHERE DT <> "+_dt);
return "";
}
public int  _atak2usercount(String _uid) throws Exception{
// Counts how many rows one user id has across every stored DT value.
return (int)(Double.parseDouble(_sql1.ExecQuerySingleResult2("SELECT COUNT(UserId) FROM Tb_Atak2 WHERE UserId = ?", new String[] {String.valueOf(_uid)})));
}
public int  _ayatgetavajecount(int _sid,int _ayenum) throws Exception{
// Counts the Tb_Ayat rows of one verse, each row holding one word.
return (int)(Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT COUNT(Id) FROM Tb_Ayat WHERE SooreId = "+BA.NumberToString(_sid)+" AND AyeNum = "+BA.NumberToString(_ayenum))));
}
public List  _ayatgetayeiqlist(int _sid,int _agz,int _ast) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cr = null;
List _lst = null;
int _i = 0;
_ayat _a = null;
_cr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_lst = new List();
_lst.Initialize();
// Words are ordered by verse number and then by word number within the verse, so the list reads as
// continuous text from _agz through _ast inclusive. If _agz is greater than _ast, the list is
// empty.
_cr.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT Word FROM Tb_Ayat WHERE SooreId = "+BA.NumberToString(_sid)+" AND AyeNum >= "+BA.NumberToString(_agz)+" AND AyeNum <= "+BA.NumberToString(_ast)+" ORDER BY AyeNum, Num")));
{
final int step9 = 1;
// With zero rows the limit is -1, so the loop body never runs and an empty list is returned.
final int limit9 = (int) (_cr.getRowCount()-1);
_i = (int) (0) ;
for (;(step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9) ;_i = ((int)(0 + _i + step9))  ) {
_cr.setPosition(_i);
_a = new _ayat();
_a.Initialize();
// Each stored word passes through _code_my._decode with the activity's BA before it is added to
// the list.
_a.Word = _code_my._decode(getActivityBA(),_cr.GetString("Word"));
_lst.Add((Object)(_a));
 }
};
_cr.Close();
return _lst;
}
public List  _ayatgetayelist(int _sid,int _ayenum) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cr = null;
List _lst = null;
int _i = 0;
_ayat _a = null;
_cr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_lst = new List();
_lst.Initialize();
// Words of a single verse, ordered by their Num position.
_cr.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT Num, Word FROM Tb_Ayat WHERE SooreId = "+BA.NumberToString(_sid)+" AND AyeNum = "+BA.NumberToString(_ayenum)+" ORDER BY Num")));
{
final int step9 = 1;
final int limit9 = (int) (_cr.getRowCount()-1);
_i = (int) (0) ;
for (;(step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9) ;_i = ((int)(0 + _i + step9))  ) {
_cr.setPosition(_i);
_a = new _ayat();
_a.Initialize();
_a.Num = _cr.GetInt("Num");
_a.Word = _code_my._decode(getActivityBA(),_cr.GetString("Word"));
_lst.Add((Object)(_a));
 }
};
_cr.Close();
return _lst;
}
public int  _ayatgetcountaye(int _sid) throws Exception{
// The inner DISTINCT keeps a verse with many word rows from counting more than once. For example,
// rows for verses 1,1,2,2,2,3 give a count of 3.
return (int)(Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT COUNT(AyeNum) FROM (SELECT DISTINCT AyeNum FROM Tb_Ayat WHERE SooreId = "+BA.NumberToString(_sid)+")")));
}
public int  _ayatgetfirstnum(int _sid) throws Exception{
// Returns the lowest verse number stored for the sura.
return (int)(Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT AyeNum FROM Tb_Ayat WHERE SooreId = "+BA.NumberToString(_sid)+" ORDER BY AyeNum LIMIT 1")));
}
public int  _ayatgetpos(int _sid,int _ayenum) throws Exception{
double _pos = 0;
// Only the verse's row with Num = 0 is read. For example, a stored Pos of 1832 gives (1832-1532)/2
// = 150. A stored 1833 gives 150.5, which the int cast truncates to 150.
_pos = Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT Pos FROM Tb_Ayat WHERE SooreId = "+BA.NumberToString(_sid)+" AND AyeNum = "+BA.NumberToString(_ayenum)+" AND Num = 0"));
// Stored Pos values are offset by 1532 and scaled by 2.
return (int)((_pos-1532)/(double)2);
}
public int  _ayatgetsvajecount(int _sid) throws Exception{
// Counts every word row across the whole sura, unlike _ayatgetcountaye, which counts verses.
return (int)(Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT COUNT(Id) FROM Tb_Ayat WHERE SooreId = "+BA.NumberToString(_sid))));
}
public String  _ayatgetvaje(int _sid,int _ayenum,int _num) throws Exception{
// Reads the word at position _num of one verse and decodes it with _code_my._decode, like the list
// readers.
return _code_my._decode(getActivityBA(),_sql1.ExecQuerySingleResult("SELECT Word FROM Tb_Ayat WHERE SooreId = "+BA.NumberToString(_sid)+" AND AyeNum = "+BA.NumberToString(_ayenum)+" AND Num = "+BA.NumberToString(_num)));
}
/**
 * Creates fresh, unopened objects. _initialize opens the SQL handle and keys _msd afterwards.
 */
public String  _class_globals() throws Exception{
_sql1 = new SQL();
_msd = new SecureDataClass();
return "";
}
public String  _dbdelete() throws Exception{
// Replaces the working database with a fresh copy of the bundled asset. This discards every
// setting, counter and migrated value held in the old file. _sql1 is not reopened by this method.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"quranhefzi10.db");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"quranhefzi.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"quranhefzi10.db");
return "";
}
public int  _group_getlastid(int _id) throws Exception{
// Reads the stored LastId of one group row. Both the id and the new value are spliced into the
// statement as numbers.
return (int)(Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT LastId FROM Tb_Group WHERE Id = "+BA.NumberToString(_id))));
}
public String  _group_updatelastid(int _id,int _lastid) throws Exception{
_sql1.ExecNonQuery("UPDATE Tb_Group SET LastId = "+BA.NumberToString(_lastid)+" WHERE Id = "+BA.NumberToString(_id));
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
SQL _db = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cr = null;
String _id = "";
String _he1 = "";
String _le = "";
int _vol1 = 0;
int _vol2 = 0;
String _lastid = "";
int _mp = 0;
int _he2 = 0;
int _repeat = 0;
String _gh = "";
int _hint = 0;
String _svr = "";
String _cn = "";
String _cml = "";
String _dt = "";
String _vaje = "";
String _nm = "";
String _iqdt = "";
int _fnt = 0;
String _ed = "";
String _ks = "";
int _olds = 0;
int _olda = 0;
int _i = 0;
int _rowid = 0;
int _dl = 0;
int _grouplastid = 0;
int _sooreid = 0;
int _number = 0;
String _userid = "";
// Must come first, because it builds ba and runs _class_globals, which creates the _sql1 and _msd
// objects used below.
innerInitialize(_ba);
// The _msd key comes from _code_my._getdsn applied to a fixed string. Every value encoded by the
// setters depends on this key staying the same.
_msd.initialize(ba,_code_my._getdsn(getActivityBA(),"6Qsbd@fkv4Mf6A5Sn"));
// The asset is copied only when the working file is missing, so an existing database keeps its
// user data across launches.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"quranhefzi10.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"quranhefzi.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"quranhefzi10.db");
 };
// CreateIfNecessary is False, so opening relies on the copy step above having produced the file.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"quranhefzi10.db",anywheresoftware.b4a.keywords.Common.False);
// Carry the user data of the previous database version over, then remove the old file.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"quranhefzi9.db")==anywheresoftware.b4a.keywords.Common.True) { 
_db = new SQL();
_db.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"quranhefzi9.db",anywheresoftware.b4a.keywords.Common.False);
_cr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Only the first Tb_Setting row of the old file is read. Its values are written to every
// Tb_Setting row of the new file, because the UPDATE has no WHERE clause.
_cr.setObject((android.database.Cursor)(_db.ExecQuery("SELECT * FROM Tb_Setting")));
if (_cr.getRowCount()!=0) { 
_cr.setPosition((int) (0));
_id = _cr.GetString("Id");
_he1 = _cr.GetString("He1");
_le = _cr.GetString("Le");
_vol1 = _cr.GetInt("Vol1");
_vol2 = _cr.GetInt("Vol2");
_lastid = _cr.GetString("LastId");
_mp = _cr.GetInt("Mp");
_he2 = _cr.GetInt("He2");
_repeat = _cr.GetInt("Repeat");
_gh = _cr.GetString("Gh");
_hint = _cr.GetInt("Hint");
_svr = _cr.GetString("Svr");
_cn = _cr.GetString("Cn");
_cml = _cr.GetString("Cml");
_dt = _cr.GetString("DT");
_vaje = _cr.GetString("Vaje");
_nm = _cr.GetString("Nm");
_iqdt = _cr.GetString("IqDT");
_fnt = _cr.GetInt("Fnt");
_ed = _cr.GetString("Ed");
_ks = _cr.GetString("Ks");
_olds = _cr.GetInt("OldS");
_olda = _cr.GetInt("OldA");
// The 23 values must stay in the same order as the 23 placeholders. Encoded columns are copied
// exactly as stored. Img and Cn2 are not in this list, so they keep the asset's values.
_sql1.ExecNonQuery2("UPDATE Tb_Setting SET Id = ?, He1 = ?, Le = ?, Vol1 = ?, Vol2 = ?, LastId = ?, Mp = ?, He2 = ?, Repeat = ?, Gh = ?, Hint = ?, Svr = ?, Cn = ?, Cml = ?, DT = ?, Vaje = ?, Nm = ?, IqDT = ?, Fnt = ? , Ed = ?, Ks = ? , OldS = ? , OldA = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_id,_he1,_le,_vol1,_vol2,_lastid,_mp,_he2,_repeat,_gh,_hint,_svr,_cn,_cml,_dt,_vaje,_nm,_iqdt,_fnt,_ed,_ks,_olds,_olda}));
 };
// DL is copied onto the sura row with the same Id. Old rows with no matching Id in the new file
// update nothing and are dropped.
_cr.setObject((android.database.Cursor)(_db.ExecQuery("SELECT * FROM Tb_Sovar")));
if (_cr.getRowCount()!=0) { 
{
final int step26 = 1;
final int limit26 = (int) (_cr.getRowCount()-1);
_i = (int) (0) ;
for (;(step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26) ;_i = ((int)(0 + _i + step26))  ) {
_cr.setPosition(_i);
_rowid = (int) (_cr.GetInt("Id"));
_dl = (int) (_cr.GetInt("DL"));
_sql1.ExecNonQuery("UPDATE Tb_Sovar SET DL = "+BA.NumberToString(_dl)+" WHERE Id = "+BA.NumberToString(_rowid));
 }
};
 };
// Group LastId values are carried over the same way, matched by Id.
_cr.setObject((android.database.Cursor)(_db.ExecQuery("SELECT * FROM Tb_Group")));
if (_cr.getRowCount()!=0) { 
{
final int step34 = 1;
final int limit34 = (int) (_cr.getRowCount()-1);
_i = (int) (0) ;
for (;(step34 > 0 && _i <= limit34) || (step34 < 0 && _i >= limit34) ;_i = ((int)(0 + _i + step34))  ) {
_cr.setPosition(_i);
_rowid = (int) (_cr.GetInt("Id"));
_grouplastid = (int) (_cr.GetInt("LastId"));
_sql1.ExecNonQuery("UPDATE Tb_Group SET LastId = "+BA.NumberToString(_grouplastid)+" WHERE Id = "+BA.NumberToString(_rowid));
 }
};
 };
// Counter rows are appended through _atak1add rather than updated, so any rows already present in
// the new file remain alongside the copied ones.
_cr.setObject((android.database.Cursor)(_db.ExecQuery("SELECT * FROM Tb_Atak1")));
if (_cr.getRowCount()!=0) { 
{
final int step42 = 1;
final int limit42 = (int) (_cr.getRowCount()-1);
_i = (int) (0) ;
for (;(step42 > 0 && _i <= limit42) || (step42 < 0 && _i >= limit42) ;_i = ((int)(0 + _i + step42))  ) {
_cr.setPosition(_i);
_sooreid = (int) (_cr.GetInt("SooreId"));
_number = (int) (_cr.GetInt("Number"));
_dt = _cr.GetString("DT");
_atak1add(_sooreid,_number,_dt);
 }
};
 };
// Tb_Atak2 rows are appended one by one through _atak2add.
_cr.setObject((android.database.Cursor)(_db.ExecQuery("SELECT * FROM Tb_Atak2")));
if (_cr.getRowCount()!=0) { 
{
final int step51 = 1;
final int limit51 = (int) (_cr.getRowCount()-1);
_i = (int) (0) ;
for (;(step51 > 0 && _i <= limit51) || (step51 < 0 && _i >= limit51) ;_i = ((int)(0 + _i + step51))  ) {
_cr.setPosition(_i);
_userid = _cr.GetString("UserId");
_dt = _cr.GetString("DT");
_atak2add(_userid,_dt);
 }
};
 };
// The old file is closed and then deleted only after every table has been copied. An exception
// partway through leaves the old file in place, so the migration runs again on the next
// initialization.
_db.Close();
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"quranhefzi9.db");
 };
return "";
}
public List  _jozgetnum(String _name) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cr = null;
List _lst = null;
int _i = 0;
int _jz = 0;
_cr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_lst = new List();
_lst.Initialize();
// Matches every sura whose Name contains _name anywhere, with the pattern bound as a parameter.
_cr.setObject((android.database.Cursor)(_sql1.ExecQuery2("SELECT Id FROM Tb_Sovar WHERE Name LIKE ?", new String[] {"%"+_name+"%"})));
{
final int step5 = 1;
final int limit5 = (int) (_cr.getRowCount()-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
_cr.setPosition(_i);
// Finds the juz whose sura range SId1..SId2 contains this sura's Id. Only the first matching row
// is used, so a sura spanning several juz adds a single value.
_jz = (int)(Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT Jz FROM Tb_Sjz WHERE SId1 <= "+BA.NumberToString(_cr.GetInt("Id"))+" AND SId2 >= "+BA.NumberToString(_cr.GetInt("Id"))+"")));
// Skips juz numbers already collected. For example, two matching suras that both fall in juz 3 add
// it once.
if (_lst.IndexOf((Object)(_jz))==-1) { 
_lst.Add((Object)(_jz));
 };
 }
};
// Sorts the collected juz numbers in ascending order.
_lst.Sort(anywheresoftware.b4a.keywords.Common.True);
_cr.Close();
return _lst;
}
/**
 * For example, with a row SId1=2, A1=142, SId2=2, A2=252, the call (2, 200) matches because 142 <=
 * 200 and 252 >= 200. ?1 and ?2 are reused numbered parameters, so only two values are bound.
 */
public int  _jozgetnum2(int _sid,int _ayenum) throws Exception{
// A verse matches the juz that starts (SId1, A1) at or before it and ends (SId2, A2) at or after it,
// comparing the sura first and the verse within the same sura. The Jz of the first matching row is
// returned.
return (int)(Double.parseDouble(_sql1.ExecQuerySingleResult2("SELECT Jz FROM Tb_Sjz WHERE (SId1 < ?1 OR (SId1 = ?1 AND A1 <= ?2)) AND (SId2 > ?1 OR (SId2 = ?1 AND A2 >= ?2))", new String[] {BA.NumberToString(_sid),BA.NumberToString(_ayenum)})));
}
public int  _jozgetsid1(int _jz) throws Exception{
// Reads the first sura id of a juz. _jozgetsid2 reads the last.
return (int)(Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT SId1 FROM Tb_Sjz WHERE Jz = "+BA.NumberToString(_jz))));
}
public int  _jozgetsid2(int _jz) throws Exception{
return (int)(Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT SId2 FROM Tb_Sjz WHERE Jz = "+BA.NumberToString(_jz))));
}
public String  _setting_updatecml(String _cml) throws Exception{
// The encoded value is placed between single quotes in the statement. _settinggetcml decodes it
// unless the stored text is -1.
_sql1.ExecNonQuery("UPDATE Tb_Setting SET Cml = '"+_msd.ConvertStringToSecurString(_cml)+"'");
return "";
}
public String  _setting_updatecn(String _cn) throws Exception{
_sql1.ExecNonQuery("UPDATE Tb_Setting SET Cn = '"+_msd.ConvertStringToSecurString(_cn)+"'");
return "";
}
public String  _setting_updatecn2(String _cn2) throws Exception{
// Writes Cn2 the same way as Cn. _settinggetcn2 reverses it with the same -1 exception.
_sql1.ExecNonQuery("UPDATE Tb_Setting SET Cn2 = '"+_msd.ConvertStringToSecurString(_cn2)+"'");
return "";
}
public String  _setting_updatedt_vaje(String _dt,String _vaje) throws Exception{
// Encodes and writes both columns in one statement, so DT and Vaje always change together.
_sql1.ExecNonQuery("UPDATE Tb_Setting SET DT = '"+_msd.ConvertStringToSecurString(_dt)+"', Vaje = '"+_msd.ConvertStringToSecurString(_vaje)+"'");
return "";
}
public String  _setting_updateed(String _ed) throws Exception{
// Ed is stored as plain text, bound as a parameter, and read back unchanged by _settinggeted.
_sql1.ExecNonQuery2("UPDATE Tb_Setting SET Ed = ?", sqlArgs(_ed));
return "";
}
public String  _setting_updatefnt(int _fnt) throws Exception{
// Numeric settings are spliced into the statement as numbers and parsed back as double, then cast
// to int, by their getters.
_sql1.ExecNonQuery("UPDATE Tb_Setting SET Fnt = "+BA.NumberToString(_fnt));
return "";
}
public String  _setting_updateghavanin(String _gh) throws Exception{
_sql1.ExecNonQuery2("UPDATE Tb_Setting SET Gh = ?", sqlArgs(_gh));
return "";
}
public String  _setting_updatehe2(int _he2) throws Exception{
_sql1.ExecNonQuery("UPDATE Tb_Setting SET He2 = "+BA.NumberToString(_he2));
return "";
}
public String  _setting_updatehelp1(String _he1) throws Exception{
_sql1.ExecNonQuery2("UPDATE Tb_Setting SET He1 = ?", sqlArgs(_he1));
return "";
}
public String  _setting_updatehint(int _hint) throws Exception{
_sql1.ExecNonQuery("UPDATE Tb_Setting SET Hint = "+BA.NumberToString(_hint));
return "";
}
public String  _setting_updateid(String _id) throws Exception{
// An empty id is written as-is rather than encoded. Any other id is encoded before it is stored.
if ((_id).equals("")) { 
_sql1.ExecNonQuery("UPDATE Tb_Setting SET Id ='"+_id+"'");
 }else {
_sql1.ExecNonQuery("UPDATE Tb_Setting SET Id ='"+_msd.ConvertStringToSecurString(_id)+"'");
 };
return "";
}
public String  _setting_updateimg(String _img) throws Exception{
// An empty image is stored empty. _settinggetimg matches this by returning empty text without
// decoding it.
if ((_img).equals("")) { 
_sql1.ExecNonQuery("UPDATE Tb_Setting SET Img ='"+_img+"'");
 }else {
_sql1.ExecNonQuery("UPDATE Tb_Setting SET Img ='"+_msd.ConvertStringToSecurString(_img)+"'");
 };
return "";
}
public String  _setting_updateiqdt(String _iqdt) throws Exception{
// IqDT is bound as text and read back as a long by _settinggetiqdt.
_sql1.ExecNonQuery2("UPDATE Tb_Setting SET IqDT = ?", sqlArgs(_iqdt));
return "";
}
public String  _setting_updatekeys(String _ks) throws Exception{
// Encoded on write. _settinggetkeys treats a stored 0, not -1, as the value to return undecoded.
_sql1.ExecNonQuery("UPDATE Tb_Setting SET Ks = '"+_msd.ConvertStringToSecurString(_ks)+"'");
return "";
}
public String  _setting_updatelastid(int _lastid) throws Exception{
_sql1.ExecNonQuery("UPDATE Tb_Setting SET LastId = "+BA.NumberToString(_lastid));
return "";
}
public String  _setting_updatelevel(int _le) throws Exception{
_sql1.ExecNonQuery("UPDATE Tb_Setting SET Le = "+BA.NumberToString(_le));
return "";
}
public String  _setting_updatemp(int _mp) throws Exception{
_sql1.ExecNonQuery("UPDATE Tb_Setting SET Mp = "+BA.NumberToString(_mp));
return "";
}
public String  _setting_updatenm(String _nm) throws Exception{
_sql1.ExecNonQuery2("UPDATE Tb_Setting SET Nm = ?", sqlArgs(_nm));
return "";
}
public String  _setting_updateolds_a(int _olds,int _olda) throws Exception{
// Both values are written in one statement, so OldS and OldA always change together.
_sql1.ExecNonQuery("UPDATE Tb_Setting SET OldS = "+BA.NumberToString(_olds)+", OldA = "+BA.NumberToString(_olda));
return "";
}
public String  _setting_updaterepeat(int _repeat) throws Exception{
_sql1.ExecNonQuery("UPDATE Tb_Setting SET Repeat = "+BA.NumberToString(_repeat));
return "";
}
public String  _setting_updatesvr(String _svr) throws Exception{
_sql1.ExecNonQuery("UPDATE Tb_Setting SET Svr = '"+_msd.ConvertStringToSecurString(_svr)+"'");
return "";
}
public String  _setting_updatevol1(String _vol1) throws Exception{
// Takes the volume as text and binds it, while _settinggetvol1 parses it back as a number.
_sql1.ExecNonQuery2("UPDATE Tb_Setting SET Vol1 = ?", sqlArgs(_vol1));
return "";
}
public String  _setting_updatevol2(int _vol2) throws Exception{
_sql1.ExecNonQuery("UPDATE Tb_Setting SET Vol2 = "+BA.NumberToString(_vol2));
return "";
}
public String  _settinggetcml() throws Exception{
String _cml = "";
_cml = _sql1.ExecQuerySingleResult("SELECT Cml FROM Tb_Setting");
// A stored -1 is returned unchanged. Any other value is decoded with _msd.
if ((_cml).equals("-1") == false) { 
return _msd.getsecurString(_cml);
 }else {
return _cml;
 }
}
public String  _settinggetcn() throws Exception{
String _cn = "";
_cn = _sql1.ExecQuerySingleResult("SELECT Cn FROM Tb_Setting");
if ((_cn).equals("-1") == false) { 
return _msd.getsecurString(_cn);
 }else {
return _cn;
 }
}
public String  _settinggetcn2() throws Exception{
String _cn2 = "";
_cn2 = _sql1.ExecQuerySingleResult("SELECT Cn2 FROM Tb_Setting");
if ((_cn2).equals("-1") == false) { 
return _msd.getsecurString(_cn2);
 }else {
return _cn2;
 }
}
public String  _settinggetdt() throws Exception{
String _dt = "";
_dt = _sql1.ExecQuerySingleResult("SELECT DT FROM Tb_Setting");
if ((_dt).equals("-1") == false) { 
return _msd.getsecurString(_dt);
 }else {
return _dt;
 }
}
public String  _settinggeted() throws Exception{
// Returns the stored text unchanged, with no decoding.
return _sql1.ExecQuerySingleResult("SELECT Ed FROM Tb_Setting");
}
public int  _settinggetfnt() throws Exception{
return (int)(Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT Fnt FROM Tb_Setting")));
}
public String  _settinggetghavanin() throws Exception{
return _sql1.ExecQuerySingleResult("SELECT Gh FROM Tb_Setting");
}
public int  _settinggethe2() throws Exception{
return (int)(Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT He2 FROM Tb_Setting")));
}
public String  _settinggethelp1() throws Exception{
return _sql1.ExecQuerySingleResult("SELECT He1 FROM Tb_Setting");
}
public int  _settinggethint() throws Exception{
return (int)(Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT Hint FROM Tb_Setting")));
}
public String  _settinggetid() throws Exception{
// Unlike the other encoded getters, Id is passed through getsecurString with no sentinel check,
// even when it was stored empty.
return _msd.getsecurString(_sql1.ExecQuerySingleResult("SELECT Id FROM Tb_Setting"));
}
public String  _settinggetimg() throws Exception{
String _img = "";
_img = _sql1.ExecQuerySingleResult("SELECT Img FROM Tb_Setting");
// The empty check mirrors _setting_updateimg, which stores an empty image without encoding it.
if ((_img).equals("") == false) { 
return _msd.getsecurString(_img);
 }else {
return _img;
 }
}
public long  _settinggetiqdt() throws Exception{
// Parsed through double, so whole values above 2^53 lose precision before the long cast.
return (long)(Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT IqDT FROM Tb_Setting")));
}
public String  _settinggetkeys() throws Exception{
String _ks = "";
_ks = _sql1.ExecQuerySingleResult("SELECT Ks FROM Tb_Setting");
// Here 0 is the value returned undecoded, matching how _setting_updatekeys is paired with this
// getter.
if ((_ks).equals("0") == false) { 
return _msd.getsecurString(_ks);
 }else {
return _ks;
 }
}
public int  _settinggetlastid() throws Exception{
return (int)(Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT LastId FROM Tb_Setting")));
}
public int  _settinggetlevel() throws Exception{
return (int)(Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT Le FROM Tb_Setting")));
}
public int  _settinggetmp() throws Exception{
return (int)(Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT Mp FROM Tb_Setting")));
}
public String  _settinggetnm() throws Exception{
return _sql1.ExecQuerySingleResult("SELECT Nm FROM Tb_Setting");
}
public int  _settinggetolda() throws Exception{
return (int)(Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT OldA FROM Tb_Setting")));
}
public int  _settinggetolds() throws Exception{
return (int)(Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT OldS FROM Tb_Setting")));
}
public int  _settinggetrepeat() throws Exception{
return (int)(Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT Repeat FROM Tb_Setting")));
}
public String  _settinggetsvr() throws Exception{
String _svr = "";
_svr = _sql1.ExecQuerySingleResult("SELECT Svr FROM Tb_Setting");
// A stored -1 is returned unchanged. Any other value is decoded.
if ((_svr).equals("-1") == false) { 
return _msd.getsecurString(_svr);
 }else {
return _svr;
 }
}
public String  _settinggetvaje() throws Exception{
String _vaje = "";
_vaje = _sql1.ExecQuerySingleResult("SELECT Vaje FROM Tb_Setting");
if ((_vaje).equals("-1") == false) { 
return _msd.getsecurString(_vaje);
 }else {
return _vaje;
 }
}
public int  _settinggetvol1() throws Exception{
return (int)(Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT Vol1 FROM Tb_Setting")));
}
public int  _settinggetvol2() throws Exception{
return (int)(Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT Vol2 FROM Tb_Setting")));
}
public int  _sovargetdl(int _id) throws Exception{
// Reads the DL value that _sovarsetdl writes and that the migration in _initialize carries over.
return (int)(Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT DL FROM Tb_Sovar WHERE Id = "+BA.NumberToString(_id))));
}
public _sovar  _sovargetinfo(int _id) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cr = null;
_sovar _s = null;
_cr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Reads position 0 directly, so the Id is expected to exist in Tb_Sovar. The cursor is closed once
// both columns are read.
_cr.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT Name, Ayat FROM Tb_Sovar WHERE Id = "+BA.NumberToString(_id))));
_cr.setPosition((int) (0));
_s = new _sovar();
_s.Initialize();
_s.Name = _cr.GetString("Name");
_s.Ayat = _cr.GetString("Ayat");
_cr.Close();
return _s;
}
public String  _sovargetname(int _id) throws Exception{
return _sql1.ExecQuerySingleResult("SELECT Name FROM Tb_Sovar WHERE Id = "+BA.NumberToString(_id));
}
public String  _sovarsetdl(int _id,int _dl) throws Exception{
// DL and Id are spliced into the statement as numbers.
_sql1.ExecNonQuery("UPDATE Tb_Sovar SET DL ="+BA.NumberToString(_dl)+" WHERE Id = "+BA.NumberToString(_id));
return "";
}
/**
 * For example, a page row SId1=1, A1=1, SId2=2, A2=5 contains verse (2, 3): the first test passes
 * since 1 < 2, and the second since 2 = 2 and 5 >= 3.
 */
public int  _spggetnum(int _sid,int _aye) throws Exception{
// Takes the page whose start (SId1, A1) and end (SId2, A2) enclose the verse, comparing the sura
// first and the verse within the same sura; the first matching row is used.
return (int)(Double.parseDouble(_sql1.ExecQuerySingleResult2("SELECT Pg FROM Tb_SPg WHERE (SId1 < ?1 OR (SId1 = ?1 AND A1 <= ?2)) AND (SId2 > ?1 OR (SId2 = ?1 AND A2 >= ?2))", new String[] {BA.NumberToString(_sid),BA.NumberToString(_aye)})));
}
public int  _spggetsid1(int _pg) throws Exception{
// Reads the first sura id on a page. _spggetsid2 reads the last.
return (int)(Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT SId1 FROM Tb_SPg WHERE Pg = "+BA.NumberToString(_pg))));
}
public int  _spggetsid2(int _pg) throws Exception{
return (int)(Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT SId2 FROM Tb_SPg WHERE Pg = "+BA.NumberToString(_pg))));
}
/**
 * Records the sender in BA.senderHolder and reports SubNotFound for every name, so no sub is
 * dispatched from here.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
