package velvazo.helloworld;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the saved-text history: a radio button, the label and the time saved. The checked row
 * is the activity's selectedTextIndex, which a new adapter resets to the first record.
 */
final class HistoryListAdapter extends BaseAdapter {

	final HelloWorldActivity activity;
	private final List<HistoryItem> records;

	HistoryListAdapter(HelloWorldActivity activity, List<HistoryItem> records) {
		this.activity = activity;
		this.records = records;
		// Every new adapter checks the first row again, even when the list is empty.
		activity.selectedTextIndex = 0;
	}

	@Override
	public int getCount() {
		// A null list counts as empty; getItem and getView still expect a list.
		return records == null ? 0 : records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated afresh each time and convertView is not reused, so the radio state is
		// always taken from selectedTextIndex.
		View row = LayoutInflater.from(activity).inflate(R.layout.text_history_row, null);
		HistoryItem item = records.get(position);
		((TextView) row.findViewById(R.id.text_history_row_label)).setText(item.getLabel());
		((TextView) row.findViewById(R.id.text_history_row_time)).setText(item.getCreateTime());
		((RadioButton) row.findViewById(R.id.text_history_listview_radiobutton)).setChecked(position == activity.selectedTextIndex);
		return row;
	}
}
