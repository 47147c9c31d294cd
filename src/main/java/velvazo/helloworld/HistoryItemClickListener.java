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

  HistoryItemClickListener(InputOptionsListener paramInputOptionsListener, EditText paramEditText)
  {
    this.outer = paramInputOptionsListener;
    this.editText = paramEditText;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.outer.owner.activity.selectedTextIndex = paramInt;
    for (int i = 0; i < paramAdapterView.getChildCount(); i++)
    {
      LinearLayout localLinearLayout = (LinearLayout)paramAdapterView.getChildAt(i);
      RadioButton localRadioButton = (RadioButton)localLinearLayout.findViewById(R.id.text_history_listview_radiobutton);
      if (localLinearLayout == paramView)
        localRadioButton.setChecked(true);
      else
        localRadioButton.setChecked(false);
    }
    this.editText.setText(((HistoryItem)this.outer.owner.activity.textRecords.get(paramInt)).getContent());
  }
}
