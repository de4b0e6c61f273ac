/*
 * Robolectric tests of the categories screen. They cover the built-in categories followed by those
 * stored through LogoDao, opening an account list from a row, and the add-category dialog with its
 * name and single-logo checks. The drawer entries and back-press handling are covered too. Helpers
 * start the activity, scroll rows into view, read their name and logo and drive the dialog; tap
 * and frames come from Screens.
 */
package landario.com.onepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import landario.com.onepassword.adapters.LogoAdapter;
import landario.com.onepassword.roomDb.AppDatabase;
import landario.com.onepassword.roomDb.LogoDetails;
import landario.com.onepassword.ui.CategoriesActivity;
import landario.com.onepassword.ui.ResultActivity;

public class CategoriesTest extends Screens {

    private CategoriesActivity start() {
        // setup takes the activity through create, start, resume and visible, and idling the main
        // looper runs what it posted, so the list is filled before a test reads it.
        CategoriesActivity activity = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static RecyclerView list(CategoriesActivity activity) {
        return activity.findViewById(R.id.categories_recycler);
    }

    /** The row at this position, scrolled into view. */
    private static View row(CategoriesActivity activity, int position) {
        // findViewHolderForAdapterPosition returns null for a row not laid out, so the list is
        // scrolled and the looper idled first; a position past the end still yields null and the
        // itemView access throws.
        list(activity).scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(CategoriesActivity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.category_name)).getText().toString();
    }

    private static int logo(CategoriesActivity activity, int position) {
        ImageView logo = row(activity, position).findViewById(R.id.category_logo);
        // Returns the drawable resource id the row's ImageView was given, which tests compare with
        // R.drawable ids.
        return shadowOf(logo.getDrawable()).getCreatedFromResId();
    }

