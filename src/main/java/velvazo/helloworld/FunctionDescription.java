package velvazo.helloworld;

/**
 * A built-in function as the function menu lists it. id indexes R.array.function_desc; the usage
 * and the last argument are not shown anywhere.
 */
public final class FunctionDescription
{
  public int id;
  public String name;
  public String description;
  public String example;

  /**
   * usage and extra are dropped. id must stay within the length of R.array.function_desc.
   */
  public FunctionDescription(int id, String name, String usage, String description, String example, String extra)
  {
    this.id = id;
    this.name = name;
    this.description = description;
    this.example = example;
  }
}
