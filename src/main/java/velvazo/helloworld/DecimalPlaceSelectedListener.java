/*
 * Saves the decimal-place choice made in the dialog that UiStyleToggleListener builds. The tapped
 * index selects the matching string from the array shown as the dialog items. That string is
 * committed to the default preferences, and the dialog is then dismissed.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class DecimalPlaceSelectedListener implements DialogInterface.OnClickListener {
    final UiStyleToggleListener owner;
    private final String[] values;

    DecimalPlaceSelectedListener(UiStyleToggleListener owner, String values[]) {
        this.owner = owner;
        this.values = values;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // values must be the same array given to setItems, so that every index which the dialog
        // reports is in range.
        owner.activity.defaultEditor.putString("decimal_place_list_preference", values[which]);
        owner.activity.defaultEditor.commit();
        owner.activity.decimalPlaceDialog.dismiss();
    }
}