    /** Opens the add dialog, names the category and picks these logos in the grid. */
    private static Dialog addDialog(CategoriesActivity activity, String name, int... picks) {
        tap(activity, "Add category");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.category_name)).setText(name);
        GridView grid = dialog.findViewById(R.id.logoGrid);
        // Each pick is passed as both position and id, and getChildAt needs that grid cell to be
        // laid out; several picks simulate choosing more than one logo.
        for (int pick : picks) grid.performItemClick(grid.getChildAt(pick), pick, pick);
        return dialog;
    }

    @Test
    public void listsBuiltInCategoriesThenStoredOnes() {
        LogoDetails stored = new LogoDetails();
        stored.setCategory("Games");
        stored.setUri(String.valueOf(R.drawable.ic_more));
        // Stored before the activity starts, so it appears after the built-in entries.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).LogoDao().insertLogo(stored);

        CategoriesActivity activity = start();
        // Nine built-ins at positions 0 to 8, Email first and Other last, plus the one stored row
        // make 10.
        assertEquals(10, list(activity).getAdapter().getItemCount());
        assertEquals("Email", name(activity, 0));
        assertEquals(R.drawable.ic_email, logo(activity, 0));
        assertEquals("Other", name(activity, 8));
        assertEquals(R.drawable.ic_other, logo(activity, 8));
        assertEquals("Games", name(activity, 9));
        assertEquals(R.drawable.ic_more, logo(activity, 9));
        // the ad stand-ins: a Facebook banner view in its container, the AdMob banner hidden
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.fbBanner)).getChildCount());
    }

    @Test
    public void tappingRowOpensItsAccounts() {
        CategoriesActivity activity = start();
        // Position 2 is the built-in Websites row; clicking its root starts ResultActivity with
        // the category name as extra.
        row(activity, 2).findViewById(R.id.root).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Websites", next.getStringExtra("category"));
    }

    @Test
    public void addedCategoriesAreListedAndStored() {
        CategoriesActivity activity = start();
        tap(addDialog(activity, "Games", 8).getWindow().getDecorView(), "Add");
        // The toast shows the row id returned by insertLogo, 1 then 2, and the list grows to 9 + 2
        // = 11 without a restart.
        assertEquals("Data inserted with: 1", ShadowToast.getTextOfLatestToast());
        tap(addDialog(activity, "Keys", 11).getWindow().getDecorView(), "Add");
        assertEquals("Data inserted with: 2", ShadowToast.getTextOfLatestToast());
        assertEquals(11, list(activity).getAdapter().getItemCount());

        // A fresh activity reads the stored rows back in id order, each with the logo at its
        // picked grid index.
        activity = start();
        assertEquals("Games", name(activity, 9));
        // The cast unboxes the array element so assertEquals(long, long) is chosen instead of an
        // ambiguous call between it and the Object overload.
        assertEquals((int) LogoAdapter.mThumbIds[8], logo(activity, 9));
        assertEquals("Keys", name(activity, 10));
        assertEquals((int) LogoAdapter.mThumbIds[11], logo(activity, 10));
    }

    @Test
    public void addDialogChecksNameAndOneLogo() {
        CategoriesActivity activity = start();
        Dialog dialog = addDialog(activity, "");
        // An empty name is reported before the missing logo, and Cancel then closes the dialog
        // with its own toast.
        tap(dialog.getWindow().getDecorView(), "Add");
        assertEquals("Please Enter Category Name", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.category_name)).setText("Games");
        tap(dialog.getWindow().getDecorView(), "Add");
        assertEquals("Please select atleast one logo", ShadowToast.getTextOfLatestToast());
        tap(dialog.getWindow().getDecorView(), "Cancel");
        assertEquals("Dismissed...!!", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // Two picks close the dialog at once with a warning, so nothing is stored and the later
        // insert still returns id 1.
        dialog = addDialog(activity, "Games", 1, 2);
        assertEquals("Please select only one logo", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // a new dialog takes its one pick again
        tap(addDialog(activity, "Games", 3).getWindow().getDecorView(), "Add");
        assertEquals("Data inserted with: 1", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the drawer with the menu button and taps one of its entries. */
    private static void fromDrawer(CategoriesActivity activity, String entry) {
        tap(activity, "Menu");
        frames(activity);
        // Asserting here makes every entry test fail early if the menu button stops opening the
        // drawer.
        assertTrue(((DrawerLayout) activity.findViewById(R.id.drawarLayout)).isDrawerOpen(GravityCompat.START));
        tap(activity, entry);
        frames(activity);
    }

    @Test
    public void drawerOpensClosesAndStartsItsEntries() {
        CategoriesActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawarLayout);
        fromDrawer(activity, "Home");
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        fromDrawer(activity, "Share");
        // Share wraps an ACTION_SEND intent in a chooser; its text must carry the app's store page
        // address.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=landario.com.onepassword"));
        fromDrawer(activity, "Rate us");
        // Rate us and More apps start market: URIs for the app's page and the publisher search.
        assertEquals("market://details?id=landario.com.onepassword", shadowOf(activity).getNextStartedActivity().getDataString());
        fromDrawer(activity, "More apps");
        assertEquals("market://search?q=pub:ExampleDeveloper", shadowOf(activity).getNextStartedActivity().getDataString());
        fromDrawer(activity, "Privacy policy");
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.privacy_description), ((TextView) privacy.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void withoutStoreAppMoreAppsOpensTheWebStore() throws Exception {
        CategoriesActivity activity = start();
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
        // registered activity handles; only an http VIEW handler is added, so the market: URI
        // fails and the activity falls back to the http store search.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("web.browser", "web.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        fromDrawer(activity, "More apps");
        assertEquals("http://play.google.com/store/search?q=pub:ExampleDeveloper", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backClosesDrawerElseAsksToExit() {
        CategoriesActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawarLayout);
        tap(activity, "Menu");
        frames(activity);
        // The first back press only closes the open drawer and does not finish the activity.
        activity.onBackPressed();
        frames(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit?", ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
        tap(exit.getWindow().getDecorView(), "No");
        assertFalse(exit.isShowing());
        // After No dismissed the first exit dialog, a third press shows it again, and its Rate us
        // button opens the https store page.
        activity.onBackPressed();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Rate us");
        assertEquals("https://play.google.com/store/apps/details?id=landario.com.onepassword", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
