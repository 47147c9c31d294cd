/*
 * Asks for confirmation before deleting a constant. OK hands off to DeleteConfirmListener2, which
 * does the removal; Cancel goes to DeleteCancelListener2, which leaves everything as it is.
 */
package velvazo.helloworld;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.view.View;

final class DeleteConstantClickListener implements View.OnClickListener {

	final UserDefineActivity activity;

	DeleteConstantClickListener(UserDefineActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Resources res = activity.getResources();
		new AlertDialog.Builder(activity)
		.setMessage(res.getString(R.string.are_you_sure_to_delete))
				.setPositiveButton(res.getString(R.string.ok),
						new DeleteConfirmListener2(this))
				.setNegativeButton(res.getString(R.string.cancel),
						new DeleteCancelListener2(this)).show();
	}
}
