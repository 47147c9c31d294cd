/*
 * Keeps the capital field in step with the number field: after every edit the whole number text is
 * converted again with HelloWorldActivity.toCapital. If the conversion throws, the capital field
 * is cleared instead, so input it cannot convert leaves no stale result behind.
 */
package velvazo.helloworld;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class CapitalTextWatcher implements TextWatcher {
    final InputOptionsListener owner;
    private final EditText numberText;
    private final EditText capitalText;

    CapitalTextWatcher(InputOptionsListener owner, EditText capitalText, EditText numberText) {
        this.owner = owner;
        this.capitalText = capitalText;
        this.numberText = numberText;
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public final void afterTextChanged(Editable s) {
        try {
            this.capitalText.setText(HelloWorldActivity.toCapital(this.numberText.getText().toString()));
        } catch (Exception e) {
            this.capitalText.setText("");
        }
    }
}
