/*
 * Generic RecyclerView adapter over a list it owns. The view type a subclass returns for each item
 * is inflated as a layout resource, and the subclass wraps that view in a holder. That holder must
 * be an ItemBinder, which receives its position and item.
 */
package app.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<T> items = new ArrayList<>();

    /**
     * Copies into the adapter's own list; passing this.items itself clears it first and leaves it
     * empty.
     */
    public void replaceItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public abstract int getItemType(int position, T model);

    public abstract RecyclerView.ViewHolder createHolder(View view, int type);

    @Override
    public int getItemViewType(int position) {
        return getItemType(position, items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType must be a layout resource id, because it is inflated directly.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

        return createHolder(view, viewType);
    }

    /**
     * A holder that does not implement ItemBinder throws ClassCastException here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemBinder<T>) holder).bind(position, items.get(position));
    }

    public interface ItemBinder<T> {

        void bind(int position, T model);
    }
}
