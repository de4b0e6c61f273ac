/*
 * Registers the app's user from six text fields. Every field must be non-empty and the password
 * must equal its confirmation before a UserDetails row is built and inserted through UserDao.
 * After the insert the record is read back to report success or failure in a toast, and
 * MainActivity is started in both cases.
 */
package landario.com.onepassword.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import landario.com.onepassword.R;
import landario.com.onepassword.helpers.RootActivity;
import landario.com.onepassword.roomDb.AppDatabase;
import landario.com.onepassword.roomDb.UserDao;
import landario.com.onepassword.roomDb.UserDetails;

public class SignUpActivity extends RootActivity {
EditText et_fname, et_lname, et_pname, et_password, et_hint, et_cpassword;
    @Override
    public void initView() {

        et_fname =  findViewById(R.id.et_first_name);
        et_lname =  findViewById(R.id.et_last_name);
        et_pname =  findViewById(R.id.et_pet_name);
        et_password =  findViewById(R.id.et_password);
        et_hint =  findViewById(R.id.et_hint);
        et_cpassword=findViewById(R.id.et_confirm_password);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_sign_up;
    }

    public void getRegister(View view) {
        String f_name=et_fname.getText().toString();
        String l_name=et_lname.getText().toString();
        String p_name=et_pname.getText().toString();
        String password=et_password.getText().toString();
        String hint=et_hint.getText().toString();
        String cpassword=et_cpassword.getText().toString();

        UserDetails ud=new UserDetails();
        // An empty field of any kind, including the confirmation, shows one generic toast without
        // naming the field; the match test runs only once all six are filled.
        if (!f_name.isEmpty() && !l_name.isEmpty() && !p_name.isEmpty() && !password.isEmpty() && !hint.isEmpty() && !cpassword.isEmpty()){
            if (password.equals(cpassword)){
                ud.setF_name(f_name);
                ud.setL_name(l_name);
                ud.setP_name(p_name);
                ud.setPassword(password);
                ud.setHint(hint);
                UserDao userDao=AppDatabase.getInstance(SignUpActivity.this).UserDao();
                // The read-back with selectUser only shows that some user row exists afterwards,
                // not that it is the one just inserted.
                userDao.insertUser(ud);
                UserDetails details=userDao.selectUser();
                if(details!=null){
                    Toast.makeText(SignUpActivity.this,"User Details are Stored. Kindly Signin...",Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(SignUpActivity.this,"User Details are Not Stored",Toast.LENGTH_SHORT).show();
                }
                // Starts MainActivity without finishing this screen, so Back returns to the
                // filled-in form.
                startActivity(new Intent(SignUpActivity.this, MainActivity.class));

            }else {
                Toast.makeText(SignUpActivity.this,"Password doesn't matched...",Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(SignUpActivity.this,"Some entry is missing...",Toast.LENGTH_SHORT).show();
        }




    }
}
