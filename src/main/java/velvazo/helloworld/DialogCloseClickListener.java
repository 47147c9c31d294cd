/*
 * Plain view click handler that dismisses the AlertDialog given at construction, letting any view
 * close that dialog.
 */
package velvazo.helloworld;

import android.app.AlertDialog;
import android.view.View;

final class DialogCloseClickListener
        implements View.OnClickListener {
  final HelloWorldActivity activity;
  private final AlertDialog dialog;

  DialogCloseClickListener(HelloWorldActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    this.dialog.dismiss();
  }
}
