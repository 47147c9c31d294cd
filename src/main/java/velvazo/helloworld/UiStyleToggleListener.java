/*
 * Handles the style button in one of two ways, depending on orientation. Outside portrait it opens
 * a decimal-place dialog, and DecimalPlaceSelectedListener saves the choice. In portrait it
 * advances the stored uiStyle to the next of six layouts. It then sets which panels and extra
 * operator keys show and applies that layout's keypad scale. Finally it commits the new value and
 * has the activity refresh its layout. The tap sound plays in both cases.
 */
package velvazo.helloworld;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

final class UiStyleToggleListener implements android.view.View.OnClickListener {
	final HelloWorldActivity activity;

	UiStyleToggleListener(HelloWorldActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Any orientation other than portrait, including landscape and undefined, takes the dialog
		// path.
		if (activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
			Resources resources = activity.getResources();
			activity.decimalPrecisionButton.setImageResource(R.drawable.decimal_precision_128);
			String as[] = resources.getStringArray(R.array.decimal_place_array);
			// The dialog is kept in decimalPlaceDialog so DecimalPlaceSelectedListener can dismiss
			// it after a pick.
			activity.decimalPlaceDialog = (new android.app.AlertDialog.Builder(activity)).setTitle(resources.getString(R.string.decimal_digits_dialog_title)).setItems(as, new DecimalPlaceSelectedListener(this, as)).show();
		} else {
			
			// Cycle through the portrait layouts: 0 -> 1 -> 2 -> 3 -> 4 -> 5 -> 0
			int currentUiStyle = activity.uiPrefs.getInt("uiStyle", 0);
			// Each branch applies the layout for the next style and stores that value. For
			// example, a stored 2 hides every function panel, keeps the unit rows, stores 3 and
			// scales by 3.0.
			if (currentUiStyle == 0) {
				activity.unitPanel.setVisibility(View.VISIBLE);
				activity.topFunctionPanel.setVisibility(View.VISIBLE);
				activity.bottomFunctionPanel.setVisibility(View.GONE);
				activity.upperUnitRow.setVisibility(View.VISIBLE);
				activity.lowerUnitRow.setVisibility(View.VISIBLE);
				activity.operatorSidePanel.setVisibility(View.GONE);
				activity.operatorKeypad.setVisibility(View.GONE);
				
				activity.uiPrefsEditor.putInt("uiStyle", 1);
				// Keypad scale by new style: 1 gets 4, 2 gets 4, 3 gets 3.0, 4 gets 2.0, 5 gets 3
				// and 0 gets 5.
				activity.applyKeypadScale(4f);
			}
			else if (currentUiStyle == 1) {
				activity.unitPanel.setVisibility(View.VISIBLE);
				activity.topFunctionPanel.setVisibility(View.GONE);
				activity.bottomFunctionPanel.setVisibility(View.VISIBLE);	
				activity.upperUnitRow.setVisibility(View.VISIBLE);
				activity.lowerUnitRow.setVisibility(View.VISIBLE);
				activity.operatorSidePanel.setVisibility(View.GONE);
				activity.operatorKeypad.setVisibility(View.GONE);
				
				activity.uiPrefsEditor.putInt("uiStyle", 2);
				activity.applyKeypadScale(4f);
			}
			else if (currentUiStyle == 2) {
				activity.unitPanel.setVisibility(View.VISIBLE);
				activity.topFunctionPanel.setVisibility(View.GONE);
				activity.bottomFunctionPanel.setVisibility(View.GONE);
				activity.upperUnitRow.setVisibility(View.VISIBLE);
				activity.lowerUnitRow.setVisibility(View.VISIBLE);
				activity.operatorSidePanel.setVisibility(View.GONE);
				activity.operatorKeypad.setVisibility(View.GONE);
				
				activity.uiPrefsEditor.putInt("uiStyle", 3);
				activity.applyKeypadScale(3.0f);
			}
			else if (currentUiStyle == 3) {
				activity.unitPanel.setVisibility(View.GONE);
				activity.topFunctionPanel.setVisibility(View.GONE);
				activity.bottomFunctionPanel.setVisibility(View.GONE);
				activity.upperUnitRow.setVisibility(View.GONE);
				activity.lowerUnitRow.setVisibility(View.GONE);
				// From style 4 on, the unit panel and rows give way to the operator side panel and
				// keypad.
				activity.operatorSidePanel.setVisibility(View.VISIBLE);
				activity.operatorKeypad.setVisibility(View.VISIBLE);
				
				activity.uiPrefsEditor.putInt("uiStyle", 4);
				activity.applyKeypadScale(2.0f);
			}
			else if (currentUiStyle == 4) {
				activity.unitPanel.setVisibility(View.GONE);
				activity.topFunctionPanel.setVisibility(View.GONE);
				activity.bottomFunctionPanel.setVisibility(View.GONE);
				activity.upperUnitRow.setVisibility(View.GONE);
				activity.lowerUnitRow.setVisibility(View.GONE);
				activity.operatorSidePanel.setVisibility(View.GONE);
				activity.operatorKeypad.setVisibility(View.VISIBLE);
				// Only this branch and the final one touch the four extra operator keys: they are
				// hidden for style 5 and shown again when the cycle returns to 0.
				activity.thirdExtraOperatorKey.setVisibility(View.GONE);
				activity.firstExtraOperatorKey.setVisibility(View.GONE);
				activity.secondExtraOperatorKey.setVisibility(View.GONE);
				activity.fourthExtraOperatorKey.setVisibility(View.GONE);
				
				activity.uiPrefsEditor.putInt("uiStyle", 5);
				activity.applyKeypadScale(3f);
				
			}else
			{
				// Reached for a stored 5 and for any value outside 0 to 4, such as 7. The cycle
				// restarts at 0 with every panel shown except the operator side panel and keypad.
				activity.topFunctionPanel.setVisibility(View.VISIBLE);
				activity.bottomFunctionPanel.setVisibility(View.VISIBLE);
				activity.unitPanel.setVisibility(View.VISIBLE);
				activity.upperUnitRow.setVisibility(View.VISIBLE);
				activity.lowerUnitRow.setVisibility(View.VISIBLE);
				activity.operatorSidePanel.setVisibility(View.GONE);
				activity.operatorKeypad.setVisibility(View.GONE);
				activity.thirdExtraOperatorKey.setVisibility(View.VISIBLE);
				activity.firstExtraOperatorKey.setVisibility(View.VISIBLE);
				activity.secondExtraOperatorKey.setVisibility(View.VISIBLE);
				activity.fourthExtraOperatorKey.setVisibility(View.VISIBLE);
				activity.uiPrefsEditor.putInt("uiStyle", 0);
				activity.applyKeypadScale(5f);
			}		
			// Prints the style read before the change, not the one just stored.
			System.out.println("uiStyle = "+currentUiStyle);
			// The commit writes the new style at once, before refreshLayout runs with the panels
			// already updated.
			activity.uiPrefsEditor.commit();
			activity.refreshLayout();

		}
		// Runs after either branch, so the tap sound plays in both orientations.
		activity.playSound(activity.tapSoundId);
	}
}
