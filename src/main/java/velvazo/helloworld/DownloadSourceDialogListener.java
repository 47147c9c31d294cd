/*
 * On click, opens a second dialog of download sources chosen by locale. For the exact tag zh-CN,
 * it lists nine market entries in random order and then an official-site entry. For any other tag,
 * it lists one store entry and the official site. Each name list is paired with a parallel link
 * array and handed to an item listener together with an index and the DownloadLinks info.
 */
package velvazo.helloworld;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.Random;

final class DownloadSourceDialogListener implements DialogInterface.OnClickListener {

	final HelloWorldActivity activity;
	private final DownloadLinks info;

	DownloadSourceDialogListener(HelloWorldActivity activity, DownloadLinks info) {
		this.activity = activity;
		this.info = info;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 根据区域判断
		if ("zh-CN".equals(GuideActivity.getLocaleTag())) {
			String[] item = { "百度应用下载", "豌豆夹下载", "360应用中心下载", "腾讯应用宝下载",
					"91应用中心下载", "安卓市场下载", "APPCHINA应用汇下载", "安智市场下载",
					"机锋市场下载" };
			String[] links = {
					"http://m.baidu.com/s?st=10a001&tn=app&f=app%40search%40input&word=%E4%BA%BA%E5%B7%A5%E6%99%BA%E8%83%BD%E8%AE%A1%E7%AE%97%E5%99%A8",
					"http://m.wandoujia.com/search?key=%E4%BA%BA%E5%B7%A5%E6%99%BA%E8%83%BD%E8%AE%A1%E7%AE%97%E5%99%A8",
					"http://m.app.so.com/search/index?q=%E4%BA%BA%E5%B7%A5%E6%99%BA%E8%83%BD%E8%AE%A1%E7%AE%97%E5%99%A8",
					"http://a.myapp.com/h/?id=search&inputkeywd=%E4%BA%BA%E5%B7%A5%E6%99%BA%E8%83%BD%E8%AE%A1%E7%AE%97%E5%99%A8",
					"http://d.91.com/android/Search/%E4%BA%BA%E5%B7%A5%E6%99%BA%E8%83%BD%E8%AE%A1%E7%AE%97%E5%99%A8",
					"http://m.apk.hiapk.com/#search:%E4%BA%BA%E5%B7%A5%E6%99%BA%E8%83%BD%E8%AE%A1%E7%AE%97%E5%99%A8",
					"http://m.appchina.com/market-web/cherry/soft_detail.action?pname=velvazo.helloworld",
					"http://m.anzhi.com/search.php?keyword=%E4%BA%BA%E5%B7%A5%E6%99%BA%E8%83%BD%E8%AE%A1%E7%AE%97%E5%99%A8",
					"http://apk.gfan.com/Aspx/UserApp/%E4%BA%BA%E5%B7%A5%E6%99%BA%E8%83%BD%E8%AE%A1%E7%AE%97%E5%99%A8-1-1.shtml"

			};
			// The shuffle permutes an index array rather than the two arrays, so each name stays
			// paired with its own link.
			int len = item.length;
			int[] rd = new int[len];
			for (int i = 0; i < len; i++) {
				rd[i] = i;
			}
			Random r = new Random();// 随机化顺序
			// Each slot swaps with a random slot, possibly itself. With len 9, rd starts as 0..8;
			// if i=0 draws n=4, rd[0] and rd[4] trade places.
			for (int i = 0; i < len; i++) {
				int n = r.nextInt(len);
				int t = rd[i];
				rd[i] = rd[n];
				rd[n] = t;
			}
			// One extra slot holds the official site last, at index len, which is why len is
			// passed to the item listener as the official index.
			String[] shownItems = new String[len + 1];
			String[] shownLinks = new String[len + 1];
			for (int i = 0; i < len; i++) {
				shownItems[i] = item[rd[i]];
				shownLinks[i] = links[rd[i]];
			}
			shownItems[len] = "官方网站下载";
			shownLinks[len] = info.getOfficialUrl();
			AlertDialog.Builder b = new AlertDialog.Builder(activity);
			b.setItems(shownItems, new DownloadSourceItemListener(this, shownLinks, len,
					info));
			b.show();
		} else {// 国外
			String[] item = { "From APP store", "From official website" };
			// This link array must stay in the same order as item, since the dialog shows item and
			// the click index is applied to these links.
			String[] links = {
					"https://play.google.com/store/apps/details?id=velvazo.helloworld",
					info.getOfficialUrl() };
			int len = item.length;
			AlertDialog.Builder b = new AlertDialog.Builder(activity);
			b.setItems(item, new DownloadLinkClickListener(this, links, len, info));
			b.show();
		}
	}
}
