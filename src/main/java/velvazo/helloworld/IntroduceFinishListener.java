package velvazo.helloworld;

import android.content.Intent;
import android.view.View;

/**
 * The introduction's begin button opens the calculator and leaves the introduction, as
 * GuideSkipListener does for the guide.
 */
final class IntroduceFinishListener implements View.OnClickListener {

	final IntroduceActivity activity;

	IntroduceFinishListener(IntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity.getApplicationContext(), HelloWorldActivity.class));
		// The introduction is finished, so back from the calculator doesn't return to it.
		activity.finish();
	}
}
