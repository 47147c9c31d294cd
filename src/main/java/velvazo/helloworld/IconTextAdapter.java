/*
 * Builds menu rows for a list, each pairing the icon at a position in the given int array with the
 * text at the same position in a string-array resource.
 */
package velvazo.helloworld;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Menu rows of an icon and a text: the texts come from a string array, the icons from a list of
 * the same order in ConstantTables.
 */
final class IconTextAdapter extends BaseAdapter {

	final HelloWorldActivity activity;
	private final String[] texts;
	private final int[] icons;

	IconTextAdapter(HelloWorldActivity activity, int arrayResId, int[] icons) {
		this.activity = activity;
		this.texts = activity.getResources().getStringArray(arrayResId);
		this.icons = icons;
	}

	@Override
	public int getCount() {
		// The count comes from the texts alone, so icons needs at least as many entries or getView
		// throws ArrayIndexOutOfBoundsException.
		return texts.length;
	}

	@Override
	public Object getItem(int position) {
		return texts[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is built on every call; convertView is not reused.
		LinearLayout row = new LinearLayout(activity);
		row.setOrientation(LinearLayout.HORIZONTAL);
		ImageView icon = new ImageView(activity);
		icon.setImageResource(icons[position]);
		row.addView(icon);
		TextView text = new TextView(activity);
		text.setText(texts[position]);
		text.setTextColor(Color.BLACK);
		text.setTextSize(20);
		// Sixteen pixels of left padding keep the text off the icon.
		text.setPadding(16, 0, 0, 0);
		row.addView(text);
		return row;
	}
}
