/*
 * After playing the tap sound, opens a list dialog of copy choices taken from the copy_selection
 * string array. The tapped index goes to CopySelectionItemListener, which forwards it to the
 * activity's copySelection.
 */
package velvazo.helloworld;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.view.View;

final class CopySelectionDialogListener implements android.view.View.OnClickListener {

	final HelloWorldActivity activity;
	
	CopySelectionDialogListener(HelloWorldActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
		activity.playSound(activity.tapSoundId);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		Resources resources = activity.getResources();
		// Items appear in array order, so the index reported back is the entry's position in
		// R.array.copy_selection.
		builder.setItems(resources.getStringArray(R.array.copy_selection), new CopySelectionItemListener(this));
		builder.show();
	}
}
