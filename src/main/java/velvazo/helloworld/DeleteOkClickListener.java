/*
 * Deletes the selected function once the user confirms, then refreshes the activity. It finds the
 * name at position selectedFunction in the list from getFunctions, removes it by that name, and
 * then calls loadFunctions and refreshButtons so the screen matches the file.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class DeleteOkClickListener
  implements DialogInterface.OnClickListener
{
  final DeleteClickListener2 listener;

  DeleteOkClickListener(DeleteClickListener2 listener)
  {
    this.listener = listener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    System.out.println("准备删除函数");
    XmlDataManager xmlDataManager = this.listener.activity.functionStore;
    int i = this.listener.activity.selectedFunction;
    // Removal goes by name, so every stored function with this name is removed, not just the one
    // at index i.
    String name = xmlDataManager.getFunctions().get(i).getName();
    xmlDataManager.removeFunction(name);
    System.out.println("完成删除函数");
    this.listener.activity.loadFunctions();
    this.listener.activity.refreshButtons();
  }
}
