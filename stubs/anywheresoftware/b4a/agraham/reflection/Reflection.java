// Stand-in for the Reflection library (agraham): only what this project calls.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Acts on Target. Argument values come as strings with a type name ("java.lang.int" is the primitive int). */
public class Reflection {
	public Object Target;

	public Object RunMethod2(String method, String arg, String type) throws Exception {
		return run(method, new String[] { arg }, new String[] { type });
	}

	public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) throws Exception {
		return run(method, new String[] { arg1, arg2 }, new String[] { type1, type2 });
	}

	public Object GetField(String name) throws Exception {
		for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(Target);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	private Object run(String name, String[] args, String[] types) throws Exception {
		Class<?>[] cls = new Class<?>[types.length];
		Object[] vals = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			cls[i] = type(types[i]);
			vals[i] = value(args[i], cls[i]);
		}
		for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Method m = c.getDeclaredMethod(name, cls);
				m.setAccessible(true);
				return m.invoke(Target, vals);
			} catch (NoSuchMethodException e) {
				// look in the superclass
			}
		}
		throw new NoSuchMethodException(name);
	}

	private static Class<?> type(String t) throws ClassNotFoundException {
		String p = t.startsWith("java.lang.") ? t.substring(10) : t;
		if (p.equals("int")) return int.class;
		if (p.equals("long")) return long.class;
		if (p.equals("float")) return float.class;
		if (p.equals("double")) return double.class;
		if (p.equals("boolean")) return boolean.class;
		if (p.equals("short")) return short.class;
		if (p.equals("byte")) return byte.class;
		if (p.equals("char")) return char.class;
		return Class.forName(t);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object value(String v, Class<?> c) {
		if (c == int.class) return (int) Double.parseDouble(v);
		if (c == long.class) return (long) Double.parseDouble(v);
		if (c == float.class) return Float.parseFloat(v);
		if (c == double.class) return Double.parseDouble(v);
		if (c == boolean.class) return Boolean.parseBoolean(v);
		if (c == short.class) return Short.parseShort(v);
		if (c == byte.class) return Byte.parseByte(v);
		if (c == char.class) return v.charAt(0);
		if (c.isEnum()) return Enum.valueOf((Class) c, v);
		return v;
	}
}
