package velvazo.helloworld;

import android.content.DialogInterface;
import android.content.Intent;

final class MoreMenuClickListener
        implements DialogInterface.OnClickListener {
  final HelloWorldActivity activity;

  MoreMenuClickListener(HelloWorldActivity paramHelloWorldActivity) {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    this.activity.menuShowing = false;
    Intent localIntent = new Intent();
    switch (paramInt) {
      default:
        return;

      case 0:
        this.activity.showHistory();
        return;

      case 1:
        localIntent.setClass(this.activity, UserDefineActivity.class);
        this.activity.startActivityForResult(localIntent, 5);
        return;

      case 2:
        localIntent.setClass(this.activity, HexConvActivity.class);
        this.activity.startActivityForResult(localIntent, 1);
        return;

      case 3:
        localIntent.setClass(this.activity, UnitConvActivity.class);
        this.activity.startActivityForResult(localIntent, 1);
        return;

      case 4:
        localIntent.setClass(this.activity, CurrencyConvActivity.class);
        this.activity.startActivityForResult(localIntent, 2);
        return;

      case 5:
        localIntent.setClass(this.activity, SettingActivity.class);
        this.activity.startActivityForResult(localIntent, 3);
        return;

      case 6:
        try {
          localIntent.setClass(this.activity, PayActivity.class);
          this.activity.startActivity(localIntent);
          return;
        } catch (Exception localException) {
          localException.printStackTrace();
          return;
        }

      case 7:
        this.activity.exitApp();
    }

    return;
  }
}
