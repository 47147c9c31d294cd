/*
 * Fetches the price list off the UI thread. It copies the entries for periods "4" and "8" into
 * slots 0 and 1 of the activity's price, label and period arrays, then signals activity.handler
 * with message 111112.
 */
package velvazo.helloworld;

/**
 * 在子线程中获取软件价格
 *
 */
final class PriceLoaderThread extends Thread {
	final PayActivity activity;


	PriceLoaderThread(PayActivity activity) {
		this.activity=activity;
	}

	public final void run() {
		activity.priceItems = XmlDataManager.fetchPrices();
		if (activity.priceItems != null) {
			for (int i = 0; i < activity.priceItems.size(); i++) {
				// Other periods are ignored, and a repeated period overwrites the earlier one; a
				// CNY price of 30 yields the label 30元.
				if (activity.priceItems.get(i).getPeriod().equals("4")) {
					activity.cnyPrices[0] = activity.priceItems.get(i).getCnyPrice();
					activity.usdPrices[0] = activity.priceItems.get(i).getUsdPrice();
					activity.cnyLabels[0] = activity.priceItems.get(i).getCnyPrice()
							+ "元";
					activity.usdLabels[0] = activity.priceItems.get(i).getUsdPrice()
							+ "＄";
					activity.periodIds[0] = activity.priceItems.get(i).getPeriod();
				}
				if (activity.priceItems.get(i).getPeriod().equals("8")) {
					activity.cnyPrices[1] = activity.priceItems.get(i).getCnyPrice();
					activity.usdPrices[1] = activity.priceItems.get(i).getUsdPrice();
					activity.cnyLabels[1] = activity.priceItems.get(i).getCnyPrice()
							+ "元";
					activity.usdLabels[1] = activity.priceItems.get(i).getUsdPrice()
							+ "＄";
					activity.periodIds[1] = activity.priceItems.get(i).getPeriod();
				}
			}
		}
		// Sent even when fetchPrices returned null, so the handler hears back whether or not
		// prices arrived.
		activity.handler.sendEmptyMessage(111112);
		return;
	}
}
