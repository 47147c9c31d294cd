/*
 * Runs the unit-conversion screen: static tables give each unit of sixteen categories a name and a
 * scale factor, and the activity builds its views, scales button text to the screen and gives
 * input events to separate listener objects. onCreate applies display preferences, inflates the
 * layout, then calls initViews and bindListeners in that order, because the listeners are attached
 * to the views that initViews looks up. On a configuration change the same two calls rebuild the
 * screen. Before that, the gallery and spinner positions are saved to the activity's preferences,
 * and the typed text and selection are carried over. parseDegreeMinuteSecond turns
 * degree–minute–second text into arc seconds.
 */
package velvazo.helloworld;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * View references are public fields, filled again by initViews each time the layout is inflated.
 */
public class UnitConvActivity extends Activity
{
    /**
     * Resource ids in the same order as allUnitTables, so one index selects matching entries in
     * both arrays; each holds 16 entries.
     */
    public static final int[] unitCategoryResIds = {
            R.array.unit_distance,
            R.array.unit_area,
            R.array.unit_volume,
            R.array.unit_weight,
            R.array.unit_force,
            R.array.unit_speed,
            R.array.unit_time,
            R.array.unit_pressure,
            R.array.unit_power,
            R.array.unit_energy,
            R.array.unit_temperature,
            R.array.unit_angle,
            R.array.unit_degrees,
            R.array.unit_density,
            R.array.unit_illuminance,
            R.array.unit_data_size };


