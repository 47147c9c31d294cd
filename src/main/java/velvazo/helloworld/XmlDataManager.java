/*
 * Keeps user-defined functions, constants and saved texts as dom4j XML in one file, found at
 * directory plus fileName. Every public operation first calls initDocument with the root name for
 * its record kind. That call creates the folder and an empty file if needed. The operation then
 * calls loadDocument, which re-reads the file into the shared document field, changes that tree,
 * and writes the whole file back with saveDocument. The getters return records in reverse file
 * order, so a newly appended record comes first. Two static methods parse small XML files from the
 * network and touch none of this state.
 */
package velvazo.helloworld;

import java.io.File;
import java.io.FileWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import org.dom4j.Document;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

public final class XmlDataManager
{
  /**
   * This field is null until a file is created or read. Each loadDocument replaces it, and a
   * failed read leaves the previous tree in place.
   */
  private Document document = null;
  private String directory;
  private String fileName;

  public XmlDataManager(String directory, String fileName)
  {
    this.directory = directory;
    this.fileName = fileName;
  }

  /**
   * Writes the whole tree, pretty-printed, with a utf-8 declaration. Text is kept untrimmed and
   * special characters are escaped. Any failure is only printed, so callers never learn that a
   * save failed.
   */
  private void saveDocument(Document document)
  {
    try
    {
      OutputFormat format = OutputFormat.createPrettyPrint();
      format.setEncoding("utf-8");
      format.setTrimText(false);
      FileWriter fileWriter = new FileWriter(new File(this.directory + "/" + this.fileName));
      XMLWriter writer = new XMLWriter(fileWriter, format);
      writer.setEscapeText(true);
      writer.write(document);
      writer.close();
      return;
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }

  /**
   * Ensures the backing file exists. mkdir creates only the last folder level. rootName matters
   * only when the file is new: an existing file keeps its own root, whatever it is called.
   * Exceptions are dropped silently.
   */
  private void initDocument(String rootName)
  {
    try
    {
      File folder = new File(this.directory);
      if (!folder.exists())
      {
        folder.mkdir();
      }
      if (!fileExists())
      {
        this.document = DocumentFactory.getInstance().createDocument();
        this.document.addElement(rootName);
        saveDocument(this.document);
      }
    }
    catch (Exception exception)
    {
    }
  }

  /**
   * Reads a remote XML file in a blocking call. It turns each child of the root into a PriceItem
   * from its period_no, price_cn and price_en texts. On failure it returns the items parsed so
   * far, so the result is never null but may be empty.
   */
  public static ArrayList<PriceItem> fetchPrices()
  {
    ArrayList<PriceItem> arrayList = new ArrayList<PriceItem>();
    try
    {
      System.out.println("开始解析");
      Document document = new SAXReader().read(new URL("http://www.appvendor.example/data/price.xml"));
      // This only sets the declaration used if the document is written out; the parse has already
      // happened.
      document.setXMLEncoding("utf-8");
      Iterator<Element> iterator = document.getRootElement().elementIterator();
      while (iterator.hasNext())
      {
        PriceItem priceItem = new PriceItem();
        Element element = iterator.next();
        priceItem.setPeriod(element.elementText("period_no"));
        priceItem.setCnyPrice(element.elementText("price_cn"));
        priceItem.setUsdPrice(element.elementText("price_en"));
        arrayList.add(priceItem);
      }
      return arrayList;
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    return arrayList;
  }

  /**
   * Reads a remote XML file in a blocking call and copies the root's videoUrlCn and videoUrlEn
   * texts into a new VideoUrls. Either field stays null if its child element is missing or the
   * read fails; the object itself is always returned.
   */
  public static VideoUrls fetchVideoUrls()
  {
    VideoUrls videoUrls = new VideoUrls();
    try
    {
      Document document = new SAXReader().read(new URL("http://www.appvendor.example/data/video.xml"));
      System.out.println(document.toString());
      document.setXMLEncoding("utf-8");
      Element root = document.getRootElement();
      videoUrls.chineseUrl = root.elementText("videoUrlCn");
      videoUrls.englishUrl = root.elementText("videoUrlEn");
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    return videoUrls;
  }

  private boolean fileExists()
  {
    String path = this.directory + "/" + this.fileName;
    return new File(path).exists();
  }

  /**
   * Re-parses the file on each call, so any in-memory change that has not been saved is discarded.
   * If the file is absent or fails to parse, the current document is returned as it is, possibly
   * null.
   */
  public final Document loadDocument()
  {
    if (fileExists())
    {
      SAXReader reader = new SAXReader();
      try
      {
        String path = this.directory + "/" + this.fileName;
        this.document = reader.read(new File(path));
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
      }
    }
    return this.document;
  }

  /**
   * Deletes every constant element whose code attribute equals code, then saves, even if nothing
   * matched. Existence is checked through getConstantChoices, so if any stored value fails to
   * parse as a double, that list is null. The resulting exception is caught here, and nothing is
   * removed or saved.
   */
  public final void removeConstant(String code)
  {
    try
    {
      initDocument("constants");
      loadDocument();
      Iterator<ConstantItem> iterator = getConstantChoices().iterator();
      while (iterator.hasNext())
      {
        ConstantItem constantItem = iterator.next();
        if (code.equals(constantItem.symbol))
        {
          Element root = this.document.getRootElement();
          Iterator<Element> iterator2 = root.elements("constant").iterator();
          while (iterator2.hasNext())
          {
            Element element = iterator2.next();
            // An element without a code attribute makes this throw, which is caught below and
            // skips the save.
            if (element.attributeValue("code").equals(code))
            {
              root.remove(element);
            }
          }
        }
      }
      saveDocument(this.document);
      return;
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }

  /**
   * Appends a constant unless one with the same code already exists, in which case it returns
   * silently. Exceptions are not caught here and reach the caller.
   */
  public final void addConstant(String code, String value, String remark)
  {
    initDocument("constants");
    loadDocument();
    List<ConstantItem> list = getConstantChoices();
    // The duplicate check is skipped when getConstantChoices returned null.
    if (list != null)
    {
      Iterator<ConstantItem> iterator = list.iterator();
      while (iterator.hasNext())
      {
        if (code.equals(iterator.next().symbol))
          return;
      }
    }
    Element root = this.document.getRootElement();
    Element element = DocumentFactory.getInstance().createElement("constant");
    // The code is an attribute and the value and remark are child elements; getConstants and
    // getConstantChoices read back exactly this shape.
    element.addAttribute("code", code);
    element.addElement("value").setText(value);
    element.addElement("remark").setText(remark);
    root.add(element);
    saveDocument(this.document);
  }

  /**
   * Appends a text record keyed by createTime. If a record with the same createTime exists, the
   * call returns without writing. Errors are printed, not thrown.
   */
  public final void addText(String createTime, String name, String savedText, String remark)
  {
    try
    {
      initDocument("texts");
      loadDocument();
      List<HistoryItem> list = getTextItems();
      if (list != null)
      {
        Iterator<HistoryItem> iterator = list.iterator();
        while (iterator.hasNext())
        {
          if (createTime.equals(iterator.next().getCreateTime()))
            return;
        }
      }
      Element root = this.document.getRootElement();
      Element element = DocumentFactory.getInstance().createElement("text");
      element.addAttribute("createTime", createTime);
      element.addElement("name").setText(name);
      element.addElement("savedText").setText(savedText);
      element.addElement("remark").setText(remark);
      root.add(element);
      saveDocument(this.document);
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }

  /**
   * Rewrites every text element whose createTime equals createTime, which may also change the key
   * to newCreateTime. No check is made that newCreateTime is unused. The file is saved even when
   * nothing matched, and a missing attribute or child throws to the caller.
   */
  public final void updateText(String createTime, String newCreateTime, String name, String savedText, String remark)
  {
    initDocument("texts");
    loadDocument();
    Iterator<Element> iterator = this.document.getRootElement().elements("text").iterator();
    while (iterator.hasNext())
    {
      Element element = iterator.next();
      if (element.attributeValue("createTime").equals(createTime))
      {
        element.attribute("createTime").setText(newCreateTime);
        element.element("name").setText(name);
        element.element("savedText").setText(savedText);
        element.element("remark").setText(remark);
      }
    }
    saveDocument(this.document);
  }

  /**
   * Only ensures the constants file and its root exist; no records are read.
   */
  public final void prepareConstants()
  {
    initDocument("constants");
  }

  /**
   * Deletes every function element whose functionName attribute equals name, then saves the file.
   * If name is not present, the file is rewritten unchanged. Errors are printed, not thrown.
   */
  public final void removeFunction(String name)
  {
    try
    {
      initDocument("functions");
      loadDocument();
      Iterator<FunctionItem> iterator = getFunctions().iterator();
      while (iterator.hasNext())
      {
        if (name.equals(iterator.next().getName()))
        {
          Element root = this.document.getRootElement();
          Iterator<Element> iterator2 = root.elements("function").iterator();
          while (iterator2.hasNext())
          {
            Element element = iterator2.next();
            if (element.attributeValue("functionName").equals(name))
            {
              root.remove(element);
            }
          }
        }
      }
      saveDocument(this.document);
      return;
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }

  /**
   * Appends a function unless one with the same name exists, in which case it returns silently.
   * Because the getters reverse the order, the new function is listed first.
   */
  public final void addFunction(String name, String expression, String remark)
  {
    initDocument("functions");
    loadDocument();
    Iterator<FunctionItem> iterator = getFunctions().iterator();
    while (iterator.hasNext())
    {
      if (name.equals(iterator.next().getName()))
        return;
    }
    Element root = this.document.getRootElement();
    Element element = DocumentFactory.getInstance().createElement("function");
    element.addAttribute("functionName", name);
    element.addElement("expression").setText(expression);
    element.addElement("remark").setText(remark);
    root.add(element);
    saveDocument(this.document);
  }

  /**
   * Rewrites every constant whose code matches, which may also rename it to newCode. The value is
   * stored as text, but getConstantChoices later needs it to parse as a double. The file is saved
   * even without a match.
   */
  public final void updateConstant(String code, String newCode, String value, String remark)
  {
    initDocument("constants");
    loadDocument();
    Iterator<Element> iterator = this.document.getRootElement().elements("constant").iterator();
    while (iterator.hasNext())
    {
      Element element = iterator.next();
      if (element.attributeValue("code").equals(code))
      {
        element.attribute("code").setText(newCode);
        element.element("value").setText(value);
        element.element("remark").setText(remark);
      }
    }
    saveDocument(this.document);
  }

  /**
   * Only ensures the functions file and its root exist.
   */
  public final void prepareFunctions()
  {
    initDocument("functions");
  }

  /**
   * Deletes all text elements with this createTime and saves the file. Nothing is caught, so an
   * error in getTextItems or in the loop reaches the caller.
   */
  public final void removeText(String createTime)
  {
    initDocument("texts");
    loadDocument();
    Iterator<HistoryItem> iterator = getTextItems().iterator();
    while (iterator.hasNext())
    {
      if (createTime.equals(iterator.next().getCreateTime()))
      {
        Element root = this.document.getRootElement();
        Iterator<Element> iterator2 = root.elements("text").iterator();
        while (iterator2.hasNext())
        {
          Element element = iterator2.next();
          if (element.attributeValue("createTime").equals(createTime))
          {
            root.remove(element);
          }
        }
      }
    }
    saveDocument(this.document);
  }

  /**
   * Rewrites every function whose functionName equals name, which may also rename it to newName.
   * The file is saved whether or not any function matched.
   */
  public final void updateFunction(String name, String newName, String expression, String remark)
  {
    initDocument("functions");
    loadDocument();
    Iterator<Element> iterator = this.document.getRootElement().elements("function").iterator();
    while (iterator.hasNext())
    {
      Element element = iterator.next();
      if (element.attributeValue("functionName").equals(name))
      {
        element.attribute("functionName").setText(newName);
        element.element("expression").setText(expression);
        element.element("remark").setText(remark);
      }
    }
    saveDocument(this.document);
  }

  /**
   * Only ensures the texts file and its root exist.
   */
  public final void prepareTexts()
  {
    initDocument("texts");
  }

  /**
   * Returns all constants as raw strings in reverse file order: a file holding A then B yields [B,
   * A]. On any error it prints the error and returns null, so callers must check for null.
   */
  public final List<ConstantEntry> getConstants()
  {
    List<ConstantEntry> list;
    try
    {
      initDocument("constants");
      loadDocument();
      Element root = this.document.getRootElement();
      list = new LinkedList<ConstantEntry>();
      List<Element> elements = root.elements("constant");
      Iterator<Element> iterator = elements.iterator();
      while (iterator.hasNext())
      {
        Element element = iterator.next();
        String code = element.attributeValue("code");
        String value = element.elementText("value");
        String remark = element.elementText("remark");
        list.add(new ConstantEntry(code, value, remark));
      }
      System.out.println("  常量个数=" + elements.size());
      Collections.reverse(list);
      return list;
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      list = null;
    }
    return list;
  }

  /**
   * Builds the same newest-first list of text records as getTextItems, and returns null on error.
   */
  public final List<HistoryItem> getTexts()
  {
    List<HistoryItem> list;
    try
    {
      initDocument("texts");
      loadDocument();
      Element root = this.document.getRootElement();
      list = new LinkedList<HistoryItem>();
      List<Element> elements = root.elements("text");
      Iterator<Element> iterator = elements.iterator();
      while (iterator.hasNext())
      {
        Element element = iterator.next();
        String createTime = element.attributeValue("createTime");
        String name = element.elementText("name");
        String savedText = element.elementText("savedText");
        String remark = element.elementText("remark");
        list.add(new HistoryItem(createTime, name, savedText, remark));
      }
      System.out.println("  文本个数=" + elements.size());
      Collections.reverse(list);
      return list;
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      list = null;
    }
    return list;
  }

  /**
   * Returns the constants as ConstantItem choices. Each label is the code, a full-width colon, a
   * space and the remark, and each value is parsed as a double. For example, code g with remark
   * gravity and value 9.8 gives the label "g： gravity" and the value 9.8. If a single value fails
   * to parse, the whole list is null.
   */
  public final List<ConstantItem> getConstantChoices()
  {
    List<ConstantItem> list;
    try
    {
      initDocument("constants");
      loadDocument();
      Element root = this.document.getRootElement();
      list = new LinkedList<ConstantItem>();
      List<Element> elements = root.elements("constant");
      if (elements != null)
      {
        Iterator<Element> iterator = elements.iterator();
        while (iterator.hasNext())
        {
          Element element = iterator.next();
          String code = element.attributeValue("code");
          String value = element.elementText("value");
          String remark = element.elementText("remark");
          list.add(new ConstantItem(code + "： " + remark, code, Double.valueOf(value).doubleValue(), "", ""));
        }
        Collections.reverse(list);
      }
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      list = null;
    }
    return list;
  }

  /**
   * Returns the functions in reverse file order, or null on any error. Callers such as addFunction
   * and removeFunction use the result without checking for null.
   */
  public final List<FunctionItem> getFunctions()
  {
    List<FunctionItem> list;
    try
    {
      initDocument("functions");
      loadDocument();
      Element root = this.document.getRootElement();
      list = new LinkedList<FunctionItem>();
      Iterator<Element> iterator = root.elements("function").iterator();
      while (iterator.hasNext())
      {
        Element element = iterator.next();
        String name = element.attributeValue("functionName");
        String expression = element.elementText("expression");
        String remark = element.elementText("remark");
        list.add(new FunctionItem(name, expression, remark));
      }
      Collections.reverse(list);
      return list;
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      list = null;
    }
    return list;
  }

  /**
   * Lists text records newest first from their createTime, name, savedText and remark, or returns
   * null on error. addText and removeText use it for their checks.
   */
  public final List<HistoryItem> getTextItems()
  {
    List<HistoryItem> list;
    try
    {
      initDocument("texts");
      loadDocument();
      Element root = this.document.getRootElement();
      list = new LinkedList<HistoryItem>();
      List<Element> elements = root.elements("text");
      if (elements != null)
      {
        Iterator<Element> iterator = elements.iterator();
        while (iterator.hasNext())
        {
          Element element = iterator.next();
          String createTime = element.attributeValue("createTime");
          String name = element.elementText("name");
          String savedText = element.elementText("savedText");
          String remark = element.elementText("remark");
          list.add(new HistoryItem(createTime, name, savedText, remark));
        }
        Collections.reverse(list);
      }
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      list = null;
    }
    return list;
  }

  /**
   * Copies getConstantChoices into an array in the same order. When the list is null or empty, it
   * returns an empty array, never null.
   */
  public final ConstantItem[] getConstantChoiceArray()
  {
    ConstantItem[] arrayOfConstantItem = new ConstantItem[0];
    List<ConstantItem> list = getConstantChoices();
    if ((list != null) && (list.size() > 0))
    {
      arrayOfConstantItem = new ConstantItem[list.size()];
      for (int i = 0; i < list.size(); i++)
      {
        arrayOfConstantItem[i] = list.get(i);
      }
      return arrayOfConstantItem;
    }
    return arrayOfConstantItem;
  }
}
