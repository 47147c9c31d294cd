package velvazo.helloworld;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

final class ExportClickListener
  implements View.OnClickListener
{
  final UserDefineActivity activity;

  ExportClickListener(UserDefineActivity paramUserDefineActivity)
  {
    this.activity = paramUserDefineActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    Resources localResources = this.activity.getResources();
    if (!Environment.getExternalStorageState().equals("mounted"))
    {
      String localNoCardText = localResources.getString(R.string.Please_put_sd_card_in);
      Toast.makeText(this.activity, localNoCardText, 0).show();
      return;
    }
    String localTitle = localResources.getString(R.string.hint);
    String localMessage = localResources.getString(R.string.functions_export_hint);
    String localCancelText = localResources.getString(R.string.cancel);
    ExportCancelClickListener localExportCancelClickListener = new ExportCancelClickListener(this);
    String localOkText = localResources.getString(R.string.ok);
    new AlertDialog.Builder(this.activity).setTitle(localTitle).setMessage(localMessage).setNegativeButton(localCancelText, localExportCancelClickListener).setPositiveButton(localOkText, new ExportOkClickListener(this, localResources)).show();
  }
}
