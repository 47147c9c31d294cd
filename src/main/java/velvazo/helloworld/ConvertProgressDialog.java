package velvazo.helloworld;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Shown while a rate downloads; it can be cancelled.
 */
final class ConvertProgressDialog extends ProgressDialog {

	final CurrencyConvActivity activity;

	ConvertProgressDialog(CurrencyConvActivity activity, Context context) {
		// The dialog is built on context, which need not be the activity it keeps.
		super(context);
		this.activity = activity;
	}
}
