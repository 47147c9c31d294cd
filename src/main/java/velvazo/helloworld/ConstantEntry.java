package velvazo.helloworld;

/** One user constant of constants.xml as it is stored: code, value text and remark. */
public final class ConstantEntry
{
  private String name;
  private String value;
  private String remark;

  public ConstantEntry(String paramName, String paramValue, String paramRemark)
  {
    this.name = paramName;
    this.value = paramValue;
    this.remark = paramRemark;
  }

  public final String getName()
  {
    return this.name;
  }

  public final String getValue()
  {
    return this.value;
  }

  public final String getRemark()
  {
    return this.remark;
  }
}
