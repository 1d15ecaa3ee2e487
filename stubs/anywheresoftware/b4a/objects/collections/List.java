// Stand-in for the B4A runtime's List wrapper: only what this project calls.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
	public void Initialize() {
		setObject(new ArrayList<Object>());
	}

	public void Add(Object item) {
		getObject().add(item);
	}

	public void Clear() {
		getObject().clear();
	}

	public Object Get(int index) {
		return getObject().get(index);
	}

	public int getSize() {
		return getObject().size();
	}

	public int IndexOf(Object item) {
		return getObject().indexOf(item);
	}

	/** Numbers by value, other items by their text. */
	public void Sort(final boolean ascending) {
		Collections.sort(getObject(), new Comparator<Object>() {
			public int compare(Object a, Object b) {
				// A number paired with a non-number is compared as text in this stub; B4A's Sort
				// expects the items to be all numbers or all strings.
				int c = a instanceof Number && b instanceof Number ? Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue())
						: String.valueOf(a).compareTo(String.valueOf(b));
				return ascending ? c : -c;
			}
		});
	}
}