    /**
     * Each factor is the unit's size in metres, the row with factor 1. By these factors 1 mi is
     * 1609.344 ÷ 1000 = 1.609344 km. The chi row is 1/3 m, and cun and zhang sit a factor of ten
     * either side of it (1/30 and 10/3). Li is 100 × 5 = 500 m.
     */
    public static final UnitItem[] distanceUnits = {
            new UnitItem("m", 1),
            new UnitItem("in", 0.0254),
            new UnitItem("ft", 0.3048),
            new UnitItem("yd", 0.9144),
            new UnitItem("Fm", 1.8288),
            new UnitItem("fur", 201.168),
            new UnitItem("mi", 1609.344),
            new UnitItem("ch", 185.2),
            new UnitItem("Nm", 1852.0),
            new UnitItem("hao", 3.3333333333333335e-05),
            new UnitItem("li", 0.0003333333333333333),
            new UnitItem("fen", 0.003333333333333333),
            new UnitItem("cun", 0.03333333333333333),
            new UnitItem("chi", 0.3333333333333333),
            new UnitItem("zhang", 10D / 3),
            new UnitItem("Li", 100D * 5),
            new UnitItem("au", 149597870000D),
            new UnitItem("ly", 9.4607304725808E15),
            new UnitItem("pc", 3.083599796281966E16),
            new UnitItem("am", 1e-18),
            new UnitItem("fm", 1e-15),
            new UnitItem("pm", 1e-12),
            new UnitItem("å", 1e-10),
            new UnitItem("nm", 1e-09),
            new UnitItem("μm", 1e-06),
            new UnitItem("cmm", 1e-05),
            new UnitItem("dmm", 0.0001),
            new UnitItem("mm", 0.001),
            new UnitItem("cm", 0.01),
            new UnitItem("dm", 0.1),
            new UnitItem("km", 1000),
            new UnitItem("Mm", 1000000),
            new UnitItem("Gm", 1000000000),
            new UnitItem("Tm", 1000000000000D),
            new UnitItem("Pm", 1000000000000000D),
            new UnitItem("Em", 1000000000000000000D),
            new UnitItem("Zm", 1000000000000000000000D),
            new UnitItem("Ym", 1000000000000000000000000D), };
    /**
     * Factors are in square metres (m² is 1); 1000 * 1000 is int arithmetic and fits. qing is
     * 10000 × 20 / 3 ≈ 66666.67 m² and mu is 10000 / 15 ≈ 666.67 m², so 1 qing is 100 mu.
     */
    public static final UnitItem[] areaUnits = {
            new UnitItem("km²", 1000 * 1000),
            new UnitItem("ha", 10000),
            new UnitItem("are", 100),
            new UnitItem("m²", 1),
            new UnitItem("dm²", 0.01),
            new UnitItem("cm²", 0.0001),
            new UnitItem("mm²", 0.000001),
            new UnitItem("mi²", 2.589988110336E06),
            new UnitItem("ac", 4046.8564224),
            new UnitItem("rd²", 25.29285264),
            new UnitItem("yd²", 0.83612736),
            new UnitItem("ft²", 0.09290304),
            new UnitItem("in²", 0.00064516),
            new UnitItem("qing", 10000D * 20D / 3),
            new UnitItem("mu", 10000D / 15),
            new UnitItem("cun²", 0.0011111111111111111),
            new UnitItem("chi²", 0.1111111111111111),
            new UnitItem("zhang²", 11.11111111111111),
    };
    /**
     * Factors are in cubic metres (m³ is 1), so L is 0.001 and 1 USgal is 0.003785411784 ÷ 0.001 ≈
     * 3.785 L. 1D / 10 is a double division; the int 1 / 10 would give 0.
     */
    public static final UnitItem[] volumeUnits = {
            new UnitItem("m³", 1),
            new UnitItem("hL", 1D / 10),
            new UnitItem("L", 0.001),
            new UnitItem("dL", 0.0001),
            new UnitItem("cL", 1e-05),
            new UnitItem("mL", 1e-06),
            new UnitItem("mm³", 1e-09),
            new UnitItem("yd³", 0.764554857984),
            new UnitItem("ft³", 0.028316846592),
            new UnitItem("in³", 1.6387064e-05),
            new UnitItem("UKgal", 0.00454609188),
            new UnitItem("USgal", 0.003785411784),
            new UnitItem("af", 1233.4818375475),
            new UnitItem("acre", 102.7901531128958),
            new UnitItem("bbl", 0.158987294928),
            new UnitItem("c", 0.00023658824),
            new UnitItem("floz", 2.957353e-05),
            new UnitItem("tbsp", 1.4786765e-05),
            new UnitItem("tsp", 4.928921666666667e-06),
    };
    /**
     * Factors are in kilograms (kg is 1). oz.av is a sixteenth of lb, and dr a sixteenth of oz.av,
     * written as 0.45359237 / 256, so 1 lb ÷ 1 oz.av = 16. The last four rows set jin to 0.5 kg,
     * liang to 0.05, qian to 0.005 and dan to 50.
     */
    public static final UnitItem[] weightUnits = {
            new UnitItem("ton", 1000),
            new UnitItem("q", 100),
            new UnitItem("kg", 1),
            new UnitItem("g", 0.001D),
            new UnitItem("mg", 1e-06),
            new UnitItem("μg", 1e-09),
            new UnitItem("lb", 0.45359237),
            new UnitItem("oz.av", 0.45359237D / 16),
            new UnitItem("oz.t", 0.0311034768),
            new UnitItem("ct", 0.0002),
            new UnitItem("gr", 6.479891e-05),
            new UnitItem("lt", 1016.0469088),
            new UnitItem("st", 907.18474),
            new UnitItem("lh", 50.80234544),
            new UnitItem("sh", 45.359237),
            new UnitItem("st", 6.35029318),
            new UnitItem("dr", 0.45359237D / (16D * 16D)),

            new UnitItem("qian", 0.005),
            new UnitItem("liang", 0.05),
            new UnitItem("jin", 0.5),
            new UnitItem("dan", 50.0),

    };
    /**
     * Factors are in newtons; kgf is 9.80665 N and gf is a thousandth of it, 0.00980665.
     */
    public static final UnitItem[] forceUnits = {
            new UnitItem("μN", 0.000001D),
            new UnitItem("mN", 0.001),
            new UnitItem("N", 1),
            new UnitItem("kN", 1000 * 1D),
            new UnitItem("kgf", 9.80665),
            new UnitItem("lbf", 4.4482216153D),
            new UnitItem("pdl", 0.13825495438),
            new UnitItem("gf", 0.0098066500),
            new UnitItem("dyn", 0.00001),

    };
    /**
     * Factors are in metres per second. kn is 1852 / 3600 ≈ 0.5144 and km/h is 1000 / 3600 ≈
     * 0.2778, so 1 kn ≈ 1.852 km/h. The (double) cast on 1852 keeps that division from truncating
     * to 0.
     */
    public static final UnitItem[] speedUnits = {
            new UnitItem("c", 299792458D),
            new UnitItem("km/s", 1000D),
            new UnitItem("mach", 340.3),
            new UnitItem("m/s", 1.0D),
            new UnitItem("kn", (double) 1852 / 3600),
            new UnitItem("mi/h", 0.44704),
            new UnitItem("ft/s", 0.3048D),
            new UnitItem("km/h", 1000D / 3600),
            new UnitItem("in/s", 0.0254D),

    };
    /**
     * Factors are in seconds. month counts 30 days and year counts 365, e.g. 3600 × 24 × 365 =
     * 31536000. Casting the first operand to double makes every product floating point.
     */
    public static final UnitItem[] timeUnits = {
            new UnitItem("fs", 1e-15),
            new UnitItem("ps", 1e-12),
            new UnitItem("ns", 1e-09),
            new UnitItem("μs", 1e-06),
            new UnitItem("ms", 0.001D),
            new UnitItem("sec", 1.0D),
            new UnitItem("min", 60D),
            new UnitItem("hour", 3600D),
            new UnitItem("day", (double) 3600 * 24),
            new UnitItem("week", (double) 3600 * 24 * 7),
            new UnitItem("month", (double) 3600 * 24 * 30),
            new UnitItem("year", (double) 3600 * 24 * 365),

    };
    /**
     * Factors are in pascals (Pa is 1). torr and mmHg share 133.32236842105, and 1 ATM ÷ 1 kPa =
     * 101.325.
     */
    public static final UnitItem[] pressureUnits = {
            new UnitItem("MPa", 1000000),
            new UnitItem("kPa", 1000),
            new UnitItem("hPa", 100),
            new UnitItem("Pa", 1),
            new UnitItem("B", 100000),
            new UnitItem("mB", 100),
            new UnitItem("torr", 133.32236842105),
            new UnitItem("ATM", 101325),
            new UnitItem("mmHg", 133.32236842105),
            new UnitItem("inHg", 3386.3881578946693),
            new UnitItem("mmH2O", 9.8066135801985),
            new UnitItem("inH2O", 249.08798493704188),
            new UnitItem("psi", 6894.7572932),
            new UnitItem("psf", 47.8783036758333),
            new UnitItem("kgf/cm²", 98066.5),
            new UnitItem("kgf/m²", 9.80665),

    };
    /**
     * Factors are in watts (W is 1); BHP is about 745.7 W and MHP about 735.5 W.
     */
    public static final UnitItem[] powerUnits = {
            new UnitItem("MW", 1000000),
            new UnitItem("KW", 1000),
            new UnitItem("W", 1),
            new UnitItem("mW", 0.001),
            new UnitItem("BHP", 745.69987158),
            new UnitItem("MHP", 735.49875),
            new UnitItem("kg·m/s", 9.80665D),
            new UnitItem("kcal/s", 4184.1004),
            new UnitItem("BTU/s", 1055.05585D),
            new UnitItem("ft·lb/s", 1.3558179483),

    };
    /**
     * Factors are in calories, not joules: cal is 1, so J is 1 ÷ 4.184 ≈ 0.239, and KWh is 3600000
     * × 0.2390057 ≈ 860420.65.
     */
    public static final UnitItem[] energyUnits = {
            new UnitItem("kcal", 1000.0),
            new UnitItem("cal", 1.0),
            new UnitItem("J", 0.2390057361376673),
            new UnitItem("MJ", 239005.7361376673),
            new UnitItem("btu", 252.1644007218),
            new UnitItem("erg", 2.390057361376673e-08),
            new UnitItem("therm", 2.521653919694E07),
            new UnitItem("KWh", 860420.6500956023),
            new UnitItem("ft·lb", 0.32403163793),
            new UnitItem("kg.m", 2.343193491873),
            new UnitItem("MHP·h", 632558.34494993),
            new UnitItem("BHP·h", 641331.71791481),
    };
    /**
     * Every factor in this table is 0, unlike the other tables, so these rows give no scale to
     * multiply by.
     */
    public static final UnitItem[] temperatureUnits = {
            new UnitItem("°C", 0D),
            new UnitItem("°F", 0D),
            new UnitItem("K", 0D),
            new UnitItem("°Ra", 0D),
            new UnitItem("°Re", 0D),

    };
    /**
     * Factors are in degrees (° is 1). circle is 360, ra is 90, gon is 0.9, ′ is 1/60 and ″ is
     * 1/3600. rad is 180 / π ≈ 57.2958, and mrad is a thousandth of that.
     */
    public static final UnitItem[] angleUnits = {
            new UnitItem("circle", 360D),
            new UnitItem("ra", 360D / 4),

            new UnitItem("gon", 360D / 400),
            new UnitItem("°", 1D),
            new UnitItem("′", 0.01666666666666667),
            new UnitItem("″", 1D / 3600),
            new UnitItem("rad", 360D / 2 / Math.PI),
            new UnitItem("mrad", 0.05729577951308232),
    };
    /**
     * Sits at the position paired with R.array.unit_degrees in unitCategoryResIds; all six factors
     * are 0.
     */
    public static final UnitItem[] rotationUnits = {

            new UnitItem("", 0D),
            new UnitItem("", 0D),
            new UnitItem("", 0D),
            new UnitItem("", 0D),
            new UnitItem("", 0D),
            new UnitItem("rad", 0D),

    };
    /**
     * Factors are in g/m³ (g/m³ is 1), so kg/m³ is 1000 and g/cm³ is 1000000; lb/ft³ is rounded to
     * 16020.
     */
    public static final UnitItem[] densityUnits = {
            new UnitItem("kg/cm³", 1E09),
            new UnitItem("g/cm³", 1000000),
            new UnitItem("kg/m³", 1000),
            new UnitItem("g/m³", 1),
            new UnitItem("lb/ft³", 16020.0),
            new UnitItem("lb/UKgal", 99776.0),
            new UnitItem("lb/in³", 2.76799E07),
            new UnitItem("lb/USgal", 119826.0),
            new UnitItem("lb/bbl", 2853.0),

    };
    /**
     * Factors are in lm/cm² (ph shares factor 1). lux and lm/m² are 1/10000 of that, so 1 fc is
     * 0.0010763910417 ÷ 0.0001 ≈ 10.764 lux.
     */
    public static final UnitItem[] illuminanceUnits = {
            new UnitItem("W/cm²", 683D),
            new UnitItem("ph", 1D),
            new UnitItem("lm/cm²", 1D),
            new UnitItem("lm/in²", 0.15500031),
            new UnitItem("lm/ft²", 0.0010763910417),
            new UnitItem("fc", 0.0010763910417),
            new UnitItem("lm/m²", 1 / 10000D),
            new UnitItem("lux", 1 / 10000D),

    };
    /**
     * Factors are in bits with binary steps: Byte is 8, and each step up multiplies by 1024, so KB
     * is 8192. The leading cast makes every product double, so EB = 2^63 ≈ 9.22 × 10^18 fits,
     * which all-int arithmetic would not.
     */
    public static final UnitItem[] dataSizeUnits = {
            new UnitItem("EB", (double) 1024 * 1024 * 1024 * 1024 * 1024 * 1024 * 8),
            new UnitItem("PB", (double) 1024 * 1024 * 1024 * 1024 * 1024 * 8),
            new UnitItem("TB", (double) 1024 * 1024 * 1024 * 1024 * 8),
            new UnitItem("GB", (double) 1024 * 1024 * 1024 * 8),
            new UnitItem("MB", (double) 1024 * 1024 * 8),
            new UnitItem("KB", (double) 1024 * 8),
            new UnitItem("Byte", (double) 8),
            new UnitItem("bit", (double) 1),
    };
    /**
     * Same order as unitCategoryResIds, so index i in both arrays refers to the same category.
     */
    public static final UnitItem[][] allUnitTables = {
            distanceUnits,
            areaUnits,
            volumeUnits,
            weightUnits,
            forceUnits,
            speedUnits,
            timeUnits,
            pressureUnits,
            powerUnits,
            energyUnits,
            temperatureUnits,
            angleUnits,
            rotationUnits,
            densityUnits,
            illuminanceUnits,
            dataSizeUnits, };
    /**
     * Set to true by initViews once the views have been looked up.
     */
    public boolean viewsBound;
    public Gallery unitGallery;
    public Spinner fromUnitSpinner;
    public Spinner toUnitSpinner;
    public EditText inputText;
    public MyButton convButton0;
    public MyButton convButton1;
    public MyButton convButton2;
    public MyButton convButton3;
    public MyButton convButton4;
    public MyButton convButton5;
    public MyButton convButton6;

