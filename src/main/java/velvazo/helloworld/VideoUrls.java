package velvazo.helloworld;

/**
 * Holds the Chinese and English video URLs filled in by XmlDataManager.fetchVideoUrls; either may
 * be null.
 */
public final class VideoUrls
{
  String chineseUrl;
  String englishUrl;
}
