/*
 * Starts PayActivity from a dialog button with an explicit class intent. Any exception from the
 * launch, such as ActivityNotFoundException, is printed and not passed on from the dialog
 * callback.
 */
package velvazo.helloworld;

import android.content.DialogInterface;
import android.content.Intent;

final class OpenPayListener implements DialogInterface.OnClickListener {

	final HelloWorldActivity activity;

	OpenPayListener(HelloWorldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			Intent intent = new Intent();
			intent.setClass(activity, PayActivity.class);
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