    public MyButton convButton7;
    public MyButton convButton8;
    public MyButton convButton9;
    public MyButton convButton10;
    public MyImageButton convImageButton11;

    public MyButton minusButton;
    public Button convertButton;
    public Button confirmButton;
    public Button changeOverButton;
    public Button cancelButton;
    public MyButton degreeButton;
    public MyButton minuteButton;
    public MyButton secondButton;
    public MyImageButton clearButton;
    public TextView unitSpinner2TextView;
    public TextView convertedUnitText;
    /**
     * Text size of the input field in pixels, read from the first inflated layout; initViews
     * scales it by the zoom factor.
     */
    float baseTextSize;
    /**
     * Per-button text sizes in pixels, by slot: 0–10 for convButton0–10, 12 for minus, and 13–15
     * for the degree, minute and second buttons.
     */
    float[] landscapeTextSizes;
    /**
     * Uses the same slot layout as landscapeTextSizes.
     */
    float[] portraitTextSizes;
    /**
     * Both flags start true and are cleared by the first initViews call, which fills both arrays
     * from that one layout; later calls reuse the saved sizes.
     */
    boolean landscapeSizesPending = true;
    boolean portraitSizesPending = true;
    ArrayAdapter unitAdapter;
    ArrayAdapter secondaryAdapter;
    String cachedText;

