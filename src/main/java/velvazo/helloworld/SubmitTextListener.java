package velvazo.helloworld;

import android.view.View;

final class SubmitTextListener
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  SubmitTextListener(HelloWorldActivity paramHelloWorldActivity)
  {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    String str = this.activity.textInput.getText().toString();
    this.activity.insertText(str);
    this.activity.addToHistory(str);
  }
}
