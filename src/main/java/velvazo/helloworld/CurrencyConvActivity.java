/*
 * Drives an Android currency conversion screen. onCreate applies display preferences and builds a
 * fixed table of 143 currencies, then calls initViews, bindListeners and setupSpinners in that
 * order to find the keypad, spinners and amount field, attach listener objects, and fill both
 * spinners from the table. Keypad and amount text are rescaled from the sizes captured on the
 * first initViews call, using a factor from screen width and density. A rate lookup goes through
 * fetchRates, which checks connectivity and then either offers network settings or shows the
 * progress dialog and starts an ExchangeRateTask. onConfigurationChanged rebuilds the layout by
 * hand, carrying the typed amount, its selection and the spinner positions across through locals
 * and private preferences.
 */
package velvazo.helloworld;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The listener objects in bindListeners, the progress dialog, ExchangeRateTask and ResultHandler
 * are all constructed with this activity passed in. The view fields they may use are public and
 * are assigned in initViews.
 */
public class CurrencyConvActivity extends Activity {
	/**
	 * Built once in onCreate. setupSpinners adds one list entry per element in array order, so the
	 * array order sets the spinner positions.
	 */
	Currency[] currencies;
	/**
	 * Holds one map per currency, with key "img" for the flag drawable id and "info" for the
	 * display name, appended by setupSpinners.
	 */
	ArrayList listItems=new ArrayList();
	/**
	 * Static, so every instance shares it, and each onCreate replaces it from resources. The
	 * currency table reads indices 0 to 142 from it.
	 */
	public static String[] currencyNames;
	public Spinner fromSpinner;
	public Spinner toSpinner;
	public EditText amountEditText;
	/**
	 * Both flags stay true until the first initViews call. That call copies the keypad's layout
	 * text sizes into sizesX0X10 and tempsizes and then clears the flags. Later calls therefore
	 * scale from those first sizes rather than from sizes that were already scaled.
	 */
	boolean screenSizeInitedL=true;
	boolean screenSizeInitedP=true;
	/**
	 * Amount field text size, captured only on the first initViews call while both flags are still
	 * true. Each call multiplies it by the current zoom factor.
	 */
	float textSize;
	public MyButton button0;
	public MyButton button1;
	public MyButton button2;
	public MyButton button3;
	public MyButton button4;
	public MyButton button5;
	public MyButton button6;
	public MyButton button7;
	public MyButton button8;
	public MyButton button9;
	public MyButton button10;
	public MyImageButton button11;///this is the back space button
	public Button button12;///this is the retrieve button
	public Button button13;
	public Button button14;
	public Button button15;
	public TextView convertedTextView;

	String lastQuery;

	String lastResult;
	String rateResult;
    /**
     * Assigned a ResultHandler built with this activity at the end of onCreate, after all views
     * exist.
     */
    Handler handler;
	
	/**
	 * Adds one map per currency, gives a single CurrencyListAdapter instance to both spinners, and
	 * restores the saved positions. It needs currencies and both spinner fields to be set first,
	 * so it runs after onCreate builds the table and after initViews.
	 */
	private void setupSpinners() {
        for (Currency c1:currencies)
        {
        	Map map=new HashMap();
        	map.put("img", c1.flagResId);
        	map.put("info", c1.name);
        	listItems.add(map);
        }
        CurrencyListAdapter myListAdapter=new CurrencyListAdapter(this);
        fromSpinner.setAdapter(myListAdapter);
        toSpinner.setAdapter(myListAdapter);
        
        //set last saved spinner position
        SharedPreferences savedValues=getPreferences(MODE_PRIVATE);
        
		// These keys match the ones onConfigurationChanged writes. When nothing has been saved,
		// both spinners start at position 0, the first table entry.
		int fromPosition=savedValues.getInt("fromCurrencyPosition", 0);
		int toPosition=savedValues.getInt("toCurrencyPosition", 0);
		
		fromSpinner.setSelection(fromPosition);
		toSpinner.setSelection(toPosition);
	}

