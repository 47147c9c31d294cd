/*
 * Feeds a single-choice list. Each row shows the "textview" string of one HashMap item, and its
 * radio button is checked only when the row's position equals the activity's selectedIndex. Views
 * are recycled through a ViewHolder stored as the row's tag. The adapter keeps no selection state
 * of its own, so after selectedIndex changes the list must be redrawn.
 */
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
  /**
   * Each element is expected to be a HashMap with a String under "textview"; any other element
   * type fails the casts in getView.
   */
  private ArrayList items;

  public ChoiceListAdapter(UserDefineActivity activity, Context context, ArrayList items)
  {
    this.activity = activity;
    this.inflater = LayoutInflater.from(context);
    this.items = items;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ViewHolder viewHolder;
    // A new row is inflated only when no recycled view is given; otherwise the holder is taken
    // back from the tag set here.
    if (convertView == null)
    {
      viewHolder = new ViewHolder(this.activity);
      convertView = this.inflater.inflate(R.layout.single_choice_listview, null);
      viewHolder.titleView = ((TextView)convertView.findViewById(R.id.single_choice_textview));
      viewHolder.radioButton = ((RadioButton)convertView.findViewById(R.id.item_radio_btn));
      convertView.setTag(viewHolder);
    }
    else
    {
      viewHolder = (ViewHolder)convertView.getTag();
    }
    String text = (String)((HashMap)this.items.get(position)).get("textview");
    viewHolder.titleView.setText(text);
    // Both branches are needed because a recycled row may still carry the check from an earlier
    // position.
    if (position == this.activity.selectedIndex)
      viewHolder.radioButton.setChecked(true);
    else
      viewHolder.radioButton.setChecked(false);
    return convertView;
  }
}
