/*
 * Deletes the constant picked in the constant list once the user confirms. It then reloads the
 * constants and refreshes the buttons so the screen matches the store.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

import java.util.List;

final class DeleteConfirmListener2 implements DialogInterface.OnClickListener {

	final DeleteConstantClickListener deleteConstantClickListener;

	DeleteConfirmListener2(
			DeleteConstantClickListener deleteConstantClickListener) {
		this.deleteConstantClickListener = deleteConstantClickListener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		XmlDataManager manager = deleteConstantClickListener.activity.constantStore;
		// Set by FirstRadioItemClickListener; it must be a valid index into the current list, or
		// get() throws here.
		int position = deleteConstantClickListener.activity.selectedConstant;
		List<ConstantItem> list = manager.getConstantChoices();
		ConstantItem item = list.get(position);
		String constantName = item.symbol;
		// Removal is keyed by the item's symbol, not by its list position.
		manager.removeConstant(constantName);
		deleteConstantClickListener.activity.loadConstants();
		deleteConstantClickListener.activity.refreshButtons();
	}

}
