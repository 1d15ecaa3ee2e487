/*
 * Runs in the background and holds state for the whole process. On creation it builds its own BA
 * once, runs the main module's process globals, then creates and opens the local database in the
 * static _db. Other modules read _db directly and reach _senderr by name through the sub table.
 */
package torsavex.app.quranhefzi;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;

/**
 * The program's service: it owns the local database (_db, static, because the _service_my fields of
 * the other modules are never assigned) and receives the error reports (SendErr).
 */
public class service_my extends Service{
	public static service_my mostCurrent;
	public static BA processBA;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The local database, initialised in onCreate before any screen reads it.
 */
public static torsavex.app.quranhefzi.class_db _db = null;
    /**
     * Returns the class, not an instance. Other modules pass this to StartService and
     * CallSubDelayed.
     */
    public static Class<?> getObject() {
        return service_my.class;
    }
	@Override
	public void onCreate() {
		super.onCreate();
		// Set on every creation and cleared in onDestroy, so a null value means no service
		// instance is alive.
		mostCurrent = this;
		// processBA is built once per process; its sub table lets CallSubDelayed reach SendErr.
		if (processBA == null) {
			processBA = new BA(this, null, null, "torsavex.app.quranhefzi", "torsavex.app.quranhefzi.service_my");
			processBA.loadHtSubs(this.getClass());
		}
		// Process globals run on every service creation, before the database is opened.
		main.initializeProcessGlobals();
		BA.LogInfo("** Service (service_my) Create **");
		try {
			// _initialize copies the bundled quranhefzi.db when the working copy is missing, then opens it.
			_db = new torsavex.app.quranhefzi.class_db();
			_db._initialize(processBA);
		} catch (Exception e) {
			// A database failure is rethrown unchecked, so the service does not start with _db
			// half set up.
			throw new RuntimeException(e);
		}
	}
	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported. Returning null tells Android that no client can bind.
		return null;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		BA.LogInfo("** Service (service_my) Destroy **");
		mostCurrent = null;
	}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Error report from a screen: where is the screen title plus "_<SubName>", message the exception's
 * message (may be null). It is logged; callers ignore the result.
 */
public static String  _senderr(String _where,String _message) throws Exception{
BA.LogError("SendErr: " + _where + ": " + _message);
return "";
}
}
