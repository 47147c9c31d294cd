/*
 * Tries a function before it is saved.
 */
package velvazo.helloworld;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Tries a function before it is saved: one field per variable, and the body's value for them
 * computed by Calculator, or a message for a value that is no number.
 */
public class TestFunctionActivity extends Activity {
	private String[] variables;
	private String body;
	private EditText[] values;
	private TextView resultView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_function);
		// Both extras are required; a missing one makes trim throw.
		String signature = getIntent().getStringExtra("function").trim().replace(" ", "");
		body = getIntent().getStringExtra("functionExpression").trim().replace(" ", "");
		// Example: "f(x,y)" splits at "(" into "f" and "x,y)", dropping ")" leaves "x,y", so the
		// variables are x and y; a signature without "(" throws ArrayIndexOutOfBoundsException.
		variables = signature.split("\\(")[1].replace(")", "").split(",");
		((TextView) findViewById(R.id.test_function_textview)).setText(signature + " = " + body);
		LinearLayout fields = (LinearLayout) findViewById(R.id.test_function_variables);
		values = new EditText[variables.length];
		for (int i = 0; i < variables.length; i++) {
			values[i] = new EditText(this);
			values[i].setHint(variables[i]);
			fields.addView(values[i]);
		}
		resultView = (TextView) findViewById(R.id.test_function_result);
		findViewById(R.id.test_function_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				compute();
			}
		});
	}

	private void compute() {
		// Each field's text replaces only the tokens exactly equal to its variable name, e.g. x=3
		// turns ["x","^","2"] into ["3","^","2"] before evaluation.
		List<String> tokens = Calculator.tokenize(body);
		for (int i = 0; i < variables.length; i++) {
			String value = values[i].getText().toString().trim();
			// The first field that is not numeric stops the run, and the message names its
			// variable.
			if (!Calculator.isNumeric(value)) {
				resultView.setText(getString(R.string.please_input_right_value) + ": " + variables[i]);
				return;
			}
			for (int j = 0; j < tokens.size(); j++) {
				if (variables[i].equals(tokens.get(j))) {
					tokens.set(j, value);
				}
			}
		}
		try {
			resultView.setText(Calculator.evaluate(this, tokens));
		} catch (RuntimeException e) {
			resultView.setText(R.string.input_error);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
}
