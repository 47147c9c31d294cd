package velvazo.helloworld;

/** Where the app can be downloaded from its maker, and the address that counts such downloads. */
final class DownloadLinks {
	private final String officialUrl;
	private final String phpLink;

	/**
	 * Both are kept exactly as given. Neither is checked for null or for being a valid address.
	 */
	DownloadLinks(String officialUrl, String phpLink) {
		this.officialUrl = officialUrl;
		this.phpLink = phpLink;
	}

	String getOfficialUrl() {
		return officialUrl;
	}

	String getPhpLink() {
		return phpLink;
	}
}
