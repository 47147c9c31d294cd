/*
 * Supplies a list widget with one row per entry of the activity's currencies array. Each row is a
 * horizontal layout with the currency's flag image followed by its name in black. Count, item and
 * id are read straight from that array and the position, so the array's length and order at call
 * time decide what is shown. Both the closed view and the drop-down view build a new layout on
 * every call and ignore convertView.
 */
package velvazo.helloworld;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 货币列表适配器
 */
final class CurrencyListAdapter extends BaseAdapter {

	final CurrencyConvActivity activity;

	CurrencyListAdapter(CurrencyConvActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.currencies.length;
	}

	@Override
	public Object getItem(int position) {
		return activity.currencies[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout linearLayout = new LinearLayout(activity);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		ImageView imageView = new ImageView(activity);
		imageView.setImageResource(activity.currencies[position].flagResId);
		linearLayout.addView(imageView);
		CheckedTextView textView = new CheckedTextView(activity);
		textView.setText(activity.currencies[position].name);
		textView.setTextColor(Color.BLACK);
		textView.setSingleLine();
		linearLayout.addView(textView);
		return linearLayout;
	}

	@Override
	public View getDropDownView(int position, View convertView,
			ViewGroup parent) {
		LinearLayout linearLayout = new LinearLayout(activity);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		// Drop-down rows get a white background, and unlike getView the name is not forced onto a
		// single line.
		linearLayout.setBackgroundColor(Color.WHITE);
		ImageView imageView = new ImageView(activity);
		imageView.setImageResource(activity.currencies[position].flagResId);
		linearLayout.addView(imageView);
		CheckedTextView textView = new CheckedTextView(activity);
		textView.setText(activity.currencies[position].name);
		textView.setTextColor(Color.BLACK);
		linearLayout.addView(textView);
		return linearLayout;
	}
	
}
