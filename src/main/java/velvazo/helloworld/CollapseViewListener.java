/*
 * Click handler that hides the activity's extended view, which AlipayCheckLongClickListener shows
 * after a successful long click.
 */
package velvazo.helloworld;

import android.view.View;

final class CollapseViewListener implements android.view.View.OnClickListener {

	final HelloWorldActivity activity;
	
	CollapseViewListener(HelloWorldActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.setExtendedViewVisible(false);
	}
}
