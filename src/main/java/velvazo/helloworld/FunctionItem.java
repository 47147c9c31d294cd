package velvazo.helloworld;

/**
 * One user function of functions.xml: its signature such as "f(x,y)" (the functionName
 * attribute), its body such as "x+y" (the expression element) and a remark.
 */
public final class FunctionItem
{
  private String name;
  private String expression;
  private String remark;

  /**
   * name is the whole signature with its parameters, e.g. "f(x,y)", not the bare name "f".
   */
  public FunctionItem(String name, String expression, String remark)
  {
    this.name = name;
    this.expression = expression;
    this.remark = remark;
  }

  public final String getName()
  {
    return this.name;
  }

  public final String getExpression()
  {
    return this.expression;
  }

  public final String getRemark()
  {
    return this.remark;
  }
}
