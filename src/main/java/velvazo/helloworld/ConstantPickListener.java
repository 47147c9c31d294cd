/*
 * Handles a tap on a constant row in the picker dialog. It saves the list position, looks up the
 * constant by the gallery's selected group and the tapped row, passes its symbol to
 * activity.applyConstant, and then dismisses the dialog.
 */
package velvazo.helloworld;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ListView;

final class ConstantPickListener implements AdapterView.OnItemClickListener {
	final HelloWorldActivity activity;
	private final ListView listView;
	private final Gallery gallery;
	private final ConstantItem[][] constants;
	private final AlertDialog dialog;

	ConstantPickListener(HelloWorldActivity activity, ListView listView, Gallery gallery,
			ConstantItem[][] constants, AlertDialog dialog) {
		this.activity = activity;
		this.listView = listView;
		this.gallery = gallery;
		this.constants = constants;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView parent, // 点击的父组件
			View view,// 当前组件
			int position, long id) {
		// 保存位置
		activity.savePosition(listView);
		// 获取常量
		int selectPos = gallery.getSelectedItemPosition();
		// The gallery selection picks the group and the tapped row picks the item, so group 2, row
		// 5 gives constants[2][5]. This works only while the list shows that same group's items.
		ConstantItem c = constants[selectPos][position];
		// 应用常量
		activity.applyConstant(c.symbol);
		// 关闭对话框
		dialog.dismiss();
	}// onItemClick
}
