/*
 * Reacts to a unit category being picked in the category gallery. It shows or hides the input
 * buttons the category needs, highlights the picked gallery item, and reloads both unit spinners
 * from that category's string array. It reads and writes fields of UnitConvActivity directly. On
 * the first selection after viewsBound is set, it also restores the spinner positions saved in the
 * activity's preferences.
 */
package velvazo.helloworld;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

final class CategorySelectListener implements AdapterView.OnItemSelectedListener {

	final UnitConvActivity activity;

	CategorySelectListener(UnitConvActivity activity) {
		this.activity = activity;
	}

	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		try { 
			// 当选择的是10（转换类型为温度类型），则activity.minusButton显示
			if (position == 10) 
				activity.minusButton.setVisibility(View.VISIBLE);
			else 
				activity.minusButton.setVisibility(View.GONE);
			// 当选择的是12（转换类型为角度时），显示度、分、秒输入按钮
			if (position == 12) {
				activity.degreeButton.setVisibility(View.VISIBLE);
				activity.minuteButton.setVisibility(View.VISIBLE);
				activity.secondButton.setVisibility(View.VISIBLE);
				activity.unitSpinner2TextView.setVisibility(View.GONE);
				activity.fromUnitSpinner.setVisibility(View.GONE);
				activity.changeOverButton.setVisibility(View.GONE);
				if (activity.isLandscape()) { // 若在横屏模式下，则显示清除按钮
					activity.clearButton.setVisibility(View.VISIBLE);
				} else { // 若在竖屏模式下，则不显示清除按钮
					activity.clearButton.setVisibility(View.GONE);
				}
			} else {
				activity.degreeButton.setVisibility(View.GONE);
				activity.minuteButton.setVisibility(View.GONE);
				activity.secondButton.setVisibility(View.GONE);
				activity.unitSpinner2TextView.setVisibility(View.VISIBLE);
				activity.fromUnitSpinner.setVisibility(View.VISIBLE);
				activity.clearButton.setVisibility(View.GONE);
				activity.changeOverButton.setVisibility(View.VISIBLE);
			}
			// Each gallery item has to be a LinearLayout holding gallery_textview; any other
			// layout makes the cast throw, which the catch below prints and swallows.
			TextView textView = (TextView) ((LinearLayout) view).findViewById(R.id.gallery_textview);
			textView.setBackgroundColor(activity.getResources().getColor(R.color.blue));
			textView.setTextColor(Color.parseColor("#ffffffff"));
			// getChildCount covers only the item views currently laid out, so each visible item
			// other than the picked one is reset to white with black text.
			for (int i = 0; i < parent.getChildCount(); i++) {
				LinearLayout layout = (LinearLayout) parent.getChildAt(i);
				if (layout != view) {
					TextView t = (TextView) layout.findViewById(R.id.gallery_textview);
					t.setBackgroundColor(activity.getResources().getColor(R.color.white));
					t.setTextColor(Color.parseColor("#ff000000"));
				}
			}
			// A result from the previous category would not match the new units, so it is cleared.
			activity.convertedUnitText.setText("");
			Resources res = activity.getResources();
			// 给起始单位选择器设置适配器
			activity.unitAdapter = ArrayAdapter.createFromResource(activity, UnitConvActivity.unitCategoryResIds[position],
					android.R.layout.simple_spinner_item);
			activity.unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			activity.fromUnitSpinner.setAdapter(activity.unitAdapter);
			activity.fromUnitSpinner.setPrompt(activity.getResources().getString(R.string.from_unit) + " "
					+ res.getStringArray(R.array.unit_conv_category)[position]);
			// 给目标单位选择器设置适配器
			activity.secondaryAdapter = ArrayAdapter.createFromResource(activity, UnitConvActivity.unitCategoryResIds[position],
					android.R.layout.simple_spinner_item);
			activity.secondaryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			activity.toUnitSpinner.setAdapter(activity.secondaryAdapter);
			activity.toUnitSpinner.setPrompt(activity.getResources().getString(R.string.to_unit) + " "
					+ res.getStringArray(R.array.unit_conv_category)[position]);

			// viewsBound works as a one-shot flag: the saved positions (default 0) are applied
			// once and the flag is cleared, so later category changes do not reapply them.
			if (activity.viewsBound == true) {
				SharedPreferences settings = activity.getPreferences(Context.MODE_PRIVATE);
				int fromPosition = settings.getInt("fromUnitPosition", 0);
				int toPosition = settings.getInt("toUnitPosition", 0);
				activity.fromUnitSpinner.setSelection(fromPosition);
				activity.toUnitSpinner.setSelection(toPosition);
				activity.viewsBound = false;
			}	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void onNothingSelected(AdapterView<?> parent) {
		// Do nothing.
	}

}
