package velvazo.helloworld;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public final class ChoiceListAdapter extends BaseAdapter
{
  final UserDefineActivity activity;
  private LayoutInflater inflater;
  private ArrayList items;

  public ChoiceListAdapter(UserDefineActivity paramUserDefineActivity, Context paramContext, ArrayList paramArrayList)
  {
    this.activity = paramUserDefineActivity;
    this.inflater = LayoutInflater.from(paramContext);
    this.items = paramArrayList;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ViewHolder localViewHolder;
    if (paramView == null)
    {
      localViewHolder = new ViewHolder(this.activity);
      paramView = this.inflater.inflate(R.layout.single_choice_listview, null);
      localViewHolder.titleView = ((TextView)paramView.findViewById(R.id.single_choice_textview));
      localViewHolder.radioButton = ((RadioButton)paramView.findViewById(R.id.item_radio_btn));
      paramView.setTag(localViewHolder);
    }
    else
    {
      localViewHolder = (ViewHolder)paramView.getTag();
    }
    String localText = (String)((HashMap)this.items.get(paramInt)).get("textview");
    localViewHolder.titleView.setText(localText);
    if (paramInt == this.activity.selectedIndex)
      localViewHolder.radioButton.setChecked(true);
    else
      localViewHolder.radioButton.setChecked(false);
    return paramView;
  }
}
