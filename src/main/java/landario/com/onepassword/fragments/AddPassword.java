/*
 * Fragment form for creating or editing one account entry with category, name, password and
 * description. toFragmentInstance builds add mode with a category and a "main" marker,
 * toEditFragmentInstance builds edit mode with a parcelled AccountDetails, and onCreateView tells
 * the two apart by whether "main" is present. Saving builds a new entity, updates it under the
 * original id in edit mode or inserts it otherwise, then leaves through back navigation. Name and
 * password can be copied to the clipboard, and the password field has delayed show and hide
 * toggles. A static context, set by the factories and refreshed in onAttach, serves the database
 * and toast calls.
 */
package landario.com.onepassword.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import landario.com.onepassword.R;
import landario.com.onepassword.roomDb.AccountDao;
import landario.com.onepassword.roomDb.AccountDetails;
import landario.com.onepassword.roomDb.AppDatabase;

public class AddPassword extends Fragment implements View.OnClickListener {

    /**
     * Shared by all instances, so the latest factory call or attach decides which context is used.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private EditText nameEt, passwordEt, descriptionEt;
    TextView displayCategory;
    String category;
    ImageView openPassword, closePassword;


    //Concept for Adding and Updating the Account Details
    AccountDetails accountDetails;


    /**
     * mainFrag must be non-null for add mode, because onCreateView treats a missing "main" value
     * as edit mode.
     */
    public static AddPassword toFragmentInstance(Context c, String category, String mainFrag) {
        context = c;
        AddPassword fragment = new AddPassword();
        Bundle b = new Bundle();
        b.putString("category", category);
        b.putString("main",mainFrag);
        fragment.setArguments(b);
        return fragment;
    }

    //created for editing Account Detais
    public static AddPassword toEditFragmentInstance(Context c, AccountDetails details) {
        context = c;
        AddPassword fragment = new AddPassword();
        Bundle b = new Bundle();
        // The entity travels in the arguments and is read back in onCreateView under the same
        // "details" key.
        b.putParcelable("details",details);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the static context pointing at the current host after the fragment is recreated
        // without going through a factory.
        AddPassword.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.addfragment_layout, container, false);

        nameEt = view.findViewById(R.id.et_add_name);
        passwordEt = view.findViewById(R.id.et_add_password);
        descriptionEt = view.findViewById(R.id.et_add_description);
        displayCategory = view.findViewById(R.id.displayCategory);
        openPassword = view.findViewById(R.id.openPassword);
        closePassword = view.findViewById(R.id.closePassword);

        //store details in different categories
        view.findViewById(R.id.saveAccount).setOnClickListener(this);

        //Close This fragment
        view.findViewById(R.id.closeFragment).setOnClickListener(this);

        openPassword.setOnClickListener(this);
        closePassword.setOnClickListener(this);

        view.findViewById(R.id.nameCopy).setOnClickListener(this);

        view.findViewById(R.id.passwordCopy).setOnClickListener(this);

        Bundle bundle = getArguments();
        String main = null;
        // Sets the category label for add mode; in edit mode no "category" key exists, and the
        // label is overwritten just below.
        if (bundle != null) {
            displayCategory.setText(bundle.getString("category"));
            main=bundle.getString("main");
        }

        // Edit mode is chosen when arguments exist but carry no "main" value; the form fields are
        // then filled from the parcelled entry.
        if(bundle !=null && main==null){
            accountDetails=bundle.getParcelable("details");
            displayCategory.setText(accountDetails.getCatgory());
            nameEt.setText(accountDetails.getAccountName());
            passwordEt.setText(accountDetails.getPassword());
            descriptionEt.setText(accountDetails.getDescription());
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        String name, password, description;
        switch (v.getId()) {
            case R.id.saveAccount:

                AccountDetails details = new AccountDetails();
                name = nameEt.getText().toString();
                password = passwordEt.getText().toString();
                description = descriptionEt.getText().toString();

                // All three fields must be non-empty; for example, an empty description blocks
                // saving and only shows the warning toast.
                if (!name.isEmpty() && !password.isEmpty() && !description.isEmpty()) {
                    // The category comes from the label, which holds either the passed category or
                    // the edited entry's category.
                    details.setCatgory(displayCategory.getText().toString());
                    details.setAccountName(name);
                    details.setPassword(password);
                    details.setDescription(description);

                    AccountDao dao = AppDatabase.getInstance(context).AccountsDao();
                    // Copying the edited entry's id onto the new entity lets update match the
                    // existing record instead of adding a new one.
                    if (accountDetails != null) {
                        details.setId(accountDetails.getId());
                        dao.update(details);
                    } else {
                        dao.insert(details);
                    }
                    // The message depends only on whether select returns non-null, not on the row
                    // just written.
                    if (dao.select() != null) {
                        Toast.makeText(context, "Account Details are Stored", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "Account Details are Not Stored", Toast.LENGTH_SHORT).show();
                    }
                    // Back navigation closes the form once the save attempt is done.
                    getActivity().onBackPressed();
                }else {
                    Toast.makeText(context,"Missing value in some textbox...",Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.closeFragment:
                getActivity().onBackPressed();
                break;

            case R.id.nameCopy:
                setClipboard(getActivity(), nameEt.getText().toString());
                Toast.makeText(context, "Copied text ...", Toast.LENGTH_SHORT).show();
                break;

            case R.id.passwordCopy:
                setClipboard(getActivity(), passwordEt.getText().toString());
                Toast.makeText(context, "Copied text ...", Toast.LENGTH_SHORT).show();
                break;

            case R.id.closePassword:
                // After 500 ms the field returns to the password input variation so the text is
                // masked again, and the eye icons swap back.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        closePassword.setVisibility(View.GONE);
                        openPassword.setVisibility(View.VISIBLE);
                    }
                }, 500);
                break;

            case R.id.openPassword:
                // An empty field only shows a toast; otherwise, after 500 ms the input type
                // becomes plain text so the password is readable, and the close icon appears.
                if (!TextUtils.isEmpty(passwordEt.getText())) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            passwordEt.setInputType(InputType.TYPE_CLASS_TEXT);
                            closePassword.setVisibility(View.VISIBLE);
                        }
                    }, 500);
                } else {
                    Toast.makeText(context, "Missing text ...", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("ObsoleteSdkInt")
    private void setClipboard(Context context, String text) {
        // Below API 11 only the older text ClipboardManager exists; newer versions put a ClipData
        // labelled "Copied Text" on the clipboard.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", text);
            clipboard.setPrimaryClip(clip);
        }
    }
}
