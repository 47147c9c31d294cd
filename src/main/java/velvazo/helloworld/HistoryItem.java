package velvazo.helloworld;

/** One saved text of texts.xml; its creation time ("yyyy-MM-dd HH:mm:ss") is its key. */
public final class HistoryItem
{
  private String createTime;
  private String label;
  private String content;
  private String remark;

  public HistoryItem(String paramCreateTime, String paramLabel, String paramContent, String paramRemark)
  {
    this.createTime = paramCreateTime;
    this.label = paramLabel;
    this.content = paramContent;
    this.remark = paramRemark;
  }

  public final String getCreateTime()
  {
    return this.createTime;
  }

  public final String getLabel()
  {
    return this.label;
  }

  public final String getContent()
  {
    return this.content;
  }

  public final void setContent(String paramContent)
  {
    this.content = paramContent;
  }

  public final String getRemark()
  {
    return this.remark;
  }
}
