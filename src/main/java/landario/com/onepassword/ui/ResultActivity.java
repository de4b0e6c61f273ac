/*
 * Lists the saved accounts of one category, named by the "category" intent extra, in a
 * RecyclerView filled from AccountDao. initView looks up the views and then queries and binds the
 * list. sentToFragemnt makes a container visible and places an AddPassword fragment for the same
 * category in it. alphabetOrder opens a dialog whose three radio buttons re-query the category in
 * stored, ascending or descending order and rebind the list.
 */
package landario.com.onepassword.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import landario.com.onepassword.R;
import landario.com.onepassword.adapters.AccountDetailsAdapter;
import landario.com.onepassword.fragments.AddPassword;
import landario.com.onepassword.helpers.RootActivity;
import landario.com.onepassword.roomDb.AccountDao;
import landario.com.onepassword.roomDb.AccountDetails;
import landario.com.onepassword.roomDb.AppDatabase;

public class ResultActivity extends RootActivity {

    RecyclerView accountDetailsRv;
    /**
     * Static, so it is reached through the class rather than an instance; each initActivity call
     * overwrites it with the current activity's container.
     */
    public static FrameLayout frameLayout;
    /**
     * Holds the rows most recently fetched; each sort option replaces it.
     */
    List<AccountDetails> accountDetails = new ArrayList<>();
    private String category;
    TextView resultCategoryName;

    @Override
    public void initView() {
        // A missing extra gives null, which is then shown as the title and passed to the query
        // unchanged.
        category=getIntent().getStringExtra("category");
        // Must run before the setText below, which needs resultCategoryName to be assigned.
        initActivity();
        resultCategoryName.setText(category);
//Get the accounts of this category from room db and show them
        accountDetails=AppDatabase.getInstance(ResultActivity.this).AccountsDao().getAccount(category);
        // With no rows no adapter is attached, so the list stays empty.
        if (accountDetails.size()!=0){
            AccountDetailsAdapter adapter=new AccountDetailsAdapter(ResultActivity.this,accountDetails);
            RecyclerView.LayoutManager manager=new LinearLayoutManager(ResultActivity.this);
            accountDetailsRv.setLayoutManager(manager);
            accountDetailsRv.setAdapter(adapter);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_result;
    }

    private void initActivity() {
        //find recyclerView by ID
        accountDetailsRv=findViewById(R.id.categoryDetails);
        frameLayout=findViewById(R.id.fragmentContainer);
        resultCategoryName=findViewById(R.id.result_category_name);
    }

    public void sentToFragemnt(View view) {
        frameLayout.setVisibility(View.VISIBLE);
        FragmentManager fm = getSupportFragmentManager();
        // The fragment receives this activity, the current category and the string "main"; replace
        // swaps out any fragment already in the container.
        AddPassword addPassword = AddPassword.toFragmentInstance(ResultActivity.this,category,"main");
        fm.beginTransaction().replace(R.id.fragmentContainer, addPassword).commit();
    }

    public void alphabetOrder(View view) {
        final Dialog dialog=new Dialog(this);
        dialog.setTitle("Sort Items");
        dialog.setContentView(R.layout.alphabet_order);
        //Instance
        RadioButton normalOrder=dialog.findViewById(R.id.normalOrder);
        RadioButton ascendingOrder=dialog.findViewById(R.id.ascendingOrder);
        RadioButton descendingOrder=dialog.findViewById(R.id.descendingOrder);
        // All three options run the same steps with a different DAO query: fetch rows for this
        // category, bind a new adapter and layout manager, then close the dialog.
        normalOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountDao accountDao=AppDatabase.getInstance(ResultActivity.this).AccountsDao();
                accountDetails=accountDao.getAccount(category);
                // When the query returns no rows the earlier adapter stays attached, so the list
                // keeps showing its previous rows.
                if (accountDetails.size()!=0){
                    AccountDetailsAdapter adapter=new AccountDetailsAdapter(ResultActivity.this,accountDetails);
                    RecyclerView.LayoutManager manager=new LinearLayoutManager(ResultActivity.this);
                    accountDetailsRv.setLayoutManager(manager);
                    accountDetailsRv.setAdapter(adapter);
                }
                dialog.dismiss();
            }
        });
        ascendingOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountDao accountDao=AppDatabase.getInstance(ResultActivity.this).AccountsDao();
                // ascendingAccount decides the sort order; this handler only rebinds whatever it
                // returns.
                accountDetails=accountDao.ascendingAccount(category);
                if (accountDetails.size()!=0){
                    AccountDetailsAdapter adapter=new AccountDetailsAdapter(ResultActivity.this,accountDetails);
                    RecyclerView.LayoutManager manager=new LinearLayoutManager(ResultActivity.this);
                    accountDetailsRv.setLayoutManager(manager);
                    accountDetailsRv.setAdapter(adapter);
                }
                dialog.dismiss();
            }
        });
        descendingOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountDao accountDao=AppDatabase.getInstance(ResultActivity.this).AccountsDao();
                accountDetails=accountDao.descendingAccount(category);
                if (accountDetails.size()!=0){
                    AccountDetailsAdapter adapter=new AccountDetailsAdapter(ResultActivity.this,accountDetails);
                    RecyclerView.LayoutManager manager=new LinearLayoutManager(ResultActivity.this);
                    accountDetailsRv.setLayoutManager(manager);
                    accountDetailsRv.setAdapter(adapter);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
