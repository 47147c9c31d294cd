package velvazo.helloworld;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Handles a choice from the input options menu; `which` selects save (0), history (1), capital
 * conversion (2), the third option (3) or share (4).
 */
final class InputOptionsListener implements DialogInterface.OnClickListener {
    final OperateMenuListener owner;
    private final boolean authorized;
    private final String expected;
    private final String key;
    private final String plan;

    /**
     * The key, expected hash, plan and purchase flag together decide whether paid-only actions are
     * offered.
     */
    InputOptionsListener(OperateMenuListener outer, String key2, String expected2, String plan2, boolean inAppPurchased) {
        this.owner = outer;
        this.key = key2;
        this.expected = expected2;
        this.plan = plan2;
        this.authorized = inAppPurchased;
    }

    /**
     * Both menu-showing flags are cleared on every choice, including unknown indexes.
     */
    public final void onClick(DialogInterface dialog, int which) {
        // Cleared first so the input menu can be opened again even if a later branch throws.
        this.owner.activity.inputMenuShowing = false;
        // The texts file lives in the app's private data folder.
        String xmlFolder = "/data/data/" + this.owner.activity.getPackageName() + "/XmlFiles";
        XmlDataManager xdm = new XmlDataManager(xmlFolder, "texts.xml");
        // Texts must be prepared before getTextItems() is read in any branch.
        xdm.prepareTexts();
        if (which == 0) {
            AlertDialog.Builder b0_builder;
            AlertDialog b0_dialog;
            Resources res = this.owner.activity.getResources();
            LayoutInflater inflater = (LayoutInflater) this.owner.activity.getSystemService("layout_inflater");
            View b0_view = inflater.inflate(R.layout.input_dialog, null);
            EditText input_edittext = (EditText) b0_view.findViewById(R.id.input_dialog_edittext);
            // The dialog starts with the default untitled label; the user may edit it.
            input_edittext.setText(res.getString(R.string.untitled));
            // Unpaid users may keep at most two saved texts
            if (xdm.getTextItems().size() < 2 || (Calculator.sha1(this.key).equals(this.expected) && this.plan.equals("24") && this.authorized)) {
                b0_builder = new AlertDialog.Builder(this.owner.activity);
                b0_builder.setView(b0_view);
                b0_builder.setPositiveButton(res.getString(R.string.save), new SaveTextListener(this, xdm, input_edittext));
                b0_builder.setNegativeButton(R.string.cancel, new CancelNoOpListener(this));
                b0_dialog = b0_builder.create();
                b0_dialog.setTitle(res.getString(R.string.please_input_title));
                b0_dialog.setInverseBackgroundForced(true);
                b0_dialog.show();
            } else {
                // Shown instead of the input dialog when the free limit is reached and the paid
                // check fails.
                b0_builder = new AlertDialog.Builder(this.owner.activity);
                b0_builder.setTitle(res.getString(R.string.hint)).setMessage(res.getString(R.string.text_need_to_be_authorized)).setPositiveButton(res.getString(R.string.become_paid_user), new PayNavigationListener(this)).setNegativeButton(res.getString(R.string.yes_i_know), new AcknowledgeNoOpListener(this)).show();
            }
        } else if (which == 1) {
            int dialogWidth;
            DisplayMetrics outMetrics = new DisplayMetrics();
            this.owner.activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            int orientation = this.owner.activity.getResources().getConfiguration().orientation;
            LayoutInflater inflater2 = (LayoutInflater) this.owner.activity.getSystemService("layout_inflater");
            View b1_view = inflater2.inflate(R.layout.text_history, null);
            Dialog historyDialog = new Dialog(this.owner.activity);
            // Feature id 1 removes the dialog title bar.
            historyDialog.requestWindowFeature(1);
            historyDialog.setContentView(b1_view);
            EditText b1_edittext1 = (EditText) b1_view.findViewById(R.id.text_history_edittext);
            ListView b1_listview = (ListView) b1_view.findViewById(R.id.text_history_listView);
            LinearLayout b1_buttonsLayout = (LinearLayout) b1_view.findViewById(R.id.text_history_buttonsLayout);
            Button b1_button1 = (Button) b1_view.findViewById(R.id.text_history_read);
            Button b1_button2 = (Button) b1_view.findViewById(R.id.text_history_delete);
            Button b1_button3 = (Button) b1_view.findViewById(R.id.text_history_modify);
            Button b1_button4 = (Button) b1_view.findViewById(R.id.text_history_backup);
            ViewGroup.LayoutParams b1_layoutParams0 = b1_edittext1.getLayoutParams();
            ViewGroup.LayoutParams b1_layoutParams1 = b1_listview.getLayoutParams();
            ViewGroup.LayoutParams b1_layoutParams2 = b1_buttonsLayout.getLayoutParams();
            // Sizes are fractions of screen height; for example, a height of 2000 px gives a 500
            // px edit box.
            b1_layoutParams0.height = (int) (((double) outMetrics.heightPixels) * 0.25d);
            b1_layoutParams1.height = (int) (((double) outMetrics.heightPixels) * 0.45d);
            // Orientation 2 is landscape: list 45%, buttons 15%. Portrait: list 50%, buttons 10%.
            // With the 25% edit box the portrait total is 85%.
            if (orientation == 2) {
                b1_layoutParams1.height = (int) (((double) outMetrics.heightPixels) * 0.45d);
                b1_layoutParams2.height = (int) (((double) outMetrics.heightPixels) * 0.15d);
            } else {
                b1_layoutParams1.height = (int) (((double) outMetrics.heightPixels) * 0.5d);
                b1_layoutParams2.height = (int) (((double) outMetrics.heightPixels) * 0.1d);
            }
            b1_edittext1.setLayoutParams(b1_layoutParams0);
            b1_listview.setLayoutParams(b1_layoutParams1);
            b1_buttonsLayout.setLayoutParams(b1_layoutParams2);
            // The activity keeps this list, and the child listeners index it by selectedTextIndex.
            this.owner.activity.textRecords = xdm.getTextItems();
            String[] b1_output = new String[0];
            // Null or empty records leave the output array empty, so the next loop adds nothing.
            if (!(this.owner.activity.textRecords == null || this.owner.activity.textRecords.size() <= 0)) {
                b1_output = new String[this.owner.activity.textRecords.size()];
                // dialogWidth is only used as a loop index here.
                for (dialogWidth = 0; dialogWidth < this.owner.activity.textRecords.size(); dialogWidth++) {
                    b1_output[dialogWidth] = new StringBuilder(String.valueOf(((HistoryItem) this.owner.activity.textRecords.get(dialogWidth)).getCreateTime())).append(":  ").append(((HistoryItem) this.owner.activity.textRecords.get(dialogWidth)).getLabel()).toString();
                }
            }
            ArrayList<HashMap<String, String>> historyEntries = new ArrayList();
            dialogWidth = 0;
            while (dialogWidth < b1_output.length) {
                HashMap<String, String> historyItem = new HashMap();
                historyItem.put("TextItem1", ((HistoryItem) this.owner.activity.textRecords.get(dialogWidth)).getLabel());
                historyItem.put("TextItem2", ((HistoryItem) this.owner.activity.textRecords.get(dialogWidth)).getCreateTime());
                historyEntries.add(historyItem);
                dialogWidth++;
            }
            // The adapter reads the record list directly; historyEntries is not passed to it.
            HistoryListAdapter adapter = new HistoryListAdapter(this.owner.activity, this.owner.activity.textRecords);
            b1_listview.setAdapter(adapter);
            // Choice mode 1 is single choice, so only one record is selected at a time.
            b1_listview.setChoiceMode(1);
            boolean b1_permission = false;
            // The same paid check as the save branch; the result is handed to the child listeners.
            if (Calculator.sha1(this.key).equals(this.expected) && this.plan.equals("24") && this.authorized) {
                b1_permission = true;
            }
            // With no records, read, modify and delete are disabled, because their handlers index
            // into the list.
            if (this.owner.activity.textRecords == null || this.owner.activity.textRecords.size() <= 0) {
                b1_edittext1.setText("");
                b1_button1.setEnabled(false);
                b1_button3.setEnabled(false);
                b1_button2.setEnabled(false);
            } else {
                // The first record is shown by default; modify needs the paid check as well as a
                // record.
                b1_edittext1.setText(((HistoryItem) this.owner.activity.textRecords.get(0)).getContent());
                b1_button1.setEnabled(true);
                if (b1_permission) {
                    b1_button3.setEnabled(true);
                } else {
                    b1_button3.setEnabled(false);
                }
                b1_button2.setEnabled(true);
            }
            // The backup button is always enabled; it checks permission for each backup option.
            b1_button1.setOnClickListener(new ReadOutClickListener(this, xdm, historyDialog));
            b1_button2.setOnClickListener(new DeleteClickListener(this, xdm, b1_listview, b1_edittext1, b1_button1, b1_permission, b1_button3, b1_button2));
            b1_button3.setOnClickListener(new ModifyTextListener(this, xdm, b1_edittext1));
            b1_button4.setOnClickListener(new BackupClickListener(this, b1_permission, xdm, b1_listview, b1_edittext1, b1_button1, b1_button3, b1_button2));
            b1_listview.setOnItemClickListener(new HistoryItemClickListener(this, b1_edittext1));
            historyDialog.show();
        } else if (which == 2) {
            String numberString;
            // Any failure, such as converting a number that is not valid, silently drops the
            // dialog.
            try {
                numberString = this.owner.activity.getCurrentNumber();
                LayoutInflater inflater3 = (LayoutInflater) this.owner.activity.getSystemService("layout_inflater");
                View b2_view = inflater3.inflate(R.layout.capital_dialog, null);
                // The view is at least 90% of the screen width; for example, 1080 px gives 972.
                b2_view.setMinimumWidth((int) (((double) this.owner.activity.getScreenWidth()) * 0.9d));
                EditText b2_edittext1 = (EditText) b2_view.findViewById(R.id.capital_dialog_edittext_number);
                EditText b2_edittext2 = (EditText) b2_view.findViewById(R.id.capital_dialog_edittext_capital);
                Button b2_button = (Button) b2_view.findViewById(R.id.capital_dialog_button_copy);
                b2_edittext1.setText(numberString);
                // The cursor is placed at the end of the prefilled number.
                b2_edittext1.setSelection(numberString.length());
                b2_edittext2.setText(HelloWorldActivity.toCapital(numberString));
                if (Calculator.sha1(this.key).equals(this.expected) && this.plan.equals("24") && this.authorized) {
                    // Visibility 0 is VISIBLE and 8 is GONE, so only paid users see the copy
                    // button.
                    b2_button.setVisibility(0);
                } else {
                    b2_button.setVisibility(8);
                }
                b2_button.setOnClickListener(new CopyTextListener(this, b2_edittext2));
                b2_edittext1.addTextChangedListener(new CapitalTextWatcher(this, b2_edittext2, b2_edittext1));
                AlertDialog.Builder b2_builder = new AlertDialog.Builder(this.owner.activity);
                b2_builder.setView(b2_view);
                AlertDialog b2_dialog = b2_builder.create();
                b2_dialog.setInverseBackgroundForced(true);
                b2_dialog.show();
            } catch (Exception e) {
            }
        } else if (which == 3) {
            this.owner.activity.runThirdMenuOption();
        } else if (which == 4 && Calculator.sha1(this.key).equals(this.expected) && this.plan.equals("24") && this.authorized) {
            // A null or empty copied text shows a hint instead of opening the share sheet.
            if (this.owner.activity.copiedText == null || this.owner.activity.copiedText.equals("")) {
                Toast.makeText(this.owner.activity, this.owner.activity.getResources().getString(R.string.string_not_copied_yet), 0).show();
            } else {
                this.owner.activity.shareText(this.owner.activity.getResources().getString(R.string.share), this.owner.activity.copiedText);
            }
        }
        this.owner.activity.operateMenuShowing = false;
    }
}
