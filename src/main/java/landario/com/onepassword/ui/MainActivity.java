/*
 * Handles the login screen against the user record that the sign-up screen stores. initView loads
 * that record once into userDetails and hides the sign-up prompt when a record exists. getSignIn
 * checks the typed password through UserDao and opens CategoriesActivity on a match.
 * getPasswordBox slides in a recovery panel, where retrievePassword shows the stored password if
 * first name and pet name match, and getHint shows the stored hint; both read the record loaded in
 * initView.
 */
package landario.com.onepassword.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import landario.com.onepassword.R;
import landario.com.onepassword.helpers.RootActivity;
import landario.com.onepassword.roomDb.AppDatabase;
import landario.com.onepassword.roomDb.UserDao;
import landario.com.onepassword.roomDb.UserDetails;

public class MainActivity extends RootActivity {
//Create object of the Edittext
    EditText et_fname, et_pname, et_password;
    TextView display_pwd, display_hint;
    Button signup;
    RelativeLayout topView;
    CardView retrievePasswordBox;
    TextView signup_req;
    /**
     * Replaced in initView by the database result, which is null when no account exists yet.
     */
    UserDetails userDetails=new UserDetails();
    @Override
    public void initView() {
        et_password =  findViewById(R.id.et_password);
        retrievePasswordBox=findViewById(R.id.hidden_center);
        et_fname =  findViewById(R.id.et_name);
        et_pname=findViewById(R.id.et_pet_name);
        display_pwd=findViewById(R.id.tv_result_password);
        display_hint=findViewById(R.id.displayHint);
        topView=findViewById(R.id.center_part);
        signup=findViewById(R.id.btn_signup);
        signup_req=findViewById(R.id.tv_sign_up_text);
//------------------get retrieve values of the records-----------------------
        userDetails=AppDatabase.getInstance(MainActivity.this).UserDao().selectUser();
        if (userDetails!=null){
            signup_req.setVisibility(View.GONE);
            signup.setVisibility(View.GONE);
        }else {
            Toast.makeText(MainActivity.this,"Create an Account...",Toast.LENGTH_SHORT).show();
        }
    }

    public void getSignIn(View view) {
//retrieve user password after getting click by user
        String password=et_password.getText().toString();
        UserDao userDao=AppDatabase.getInstance(MainActivity.this).UserDao();
        if (!password.isEmpty()) {
            // A match means the DAO lookup for the typed password returns a value equal to it; a
            // null or different result shows the error toast.
            if (password.equals(userDao.getUser(password))) {
                open(CategoriesActivity.class);
            }else {
                Toast.makeText(MainActivity.this, "Password doesn't match with any data", Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(MainActivity.this,"Please enter password",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_main;
    }

    public void getSignUp(View view) {
        open(SignUpActivity.class);
        signup_req.setVisibility(View.GONE);
        signup.setVisibility(View.GONE);
    }

    public void getPasswordBox(View view) {
        retrievePasswordBox.setVisibility(View.VISIBLE);
        slideUp(topView);
    }

    /**
     * NewApi is suppressed because RelativeLayout.LayoutParams.removeRule needs API 17.
     */
    @SuppressLint("NewApi")
    public void slideUp(View view){

        // The view is moved to the top of its parent and then drawn starting one view height below
        // its new place, sliding up to it over 500 ms; for example, a 300-pixel view starts 300
        // pixels lower. fillAfter keeps the final frame.
        TranslateAnimation animate = new TranslateAnimation(
                0,                 // fromXDelta
                0,                 // toXDelta
                view.getHeight(),  // fromYDelta
                0);                // toYDelta
        animate.setDuration(500);
        animate.setFillAfter(true);
        // This cast requires the view's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        view.setLayoutParams(layoutParams);
        view.startAnimation(animate);
    }

    public void retrievePassword(View view) {

        String fName =et_fname.getText().toString();
        String pName=et_pname.getText().toString();

        if (!fName.isEmpty() && !pName.isEmpty()){
            // The null check covers the case where no account existed when initView ran. Both
            // names must match the stored ones exactly, including case.
            if (userDetails != null && fName.equals(userDetails.getF_name()) && pName.equals(userDetails.getP_name())){
                display_pwd.setText("Your Pwd: "+userDetails.getPassword());
            }else {
                Toast.makeText(MainActivity.this,"No Record Found... ",Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(MainActivity.this,"Some entery is missing",Toast.LENGTH_SHORT).show();
        }
    }

    public void getHint(View view) {
        UserDao userDao=AppDatabase.getInstance(MainActivity.this).UserDao();
        // This fresh query only decides whether a record exists; the hint text itself comes from
        // the userDetails loaded in initView.
        if (userDao.selectUser() == null){
            Toast.makeText(MainActivity.this,"No record found",Toast.LENGTH_SHORT).show();
        }else {
            display_hint.setText("Hint: "+userDetails.getHint());
        }
    }
}
