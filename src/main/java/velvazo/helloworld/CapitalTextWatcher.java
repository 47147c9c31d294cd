package velvazo.helloworld;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps the capital field in step with the number field as the user types.
 */
final class CapitalTextWatcher implements TextWatcher {
    final InputOptionsListener owner;
    private final EditText b2_edittext1;
    private final EditText b2_edittext2;

    CapitalTextWatcher(InputOptionsListener outer, EditText b2_edittext2, EditText b2_edittext1) {
        this.owner = outer;
        this.b2_edittext2 = b2_edittext2;
        this.b2_edittext1 = b2_edittext1;
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Input that cannot be converted empties the capital field instead of throwing.
     */
    public final void afterTextChanged(Editable s) {
        try {
            this.b2_edittext2.setText(HelloWorldActivity.toCapital(this.b2_edittext1.getText().toString()));
        } catch (Exception e) {
            this.b2_edittext2.setText("");
        }
    }
}
