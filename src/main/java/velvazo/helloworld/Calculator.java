/*
 * Evaluates calculator expressions given as string token lists, and also supplies the app's
 * constant tables, function help entries, a device identifier and MD5/SHA-1 hex digests. tokenize
 * splits input text into operand and operator tokens. evaluate resets the static steps text, keeps
 * the list in the static tokens field and passes it to evaluateList, which reduces the deepest
 * parenthesised groups first. A group preceded by a function name goes to applyFunction; any other
 * group, and then the remaining flat list, goes to computeBasicExpression, which rewrites its list
 * in place through fixed passes and swaps in constants and X, Y, Z values through
 * substituteSymbol. Every reduction edits the same list object that tokens refers to, so each
 * recordStep call appends a snapshot of the partly reduced expression to steps.
 */
package velvazo.helloworld;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.security.MessageDigest;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class Calculator {
	/**
	 * Accumulated working shown to the user: one "=" line per recorded step, each ending in a
	 * newline. evaluate resets it to empty. recordStep appends to it only when called with false,
	 * and substituteSymbol always calls it with false, so symbol substitutions made while a user
	 * function body is evaluated also add lines here.
	 */
	public static String steps;
	/**
	 * The list that recordStep prints, set by evaluate to the same object evaluateList then edits.
	 * If recordStep(false) runs before evaluate has set this, tokens.iterator() throws
	 * NullPointerException.
	 */
	public static List<String> tokens;

	/**
	 * Dispatches on the function name with the arguments already evaluated and ordered left to
	 * right by evaluateList. Plain trig names take or return degrees; the names ending in "r" work
	 * in radians. A name that matches no built-in is looked up among the user functions, and the
	 * result stays 0 when nothing matches.
	 */
	private static double applyFunction(Context context, String name, List<Double> args) {
		double result = 0;
		if ("abs".equals(name)) {
			result = Math.abs(args.get(0));
		} else if ("acos".equals(name)) {
			// The result is converted to degrees, so acos(0.5) gives 60 rather than about 1.047.
			result = Math.toDegrees(Math.acos(args.get(0)));
		} else if ("acosr".equals(name)) {
			result = Math.acos(args.get(0));
		} else if ("asin".equals(name)) {
			result = Math.toDegrees(Math.asin(args.get(0)));
		} else if ("asinr".equals(name)) {
			result = Math.asin(args.get(0));
		} else if ("atan".equals(name)) {
			result = Math.toDegrees(Math.atan(args.get(0)));
		} else if ("atanr".equals(name)) {
			result = Math.atan(args.get(0));
		} else if ("atan2".equals(name)) {
			result = Math.atan2(args.get(0), args.get(1));
		} else if ("cbrt".equals(name)) {
			result = Math.cbrt(args.get(0));
		} else if ("ceil".equals(name)) {
			result = Math.ceil(args.get(0));
		} else if ("cos".equals(name)) {
			result = Math.cos(Math.toRadians(args.get(0)));
		} else if ("cosr".equals(name)) {
			result = Math.cos(args.get(0));
		} else if ("cosh".equals(name)) {
			result = Math.cosh(args.get(0));
		} else if ("cot".equals(name)) {
			// Computed as 1/tan in double arithmetic, so cot(0) gives Infinity instead of
			// throwing; csc and sec follow the same pattern.
			result = 1 / Math.tan(Math.toRadians(args.get(0)));
		} else if ("cotr".equals(name)) {
			result = 1 / Math.tan(args.get(0));
		} else if ("csc".equals(name)) {
			result = 1 / Math.sin(Math.toRadians(args.get(0)));
		} else if ("cscr".equals(name)) {
			result = 1 / Math.sin(args.get(0));
		} else if ("C".equals(name)) {
			// String.valueOf on a double such as 5.0 gives "5.0"; the trailing ".0" is stripped so
			// Integer.parseInt accepts it. A non-integer such as 5.5 stays as is and parseInt
			// throws NumberFormatException.
			String a = String.valueOf(args.get(0));
			String b = String.valueOf(args.get(1));

			if (a.length() >= 2 && a.charAt(a.length() - 2) == '.' && a.charAt(a.length() - 1) == '0') {
				a = a.substring(0, a.length() - 2);
			}
			if (b.length() >= 2 && b.charAt(b.length() - 2) == '.' && b.charAt(b.length() - 1) == '0') {
				b = b.substring(0, b.length() - 2);
			}

			int c = Integer.parseInt(a);
			int d = Integer.parseInt(b);
			BigDecimal bdResult = new BigDecimal(1);
			// Numerator n·(n-1)·…·(n-m+1). With m greater than n the range passes through 0, so
			// C(2,5) comes out as 0.
			for (int i = c; i >= (c - d + 1); i--) {
				bdResult = bdResult.multiply(new BigDecimal(i));
			}
			BigDecimal temp = new BigDecimal(1);
			// Divides the numerator by m!. For C(5,2): numerator 5·4 = 20, m! = 2, result 10.
			// Since the product of m consecutive integers is divisible by m!, the unbounded
			// divide() yields an exact quotient here.
			for (int j = 1; j <= d; j++) {
				temp = temp.multiply(new BigDecimal(j));
			}
			bdResult = bdResult.divide(temp);
			result = bdResult.doubleValue();
		} else if ("exp".equals(name)) {
			result = Math.exp(args.get(0));
		} else if ("expm1".equals(name)) {
			result = Math.expm1(args.get(0));
		} else if ("floor".equals(name)) {
			result = Math.floor(args.get(0));
		} else if ("gcd".equals(name)) {
			// Doubles of magnitude 10^7 or more print in exponent form such as "1.0E7", which
			// BigInteger rejects with NumberFormatException.
			double a = args.get(0);
			double b = args.get(1);

			String aStr = String.valueOf(a);
			String bStr = String.valueOf(b);

			if (aStr.length() >= 2 && aStr.charAt(aStr.length() - 2) == '.' && aStr.charAt(aStr.length() - 1) == '0') {
				aStr = aStr.substring(0, aStr.length() - 2);
			}
			if (bStr.length() >= 2 && bStr.charAt(bStr.length() - 2) == '.' && bStr.charAt(bStr.length() - 1) == '0') {
				bStr = bStr.substring(0, bStr.length() - 2);
			}

			// gcd through BigInteger, for example gcd(14,21) = 7.
			result = new BigInteger(aStr).gcd(new BigInteger(bStr)).doubleValue();
		} else if ("hypot".equals(name)) {
			result = Math.hypot(args.get(0), args.get(1));
		} else if ("IEEEremainder".equals(name)) {
			result = Math.IEEEremainder(args.get(0), args.get(1));
		} else if ("lcm".equals(name)) {
			double a = args.get(0);
			double b = args.get(1);

			String aStr = String.valueOf(a);
			String bStr = String.valueOf(b);

			if (aStr.length() >= 2 && aStr.charAt(aStr.length() - 2) == '.' && aStr.charAt(aStr.length() - 1) == '0') {
				aStr = aStr.substring(0, aStr.length() - 2);
			}
			if (bStr.length() >= 2 && bStr.charAt(bStr.length() - 2) == '.' && bStr.charAt(bStr.length() - 1) == '0') {
				bStr = bStr.substring(0, bStr.length() - 2);
			}

			BigInteger ba = new BigInteger(aStr);
			BigInteger bb = new BigInteger(bStr);
			// lcm = a·b / gcd(a,b); lcm(6,4) = 24 / 2 = 12. With both arguments 0 the gcd is 0 and
			// divide throws ArithmeticException.
			BigInteger bc = ba.gcd(bb);
			BigInteger bd = ba.multiply(bb);
			bd = bd.divide(bc);
			result = bd.doubleValue();
		} else if ("ln".equals(name)) {
			result = Math.log(args.get(0));
		} else if ("lg".equals(name)) {
			result = Math.log10(args.get(0));
		} else if ("log".equals(name)) {
			double a = args.get(0);
			double b = args.get(1);
			// Change of base: the first argument is the base and the second the operand, so
			// log(2,8) = 0.903… / 0.301… = 3.
			result = Math.log10(b) / Math.log10(a);
		} else if ("log2".equals(name)) {
			result = Math.log10(args.get(0)) / Math.log10(2);
		} else if ("log1p".equals(name)) {
			result = Math.log1p(args.get(0));
		} else if ("max".equals(name)) {
			result = Math.max(args.get(0), args.get(1));
		} else if ("min".equals(name)) {
			result = Math.min(args.get(0), args.get(1));
		} else if ("pow".equals(name)) {
			result = Math.pow(args.get(0), args.get(1));
		} else if ("P".equals(name)) {
			String a = String.valueOf(args.get(0));
			String b = String.valueOf(args.get(1));

			if (a.length() >= 2 && a.charAt(a.length() - 2) == '.' && a.charAt(a.length() - 1) == '0') {
				a = a.substring(0, a.length() - 2);
			}
			if (b.length() >= 2 && b.charAt(b.length() - 2) == '.' && b.charAt(b.length() - 1) == '0') {
				b = b.substring(0, b.length() - 2);
			}

			int c = Integer.parseInt(a);
			int d = Integer.parseInt(b);
			BigDecimal bdResult = new BigDecimal(1);
			for (int i = c; i >= (c - d + 1); i--) {
				bdResult = bdResult.multiply(new BigDecimal(i));
			}
			result = bdResult.doubleValue();
		} else if ("quo".equals(name)) {
			String a = String.valueOf(args.get(0));
			String b = String.valueOf(args.get(1));

			if (a.length() >= 2 && a.charAt(a.length() - 2) == '.' && a.charAt(a.length() - 1) == '0') {
				a = a.substring(0, a.length() - 2);
			}
			if (b.length() >= 2 && b.charAt(b.length() - 2) == '.' && b.charAt(b.length() - 1) == '0') {
				b = b.substring(0, b.length() - 2);
			}

			// Java int division truncates toward zero, so quo(-7,3) = -2. A zero divisor throws
			// ArithmeticException.
			result = Integer.parseInt(a) / Integer.parseInt(b);
		} else if ("random".equals(name)) {
			result = Math.random();
		} else if ("rem".equals(name)) {
			String a = String.valueOf(args.get(0));
			String b = String.valueOf(args.get(1));

			if (a.length() >= 2 && a.charAt(a.length() - 2) == '.' && a.charAt(a.length() - 1) == '0') {
				a = a.substring(0, a.length() - 2);
			}
			if (b.length() >= 2 && b.charAt(b.length() - 2) == '.' && b.charAt(b.length() - 1) == '0') {
				b = b.substring(0, b.length() - 2);
			}

			// The cast applies only to the first operand, so the remainder is taken in double
			// arithmetic. Its sign follows the dividend (rem(-7,3) = -1), and a zero divisor
			// yields NaN instead of throwing.
			result = (double) Integer.parseInt(a) % Integer.parseInt(b);
		} else if ("round".equals(name)) {
			// Math.round rounds halves upward, so round(2.5) = 3 but round(-2.5) = -2.
			result = Math.round(args.get(0));
		} else if ("signum".equals(name)) {
			result = Math.signum(args.get(0));
		} else if ("sec".equals(name)) {
			result = 1 / Math.cos(Math.toRadians(args.get(0)));
		} else if ("secr".equals(name)) {
			result = 1 / Math.cos(args.get(0));
		} else if ("sin".equals(name)) {
			result = Math.sin(Math.toRadians(args.get(0)));
		} else if ("sinr".equals(name)) {
			result = Math.sin(args.get(0));
		} else if ("sinh".equals(name)) {
			result = Math.sinh(args.get(0));
		} else if ("sqrt".equals(name)) {
			result = Math.sqrt(args.get(0));
		} else if ("tan".equals(name)) {
			result = Math.tan(Math.toRadians(args.get(0)));
		} else if ("tanr".equals(name)) {
			result = Math.tan(args.get(0));
		} else if ("tanh".equals(name)) {
			result = Math.tanh(args.get(0));
		} else if ("toDegrees".equals(name)) {
			result = Math.toDegrees(args.get(0));
		} else if ("toRadians".equals(name)) {
			result = Math.toRadians(args.get(0));
		} else {
			// 用户自定义函数：用实参替换形参后计算函数体
			String funcFile = "functions.xml";
			// The XML directory is built from the package name under /data/data, the same path
			// that isKnownFunction and getConstants construct.
			String packageName = context.getPackageName();
			String installedLocation = "/data/data/" + packageName + "/XmlFiles";
			XmlDataManager manager = new XmlDataManager(installedLocation, funcFile);
			List<FunctionItem> funcItemList = manager.getFunctions();
			for (FunctionItem funcItem : funcItemList) {
				String signature = funcItem.getName();
				String body = funcItem.getExpression();
				// Every stored body is tokenized before its name is compared, including functions
				// that do not match.
				List<String> subList = tokenize(body);
				// A signature such as "f(x,y)" splits on "(" into the name "f" and the parameter
				// text "x,y)".
				String[] signatureParts = signature.split("\\(");
				if ((signatureParts[0]).equals(name)) {
					signatureParts = signature.split("\\(");
					String argNamesStr = signatureParts[1];
					argNamesStr = argNamesStr.replace(")", "");
					String[] argNames = argNamesStr.split(",");
					// Each body token equal to a parameter name is replaced by the argument at the
					// same position. For f(x,y) with body "x+y" and arguments [2.0, 3.0], the body
					// becomes ["2.0", "+", "3.0"]. If fewer arguments than parameters were given,
					// args.get throws IndexOutOfBoundsException.
					for (int i = 0; i < subList.size(); i++) {
						for (int j = 0; j < argNames.length; j++) {
							if (subList.get(i).equals(argNames[j])) {
								subList.set(i, args.get(j).toString());
							}
						}
					}
					String temp = "";
					Iterator<String> it = subList.iterator();
					while (it.hasNext()) {
						String str = it.next();
						temp = temp + str;
					}
					// The body is evaluated as an internal calculation, so the result comes back
					// as a Double.toString string and is parsed again. Only the first stored
					// function with a matching name is used.
					return Double.valueOf(evaluateList(context, subList, true));
				}
			}
		}
		return result;
	}

	/**
	 * Rounds half-up to decimalCount places, e.g. 2.345 at 2 places. new
	 * BigDecimal(double) takes the exact binary value, so a value stored slightly below .5 rounds
	 * down.
	 */
	public static Double roundTo(Double d, int decimalCount) {
		// The BigDecimal(double) constructor throws NumberFormatException for NaN or an infinity,
		// and a null argument fails on d.doubleValue().
		BigDecimal bd = new BigDecimal(d.doubleValue());
		bd = bd.setScale(decimalCount, BigDecimal.ROUND_HALF_UP);
		return bd.doubleValue();
	}

	/**
	 * Produces display text rounded to 14 decimal places and written in plain decimal form with a
	 * '.' separator and no digit grouping.
	 */
	static String formatNumber(double value) {
		String result = null;
		double val = roundTo(value, 14);

		NumberFormat nf = NumberFormat.getInstance(Locale.ENGLISH);
		// A large fraction-digit limit keeps small magnitudes in positional form rather than
		// cutting them to zero after the default three digits.
		nf.setMaximumFractionDigits(310);
		nf.setGroupingUsed(false);
		result = nf.format(val);

		if (result.length() >= 2 && result.charAt(result.length() - 2) == '.' && result.charAt(result.length() - 1) == '0') {
			result = result.substring(0, result.length() - 2);
		}
		return result;
	}

	/**
	 * Entry point for a full calculation. It must be given the list that will be mutated, because
	 * recordStep prints from the tokens field while evaluateList rewrites that same list.
	 */
	public static String evaluate(Context context, List<String> tokens) {
		steps = "";
		Calculator.tokens = tokens;
		return evaluateList(context, tokens, false);
	}

	/**
	 * Reduces the list in place, innermost parentheses first, until one flat expression is left
	 * for computeBasicExpression. With isInternalCalculation true, the raw Double.toString text is
	 * returned and no steps are recorded from here; otherwise the result is shaped by the user's
	 * display preferences.
	 */
	public static String evaluateList(Context context, List<String> subStrList, boolean isInternalCalculation) {
		String result = null;
		int maxPL = 0;
		int tempPL = 0;

		// Finds the maximum nesting depth. For ["(", "1", "+", "(", "2", "×", "3", ")", ")"], the
		// depth reaches 2.
		for (int a = 0; a < subStrList.size(); a++) {
			String str = subStrList.get(a);
			if ("(".equals(str)) {
				tempPL++;
			}
			if (")".equals(str)) {
				tempPL--;
			}
			// 最多左括号层数
			if (maxPL < tempPL) {
				maxPL = tempPL;
			}
		}
		System.out.println("最深括号层数：" + maxPL);

		// Works from the deepest layer outward, so every group processed at one layer contains no
		// unreduced parentheses.
		for (; maxPL > 0; maxPL--) {
			System.out.println("当前括号层数：" + maxPL);
			int numOfPLThisLayer = 0;
			int numberOfPL = 0;

			// Counts the '(' tokens that reach this depth plus the ')' tokens that return the
			// count to it. The total is used only as a loop bound; any surplus passes find no
			// group and are skipped below.
			for (int j = 0; j < subStrList.size(); j++) {
				String str = subStrList.get(j);
				if ("(".equals(str)) {
					numberOfPL++;
					if (numberOfPL == maxPL) {
						numOfPLThisLayer++;
					}
				}
				if (")".equals(str)) {
					numberOfPL--;
					if (numberOfPL == maxPL) {
						numOfPLThisLayer++;
					}
				}
			}
			System.out.println("当前最深层的个数：" + numOfPLThisLayer);

			for (int b = 0; b < numOfPLThisLayer; b++) {
				int numberOfPL2 = 0;
				boolean foundPLStart = false;
				boolean foundPLEnd = false;
				int PLStart = 0;
				int PLEnd = 0;

				// Locates the first '(' that reaches the current depth and the first ')' after it.
				// No deeper group remains, so that ')' closes the group.
				for (int k = 0; k < subStrList.size(); k++) {
					String str = subStrList.get(k);
					if ("(".equals(str)) {
						numberOfPL2++;
						if (numberOfPL2 == maxPL) {
							foundPLStart = true;
							PLStart = k;
						}
					}
					if (")".equals(str)) {
						numberOfPL2--;
						if (foundPLStart) {
							foundPLEnd = true;
							PLEnd = k;
						}
					}
					if (foundPLEnd) {
						break;
					}
				}

				System.out.println("开始括号位置:" + PLStart);
				System.out.println("结束括号位置:" + PLEnd);

				// When no group is found, both positions stay 0 and the pass is skipped.
				if (PLEnd <= PLStart) {
					continue;
				}

				String TempStr = null; // 左括号前的一项
				double tempResult = 0;

				boolean hasKnownFunctionLeftBeforeP = false;

				// A group at the start of the list has no preceding token and is treated as plain
				// parentheses.
				if (PLStart - 1 >= 0) {
					TempStr = subStrList.get(PLStart - 1);

					hasKnownFunctionLeftBeforeP = isKnownFunction(context, TempStr);
				}

				if (hasKnownFunctionLeftBeforeP) {
					// Substitutes symbols and inserts implicit "×" inside the argument range
					// through a subList view, then moves PLEnd right by the number of tokens
					// inserted so it still points at ')'.
					PLEnd += insertImplicitMultiplications(context, subStrList.subList(PLStart + 1, PLEnd));

					for (int count = PLStart + 1; count < PLEnd; count++) {
						String oneOfList = subStrList.get(count);
						if (",".equals(oneOfList)) {
						}
					}

					List<Double> doubleList = new LinkedList<Double>();

					// Walks the arguments from right to left, splitting at commas. Each argument
					// view is reduced to a single value by computeBasicExpression, and the view
					// shrinks in the parent list. A right-hand argument ends before PLEnd and
					// starts after the comma, so moving PLEnd to the comma keeps every index to
					// its left valid.
					for (int list = PLEnd - 1; list >= PLStart + 1; list--) {
						// 说明有多个参数
						if (",".equals(subStrList.get(list))) {
							List<String> tempList = subStrList.subList(list + 1, PLEnd);
							System.out.println("list[" + list + "] =" + tempList);
							tempResult = computeBasicExpression(context, tempList, isInternalCalculation);
							doubleList.add(tempResult);
							PLEnd = list; // 下一次的右括号位置
						}
						// 说明没有逗号
						else if (list == PLStart + 1) {
							List<String> tempList = subStrList.subList(PLStart + 1, PLEnd);
							System.out.println("listEnd[" + list + "] =" + tempList);
							tempResult = computeBasicExpression(context, tempList, isInternalCalculation);
							doubleList.add(tempResult);
						}
					}

					// Arguments were collected right to left, so reversing restores call order.
					// For max(2+3,4) the list holds [4.0, 5.0] before this step and [5.0, 4.0]
					// after it.
					Collections.reverse(doubleList);

					tempResult = applyFunction(context, subStrList.get(PLStart - 1), doubleList);
					System.out.println("result=" + tempResult);
					boolean onceMore = false;
					System.out.println("BEFORE subStrList=" + subStrList);

					// Removes tokens starting at '(' until the removed token was ')'. Inner groups
					// are already gone, so the first ')' met is the matching one. An empty call
					// such as random() leaves doubleList empty and removes just "(" and ")".
					for (int index = PLStart, length = subStrList.size(); index < length; index++) {
						if (")".equals(subStrList.get(PLStart))) {
							onceMore = true;
						}
						subStrList.remove(PLStart);

						System.out.println("t=" + index + "   subStrList=" + subStrList);
						if (onceMore) {
							break;
						}
					}
					System.out.println("AFTER subStrList=" + subStrList);
					// The function name token takes the result, so max ( 5.0 , 4.0 ) collapses to
					// the single token "5.0".
					subStrList.set(PLStart - 1, String.valueOf(tempResult));

					recordStep(isInternalCalculation);
				} // 在左括号前面没有其他函数 或 开头
				else {
					// Plain parentheses: the inner view collapses to one value token. Removing
					// PLStart drops '(' and shifts the value into PLStart, after which the ')' at
					// PLStart+1 is removed. For example, 2 × ( 1 + 2 ) becomes 2 × 3.0.
					tempResult = computeBasicExpression(context, subStrList.subList(PLStart + 1, PLEnd), isInternalCalculation);
					System.out.println("本次结果为：" + tempResult);
					System.out.println(subStrList);
					subStrList.remove(PLStart);
					subStrList.remove(PLStart + 1);
					recordStep(isInternalCalculation);
				}
				System.out.println("subStrList=" + subStrList);

			} // for(b = 0;b < numOfPLThisLayer;b++)：将满足此括号层数的子算式依次提取、
				// 计算完成后放入STRING类型的subStrList中
		} // 外层的for

		// All groups are gone at this point; the remaining flat list is reduced to the final
		// value.
		Double resultDouble = computeBasicExpression(context, subStrList, isInternalCalculation);

		if (isInternalCalculation) {
			result = resultDouble.toString();
		}
		else {
			// 末处理
			double d = resultDouble;
			SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
			boolean isScientificNotation = sharedPref.getBoolean("scientific_notation_check_box", false);
			// Preferences are stored as strings, so the decimal place count is parsed with
			// Integer.parseInt and defaults to 14 decimal places.
			String decimalPlace = sharedPref.getString("decimal_place_list_preference", "14");

			if (!isScientificNotation) {
				d = roundTo(d, Integer.parseInt(decimalPlace));
			}
			if (isScientificNotation) {
				NumberFormat nf = NumberFormat.getInstance(Locale.ENGLISH);
				nf.setMaximumFractionDigits(310);
				nf.setGroupingUsed(false);
				// In scientific mode the number is formatted and then parsed back, and
				// Double.toString chooses exponent form for magnitudes from 10^7 upward or below
				// 10^-3; 12345678 becomes "1.2345678E7".
				String temp = nf.format(d);
				result = String.valueOf(Double.valueOf(temp));
			} else {
				NumberFormat nf = NumberFormat.getInstance(Locale.ENGLISH);
				nf.setMaximumFractionDigits(310);
				nf.setGroupingUsed(false);
				// In plain mode NumberFormat drops trailing zeros, so 5.0 is shown as "5".
				result = nf.format(d);
			}

			System.out.println("finalResultStr = " + result);
			System.out.println("运算步骤 为：  " + steps);
		}

		return result;
	}

	/**
	 * Replaces the token at index with a constant's value when it equals a constant symbol, or
	 * with the stored X, Y or Z value. The constant table is rebuilt on every call. Later matches
	 * overwrite earlier ones, so X, Y and Z win over a constant with the same symbol. An index
	 * outside the list throws IndexOutOfBoundsException.
	 */
	private static void substituteSymbol(Context context, List<String> subStrList, int index) {
		ConstantItem[][] categoryList_itemArray = getConstants(context);
		String strstr = subStrList.get(index);
		boolean flag = false;
		for (int i = 0; i <= categoryList_itemArray.length - 1; i++) {
			for (int j = 0; j <= categoryList_itemArray[i].length - 1; j++) {
				if (strstr.equals(categoryList_itemArray[i][j].symbol)) {
					String tempStr = String.valueOf(categoryList_itemArray[i][j].value);
					subStrList.set(index, tempStr);
					flag = true;
				}
			}
		}

		// The cast requires the context to be an Activity; mode 0 opens that activity's private
		// preferences, where the X, Y and Z values are stored as strings.
		SharedPreferences sp = ((Activity)context).getPreferences(0);
		//参数名，默认值
		String xValue = sp.getString("x_value", "0");
		String yValue = sp.getString("y_value", "0");
		String zValue = sp.getString("z_value", "0");
		String[] symbolType = {"X", "Y", "Z"};
		String[] symbolValueType = {xValue, yValue, zValue};
		for (int i = 0; i <= symbolType.length - 1; i++) {
			if (strstr.equals(symbolType[i])) {
				subStrList.set(index, symbolValueType[i]);
				flag = true;
			}
		}

		if (flag) {
			recordStep(false);
		}
	}

	/**
	 * Inserts "×" between every pair of adjacent numeric tokens, without any symbol substitution.
	 * Positions are inserted from the highest down so earlier indexes stay valid: ["2", "3", "4"]
	 * yields positions [1, 2], and inserting at 2 and then 1 gives ["2", "×", "3", "×", "4"].
	 */
	private static void insertImplicitMultiplication(List<String> subStrList) {
		List<Integer> implicitMultiplicationList = new LinkedList<Integer>();
		for (int k = 0; k < subStrList.size(); k++) {
			if ((k + 1) < subStrList.size()) {
				String str1 = subStrList.get(k);
				String str2 = subStrList.get(k + 1);
				if (isNumeric(str1) && isNumeric(str2)) {
					implicitMultiplicationList.add(k + 1);
				}
			}
		}
		// 在下标为k + 1 的位置插入乘号；
		if (implicitMultiplicationList.size() > 0) {
			for (int l = implicitMultiplicationList.size() - 1; l >= 0; l--) {
				subStrList.add(implicitMultiplicationList.get(l).intValue(), "×");
			}
		}
	}

	/**
	 * Renders the current tokens list as one line of text and appends it to steps; nothing happens
	 * for internal calculations.
	 */
	private static void recordStep(boolean isInternalCalculation) {
		if (!isInternalCalculation) {
			String step = "";
			String previousStr = "";
			Iterator<String> it2 = tokens.iterator();
			while (it2.hasNext()) {
				String str = it2.next();
				// replace() removes every ".0" in the token, so "10.0" is shown as "10".
				if (str.endsWith(".0")) {
					str = str.replace(".0", "");
				}
				// Adjacent numeric tokens are joined with "×" to match how they will be evaluated.
				// previousStr starts as "", which isNumeric rejects, so the first token never gets
				// a leading "×".
				if (isNumeric(str) && isNumeric(previousStr)) {
					step = step + "×" + str;
				} else {
					step = step + str;
				}
				previousStr = str;
			}
			steps = steps + "=" + step + "\n";
		}
	}

	/**
	 * True when the single character parses as an integer, for example '7'. A lone '+' or '-'
	 * fails to parse and returns false.
	 */
	static boolean isDigitChar(char c) {
		try {
			Integer.valueOf(String.valueOf(c));
		}
		catch (NumberFormatException nfe) {
			return false;
		}
		return true;
	}

	/**
	 * Built-in names are compared after trimming both sides. User function names, the part of the
	 * signature before "(", are compared without trimming. The XML data manager is created anew on
	 * each call.
	 */
	private static boolean isKnownFunction(Context context, String strstr) {
		for (int i = 0; i < ConstantTables.mathFunctionNames.length; i++) {
			if ((ConstantTables.mathFunctionNames[i].trim()).equals(strstr.trim())) {
				return true;
			}
		}

		boolean isKnownFunction = false;
		String funcFile = "functions.xml";
		String packageName = context.getPackageName();
		String installedLocation = "/data/data/" + packageName + "/XmlFiles";
		XmlDataManager manager = new XmlDataManager(installedLocation, funcFile);
		List<FunctionItem> funcItemList = manager.getFunctions();
		for (FunctionItem funcItem : funcItemList) {
			String signature = funcItem.getName();
			String[] signatureParts = signature.split("\\(");
			if ((signatureParts[0]).equals(strstr)) {
				isKnownFunction = true;
			}
		}
		return isKnownFunction;
	}

	/**
	 * Anything Double.valueOf accepts counts as numeric, including "1E5", "NaN", "Infinity" and
	 * text with surrounding whitespace; "" and operator symbols do not. A null argument throws
	 * NullPointerException, which is not caught.
	 */
	public static boolean isNumeric(String str) {
		try {
			Double.valueOf(str);
		}
		catch (NumberFormatException nfe) {
			return false;
		}
		return true;
	}

	/**
	 * Row 0 holds the constants loaded from constants.xml, and the remaining rows are built in,
	 * with display names taken by index from the constant_name resource array, which therefore
	 * needs at least 63 entries. substituteSymbol scans every row in order, so a built-in symbol
	 * overrides a loaded constant with the same symbol.
	 */
	public static ConstantItem[][] getConstants(Context context) {
		Resources res = context.getResources();
		String[] constantNames = res.getStringArray(R.array.constant_name);

		String functionsFile = "constants.xml";
		String packageName = context.getPackageName();
		String installedLocation = "/data/data/" + packageName + "/XmlFiles";
		XmlDataManager manager = new XmlDataManager(installedLocation, functionsFile);
		// prepareConstants is called before getConstantChoiceArray, the order this method keeps
		// when reading the loaded constants.
		manager.prepareConstants();

		ConstantItem[][] result = {
							manager.getConstantChoiceArray(),
							{
								new ConstantItem(constantNames[0], "π", Math.PI, "", ""),
								new ConstantItem(constantNames[1], "e", 2.7182818284590455, "", ""),
								new ConstantItem(constantNames[2], "φ", 0.618033988749895, "", "(5<sup>1/2</sup>-1)/2")
							},
							{
								new ConstantItem(constantNames[3], "c", 2.997924584E08, "m·s<sup>-1</sup>", ""), // metre per second
								new ConstantItem(constantNames[4], "μ0", 0.0000012566370614, "N·A<sup>-2</sup>", ""), // newton per square ampere
								new ConstantItem(constantNames[5], "ε0", 8.854187817e-12, "F·m<sup>-1</sup>", "1/(μ0·c<sup>2</sup>)"), // farad per metre
								new ConstantItem(constantNames[6], "Z0", 376.730313461, "μ0·c", "Ω"),
								new ConstantItem(constantNames[7], "g0", 9.80665, "m·s<sup>-2</sup>", ""),
								new ConstantItem(constantNames[8], "G", 6.67428e-11, "m<sup>3</sup>·kg<sup>-1</sup>·s<sup>-s</sup>", ""), // m3kg-1s-2
								new ConstantItem(constantNames[9], "h", 6.62606896e-34, "J·s", ""), // j times s
								new ConstantItem(constantNames[10], "hbar", 1.054571628e-34, "J·s", "h/(2π)"),
								new ConstantItem(constantNames[11], "mP", 2.17644e-8, "kg", "(hbar·c/G)<sup>1/2<sup>"),
								new ConstantItem(constantNames[12], "Tp", 1.416785e32, "K", "(hbar·c<sup>5</sup>/G)<sup>1/2</sup>/k"),
								new ConstantItem(constantNames[13], "lp", 1.616252e-35, "m", "hbar/mP·c"),
								new ConstantItem(constantNames[14], "tp", 5.39124e-44, "s", "lp/c")
							},
							{
								new ConstantItem(constantNames[15], "NA", 6.02214179e23, "mol<sup>-1</sup>", ""), // per mole
								new ConstantItem(constantNames[16], "u", 1.660538782e-27, "kg", "1/12·m·(<sup>12</sup>C)"),
								new ConstantItem(constantNames[17], "F", 96485.3399, "C·mol<sup>-1</sup>", "NA·e"), // coulomb per mole
								new ConstantItem(constantNames[18], "R", 8.314472, "J·mol<sup>-1</sup>·K<sup>-1</sup>", "NA·k"), // j per mole
								new ConstantItem(constantNames[19], "κ", 1.3806504e-23, "J·K<sup>-1</sup>", "R/NA"),
								new ConstantItem(constantNames[20], "σ", 5.6704e-8, "W·m<sup>-2</sup>·K<sup>-4</sup>",
										"π<sup>2</sup>k<sup>4</sup>/(60hbar<sup>3</sup>·c<sup>2</sup>"), // w/m2K4
								new ConstantItem(constantNames[21], "c1", 3.74177118e-16, "W·m<sup>2</sup>", "2π·h·c<sup>2</sup>"), // w m2
								new ConstantItem(constantNames[22], "c2", 1.4387752e-2, "m·K", "hc/k"),
								new ConstantItem(constantNames[23], "b", 2.8977685e-3, "m·K", "λ<sub>max</sub>·T"),
								new ConstantItem(constantNames[24], "b\u02ca", 5.878933e10, "Hz·K<sup>-1</sup>", "v<sub>max</sub>/T")
							},
							{
								new ConstantItem(constantNames[25], "\u0435", 1.602176487e-19, "C", ""), // coulomb
								new ConstantItem(constantNames[26], "φ0", 2.067833667e-15, "Wb", "h/2e"), // weber
								new ConstantItem(constantNames[27], "G0", 7.7480917e-5, "s", "2e<sup>2</sup>/h"), // siemens
								new ConstantItem(constantNames[28], "KJ", 483597.891e9, "HzV<sup>-1</sup>", "2e/h"), // hertz per volt
								new ConstantItem(constantNames[29], "RK", 25812.807557, "Ω", "h/e<sup>2</sup>"),
								new ConstantItem(constantNames[30], "μB", 9.27400915e-24, "J·T<sup>-1</sup>", "e·hbar/2m<sub>e</sub>"), // j per tesla
								new ConstantItem(constantNames[31], "μN", 5.05078324e-27, "J·T<sup>-1</sup>", "e·hbar/2m<sub>p</sub>")
							},
							{
								new ConstantItem(constantNames[32], "α", 7.297353e-3, "", "e<sup>2</sup>/(4π·ε0·hbar·c)"),
								new ConstantItem(constantNames[33], "R∞", 1.097373157e7, "m<sup>-1</sup>", "α<sup>2</sup>·m<sub>e·</sub>c/(2h)"), // per meter
								new ConstantItem(constantNames[34], "\u0430∞", 5.2917720859e-11, "m", "4π·ε0·hbar<sup>2</sup>/m<sub>e<sub>·e<sup>2</sup>"),
								new ConstantItem(constantNames[35], "Eh", 4.35974394e-18, "J", "2R∞·h·c"), // joule
								new ConstantItem(constantNames[36], "eV", 1.602176487e-19, "J", "e/c·J"),
								new ConstantItem(constantNames[37], "me", 9.10938215e-31, "kg", ""),
								new ConstantItem(constantNames[38], "Me", 5.4857990943e-07, "kg·mol<sup>-1</sup>", "NA·me"),
								new ConstantItem(constantNames[39], "λC", 2.4263102175e-12, "m", "h/m<sub>e</sub>·c"),
								new ConstantItem(constantNames[40], "re", 2.8179402894e-15, "m",
										"e<sup>2</sup>/(4π·ε0·m<sub>e</sub>·c<sup>2</sup>)"), // meter
								new ConstantItem(constantNames[41], "σe", 6.652458558e-29, "m<sup>2</sup>", "(8π/3)r<sub>e</sub><sup>2</sup>"),
								new ConstantItem(constantNames[42], "μe", -928.476377e-26, "J·T<sup>-1</sup>", ""), // j per tesla
								new ConstantItem(constantNames[43], "ae", 1.15965218111e-3, "", "|μe|/μB-1"),
								new ConstantItem(constantNames[44], "ge", -2.00231930436220, "", "-2(1+ae)"),
								new ConstantItem(constantNames[45], "γe", 1.76085977e11, "s<sup>-1</sup>T<sup>-1</sup>", "2|μe|/hbar"), // per second per tesla
								new ConstantItem(constantNames[46], "mμ", 1.8835313e-28, "kg", ""),
								new ConstantItem(constantNames[47], "Mμ", 0.1134289256e-3, "kg·mol<sup>-1</sup>", "NA·mμ"), // kg per mole
								new ConstantItem(constantNames[48], "μμ", -4.49044786e-26, "J·T<sup>-1</sup>", ""), // j per tesla
								new ConstantItem(constantNames[49], "aμ", 1.16592069e-3, "", "|μμ|/(e·hbar/2mμ)-1"),
								new ConstantItem(constantNames[50], "gμ", -2.00233184140, "", "-2(1+aμ)"),
								new ConstantItem(constantNames[51], "mτ", 3.16777e-27, "kg", ""), // kg
								new ConstantItem(constantNames[52], "Mτ", 1.90768e-3, "kg·mol<sup>-1</sup>", "NA·mτ"), // kg per mole
								new ConstantItem(constantNames[53], "mp", 1.672621637e-27, "kg", ""),
								new ConstantItem(constantNames[54], "Mp", 1.00727646677e-3, "kg·mol<sup>-1</sup>", "NA·mp"),
								new ConstantItem(constantNames[55], "Rp", 0.8768e-15, "m", ""), // m
								new ConstantItem(constantNames[56], "μp", 1.410606662e-26, "J·T<sup>-1</sup>", ""), // joule per tesla
								new ConstantItem(constantNames[57], "gp", 5.585694713, "", "2μp/μN"),
								new ConstantItem(constantNames[58], "mn", 1.674927211e-27, "kg", ""),
								new ConstantItem(constantNames[59], "Mn", 1.00866491597e-3, "kg·mol<sup>-1</sup>", "NA·mn"),
								new ConstantItem(constantNames[60], "μn", -0.96623641e-26, "J·T<sup>-1</sup>", ""), // j per tesla
								new ConstantItem(constantNames[61], "gn", -3.82608545, "", "2μn/μN)"), // unitless
								new ConstantItem(constantNames[62], "γn", 1.83247185e8, "s<sup>-1</sup>T<sup>-1</sup>", "2|μn|/hbar") // s-1T-1
							} };
		return result;
	}

	/**
	 * Reduces a flat token list in place by fixed precedence passes and returns the value. It
	 * leaves the value at index 0 so that a subList view from evaluateList collapses in the parent
	 * list. Each pass counts its operators first and then, once per count, finds and reduces the
	 * leftmost occurrence, so operators of equal precedence are handled left to right.
	 */
	private static double computeBasicExpression(Context context, List<String> subStrList, boolean isInternalCalculation) {
		System.out.println("开始计算基本算式： " + subStrList.toString());
		// Symbol substitution and implicit multiplication run first, so "2 π" is evaluated as 2 ×
		// π.
		insertImplicitMultiplications(context, subStrList);

		if (subStrList != null && subStrList.size() > 1) {
			// A leading minus becomes 0 - x, so "-5" is evaluated as 0 - 5 by the subtraction
			// pass.
			if (subStrList.get(0).equals("-")) {
				subStrList.add(0, "0");
			}
		}

		int numOfFactorial = 0;
		for (int i = 0; i < subStrList.size(); i++) {
			String strstr = subStrList.get(i);
			if ("!".equals(strstr)) {
				numOfFactorial++;
			}
		}

		for (int a = 0; a < numOfFactorial; a++) {
			for (int j = 0; j < subStrList.size(); j++) {
				String strstr = subStrList.get(j);
				if ("!".equals(strstr)) {
					String from = subStrList.get(j - 1);

					// The ".0" is stripped only when the text is longer than two characters, so
					// "5.0" becomes "5" for Integer.valueOf; a non-integer operand throws
					// NumberFormatException.
					if (from.length() > 2 && from.charAt(from.length() - 2) == '.' && from.charAt(from.length() - 1) == '0') {
						from = from.substring(0, from.length() - 2);
					}

					double resultValue = 1;
					int value = Integer.valueOf(from);
					long index = 1;
					// Product 1·2·…·n in double: 5 gives 120, and 0 or a negative value gives 1.
					while (index <= value) {
						resultValue *= index;
						index++;
					}

					// Removing the operand shifts "!" to j-1, where it is overwritten with the
					// result, so ["3", "!"] becomes ["6.0"].
					subStrList.remove(j - 1);
					subStrList.set(j - 1, String.valueOf(resultValue));
					recordStep(isInternalCalculation);
					break;
				} else {
					continue;
				}
			}
		}

		// A reduced factorial may now sit next to a number, as in 3!2, which becomes 6.0 × 2; the
		// same reasoning applies after the percent and permille passes.
		insertImplicitMultiplication(subStrList);

		// 2通过%计算
		int numOfPercent = 0;
		for (int i = 0; i < subStrList.size(); i++) {
			String strstr = subStrList.get(i);
			if ("%".equals(strstr)) {
				numOfPercent++;
			}
		}

		for (int a = 0; a < numOfPercent; a++) {
			for (int b = 0; b < subStrList.size(); b++) {
				String strstr = subStrList.get(b);
				if ("%".equals(strstr)) {
					double resultValue;
					// The preceding value is divided by 100, so 50% becomes 0.5; the permille pass
					// below divides by 1000, so 5‰ becomes 0.005.
					resultValue = Double.valueOf(subStrList.get(b - 1)) / 100;
					subStrList.remove(b - 1);
					subStrList.set(b - 1, String.valueOf(resultValue));
					recordStep(isInternalCalculation);
					break;
				} else {
					continue;
				}
			}
		}

		insertImplicitMultiplication(subStrList);

		// 2通过‰计算
		int numOfPermille = 0;
		for (int i = 0; i < subStrList.size(); i++) {
			String strstr = subStrList.get(i);
			if ("‰".equals(strstr)) {
				numOfPermille++;
			}
		}

		for (int a = 0; a < numOfPermille; a++) {
			for (int b = 0; b < subStrList.size(); b++) {
				String strstr = subStrList.get(b);
				if ("‰".equals(strstr)) {
					double resultValue;
					resultValue = Double.valueOf(subStrList.get(b - 1)) / 1000;
					subStrList.remove(b - 1);
					subStrList.set(b - 1, String.valueOf(resultValue));
					recordStep(isInternalCalculation);
					break;
				} else {
					continue;
				}
			}
		}

		insertImplicitMultiplication(subStrList);

		// 通过√计算
		int numOfRadical = 0;
		for (int i = 0; i < subStrList.size(); i++) {
			String strstr = subStrList.get(i);
			if ("√".equals(strstr)) {
				numOfRadical++;
			}
		}

		// A leading √ takes a square root. A numeric token before √ sets the root degree, so 3 √ 8
		// = 8^(1/3) = 2.0. Any other token before it, such as an operator, leaves a square root.
		for (int a = 0; a < numOfRadical; a++) {
			for (int b = 0; b < subStrList.size(); b++) {
				String strstr = subStrList.get(b);
				if ("√".equals(strstr)) {
					double resultValue;

					// 处理"√"前面是字母，后面是数字的特例（如: y√4）
					if (b == 0) {
						substituteSymbol(context, subStrList, b + 1); // 将"√"后一项换成对应的数值
					}
					else {
						substituteSymbol(context, subStrList, b - 1); // 将"√"前那一项换成对应的数值
						substituteSymbol(context, subStrList, b + 1); // 将"√"后一项换成对应的数值
					}

					double num1;
					double num2;

					if (b == 0) {
						num2 = Double.valueOf(subStrList.get(b + 1));
						subStrList.remove(b);
						subStrList.set(b, String.valueOf(Math.pow(num2, 0.5)));
					}
					else {
						if (isNumeric(subStrList.get(b - 1))) {
							num1 = Double.valueOf(subStrList.get(b - 1));
							num2 = Double.valueOf(subStrList.get(b + 1));
							subStrList.remove(b - 1);
							subStrList.remove(b - 1);
							subStrList.set(b - 1, String.valueOf(Math.pow(num2, 1 / num1)));
						}
						else {
							num2 = Double.valueOf(subStrList.get(b + 1));
							subStrList.remove(b);
							subStrList.set(b, String.valueOf(Math.pow(num2, 0.5)));
						}
					}

					recordStep(isInternalCalculation);
					break;
				} else {
					continue;
				}
			}
		}

		// 通过^计算
		int numOfPower = 0;
		for (int i = 0; i < subStrList.size(); i++) {
			String strstr = subStrList.get(i);
			if ("^".equals(strstr)) {
				numOfPower++;
			}
		}

		for (int a = 0; a < numOfPower; a++) {
			for (int b = 0; b < subStrList.size(); b++) {
				String strstr = subStrList.get(b);
				if ("^".equals(strstr)) {
					double resultValue;

					substituteSymbol(context, subStrList, b - 1); // 将"^"前那一项换成对应的数值
					substituteSymbol(context, subStrList, b + 1); // 将"^"后一项换成对应的数值

					String strFrom = subStrList.get(b - 1);
					String strTo = subStrList.get(b + 1);
					double from = Double.valueOf(strFrom);
					double to = Double.valueOf(strTo);
					subStrList.remove(b - 1);
					subStrList.remove(b - 1);
					// A positive integer exponent is applied by repeated BigDecimal multiplication
					// of the operand text, so 1.1 ^ 2 gives exactly 1.21. Zero, negative,
					// fractional, or out-of-int-range exponents go through Math.pow.
					if (isIntegerValue(to)) { // 如果指数是整数
						String toStr = Double.toString(to); // 2.0
						if (toStr.length() >= 2 && toStr.charAt(toStr.length() - 2) == '.'
								&& toStr.charAt(toStr.length() - 1) == '0') {
							toStr = toStr.substring(0, toStr.length() - 2); // 2
						}
						int toInt = Integer.valueOf(toStr);
						if (toInt > 0) {
							BigDecimal bdResult = new BigDecimal(strFrom);
							for (int i = 0; i < toInt - 1; i++) {
								bdResult = bdResult.multiply(new BigDecimal(strFrom));
							}
							System.out.println("bdResult=" + bdResult);
							resultValue = bdResult.doubleValue();
							System.out.println("resultValue=" + resultValue);
						}
						else {
							resultValue = Math.pow(from, to);
						}
					}
					else {
						resultValue = Math.pow(from, to);
					}
					subStrList.set(b - 1, String.valueOf(resultValue));
					recordStep(isInternalCalculation);
					break;
				} else {
					continue;
				}
			}
		}
		// These counts bound the number of reduction passes for the two lowest precedence levels.
		int numberOfPlus = 0;
		int numberOfMultiply = 0;
		for (int k = 0; k < subStrList.size(); k++) {
			String strstr = subStrList.get(k);
			if ("+".equals(strstr) || "-".equals(strstr)) {
				numberOfPlus++;
			}
			if ("×".equals(strstr) || "÷".equals(strstr) || "*".equals(strstr) || "/".equals(strstr)) {
				numberOfMultiply++;
			}
		}

		// Multiplication and division share one pass, each time taking the leftmost of either: 8 ÷
		// 2 × 2 becomes 4 × 2 and then 8.
		for (int p = 0; p < numberOfMultiply; p++) {
			for (int q = 0; q < subStrList.size(); q++) {
				String strstr = subStrList.get(q);
				if ("×".endsWith(strstr) || "*".endsWith(strstr)) {
					double resultValue;
					substituteSymbol(context, subStrList, q - 1); // 将"×"前那一项换成对应的数值
					substituteSymbol(context, subStrList, q + 1); // 将"×"后那一项换成对应的数值
					String str1 = subStrList.get(q - 1);
					String str2 = subStrList.get(q + 1);
					// Operands are multiplied as BigDecimal parsed from their text, so 0.1 × 3
					// gives 0.3 rather than the binary product.
					BigDecimal bd1 = new BigDecimal(str1);
					BigDecimal bd2 = new BigDecimal(str2);
					resultValue = bd1.multiply(bd2).doubleValue();
					subStrList.remove(q - 1);
					subStrList.remove(q - 1);
					subStrList.set(q - 1, String.valueOf(resultValue));
					recordStep(isInternalCalculation);
					break;
				} else {
					if ("÷".endsWith(strstr) || "/".endsWith(strstr)) {
						double resultValue;
						substituteSymbol(context, subStrList, q - 1);
						substituteSymbol(context, subStrList, q + 1);
						String str1 = subStrList.get(q - 1);
						String str2 = subStrList.get(q + 1);
						BigDecimal bd1 = new BigDecimal(str1);
						BigDecimal bd2 = new BigDecimal(str2);
						// Division is rounded to 25 significant digits so that non-terminating
						// quotients such as 1 ÷ 3 do not throw; a zero divisor still throws
						// ArithmeticException.
						resultValue = bd1.divide(bd2, new MathContext(25)).doubleValue();
						subStrList.remove(q - 1);
						subStrList.remove(q - 1);
						subStrList.set(q - 1, String.valueOf(resultValue));
						recordStep(isInternalCalculation);
						break;
					} else {
						continue;
					}
				}
			}
		}

		// Addition and subtraction share one left-to-right pass: 5 - 2 + 1 becomes 3 + 1 and then
		// 4.
		for (int m = 0; m < numberOfPlus; m++) {
			for (int n = 0; n < subStrList.size(); n++) {
				String strstr = subStrList.get(n);
				if ("+".endsWith(strstr)) {
					substituteSymbol(context, subStrList, n - 1); // 将"+"前那一项换成对应的数值
					substituteSymbol(context, subStrList, n + 1); // 将"+"后那一项换成对应的数值
					String str1 = subStrList.get(n - 1);
					String str2 = subStrList.get(n + 1);
					BigDecimal bd1 = new BigDecimal(str1);
					BigDecimal bd2 = new BigDecimal(str2);
					double resultValue = bd1.add(bd2).doubleValue();
					subStrList.remove(n - 1);
					subStrList.remove(n - 1);
					subStrList.set(n - 1, String.valueOf(resultValue));
					recordStep(isInternalCalculation);
					System.out.println("strstr = " + strstr);
					System.out.println("subStrList = " + subStrList);
					break;
				}
				else if ("-".endsWith(strstr)) {
					double resultValue;
					substituteSymbol(context, subStrList, n - 1);
					substituteSymbol(context, subStrList, n + 1);
					String str1 = subStrList.get(n - 1);
					String str2 = subStrList.get(n + 1);
					BigDecimal bd1 = new BigDecimal(str1);
					BigDecimal bd2 = new BigDecimal(str2);
					System.out.println("bd1=" + bd1 + " bd2=" + bd2);
					resultValue = bd1.subtract(bd2).doubleValue();
					subStrList.remove(n - 1);
					subStrList.remove(n - 1);
					subStrList.set(n - 1, String.valueOf(resultValue));
					recordStep(isInternalCalculation);
					break;
				} else {
					continue;
				}
			}
		}

		// Covers a list that is a lone symbol, such as just "π", which no operator pass would have
		// substituted.
		substituteSymbol(context, subStrList, 0);
		System.out.println("最后剩下的平级字符组为：" + subStrList.toString());

		// Any tokens still left are multiplied together, skipping "" (such as the empty trailing
		// token from tokenize) and ")"; a single remaining number yields itself.
		Double finalResult = Double.valueOf(1);
		String str = null;
		for (int u = 0; u < subStrList.size(); u++) {
			str = subStrList.get(u);
			if (str != null && !str.equals("") && !str.equals(")")) {
				finalResult *= Double.parseDouble(str);
				if (u > 0) {
					subStrList.remove(u);
					subStrList.set(u - 1, String.valueOf(finalResult));
					recordStep(isInternalCalculation);
				}
			}
		}
		System.out.println("本次基本算式结果为：" + finalResult);
		// The value is written to index 0 so that the caller's view and the shared list hold the
		// result in place of the reduced expression.
		subStrList.set(0, String.valueOf(finalResult));
		return finalResult.doubleValue();
	}

	/**
	 * Substitutes constants and X, Y, Z at each adjacent pair before testing them, then inserts
	 * "×" between adjacent numbers from the highest position down. It returns the number of
	 * insertions so evaluateList can shift its closing-bracket index by the same amount.
	 */
	private static int insertImplicitMultiplications(Context context, List<String> subStrList) {
		int result = 0;
		List<Integer> implicitMultiplicationList = new LinkedList<Integer>();
		for (int k = 0; k < subStrList.size(); k++) {
			if ((k + 1) < subStrList.size()) {
				substituteSymbol(context, subStrList, k);
				substituteSymbol(context, subStrList, k + 1);
				String str1 = subStrList.get(k);
				String str2 = subStrList.get(k + 1);
				if (isNumeric(str1) && isNumeric(str2)) {
					implicitMultiplicationList.add(k + 1);
				}
			}
		}
		// 在下标为k + 1 的位置插入乘号；
		if (implicitMultiplicationList.size() > 0) {
			for (int l = implicitMultiplicationList.size() - 1; l >= 0; l--) {
				subStrList.add(implicitMultiplicationList.get(l).intValue(), "×");
			}
			System.out.println("插入乘号后的算式为： " + subStrList.toString());
			result = implicitMultiplicationList.size();
		}
		return result;
	}

	/**
	 * Splits an expression at each character in the operator set, emitting each operator as its
	 * own token and the untrimmed text between operators when it is not blank. For "3×(2+1)" it
	 * returns ["3", "×", "(", "2", "+", "1", ")", ""]; the final segment is always added, even
	 * when empty. An empty string yields an empty list.
	 */
	public static List<String> tokenize(String s) {
		// 这是基本运算符的集合
		char[] tokens = {
			'+',
			'-',
			'×',
			'*',
			'÷',
			'/',
			'√',
			'^',
			'(',
			')',
			'!',
			'%',
			'‰',
			','
		};
		List<String> result = new LinkedList<String>();
		String baseEquation = s;
		baseEquation = baseEquation.replace("E-", "E\ufe63");

		String token = null;
		String str = null;
		int start = 0;
		char c;

		System.out.println("baseEquation=" + baseEquation);

		for (int j = 0; j < baseEquation.length(); j++) {
			c = baseEquation.charAt(j);
			for (int k = 0; k < tokens.length; k++) {
				if (c == tokens[k]) {
					token = baseEquation.substring(start, j);
					if (!("").equals(token.trim())) {
						result.add(token);
					}
					str = String.valueOf(c);
					result.add(str);
					start = j + 1;
				}
			}

			if (j == baseEquation.length() - 1) {
				token = baseEquation.substring(start, j + 1);
				result.add(token);
			}
		}

		for (int m = 0; m < result.size(); m++) {
			String replacedStr = result.get(m);
			replacedStr = replacedStr.replace("E\ufe63", "E-");
			result.set(m, replacedStr); // 将下标为m的项替换为replacedStr
		}
		System.out.println(result);
		return result;
	}

	/**
	 * Returns true when the text of d, with a trailing ".0" removed, parses as an int: 2.0 gives
	 * true, while 2.5 and values printed in exponent form such as 1.0E7 give false.
	 */
	private static boolean isIntegerValue(double d) {
		try {
			String d_str = Double.toString(d);
			if (d_str.length() >= 2 && d_str.charAt(d_str.length() - 2) == '.'
					&& d_str.charAt(d_str.length() - 1) == '0') {
				d_str = d_str.substring(0, d_str.length() - 2);
			}
			Integer.valueOf(d_str);
		}
		catch (NumberFormatException nfe) {
			return false;
		}
		return true;
	}

	/**
	 * Builds the help table in four rows. The first constructor argument indexes the function_desc
	 * resource array, which therefore needs at least 50 entries. The example strings are display
	 * text only and are not evaluated.
	 */
	public static FunctionDescription[][] getFunctionDescriptions(Context context) {
		Resources res = context.getResources();
		String[] funcDesc = res.getStringArray(R.array.function_desc);

		FunctionDescription[][] result =
			{
							{
								new FunctionDescription(32, "pow", "pow(x,y)", funcDesc[32], "pow(2,3)=8 pow(2,-2)=0.25", ""),
								new FunctionDescription(44, "sqrt", "sqrt(x)", funcDesc[44], "sqrt(16)=4", ""),
								new FunctionDescription(8, "cbrt", "cbrt(x)", funcDesc[8], "cbrt(8)=2 cbrt(-27)=-3", ""),
								new FunctionDescription(22, "hypot", "hypot(x,y)", funcDesc[22], "hypot(3,4)=5", ""),
								new FunctionDescription(0, "abs", "abs(x)", funcDesc[0], "abs(-5)=5 abs(5)=5", ""),
								new FunctionDescription(34, "quo", "quo(x,y)", funcDesc[34],
										"quo(7,3)=2 quo(7,-3)=-2 quo(-7,3)=-2 quo(-7,-3)=2", ""),
								new FunctionDescription(36, "rem", "rem(x,y)", funcDesc[36],
										"rem(7,3)=1 rem(7,-3)=1 rem(-7,3)=-1 rem(-7,-3)=-1", ""),
								new FunctionDescription(23, "IEEEremainder", "IEEEremainder(x,y)", funcDesc[23],
										"IEEEremainder(10,3)=1 IEEEremainder(11,3)=-1", ""),
								new FunctionDescription(30, "max", "max(x,y)", funcDesc[30], "max(-2,3)=3", ""),
								new FunctionDescription(31, "min", "min(x,y)", funcDesc[31], "min(-2,3)=-2", ""),
								new FunctionDescription(21, "gcd", "gcd(x,y)", funcDesc[21], "gcd(6,4)=2 gcd(14,21)=7", ""),
								new FunctionDescription(24, "lcm", "lcm(x,y)", funcDesc[24], "lcm(6,4)=12 lcm(10,15)=30", ""),
								new FunctionDescription(35, "random", "random()", funcDesc[35], "ramdom()", ""),
								new FunctionDescription(9, "ceil", "ceil(x)", funcDesc[9], "ceil(2.4)=3 ceil(-2.4)=-2", ""),
								new FunctionDescription(20, "floor", "floor(x)", funcDesc[20], "floor(3.6)=3 floor(-3.6)=-4", ""),
								new FunctionDescription(37, "round", "round(x)", funcDesc[37],
										"round(2.1)=2 round(2.7)=3 round(-2.1)=-2 round(-2.7)=-3 round(2.5)=3 round(-2.5)=-2", ""),
								new FunctionDescription(38, "signum", "signum(x)", funcDesc[38], "signum(5)=1 signum(0)=0 signum(-5)=-1", "")
							},
							{
								// 三角函数
								new FunctionDescription(41, "sin", "sin(x)", funcDesc[41], "sin(30)=0.5", ""),
								new FunctionDescription(10, "cos", "cos(x)", funcDesc[10], "cos(60)=0.5", ""),
								new FunctionDescription(45, "tan", "tan(x)", funcDesc[45], "tan(45)=1", ""),
								new FunctionDescription(15, "csc", "csc(x)", funcDesc[15], "csc(30)=1/sin(30)=2", ""),
								new FunctionDescription(16, "cscr", "cscr(x)", funcDesc[16], "cscr(1/6*π)=1/sinr(1/6*π)=2", ""),
								new FunctionDescription(39, "sec", "sec(x)", funcDesc[39], "sec(60)=1/cos(60)=2", ""),
								new FunctionDescription(40, "secr", "secr(x)", funcDesc[40], "secr(1/3*π)=1/cosr(1/3*π)=2", ""),
								new FunctionDescription(13, "cot", "cot(x)", funcDesc[13], "cot(45)=1/tan(45)=1", ""),
								new FunctionDescription(14, "cotr", "cotr(x)", funcDesc[14], "cotr(1/4*π)=1/tanr(1/4*π)=1", ""),
								new FunctionDescription(3, "asin", "asin(x)", funcDesc[3], "asin(0.5)=30", ""),
								new FunctionDescription(1, "acos", "acos(x)", funcDesc[1], "acos(0.5)=60", ""),
								new FunctionDescription(5, "atan", "atan(x)", funcDesc[5], "atan(1)=45", ""),
								new FunctionDescription(42, "sinr", "sinr(x)", funcDesc[42], "sinr(1/6*π)=0.5", ""),
								new FunctionDescription(11, "cosr", "cosr(x)", funcDesc[11], "cosr(1/3*π)=0.5", ""),
								new FunctionDescription(46, "tanr", "tanr(x)", funcDesc[46], "tanr(1/4*π)=1", ""),
								new FunctionDescription(4, "asinr", "asinr(x)", funcDesc[4], "asinr(0.5)=1/6*π", ""),
								new FunctionDescription(2, "acosr", "acosr(x)", funcDesc[2], "acosr(0.5)=1/3*π", ""),
								new FunctionDescription(6, "atanr", "atanr(x)", funcDesc[6], "atanr(1)=1/4*π", ""),
								new FunctionDescription(43, "sinh", "sinh(x)", funcDesc[43], "sinh(2)=(e^2-e^(-2))/2", ""),
								new FunctionDescription(12, "cosh", "cosh(x)", funcDesc[12], "cosh(2)=(e^(2)+e^(-2))/2", ""),
								new FunctionDescription(47, "tanh", "tanh(x)", funcDesc[47], "tanh(2)=(e^2-e^(-2))/(e^2+e^(-2))", ""),
								new FunctionDescription(7, "atan2", "atan2(x,y)", funcDesc[7], "atan2(1,1)=1/4*π atan2(1,-1)=3/4*π", ""),
								new FunctionDescription(48, "toDegrees", "toDegrees(x)", funcDesc[48], "toDegrees(π÷3)=60", ""),
								new FunctionDescription(49, "toRadians", "toRadians(x)", funcDesc[49], "toRadians(45)=1/4*π", "")
							},
							{
								// 指数函数和对数函数
								new FunctionDescription(18, "exp", "exp(x)", funcDesc[18], "exp(2)=e^2", ""),
								new FunctionDescription(19, "expm1", "expm1(x)", funcDesc[19], "expm1(3)=e^3-1", ""),
								new FunctionDescription(25, "ln", "ln(x)", funcDesc[25], "ln(e^2)=2", ""),
								new FunctionDescription(26, "lg", "lg(x)", funcDesc[26], "lg(1000)=3 lg(0.01)=-2", ""),
								new FunctionDescription(27, "log", "log(x,y)", funcDesc[27], "log(2,8)=3 log(10,0.01)=-2", ""),
								new FunctionDescription(28, "log2", "log2(x)", funcDesc[28], "log2(8)=3 log2(32)=5", ""),
								new FunctionDescription(29, "log1p", "log1p(x)", funcDesc[29], "log1p(e^2-1)=2", "")
							},
							{ // 排列组合
								new FunctionDescription(33, "P", "p(n,m)", funcDesc[33], "P(5,3)=5*4*3=60", ""),
								new FunctionDescription(17, "C", "c(n,m)", funcDesc[17], "C(5,2)=5*4/(2*1)=10", "") }
				};
		return result;
	}

	/**
	 * Returns the telephony device id in upper case when it is 14 or 15 characters long and not
	 * all zeros. Otherwise it returns the Wi-Fi MAC address with '-', ':' and full-width colon
	 * separators removed and the letters upper-cased. Any exception, including a SecurityException
	 * raised by either system service call, gives null.
	 */
	public static String getDeviceId2(Context context) {
		String result = null;
		try {
			TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			result = tm.getDeviceId();
			if (result != null && !("").equals(result) && (result.length() == 15 || result.length() == 14)
					&& !"000000000000000".equals(result) &&
					!"00000000000000".equals(result)) {
				result = result.toUpperCase();
			} else // 无有效设备号时改用MAC地址
			{
				WifiManager wm = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
				result = wm.getConnectionInfo().getMacAddress(); // 获取MAC地址
				if (result != null && !("").equals(result)) {
					result = result.replaceAll("-", "").replaceAll(":", "").replaceAll("：", "").toUpperCase();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	/**
	 * False for null, for "", for text starting with a digit, or for text containing any character
	 * listed in specialChars; true for anything else.
	 */
	public static boolean isPlainIdentifier(String str) {
		boolean result = true;
		String specialChars = "+-\u00d7*\u00f7/\u221a^()!%\u2030,=:|.{}[];<>?~&\u00b1 \u00b0\u2032\u2033\n\b\t\f\r\"\'\\\uff01\uff08\uff09\u300a\u300b\uff1f\u201c\u201d\uff1a\u3010\u3011";
		// matches() must cover the whole string; "^(\\d+)(.*)" succeeds for any line that begins
		// with one or more digits.
		if (str == null || ("").equals(str) || str.matches("^(\\d+)(.*)")) // 字符串为空，或数字开头不是纯标识符
		{
			result = false;
		}
		else {
			for (int i = 0; i < specialChars.length(); i++) {
				if (str.indexOf(specialChars.charAt(i)) != -1) {
					result = false;
				}
			}
		}
		return result;
	}

	/**
	 * Returns the MD5 digest of the string's bytes in the platform default charset as 32 uppercase
	 * hex characters. Any exception is printed and null is returned.
	 */
	public static final String md5(String password) {
		char[] hexDigits = {
			'0',
			'1',
			'2',
			'3',
			'4',
			'5',
			'6',
			'7',
			'8',
			'9',
			'A',
			'B',
			'C',
			'D',
			'E',
			'F'
		};
		try {
			byte[] btInput = password.getBytes();
			MessageDigest mdInst = MessageDigest.getInstance("MD5");
			mdInst.update(btInput);
			byte[] md = mdInst.digest();
			int j = md.length;
			char str[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byte0 = md[i];
				// The byte is sign-extended to int; >>> binds before &, so shifting and then
				// masking with 0xf still yields the high nibble 0 to 15, and byte -1 (0xFF) gives
				// "FF".
				str[k++] = hexDigits[byte0 >>> 4 & 0xf];
				str[k++] = hexDigits[byte0 & 0xf];
			}
			return new String(str);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Returns the SHA-1 digest of the UTF-8 bytes as lowercase hex, two characters per byte. A
	 * null input, or any exception, gives null.
	 */
	public static String sha1(String decript) {
		String result = null;
		if (decript != null)
			try {
				MessageDigest digest = MessageDigest.getInstance("SHA-1");
				digest.reset();
				digest.update(decript.getBytes("UTF8"));
				byte[] digests = digest.digest();
				result = "";
				for (int i = 0; i < digests.length; i++) {
					// Masking with 0xff undoes sign extension so each byte is read as 0 to 255;
					// single-digit results are zero-padded, so 0x0a becomes "0a".
					String a = Integer.toHexString(0xff & digests[i]);
					if (a.length() == 1)
						a = '0' + a;
					result = result + a;
				}
			}
			catch (Exception e) {
				e.printStackTrace();
				result = null;
			}
		return result;
	}
}
