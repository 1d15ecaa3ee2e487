// Stand-in for B4A's DateUtils module: only a field type in this project, so an empty class.
package b4a.example;

public class dateutils {
}
