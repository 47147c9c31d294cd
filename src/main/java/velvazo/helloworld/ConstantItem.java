package velvazo.helloworld;

/**
 * A constant the calculator knows: the title shown in the picker, the symbol that stands for it
 * in an expression, its value and its unit (HTML). The fifth argument, the defining formula, is
 * not shown anywhere.
 */
public final class ConstantItem
{
  public String title;
  public String symbol;
  public double value;
  public String description;

  public ConstantItem(String paramTitle, String paramSymbol, double paramValue, String paramDescription, String paramFormula)
  {
    this.title = paramTitle;
    this.symbol = paramSymbol;
    this.value = paramValue;
    this.description = paramDescription;
  }
}
