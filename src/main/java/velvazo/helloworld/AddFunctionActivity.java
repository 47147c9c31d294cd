/*
 * Shows a form for defining a function as "name(variables)" with an expression and a remark.
 * onCreate sets up the window and the views like the constant screen, wires the test, save and
 * back buttons to listener objects, and opens the functions XML store. validateFunction checks a
 * definition and returns false with a localized message left in errorMessage. It reads addMode and
 * xmlStore, so it needs onCreate to have run first.
 */
package velvazo.helloworld;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

public class AddFunctionActivity extends Activity {
	public Button testButton;
	public Button saveButton;
	public Button backButton;
	
	public EditText nameEdit;
	public EditText expressionEdit;
	public EditText remarkEdit;
	public TextView statusView;
	
	public String errorMessage;
	
	public XmlDataManager xmlStore;
	
	private static boolean isValidName(String name) {
		if(name!=null || !name.equals("")) {
			return Calculator.isPlainIdentifier(name);
		}
		return false;
	}
	/**
	 * The checks run in this order: both inputs non-empty, the "name(...)" shape, the name, no
	 * existing definition, then the variables. All but the variable checks return at the first
	 * failure.
	 */
	public final boolean validateFunction(String nameAndVariables, String expression) {
		boolean result = true;
		this.errorMessage = "";
		Resources resources = getResources();
		if(nameAndVariables == null || nameAndVariables.equals("") ) {
			 this.errorMessage = resources.getString(R.string.function_or_expression_null);
			 result = false;
			 return result;
		}
		if(expression == null || expression.equals("")) {
			 this.errorMessage = resources.getString(R.string.function_or_expression_null);
			 result = false;
			 return result;
		}
		
		// "f(x,y)" splits into ["f", "x,y)"]. Exactly two parts means one "(" with text after it,
		// since split drops trailing empty strings.
		String[] strings = nameAndVariables.split("\\(");
		// The added space keeps a trailing ")" from yielding a dropped empty part. "f(x) " gives
		// ["f(x", " "] and passes, while "f(x)y " gives ["f(x", "y "] and is rejected because the
		// second part is not a lone space.
		String[] variableStrings = (nameAndVariables + " ").split("\\)");
		String name,variableString;
		if(strings==null || strings.length!=2 || variableStrings==null || variableStrings.length != 2 || (variableStrings.length==2 && (variableStrings[1].equals(" ")==false)) )  {
			 this.errorMessage = resources.getString(R.string.function_define_error);
			 result = false;
			 return result;
		}
		name = strings[0];
		name = name.trim();
		if(Calculator.isPlainIdentifier(name)==false) {
			this.errorMessage = resources.getString(R.string.function_name_should_only_consist_of_english_letters);
			result = false;
			return result;
		}
		
		boolean sameFunctionInDefault = false;
		// check weather have be define
		FunctionDescription[][] functionDescriptions = Calculator.getFunctionDescriptions(this);
		for(FunctionDescription[] descriptions: functionDescriptions) {
			for(FunctionDescription description:descriptions) {
				if(description.name.equals(name)) {sameFunctionInDefault = true;}
			}
		}
		
		boolean sameFunction = false;
		// Saved functions are compared only in add mode, using each stored name's text before "("
		// after trimming.
		if(this.addMode == true) {
			// check same function name
			List<FunctionItem> functionItemArrayList= xmlStore.getFunctions();
			for(FunctionItem item:functionItemArrayList) {
				String[] ss = item.getName().split("\\(");
				System.out.println(item.getName());
				if(ss[0].trim().equals(name)) sameFunction = true;
			}
		}
		if(sameFunctionInDefault || sameFunction) {
			this.errorMessage = resources.getString(R.string.function_have_been_defined);
			result = false;
			return result;
		}
		
		// "x,y)" becomes "x,y"; the shape check above allows only one ")".
		variableString = strings[1].replace(")", "");
		variableString = variableString.trim();
		boolean variablesValid = true;
		if(variableString.contains(",")==true) {
			System.out.println("variableString=" + variableString);
			// The added space keeps a trailing comma from being dropped: "x," gives ["x", " "],
			// and the last part trims to an empty name, which is then checked like the others.
			String[] names = (variableString + " ").split(",");
			if(names==null || names.length==0 ) {
				errorMessage = resources.getString(R.string.variable_should_not_be_null);
				result = false;
				variablesValid = false;
				return false;
			} else {
				// Neither loop returns early. When names are both invalid and repeated, the
				// duplicate message, set later, is the one kept.
				for(int i=0; i<names.length; i++) {
					names[i] = names[i].trim();
					if(isValidName(names[i])==false) {
						result =  false;
						variablesValid = false;
						errorMessage = resources.getString(R.string.variable_define_error);
						
					}
				}
				for(int i=0; i<names.length-1; i++) {
					for(int j=i+1; j<names.length; j++) {
						if(names[i].trim().equals(names[j].trim())) {
							result =  false;
							variablesValid = false;
							errorMessage = resources.getString(R.string.variable_same_error);
						}
					}
				}
			}
		} else {
			// With no comma the whole text is one variable, so "f()" checks an empty name. A
			// failure here sets no message, leaving it to the generic one below.
			if(isValidName(variableString)==false) {variablesValid = false;}
		}
		
		// add some detail reason
		if(variablesValid==false) {
			// The generic message is used only when no more specific one was set. This relies on
			// errorMessage having been set to "" at the start of this method.
			if("".equals(errorMessage)){
				this.errorMessage = resources.getString(R.string.variable_input_error);
				result = false;
			}
		}
		
		return result;
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		if(sharedPreferences.getBoolean("portrait_mode_check_box", false)) this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		if(sharedPreferences.getBoolean("full_screen_check_box", false)) {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
	        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
	        getWindow().setAttributes(lp);
	        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		} else {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
	        lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        getWindow().setAttributes(lp);
	        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
		if(sharedPreferences.getBoolean("keep_screen_on_check_box", false)) getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		setContentView(R.layout.add_function); 
		
		testButton = null;
		saveButton = null;
		backButton = null;
		
		nameEdit = null;
		expressionEdit = null;
		remarkEdit = null;
		statusView = null;
		
		testButton = (Button)findViewById(R.id.add_function_button_test);
		saveButton = (Button)findViewById(R.id.add_function_button_save);
		backButton = (Button)findViewById(R.id.add_function_button_back);
		
		nameEdit = (EditText)findViewById(R.id.function_name_edittext);
		expressionEdit = (EditText)findViewById(R.id.expression_edittext);
		remarkEdit = (EditText)findViewById(R.id.function_remark_edittext);
		statusView = (TextView)findViewById(R.id.function_status_textview);

		
		// The test button gets AddFunctionClickListener and the save button SaveClickListener,
		// each built with this activity.
		testButton.setOnClickListener(new AddFunctionClickListener(this));
		saveButton.setOnClickListener(new SaveClickListener(this));
		backButton.setOnClickListener(new BackClickListener(this));
	
		Intent intent = getIntent();
		
		addMode = intent.getBooleanExtra("isAddOrModify", true);
		functionName = intent.getStringExtra("functionName");
		nameEdit.setText(functionName);
		expressionEdit.setText(intent.getStringExtra("functionExpression"));
		remarkEdit.setText(intent.getStringExtra("functionRemark"));
		// errorMessage starts empty, as validateFunction expects for its generic-message check.
		this.errorMessage = "";
		
		String path = "/data/data/" + this.getPackageName() + "/" + "XmlFiles";
		// This is the same XmlFiles directory as the constant screen but with functions.xml,
		// prepared by prepareFunctions.
		xmlStore = new XmlDataManager(path, "functions.xml");
		xmlStore.prepareFunctions();
	}
	
	/**
	 * Set in onCreate from the "isAddOrModify" extra (true when absent); validateFunction reads it
	 * to decide whether saved functions are searched.
	 */
	boolean addMode;
	String functionName;
	
	public void onPause() {
		super.onPause(); 
		com.umeng.analytics.MobclickAgent.onPause(this);
	}
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
}
