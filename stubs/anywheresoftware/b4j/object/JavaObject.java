// Stand-in for the B4A runtime's JavaObject (reflective method calls): only what this project calls.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** Calls the object's public method of that name and number of arguments (null = no arguments). */
	public Object RunMethod(String method, Object[] args) {
		Object[] a = args == null ? new Object[0] : args;
		for (Method m : getObject().getClass().getMethods()) {
			if (m.getName().equals(method) && m.getParameterTypes().length == a.length) {
				try {
					return m.invoke(getObject(), a);
				} catch (InvocationTargetException e) {
					throw BA.toRuntime(e.getCause());
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
		throw new RuntimeException("Method not found: " + method);
	}
}
