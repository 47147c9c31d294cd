/*
 * Performs a unit conversion when the convert button is pressed, reading the category gallery,
 * unit spinners and input text of UnitConvActivity. An angle is first turned into seconds of arc,
 * from radians or from a degree-minute-second string, then formatted for the target unit.
 * Temperatures pass through Celsius, and other categories scale by the two units' factors in
 * BigDecimal. Any exception, bad input included, ends in a centred toast.
 */
package velvazo.helloworld;

import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.NumberFormat;
import java.util.Locale;

final class ConvertClickListener2 implements View.OnClickListener {
	final UnitConvActivity activity;

	ConvertClickListener2(UnitConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		System.out.println("1111");
		try { 
			// 单位类型选择器
			int unitCategorySelected = activity.unitGallery.getSelectedItemPosition();
			System.out.println("1112");
			int secondUnitSelected = activity.toUnitSpinner.getSelectedItemPosition();
			String originStr = activity.inputText.getText().toString();
			if (unitCategorySelected == 12) { // 如果是角度类型转换
				// These counts decide the input form: with no °, ′ or ″ mark at all, the text is
				// read as a plain number of radians.
				int nDegree = UnitConvActivity.countChar('°', originStr);
				int nMinute = UnitConvActivity.countChar('′', originStr);
				int nSecond = UnitConvActivity.countChar('″', originStr);
				BigDecimal backNumber;
				if (nDegree == 0 && nMinute == 0 && nSecond == 0) { 
					// 格式如无度分秒，则为输入弧度类型，弧度先转换为秒
					backNumber = new BigDecimal(originStr).multiply(
							BigDecimal.valueOf(57.29577951308232))
							.multiply(BigDecimal.valueOf(3600));
				} else { 
					// 格式如有度分秒，则为输入角度类型	
					Double tmp = UnitConvActivity.parseDegreeMinuteSecond(originStr);
					if (tmp == null) {
						System.out.println("度分秒格式错误！");
						// A null here makes backNumber.doubleValue() below throw, so malformed
						// degree-minute-second text ends in the outer catch and its toast.
						backNumber = null;
					} else {
						backNumber = BigDecimal.valueOf(tmp);
					}	
				}
				// 以秒为单位的角度值
				double tmp = backNumber.doubleValue();
				String resultStr = null;
				switch (secondUnitSelected) {
				case 0: // 度分秒
					// Whole degrees, then whole minutes of the remainder, then the leftover
					// seconds; for tmp = 3725.5 this gives 1°2′5.5″.
					resultStr = (int) (tmp / 3600)
							+ "°"
							+ (int) ((tmp - (int) (tmp / 3600) * 3600) / 60)
							+ "′"
							+ (tmp - (int) (tmp / 3600) * 3600 - (int) ((tmp - (int) (tmp / 3600) * 3600) / 60) * 60)
							+ "″";
					break;
				case 1: // 度分
					// Whole degrees plus fractional minutes: 3725.5 seconds gives 1° and 125.5 /
					// 60 = 2.0916…′.
					resultStr = (int) (tmp / 3600) + "°"
							+ (tmp - (int) (tmp / 3600) * 3600) / 60 + "′";
					break;
				case 2: // 度
					resultStr = (tmp / 3600) + "°";
					break;
				case 3: // 分
					resultStr = (tmp / 60) + "′";
					break;
				case 4: // 秒
					resultStr = tmp + "″";
					break;
				case 5: // 弧度
					resultStr = backNumber
							.divide(BigDecimal
									.valueOf(206264.80624709636), 20,
									BigDecimal.ROUND_HALF_UP)
							.doubleValue()
							+ "";
					break;
				}
				activity.cachedText = originStr + " = " + resultStr + "\n";
				activity.convertedUnitText.setText(resultStr);
			} else {
				int firstUnitSelected = activity.fromUnitSpinner.getSelectedItemPosition();
				System.out.println("1113");
				System.out.println("1114"
						+ activity.inputText.getText()
								.toString());
				// 校验输入是否为数字
				Double.parseDouble(activity.inputText.getText()
						.toString());
				System.out.println("1115");
				// 换算结果字符串s
				String s = "";
				// 换算结果BigDecimal类
				BigDecimal result = null;
				System.out.println("2222");
				UnitItem u1 = UnitConvActivity.allUnitTables[unitCategorySelected][firstUnitSelected];
				UnitItem u2 = UnitConvActivity.allUnitTables[unitCategorySelected][secondUnitSelected];
				String unitStr1 = u1.name;
				String unitStr2 = u2.name;
				s = String.valueOf(activity.inputText.getText().toString())
						+ " " + unitStr1 + " = ? " + unitStr2 + "\n";
				BigDecimal from = new BigDecimal(activity.inputText.getText()
						.toString());
				if (unitCategorySelected == 10) { // 如果是温度类型转换
					// The first step brings the input to Celsius; for example, 212 from unit 1
					// becomes (212 − 32) / 1.8 = 100.
					switch (firstUnitSelected) {
					case 0: // 摄氏度(℃)
						break;
					case 1: // 华氏度
						from = from.subtract(new BigDecimal("32")).divide(
								new BigDecimal("1.8"), new MathContext(25));
						break;
					case 2: // 开尔文(K)
						from = from.subtract(new BigDecimal("273.15"));
						break;
					case 3: // 兰氏度(°R)
						from = from.divide(new BigDecimal("1.8"),
								new MathContext(25)).subtract(
								new BigDecimal("273.15"));
						break;
					case 4: // 列氏度(°ré)
						from = from.multiply(new BigDecimal("1.25"));
						break;
					default:
						// An unknown source unit leaves from null, so the target switch below
						// throws and the toast is shown.
						from = null;
						break;
					}
					// The second step goes from Celsius to the target; 100 to unit 2 becomes
					// 373.15. A target outside 0 to 4 leaves result null, which also ends in the
					// toast.
					switch (secondUnitSelected) {
						case 0: // 摄氏度(℃)
						result = from;
						break;
					case 1: // 华氏度
						result = from.multiply(new BigDecimal("1.8"))
								.add(new BigDecimal("32"));
						break;
					case 2: // 开尔文(K)
						result = from.add(new BigDecimal("273.15"));
						break;
					case 3: // 兰氏度(°R)
						result = from.add(new BigDecimal("273.15")).multiply(
								new BigDecimal("1.8"));
						break;
					case 4: // 列氏度(°ré)
						result = from.multiply(new BigDecimal("0.8"));
						break;
					}
				} else {
					// Double.toString keeps the factor's short decimal form, so a factor like 0.1
					// enters as exactly 0.1 rather than its binary expansion.
					BigDecimal fromFactor = new BigDecimal(Double
							.toString(u1.factor));
					BigDecimal toFactor = new BigDecimal(Double
							.toString(u2.factor));
					System.out.println("3333");
					BigDecimal bigfrom1 = from.multiply(fromFactor);
					System.out.println("4444");
					// 防止无限循环小数，限定精度
					result = bigfrom1.divide(toFactor, new MathContext(25));
					System.out.println("5555");
				}

				String rownumber = String.valueOf(result.doubleValue());
				System.out.println("6666");
				// 去掉末尾的".0"
				if(rownumber.charAt(rownumber.length() - 2) == '.'
						&& rownumber.charAt(rownumber.length() - 1) == '0'){
					rownumber = rownumber.substring(0, rownumber.length()-2);
				}
				double doubleResult = Double.valueOf(rownumber);
				String result1;
				boolean isAlreadyScientific = PreferenceManager.getDefaultSharedPreferences(this.activity)
						.getBoolean("scientific_notation_check_box", false);
				// When the preference is set, the value is parsed back and printed by Double's own
				// toString, which uses exponent form below 0.001 and from 10^7 up, so 0.00001
				// shows as 1.0E-5.
				if (isAlreadyScientific) {
					// The text is read back by Double.valueOf, so it is written with a point.
					NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
			        numberFormat.setMaximumFractionDigits(309+1);
			        numberFormat.setGroupingUsed(false);
			        String tmpStr = numberFormat.format(doubleResult);
			        Double tmpDouble = Double.valueOf(tmpStr);
				    result1 = String.valueOf(tmpDouble);
				} else {
					// Otherwise the default locale writes plain digits without grouping: 0.00001
					// stays 0.00001, with the device's decimal separator.
					NumberFormat numberFormat = NumberFormat.getInstance();
					numberFormat.setMaximumFractionDigits(309+1);
					numberFormat.setGroupingUsed(false);
					result1 = numberFormat.format(doubleResult);
				}
				System.out.println("7777");
				s = s + result1;
				activity.cachedText = s;
				activity.convertedUnitText.setText(result1);
			}	
		} catch (Exception e) { // 如果出现异常，提示用户输入正确数字
			Toast toast = Toast.makeText(activity.getApplicationContext(),
					activity.getResources().getString(R.string.please_input_correct_digital), 
					Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
}
