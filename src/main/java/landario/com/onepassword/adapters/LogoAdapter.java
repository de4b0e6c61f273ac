/*
 * Feeds a GridView with a fixed set of thirteen drawable icons held in the static mThumbIds array.
 * A cell's position indexes that array directly: the count is the array length, the item id is the
 * position itself, and getView puts the icon into the cell's ImageView and tags it with the
 * resource id as a string.
 */
package landario.com.onepassword.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import landario.com.onepassword.R;

public class LogoAdapter extends BaseAdapter {

    private Context mContext;
    LayoutInflater mInflator;
    private GridView grid;

    /**
     * Order matters, since position 0 shows ic_add, position 1 ic_bank, and so on; being public
     * and static, the array is readable without an adapter instance.
     */
    public static Integer[] mThumbIds = {
            R.drawable.ic_add,
            R.drawable.ic_bank,
            R.drawable.ic_copy,
            R.drawable.ic_create,
            R.drawable.ic_desktop,
            R.drawable.ic_email,
            R.drawable.ic_mobile,
            R.drawable.ic_other,
            R.drawable.ic_more,
            R.drawable.ic_pin,
            R.drawable.ic_web,
            R.drawable.ic_lock,
            R.drawable.ic_eye_open
    };

    public LogoAdapter(Context context, GridView grid) {
        this.mContext = context;
        this.grid = grid;
    }

    @Override
    public int getCount() {
        return mThumbIds.length;
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; the resource id is reachable through mThumbIds[position] or
        // the tag set in getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater imageInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            // if it's not recycled, inflate a new cell
            convertView = imageInflater.inflate(R.layout.grid_bg, null);
        }

        // Tag and image are set on every call, so a recycled cell never keeps its previous icon.
        final ImageView imageView = convertView.findViewById(R.id.image_grid);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setTag(mThumbIds[position].toString());
        imageView.setImageResource(mThumbIds[position]);

        return convertView;
    }
}
