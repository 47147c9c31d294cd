package velvazo.helloworld;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.Toast;

final class ExportOkClickListener
  implements DialogInterface.OnClickListener
{
  final ExportClickListener listener;
  private final Resources resources;

  ExportOkClickListener(ExportClickListener paramExportClickListener, Resources paramResources)
  {
    this.listener = paramExportClickListener;
    this.resources = paramResources;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.listener.activity.exportXmlFile("functions.xml");
    Toast.makeText(this.listener.activity, this.resources.getString(R.string.functions_export_success), 0).show();
  }
}
