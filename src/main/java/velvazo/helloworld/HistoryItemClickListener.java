/*
 * Handles a tap on a row of the history list. It stores the position as the activity's
 * selectedTextIndex, checks the radio button of the tapped row only, and loads that record's
 * content into the edit text.
 */
package velvazo.helloworld;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

final class HistoryItemClickListener
  implements AdapterView.OnItemClickListener
{
  final InputOptionsListener outer;
  private final EditText editText;

  HistoryItemClickListener(InputOptionsListener outer, EditText editText)
  {
    this.outer = outer;
    this.editText = editText;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    this.outer.owner.activity.selectedTextIndex = position;
    // Only the children currently on screen are visited; each must be a LinearLayout containing
    // the history radio button.
    for (int i = 0; i < parent.getChildCount(); i++)
    {
      LinearLayout linearLayout = (LinearLayout)parent.getChildAt(i);
      RadioButton radioButton = (RadioButton)linearLayout.findViewById(R.id.text_history_listview_radiobutton);
      if (linearLayout == view)
        radioButton.setChecked(true);
      else
        radioButton.setChecked(false);
    }
    // The position indexes textRecords directly, so the list's row order has to match textRecords.
    this.editText.setText(this.outer.owner.activity.textRecords.get(position).getContent());
  }
}
