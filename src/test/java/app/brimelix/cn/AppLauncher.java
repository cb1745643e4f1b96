/*
 * Opens the app the way the system launcher would, by resolving the manifest's launch intent to an
 * activity class. It then prints the visible text of any first-run dialog and of the resulting
 * screen, and renders the screen to a PNG. printTexts walks the view tree depth first and skips
 * hidden branches. The class runs under Robolectric's native graphics mode so that the drawn
 * bitmap holds rendered pixels.
 */
package app.brimelix.cn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * 启动器（不属于测试集，不做断言）：像用户一样从清单的启动 Intent 打开应用，
 * 打印屏幕上的文字（包括首次启动的隐私政策对话框），并把主页面画到 target/main-screen.png。
 * 运行：mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This returns null if the manifest declares no launcher activity, and in that case the
        // next line throws.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launchIntent.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launchIntent).setup().visible().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is showing gets handled. It is cast to AlertDialog, and its positive
        // button is pressed so that the main screen is printed without the dialog over it.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("=== 对话框 ===");
            printTexts(dialog.getWindow().getDecorView());
            System.out.println("（点击“同意”）");
            ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }

        System.out.println("=== " + activity.getTitle() + " ===");
        printTexts(activity.getWindow().getDecorView());

        View root = activity.getWindow().getDecorView();
        // createBitmap throws if the decor view has not been laid out to a non-zero size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("屏幕截图：target/main-screen.png");
    }

    private static void printTexts(View view) {
        // When a view is hidden, its whole subtree is skipped, including children that are
        // themselves visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
