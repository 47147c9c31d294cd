package velvazo.helloworld;

/** One entry of price.xml: the period number ("4" or "8") and its price in yuan and in dollars. */
public final class PriceItem
{
  private String period;
  private String cnyPrice;
  private String usdPrice;

  /**
   * Prices stay as text, as read; nothing here checks that they are numbers.
   */
  public final String getPeriod()
  {
    return this.period;
  }

  public final void setPeriod(String period)
  {
    this.period = period;
  }

  public final String getCnyPrice()
  {
    return this.cnyPrice;
  }

  public final void setCnyPrice(String cnyPrice)
  {
    this.cnyPrice = cnyPrice;
  }

  public final String getUsdPrice()
  {
    return this.usdPrice;
  }

  public final void setUsdPrice(String usdPrice)
  {
    this.usdPrice = usdPrice;
  }
}