    /**
     * Allocates both size arrays with 30 slots; initViews writes slots up to 15.
     */
    public UnitConvActivity() {
        landscapeTextSizes = new float[30];
        portraitTextSizes = new float[30];
    }

    /**
     * Counts how often target occurs in text, e.g. countChar('°', "1°2°") is 2. Empty text gives
     * 0; null text throws NullPointerException from toCharArray.
     */
    public static int countChar(char target, String text) {
        int i = 0;
        char[] chars = text.toCharArray();
        char[] array = chars;
        int length = chars.length;
        for (int index = 0; index < length; index++) {
            char current = array[index];
            if (target == current) {
                i++;
            }
        }
        return i;
    }

    /**
     * Parses a degree/minute/second string into a total number of seconds.
     * Returns null when the text is not a valid degree/minute/second value.
     */
    public static Double parseDegreeMinuteSecond(String text) {
        Double res = null;
        String degreeSymbol = "°";
        String minuteSymbol = "′";
        String secondSymbol = "″";
        // The split happens before the checks. The symbol is a plain character when used as a
        // regex, and split drops trailing empty strings, so "12°" yields one element.
        String[] sArrayF = text.split(degreeSymbol);
        int degreeInt = countChar('°', text);
        int minuteInt = countChar('′', text);
        int secondInt = countChar('″', text);
        // Text with none of the three symbols is rejected here, and this check also keeps empty
        // text away from charAt below.
        if (degreeInt == 0 && minuteInt == 0 && secondInt == 0) {
            System.out.println("不包含度分秒符号");
            return res;
        }
        // Each symbol may appear at most once, so "1°2°" returns null.
        if (degreeInt > 1 || minuteInt > 1 || secondInt > 1) {
            System.out.println("度分秒符号有多个");
            return res;
        }
        // A trailing digit means a number with no unit symbol after it, such as "12°30", which is
        // rejected.
        char last = text.charAt(text.length() - 1);
        if (last == '0'
                || last == '1'
                || last == '2'
                || last == '3'
                || last == '4'
                || last == '5'
                || last == '6'
                || last == '7'
                || last == '8'
                || last == '9') {
            System.out.println("最末尾字符不为度分秒");
            return res;
        }

        String degreeString = null;
        String minuteString = null;
        String secondString = null;
        // If ° is absent, degrees default to 0 and the text passes on unchanged. Two elements pass
        // the part after ° on to the minute stage. A bare "°" splits to an empty array, leaves
        // degreeString null, and ends in the last else branch with null. Empty text before the
        // symbol, as in "°30′", fails later at isNumeric.
        int p = text.indexOf(degreeSymbol);
        if (p == -1) {
            degreeString = "0";
        } else if (sArrayF.length == 1) {
            degreeString = sArrayF[0];
            // Clearing text leaves nothing for the minute and second stages, so they fall back to
            // 0; "12°" gives 12 × 3600 = 43200.
            text = "";
        } else if (sArrayF.length == 2) {
            degreeString = sArrayF[0];
            text = sArrayF[1];
        } else if (sArrayF.length > 2) {
            System.out.println("符号°多于一个");
            return res;
        }
        // Each stage splits only what followed the earlier symbol, so the symbols must come in the
        // order °, ′, ″. With "30′12°" the degree text becomes "30′12", which is not numeric, so
        // the result is null.
        String[] sArrayM = text.split(minuteSymbol);
        p = text.indexOf(minuteSymbol);
        if (p == -1) {
            minuteString = "0";
        } else if (sArrayM.length == 1) {
            minuteString = sArrayM[0];
            text = "";
        } else if (sArrayM.length == 2) {
            minuteString = sArrayM[0];
            text = sArrayM[1];
        } else if (sArrayM.length > 2) {
            System.out.println("符号′多于一个");
            return res;
        }
        // Seconds are the last stage. With ″ at the end, split gives one element, the seconds
        // text; anything after ″, as in "15″x", makes two elements and returns null.
        String[] sArrayS = text.split(secondSymbol);
        p = text.indexOf(secondSymbol);
        if (p == -1) {
            secondString = "0";
        } else if (sArrayS.length == 1) {
            secondString = sArrayS[0];
        } else if (sArrayS.length == 1) {
            secondString = sArrayS[0];
        } else if (sArrayS.length > 1) {
            System.out.println("符号″多于一个");
            return res;
        }
        if (degreeString != null && minuteString != null && secondString != null) {
            System.out.println(degreeString + "度" + minuteString + "分" + secondString + "秒");
            if (isNumeric(degreeString) && isNumeric(minuteString) && isNumeric(secondString)) {
                // Only reached after isNumeric has accepted all three strings, so valueOf cannot
                // throw here.
                Double degree = Double.valueOf(degreeString).doubleValue();
                Double minute = Double.valueOf(minuteString).doubleValue();
                Double second = Double.valueOf(secondString).doubleValue();
                // Ranges apply below the largest unit present. With °, both minutes and seconds
                // must lie in [0, 60). With only ′ and ″, just seconds are checked, so "75′" gives
                // 4500. A lone ″ is unbounded, so "90″" gives 90.
                if (degreeInt == 1) {
                    if (minute >= 60 || minute < 0 || second >= 60 || second < 0) {
                        System.out.println("分或秒不满足[0,60)的条件");
                        return res;
                    }
                } else if (minuteInt == 1) {
                    if (second >= 60 || second < 0) {
                        System.out.println("秒不满足[0,60)的条件");
                        return res;
                    }
                }
                // Total is in arc seconds: 12°30′15″ gives 12*3600 + 30*60 + 15 = 45015. No upper
                // bound is placed on degrees, and a negative degree part gives its sign to minutes
                // and seconds, so "-1°30′" gives -3600 - 1800 = -5400.
                res = degree * 3600 + (degreeString.trim().startsWith("-") ? -1 : 1) * (minute * 60 + second);
                System.out.println("result = " + res);
                return res;

            } else {
                System.out.println("度分秒数值错误");
                return res;
            }
        } else {
            System.out.println("不含度分秒符号");
            return res;
        }
    }

