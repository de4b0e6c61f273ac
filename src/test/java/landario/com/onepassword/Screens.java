package landario.com.onepassword;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import landario.com.onepassword.roomDb.AppDatabase;

/** Shared steps of the screen tests: each test starts with a new, empty database. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

    @Before
    public void newDatabase() throws Exception {
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        if (instance.get(null) != null) ((AppDatabase) instance.get(null)).close();
        instance.set(null, null);
    }

    /** Taps the shown view with this text, as a user taps a button. */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no view shows " + text);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Lets more than half a second of frames pass, drawn as the screen would draw them (animations move on draw). */
    static void frames(Activity activity) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
