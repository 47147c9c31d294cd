/*
 * Runs the export when the user confirms it. It calls the activity's exportXmlFile with
 * "functions.xml" and then shows a success toast.
 */
package velvazo.helloworld;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.Toast;

final class ExportOkClickListener
  implements DialogInterface.OnClickListener
{
  final ExportClickListener listener;
  private final Resources resources;

  ExportOkClickListener(ExportClickListener listener, Resources resources)
  {
    this.listener = listener;
    this.resources = resources;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.listener.activity.exportXmlFile("functions.xml");
    // The toast follows the call directly, so it appears whenever exportXmlFile returns without
    // throwing.
    Toast.makeText(this.listener.activity, this.resources.getString(R.string.functions_export_success), Toast.LENGTH_SHORT).show();
  }
}
