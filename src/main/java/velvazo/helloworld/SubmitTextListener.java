/*
 * Passes the text of the activity's textInput field to insertText and also to addToHistory. Unlike
 * the button listeners, it plays no tap sound.
 */
package velvazo.helloworld;

import android.view.View;

final class SubmitTextListener
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  SubmitTextListener(HelloWorldActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    String str = this.activity.textInput.getText().toString();
    this.activity.insertText(str);
    this.activity.addToHistory(str);
  }
}
