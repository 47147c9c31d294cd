/*
 * Negative button handler for the video prompt; its click does nothing, so declining leaves the
 * video unopened.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class VideoCancelClickListener
        implements DialogInterface.OnClickListener {
  final HelpMenuClickListener outer;

  VideoCancelClickListener(HelpMenuClickListener outer) {
    this.outer = outer;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
  }
}
