package velvazo.helloworld;

import android.widget.Toast;
import android.view.View;

/**
 * The retrieve key: checks the amount, then fetches the rate of the chosen pair.
 */
final class ConvertClickListener implements View.OnClickListener {

	final CurrencyConvActivity activity;

	ConvertClickListener(CurrencyConvActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		String amount = activity.amountEditText.getText().toString();
		// Only numeric input goes on. Otherwise a toast shows and no request starts.
		if (!Calculator.isNumeric(amount)) {
			Toast.makeText(activity, R.string.please_input_correct_digital, Toast.LENGTH_SHORT).show();
			return;
		}
		// Spinner positions index currencies directly, so both spinners must list the currencies
		// in the array's order.
		String fromCode = activity.currencies[activity.fromSpinner.getSelectedItemPosition()].code;
		String toCode = activity.currencies[activity.toSpinner.getSelectedItemPosition()].code;
		// ResultHandler appends the converted amount to this line.
		activity.lastResult = amount + " " + fromCode + " = ? " + toCode + "\n";
		activity.fetchRates(fromCode, toCode);
	}

}
