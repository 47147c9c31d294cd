/*
 * Holds a label and five integer values (version, size, limit, offset, total) as a plain mutable
 * holder; each setter overwrites its field without checks, and each getter returns the value as
 * last stored.
 */
package velvazo.helloworld;

public final class AppInfo {
	private String label;
	private int version;
	private int size;
	/**
	 * These three are declared together but set and read separately; no relation between them is
	 * enforced.
	 */
	private int limit, offset, total;

	public final int getTotal() {
		return total;
	}

	public final void setTotal(int value) {
		total = value;
	}

	public final void setLabel(String value) {
		label = value;
	}

	public final int getVersion() {
		return version;
	}

	public final void setVersion(int value) {
		version = value;
	}

	public final int getLimit() {
		return limit;
	}

	public final void setLimit(int value) {
		limit = value;
	}

	public final int getSize() {
		return size;
	}

	public final void setSize(int value) {
		size = value;
	}

	public final String getLabel() {
		return label;
	}

	public final void setOffset(int value) {
		offset = value;
	}

	public final int getOffset() {
		return offset;
	}

}
