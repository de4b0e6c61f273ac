/*
 * Shows stored account entries in a RecyclerView, one row per list element. Tapping the name flips
 * the row to show the password and a delete button, and tapping the password flips it back to name
 * and edit. Delete removes the entry through the Room DAO, while edit opens the AddPassword
 * fragment preloaded with that entry inside the hosting activity's container. The list is kept by
 * reference rather than copied, so getItemCount follows whatever the caller's list holds.
 */
package landario.com.onepassword.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import landario.com.onepassword.R;
import landario.com.onepassword.fragments.AddPassword;
import landario.com.onepassword.roomDb.AccountDetails;
import landario.com.onepassword.roomDb.AppDatabase;
import landario.com.onepassword.ui.ResultActivity;

public class AccountDetailsAdapter extends RecyclerView.Adapter<AccountDetailsAdapter.ViewHolder> {

    Context context;
    List<AccountDetails> details;
    LayoutInflater mInflator;
    /**
     * Holds the entry most recently bound and is shared by every row, so the click listeners
     * capture finalObject instead of reading this field.
     */
    AccountDetails object;

    public AccountDetailsAdapter(Context context, List<AccountDetails> details) {
        this.context = context;
        this.details = details;
        this.mInflator = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflator.inflate(R.layout.account_deatils_adapter_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        for (int i = 0; i <= position; i++) {
            object = details.get(position);
            holder.name.setText(object.getAccountName());
            holder.password.setText(object.getPassword());

            // Views are toggled in pairs: after a tap, either name with edit or password with
            // delete is visible, never both pairs.
            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.name.setVisibility(View.GONE);
                    holder.edit.setVisibility(View.GONE);
                    holder.password.setVisibility(View.VISIBLE);
                    holder.delete.setVisibility(View.VISIBLE);
                }
            });

            holder.password.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.password.setVisibility(View.GONE);
                    holder.delete.setVisibility(View.GONE);
                    holder.name.setVisibility(View.VISIBLE);
                    holder.edit.setVisibility(View.VISIBLE);
                }
            });


            // A final copy pins this row's entry; the field object is overwritten by the next
            // bind, so reading it inside a later click would give another row's entry.
            final AccountDetails finalObject = object;
            holder.delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Deletes the captured entity through the shared AppDatabase instance.
                    AppDatabase.getInstance(context).AccountsDao().delete(finalObject);
                }
            });

            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The static frame in ResultActivity is made visible before the fragment
                    // replaces the contents of fragmentContainer.
                    ResultActivity.frameLayout.setVisibility(View.VISIBLE);
                    // The row's context must be an AppCompatActivity; any other context makes this
                    // cast throw ClassCastException.
                    FragmentManager manager=((AppCompatActivity)v.getContext()).getSupportFragmentManager();
                    FragmentTransaction transaction=manager.beginTransaction();
                    AddPassword addpassword=AddPassword.toEditFragmentInstance(context,finalObject);
                    transaction.replace(R.id.fragmentContainer,addpassword).commit();
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, password;
        ImageView edit, delete;

        private ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.account);
            password = itemView.findViewById(R.id.password);
            edit = itemView.findViewById(R.id.editAccount);
            delete = itemView.findViewById(R.id.deleteAccount);
        }
    }
}
