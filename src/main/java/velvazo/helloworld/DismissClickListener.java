/*
 * Dialog button handler whose click does nothing, giving a dialog a button with no action of its
 * own.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class DismissClickListener
        implements DialogInterface.OnClickListener {
  final HelloWorldActivity activity;

  DismissClickListener(HelloWorldActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
  }
}
