/*
 * Dialog button handler whose click does nothing, so its button carries no action of its own.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class NoActionClickListener
        implements DialogInterface.OnClickListener {
  final HelloWorldActivity activity;

  NoActionClickListener(HelloWorldActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
  }
}
