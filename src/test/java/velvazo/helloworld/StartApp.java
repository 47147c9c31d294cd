/*
 * Picks the launcher activity out of the manifest text with a regex, starts it with native
 * graphics, draws its decor view into a bitmap of the view's laid-out size, and writes that bitmap
 * as a PNG.
 */
package velvazo.helloworld;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of starting the app (README): makes the app's data folder as an install
 * would, starts the manifest's MAIN/LAUNCHER activity, saves a screenshot under target/ and
 * prints its path.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
		// Captures an activity's android:name without a leading dot. With DOTALL the match crosses
		// lines, but the tempered part stops it at </activity>, so the name belongs to the
		// activity whose own element lists the LAUNCHER category.
		Matcher m = Pattern.compile("<activity[^>]*android:name=\"\\.?([\\w.]+)\"(?:(?!</activity>).)*android.intent.category.LAUNCHER", Pattern.DOTALL).matcher(manifest);
		// The result of find() is not checked; with no match, group(1) throws
		// IllegalStateException.
		m.find();
		new File("/data/data/velvazo.helloworld").mkdirs();
		// The captured name is resolved in the app's package, and asSubclass throws
		// ClassCastException if it is not an Activity.
		Class<? extends Activity> launcher = Class.forName("velvazo.helloworld." + m.group(1)).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher).setup().visible().get();
		View decor = activity.getWindow().getDecorView();
		// visible() has laid out the decor view, so its width and height are the real screen size.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The absolute path makes the printed location complete.
		File out = new File("target/screenshot.png").getAbsoluteFile();
		try (FileOutputStream stream = new FileOutputStream(out)) {
			// PNG is lossless, so the quality value 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		System.out.println("Screenshot of " + launcher.getSimpleName() + ": " + out);
	}
}