    /**
     * Accepts whatever Double.valueOf parses, including surrounding whitespace, exponents such as
     * "1e3", and "NaN" or "Infinity"; the caught exception is the only way a string fails.
     */
    private static boolean isNumeric(String text) {
        boolean bRetVal = false;
        try {
            Double.valueOf(text);
            bRetVal = true;
        } catch (NumberFormatException nfe) {

        }
        return bRetVal;
    }

    /**
     * Looks up every view in the current layout and reapplies the text sizes, so it must follow
     * setContentView. It also resets the input to "1" with the caret after it;
     * onConfigurationChanged restores the real text afterwards.
     */
    private void initViews() {
        viewsBound = true;
        unitGallery = (Gallery) findViewById(R.id.unitGallery);
        fromUnitSpinner = (Spinner) findViewById(R.id.unitConvSpinner2);
        toUnitSpinner = (Spinner) findViewById(R.id.unitConvSpinner3);
        inputText = (EditText) findViewById(R.id.unitConvText1);
        inputText.setText("1");
        inputText.setSelection(1);

        convButton0 = (MyButton) findViewById(R.id.unit_conv_button0);
        convButton1 = (MyButton) findViewById(R.id.unit_conv_button1);
        convButton2 = (MyButton) findViewById(R.id.unit_conv_button2);
        convButton3 = (MyButton) findViewById(R.id.unit_conv_button3);
        convButton4 = (MyButton) findViewById(R.id.unit_conv_button4);
        convButton5 = (MyButton) findViewById(R.id.unit_conv_button5);
        convButton6 = (MyButton) findViewById(R.id.unit_conv_button6);
        convButton7 = (MyButton) findViewById(R.id.unit_conv_button7);
        convButton8 = (MyButton) findViewById(R.id.unit_conv_button8);
        convButton9 = (MyButton) findViewById(R.id.unit_conv_button9);
        convButton10 = (MyButton) findViewById(R.id.unit_conv_button10);
        convImageButton11 = (MyImageButton) findViewById(R.id.unit_conv_button11);

        minusButton = (MyButton) findViewById(R.id.unit_conv_button_minus);
        degreeButton = (MyButton) findViewById(R.id.unit_degree_button);
        minuteButton = (MyButton) findViewById(R.id.unit_minute_button);
        secondButton = (MyButton) findViewById(R.id.unit_second_button);
        clearButton = (MyImageButton) findViewById(R.id.unit_clear_button);
        // The clear button is shown only in landscape and removed from the layout in portrait.
        if (isLandscape() ) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
        convertButton = (Button) findViewById(R.id.unit_conv_button_convert);
        confirmButton = (Button) findViewById(R.id.unit_conv_button_confirm);
        changeOverButton = (Button) findViewById(R.id.unit_conv_button_change_over);
        cancelButton = (Button) findViewById(R.id.unit_conv_button_cancel);
        unitSpinner2TextView = (TextView) findViewById(R.id.unitSpinner2TextView);
        convertedUnitText = (TextView) findViewById(R.id.convertedUnitTextView);
        String[] unitCategories = getResources().getStringArray(R.array.unit_conv_category);
        Gallery gallery = unitGallery;
        getResources().getConfiguration();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The shorter screen side goes to the adapter, so the value is the same in either
        // orientation, e.g. 1080 for a 1080 × 1920 screen.
        float dimension = dm.widthPixels;
        if (dm.heightPixels < dimension)
            dimension = dm.heightPixels;
        GalleryAdapter unitAdapter = new GalleryAdapter(this, unitCategories,
                dimension);
        gallery.setAdapter(unitAdapter);
        // Restores the category that onConfigurationChanged saved under "unitPosition" in this
        // activity's own preferences, defaulting to the first category.
        SharedPreferences preferences = getPreferences(0);
        int i = preferences.getInt("unitPosition", 0);
        gallery.setSelection(i);
        DisplayMetrics dm2 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm2);
        String info = "手机屏幕分辨率为:" + dm2.widthPixels + "* " + dm2.heightPixels;
        System.out.println(info);
        // The original text sizes are captured once, before any scaling is applied.
        if (landscapeSizesPending && portraitSizesPending)
            baseTextSize = inputText.getTextSize();
        if (landscapeSizesPending) {
            landscapeTextSizes[0] = convButton0.getTextSize();
            landscapeTextSizes[1] = convButton1.getTextSize();
            landscapeTextSizes[2] = convButton2.getTextSize();
            landscapeTextSizes[3] = convButton3.getTextSize();
            landscapeTextSizes[4] = convButton4.getTextSize();
            landscapeTextSizes[5] = convButton5.getTextSize();
            landscapeTextSizes[6] = convButton6.getTextSize();
            landscapeTextSizes[7] = convButton7.getTextSize();
            landscapeTextSizes[8] = convButton8.getTextSize();
            landscapeTextSizes[9] = convButton9.getTextSize();
            landscapeTextSizes[10] = convButton10.getTextSize();
            landscapeTextSizes[12] = minusButton.getTextSize();
            landscapeTextSizes[13] = degreeButton.getTextSize();
            landscapeTextSizes[14] = minuteButton.getTextSize();
            landscapeTextSizes[15] = secondButton.getTextSize();
            landscapeSizesPending = false;
        }
        if (portraitSizesPending) {
            portraitTextSizes[0] = convButton0.getTextSize();
            portraitTextSizes[1] = convButton1.getTextSize();
            portraitTextSizes[2] = convButton2.getTextSize();
            portraitTextSizes[3] = convButton3.getTextSize();
            portraitTextSizes[4] = convButton4.getTextSize();
            portraitTextSizes[5] = convButton5.getTextSize();
            portraitTextSizes[6] = convButton6.getTextSize();
            portraitTextSizes[7] = convButton7.getTextSize();
            portraitTextSizes[8] = convButton8.getTextSize();
            portraitTextSizes[9] = convButton9.getTextSize();
            portraitTextSizes[10] = convButton10.getTextSize();
            portraitTextSizes[12] = minusButton.getTextSize();
            portraitTextSizes[13] = degreeButton.getTextSize();
            portraitTextSizes[14] = minuteButton.getTextSize();
            portraitTextSizes[15] = secondButton.getTextSize();
            portraitSizesPending = false;
        }
        // The zoom factor is a fraction of the screen width in inches (widthPixels ÷ densityDpi):
        // 0.3 of it in landscape and 0.5 in portrait. It always multiplies the saved sizes, never
        // the current ones.
        float textZoomFactor = 0;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            // A landscape width of 1920 px at 480 dpi gives 1920 × 0.3 ÷ 480 = 1.2.
            textZoomFactor = (float) (dm2.widthPixels * 0.3 / dm2.densityDpi);
            // Sizes are set in pixels because the saved values came from getTextSize, which
            // reports pixels; any other unit would scale them by density a second time.
            convButton0.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[0] * textZoomFactor);


            convButton1.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[1] * textZoomFactor);
            convButton2.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[2] * textZoomFactor);
            convButton3.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[3] * textZoomFactor);
            convButton4.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[4] * textZoomFactor);
            convButton5.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[5] * textZoomFactor);
            convButton6.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[6] * textZoomFactor);
            convButton7.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[7] * textZoomFactor);
            convButton8.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[8] * textZoomFactor);
            convButton9.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[9] * textZoomFactor);
            convButton10.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[10] * textZoomFactor);
            minusButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[12] * textZoomFactor);
            degreeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[13] * textZoomFactor);
            minuteButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[14] * textZoomFactor);
            secondButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[15] * textZoomFactor);

            System.out.println("button1.getTextSize() = " + convButton1.getTextSize());
        } else {
            // A portrait width of 1080 px at 480 dpi gives 1080 × 0.5 ÷ 480 = 1.125, so a 36-px
            // label becomes 40.5 px.
            textZoomFactor = (float) (dm2.widthPixels * 0.5 / dm2.densityDpi);
            System.out.println("button1.getTextSize() = " + convButton1.getTextSize()
                    + "     textZoomFactor = " + textZoomFactor + "     密度为：" + dm2.density);

            System.out.println("textZoomFactor = " + textZoomFactor);

            convButton0.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[0] * textZoomFactor);
            convButton1.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[1] * textZoomFactor);
            convButton2.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[2] * textZoomFactor);
            convButton3.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[3] * textZoomFactor);
            convButton4.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[4] * textZoomFactor);
            convButton5.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[5] * textZoomFactor);
            convButton6.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[6] * textZoomFactor);
            convButton7.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[7] * textZoomFactor);
            convButton8.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[8] * textZoomFactor);
            convButton9.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[9] * textZoomFactor);
            convButton10.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[10] * textZoomFactor);
            minusButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[12] * textZoomFactor);
            degreeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[13] * textZoomFactor);
            minuteButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[14] * textZoomFactor);
            secondButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[15] * textZoomFactor);

            System.out.println("button1.getTextSize() = " + convButton1.getTextSize());
        }
        // The input field scales from baseTextSize by the same factor, so it keeps pace with the
        // buttons in either orientation.
        inputText.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize * textZoomFactor);

    }

    /**
     * Gives each view a listener object built with this activity. It must run after initViews,
     * whose lookups supply every view used here, and again after each re-inflation, because new
     * views carry no listeners.
     */
    private void bindListeners() {
        convButton0.setOnClickListener(new Button0ClickListener(this));
        convButton1.setOnClickListener(new Button1ClickListener(this));
        convButton2.setOnClickListener(new Button2ClickListener(this));
        convButton3.setOnClickListener(new Button3ClickListener(this));
        convButton4.setOnClickListener(new Button4ClickListener(this));
        convButton5.setOnClickListener(new Button5ClickListener(this));
        convButton6.setOnClickListener(new Button6ClickListener(this));
        convButton7.setOnClickListener(new Button7ClickListener(this));
        convButton8.setOnClickListener(new Button8ClickListener(this));
        convButton9.setOnClickListener(new Button9ClickListener(this));
        convButton10.setOnClickListener(new Button10ClickListener(this));
        convImageButton11.setOnClickListener(new ImageButton11ClickListener(this));
        // The image button takes both a click listener and a long-click listener.
        convImageButton11.setOnLongClickListener(new ImageButton11LongClickListener(this));
        minusButton.setOnClickListener(new MinusButtonClickListener(this));
        unitGallery.setOnItemSelectedListener(new CategorySelectListener(this));
        fromUnitSpinner.setOnItemSelectedListener(new FromSpinnerResetListener(this));
        toUnitSpinner.setOnItemSelectedListener(new ToSpinnerResetListener(this));
        convertButton.setOnClickListener(new ConvertClickListener2(this));
        confirmButton.setOnClickListener(new ConfirmButtonClickListener(this));
        changeOverButton.setOnClickListener(new ChangeOverButtonClickListener(this));
        cancelButton.setOnClickListener(new CancelButtonClickListener(this));
        degreeButton.setOnClickListener(new DegreeButtonListener(this));
        minuteButton.setOnClickListener(new MinuteButtonListener(this));
        secondButton.setOnClickListener(new SecondButtonListener(this));

        clearButton.setOnClickListener(new ClearButtonClickListener(this));
    }

    /**
     * Inserts at the selection start without replacing anything; with a range selected, the new
     * text goes before it and the selected text stays.
     */
    public final void insertText(String text) {
        int i = inputText.getSelectionStart();
        inputText.getText().insert(i, text);
    }

    /**
     * Reads the current configuration, so after a rotation it reports the new orientation.
     */
    public final boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Text and selection are read before the old views are replaced and before initViews
        // resets the field to "1".
        Editable editable = inputText.getText();
        int i = inputText.getSelectionStart();
        int j = inputText.getSelectionEnd();
        // Positions go to this activity's own preferences; initViews reads back only unitPosition.
        android.content.SharedPreferences.Editor editor = getPreferences(0)
                .edit();
        editor.putInt("unitPosition", unitGallery.getSelectedItemPosition());
        editor.putInt("fromUnitPosition",
                fromUnitSpinner.getSelectedItemPosition());
        editor.putInt("toUnitPosition", toUnitSpinner.getSelectedItemPosition());
        // commit writes synchronously, so the values are stored before initViews reads
        // unitPosition below.
        editor.commit();
        super.onConfigurationChanged(newConfig);
        // Re-inflating lets the layout resources matching the new configuration replace the old
        // views; initViews and bindListeners then rebind to them.
        setContentView(R.layout.unit_conv);
        initViews();
        bindListeners();
        inputText.setText(editable);
        // The same text is put back, so the saved selection indices still fall within it.
        inputText.setSelection(i, j);
        inputText.requestFocus();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Display options come from the app's default preferences, a different store from the
        // getPreferences(0) one used for positions.
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(this);
        // Locks the screen to portrait only when the option is set; otherwise the requested
        // orientation is left as it is.
        if (prefs.getBoolean("portrait_mode_check_box", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Full screen is set or cleared through both the window attributes and the
        // layout-no-limits flag, so the window matches the option either way.
        if (prefs.getBoolean("full_screen_check_box", false)) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        // Keep-screen-on is only ever added here, never cleared.
        if (prefs.getBoolean("keep_screen_on_check_box", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // The layout must be set before initViews, whose findViewById calls search it.
        setContentView(R.layout.unit_conv);
        // The fields are cleared, then initViews assigns every one of them again from the new
        // layout.
        unitGallery = null;
        fromUnitSpinner = null;
        toUnitSpinner = null;
        inputText = null;
        convButton0 = null;
        convButton1 = null;
        convButton2 = null;
        convButton3 = null;
        convButton4 = null;
        convButton5 = null;
        convButton6 = null;
        convButton7 = null;
        convButton8 = null;
        convButton9 = null;
        convButton10 = null;
        convImageButton11 = null;
        minusButton = null;
        degreeButton = null;
        minuteButton = null;
        secondButton = null;
        clearButton = null;
        convertButton = null;
        confirmButton = null;
        changeOverButton = null;
        cancelButton = null;
        unitSpinner2TextView = null;
        convertedUnitText = null;



        initViews();
        bindListeners();
        // cachedText starts out null for each new activity instance.
        cachedText = null;


    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to the analytics agent after the superclass call; it pairs with the
        // call in onResume.
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume to the analytics agent after the superclass call, matching the call
        // made in onPause.
        com.umeng.analytics.MobclickAgent.onResume(this);
    }
}
