/*
 * Progress dialog tied to a PayActivity whose cancel override only calls ProgressDialog.cancel, so
 * cancelling behaves as usual.
 */
package velvazo.helloworld;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 正在加载价格的时候，响应取消按钮事件
 *
 */
final class CancellableProgressDialog extends ProgressDialog {

	final PayActivity activity;

	CancellableProgressDialog(PayActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	public final void cancel() {
		super.cancel();
	}
}
