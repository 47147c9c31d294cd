/*
 * Dispatches menu picks by index, first clearing the activity's menuShowing flag so it is reset
 * for every pick, unknown ones included. Entries 0 and 7 call the activity's showHistory and
 * exitApp; entries 1 to 5 start screens for a result with request codes 5, 1, 1, 2 and 3. Entry 6
 * starts PayActivity without a result and only prints a failure to launch it.
 */
package velvazo.helloworld;

import android.content.DialogInterface;
import android.content.Intent;

final class MoreMenuClickListener
        implements DialogInterface.OnClickListener {
  final HelloWorldActivity activity;

  MoreMenuClickListener(HelloWorldActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    this.activity.menuShowing = false;
    Intent intent = new Intent();
    switch (which) {
      // Any index outside 0 to 7 does nothing beyond the flag reset above.
      default:
        return;

      case 0:
        this.activity.showHistory();
        return;

      case 1:
        intent.setClass(this.activity, UserDefineActivity.class);
        this.activity.startActivityForResult(intent, 5);
        return;

      case 2:
        intent.setClass(this.activity, HexConvActivity.class);
        // Hex and unit conversion both use request code 1, so their results come back under the
        // same code.
        this.activity.startActivityForResult(intent, 1);
        return;

      case 3:
        intent.setClass(this.activity, UnitConvActivity.class);
        this.activity.startActivityForResult(intent, 1);
        return;

      case 4:
        intent.setClass(this.activity, CurrencyConvActivity.class);
        this.activity.startActivityForResult(intent, 2);
        return;

      case 5:
        intent.setClass(this.activity, SettingActivity.class);
        this.activity.startActivityForResult(intent, 3);
        return;

      case 6:
        try {
          intent.setClass(this.activity, PayActivity.class);
          this.activity.startActivity(intent);
          return;
        } catch (Exception exception) {
          exception.printStackTrace();
          return;
        }

      case 7:
        this.activity.exitApp();
    }

    return;
  }
}
