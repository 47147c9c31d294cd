/*
 * Builds and shows the function menu dialog when its button is clicked, and wires up the helper
 * listeners that share this instance. The dialog holds a category gallery above a list.
 * FunctionCategorySelectedListener fills the list and FunctionItemClickListener inserts the chosen
 * call. The cancel and scroll listeners save positions through saveListPosition. The activity's
 * functionDialogShowing flag stops a second dialog from being built while one is open, and the
 * item-click and cancel listeners clear it.
 */
package velvazo.helloworld;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Gallery;
import android.widget.ListView;

import java.util.List;

final class FunctionMenuListener implements View.OnClickListener {
    final HelloWorldActivity activity;
    /**
     * FunctionCategorySelectedListener reads this flag to decide whether to scroll the list to the
     * saved functionListPosition.
     */
    boolean restorePending;

    FunctionMenuListener(HelloWorldActivity activity) {
        this.activity = activity;
        restorePending = true;
    }

    /**
     * Writes the static category position and the list's first visible row to uiPrefs and commits
     * at once; onClick and FunctionCategorySelectedListener read both keys back.
     */
    public final void saveListPosition(ListView list) {
        int position = list.getFirstVisiblePosition();
        activity.uiPrefsEditor.putInt("functionCategoryPosition", HelloWorldActivity.functionCategoryPosition);
        activity.uiPrefsEditor.putInt("functionListPosition", position);
        activity.uiPrefsEditor.commit();
    }

    @Override
    public final void onClick(View view) {
        activity.playSound(activity.tapSoundId);
        Resources resources = activity.getResources();
        // The tap sound above plays even when this guard blocks a second dialog.
        if(!activity.functionDialogShowing) {
            activity.functionDialogShowing = true;
            FunctionDescription[][] fds = Calculator.getFunctionDescriptions(activity);
            LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.listview_dialog, null);
            final ListView list = (ListView)dialogView.findViewById(R.id.ListView01);
            // functions.xml is read from the XmlFiles folder under the app's data directory, built
            // from the package name.
            final String path = "/data/data/" + activity.getPackageName() + "/XmlFiles";
            final List functions = (new XmlDataManager(path, "functions.xml")).getFunctions();
            Gallery gallery = (Gallery)dialogView.findViewById(R.id.gallery);
            String[] functionCategoryArray = activity.getResources().getStringArray(R.array.function_category);
            gallery.setAdapter(new GalleryAdapter(activity, functionCategoryArray, activity.getGalleryItemSize()));
            // The saved category is read into the static field and selected in the gallery before
            // the selection listener is attached.
            HelloWorldActivity.functionCategoryPosition = activity.uiPrefs.getInt("functionCategoryPosition", 0);
            gallery.setSelection(HelloWorldActivity.functionCategoryPosition);
            gallery.setOnItemSelectedListener(new FunctionCategorySelectedListener(this, resources, functions, fds, list));
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
            builder.setView(dialogView);
            builder.setOnCancelListener(new FunctionMenuCancelListener(this, list));
            // The dialog is created before the item listener so that listener can dismiss it after
            // an insertion.
            final AlertDialog functionMenuDialog = builder.create();
            list.setOnItemClickListener(new FunctionItemClickListener(this, list, gallery, functions, functionMenuDialog, fds));
            AbsListView.OnScrollListener scrollListener = new FunctionListScrollListener(this, list);
            list.setOnScrollListener(scrollListener);
            functionMenuDialog.getWindow().setGravity(Gravity.TOP);
            functionMenuDialog.setInverseBackgroundForced(true);
            functionMenuDialog.show();
        }
    }
}
