// Stand-in for B4A's HttpUtils2 service module: only a field type in this project, so an empty class.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
}
