// Stand-in for the B4A runtime's Spinner wrapper (a Spinner of strings): only what this project calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private float textSize = 16;
	private int last = -1;
	private ArrayAdapter<String> adapter;

	@Override
	protected Spinner createView(Context context) {
		Spinner s = new Spinner(context, Spinner.MODE_DROPDOWN);
		adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return sized(super.getView(position, convertView, parent));
			}

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				return sized(super.getDropDownView(position, convertView, parent));
			}
		};
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s.setAdapter(adapter);
		return s;
	}

	private View sized(View v) {
		if (v instanceof TextView)
			((TextView) v).setTextSize(textSize);
		return v;
	}

	/** ItemClick(Position, Value): raised when the user picks another item. */
	@Override
	protected void addEvents() {
		if (!hasSub("itemclick"))
			return;
		getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position == last)
					return;
				last = position;
				raise(getObject(), "itemclick", position, adapter.getItem(position));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void Add(String item) {
		adapter.add(item);
		if (last == -1)
			last = 0;
	}

	public void Clear() {
		adapter.clear();
		last = -1;
	}

	public String getSelectedItem() {
		Object o = getObject().getSelectedItem();
		return o == null ? "" : o.toString();
	}

	public void setSelectedIndex(int index) {
		last = index;
		getObject().setSelection(index);
	}

	public float getTextSize() {
		return textSize;
	}

	public void setTextSize(float size) {
		textSize = size;
		adapter.notifyDataSetChanged();
	}

	public void setDropdownBackgroundColor(int color) {
		getObject().setPopupBackgroundDrawable(new ColorDrawable(color));
	}
}
