package velvazo.helloworld;

import android.view.View;

final class MainTextKeyClickListener
        implements View.OnClickListener {
  final HelloWorldActivity activity;

  MainTextKeyClickListener(HelloWorldActivity paramHelloWorldActivity) {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onClick(View paramView) {
    String str = this.activity.mainTextButton.getText().toString();
    this.activity.insertText(str);
    this.activity.playTextSound(str);
  }
}
