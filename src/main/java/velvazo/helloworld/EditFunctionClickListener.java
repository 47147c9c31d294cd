package velvazo.helloworld;

import android.content.Intent;
import android.view.View;

import java.util.Iterator;
import java.util.List;

final class EditFunctionClickListener
  implements View.OnClickListener
{
  final UserDefineActivity activity;

  EditFunctionClickListener(UserDefineActivity paramUserDefineActivity)
  {
    this.activity = paramUserDefineActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    XmlDataManager localXmlDataManager = this.activity.functionStore;
    int i = this.activity.selectedFunction;
    List localList = localXmlDataManager.getFunctions();
    String localSelectedName = ((FunctionItem)localList.get(i)).getName();
    Iterator localIterator = localList.iterator();
    FunctionItem localFunctionItem;
    do
    {
      if (!localIterator.hasNext())
      {
        localFunctionItem = null;
        break;
      }
      localFunctionItem = (FunctionItem)localIterator.next();
    }
    while (!localFunctionItem.getName().equals(localSelectedName));
    Intent localIntent = new Intent();
    localIntent.putExtra("isAddOrModify", false);
    String localName = localFunctionItem.getName();
    localIntent.putExtra("functionName", localName);
    String localExpression = localFunctionItem.getExpression();
    localIntent.putExtra("functionExpression", localExpression);
    String localRemark = localFunctionItem.getRemark();
    localIntent.putExtra("functionRemark", localRemark);
    localIntent.setClass(this.activity, AddFunctionActivity.class);
    this.activity.startActivityForResult(localIntent, 53);
  }
}
