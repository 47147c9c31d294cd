package velvazo.helloworld;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.TextView;

/**
 * Items of a category gallery: a LinearLayout holding R.id.gallery_textview, a quarter of the
 * given size wide, white with black text until a listener highlights it.
 */
final class GalleryAdapter extends BaseAdapter {
	private final Context context;
	private final String[] items;
	private final float size;

	GalleryAdapter(Context context, String[] items, float size) {
		this.context = context;
		this.items = items;
		this.size = size;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated every time and convertView is ignored, so a highlight set by a
		// listener never carries over to another item.
		View item = LayoutInflater.from(context).inflate(R.layout.gallery_item, parent, false);
		// A quarter of size, truncated by the cast. For example, size 480 gives 120 pixels, and
		// 483 gives 120 as well.
		item.setLayoutParams(new Gallery.LayoutParams((int) (size / 4), ViewGroup.LayoutParams.WRAP_CONTENT));
		((TextView) item.findViewById(R.id.gallery_textview)).setText(items[position]);
		return item;
	}
}
