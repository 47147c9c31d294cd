package velvazo.helloworld;

import android.view.View;

final class SecondExtraTextKeyClickListener
        implements View.OnClickListener {
  final HelloWorldActivity activity;

  SecondExtraTextKeyClickListener(HelloWorldActivity paramHelloWorldActivity) {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onClick(View paramView) {
    String str = this.activity.secondExtraTextButton.getText().toString();
    this.activity.insertText(str);
    this.activity.playTextSound(str);
  }
}