	/**
	 * Looks up every view in the layout that is currently set, so it must follow setContentView.
	 * It runs again after each configuration change because the layout is inflated anew and the
	 * old references point to discarded views.
	 */
	private void initViews() {
		fromSpinner=(Spinner) findViewById(R.id.currencyConvSpinner2);
		toSpinner=(Spinner) findViewById(R.id.currencyConvSpinner3);
		amountEditText=(EditText) findViewById(R.id.currencyConvText1);
		// The default amount is 1, and setSelection(1) puts the cursor after that single character
		// so typed digits append.
		amountEditText.setText("1");
		amountEditText.setSelection(1);
		
		button0=(MyButton) findViewById(R.id.currency_conv_button0);
		button1=(MyButton) findViewById(R.id.currency_conv_button1);
		button2=(MyButton) findViewById(R.id.currency_conv_button2);
		button3=(MyButton) findViewById(R.id.currency_conv_button3);
		button4=(MyButton) findViewById(R.id.currency_conv_button4);
		button5=(MyButton) findViewById(R.id.currency_conv_button5);
		button6=(MyButton) findViewById(R.id.currency_conv_button6);
		button7=(MyButton) findViewById(R.id.currency_conv_button7);
		button8=(MyButton) findViewById(R.id.currency_conv_button8);
		button9=(MyButton) findViewById(R.id.currency_conv_button9);
		button10=(MyButton) findViewById(R.id.currency_conv_button10);
		button11=(MyImageButton) findViewById(R.id.currency_conv_button11);
		button12=(Button) findViewById(R.id.currency_conv_button_retrieve);
		button13=(Button) findViewById(R.id.currency_conv_button_confirm);
		button14=(Button) findViewById(R.id.currency_conv_button_change_over);
		button15=(Button) findViewById(R.id.currency_conv_button_cancel);
		convertedTextView=(TextView) findViewById(R.id.convertedCurrencyTextView);
		// The real display metrics supply widthPixels and densityDpi for the zoom factor below.
		DisplayMetrics metrics=new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		String infoString="手机屏幕分辨率为:"+metrics.widthPixels+"* "+metrics.heightPixels;
		
		// Prints the resolution to standard output as width * height.
		System.out.println(infoString);
		
		// True only on the very first call. Both flags are cleared further down, so textSize keeps
		// the layout's unscaled amount size.
		if(screenSizeInitedL&&screenSizeInitedP)
		{
			textSize=amountEditText.getTextSize();
		}
				
		// These base sizes feed the landscape branch. The first call stores them whatever the
		// current orientation is, and the if stops later calls from overwriting them with scaled
		// values.
		if(screenSizeInitedL)
		{
			///initial sizes
		    sizesX0X10[0]=button0.getTextSize();
		    sizesX0X10[1]=button1.getTextSize();
		    sizesX0X10[2]=button2.getTextSize();
		    sizesX0X10[3]=button3.getTextSize();
		    sizesX0X10[4]=button4.getTextSize();
		    sizesX0X10[5]=button5.getTextSize();
		    sizesX0X10[6]=button6.getTextSize();
		    sizesX0X10[7]=button7.getTextSize();
		    sizesX0X10[8]=button8.getTextSize();
		    sizesX0X10[9]=button9.getTextSize();
		    sizesX0X10[10]=button10.getTextSize();
		    
			screenSizeInitedL=false;
		}
		// These base sizes feed the portrait branch. On the first call they equal the landscape
		// copies, since both read the same freshly inflated buttons.
		if(screenSizeInitedP)
		{
			///initial sizes
		    tempsizes[0]=button0.getTextSize();
		    tempsizes[1]=button1.getTextSize();
		    tempsizes[2]=button2.getTextSize();
		    tempsizes[3]=button3.getTextSize();
		    tempsizes[4]=button4.getTextSize();
		    tempsizes[5]=button5.getTextSize();
		    tempsizes[6]=button6.getTextSize();
		    tempsizes[7]=button7.getTextSize();
		    tempsizes[8]=button8.getTextSize();
		    tempsizes[9]=button9.getTextSize();
		    tempsizes[10]=button10.getTextSize();
		    
			screenSizeInitedP=false;
		}
		
		// scale the text by the screen width in inches, with a different factor for landscape and portrait
		float textZoomFactor;
		// Every orientation but landscape takes the portrait branch.
		if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE)
		{
			// widthPixels divided by densityDpi is the screen width in inches. The double constant
			// keeps the int division from truncating. For example, 1280 px at 320 dpi is 4 inches,
			// and 4 × 0.30 gives a factor of 1.2, so a captured size of 20 px becomes 24 px.
			textZoomFactor=(float) (metrics.widthPixels*0.30/metrics.densityDpi);
		    button0.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizesX0X10[0]*textZoomFactor);
		    button1.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizesX0X10[1]*textZoomFactor);
		    button2.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizesX0X10[2]*textZoomFactor);
		    button3.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizesX0X10[3]*textZoomFactor);
		    button4.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizesX0X10[4]*textZoomFactor);
		    button5.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizesX0X10[5]*textZoomFactor);
		    button6.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizesX0X10[6]*textZoomFactor);
		    button7.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizesX0X10[7]*textZoomFactor);
		    button8.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizesX0X10[8]*textZoomFactor);
		    button9.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizesX0X10[9]*textZoomFactor);
		    button10.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizesX0X10[10]*textZoomFactor);
		    
		    System.out.println("button1.getTextSize() = "+button1.getTextSize());
		    
		}
		
		else
		{
			// Portrait uses 0.50. For example, 720 px at 320 dpi is 2.25 inches, which gives a
			// factor of 1.125, so a captured size of 20 px becomes 22.5 px.
			textZoomFactor=(float) (metrics.widthPixels*0.50/metrics.densityDpi);
			
			System.out.println("button1.getTextSize() = "+button1.getTextSize()
					+"     textZoomFactor = "+textZoomFactor+"     密度为："+metrics.density);
			System.out.println("textZoomFactor = "+textZoomFactor);
	
		    button0.setTextSize(TypedValue.COMPLEX_UNIT_PX, tempsizes[0]*textZoomFactor);
		    button1.setTextSize(TypedValue.COMPLEX_UNIT_PX, tempsizes[1]*textZoomFactor);
		    button2.setTextSize(TypedValue.COMPLEX_UNIT_PX, tempsizes[2]*textZoomFactor);
		    button3.setTextSize(TypedValue.COMPLEX_UNIT_PX, tempsizes[3]*textZoomFactor);
		    button4.setTextSize(TypedValue.COMPLEX_UNIT_PX, tempsizes[4]*textZoomFactor);
		    button5.setTextSize(TypedValue.COMPLEX_UNIT_PX, tempsizes[5]*textZoomFactor);
		    button6.setTextSize(TypedValue.COMPLEX_UNIT_PX, tempsizes[6]*textZoomFactor);
		    button7.setTextSize(TypedValue.COMPLEX_UNIT_PX, tempsizes[7]*textZoomFactor);
		    button8.setTextSize(TypedValue.COMPLEX_UNIT_PX, tempsizes[8]*textZoomFactor);
		    button9.setTextSize(TypedValue.COMPLEX_UNIT_PX, tempsizes[9]*textZoomFactor);
		    button10.setTextSize(TypedValue.COMPLEX_UNIT_PX, tempsizes[10]*textZoomFactor);
		    
		    System.out.println("button1.getTextSize() = "+button1.getTextSize());

		    
		}
		
		  // The amount field gets the same factor, applied to the size captured on the first call,
		  // so repeated rotations never compound the scaling.
		  float textSize1=(float) (textSize*textZoomFactor);
		  amountEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize1);
		  
		
	}
	
	/**
	 * Field initializers run before onCreate, so both arrays exist before initViews fills them
	 * even though they are declared after it. Only indices 0 to 10 are written, one per button
	 * from button0 to button10.
	 */
	float[] sizesX0X10=new float[23];
	float[] tempsizes=new float[23];
	

    /**
     * Attaches a new listener object to each keypad button, both spinners and the four action
     * buttons. It must follow initViews because it dereferences the view fields, and it is
     * repeated after every rebuild because newly inflated views carry no listeners.
     */
    private void bindListeners() {    	
    	///bind listeners on digit buttons
    	button0.setOnClickListener(new Digit0Listener(this));
		button1.setOnClickListener(new Digit1Listener(this));
		button2.setOnClickListener(new Digit2Listener(this));
		button3.setOnClickListener(new Digit3Listener(this));
		button4.setOnClickListener(new Digit4Listener(this));
		button5.setOnClickListener(new Digit5ClickListener(this));
		button6.setOnClickListener(new Digit6ClickListener(this));
		button7.setOnClickListener(new Digit7ClickListener(this));
		button8.setOnClickListener(new Digit8ClickListener(this));
		button9.setOnClickListener(new Digit9ClickListener(this));
		// button10 enters the decimal point rather than a digit.
		button10.setOnClickListener(new DecimalPointListener(this));
		
		
		///The back space listener and clear listener respectively
		button11.setOnClickListener(new BackspaceListener(this));
		button11.setOnLongClickListener(new ClearLongClickListener3(this));
		
		fromSpinner.setOnItemSelectedListener(new FromCurrencySelectedListener(this));
		toSpinner.setOnItemSelectedListener(new ToCurrencySelectedListener(this));
		
		///The Retrieve button listener
		button12.setOnClickListener(new ConvertClickListener(this));
		
		///confirm button listener
		button13.setOnClickListener(new SaveAndFinishListener(this));
		
		///change over button listener
		button14.setOnClickListener(new SwapCurrencyListener(this));
		
		
		///return  button listener
		button15.setOnClickListener(new ReturnResultListener(this));
		
    }
    
    /**
     * Starts a rate lookup for the two given currency codes. progressDialog must already exist,
     * which onCreate ensures. When no network is usable, the method only shows an alert and starts
     * no task.
     */
    public final void fetchRates(String fromCurCode,String toCurCode)
    {
    	System.out.println("222211");

    	// getActiveNetworkInfo returns null when there is no active network. That case, or
    	// isAvailable() returning false, leads to the alert.
    	ConnectivityManager cm=(ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=cm.getActiveNetworkInfo();

        boolean connOK = (networkInfo != null && networkInfo.isAvailable()); 
        if (!connOK) {
        // The positive button opens wireless settings through WirelessSettingsListener. The
        // negative button has a null listener, so the dialog simply dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(CurrencyConvActivity.this);
        builder.setMessage(R.string.no_available_network)
        	.setPositiveButton(R.string.network_setting,new WirelessSettingsListener(this))
        	.setNegativeButton(R.string.cancel, null)
        	.show();
        	
        } else {
        // The dialog is shown before execute so it covers the whole lookup. ExchangeRateTask
        // receives this activity and the two codes.
        progressDialog.show();
    	new ExchangeRateTask(this,fromCurCode, toCurCode).execute();
        }
     
      }
    
    /**
     * Created once in onCreate as cancelable, with spinner style and the downloading message.
     * onConfigurationChanged does not recreate it, so the same instance serves every layout.
     */
    ConvertProgressDialog progressDialog;

      /**
       * Called when a configuration change reaches the activity without restarting it. The whole
       * screen is rebuilt here by hand instead.
       */
      @Override
      public void onConfigurationChanged(Configuration newConfig) {
    	 // The amount and its selection are read before setContentView, because the new EditText
    	 // starts from the initViews default of 1. The Editable reference keeps the old text after
    	 // the old view is dropped.
    	 Editable editedString=amountEditText.getText();
    	 //as for the EditText amountEditText, the selection should be treated as two integers but not two characters
    	 int selectionPos1=amountEditText.getSelectionStart();
    	 int selectionPos2=amountEditText.getSelectionEnd();
         
         //save the selected spinner positions so the rebuilt views restore them
         SharedPreferences.Editor ed=getPreferences(MODE_PRIVATE).edit();
         // Positions go through preferences rather than fields because setupSpinners reads them
         // back from there.
         int fromPosition=fromSpinner.getSelectedItemPosition();
         int toPosition=toSpinner.getSelectedItemPosition();
         
         ed.putInt("fromCurrencyPosition", fromPosition);
         ed.putInt("toCurrencyPosition", toPosition);
         
         // commit returns after the write completes, so the values are in place when setupSpinners
         // reads them a few steps later.
         ed.commit();
         
         // The super call comes before the rebuild. setContentView then replaces every view the
         // fields pointed to.
         super.onConfigurationChanged(newConfig);
         setContentView(R.layout.currency_conv);
         
         // Same order as onCreate: find the views, attach listeners, then fill and position the
         // spinners, and only then restore the text.
         initViews();
         
         bindListeners();
         
         ///set up spinners according to local saved position
         setupSpinners();
         
         //set previously input value
         amountEditText.setText(editedString);
         // Both offsets came from the same text that was just set, so they fall within its length.
         // This keeps a selected range as well as a plain cursor.
         amountEditText.setSelection(selectionPos1,selectionPos2);
         amountEditText.requestFocus();
     			}

    
    /**
     * The order of steps matters. Window preferences are applied before setContentView, the
     * progress dialog and currency table are built before the view setup, and setupSpinners needs
     * currencies to be filled.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      
      SharedPreferences perferences=PreferenceManager.getDefaultSharedPreferences(this);
      // When portrait_mode_check_box is true, the activity is locked to portrait. When it is
      // false, no orientation is requested here.
      Boolean portrait=perferences.getBoolean("portrait_mode_check_box", false);
      if(portrait)
      {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);	  
      }
      
      // Both branches change the window, so the fullscreen and no-limits flags match the current
      // preference either way, not only when it is switched on.
      boolean boolValue=perferences.getBoolean("full_screen_check_box", false);
		if (boolValue){
			WindowManager.LayoutParams lp=getWindow().getAttributes();
			lp.flags|=WindowManager.LayoutParams.FLAG_FULLSCREEN;
			getWindow().setAttributes(lp);
			
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			
		}else{
			WindowManager.LayoutParams lp=getWindow().getAttributes();
			lp.flags&=(~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setAttributes(lp);
			
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			
		}
		if(perferences.getBoolean("keep_screen_on_check_box", false)){
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}///keep_screen_on stays after leaving this activity
      		
      setContentView(R.layout.currency_conv);
      
      // Each of these references is reassigned by initViews below, before any listener or spinner
      // code uses it.
      fromSpinner=null;
      toSpinner=null;
      amountEditText=null;
      button0=null;
      button1=null;
      button2=null;
      button3=null;
      button4=null;
      button5=null;
      button6=null;
      button7=null;
      button8=null;
      button9=null;
      button10=null;
      button11=null;
      button12=null;
      button13=null;
      button14=null;
      button15=null;
      convertedTextView=null;
      progressDialog = new ConvertProgressDialog(this,this);
      progressDialog.setCancelable(true);
      progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      progressDialog.setMessage(getResources().getString(R.string.downloading));
      
      // currency_names must hold at least 143 strings, or building the table below throws
      // ArrayIndexOutOfBoundsException.
      currencyNames=getResources().getStringArray(R.array.currency_names);
      
      // Each entry holds a display name, a code, a fixed rate literal and a flag drawable, in
      // spinner order. Reordering or inserting entries changes which currency a saved spinner
      // position points to.
      currencies=new Currency[] {
    		  new Currency(currencyNames[0],"CNY", 6.3425, R.drawable.flag_china),
    		  new Currency(currencyNames[1],"HKD", 7.7680, R.drawable.flag_hong_kong),
    		  new Currency(currencyNames[2],"MOP", 8.0007, R.drawable.flag_macao),
    		  new Currency(currencyNames[3],"TWD", 30.0390, R.drawable.flag_taiwan),
    		  
		      new Currency(currencyNames[4],"EUR", 0.7256, R.drawable.flag_european_union),
              new Currency(currencyNames[5],"USD", 1.0000,R.drawable.flag_united_states_of_america),
              new Currency(currencyNames[6],"GBP", 0.6239, R.drawable.flag_united_kingdom),
              new Currency(currencyNames[7],"CHF", 0.8860, R.drawable.flag_switzerland),
              new Currency(currencyNames[8],"AUD", 0.9638, R.drawable.flag_australia),
              new Currency(currencyNames[9],"KRW", 1112.8800, R.drawable.flag_south_korea),
              new Currency(currencyNames[10],"JPY", 78.2400, R.drawable.flag_japan),
               
		      new Currency(currencyNames[11],"AFA", 1.0000, R.drawable.flag_afghanistan),
		      new Currency(currencyNames[12],"ALL", 102.6600, R.drawable.flag_albania),
		      new Currency(currencyNames[13],"DZD", 73.8170, R.drawable.flag_algeria),
		      new Currency(currencyNames[14],"ARS", 4.2540, R.drawable.flag_argentina),
		      new Currency(currencyNames[15],"AWG", 1.7900, R.drawable.flag_aruba),
		      new Currency(currencyNames[16],"BSD", 1.0000, R.drawable.flag_bahamas),
		      new Currency(currencyNames[17],"BHD", 0.3771, R.drawable.flag_bahrain),
		      new Currency(currencyNames[18],"BDT", 76.3500, R.drawable.flag_bangladesh),
		      new Currency(currencyNames[19],"BBD", 1.0000, R.drawable.flag_barbados),
		      new Currency(currencyNames[20],"BZD", 1.9855, R.drawable.flag_belize),
		      new Currency(currencyNames[21],"BMD", 1.0000, R.drawable.flag_bermuda),
		      new Currency(currencyNames[22],"BTN", 49.1050, R.drawable.flag_bhutan),
		      new Currency(currencyNames[23],"BOB", 6.9100, R.drawable.flag_bolivia),
		      new Currency(currencyNames[24],"BWP", 7.2681, R.drawable.flag_botswana),
		      new Currency(currencyNames[25],"BRL", 1.7530, R.drawable.flag_brazil),
		      new Currency(currencyNames[26],"BND", 1.2657, R.drawable.flag_brunei),
		      new Currency(currencyNames[27],"BIF", 1238.5000, R.drawable.flag_burundi),
		      new Currency(currencyNames[28],"KHR", 4099.2998, R.drawable.flag_cambodja),
		      new Currency(currencyNames[29],"CAD", 1.0188, R.drawable.flag_canada),
		      new Currency(currencyNames[30],"CVE", 80.3500, R.drawable.flag_cape_verde),
		      new Currency(currencyNames[31],"KYD", 0.8108, R.drawable.flag_cayman_islands),
		      new Currency(currencyNames[32],"XCD", 1.0000, R.drawable.flag_east_caribbean),
		      new Currency(currencyNames[33],"XAF", 475.5898, R.drawable.flag_eccas),
		      new Currency(currencyNames[34],"XOF", 475.5898, R.drawable.flag_ecowas),
		      new Currency(currencyNames[35],"CLP", 496.1800, R.drawable.flag_chile),
		      new Currency(currencyNames[36],"COP", 1914.9000, R.drawable.flag_colombia),
		      new Currency(currencyNames[37],"KMF", 347.2500, R.drawable.flag_comoros),
		      new Currency(currencyNames[38],"CRC", 513.0000, R.drawable.flag_costa_rica),
		      new Currency(currencyNames[39],"HRK", 5.4424, R.drawable.flag_croatia),
		      new Currency(currencyNames[40],"CUP", 1.0000, R.drawable.flag_cuba),
		      new Currency(currencyNames[41],"CYP", 0.4247, R.drawable.flag_cyprus),
		      new Currency(currencyNames[42],"CZK", 18.1060, R.drawable.flag_czech_republic),
		      new Currency(currencyNames[43],"DKK", 5.3969, R.drawable.flag_denmark),
		      new Currency(currencyNames[44],"DJF", 178.6300, R.drawable.flag_djibouti),
		      new Currency(currencyNames[45],"DOP", 38.3500, R.drawable.flag_dominica),
		      new Currency(currencyNames[46],"EGP", 5.9710, R.drawable.flag_egypt),
		      new Currency(currencyNames[47],"EEK", 11.7930, R.drawable.flag_estonia),
		      new Currency(currencyNames[48],"ETB", 17.2194, R.drawable.flag_ethiopia),
		      new Currency(currencyNames[49],"FKP", 1.0000, R.drawable.flag_falkland_islands),
		      new Currency(currencyNames[50],"GMD", 29.0400, R.drawable.flag_gambia),
		      new Currency(currencyNames[51],"GHC", 1.5821, R.drawable.flag_ghana),
		      new Currency(currencyNames[52],"GIP", 0.6244, R.drawable.flag_gibraltar),
		      new Currency(currencyNames[53],"GTQ", 7.8365, R.drawable.flag_guatemala),
		      new Currency(currencyNames[54],"GNF", 2.139, R.drawable.flag_guinea),
		      new Currency(currencyNames[55],"GYD", 203.4500, R.drawable.flag_guyana),
		      new Currency(currencyNames[56],"HTG", 40.3500, R.drawable.flag_haiti),
		      new Currency(currencyNames[57],"HNL", 18.9500, R.drawable.flag_honduras),
		      new Currency(currencyNames[58],"HUF", 221.8100, R.drawable.flag_hungary),
		      new Currency(currencyNames[59],"ISK", 114.4000, R.drawable.flag_iceland),
		      new Currency(currencyNames[60],"INR", 49.0050, R.drawable.flag_india),
		      new Currency(currencyNames[61],"IDR", 8950.0000, R.drawable.flag_indonezia),
		      new Currency(currencyNames[62],"IQD", 1170.0000, R.drawable.flag_iraq),
		      new Currency(currencyNames[63],"ILS", 3.6743, R.drawable.flag_israel),
		      new Currency(currencyNames[64],"JMD", 85.9500, R.drawable.flag_jamaica),
		      new Currency(currencyNames[65],"JOD", 0.7092, R.drawable.flag_jordan),
		      new Currency(currencyNames[66],"KZT", 147.9950, R.drawable.flag_kazakhstan),
		      new Currency(currencyNames[67],"KES", 97.5500, R.drawable.flag_kenya),
		      new Currency(currencyNames[68],"KWD", 0.2758, R.drawable.flag_kuwait),
		      new Currency(currencyNames[69],"LAK", 8015.0000, R.drawable.flag_laos),
		      new Currency(currencyNames[70],"LVL", 0.5105, R.drawable.flag_latvia),
		      new Currency(currencyNames[71],"LBP", 1504.5000, R.drawable.flag_lebanon),
		      new Currency(currencyNames[72],"LSL", 7.8983, R.drawable.flag_lesotho),
		      new Currency(currencyNames[73],"LRD", 72.2500, R.drawable.flag_liberia),
		      new Currency(currencyNames[74],"LYD", 1.2262, R.drawable.flag_libya),
		      new Currency(currencyNames[75],"LTL", 2.5065, R.drawable.flag_lithuania),
		      new Currency(currencyNames[76],"MKD", 43.3800, R.drawable.flag_macedonia),
		      new Currency(currencyNames[77],"MGF", 1.0000, R.drawable.flag_madagascar),
		      new Currency(currencyNames[78],"MWK", 165.1800, R.drawable.flag_malawi),
		      new Currency(currencyNames[79],"MYR", 3.1135, R.drawable.flag_malaysia),
		      new Currency(currencyNames[80],"MVR", 15.4100, R.drawable.flag_maldives),
		      new Currency(currencyNames[81],"MTL", 0.3113, R.drawable.flag_malta),
		      new Currency(currencyNames[82],"MRO", 286.4200, R.drawable.flag_mauritania),
		      new Currency(currencyNames[83],"MUR", 29.0000, R.drawable.flag_mauritius),
		      new Currency(currencyNames[84],"MXN", 13.4885, R.drawable.flag_mexico),
		      new Currency(currencyNames[85],"MDL", 11.5213, R.drawable.flag_moldova),
		      new Currency(currencyNames[86],"MNT", 1292.5000, R.drawable.flag_mongolia),
		      new Currency(currencyNames[87],"MAD", 8.0626, R.drawable.flag_morocco),
		      new Currency(currencyNames[88],"MZM", 1.0000, R.drawable.flag_mozambique),
		      new Currency(currencyNames[89],"MMK", 6.5100, R.drawable.flag_myanmar),
		      new Currency(currencyNames[90],"NAD", 7.8880, R.drawable.flag_namibia),
		      new Currency(currencyNames[91],"NPR", 78.7, R.drawable.flag_nepal),
		      new Currency(currencyNames[92],"ANG", 1.7900, R.drawable.flag_netherlands_antilles),
		      new Currency(currencyNames[93],"NZD", 1.2602, R.drawable.flag_new_zealand),
		      new Currency(currencyNames[94],"NIO", 22.8050, R.drawable.flag_nicaragua),
		      new Currency(currencyNames[95],"NGN", 157.6650, R.drawable.flag_nigeria),
		      new Currency(currencyNames[96],"KPW", 900.0000, R.drawable.flag_north_korea),
		      new Currency(currencyNames[97],"NOK", 5.6111, R.drawable.flag_norway),
		      new Currency(currencyNames[98],"OMR", 0.3848, R.drawable.flag_oman),
		      new Currency(currencyNames[99],"PKR", 86.3600, R.drawable.flag_pakistan),
		      new Currency(currencyNames[100],"PAB", 1.0000, R.drawable.flag_panama),
		      new Currency(currencyNames[101],"PGK", 2.139, R.drawable.flag_papua_new_guinea),
		      new Currency(currencyNames[102],"PYG", 4235.0000, R.drawable.flag_paraguay),
		      new Currency(currencyNames[103],"PEN", 2.7080, R.drawable.flag_peru),
		      new Currency(currencyNames[104],"PHP", 42.8900, R.drawable.flag_philippines),
		      new Currency(currencyNames[105],"PLN", 3.1671, R.drawable.flag_poland),
		      new Currency(currencyNames[106],"QAR", 3.6416, R.drawable.flag_qatar),
		      new Currency(currencyNames[107],"ROL", 3.1655, R.drawable.flag_romania),
		      new Currency(currencyNames[108],"RUB", 30.5711, R.drawable.flag_russian),
		      new Currency(currencyNames[109],"SVC", 1.0000, R.drawable.flag_salvador),
		      new Currency(currencyNames[110],"WST", 2.2876, R.drawable.flag_samoa),
		      new Currency(currencyNames[111],"STD", 17801.6992, R.drawable.flag_sao_tome_and_principe),
		      new Currency(currencyNames[112],"SAR", 3.7503, R.drawable.flag_saudi_arabia),
		      new Currency(currencyNames[113],"SCR", 12.6188, R.drawable.flag_seychelles),
		      new Currency(currencyNames[114],"SLL", 4404.0000, R.drawable.flag_sierra_leone),
		      new Currency(currencyNames[115],"SGD", 1.2371, R.drawable.flag_singapore),
		      new Currency(currencyNames[116],"SKK", 21.5730, R.drawable.flag_slovakia),
		      new Currency(currencyNames[117],"SIT", 173.8160, R.drawable.flag_slovenia),
		      new Currency(currencyNames[118],"SBD", 7.3222, R.drawable.flag_solomon_islands),
		      new Currency(currencyNames[119],"SOS", 1622.3000, R.drawable.flag_somalia),
		      new Currency(currencyNames[120],"ZAR", 7.9041, R.drawable.flag_south_africa),
		      new Currency(currencyNames[121],"LKR", 110.1600, R.drawable.flag_sri_lanka),
		      new Currency(currencyNames[122],"SDD", 2.6850, R.drawable.flag_sudan),
		      new Currency(currencyNames[123],"SRG", 1.0000, R.drawable.flag_surinam),
		      new Currency(currencyNames[124],"SZL", 7.8979, R.drawable.flag_swaziland),
		      new Currency(currencyNames[125],"SEK", 6.5760, R.drawable.flag_sweden),
		      new Currency(currencyNames[126],"SYP", 49.7500, R.drawable.flag_syria),
		      new Currency(currencyNames[127],"TZS", 1776.2000, R.drawable.flag_tanzania),
		      new Currency(currencyNames[128],"THB", 30.6950, R.drawable.flag_thailand),
		      new Currency(currencyNames[129],"TOP", 1.6859, R.drawable.flag_tonga),
		      new Currency(currencyNames[130],"TTD", 6.4057, R.drawable.flag_tinidad_and_tobago),
		      new Currency(currencyNames[131],"TND", 1.4322, R.drawable.flag_tunisia),
		      new Currency(currencyNames[132],"TRL", 1.7658, R.drawable.flag_turkey),
		      new Currency(currencyNames[133],"UGX", 2631.3, R.drawable.flag_uganda),
		      new Currency(currencyNames[134],"UAH", 8.0, R.drawable.flag_ukraine),
		      new Currency(currencyNames[135],"AED", 3.6731, R.drawable.flag_united_arab_emirates),
		      new Currency(currencyNames[136],"UYU", 19.5000, R.drawable.flag_uruguay),
		      new Currency(currencyNames[137],"VUV", 1.0000, R.drawable.flag_vanuatu),
		      new Currency(currencyNames[138],"VEB", 1.0000, R.drawable.flag_venezuela),
		      new Currency(currencyNames[139],"VND", 1.0000, R.drawable.flag_vietnam),
		      new Currency(currencyNames[140],"YER", 1.0000, R.drawable.flag_yemen),
		      new Currency(currencyNames[141],"ZMK", 1.0000, R.drawable.flag_zambia),
		      new Currency(currencyNames[142],"ZWD", 1.0000, R.drawable.flag_zimbabwe),
		      
		     
      };
     
      ///Initialize views
      initViews();
    
      ///Bind listeners to views
      bindListeners();
      
      ///set up spinners according to local saved position
      setupSpinners();
      
      // Prints the id of the thread running onCreate.
      System.out.println("1当前线程号为："+Thread.currentThread().getId());
      
      // No query has been made yet when the screen is first created.
      lastQuery = null;
      // Created last, after the views, dialog and spinners are set up, and given this activity.
      handler = new ResultHandler(this);
      
      
	}
	
	/**
	 * The analytics call follows super.onResume and is paired with the one in onPause, so each
	 * resume the library sees is matched by a pause.
	 */
	@Override	
	public void onResume(){
	    super.onResume();
	    MobclickAgent.onResume(this);
	}

	/**
	 * Mirrors onResume: the analytics pause follows super.onPause so that the library records when
	 * the screen stops being visible.
	 */
	@Override	
	public void onPause(){
	    super.onPause();
	    MobclickAgent.onPause(this);
	}
    
}
