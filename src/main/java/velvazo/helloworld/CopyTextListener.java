package velvazo.helloworld;

import android.text.ClipboardManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Copies the capital-form text to the clipboard and remembers it for the share option.
 */
final class CopyTextListener implements View.OnClickListener {
    final InputOptionsListener owner;
    private final EditText b2_edittext2;

    CopyTextListener(InputOptionsListener outer, EditText b2_edittext2) {
        this.owner = outer;
        this.b2_edittext2 = b2_edittext2;
    }

    public final void onClick(View v) {
        String text2copy = this.b2_edittext2.getText().toString();
        // Empty text is not copied, so copiedText never becomes empty through this path.
        if (text2copy == null || "".equals(text2copy)) {
            Toast.makeText(this.owner.owner.activity, this.owner.owner.activity.getResources().getString(R.string.string_not_copied_yet), 0).show();
            return;
        }
        // Stored before copying so the share option can use it even if clipboard access fails.
        this.owner.owner.activity.copiedText = text2copy;
        ((ClipboardManager) this.owner.owner.activity.getSystemService("clipboard")).setText(text2copy);
        Toast.makeText(this.owner.owner.activity, new StringBuilder(String.valueOf(text2copy)).append(" ").append(this.owner.owner.activity.getResources().getString(R.string.string_copied)).toString(), 0).show();
    }
}
