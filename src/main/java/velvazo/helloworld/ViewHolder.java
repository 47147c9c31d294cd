/*
 * Caches one list row's radio button and title view so ChoiceListAdapter can rebind a recycled row
 * without looking them up again.
 */
package velvazo.helloworld;

import android.widget.RadioButton;
import android.widget.TextView;

public final class ViewHolder
{
  public RadioButton radioButton;
  public TextView titleView;
  final UserDefineActivity activity;

  public ViewHolder(UserDefineActivity activity)
  {
    this.activity = activity;
  }
}
