package velvazo.helloworld;

import android.content.DialogInterface;

final class AppConfigClickListener
        implements DialogInterface.OnClickListener {
  final SaveConstantClickListener config;

  AppConfigClickListener(SaveConstantClickListener paramAppConfig) {
    this.config = paramAppConfig;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
  }
}
