/*
 * Robolectric tests of the account list for one category. Rows inserted through AccountDao are
 * filtered by the category extra, and the add form validates and then stores or updates accounts.
 * The sort dialog reorders names, rows switch between name and password, and the form copies
 * fields and shows or hides the password. open starts the screen as a category row does, and
 * shownNames reads the displayed names in order.
 */
package landario.com.onepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import landario.com.onepassword.roomDb.AccountDao;
import landario.com.onepassword.roomDb.AccountDetails;
import landario.com.onepassword.roomDb.AppDatabase;
import landario.com.onepassword.ui.ResultActivity;

public class ResultTest extends Screens {

    private static AccountDao accounts() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).AccountsDao();
    }

    /** Starts the screen as CategoryAdapter does, with the category as extra. */
    private static ResultActivity open(String category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class).putExtra("category", category);
        // Idling after setup lets the list load before names are read.
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static List<String> shownNames(ResultActivity activity) {
        RecyclerView list = activity.findViewById(R.id.categoryDetails);
        List<String> names = new ArrayList<>();
        // Only attached rows are children of the RecyclerView, so this reads the names on screen
        // in display order, enough for the few rows these tests insert.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.account)).getText().toString());
        }
        return names;
    }

    private static View form(ResultActivity activity) {
        return activity.findViewById(R.id.fragmentContainer);
    }

    @Test
    public void listsOnlyAccountsOfItsCategory() {
        accounts().insert(new AccountDetails("Email", "home", "pw1", "mail"));
        accounts().insert(new AccountDetails("Banks", "bank", "pw2", "money"));
        accounts().insert(new AccountDetails("Email", "work", "pw3", "mail"));
        ResultActivity activity = open("Email");
        assertEquals("Email", text(activity, R.id.result_category_name));
        // Only the two Email rows appear, in insertion order; the Banks row is filtered out.
        assertEquals(List.of("home", "work"), shownNames(activity));
    }

    @Test
    public void addFormStoresAccountUnderShownCategory() {
        ResultActivity activity = open("Banks");
        tap(activity, "Add account");
        assertEquals(View.VISIBLE, form(activity).getVisibility());
        assertEquals("Banks", text(activity, R.id.displayCategory));
        type(activity, R.id.et_add_name, "bank");
        type(activity, R.id.et_add_password, "pw");
        // The description is still empty, so this save is refused, nothing is stored under Banks
        // and the screen keeps running.
        tap(activity, "Save");
        assertEquals("Missing value in some textbox...", ShadowToast.getTextOfLatestToast());
        // the form stays open with what was typed
        assertFalse(activity.isFinishing());
        assertEquals(0, accounts().getAccount("Banks").size());

        type(activity, R.id.et_add_description, "savings");
        tap(activity, "Save");
        assertEquals("Account Details are Stored", ShadowToast.getTextOfLatestToast());
        // A valid save stores the three fields under the displayed category and finishes the
        // activity.
        assertTrue(activity.isFinishing());
        AccountDetails stored = accounts().getAccount("Banks").get(0);
        assertEquals("bank pw savings", stored.getAccountName() + " " + stored.getPassword() + " " + stored.getDescription());

        activity = open("Banks");
        tap(activity, "Add account");
        // Close on the form finishes the screen as well.
        tap(activity, "Close");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sortListsAccountsOfItsCategoryByName() {
        accounts().insert(new AccountDetails("Email", "mail", "p", "d"));
        accounts().insert(new AccountDetails("Email", "Zeta", "p", "d"));
        accounts().insert(new AccountDetails("Banks", "bank", "p", "d"));
        ResultActivity activity = open("Email");
        // Each row is a dialog choice followed by the expected names; A to Z puts Zeta before mail
        // because the comparison is case-sensitive and Z (90) sorts below m (109), Z to A reverses
        // that, and Normal order restores insertion order.
        String[][] choices = {{"A to Z", "Zeta", "mail"}, {"Z to A", "mail", "Zeta"}, {"Normal order", "mail", "Zeta"}};
        for (String[] choice : choices) {
            tap(activity, "Sort");
            Dialog dialog = ShadowDialog.getLatestDialog();
            tap(dialog.getWindow().getDecorView(), choice[0]);
            assertTrue(!dialog.isShowing());
            // subList(1, 3) drops the choice label, leaving the two expected names; the Banks
            // account never shows.
            assertEquals(List.of(choice).subList(1, choice.length), shownNames(activity));
        }
    }

    @Test
    public void rowShowsPasswordDeletesAndEdits() {
        accounts().insert(new AccountDetails("Email", "home", "pw1", "mail"));
        ResultActivity activity = open("Email");
        View row = ((RecyclerView) activity.findViewById(R.id.categoryDetails)).getChildAt(0);
        // Tapping the name swaps it for the password and shows delete; tapping the password swaps
        // back and shows edit instead.
        tap(row, "home");
        assertEquals(View.VISIBLE, row.findViewById(R.id.password).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.deleteAccount).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.account).getVisibility());
        tap(row, "pw1");
        assertEquals(View.VISIBLE, row.findViewById(R.id.account).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.editAccount).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.deleteAccount).getVisibility());

        row.findViewById(R.id.editAccount).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, form(activity).getVisibility());
        // Editing fills the form with the row's category, name, password and description.
        assertEquals("Email home pw1 mail", text(activity, R.id.displayCategory) + " " + text(activity, R.id.et_add_name)
                + " " + text(activity, R.id.et_add_password) + " " + text(activity, R.id.et_add_description));
        type(activity, R.id.et_add_password, "pw2");
        tap(activity, "Save");
        List<AccountDetails> stored = accounts().getAccount("Email");
        // The save updates the existing row, so Email still holds one account, now with the new
        // password.
        assertEquals(1, stored.size());
        assertEquals("pw2", stored.get(0).getPassword());

        // The row is tapped again so the delete button shows before it is clicked, which removes
        // the account.
        tap(row, "home");
        row.findViewById(R.id.deleteAccount).performClick();
        assertEquals(0, accounts().getAccount("Email").size());
    }

    @Test
    public void formCopiesAndShowsPassword() {
        ResultActivity activity = open("Email");
        tap(activity, "Add account");
        View show = activity.findViewById(R.id.openPassword);
        show.performClick();
        // With the form empty, the show button only warns.
        assertEquals("Missing text ...", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_add_name, "home");
        type(activity, R.id.et_add_password, "pw1");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        activity.findViewById(R.id.nameCopy).performClick();
        assertEquals("Copied text ...", ShadowToast.getTextOfLatestToast());
        // Each copy button replaces the primary clip with its field's text.
        assertEquals("home", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        activity.findViewById(R.id.passwordCopy).performClick();
        assertEquals("pw1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        TextView password = activity.findViewById(R.id.et_add_password);
        show.performClick();
        frames(activity);
        // Showing sets the plain text input type (1) and reveals the hide button; hiding restores
        // 1 | 128, the text password variation, which is 129.
        assertEquals(InputType.TYPE_CLASS_TEXT, password.getInputType());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.closePassword).getVisibility());
        activity.findViewById(R.id.closePassword).performClick();
        frames(activity);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        assertEquals(View.GONE, activity.findViewById(R.id.closePassword).getVisibility());
    }
}
