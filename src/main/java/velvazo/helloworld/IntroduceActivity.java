/*
 * Shows the help page: it honours the portrait-lock setting, loads a bundled HTML help file chosen
 * by locale into a WebView, and attaches a listener, built with this activity, to the begin
 * button. Analytics sessions follow onPause and onResume.
 */
package velvazo.helloworld;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;

import java.util.Locale;

public class IntroduceActivity extends Activity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Window features must be requested before setContentView adds content, or Android throws.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    boolean forcePortrait = prefs.getBoolean("portrait_mode_check_box", false);
    if(forcePortrait)
    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    
    setContentView(R.layout.introduce);

    WebView wv = (WebView)findViewById(R.id.introducewebview);
    
    Locale locale = Locale.getDefault();
    // Only an exact "zh-CN" gets the Chinese page. "zh-TW", or "zh-" when the country is empty,
    // falls back to help.html.
    String lg = String.format("%s-%s", locale.getLanguage(), locale.getCountry());
    if("zh-CN".equals(lg)) {
    	wv.loadUrl("file:///android_asset/html/help-zh-rCN.html");
    } else {
    	wv.loadUrl("file:///android_asset/html/help.html");
    }
    
    Button beginButton = (Button)findViewById(R.id.beginToStartButton);
    beginButton.setOnClickListener(new IntroduceFinishListener(this));
    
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
