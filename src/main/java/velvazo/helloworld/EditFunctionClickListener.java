/*
 * Opens AddFunctionActivity in edit mode for the function at the activity's selectedFunction
 * index. It reads the name at that index, then searches the list from the start for the first item
 * with that name. It passes that item's name, expression and remark as extras, using request code
 * 53.
 */
package velvazo.helloworld;

import android.content.Intent;
import android.view.View;

import java.util.Iterator;
import java.util.List;

final class EditFunctionClickListener
  implements View.OnClickListener
{
  final UserDefineActivity activity;

  EditFunctionClickListener(UserDefineActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    XmlDataManager xmlDataManager = this.activity.functionStore;
    int i = this.activity.selectedFunction;
    List<FunctionItem> list = xmlDataManager.getFunctions();
    String selectedName = list.get(i).getName();
    Iterator<FunctionItem> iterator = list.iterator();
    FunctionItem functionItem;
    // Because the selected item is in the same list, the loop ends at it or at an earlier item
    // with an equal name; e.g. names [f, g, f] with i = 2 yield index 0.
    do
    {
      if (!iterator.hasNext())
      {
        functionItem = null;
        break;
      }
      functionItem = iterator.next();
    }
    while (!functionItem.getName().equals(selectedName));
    Intent intent = new Intent();
    // isAddOrModify false selects modify mode in AddFunctionActivity.
    intent.putExtra("isAddOrModify", false);
    String name = functionItem.getName();
    intent.putExtra("functionName", name);
    String expression = functionItem.getExpression();
    intent.putExtra("functionExpression", expression);
    String remark = functionItem.getRemark();
    intent.putExtra("functionRemark", remark);
    intent.setClass(this.activity, AddFunctionActivity.class);
    this.activity.startActivityForResult(intent, 53);
  }
}
