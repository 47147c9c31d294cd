/*
 * Reacts to the status passed to a(). Status 0 hands the update info to com.umeng.update.c_2.a,
 * status 1 shows a latest-version toast, and status 3 shows a connection-failed toast. Any other
 * status falls through the switch and does nothing.
 */
package velvazo.helloworld;

import android.content.res.Resources;
import android.widget.Toast;

final class UpdateResponseListener implements com.umeng.update.l {

	final HelloWorldActivity activity;
	private final Resources resources;

	UpdateResponseListener(HelloWorldActivity activity, Resources resources) {
		this.activity = activity;
		this.resources = resources;
	}

	@Override
	public void a(int updateStatus, com.umeng.update.p updateInfo) {
		switch (updateStatus) {
		case 0: // has update
			com.umeng.update.c_2.a(activity, updateInfo);
			break;
		case 1: // has no update
			Toast.makeText(activity,
					resources.getString(R.string.latest_version),
					Toast.LENGTH_SHORT).show();
			break;
		case 3: // time out
			Toast.makeText(activity,
					resources.getString(R.string.connect_failed),
					Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
