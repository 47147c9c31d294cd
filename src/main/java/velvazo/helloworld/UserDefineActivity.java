/*
 * Opens two XmlDataManager stores in the app's XmlFiles folder, one for constants and one for
 * functions, and shows each as a radio list in its own tab. Each listener is given this activity,
 * whose package-visible stores and selection fields it can reach. loadConstants or loadFunctions
 * rebuilds a list from its store and resets the selection to the first row, and refreshButtons
 * then enables edit and delete by row count. The add and edit screens return through
 * onActivityResult, which reloads the list concerned.
 */
package velvazo.helloworld;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TabHost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The user's own constants and functions, one tab each: add, edit, delete, import from and export
 * to the backup folder. Both lists are newest first, the order edit and delete index them in.
 */
public class UserDefineActivity extends TabActivity {
	XmlDataManager constantStore;
	XmlDataManager functionStore;
	/**
	 * Shared by both lists: loading either one resets it to 0.
	 */
	int selectedIndex;
	/**
	 * The checked constant's row; each reload resets it to the first row.
	 */
	int selectedConstant;
	int selectedFunction;

	private ListView constantList;
	private ListView functionList;
	private Button[] constantButtons;
	private Button[] functionButtons;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The data files live under the app's private data directory, built from the package name.
		String path = "/data/data/" + getPackageName() + "/XmlFiles";
		constantStore = new XmlDataManager(path, "constants.xml");
		functionStore = new XmlDataManager(path, "functions.xml");
		// Both stores are prepared before loadConstants and loadFunctions read them at the end of
		// onCreate.
		constantStore.prepareConstants();
		functionStore.prepareFunctions();

		Resources res = getResources();
		// The tab host is the app's own layout: the platform's built-in one doesn't inflate under Robolectric.
		setContentView(R.layout.tab_host);
		TabHost host = (TabHost) findViewById(android.R.id.tabhost);
		host.setup();
		LayoutInflater.from(this).inflate(R.layout.user_define, host.getTabContentView(), true);
		host.addTab(host.newTabSpec("constantsTab").setIndicator(res.getString(R.string.my_constants)).setContent(R.id.user_define_tab1));
		host.addTab(host.newTabSpec("functionsTab").setIndicator(res.getString(R.string.my_functions)).setContent(R.id.user_define_tab2));
		TabColorChangeListener2 tabColors = new TabColorChangeListener2(this, host, res);
		// Called once by hand so the first tab has its colours before any tab change.
		tabColors.onTabChanged(null);
		host.setOnTabChangedListener(tabColors);

		constantList = (ListView) findViewById(R.id.constant_list);
		constantList.setOnItemClickListener(new FirstRadioItemClickListener(this));
		// Only edit and delete are gathered, since refreshButtons toggles just those; add, import,
		// export and back stay enabled.
		constantButtons = new Button[] {(Button) findViewById(R.id.constant_edit), (Button) findViewById(R.id.constant_delete)};
		findViewById(R.id.constant_add).setOnClickListener(new AddConstantClickListener(this));
		constantButtons[0].setOnClickListener(new EditConstantClickListener(this));
		constantButtons[1].setOnClickListener(new DeleteConstantClickListener(this));
		findViewById(R.id.constant_import).setOnClickListener(new ImportConstantsClickListener(this));
		findViewById(R.id.constant_export).setOnClickListener(new ExportConstantsClickListener(this));
		findViewById(R.id.constant_back).setOnClickListener(new BackClickListener(this));

		functionList = (ListView) findViewById(R.id.function_list);
		functionList.setOnItemClickListener(new SecondRadioItemClickListener(this));
		functionButtons = new Button[] {(Button) findViewById(R.id.function_edit), (Button) findViewById(R.id.function_delete)};
		findViewById(R.id.function_add).setOnClickListener(new AddFunctionClickListener2(this));
		functionButtons[0].setOnClickListener(new EditFunctionClickListener(this));
		functionButtons[1].setOnClickListener(new DeleteClickListener2(this));
		findViewById(R.id.function_import).setOnClickListener(new ImportClickListener(this));
		findViewById(R.id.function_export).setOnClickListener(new ExportClickListener(this));
		findViewById(R.id.function_back).setOnClickListener(new CloseClickListener(this));

		// The lists must get adapters before refreshButtons reads their counts, since a list
		// without an adapter would throw there.
		loadConstants();
		loadFunctions();
		refreshButtons();
	}

	final void loadConstants() {
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		for (ConstantEntry entry : constantStore.getConstants()) {
			// Example: name g1, value 9.8 and remark gravity give the row "g1 = 9.8  gravity".
			rows.add(row(entry.getName() + " = " + entry.getValue() + "  " + entry.getRemark()));
		}
		constantList.setAdapter(new ChoiceListAdapter(this, this, rows));
		selectedConstant = 0;
		selectedIndex = 0;
	}

	final void loadFunctions() {
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		for (FunctionItem function : functionStore.getFunctions()) {
			rows.add(row(function.getName() + " = " + function.getExpression() + "  " + function.getRemark()));
		}
		functionList.setAdapter(new ChoiceListAdapter(this, this, rows));
		selectedFunction = 0;
		// selectedIndex is shared with the constant list, so loading functions resets it too.
		selectedIndex = 0;
	}

	private static HashMap<String, String> row(String text) {
		HashMap<String, String> row = new HashMap<String, String>();
		row.put("textview", text);
		return row;
	}

	/** Edit and delete work on a selected row, so they are enabled only when their list has one. */
	final void refreshButtons() {
		for (Button button : constantButtons) {
			// An empty list disables both of its buttons, e.g. no constants leaves constant edit
			// and delete off.
			button.setEnabled(constantList.getAdapter().getCount() > 0);
		}
		for (Button button : functionButtons) {
			button.setEnabled(functionList.getAdapter().getCount() > 0);
		}
	}

	final void exportXmlFile(String fileName) {
		// Passes this activity as the context to HelloWorldActivity's static export.
		HelloWorldActivity.exportXmlFile(this, fileName);
	}

	/** The add and edit screens (50-53) return no result: the lists are reloaded whatever the code. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Codes 50 and 52 reload the constants, 51 and 53 the functions; any other code reloads
		// nothing but still refreshes the buttons.
		if (requestCode == 50 || requestCode == 52) {
			loadConstants();
		} else if (requestCode == 51 || requestCode == 53) {
			loadFunctions();
		}
		refreshButtons();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The analytics session is paused here and resumed in onResume.
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
}
