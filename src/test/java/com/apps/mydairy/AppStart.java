/*
 * Asks the package manager for the activity in this package that answers MAIN with LAUNCHER,
 * builds the first match with that intent, then builds and shows the activity it starts next.
 * After the main looper idles, it prints the launcher class, the opened class and its toolbar
 * title. It then draws the window's decor view into an ARGB_8888 bitmap and writes it as a PNG.
 * This drawing depends on the native graphics mode and on the fixed 360 by 640 dp xhdpi screen set
 * by the annotations, which is 720 by 1280 pixels.
 */
package com.apps.mydairy;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as a launcher would (README: mvn test -Dtest=AppStart) and saves target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // Setting the class name makes the intent explicit, so it matches the activity built from
        // it.
        launch.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        Activity launcher = Robolectric.buildActivity(Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        // The launcher must start another activity while it is set up; if it starts none, next is
        // null and the following line fails.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().visible().get();
        ShadowLooper.idleMainLooper();
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        System.out.println("Launcher " + launcher.getClass().getName() + " opened " + screen.getClass().getName()
                + ", toolbar title: " + (toolbar == null ? "(none)" : toolbar.getTitle()));
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which exists only because visible()
        // attached the window.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png");
    }
}
