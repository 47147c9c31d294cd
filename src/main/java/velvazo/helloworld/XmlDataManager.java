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
  private Document document = null;
  private String directory;
  private String fileName;

  public XmlDataManager(String paramDirectory, String paramFileName)
  {
    this.directory = paramDirectory;
    this.fileName = paramFileName;
  }

  private void saveDocument(Document paramDocument)
  {
    try
    {
      OutputFormat localFormat = OutputFormat.createPrettyPrint();
      localFormat.setEncoding("utf-8");
      localFormat.setTrimText(false);
      FileWriter localFileWriter = new FileWriter(new File(this.directory + "/" + this.fileName));
      XMLWriter localWriter = new XMLWriter(localFileWriter, localFormat);
      localWriter.setEscapeText(true);
      localWriter.write(paramDocument);
      localWriter.close();
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  private void initDocument(String paramRootName)
  {
    try
    {
      File localDirectory = new File(this.directory);
      if (!localDirectory.exists())
      {
        localDirectory.mkdir();
      }
      if (!fileExists())
      {
        this.document = DocumentFactory.getInstance().createDocument();
        this.document.addElement(paramRootName);
        saveDocument(this.document);
      }
    }
    catch (Exception localException)
    {
    }
  }

  public static ArrayList fetchPrices()
  {
    ArrayList localArrayList = new ArrayList();
    try
    {
      System.out.println("开始解析");
      Document localDocument = new SAXReader().read(new URL("http://www.appvendor.example/data/price.xml"));
      localDocument.setXMLEncoding("utf-8");
      Iterator localIterator = localDocument.getRootElement().elementIterator();
      while (localIterator.hasNext())
      {
        PriceItem localPriceItem = new PriceItem();
        Element localElement = (Element)localIterator.next();
        localPriceItem.setPeriod(localElement.elementText("period_no"));
        localPriceItem.setCnyPrice(localElement.elementText("price_cn"));
        localPriceItem.setUsdPrice(localElement.elementText("price_en"));
        localArrayList.add(localPriceItem);
      }
      return localArrayList;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return localArrayList;
  }

  public static VideoUrls fetchVideoUrls()
  {
    VideoUrls localVideoUrls = new VideoUrls();
    try
    {
      Document localDocument = new SAXReader().read(new URL("http://www.appvendor.example/data/video.xml"));
      System.out.println(localDocument.toString());
      localDocument.setXMLEncoding("utf-8");
      Element localRoot = localDocument.getRootElement();
      localVideoUrls.chineseUrl = localRoot.elementText("videoUrlCn");
      localVideoUrls.englishUrl = localRoot.elementText("videoUrlEn");
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return localVideoUrls;
  }

  private boolean fileExists()
  {
    String localPath = this.directory + "/" + this.fileName;
    return new File(localPath).exists();
  }

  public final Document loadDocument()
  {
    if (fileExists())
    {
      SAXReader localReader = new SAXReader();
      try
      {
        String localPath = this.directory + "/" + this.fileName;
        this.document = localReader.read(new File(localPath));
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
    return this.document;
  }

  public final void removeConstant(String paramCode)
  {
    try
    {
      initDocument("constants");
      loadDocument();
      Iterator localIterator = getConstantChoices().iterator();
      while (localIterator.hasNext())
      {
        ConstantItem localConstantItem = (ConstantItem)localIterator.next();
        if (paramCode.equals(localConstantItem.symbol))
        {
          Element localRoot = this.document.getRootElement();
          Iterator localIterator2 = localRoot.elements("constant").iterator();
          while (localIterator2.hasNext())
          {
            Element localElement = (Element)localIterator2.next();
            if (localElement.attributeValue("code").equals(paramCode))
            {
              localRoot.remove(localElement);
            }
          }
        }
      }
      saveDocument(this.document);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public final void addConstant(String paramCode, String paramValue, String paramRemark)
  {
    initDocument("constants");
    loadDocument();
    List localList = getConstantChoices();
    if (localList != null)
    {
      Iterator localIterator = localList.iterator();
      while (localIterator.hasNext())
      {
        if (paramCode.equals(((ConstantItem)localIterator.next()).symbol))
          return;
      }
    }
    Element localRoot = this.document.getRootElement();
    Element localElement = DocumentFactory.getInstance().createElement("constant");
    localElement.addAttribute("code", paramCode);
    localElement.addElement("value").setText(paramValue);
    localElement.addElement("remark").setText(paramRemark);
    localRoot.add(localElement);
    saveDocument(this.document);
  }

  public final void addText(String paramCreateTime, String paramName, String paramSavedText, String paramRemark)
  {
    try
    {
      initDocument("texts");
      loadDocument();
      List localList = getTextItems();
      if (localList != null)
      {
        Iterator localIterator = localList.iterator();
        while (localIterator.hasNext())
        {
          if (paramCreateTime.equals(((HistoryItem)localIterator.next()).getCreateTime()))
            return;
        }
      }
      Element localRoot = this.document.getRootElement();
      Element localElement = DocumentFactory.getInstance().createElement("text");
      localElement.addAttribute("createTime", paramCreateTime);
      localElement.addElement("name").setText(paramName);
      localElement.addElement("savedText").setText(paramSavedText);
      localElement.addElement("remark").setText(paramRemark);
      localRoot.add(localElement);
      saveDocument(this.document);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public final void updateText(String paramCreateTime, String paramNewCreateTime, String paramName, String paramSavedText, String paramRemark)
  {
    initDocument("texts");
    loadDocument();
    Iterator localIterator = this.document.getRootElement().elements("text").iterator();
    while (localIterator.hasNext())
    {
      Element localElement = (Element)localIterator.next();
      if (localElement.attributeValue("createTime").equals(paramCreateTime))
      {
        localElement.attribute("createTime").setText(paramNewCreateTime);
        localElement.element("name").setText(paramName);
        localElement.element("savedText").setText(paramSavedText);
        localElement.element("remark").setText(paramRemark);
      }
    }
    saveDocument(this.document);
  }

  public final void prepareConstants()
  {
    initDocument("constants");
  }

  public final void removeFunction(String paramName)
  {
    try
    {
      initDocument("functions");
      loadDocument();
      Iterator localIterator = getFunctions().iterator();
      while (localIterator.hasNext())
      {
        if (paramName.equals(((FunctionItem)localIterator.next()).getName()))
        {
          Element localRoot = this.document.getRootElement();
          Iterator localIterator2 = localRoot.elements("function").iterator();
          while (localIterator2.hasNext())
          {
            Element localElement = (Element)localIterator2.next();
            if (localElement.attributeValue("functionName").equals(paramName))
            {
              localRoot.remove(localElement);
            }
          }
        }
      }
      saveDocument(this.document);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public final void addFunction(String paramName, String paramExpression, String paramRemark)
  {
    initDocument("functions");
    loadDocument();
    Iterator localIterator = getFunctions().iterator();
    while (localIterator.hasNext())
    {
      if (paramName.equals(((FunctionItem)localIterator.next()).getName()))
        return;
    }
    Element localRoot = this.document.getRootElement();
    Element localElement = DocumentFactory.getInstance().createElement("function");
    localElement.addAttribute("functionName", paramName);
    localElement.addElement("expression").setText(paramExpression);
    localElement.addElement("remark").setText(paramRemark);
    localRoot.add(localElement);
    saveDocument(this.document);
  }

  public final void updateConstant(String paramCode, String paramNewCode, String paramValue, String paramRemark)
  {
    initDocument("constants");
    loadDocument();
    Iterator localIterator = this.document.getRootElement().elements("constant").iterator();
    while (localIterator.hasNext())
    {
      Element localElement = (Element)localIterator.next();
      if (localElement.attributeValue("code").equals(paramCode))
      {
        localElement.attribute("code").setText(paramNewCode);
        localElement.element("value").setText(paramValue);
        localElement.element("remark").setText(paramRemark);
      }
    }
    saveDocument(this.document);
  }

  public final void prepareFunctions()
  {
    initDocument("functions");
  }

  public final void removeText(String paramCreateTime)
  {
    initDocument("texts");
    loadDocument();
    Iterator localIterator = getTextItems().iterator();
    while (localIterator.hasNext())
    {
      if (paramCreateTime.equals(((HistoryItem)localIterator.next()).getCreateTime()))
      {
        Element localRoot = this.document.getRootElement();
        Iterator localIterator2 = localRoot.elements("text").iterator();
        while (localIterator2.hasNext())
        {
          Element localElement = (Element)localIterator2.next();
          if (localElement.attributeValue("createTime").equals(paramCreateTime))
          {
            localRoot.remove(localElement);
          }
        }
      }
    }
    saveDocument(this.document);
  }

  public final void updateFunction(String paramName, String paramNewName, String paramExpression, String paramRemark)
  {
    initDocument("functions");
    loadDocument();
    Iterator localIterator = this.document.getRootElement().elements("function").iterator();
    while (localIterator.hasNext())
    {
      Element localElement = (Element)localIterator.next();
      if (localElement.attributeValue("functionName").equals(paramName))
      {
        localElement.attribute("functionName").setText(paramNewName);
        localElement.element("expression").setText(paramExpression);
        localElement.element("remark").setText(paramRemark);
      }
    }
    saveDocument(this.document);
  }

  public final void prepareTexts()
  {
    initDocument("texts");
  }

  public final List getConstants()
  {
    List localList;
    try
    {
      initDocument("constants");
      loadDocument();
      Element localRoot = this.document.getRootElement();
      localList = new LinkedList();
      List localElements = localRoot.elements("constant");
      Iterator localIterator = localElements.iterator();
      while (localIterator.hasNext())
      {
        Element localElement = (Element)localIterator.next();
        String localCode = localElement.attributeValue("code");
        String localValue = localElement.elementText("value");
        String localRemark = localElement.elementText("remark");
        localList.add(new ConstantEntry(localCode, localValue, localRemark));
      }
      System.out.println("  常量个数=" + localElements.size());
      Collections.reverse(localList);
      return localList;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localList = null;
    }
    return localList;
  }

  public final List getTexts()
  {
    List localList;
    try
    {
      initDocument("texts");
      loadDocument();
      Element localRoot = this.document.getRootElement();
      localList = new LinkedList();
      List localElements = localRoot.elements("text");
      Iterator localIterator = localElements.iterator();
      while (localIterator.hasNext())
      {
        Element localElement = (Element)localIterator.next();
        String localCreateTime = localElement.attributeValue("createTime");
        String localName = localElement.elementText("name");
        String localSavedText = localElement.elementText("savedText");
        String localRemark = localElement.elementText("remark");
        localList.add(new HistoryItem(localCreateTime, localName, localSavedText, localRemark));
      }
      System.out.println("  文本个数=" + localElements.size());
      Collections.reverse(localList);
      return localList;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localList = null;
    }
    return localList;
  }

  public final List getConstantChoices()
  {
    List localList;
    try
    {
      initDocument("constants");
      loadDocument();
      Element localRoot = this.document.getRootElement();
      localList = new LinkedList();
      List localElements = localRoot.elements("constant");
      if (localElements != null)
      {
        Iterator localIterator = localElements.iterator();
        while (localIterator.hasNext())
        {
          Element localElement = (Element)localIterator.next();
          String localCode = localElement.attributeValue("code");
          String localValue = localElement.elementText("value");
          String localRemark = localElement.elementText("remark");
          localList.add(new ConstantItem(localCode + "： " + localRemark, localCode, Double.valueOf(localValue).doubleValue(), "", ""));
        }
        Collections.reverse(localList);
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localList = null;
    }
    return localList;
  }

  public final List getFunctions()
  {
    List localList;
    try
    {
      initDocument("functions");
      loadDocument();
      Element localRoot = this.document.getRootElement();
      localList = new LinkedList();
      Iterator localIterator = localRoot.elements("function").iterator();
      while (localIterator.hasNext())
      {
        Element localElement = (Element)localIterator.next();
        String localName = localElement.attributeValue("functionName");
        String localExpression = localElement.elementText("expression");
        String localRemark = localElement.elementText("remark");
        localList.add(new FunctionItem(localName, localExpression, localRemark));
      }
      Collections.reverse(localList);
      return localList;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localList = null;
    }
    return localList;
  }

  public final List getTextItems()
  {
    List localList;
    try
    {
      initDocument("texts");
      loadDocument();
      Element localRoot = this.document.getRootElement();
      localList = new LinkedList();
      List localElements = localRoot.elements("text");
      if (localElements != null)
      {
        Iterator localIterator = localElements.iterator();
        while (localIterator.hasNext())
        {
          Element localElement = (Element)localIterator.next();
          String localCreateTime = localElement.attributeValue("createTime");
          String localName = localElement.elementText("name");
          String localSavedText = localElement.elementText("savedText");
          String localRemark = localElement.elementText("remark");
          localList.add(new HistoryItem(localCreateTime, localName, localSavedText, localRemark));
        }
        Collections.reverse(localList);
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localList = null;
    }
    return localList;
  }

  public final ConstantItem[] getConstantChoiceArray()
  {
    ConstantItem[] arrayOfConstantItem = new ConstantItem[0];
    List localList = getConstantChoices();
    if ((localList != null) && (localList.size() > 0))
    {
      arrayOfConstantItem = new ConstantItem[localList.size()];
      for (int i = 0; i < localList.size(); i++)
      {
        arrayOfConstantItem[i] = (ConstantItem)localList.get(i);
      }
      return arrayOfConstantItem;
    }
    return arrayOfConstantItem;
  }
}
