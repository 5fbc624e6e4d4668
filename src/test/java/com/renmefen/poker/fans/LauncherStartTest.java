package com.renmefen.poker.fans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.renmefen.poker.fans.restful.ServiceCaller;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start: the launcher activity of the manifest, created with PokerFansApp as a device would,
 * against the REST server replacement. It prints the texts on the screen and writes a picture of
 * it to target/start-screen.png (the README's start command runs this test alone).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LauncherStartTest {

    @Rule
    public final FansServerRule server = new FansServerRule();

    @Test
    public void launcherShowsSignIn() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> launcherClass = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcherClass, main).setup().get();
        // The remote config, the first answer of the server, has come when it names its platform.
        FansServerRule.idleUntil(() -> ServiceCaller.getInstance().getRemoteFansConfig().getPlatform() != null);

        assertEquals(LoginActivity.class, activity.getClass());
        View root = activity.getWindow().getDecorView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.button_login).getVisibility());
        List<String> texts = FansServerRule.texts(root);
        assertTrue(texts.contains(activity.getString(R.string.login_button_login)));
        System.out.println("Screen texts: " + texts);
        System.out.println("Screen picture: " + draw(root, new File("target/start-screen.png")).getAbsolutePath());
    }

    private static File draw(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
