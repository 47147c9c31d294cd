/*
 * Saves the edited content of the selected history record through the data manager and mirrors it
 * into activity.textRecords so the open list stays current.
 */
package velvazo.helloworld;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.List;

final class ModifyTextListener implements View.OnClickListener {
    final InputOptionsListener owner;
    private final EditText contentText;
    private final XmlDataManager xdm;

    ModifyTextListener(InputOptionsListener owner, XmlDataManager xdm, EditText contentText) {
        this.owner = owner;
        this.xdm = xdm;
        this.contentText = contentText;
    }

    public final void onClick(View view) {
        int index = this.owner.owner.activity.selectedTextIndex;
        String newContent = this.contentText.getText().toString();
        List<HistoryItem> items = this.xdm.getTextItems();
        String savedTime = items.get(index).getCreateTime();
        // The create time is passed as both the old and the new key, and label and remark are
        // copied unchanged, so only the content changes.
        this.xdm.updateText(savedTime, savedTime, items.get(index).getLabel(), newContent, items.get(index).getRemark());
        // The same selectedTextIndex is used on activity.textRecords, so that list must be in the
        // same order as getTextItems().
        this.owner.owner.activity.textRecords.get(this.owner.owner.activity.selectedTextIndex).setContent(this.contentText.getText().toString());
        Toast.makeText(this.owner.owner.activity, this.owner.owner.activity.getResources().getString(R.string.record_modified), Toast.LENGTH_SHORT).show();
    }
}
