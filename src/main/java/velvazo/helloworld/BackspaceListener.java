/*
 * Each click removes the last character of the activity's amount field; when the field is empty,
 * leftPos is -1 and nothing is deleted.
 */
package velvazo.helloworld;

import android.view.View;

final class BackspaceListener implements View.OnClickListener {

	final CurrencyConvActivity activity;

	BackspaceListener(CurrencyConvActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		int rightPos = activity.amountEditText.length();
		int leftPos = rightPos - 1;
		if(leftPos >= 0) {
			activity.amountEditText.getText().delete(leftPos, rightPos);
		}
	}

}
