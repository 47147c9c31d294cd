/*
 * On cancel, uses reflection to set the mShowing field declared in the dialog's direct superclass
 * to true; a reflection failure is only printed.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

import java.lang.reflect.Field;

final class ForceShowingCancelListener implements
		DialogInterface.OnCancelListener {

	final PayActivity activity;

	ForceShowingCancelListener(PayActivity activity) {
		this.activity = activity;
	}
	public final void onCancel(DialogInterface dialog) {
		try {
			Field field = dialog.getClass().getSuperclass()
					.getDeclaredField("mShowing");
			field.setAccessible(true);
			field.set(dialog, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
