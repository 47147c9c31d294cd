package velvazo.helloworld;

import android.content.Intent;
import android.view.View;

import java.util.Iterator;
import java.util.List;

final class EditConstantClickListener
  implements View.OnClickListener
{
  final UserDefineActivity activity;

  EditConstantClickListener(UserDefineActivity paramUserDefineActivity)
  {
    this.activity = paramUserDefineActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    XmlDataManager localXmlDataManager = this.activity.constantStore;
    int i = this.activity.selectedConstant;
    List localList = localXmlDataManager.getConstants();
    System.out.println("常量位置=" + i + "  常量个数=" + localList.size());
    String localSelectedName = ((ConstantEntry)localList.get(i)).getName();
    Iterator localIterator = localList.iterator();
    ConstantEntry localConstantEntry;
    do
    {
      boolean bool = localIterator.hasNext();
      localConstantEntry = null;
      if (!bool)
        break;
      localConstantEntry = (ConstantEntry)localIterator.next();
    }
    while (!localConstantEntry.getName().equals(localSelectedName));
    Intent localIntent = new Intent();
    localIntent.putExtra("isAddOrModify", false);
    String localName = localConstantEntry.getName();
    localIntent.putExtra("constantName", localName);
    String localValue = localConstantEntry.getValue();
    localIntent.putExtra("constantValue", localValue);
    String localRemark = localConstantEntry.getRemark();
    localIntent.putExtra("constantRemark", localRemark);
    localIntent.setClass(this.activity, AddConstantActivity.class);
    this.activity.startActivityForResult(localIntent, 52);
  }
}
