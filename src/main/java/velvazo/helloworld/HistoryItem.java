/*
 * One saved text's fields as the constructor receives them: creation time, label, content and
 * remark. Only the content can change afterwards.
 */
package velvazo.helloworld;

/** One saved text of texts.xml; its creation time ("yyyy-MM-dd HH:mm:ss") is its key. */
public final class HistoryItem
{
  private String createTime;
  private String label;
  private String content;
  private String remark;

  public HistoryItem(String createTime, String label, String content, String remark)
  {
    this.createTime = createTime;
    this.label = label;
    this.content = content;
    this.remark = remark;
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

  /**
   * The only setter, so the creation time that keys the item and its label stay as constructed.
   */
  public final void setContent(String content)
  {
    this.content = content;
  }

  public final String getRemark()
  {
    return this.remark;
  }
}
