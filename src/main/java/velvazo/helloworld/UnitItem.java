package velvazo.helloworld;

/** A unit of a conversion table: its short name and its size in the table's base unit. */
final class UnitItem {
	final String name;
	/**
	 * A value converts as value × from.factor ÷ to.factor; with metres as the base, 2 km (factor
	 * 1000) is 2000 m.
	 */
	final double factor;

	UnitItem(String name, double factor) {
		this.name = name;
		this.factor = factor;
	}
}
