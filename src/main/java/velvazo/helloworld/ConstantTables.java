package velvazo.helloworld;

import java.text.SimpleDateFormat;

/**
 * 常量表
 */
public final class ConstantTables {

	/**
	 * 数学函数表 
	 */
	static String[] mathFunctionNames = {"abs", "acos", "acosr", "asin", "asinr",
		"atan","atanr", "atan2", "cbrt", "ceil", "cos", "cosr", "cosh", "cot", 
		"cotr", "csc","cscr", "C", "exp", "expm1", "floor", "gcd", "hypot", "IEEEremainder",
		"lcm", "ln", "lg", "log", "log2", "log1p", "max","min", "pow", "P", "quo", "random", 
		"rem", "round", "sec", "secr","signum", "sin", "sinr", "sinh", 
		"sqrt", "tan", "tanr", "tanh",  "toDegrees", "toRadians"};
	
	/**
	 * 统计学公式列表
	 */
	public static final String[] statisticsFormulas =
		{"n", "X1+...Xn", "E(X)=(X1+...Xn)/n", "D(X)=E{[X-E(X)]^2}", "σ(X)=D(X)^0.5", 
			"MD(X)=E{|X-E(X)|}", "Max(x1,...,xn)", "Min(x1,...,xn)"};

	/**
	 * 宽度表A
	 */
    public static final int[] widthTableA = {
    	0,153,120,350,270,430,300,200,
		360,300,370,220,350,350,285,400,
		550,630,390,325,450,600,600,400,
		350,425,325,490,600,490,540,660,
		600,535,370,385,345,425,395,440,
		300,440,365,550,495,440,280};
    
    /**
     * 宽度表B
     */
    public static final int[] widthTableB = {
    	0,153,120,350,370,255,350,305,
		220,255,300,275,325,250,300,300,
		300,470,420,570,475,515,490,490,
		300,320,280,355,235,235};
    
    /**
     * 时间显示格式
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    
    /**
     * 索引表
     */
    public static final int[] indexes = {0, 1, 2, 3, 4, 5, 6, 7};
    
    /** 主功能9个图标 */	
	public static final int[] iconsMain =
	{R.drawable.icon_constant, R.drawable.icon_self_define, R.drawable.icon_hex,
		R.drawable.icon_unit_converter, R.drawable.icon_currency_converter,
		R.drawable.icon_setting, R.drawable.icon_paid_user, 
		R.drawable.icon_more, R.drawable.icon_back};
    
	/** 菜单9个图标 */	
	public static final int[] iconsMenu = {
		R.drawable.icon_help, R.drawable.icon_play,
		R.drawable.icon_new_feature, R.drawable.icon_update,
		R.drawable.icon_about, R.drawable.icon_edit,
		R.drawable.icon_share, R.drawable.icon_qr_code,
		R.drawable.icon_back};
	
	/** 列表6个图标（icon_capital_cn） */
	public static final int[] iconsCnList =
	{R.drawable.icon_save, R.drawable.icon_lookup,
		R.drawable.icon_capital_cn, R.drawable.icon_statistics, 
		R.drawable.icon_forward, R.drawable.icon_back};
   
	/** 列表6个图标（icon_capital_tw） */
	public static final int[] iconsTwList =
	{R.drawable.icon_save, R.drawable.icon_lookup,
		R.drawable.icon_capital_tw, R.drawable.icon_statistics, 
		R.drawable.icon_forward, R.drawable.icon_back};
    
	/** 列表6个图标（icon_capital_en） */
	public static final int[] iconsEnList =
	{R.drawable.icon_save, R.drawable.icon_lookup,
		R.drawable.icon_capital_en, R.drawable.icon_statistics, 
		R.drawable.icon_forward, R.drawable.icon_back};
    
}
