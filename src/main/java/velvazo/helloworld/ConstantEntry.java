package velvazo.helloworld;

/** One user constant of constants.xml as it is stored: code, value text and remark. */
public final class ConstantEntry
{
  private String name;
  private String value;
  private String remark;

  /**
   * value stays text and is not parsed here, so a malformed number is stored as given.
   */
  public ConstantEntry(String name, String value, String remark)
  {
    this.name = name;
    this.value = value;
    this.remark = remark;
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
