package velvazo.helloworld;

/**
 * A constant the calculator knows: the title shown in the picker, the symbol that stands for it
 * in an expression, its value and its unit HTML. The fifth argument, the defining formula, is
 * not shown anywhere.
 */
public final class ConstantItem
{
  public String title;
  public String symbol;
  public double value;
  public String description;

  /**
   * formula is accepted and dropped, so it cannot be read back from an item.
   */
  public ConstantItem(String title, String symbol, double value, String description, String formula)
  {
    this.title = title;
    this.symbol = symbol;
    this.value = value;
    this.description = description;
  }
}
