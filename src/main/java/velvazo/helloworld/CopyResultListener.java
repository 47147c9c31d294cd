/*
 * Inserts the activity's copiedText into the input when it is neither null nor empty; otherwise
 * shows a short toast with the not-copied-yet message. The tap sound plays in both cases.
 */
package velvazo.helloworld;

import android.view.View;
import android.widget.Toast;

final class CopyResultListener
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  CopyResultListener(HelloWorldActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // The null test comes first, so equals is never called on a null copiedText.
    if ((this.activity.copiedText != null) && (!this.activity.copiedText.equals("")))
      this.activity.insertText(this.activity.copiedText);
    else
      Toast.makeText(this.activity, this.activity.getResources().getString(R.string.string_not_copied_yet), Toast.LENGTH_SHORT).show();
    this.activity.playSound(this.activity.tapSoundId);
  }
}
