package velvazo.helloworld;

import android.content.DialogInterface;

final class AppConfigClickListener
        implements DialogInterface.OnClickListener {
  final AppConfig config;

  AppConfigClickListener(AppConfig paramAppConfig) {
    this.config = paramAppConfig;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
  }
}
