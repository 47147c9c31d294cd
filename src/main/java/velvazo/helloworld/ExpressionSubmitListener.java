/*
 * Submits the typed expression: the text of expressionField is read once and passed first to
 * insertText, then to handleExpression.
 */
package velvazo.helloworld;

import android.view.View;

final class ExpressionSubmitListener implements android.view.View.OnClickListener {
	final HelloWorldActivity activity;

	ExpressionSubmitListener(HelloWorldActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		String s = activity.expressionField.getText().toString();
		activity.insertText(s);
		activity.handleExpression(s);
	}
}
