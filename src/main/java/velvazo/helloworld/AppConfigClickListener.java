/*
 * Dialog button listener whose click handler does nothing; it only keeps the
 * SaveConstantClickListener passed in at construction.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class AppConfigClickListener
        implements DialogInterface.OnClickListener {
  final SaveConstantClickListener config;

  AppConfigClickListener(SaveConstantClickListener config) {
    this.config = config;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
  }
}
