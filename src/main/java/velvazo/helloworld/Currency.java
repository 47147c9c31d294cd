package velvazo.helloworld;

/** A currency of the converter: its name, ISO code, units per US dollar and flag. */
final class Currency {
	final String name;
	final String code;
	final double rate;
	final int flagResId;

	Currency(String name, String code, double rate, int flagResId) {
		this.name = name;
		this.code = code;
		this.rate = rate;
		this.flagResId = flagResId;
	}
}
