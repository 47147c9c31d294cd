/*
 * When the dialog is cancelled, for example by the back key, passes the list to
 * activity.savePosition so its scroll position is stored before the dialog goes away.
 */
package velvazo.helloworld;

import android.content.DialogInterface;
import android.widget.ListView;

final class ConstantListCancelListener implements DialogInterface.OnCancelListener {

	final HelloWorldActivity activity;
	private final ListView listView;

	ConstantListCancelListener(HelloWorldActivity activity, ListView listView) {
		this.activity = activity;
		this.listView = listView;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.savePosition(this.listView);
	}
}
