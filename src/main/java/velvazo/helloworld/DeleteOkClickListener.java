package velvazo.helloworld;

import android.content.DialogInterface;

final class DeleteOkClickListener
  implements DialogInterface.OnClickListener
{
  final DeleteClickListener2 listener;

  DeleteOkClickListener(DeleteClickListener2 paramDeleteClickListener2)
  {
    this.listener = paramDeleteClickListener2;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    System.out.println("准备删除函数");
    XmlDataManager localXmlDataManager = this.listener.activity.functionStore;
    int i = this.listener.activity.selectedFunction;
    String localName = ((FunctionItem)localXmlDataManager.getFunctions().get(i)).getName();
    localXmlDataManager.removeFunction(localName);
    System.out.println("完成删除函数");
    this.listener.activity.loadFunctions();
    this.listener.activity.refreshButtons();
  }
}
