/*
 * Shows a form for adding or editing a named constant with a value and a remark. onCreate applies
 * three display preferences to the window and then inflates the layout. It then finds the views,
 * gives the save and back buttons listener objects built with this activity, and fills the fields
 * from intent extras. Last, it opens the constants XML store. The pause and resume callbacks
 * report to the MobclickAgent analytics.
 */
package velvazo.helloworld;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class AddConstantActivity extends Activity {
	
	public Button saveButton;
	public Button backButton;
	
	public EditText nameEdit;
	public EditText valueEdit;
	public EditText remarkEdit;
	public TextView statusView;
	
	/**
	 * Read from the "isAddOrModify" extra; it is true when that extra is absent.
	 */
	boolean addMode;
	String constantName;
	XmlDataManager xmlStore;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Window settings are applied before setContentView, so they hold from the first layout.
		if(sharedPreferences.getBoolean("portrait_mode_check_box", false)) this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		if(sharedPreferences.getBoolean("full_screen_check_box",false)) {
			WindowManager.LayoutParams lp = getWindow() .getAttributes(); 
			lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN; 
			getWindow().setAttributes(lp); 
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		} else {
			// With full screen off, both flags are cleared explicitly rather than left as they
			// were.
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setAttributes(lp);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
		if(sharedPreferences.getBoolean("keep_screen_on_check_box", false)) getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.add_constant); 
		
		saveButton = null;
		backButton = null;
		nameEdit = null;
		valueEdit = null;
		remarkEdit = null;
		statusView = null;
		
		saveButton = (Button)findViewById(R.id.add_constant_button_save);
		backButton = (Button)findViewById(R.id.add_constant_button_back);
		
		nameEdit = (EditText)findViewById(R.id.constant_name_edittext);
		valueEdit = (EditText)findViewById(R.id.constant_value_edittext);
		remarkEdit = (EditText)findViewById(R.id.constant_remark_edittext);
		statusView = (TextView)findViewById(R.id.constant_status_textview);
		
		// The listeners are built with the activity itself, and all view fields are already
		// assigned at this point.
		saveButton.setOnClickListener(new SaveConstantClickListener(this));
		backButton.setOnClickListener(new BackClickListener(this));
		
		Intent intent = getIntent();
		
		this.addMode = intent.getBooleanExtra("isAddOrModify", true);
		this.constantName = intent.getStringExtra("constantName");
		// A missing extra yields null, which TextView.setText shows as empty text.
		nameEdit.setText(constantName);
		valueEdit.setText(intent.getStringExtra("constantValue"));
		remarkEdit.setText(intent.getStringExtra("constantRemark"));
		
		// For a package p the store path is /data/data/p/XmlFiles and the file is constants.xml;
		// prepareConstants runs as the last step of onCreate.
		String path = "/data/data/" + this.getPackageName() + "/" + "XmlFiles";
		xmlStore = new XmlDataManager(path, "constants.xml");
		xmlStore.prepareConstants();
		
	}
	
	/**
	 * Each lifecycle callback calls super first, then reports this activity to MobclickAgent.
	 */
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
	

}
