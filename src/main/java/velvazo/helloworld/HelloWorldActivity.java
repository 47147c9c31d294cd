/*
 * Runs the calculator's main screen and the editing, evaluation and read-aloud logic its keys
 * call. onCreate opens the preference stores, sets the layout, applies the window settings and
 * caches views in initViews, and only then binds listeners, each of which is handed the activity;
 * sounds load on a separate thread meanwhile. Key handlers edit inputField's text at its
 * selection, and "=" sends the input's last line through Calculator, whose result becomes
 * lastResult (Ans), fills the result and steps views and is appended to the history log. Other
 * methods open the menus and dialogs, read saved texts aloud as number words and compute
 * statistics over the input's numbers; two static helpers export data files and spell amounts in
 * Chinese capital numerals.
 */
package velvazo.helloworld;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URL;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The calculator's main screen: the input field, the keypad and the result. The keys' listeners
 * are the classes of this package that take the activity; "=" tokenizes the input's last line and
 * evaluates it with Calculator.
 */
public class HelloWorldActivity extends Activity {
	/**
	 * Static, so the package's listener classes can reach the vibrator and the current constant
	 * and function picks without holding the activity; am is set again on each onCreate.
	 */
	static Vibrator am;
	static int selectedGroup;
	static ConstantItem[] selectedConstants;
	static int functionCategoryPosition;
	static FunctionDescription[] currentFunctionDescriptions;

	/**
	 * Set by initViews. Every editing method below works on this field's text at its selection, so
	 * none of them may run before onCreate has finished.
	 */
	MyEditText inputField;
	TextView resultView;
	TextView stepsView;
	View keypadView;
	boolean keypadVisible = true;
	Toast toast;
	TextView mainTextButton;
	TextView extraTextButton;
	TextView secondExtraTextButton;
	TextView thirdExtraTextButton;
	TextView plusDivideButton;
	TextView plusDivideKey;
	TextView minusMultiplyButton;
	TextView minusMultiplyKey;
	ImageView decimalPrecisionButton;
	AlertDialog decimalPlaceDialog;
	View unitPanel;
	View topFunctionPanel;
	View bottomFunctionPanel;
	View upperUnitRow;
	View lowerUnitRow;
	View operatorSidePanel;
	View operatorKeypad;
	View firstExtraOperatorKey;
	View secondExtraOperatorKey;
	View thirdExtraOperatorKey;
	View fourthExtraOperatorKey;

	/**
	 * The text copySelection last put on the clipboard.
	 */
	String copiedText;
	/**
	 * The last successful result, which the Ans keys and copy item 0 use; it is "" after reset and
	 * stays unchanged when an expression fails.
	 */
	String lastResult = "";
	/**
	 * The expression that produced lastResult, offered again by a tap on the history view.
	 */
	String lastExpression = "";
	/**
	 * Grows by one line per calculation or note until clearHistory empties it; historyView is
	 * given the whole builder after each change.
	 */
	final StringBuilder history = new StringBuilder();
	TextView historyView;
	EditText expressionField;
	EditText textInput;
	ProgressDialog progressDialog;
	AuthorizeHandler authorizeHandler;
	/**
	 * Open-dialog flags. showPopup and onHelpKey raise menuShowing, and the more menu's dismiss
	 * listener lowers popupShowing.
	 */
	boolean xyzDialogShowing;
	boolean operateMenuShowing;
	boolean menuShowing;
	boolean popupShowing;
	boolean functionDialogShowing;
	boolean wordsDialogShowing;
	boolean restoreListPosition;
	View extendedView;
	boolean inputMenuShowing;
	List<HistoryItem> textRecords;
	int selectedTextIndex;

	/**
	 * getPreferences always names the activity's own file, so uiPrefs, prefs and xyzPreferences
	 * are one store and uiPrefsEditor and xyzEditor both write to it; paymentPrefs and
	 * settingsPrefs are two further stores.
	 */
	SharedPreferences paymentPrefs;
	SharedPreferences settingsPrefs;
	SharedPreferences uiPrefs;
	SharedPreferences prefs;
	SharedPreferences.Editor uiPrefsEditor;
	SharedPreferences xyzPreferences;
	SharedPreferences.Editor xyzEditor;
	SharedPreferences.Editor defaultEditor;
	SharedPreferences.Editor appEditor;

