package velvazo.helloworld;

/** A currency of the converter: its name, ISO code and flag; its units per US dollar are not read. */
final class Currency {
	final String name;
	final String code;
	final int flagResId;

	/**
	 * rate is accepted but not kept, so it cannot be read back after construction.
	 */
	Currency(String name, String code, double rate, int flagResId) {
		this.name = name;
		this.code = code;
		this.flagResId = flagResId;
	}
}
