/*
 * Handler for the no-network hint's only button; its click does nothing of its own.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class WifiHintClickListener
        implements DialogInterface.OnClickListener {
  final HelpMenuClickListener outer;

  WifiHintClickListener(HelpMenuClickListener outer) {
    this.outer = outer;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
  }
}
