/*
 * Finishes a currency conversion from messages. For what 1, it multiplies the entered amount by
 * the activity's rateResult and rounds with Calculator.roundTo at 10. It then shows the result,
 * records it in lastResult and lastQuery, and closes the progress dialog. For what 2, it closes
 * the dialog and shows a centered long toast saying the server gave no response. Other codes, or
 * an interrupted current thread, get only the base handling.
 */
package velvazo.helloworld;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

final class ResultHandler extends Handler {

	final CurrencyConvActivity activity;

	ResultHandler(CurrencyConvActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!Thread.currentThread().isInterrupted()) {
			switch (msg.what) {
			case 1: {
				try {
					String roundedResult = String.valueOf(Calculator.roundTo(
							Double.valueOf(activity.amountEditText.getText().toString()).doubleValue()
							* Double.valueOf(activity.rateResult).doubleValue(), 10));
					String convertedResult;
					// Drop a trailing ".0"
					if (roundedResult.charAt(roundedResult.length() - 2) == '.'
							&& roundedResult.charAt(roundedResult.length() - 1) == '0') {
						// For example "12.0" becomes "12", while "12.5" stays as it is.
						convertedResult = roundedResult.substring(0, roundedResult.length() - 2);
					} else {
						convertedResult = roundedResult;
					}
					activity.lastResult = activity.lastResult + convertedResult;
					activity.convertedTextView.setText(convertedResult);
					activity.lastQuery = activity.lastResult;
					activity.progressDialog.dismiss();
				} catch (NumberFormatException numberFormatException) {
					// An amount or rate that does not parse ends up here, which leaves the dialog
					// open and the display unchanged.
					numberFormatException.printStackTrace();
				}
				break;
			}
			case 2: {
				activity.progressDialog.dismiss();
				Toast toast = Toast.makeText(
						activity.getApplicationContext(),
						R.string.no_response_from_server, Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				break;
			}
			}
		}
		super.handleMessage(msg);
	}
	
}
