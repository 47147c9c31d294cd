/*
 * Dialog button handler whose click takes no action, leaving everything unchanged.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class IgnoreClickListener
        implements DialogInterface.OnClickListener {
  final HelloWorldActivity activity;

  IgnoreClickListener(HelloWorldActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
  }
}
