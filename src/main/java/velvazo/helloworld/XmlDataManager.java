package velvazo.helloworld;

import java.io.File;
import java.io.FileWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class XmlDataManager
{
  private b.a.f document = null;
  private String directory;
  private String fileName;

  public XmlDataManager(String paramDirectory, String paramFileName)
  {
    this.directory = paramDirectory;
    this.fileName = paramFileName;
  }

  private void saveDocument(b.a.f paramDocument)
  {
    try
    {
      b.a.b.c_2 localFormat = b.a.b.c_2.m();
      localFormat.a("utf-8");
      localFormat.i();
      FileWriter localFileWriter = new FileWriter(new File(this.directory + "/" + this.fileName));
      b.a.b.h localWriter = new b.a.b.h(localFileWriter, localFormat);
      localWriter.a();
      localWriter.a(paramDocument);
      localWriter.c();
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
        this.document = b.a.h.a().b();
        this.document.a(paramRootName);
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
      b.a.f localDocument = new b.a.b.f().a(new URL("http://www.appvendor.example/data/price.xml"));
      localDocument.c("utf-8");
      Iterator localIterator = localDocument.c().h();
      while (localIterator.hasNext())
      {
        PriceItem localPriceItem = new PriceItem();
        b.a.j localElement = (b.a.j)localIterator.next();
        localPriceItem.setPeriodNo(localElement.j("period_no"));
        localPriceItem.setPriceCn(localElement.j("price_cn"));
        localPriceItem.setPriceEn(localElement.j("price_en"));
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
      b.a.f localDocument = new b.a.b.f().a(new URL("http://www.appvendor.example/data/video.xml"));
      System.out.println(localDocument.toString());
      localDocument.c("utf-8");
      b.a.j localRoot = localDocument.c();
      localVideoUrls.chineseUrl = localRoot.j("videoUrlCn");
      localVideoUrls.englishUrl = localRoot.j("videoUrlEn");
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

  public final b.a.f loadDocument()
  {
    if (fileExists())
    {
      b.a.b.f localReader = new b.a.b.f();
      try
      {
        String localPath = this.directory + "/" + this.fileName;
        this.document = localReader.a(new File(localPath));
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
        if (paramCode.equals(localConstantItem.code))
        {
          b.a.j localRoot = this.document.c();
          Iterator localIterator2 = localRoot.i("constant").iterator();
          while (localIterator2.hasNext())
          {
            b.a.j localElement = (b.a.j)localIterator2.next();
            if (localElement.g("code").equals(paramCode))
            {
              localRoot.b(localElement);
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
        if (paramCode.equals(((ConstantItem)localIterator.next()).code))
          return;
      }
    }
    b.a.j localRoot = this.document.c();
    b.a.j localElement = b.a.h.a().b("constant");
    localElement.a("code", paramCode);
    localElement.a("value").l(paramValue);
    localElement.a("remark").l(paramRemark);
    localRoot.a(localElement);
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
      b.a.j localRoot = this.document.c();
      b.a.j localElement = b.a.h.a().b("text");
      localElement.a("createTime", paramCreateTime);
      localElement.a("name").l(paramName);
      localElement.a("savedText").l(paramSavedText);
      localElement.a("remark").l(paramRemark);
      localRoot.a(localElement);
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
    Iterator localIterator = this.document.c().i("text").iterator();
    while (localIterator.hasNext())
    {
      b.a.j localElement = (b.a.j)localIterator.next();
      if (localElement.g("createTime").equals(paramCreateTime))
      {
        localElement.f("createTime").l(paramNewCreateTime);
        localElement.h("name").l(paramName);
        localElement.h("savedText").l(paramSavedText);
        localElement.h("remark").l(paramRemark);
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
          b.a.j localRoot = this.document.c();
          Iterator localIterator2 = localRoot.i("function").iterator();
          while (localIterator2.hasNext())
          {
            b.a.j localElement = (b.a.j)localIterator2.next();
            if (localElement.g("functionName").equals(paramName))
            {
              localRoot.b(localElement);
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
    b.a.j localRoot = this.document.c();
    b.a.j localElement = b.a.h.a().b("function");
    localElement.a("functionName", paramName);
    localElement.a("expression").l(paramExpression);
    localElement.a("remark").l(paramRemark);
    localRoot.a(localElement);
    saveDocument(this.document);
  }

  public final void updateConstant(String paramCode, String paramNewCode, String paramValue, String paramRemark)
  {
    initDocument("constants");
    loadDocument();
    Iterator localIterator = this.document.c().i("constant").iterator();
    while (localIterator.hasNext())
    {
      b.a.j localElement = (b.a.j)localIterator.next();
      if (localElement.g("code").equals(paramCode))
      {
        localElement.f("code").l(paramNewCode);
        localElement.h("value").l(paramValue);
        localElement.h("remark").l(paramRemark);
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
        b.a.j localRoot = this.document.c();
        Iterator localIterator2 = localRoot.i("text").iterator();
        while (localIterator2.hasNext())
        {
          b.a.j localElement = (b.a.j)localIterator2.next();
          if (localElement.g("createTime").equals(paramCreateTime))
          {
            localRoot.b(localElement);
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
    Iterator localIterator = this.document.c().i("function").iterator();
    while (localIterator.hasNext())
    {
      b.a.j localElement = (b.a.j)localIterator.next();
      if (localElement.g("functionName").equals(paramName))
      {
        localElement.f("functionName").l(paramNewName);
        localElement.h("expression").l(paramExpression);
        localElement.h("remark").l(paramRemark);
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
      b.a.j localRoot = this.document.c();
      localList = new LinkedList();
      List localElements = localRoot.i("constant");
      Iterator localIterator = localElements.iterator();
      while (localIterator.hasNext())
      {
        b.a.j localElement = (b.a.j)localIterator.next();
        String localCode = localElement.g("code");
        String localValue = localElement.j("value");
        String localRemark = localElement.j("remark");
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
      b.a.j localRoot = this.document.c();
      localList = new LinkedList();
      List localElements = localRoot.i("text");
      Iterator localIterator = localElements.iterator();
      while (localIterator.hasNext())
      {
        b.a.j localElement = (b.a.j)localIterator.next();
        String localCreateTime = localElement.g("createTime");
        String localName = localElement.j("name");
        String localSavedText = localElement.j("savedText");
        String localRemark = localElement.j("remark");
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
      b.a.j localRoot = this.document.c();
      localList = new LinkedList();
      List localElements = localRoot.i("constant");
      if (localElements != null)
      {
        Iterator localIterator = localElements.iterator();
        while (localIterator.hasNext())
        {
          b.a.j localElement = (b.a.j)localIterator.next();
          String localCode = localElement.g("code");
          String localValue = localElement.j("value");
          String localRemark = localElement.j("remark");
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
      b.a.j localRoot = this.document.c();
      localList = new LinkedList();
      Iterator localIterator = localRoot.i("function").iterator();
      while (localIterator.hasNext())
      {
        b.a.j localElement = (b.a.j)localIterator.next();
        String localName = localElement.g("functionName");
        String localExpression = localElement.j("expression");
        String localRemark = localElement.j("remark");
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
      b.a.j localRoot = this.document.c();
      localList = new LinkedList();
      List localElements = localRoot.i("text");
      if (localElements != null)
      {
        Iterator localIterator = localElements.iterator();
        while (localIterator.hasNext())
        {
          b.a.j localElement = (b.a.j)localIterator.next();
          String localCreateTime = localElement.g("createTime");
          String localName = localElement.j("name");
          String localSavedText = localElement.j("savedText");
          String localRemark = localElement.j("remark");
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
