/*
 * Leaves the guide for HelloWorldActivity. If an ad view exists, it first goes to
 * com.bravanex.sdk.e.a and is then cleared through GuideActivity.clearAdView. The main screen is
 * then started, and the guide activity finishes.
 */
package velvazo.helloworld;

import android.content.Intent;
import android.view.View;

final class GuideSkipListener implements View.OnClickListener {

	final GuideActivity activity;

	GuideSkipListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 跳转到主界面
		if (activity.adView != null) {
			com.bravanex.sdk.e.a(activity.adView);
			GuideActivity.clearAdView(activity);
		}
		activity.startActivity(new Intent(activity.getApplicationContext(),
				HelloWorldActivity.class));
		activity.finish();
	}
}
