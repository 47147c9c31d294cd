package velvazo.helloworld;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.view.View;

final class CopySelectionDialogListener implements android.view.View.OnClickListener {

	final HelloWorldActivity activity;
	
	CopySelectionDialogListener(HelloWorldActivity helloactivity)
	{
		activity = helloactivity;
	}
	
	@Override
	public final void onClick(View view)
	{
		activity.playSound(activity.tapSoundId);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		Resources resources = activity.getResources();
		android.content.DialogInterface.OnClickListener onclicklistener = new CopySelectionItemListener(this);
		builder.setItems(resources.getStringArray(R.array.copy_selection), onclicklistener);
		builder.show();
	}
}
