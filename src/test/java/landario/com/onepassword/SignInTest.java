/*
 * Robolectric tests of the sign-up, sign-in and forgotten-password screens. The database reset in
 * Screens runs before each test, so each test starts with no stored user. A test that needs a user
 * calls signUp before start(), so MainActivity is created after the user is stored and can react
 * to it at creation. Results are checked through the latest toast, the intent a shadowed activity
 * queued, view visibility or text, and the stored user read back through AppDatabase.
 */
package landario.com.onepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import landario.com.onepassword.roomDb.AppDatabase;
import landario.com.onepassword.ui.CategoriesActivity;
import landario.com.onepassword.ui.MainActivity;
import landario.com.onepassword.ui.SignUpActivity;

public class SignInTest extends Screens {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Expects at least six values, in this order: first name, last name, pet name, password, hint,
     * confirm password. Fewer values throw ArrayIndexOutOfBoundsException. The activity is
     * returned so callers can read its queued intent or use it as the Context for AppDatabase.
     */
    private SignUpActivity signUp(String... fields) {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        int[] ids = {R.id.et_first_name, R.id.et_last_name, R.id.et_pet_name, R.id.et_password, R.id.et_hint, R.id.et_confirm_password};
        // Pairs ids and values by index; for example, fields[5] = "other" fills
        // et_confirm_password while fields[3] = "secret" fills et_password.
        for (int i = 0; i < ids.length; i++) type(activity, ids[i], fields[i]);
        tap(activity, "Register");
        return activity;
    }

    @Test
    public void startWithoutUserAsksForAccount() {
        MainActivity activity = start();
        // With no stored user, startup itself shows this toast and leaves the sign-up button and
        // text visible.
        assertEquals("Create an Account...", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_signup).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_sign_up_text).getVisibility());
    }

    @Test
    public void registerStoresUserThenSignUpIsHidden() {
        SignUpActivity signUp = signUp("Ann", "Lee", "Rex", "secret", "my cat", "secret");
        assertEquals("User Details are Stored. Kindly Signin...", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Rex", AppDatabase.getInstance(signUp).UserDao().selectUser().getP_name());

        // A MainActivity created after a user is stored is expected to hide both sign-up controls.
        MainActivity activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.btn_signup).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_sign_up_text).getVisibility());
    }

    @Test
    public void registerRefusesUnequalPasswordsAndMissingFields() {
        SignUpActivity activity = signUp("Ann", "Lee", "Rex", "secret", "my cat", "other");
        assertEquals("Password doesn't matched...", ShadowToast.getTextOfLatestToast());
        // Builds a fresh SignUpActivity; the empty last name triggers the missing-entry check.
        signUp("Ann", "", "Rex", "secret", "my cat", "secret");
        assertEquals("Some entry is missing...", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt may have stored a user; the first activity serves only as the
        // Context for the shared database instance.
        assertNull(AppDatabase.getInstance(activity).UserDao().selectUser());
    }

    @Test
    public void signInOpensCategoriesWithTheStoredPasswordOnly() {
        signUp("Ann", "Lee", "Rex", "secret", "my cat", "secret");
        MainActivity activity = start();
        // Drops any intent queued during startup, so the null check below sees only what the
        // failed taps started.
        shadowOf(activity).clearNextStartedActivities();
        // The password field is still empty here.
        tap(activity, "Sign in");
        assertEquals("Please enter password", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_password, "wrong");
        tap(activity, "Sign in");
        assertEquals("Password doesn't match with any data", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Overwrites the wrong password in the same field.
        type(activity, R.id.et_password, "secret");
        tap(activity, "Sign in");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoriesActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signUpButtonOpensSignUpAndHidesItself() {
        MainActivity activity = start();
        tap(activity, "Sign up");
        assertEquals(SignUpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_signup).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_sign_up_text).getVisibility());
    }

    @Test
    public void forgottenPasswordBoxShowsAndSlidesUp() {
        MainActivity activity = start();
        tap(activity, "Forgot password?");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hidden_center).getVisibility());
        // getRules() is indexed by the RelativeLayout verb constants: 0 means the rule is off and
        // TRUE means it is on, so the box moved from centred to pinned at the top.
        int[] rules = ((RelativeLayout.LayoutParams) activity.findViewById(R.id.center_part).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
    }

    @Test
    public void retrievePasswordNeedsStoredFirstAndPetName() {
        signUp("Ann", "Lee", "Rex", "secret", "my cat", "secret");
        MainActivity activity = start();
        tap(activity, "Forgot password?");
        type(activity, R.id.et_name, "Ann");
        tap(activity, "Retrieve password");
        // Only the first name is filled and the pet name is still empty.
        assertEquals("Some entery is missing", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_pet_name, "Max");
        tap(activity, "Retrieve password");
        // Both fields are filled, but "Max" differs from the stored pet name "Rex".
        assertEquals("No Record Found... ", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_pet_name, "Rex");
        tap(activity, "Retrieve password");
        assertEquals("Your Pwd: secret", text(activity, R.id.tv_result_password));
    }

    @Test
    public void hintShowsStoredHintOrNoRecord() {
        // No user is stored yet, so the hint lookup has nothing to show.
        MainActivity activity = start();
        tap(activity, "Forgot password?");
        tap(activity, "Show hint");
        assertEquals("No record found", ShadowToast.getTextOfLatestToast());

        signUp("Ann", "Lee", "Rex", "secret", "my cat", "secret");
        // A new MainActivity is started after sign-up; the test expects this new screen to show
        // the stored hint.
        activity = start();
        tap(activity, "Forgot password?");
        tap(activity, "Show hint");
        assertEquals("Hint: my cat", text(activity, R.id.displayHint));
    }
}
