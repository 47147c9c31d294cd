/*
 * Opens AddConstantActivity in edit mode for the constant at the activity's selectedConstant
 * index. It takes the name at that index and searches the same list for the first entry with that
 * name. Then it passes that entry's name, value and remark as extras with request code 52.
 */
package velvazo.helloworld;

import android.content.Intent;
import android.view.View;

import java.util.Iterator;
import java.util.List;

final class EditConstantClickListener
  implements View.OnClickListener
{
  final UserDefineActivity activity;

  EditConstantClickListener(UserDefineActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    XmlDataManager xmlDataManager = this.activity.constantStore;
    int i = this.activity.selectedConstant;
    List<ConstantEntry> list = xmlDataManager.getConstants();
    System.out.println("常量位置=" + i + "  常量个数=" + list.size());
    // The index must lie within the list; otherwise get throws before any dialog or screen
    // appears.
    String selectedName = list.get(i).getName();
    Iterator<ConstantEntry> iterator = list.iterator();
    ConstantEntry constantEntry;
    // The search stops at the first entry whose name equals selectedName; with entries [a, b, a]
    // and i = 2, it stops at index 0.
    do
    {
      boolean bool = iterator.hasNext();
      constantEntry = null;
      if (!bool)
        break;
      constantEntry = iterator.next();
    }
    while (!constantEntry.getName().equals(selectedName));
    Intent intent = new Intent();
    // isAddOrModify false tells AddConstantActivity that this is an edit of an existing constant.
    intent.putExtra("isAddOrModify", false);
    String name = constantEntry.getName();
    intent.putExtra("constantName", name);
    String value = constantEntry.getValue();
    intent.putExtra("constantValue", value);
    String remark = constantEntry.getRemark();
    intent.putExtra("constantRemark", remark);
    intent.setClass(this.activity, AddConstantActivity.class);
    this.activity.startActivityForResult(intent, 52);
  }
}
