package velvazo.helloworld;

import android.content.DialogInterface;

final class VideoCancelClickListener
        implements DialogInterface.OnClickListener {
  final HelpMenuClickListener outer;

  VideoCancelClickListener(HelpMenuClickListener paramOuter) {
    this.outer = paramOuter;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
  }
}
