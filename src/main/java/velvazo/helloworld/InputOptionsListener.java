/*
 * Handles a click in the operate menu, where the item index picks the action: 0 saves the current
 * input as a labelled text, 1 opens the saved-text history with read, delete, modify and backup
 * buttons, 2 shows the current number converted by toCapital, 3 is delegated to the activity, and
 * 4 shares the last copied text. Each click builds a fresh XmlDataManager over texts.xml and hands
 * that one instance to the child listeners. Paid features use one test repeated in four places:
 * Calculator.sha1(key) equals expected, plan is "24" and authorized is true. Child listeners share
 * state through activity.textRecords, selectedTextIndex and copiedText.
 */
package velvazo.helloworld;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

final class InputOptionsListener implements DialogInterface.OnClickListener {
    final OperateMenuListener owner;
    /**
     * Last part of the paid test, which needs this true in addition to the hash and plan match.
     */
    private final boolean authorized;
    private final String expected;
    private final String key;
    private final String plan;

    InputOptionsListener(OperateMenuListener owner, String key, String expected, String plan, boolean authorized) {
        this.owner = owner;
        this.key = key;
        this.expected = expected;
        this.plan = plan;
        this.authorized = authorized;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Cleared before the branches, so it is reset for every index, including those that do
        // nothing.
        this.owner.activity.inputMenuShowing = false;
        // The folder lies in the app's internal data directory, so saving texts needs no card and
        // no storage permission.
        String xmlFolder = "/data/data/" + this.owner.activity.getPackageName() + "/XmlFiles";
        XmlDataManager xdm = new XmlDataManager(xmlFolder, "texts.xml");
        // Runs before any getTextItems call in the branches below, all of which read from this
        // manager.
        xdm.prepareTexts();
        if (which == 0) {
            AlertDialog.Builder builder;
            AlertDialog inputDialog;
            Resources res = this.owner.activity.getResources();
            LayoutInflater inflater = (LayoutInflater) this.owner.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View inputView = inflater.inflate(R.layout.input_dialog, null);
            EditText labelText = (EditText) inputView.findViewById(R.id.input_dialog_edittext);
            labelText.setText(res.getString(R.string.untitled));
            // Unpaid users may keep at most two saved texts
            if (xdm.getTextItems().size() < 2 || (Calculator.sha1(this.key).equals(this.expected) && this.plan.equals("24") && this.authorized)) {
                builder = new AlertDialog.Builder(this.owner.activity);
                builder.setView(inputView);
                // Save stores the label typed here, with the calculator's input field as content;
                // cancel only closes.
                builder.setPositiveButton(res.getString(R.string.save), new SaveTextListener(this, xdm, labelText));
                builder.setNegativeButton(R.string.cancel, new CancelNoOpListener(this));
                inputDialog = builder.create();
                inputDialog.setTitle(res.getString(R.string.please_input_title));
                inputDialog.setInverseBackgroundForced(true);
                inputDialog.show();
            } else {
                builder = new AlertDialog.Builder(this.owner.activity);
                // The positive button opens PayActivity; the negative one does nothing beyond
                // closing.
                builder.setTitle(res.getString(R.string.hint)).setMessage(res.getString(R.string.text_need_to_be_authorized)).setPositiveButton(res.getString(R.string.become_paid_user), new PayNavigationListener(this)).setNegativeButton(res.getString(R.string.yes_i_know), new AcknowledgeNoOpListener(this)).show();
            }
        } else if (which == 1) {
            int index;
            DisplayMetrics outMetrics = new DisplayMetrics();
            // The screen height in pixels drives the panel heights set below.
            this.owner.activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            int orientation = this.owner.activity.getResources().getConfiguration().orientation;
            LayoutInflater inflater = (LayoutInflater) this.owner.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View historyView = inflater.inflate(R.layout.text_history, null);
            Dialog historyDialog = new Dialog(this.owner.activity);
            // No title bar.
            historyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            historyDialog.setContentView(historyView);
            EditText contentText = (EditText) historyView.findViewById(R.id.text_history_edittext);
            ListView historyList = (ListView) historyView.findViewById(R.id.text_history_listView);
            LinearLayout buttonsLayout = (LinearLayout) historyView.findViewById(R.id.text_history_buttonsLayout);
            Button readButton = (Button) historyView.findViewById(R.id.text_history_read);
            Button deleteButton = (Button) historyView.findViewById(R.id.text_history_delete);
            Button modifyButton = (Button) historyView.findViewById(R.id.text_history_modify);
            Button backupButton = (Button) historyView.findViewById(R.id.text_history_backup);
            ViewGroup.LayoutParams contentParams = contentText.getLayoutParams();
            ViewGroup.LayoutParams listParams = historyList.getLayoutParams();
            ViewGroup.LayoutParams buttonsParams = buttonsLayout.getLayoutParams();
            // Example for a 1000-pixel-high screen in portrait: edit box 250, list 500 and buttons
            // 100 pixels.
            contentParams.height = (int) (((double) outMetrics.heightPixels) * 0.25d);
            listParams.height = (int) (((double) outMetrics.heightPixels) * 0.45d);
            // Landscape: list 45%, buttons 15%. Portrait: list 50%, buttons 10%.
            // With the 25% edit box the portrait total is 85%.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                listParams.height = (int) (((double) outMetrics.heightPixels) * 0.45d);
                buttonsParams.height = (int) (((double) outMetrics.heightPixels) * 0.15d);
            } else {
                listParams.height = (int) (((double) outMetrics.heightPixels) * 0.5d);
                buttonsParams.height = (int) (((double) outMetrics.heightPixels) * 0.1d);
            }
            contentText.setLayoutParams(contentParams);
            historyList.setLayoutParams(listParams);
            buttonsLayout.setLayoutParams(buttonsParams);
            // Reloads the shared record list from the file; child listeners later read and replace
            // this same field.
            this.owner.activity.textRecords = xdm.getTextItems();
            String[] titles = new String[0];
            if (!(this.owner.activity.textRecords == null || this.owner.activity.textRecords.size() <= 0)) {
                titles = new String[this.owner.activity.textRecords.size()];
                    for (index = 0; index < this.owner.activity.textRecords.size(); index++) {
                    titles[index] = this.owner.activity.textRecords.get(index).getCreateTime() + ":  " + this.owner.activity.textRecords.get(index).getLabel();
                }
            }
            ArrayList<HashMap<String, String>> historyEntries = new ArrayList();
            index = 0;
            while (index < titles.length) {
                HashMap<String, String> historyItem = new HashMap();
                historyItem.put("TextItem1", this.owner.activity.textRecords.get(index).getLabel());
                historyItem.put("TextItem2", this.owner.activity.textRecords.get(index).getCreateTime());
                historyEntries.add(historyItem);
                index++;
            }
            HistoryListAdapter adapter = new HistoryListAdapter(this.owner.activity, this.owner.activity.textRecords);
            historyList.setAdapter(adapter);
            // Only one record is selected at a time.
            historyList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            boolean permission = false;
            // Computed once per history dialog; delete and backup receive this value, so it does
            // not change while the dialog stays open.
            if (Calculator.sha1(this.key).equals(this.expected) && this.plan.equals("24") && this.authorized) {
                permission = true;
            }
            // Same enable rules DeleteConfirmListener applies after a delete: no records disables
            // read, modify and delete; otherwise the first record is shown and modify is enabled
            // only with permission.
            if (this.owner.activity.textRecords == null || this.owner.activity.textRecords.size() <= 0) {
                contentText.setText("");
                readButton.setEnabled(false);
                modifyButton.setEnabled(false);
                deleteButton.setEnabled(false);
            } else {
                contentText.setText(this.owner.activity.textRecords.get(0).getContent());
                readButton.setEnabled(true);
                if (permission) {
                    modifyButton.setEnabled(true);
                } else {
                    modifyButton.setEnabled(false);
                }
                deleteButton.setEnabled(true);
            }
            // Read, delete and modify act on activity.selectedTextIndex, which this method does
            // not set; the row-click listener also gets contentText.
            readButton.setOnClickListener(new ReadOutClickListener(this, xdm, historyDialog));
            deleteButton.setOnClickListener(new DeleteClickListener(this, xdm, historyList, contentText, readButton, permission, modifyButton, deleteButton));
            modifyButton.setOnClickListener(new ModifyTextListener(this, xdm, contentText));
            // Backup gets the same widgets as delete so an import can refresh them.
            backupButton.setOnClickListener(new BackupClickListener(this, permission, xdm, historyList, contentText, readButton, modifyButton, deleteButton));
            historyList.setOnItemClickListener(new HistoryItemClickListener(this, contentText));
            historyDialog.show();
        } else if (which == 2) {
            String numberString;
            // Any exception in this branch, from reading the number to showing the dialog, is
            // swallowed and no dialog appears.
            try {
                numberString = this.owner.activity.getCurrentNumber();
                LayoutInflater inflater = (LayoutInflater) this.owner.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View capitalView = inflater.inflate(R.layout.capital_dialog, null);
                // The dialog is at least 90% of the screen width, for example 972 pixels on a
                // screen 1080 pixels wide.
                capitalView.setMinimumWidth((int) (((double) this.owner.activity.getScreenWidth()) * 0.9d));
                EditText numberText = (EditText) capitalView.findViewById(R.id.capital_dialog_edittext_number);
                EditText capitalText = (EditText) capitalView.findViewById(R.id.capital_dialog_edittext_capital);
                Button copyButton = (Button) capitalView.findViewById(R.id.capital_dialog_button_copy);
                numberText.setText(numberString);
                // Places the cursor after the last digit so typing appends to the number.
                numberText.setSelection(numberString.length());
                capitalText.setText(HelloWorldActivity.toCapital(numberString));
                if (Calculator.sha1(this.key).equals(this.expected) && this.plan.equals("24") && this.authorized) {
                    // Only paid users see the copy button.
                    copyButton.setVisibility(View.VISIBLE);
                } else {
                    copyButton.setVisibility(View.GONE);
                }
                copyButton.setOnClickListener(new CopyTextListener(this, capitalText));
                // Added after the initial setText calls, so the watcher does not fire for the
                // prefilled number.
                numberText.addTextChangedListener(new CapitalTextWatcher(this, capitalText, numberText));
                AlertDialog.Builder capitalBuilder = new AlertDialog.Builder(this.owner.activity);
                capitalBuilder.setView(capitalView);
                AlertDialog capitalDialog = capitalBuilder.create();
                capitalDialog.setInverseBackgroundForced(true);
                capitalDialog.show();
            } catch (Exception e) {
            }
        } else if (which == 3) {
            this.owner.activity.runThirdMenuOption();
        } else if (which == 4 && Calculator.sha1(this.key).equals(this.expected) && this.plan.equals("24") && this.authorized) {
            // CopyTextListener in the capital dialog sets copiedText; null or empty means nothing
            // has been copied yet.
            if (this.owner.activity.copiedText == null || this.owner.activity.copiedText.equals("")) {
                Toast.makeText(this.owner.activity, this.owner.activity.getResources().getString(R.string.string_not_copied_yet), Toast.LENGTH_SHORT).show();
            } else {
                this.owner.activity.shareText(this.owner.activity.getResources().getString(R.string.share), this.owner.activity.copiedText);
            }
        }
        // Cleared at the end of each click that returns normally, after the chosen action has
        // started.
        this.owner.activity.operateMenuShowing = false;
    }
}
