/*
 * Responds to a group being chosen in the gallery. It marks the chosen tab blue with white text
 * and resets the other visible tabs to white with black text. It then records the group index and
 * its constants in HelloWorldActivity's static fields and rebuilds the list with one row per
 * constant. When the activity's restoreListPosition flag is set, it scrolls back to the position
 * saved in prefs.
 */
package velvazo.helloworld;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

final class ConstantGallerySelectListener implements AdapterView.OnItemSelectedListener {

	final HelloWorldActivity activity;
	private final Resources resources;
	private final ConstantItem[][] constants;
	private final ListView listView;

	ConstantGallerySelectListener(HelloWorldActivity activity, Resources resources,
			ConstantItem[][] constants, ListView listView) {
		this.activity = activity;
		this.resources = resources;
		this.constants = constants;
		this.listView = listView;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		// The field is static, so the choice is visible through the class to any other code that
		// reads it, not only to this activity instance.
		HelloWorldActivity.selectedGroup = position;
		TextView textView = (TextView) ((LinearLayout) view)
				.findViewById(R.id.gallery_textview);
		textView.setBackgroundColor(resources
				.getColor(R.color.blue));
		textView.setTextColor(Color.parseColor("#ffffffff"));// 白字
		// Only children that are currently laid out are visited, and each must be a LinearLayout
		// that holds gallery_textview, or the casts throw.
		for (int i = 0; i < parent.getChildCount(); i++) {
			LinearLayout ll = (LinearLayout) parent.getChildAt(i);
			if (ll == view) {
				continue;
			}
			TextView tv = (TextView) ll
					.findViewById(R.id.gallery_textview);
			tv.setBackgroundColor(resources.getColor(R.color.white));
			tv.setTextColor(Color.parseColor("#ff000000"));// 黑字
		}
		// 将常量和数据绑定
		HelloWorldActivity.selectedConstants = constants[position];
		// 生成动态数组，加入数据
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		// Each row's text joins the value, a space and the description, then parses the whole as
		// HTML, so tags in either part are rendered rather than shown as text.
		for (int i = 0; i < HelloWorldActivity.selectedConstants.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ConstantItemTitle",
					HelloWorldActivity.selectedConstants[i].title);
			map.put("ConstantItemText",
					Html.fromHtml(HelloWorldActivity.selectedConstants[i].value
							+ " "
							+ HelloWorldActivity.selectedConstants[i].description));
			listItem.add(map);
		}
		SimpleAdapter listItemAdapter = new SimpleAdapter(activity, listItem,
				R.layout.constant_listview, new String[] { "ConstantItemTitle",
						"ConstantItemText" }, new int[] {
						R.id.ConstantItemTitle, R.id.ConstantItemText });
		this.listView.setAdapter(listItemAdapter);
		// Keeps the scrollbar drawn while idle instead of letting it fade.
		this.listView.setScrollbarFadingEnabled(false);
		// 保持变化前的activity显示在当前的位置
		if (activity.restoreListPosition) {
			// 获得上次保存的位置
			int pos = activity.prefs.getInt("constantListPosition", 0);
			// 位置超出当前常量数量时回到开头
			if (HelloWorldActivity.selectedConstants != null
					&& pos > HelloWorldActivity.selectedConstants.length) {
				// For example, a saved position of 12 in a group of 10 constants resets to 0, so
				// the list starts at the top.
				pos = 0;
			}
			// 设置新的选择位置
			this.listView.setSelection(pos);
		} else {
			activity.restoreListPosition = false;
		}
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}

}
