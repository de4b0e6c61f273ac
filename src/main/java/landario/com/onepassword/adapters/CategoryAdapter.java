/*
 * Lists category names with their logos and opens ResultActivity for the tapped category. Names
 * and logo resource ids arrive as two parallel lists read at the same position, so row 2 shows
 * categories.get(2) with logoID.get(2). The row count comes from categories alone, so logoID must
 * be at least as long or binding throws IndexOutOfBoundsException. The tapped name is passed on as
 * the "category" intent extra.
 */
package landario.com.onepassword.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import landario.com.onepassword.R;
import landario.com.onepassword.ui.ResultActivity;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    /**
     * These empty lists are replaced by the constructor's arguments and only exist until then.
     */
    private List<String> categories = new ArrayList<>();
    private List<Integer> logoID = new ArrayList<>();
    private LayoutInflater mInflator;
    private Context context;

    public CategoryAdapter(Context context, List<String> categories, List<Integer> logoID) {
        this.categories = categories;
        this.mInflator = LayoutInflater.from(context);
        this.logoID = logoID;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflator.inflate(R.layout.categories_adapter_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.name.setText(categories.get(position));
        holder.logo.setImageResource(logoID.get(position));
        // The count view is hidden on every bind; no count value is ever set.
        holder.count.setVisibility(View.GONE);

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ResultActivity.class);
                // The name at the clicked position is sent under the key "category".
                intent.putExtra("category", categories.get(position));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView name, count;
        ImageView logo;
        LinearLayout linearLayout;

        private ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.category_name);
            count = itemView.findViewById(R.id.category_count);
            logo = itemView.findViewById(R.id.category_logo);
            linearLayout = itemView.findViewById(R.id.root);
        }
    }
}
