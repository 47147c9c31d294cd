package velvazo.helloworld;

import android.content.DialogInterface;

final class WifiHintClickListener
        implements DialogInterface.OnClickListener {
  final HelpMenuClickListener outer;

  WifiHintClickListener(HelpMenuClickListener paramOuter) {
    this.outer = paramOuter;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
  }
}
