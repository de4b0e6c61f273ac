/*
 * Runs as a program rather than as a test suite: main runs JUnit on this class's single test
 * method under Robolectric. That method takes the launcher activity named in the manifest and
 * builds it through its lifecycle with the launch intent. It then prints the visible text of the
 * screen and the latest toast.
 */
package landario.com.onepassword;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start under Robolectric, its host here (not a test): finds the launcher activity in
 * the manifest, starts it as Android would and prints what the screen shows.
 * Run with: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Prints the trace of each failure, then exits with 0 if the run passed and 1 otherwise.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Fails with a NullPointerException below if the manifest names no launcher activity,
        // since this call then returns null.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // Passes the launch intent so the activity receives the same intent a launcher would give
        // it.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + launcher.getName() + ", the screen shows:");
        print(activity.getWindow().getDecorView());
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * Walks the tree depth-first and skips any subtree that is not shown. EditText is tested
     * before TextView because it is a subclass: a field prints its hint even when its text is
     * empty. Any other TextView, buttons included, prints only if its text is non-empty.
     */
    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof EditText) {
            System.out.println("  [field] " + ((EditText) view).getHint() + ": " + ((EditText) view).getText());
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
