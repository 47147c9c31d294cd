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

  public FunctionDescription(int paramId, String paramName, String paramUsage, String paramDescription, String paramExample, String paramExtra)
  {
    this.id = paramId;
    this.name = paramName;
    this.description = paramDescription;
    this.example = paramExample;
  }
}