	/**
	 * SoundPool ids for keys and number words; they stay 0 until assigned, and playSound ignores
	 * every request until soundsLoaded is true.
	 */
	SoundPool soundPool;
	boolean soundsLoaded;
	int tapSoundId, clearSoundId, pointSoundId, eSoundId, plusSoundId, minusSoundId, multiplySoundId,
			divideSoundId, powerSoundId, radicalSoundId, bracketSoundId, percentSoundId, factorialSoundId,
			equalSoundId;
	int zeroSoundId, oneSoundId, twoSoundId, threeSoundId, fourSoundId, fiveSoundId, sixSoundId,
			sevenSoundId, eightSoundId, nineSoundId;
	int tenSoundId, elevenSoundId, twelveSoundId, thirteenSoundId, fourteenSoundId, fifteenSoundId,
			sixteenSoundId, seventeenSoundId, eighteenSoundId, nineteenSoundId;
	int twentySoundId, thirtySoundId, fortySoundId, fiftySoundId, sixtySoundId, seventySoundId,
			eightySoundId, ninetySoundId, hundredSoundId, thousandSoundId, millionSoundId, billionSoundId,
			andSoundId;
	int signSoundId, chineseTenSoundId, chineseHundredSoundId, chineseThousandSoundId,
			tenThousandSoundId, hundredMillionSoundId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		am = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		uiPrefs = getPreferences(MODE_PRIVATE);
		uiPrefsEditor = uiPrefs.edit();
		prefs = uiPrefs;
		xyzPreferences = getPreferences(MODE_PRIVATE);
		xyzEditor = xyzPreferences.edit();
		paymentPrefs = getSharedPreferences("mySharedPreferences", MODE_PRIVATE);
		appEditor = paymentPrefs.edit();
		settingsPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		authorizeHandler = new AuthorizeHandler(this);
		defaultEditor = settingsPrefs.edit();
		// The layout must exist before applySettings invalidates the input field and before
		// initViews looks up views, and bindListeners needs the fields that initViews fills.
		setContentView(R.layout.main);
		applySettings();
		initViews();
		bindListeners();
		// Sounds load on a worker thread so startup does not wait for them; key presses made
		// meanwhile are simply silent.
		new Thread(new SoundLoader(this)).start();
	}

	/** A converter's confirmed result goes into the input at the cursor. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 3 reapplies the window settings whatever the result code was, before any
		// returned result is inserted.
		if (requestCode == 3) {
			applySettings();
		}
		// Any screen that returns OK with a "result" extra has that text inserted at the cursor,
		// for example a converter's "2.54".
		if (resultCode == RESULT_OK && data != null && data.getStringExtra("result") != null) {
			insertText(data.getStringExtra("result"));
		}
	}

	/** The window settings, as the other screens apply them; the result settings apply at each "=". */
	private void applySettings() {
		setRequestedOrientation(settingsPrefs.getBoolean("portrait_mode_check_box", false)
				? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		// FLAG_FULLSCREEN is always cleared first and set again only when the full-screen box is
		// ticked, so unticking the box takes effect when settings are reapplied.
		int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
		// Keep-screen-on is added when ticked; otherwise it joins the flags cleared below, so
		// unticking turns it off.
		if (settingsPrefs.getBoolean("keep_screen_on_check_box", false)) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} else {
			flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		}
		getWindow().clearFlags(flags);
		if (settingsPrefs.getBoolean("full_screen_check_box", false)) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		findViewById(R.id.input_field).invalidate();
	}

	/**
	 * Caches the views that the listeners and editing methods use. The casts assume the layout's
	 * view types, for example that input_field is a MyEditText.
	 */
	private void initViews() {
		inputField = (MyEditText) findViewById(R.id.input_field);
		resultView = (TextView) findViewById(R.id.result_view);
		stepsView = (TextView) findViewById(R.id.steps_view);
		keypadView = findViewById(R.id.keypad);
		mainTextButton = (TextView) findViewById(R.id.key_sqrt);
		extraTextButton = (TextView) findViewById(R.id.key_pi);
		secondExtraTextButton = (TextView) findViewById(R.id.key_e);
		thirdExtraTextButton = (TextView) findViewById(R.id.key_exp);
		plusDivideButton = (TextView) findViewById(R.id.key_plus);
		plusDivideKey = (TextView) findViewById(R.id.key_divide);
		minusMultiplyButton = (TextView) findViewById(R.id.key_minus);
		minusMultiplyKey = (TextView) findViewById(R.id.key_multiply);
		decimalPrecisionButton = (ImageView) findViewById(R.id.key_ui_style);
		unitPanel = findViewById(R.id.unit_panel);
		topFunctionPanel = findViewById(R.id.top_function_panel);
		bottomFunctionPanel = findViewById(R.id.bottom_function_panel);
		upperUnitRow = findViewById(R.id.upper_unit_row);
		lowerUnitRow = findViewById(R.id.lower_unit_row);
		operatorSidePanel = findViewById(R.id.operator_side_panel);
		operatorKeypad = findViewById(R.id.operator_keypad);
		firstExtraOperatorKey = findViewById(R.id.extra_operator_key1);
		secondExtraOperatorKey = findViewById(R.id.extra_operator_key2);
		thirdExtraOperatorKey = findViewById(R.id.extra_operator_key3);
		fourthExtraOperatorKey = findViewById(R.id.extra_operator_key4);
		extendedView = findViewById(R.id.extended_view);
		historyView = (TextView) findViewById(R.id.extended_history_view);
		expressionField = (EditText) findViewById(R.id.expression_field);
		textInput = (EditText) findViewById(R.id.text_input);
	}

	/**
	 * Each listener is handed the activity. Keys that appear in several places, such as the caret
	 * on the keypad and on the side panel, get a fresh instance of the same listener class for
	 * each view.
	 */
	private void bindListeners() {
		findViewById(R.id.key_0).setOnClickListener(new ZeroClickListener(this));
		mainTextButton.setOnClickListener(new MainTextKeyClickListener(this));
		extraTextButton.setOnClickListener(new ExtraTextKeyClickListener(this));
		secondExtraTextButton.setOnClickListener(new SecondExtraTextKeyClickListener(this));
		thirdExtraTextButton.setOnClickListener(new ThirdExtraTextKeyClickListener(this));
		findViewById(R.id.key_point).setOnClickListener(new PointClickListener(this));
		findViewById(R.id.key_newline).setOnClickListener(new NewLineClickListener(this));
		plusDivideButton.setOnClickListener(new PlusDivideClickListener(this));
		plusDivideKey.setOnClickListener(new PlusDivideKeyClickListener(this));
		minusMultiplyButton.setOnClickListener(new MinusMultiplyClickListener(this));
		minusMultiplyKey.setOnClickListener(new MinusMultiplyKeyClickListener(this));
		for (int id : new int[] {R.id.key_caret, R.id.key_caret2, R.id.side_caret}) {
			findViewById(id).setOnClickListener(new CaretKeyListener(this));
		}
		for (int id : new int[] {R.id.key_percent, R.id.extra_operator_key1}) {
			findViewById(id).setOnClickListener(new PercentKeyListener(this));
		}
		for (int id : new int[] {R.id.key_permille, R.id.extra_operator_key2}) {
			findViewById(id).setOnClickListener(new PermilleButtonListener(this));
		}
		for (int id : new int[] {R.id.key_factorial, R.id.extra_operator_key3, R.id.side_factorial}) {
			findViewById(id).setOnClickListener(new FactorialButtonListener(this));
		}
		for (int id : new int[] {R.id.key_paren, R.id.extra_operator_key4}) {
			findViewById(id).setOnClickListener(new ParenKeyListener(this));
		}
		for (int id : new int[] {R.id.key_open_paren, R.id.side_open_paren}) {
			findViewById(id).setOnClickListener(new OpenParenButtonListener(this));
		}
		for (int id : new int[] {R.id.key_close_paren, R.id.side_close_paren}) {
			findViewById(id).setOnClickListener(new CloseParenButtonListener(this));
		}
		findViewById(R.id.key_sin).setOnClickListener(new SinButtonListener(this));
		findViewById(R.id.key_cos).setOnClickListener(new CosButtonListener(this));
		findViewById(R.id.key_tan).setOnClickListener(new TanButtonListener(this));
		findViewById(R.id.key_asin).setOnClickListener(new AsinButtonListener(this));
		findViewById(R.id.key_acos).setOnClickListener(new AcosButtonListener(this));
		findViewById(R.id.key_atan).setOnClickListener(new AtanButtonListener(this));
		View backspace = findViewById(R.id.key_backspace);
		backspace.setOnClickListener(new DeleteKeyClickListener(this));
		backspace.setOnLongClickListener(new DeleteLongClickListener(this));
		findViewById(R.id.key_clear).setOnClickListener(new ClearButtonListener(this));
		findViewById(R.id.key_reset).setOnClickListener(new ResetButtonListener(this));
		findViewById(R.id.key_reset_input).setOnClickListener(new ResetListener(this));
		findViewById(R.id.key_cursor_right).setOnClickListener(new CursorRightClickListener(this));
		findViewById(R.id.key_mode).setOnClickListener(new ModeButtonClickListener(this));
		findViewById(R.id.key_equals).setOnClickListener(new ActionButtonListener(this));
		for (int id : new int[] {R.id.key_ans, R.id.key_ans2}) {
			findViewById(id).setOnClickListener(new InsertResultListener(this));
		}
		findViewById(R.id.key_copy).setOnClickListener(new CopySelectionDialogListener(this));
		findViewById(R.id.key_paste).setOnClickListener(new CopyResultListener(this));
		findViewById(R.id.key_xyz).setOnClickListener(new XyzDialogOpenListener(this));
		decimalPrecisionButton.setOnClickListener(new UiStyleToggleListener(this));
		findViewById(R.id.key_operate).setOnClickListener(new OperateMenuListener(this));
		findViewById(R.id.key_more).setOnClickListener(new OnceInitListener(this));
		findViewById(R.id.key_functions).setOnClickListener(new FunctionMenuListener(this));
		findViewById(R.id.key_words).setOnClickListener(new PaidInputClickListener(this));
		findViewById(R.id.key_paste).setOnLongClickListener(new PasteLongClickListener(this));
		resultView.setOnLongClickListener(new AlipayCheckLongClickListener(this));
		findViewById(R.id.key_collapse).setOnClickListener(new CollapseViewListener(this));
		findViewById(R.id.key_more).setOnLongClickListener(new LongClickListener(this));
		findViewById(R.id.key_submit_expression).setOnClickListener(new ExpressionSubmitListener(this));
		findViewById(R.id.key_submit_text).setOnClickListener(new SubmitTextListener(this));
		findViewById(R.id.key_clear_history).setOnClickListener(new ClearHistoryListener(this));
		historyView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// lastExpression and lastResult are read when the history view is tapped, so the
				// dialog offers the latest successful calculation, and OK passes both to the
				// confirm listener.
				new AlertDialog.Builder(HelloWorldActivity.this).setMessage(getString(R.string.use_last_calculation, lastExpression))
						.setPositiveButton(R.string.ok, new ConfirmChoiceClickListener(HelloWorldActivity.this, lastExpression, lastResult))
						.setNegativeButton(R.string.cancel, new CancelDialogListener(HelloWorldActivity.this)).show();
			}
		});
		// Touches on the input go through a GestureDetector whose listener handles double taps.
		GestureDetector detector = new GestureDetector(this, new DoubleTapListener(this));
		inputField.setOnTouchListener(new GestureTouchListener(this, detector));
	}

	/** Digit keys 1-9 (android:onClick in the layout): their label goes in at the cursor. */
	public void onDigitKey(View key) {
		// The key's own label is what gets inserted, so a relabelled key inserts its new text, and
		// playTextSound maps a one-character digit label to that digit's sound.
		String label = ((TextView) key).getText().toString();
		insertText(label);
		playTextSound(label);
	}

	/** The more menu: history, own constants and functions, the converters, settings, payment, exit. */
	final void showPopup() {
		// menuShowing is raised as the dialog opens; the dismiss listener lowers popupShowing.
		menuShowing = true;
		new AlertDialog.Builder(this).setAdapter(new IconTextAdapter(this, R.array.more_menu_array, ConstantTables.iconsMain), new MoreMenuClickListener(this))
				.setOnCancelListener(new MoreMenuCancelListener(this)).setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						popupShowing = false;
					}
				}).show();
	}

	/** The help menu: help, video, feedback, update, about, donate, share, rating, more apps. */
	public void onHelpKey(View key) {
		playSound(tapSoundId);
		menuShowing = true;
		new AlertDialog.Builder(this).setAdapter(new IconTextAdapter(this, R.array.help_menu_array, ConstantTables.iconsMenu), new HelpMenuClickListener(this))
				.setOnCancelListener(new HelpMenuCancelListener(this)).show();
	}

	/** The saved texts, as the operate menu's history item shows them. */
	final void showHistory() {
		// key stays "" when the stored preference cannot be decoded.
		String key = "";
		try {
			key = Base64Util.decodeThrice(settingsPrefs.getString("WWxoT2JnPT0=", ""));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The operate menu's item handler is invoked directly with item 1 and no dialog, so the
		// saved texts open as though that item had been picked.
		new InputOptionsListener(new OperateMenuListener(this), key, paymentPrefs.getString("alipay_appid", ""),
				settingsPrefs.getString("font_size", "28"), settingsPrefs.getBoolean("isDefaultTheme", false)).onClick(null, 1);
	}

	final void exitApp() {
		finish();
	}

	final boolean isNetworkAvailable() {
		NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// False when there is no active network at all.
		return network != null && network.isAvailable();
	}

	final int getVersionCode() throws PackageManager.NameNotFoundException {
		// Throws NameNotFoundException, which the caller must handle.
		return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
	}

	final void showFeedbackDialog() {
		View view = getLayoutInflater().inflate(R.layout.feedback_dialog, null);
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.feedback).setView(view).create();
		// The submit listener gets both input fields and the dialog; the close listener below gets
		// the dialog only.
		view.findViewById(R.id.feedback_submit).setOnClickListener(new SuggestionSubmitClickListener(this,
				(EditText) view.findViewById(R.id.feedback_contact), (EditText) view.findViewById(R.id.feedback_suggestion), dialog, getResources()));
		view.findViewById(R.id.feedback_close).setOnClickListener(new DialogCloseClickListener(this, dialog));
		dialog.show();
	}

	final void checkForUpdate() {
		com.umeng.update.c_2.b(this, new UpdateResponseListener(this, getResources()));
	}

	final void showAbout() {
		String about = getString(R.string.app_name);
		// If the package info cannot be read, the dialog shows the app name alone.
		try {
			about += " " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		new AlertDialog.Builder(this).setTitle(R.string.about).setMessage(about)
				.setPositiveButton(R.string.download, new DownloadSourceDialogListener(this,
						new DownloadLinks(getString(R.string.official_url), getString(R.string.download_count_url))))
				.setNegativeButton(R.string.ok, new NoopDialogListener(this)).show();
	}

	final void showDonate() {
		showLinkDialog(R.string.donate_hint, R.string.donate_url_cn, R.string.donate_url);
	}

	final void showRating() {
		showLinkDialog(R.string.rating_hint, R.string.rating_url_cn, R.string.rating_url);
	}

	final void showMoreApps() {
		showLinkDialog(R.string.more_apps_hint, R.string.more_apps_url_cn, R.string.more_apps_url);
	}

	/** A hint whose OK opens a page, the Chinese one in zh-CN. */
	private void showLinkDialog(int message, int chineseUrl, int globalUrl) {
		new AlertDialog.Builder(this).setMessage(message)
				.setPositiveButton(R.string.ok, new OpenUrlListener(this, getString(chineseUrl), getString(globalUrl)))
				.setNegativeButton(R.string.cancel, new CancelDialogListener(this)).show();
	}

	/** The constants key: a dialog of the constant groups, user constants first; a pick inserts its symbol. */
	public void onConstantKey(View key) {
		playSound(tapSoundId);
		ConstantItem[][] constants = Calculator.getConstants(this);
		View view = getLayoutInflater().inflate(R.layout.listview_dialog, null);
		ListView list = (ListView) view.findViewById(R.id.ListView01);
		Gallery gallery = (Gallery) view.findViewById(R.id.gallery);
		// Items are sized from the screen's smaller side, so rotating the device keeps their size.
		gallery.setAdapter(new GalleryAdapter(this, getResources().getStringArray(R.array.constant_category), getGalleryItemSize()));
		restoreListPosition = true;
		// The group that savePosition stored is preselected, with restoreListPosition raised just
		// before.
		gallery.setSelection(prefs.getInt("constantGroup", 0));
		gallery.setOnItemSelectedListener(new ConstantGallerySelectListener(this, getResources(), constants, list));
		// The dialog is created before the pick listener so that it can be passed in.
		AlertDialog dialog = new AlertDialog.Builder(this).setView(view).setOnCancelListener(new ConstantListCancelListener(this, list)).create();
		list.setOnItemClickListener(new ConstantPickListener(this, list, gallery, constants, dialog));
		list.setOnScrollListener(new ConstantListScrollListener(this, list));
		dialog.show();
	}

	/** Keeps the constant group and list position for the next opening. */
	final void savePosition(ListView list) {
		// The group comes from the static selectedGroup, not from the gallery, so that field must
		// already hold the current group; commit writes synchronously before returning.
		uiPrefsEditor.putInt("constantGroup", selectedGroup);
		uiPrefsEditor.putInt("constantListPosition", list.getFirstVisiblePosition());
		uiPrefsEditor.commit();
	}

	final void applyConstant(String symbol) {
		insertText(symbol);
	}

	/** The smaller side of the screen, which sizes the items of a category gallery. */
	final float getGalleryItemSize() {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// A 1080×1920 screen gives 1080 in either orientation.
		return Math.min(metrics.widthPixels, metrics.heightPixels);
	}

	/** The extended view shows every step of the last calculation. */
	final void setExtendedViewVisible(boolean visible) {
		extendedView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** The "=" key: evaluates the input's last line, shows the result and its steps. */
	static void handleActionButton(HelloWorldActivity activity) {
		String text = activity.inputField.getText().toString();
		// With no newline, lastIndexOf gives -1 and the whole text is evaluated; for "2+3\n4*5"
		// only "4*5" is evaluated.
		activity.handleExpression(text.substring(text.lastIndexOf('\n') + 1));
		// The equals sound plays even when evaluation fails.
		activity.playSound(activity.equalSoundId);
	}

	/** Evaluates an expression, shows its result and steps, and logs it in the history. */
	final void handleExpression(String expression) {
		try {
			// lastExpression and lastResult change only after evaluate returns, so a failing
			// expression keeps the previous Ans.
			String result = Calculator.evaluate(this, Calculator.tokenize(expression));
			lastExpression = expression;
			lastResult = result;
			resultView.setText(result);
			// Calculator.steps is static and is read straight after evaluate.
			stepsView.setText(Calculator.steps);
			addToHistory(expression + " = " + result);
		} catch (RuntimeException e) {
			resultView.setText("");
			stepsView.setText("");
			Toast.makeText(this, R.string.input_error, Toast.LENGTH_SHORT).show();
		}
	}

	/** The extended view's log: each calculation, and the notes the user adds. */
	final void addToHistory(String line) {
		// Each line ends with a newline, for example "2+3 = 5\n"; the builder holds every line
		// since start or since the last clearHistory.
		history.append(line).append('\n');
		historyView.setText(history);
	}

	final void clearHistory() {
		history.setLength(0);
		historyView.setText(history);
	}

	/** Puts a logged calculation back: its expression into the input, its result as Ans. */
	final void handleChoice(String expression, String result) {
		// The cursor goes to the end of the restored expression; the result view and Ans are set,
		// but the steps view keeps its earlier text.
		inputField.setText(expression);
		inputField.setSelection(inputField.length());
		resultView.setText(result);
		lastResult = result;
	}

	/**
	 * A long press on More restores a licence bought earlier: the licence server is asked for this
	 * device's expiry, and only an expiry still ahead lets AuthorizeHandler grant paid status.
	 */
	static void handleLongClick(final HelloWorldActivity activity) {
		// The progress dialog and the device id are both taken on the calling thread before the
		// worker starts.
		activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.checking_licence));
		final String deviceId = Calculator.getDeviceId2(activity);
		new Thread() {
			@Override
			public void run() {
				boolean confirmed = false;
				try {
					// Any failure here, such as no network, an empty reply that makes readLine
					// return null, or an unparsable date, is caught and leaves confirmed false, so
					// the not-authorized dialog follows.
					URL url = new URL("http://payment.example/get_expired_time.php?equipment_id=" + deviceId);
					BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), "iso-8859-1"));
					// Only the reply's first line is read, parsed with ConstantTables.dateFormat,
					// and it must lie after the current time.
					confirmed = ConstantTables.dateFormat.parse(reader.readLine()).after(new java.util.Date());
					reader.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (confirmed) {
					// Success goes through the handler as message 0.
					activity.authorizeHandler.sendEmptyMessage(0);
				} else {
					// The failure dialog touches views, so it is posted to the UI thread, which
					// first dismisses the progress dialog.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							activity.progressDialog.dismiss();
							new AlertDialog.Builder(activity).setMessage(R.string.need_to_be_authorized)
									.setPositiveButton(R.string.become_paid_user, new OpenPayListener(activity))
									.setNeutralButton(R.string.close, new AuthorizeCloseListener(activity.authorizeHandler))
									.setNegativeButton(R.string.yes_i_know, new AuthorizeIgnoreListener(activity.authorizeHandler)).show();
						}
					});
				}
			}
		}.start();
	}

	/** Inserts at the cursor, like UnitConvActivity.insertText. */
	final void insertText(String text) {
		// The text goes in at the selection start; a selected range is kept, not replaced.
		int start = inputField.getSelectionStart();
		inputField.getText().insert(start, text);
	}

	/** Inserts the text and puts the cursor offset characters after where it went in. */
	final void insertWithCursorOffset(String text, int offset) {
		// Lets a key place the cursor inside what it inserted: "sin()" with offset 4 leaves the
		// cursor between the brackets, and the offset is clamped to the text's length.
		int start = inputField.getSelectionStart();
		inputField.getText().insert(start, text);
		inputField.setSelection(Math.min(start + offset, inputField.length()));
	}

	/** Inserts an operator; one of the replaceable operators just before the cursor is replaced. */
	final void insertOperator(char operator, char[] replaceable) {
		// With replaceable "+-" and input "5+", cursor at the end, pressing "-" gives "5-" rather
		// than "5+-". Only the one character before the cursor is checked, and at position 0 the
		// operator is simply inserted.
		int start = inputField.getSelectionStart();
		Editable text = inputField.getText();
		if (start > 0 && new String(replaceable).indexOf(text.charAt(start - 1)) >= 0) {
			text.replace(start - 1, start, String.valueOf(operator));
		} else {
			text.insert(start, String.valueOf(operator));
		}
	}

	final void deleteChar() {
		// A selection is deleted whole; otherwise the character before the cursor goes, and at
		// position 0 nothing changes.
		int start = inputField.getSelectionStart();
		int end = inputField.getSelectionEnd();
		if (end > start) {
			inputField.getText().delete(start, end);
		} else if (start > 0) {
			inputField.getText().delete(start - 1, start);
		}
	}

	final void clearInput() {
		inputField.setText("");
	}

	/** Clears the input, the result and its steps; Ans stays. */
	final void resetInput() {
		clearInput();
		resultView.setText("");
		stepsView.setText("");
	}

	/** Clears the input, the result, its steps and Ans. */
	final void reset() {
		resetInput();
		lastResult = "";
	}

	/** The number the cursor stands in or beside, or "" when there is none. */
	final String getCurrentNumber() {
		// Scans outward from the cursor over digits and points. In "12+3.45", a cursor after "3"
		// or just before it returns "3.45", and a cursor right after "12" returns "12".
		String text = inputField.getText().toString();
		int start = inputField.getSelectionStart();
		int end = start;
		while (start > 0 && isNumberChar(text.charAt(start - 1))) {
			start--;
		}
		while (end < text.length() && isNumberChar(text.charAt(end))) {
			end++;
		}
		return text.substring(start, end);
	}

	/**
	 * Digits as Calculator defines them, plus the decimal point.
	 */
	private static boolean isNumberChar(char c) {
		return Calculator.isDigitChar(c) || c == '.';
	}

	/** The Mode key shows the function keys' other page (sin/cos/tan and their inverses). */
	final void toggleMode() {
		((ViewFlipper) ((ViewGroup) topFunctionPanel).getChildAt(0)).showNext();
		// The first child of the top function panel must be a ViewFlipper; showNext wraps from its
		// last page back to the first.
		playSound(tapSoundId);
	}

	/** Item 0 of R.array.copy_selection copies the result, item 1 the input. */
	final void copySelection(int which) {
		// Any value other than 0 copies the input.
		String text = which == 0 ? lastResult : inputField.getText().toString();
		copiedText = text;
		((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", text));
		Toast.makeText(this, R.string.string_copied, Toast.LENGTH_SHORT).show();
	}

	/** The keypad's share of the screen against the input for a UI style. */
	final void applyKeypadScale(float weight) {
		// The cast requires the keypad's parent to be a LinearLayout; a larger weight gives the
		// keypad more of the shared space.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) keypadView.getLayoutParams();
		params.weight = weight;
		keypadView.setLayoutParams(params);
	}

	final void refreshLayout() {
		findViewById(R.id.main_layout).requestLayout();
	}

	final void playSound(int soundId) {
		// Requests made before soundsLoaded is set are dropped, not queued; each play is at full
		// volume on both sides, with no loop and normal rate.
		if (soundsLoaded) {
			soundPool.play(soundId, 1f, 1f, 0, 0, 1f);
		}
	}

	/** The sound of a key's label. */
	final void playTextSound(String label) {
		playSound(soundIdFor(label));
	}

	private int soundIdFor(String label) {
		// The length check is needed because indexOf also matches longer labels: "12" would give 1
		// and play the wrong digit.
		int digit = "0123456789".indexOf(label);
		if (label.length() == 1 && digit >= 0) {
			return digitSoundIds()[digit];
		}
		// Paired with ids by index. "e" and "E", "(" and ")", and "%" and "‰" share a sound, and
		// any other label, such as "sin", gets the tap sound.
		String[] labels = {".", "e", "E", "+", "-", "×", "÷", "^", "√", "(", ")", "%", "‰", "!", "="};
		int[] ids = {pointSoundId, eSoundId, eSoundId, plusSoundId, minusSoundId, multiplySoundId, divideSoundId,
				powerSoundId, radicalSoundId, bracketSoundId, bracketSoundId, percentSoundId, percentSoundId,
				factorialSoundId, equalSoundId};
		for (int i = 0; i < labels.length; i++) {
			if (labels[i].equals(label)) {
				return ids[i];
			}
		}
		return tapSoundId;
	}

	/**
	 * Indexed by digit value, so index 7 holds seven's sound.
	 */
	private int[] digitSoundIds() {
		return new int[] {zeroSoundId, oneSoundId, twoSoundId, threeSoundId, fourSoundId, fiveSoundId,
				sixSoundId, sevenSoundId, eightSoundId, nineSoundId};
	}

	/**
	 * Puts a saved text back into the input and reads it aloud: numbers as number words (one
	 * hundred and twenty three point four five), other characters with their key sounds.
	 */
	final void readOutText(String text) {
		inputField.setText(text);
		inputField.setSelection(inputField.length());
		final List<Integer> sounds = new ArrayList<Integer>();
		// A token is a number with an optional decimal part or any single non-space character, and
		// spaces are skipped: "12+3.5" gives "12", "+" and "3.5".
		Matcher matcher = Pattern.compile("\\d+(\\.\\d+)?|\\S").matcher(text);
		while (matcher.find()) {
			String token = matcher.group();
			if (Calculator.isDigitChar(token.charAt(0))) {
				addNumberWords(sounds, token);
			} else {
				sounds.add(soundIdFor(token));
			}
		}
		// Sounds are spaced 400 ms apart on the calling thread's looper: the first plays at once
		// and the third after 800 ms.
		Handler handler = new Handler();
		for (int i = 0; i < sounds.size(); i++) {
			final int soundId = sounds.get(i);
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					playSound(soundId);
				}
			}, 400L * i);
		}
	}

	private void addNumberWords(List<Integer> sounds, String number) {
		int point = number.indexOf('.');
		String whole = point < 0 ? number : number.substring(0, point);
		int[] digits = digitSoundIds();
		// Whole parts over 12 digits are read digit by digit; up to 12 digits fit both a long and
		// the billion, million, thousand and unit groups below.
		if (whole.length() > 12) {
			for (char c : whole.toCharArray()) {
				sounds.add(digits[c - '0']);
			}
		} else {
			long value = Long.parseLong(whole);
			// Zero needs its own word, because every group is then 0 and adds nothing.
			if (value == 0) {
				sounds.add(zeroSoundId);
			}
			long[] scales = {1000000000L, 1000000L, 1000L, 1L};
			int[] scaleIds = {billionSoundId, millionSoundId, thousandSoundId, 0};
			for (int i = 0; i < scales.length; i++) {
				// For 1234.5 the billion and million groups are 0 and skipped, the thousand group
				// 1 adds "one thousand", and the unit group 234 adds "two hundred and thirty four"
				// with no scale word, since its id is 0.
				int group = (int) (value / scales[i] % 1000);
				if (group > 0) {
					addHundreds(sounds, group);
					if (scaleIds[i] != 0) {
						sounds.add(scaleIds[i]);
					}
				}
			}
		}
		if (point >= 0) {
			sounds.add(pointSoundId);
			// Decimals are always read one digit at a time, so .05 is "point zero five".
			for (char c : number.substring(point + 1).toCharArray()) {
				sounds.add(digits[c - '0']);
			}
		}
	}

	private void addHundreds(List<Integer> sounds, int group) {
		int[] digits = digitSoundIds();
		int[] teens = {tenSoundId, elevenSoundId, twelveSoundId, thirteenSoundId, fourteenSoundId, fifteenSoundId,
				sixteenSoundId, seventeenSoundId, eighteenSoundId, nineteenSoundId};
		// tens[0] and tens[1] are only placeholders, because a rest below 20 takes the other
		// branches.
		int[] tens = {0, 0, twentySoundId, thirtySoundId, fortySoundId, fiftySoundId, sixtySoundId, seventySoundId,
				eightySoundId, ninetySoundId};
		// For 115: "one", "hundred" and "and", then rest 15 takes teens index 5, "fifteen"; 40
		// gives "forty" alone.
		int rest = group % 100;
		if (group >= 100) {
			sounds.add(digits[group / 100]);
			sounds.add(hundredSoundId);
			if (rest > 0) {
				sounds.add(andSoundId);
			}
		}
		if (rest >= 20) {
			sounds.add(tens[rest / 10]);
			if (rest % 10 > 0) {
				sounds.add(digits[rest % 10]);
			}
		} else if (rest >= 10) {
			sounds.add(teens[rest - 10]);
		} else if (rest > 0) {
			sounds.add(digits[rest]);
		}
	}

	final int getScreenWidth() {
		return getResources().getDisplayMetrics().widthPixels;
	}

	/** Operate menu item 3: the statistics of ConstantTables.statisticsFormulas over the input's numbers. */
	final void runThirdMenuOption() {
		List<Double> numbers = new ArrayList<Double>();
		// A leading minus counts as a sign, so "3-2" yields 3 and -2, which sum to 1.
		Matcher matcher = Pattern.compile("-?\\d+(\\.\\d+)?").matcher(inputField.getText().toString());
		while (matcher.find()) {
			numbers.add(Double.valueOf(matcher.group()));
		}
		if (numbers.isEmpty()) {
			Toast.makeText(this, R.string.no_numbers_in_input, Toast.LENGTH_SHORT).show();
			return;
		}
		int n = numbers.size();
		// max starts at -MAX_VALUE, because MIN_VALUE is the smallest positive double and would be
		// wrong for negative inputs.
		double sum = 0, max = -Double.MAX_VALUE, min = Double.MAX_VALUE;
		for (double x : numbers) {
			sum += x;
			max = Math.max(max, x);
			min = Math.min(min, x);
		}
		double mean = sum / n, variance = 0, deviation = 0;
		for (double x : numbers) {
			// Both are divided by n, giving the population variance and the mean absolute
			// deviation: for 2 and 4 the mean is 3, and the variance, standard deviation and mean
			// deviation are each 1.
			variance += (x - mean) * (x - mean) / n;
			deviation += Math.abs(x - mean) / n;
		}
		// This order must match ConstantTables.statisticsFormulas index by index, which needs at
		// least eight entries.
		double[] values = {n, sum, mean, variance, Math.sqrt(variance), deviation, max, min};
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			text.append(ConstantTables.statisticsFormulas[i]).append(" = ").append(Calculator.formatNumber(values[i])).append('\n');
		}
		new AlertDialog.Builder(this).setTitle(R.string.statistics).setMessage(text.toString().trim())
				.setPositiveButton(R.string.ok, null).show();
	}

	final void shareText(String title, String text) {
		// A chooser with the given title lets the user pick the app that receives the text.
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
		startActivity(Intent.createChooser(intent, title));
	}

	final void exportXmlFile(String fileName) {
		exportXmlFile(this, fileName);
	}

	/** Copies a data file such as texts.xml into the backup folder on the external storage. */
	static void exportXmlFile(Context context, String fileName) {
		try {
			// Any IOException is printed and swallowed, so the caller gets no sign that the export
			// failed.
			File folder = new File(Environment.getExternalStorageDirectory().getPath() + BackupOptionsListener.backupFolder);
			folder.mkdirs();
			// The source is the XmlFiles folder in the app's data directory; a backup of the same
			// name already in the folder is overwritten.
			Files.copy(new File("/data/data/" + context.getPackageName() + "/XmlFiles", fileName).toPath(),
					new File(folder, fileName).toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A number in Chinese capital numerals, as written on cheques and invoices: 1234.5 is
	 * 壹仟贰佰叁拾肆元伍角. Anything that is not a number throws.
	 */
	static String toCapital(String number) {
		String digits = "零壹贰叁肆伍陆柒捌玖";
		String[] units = {"", "拾", "佰", "仟"};
		String[] groups = {"", "万", "亿", "万亿"};
		// Rounded half up to two places, so 0.125 becomes 0.13; the sign is taken from the value
		// and the digits from its absolute value.
		BigDecimal value = new BigDecimal(number.trim()).setScale(2, RoundingMode.HALF_UP);
		String plain = value.abs().toPlainString();
		String whole = plain.substring(0, plain.indexOf('.'));
		StringBuilder result = new StringBuilder(value.signum() < 0 ? "负" : "");
		boolean zero = false;
		boolean started = false;
		boolean groupHasDigit = false;
		// Digits are read left to right. position counts from the units place: its remainder by 4
		// picks 拾, 佰 or 仟, and its quotient picks the 万 or 亿 group. A run of zeros adds one 零 only
		// when a non-zero digit follows an earlier one, so 10005 gives 壹万零伍元整.
		for (int i = 0; i < whole.length(); i++) {
			int digit = whole.charAt(i) - '0';
			int position = whole.length() - 1 - i;
			if (digit == 0) {
				zero = true;
			} else {
				if (zero && started) {
					result.append('零');
				}
				result.append(digits.charAt(digit)).append(units[position % 4]);
				zero = false;
				started = true;
				groupHasDigit = true;
			}
			if (position % 4 == 0) {
				// A group word is added only when its group had a digit, so 100000000 gives 壹亿元整,
				// not 壹亿万.
				if (groupHasDigit && position > 0) {
					result.append(groups[position / 4]);
				}
				groupHasDigit = false;
			}
		}
		// A zero whole part reads 零元, so 0.05 gives 零元零伍分.
		result.append(whole.equals("0") ? "零元" : "元");
		int jiao = plain.charAt(plain.length() - 2) - '0';
		int fen = plain.charAt(plain.length() - 1) - '0';
		if (jiao == 0 && fen == 0) {
			return result.append('整').toString();
		}
		// A zero jiao before a non-zero fen is written 零, and a zero fen is dropped: 1.50 gives
		// 壹元伍角.
		result.append(jiao == 0 ? "零" : digits.charAt(jiao) + "角");
		return fen == 0 ? result.toString() : result.append(digits.charAt(fen)).append('分').toString();
	}

	/** The language and country as resource folders name them, such as "zh-rCN". */
	static String getLanguageSuffix() {
		Locale locale = Locale.getDefault();
		// A zh_CN default locale gives "zh-rCN".
		return locale.getLanguage() + "-r" + locale.getCountry();
	}
}
