package velvazo.helloworld;

import android.content.DialogInterface;

final class DecimalPlaceSelectedListener implements DialogInterface.OnClickListener {
    final UiStyleToggleListener owner;
    private final String[] values;

    DecimalPlaceSelectedListener(UiStyleToggleListener uistyletogglelistener, String as[]) {
        owner = uistyletogglelistener;
        values = as;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        owner.activity.defaultEditor.putString("decimal_place_list_preference", values[i]);
        owner.activity.defaultEditor.commit();
        owner.activity.decimalPlaceDialog.dismiss();
    }
}
