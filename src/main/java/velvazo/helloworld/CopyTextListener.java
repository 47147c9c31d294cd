/*
 * Copies the capital-form text from the dialog to the system clipboard and also keeps it in
 * activity.copiedText, which the share item of the operate menu later reads. An empty field only
 * shows a notice and changes neither.
 */
package velvazo.helloworld;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

final class CopyTextListener implements View.OnClickListener {
    final InputOptionsListener owner;
    private final EditText capitalText;

    CopyTextListener(InputOptionsListener owner, EditText capitalText) {
        this.owner = owner;
        this.capitalText = capitalText;
    }

    public final void onClick(View view) {
        String text2copy = this.capitalText.getText().toString();
        if (text2copy == null || "".equals(text2copy)) {
            Toast.makeText(this.owner.owner.activity, this.owner.owner.activity.getResources().getString(R.string.string_not_copied_yet), Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored before the clipboard write, so the share option has the text even though it never
        // reads the clipboard back.
        this.owner.owner.activity.copiedText = text2copy;
        ((ClipboardManager) this.owner.owner.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(text2copy);
        Toast.makeText(this.owner.owner.activity, text2copy + " " + this.owner.owner.activity.getResources().getString(R.string.string_copied), Toast.LENGTH_SHORT).show();
    }
}
