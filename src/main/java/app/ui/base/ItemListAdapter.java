package app.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListAdapter<T> extends RecyclerView.f_2<RecyclerView.c0> {

    public List<T> items = new ArrayList<>();

    /**
     * Copies the elements into the adapter's own list, so later changes to the argument are not
     * reflected. A null argument throws NullPointerException from addAll.
     */
    public void replaceItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        this.j.b();
    }

    @Override
    public int a() {
        return items.size();
    }

    public abstract int getItemType(int position, T model);

    public abstract RecyclerView.c0 createHolder(View view, int type);

    @Override
    public int b(int position) {
        return getItemType(position, items.get(position));
    }

    @Override
    public RecyclerView.c0 b(ViewGroup parent, int viewType) {
        // The view type is inflated as a layout resource, so getItemType must return a layout
        // resource id.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

        return createHolder(view, viewType);
    }

    /**
     * Every holder from createHolder must implement ItemBinder<T>. Otherwise this cast throws
     * ClassCastException.
     */
    @Override
    public void b(RecyclerView.c0 holder, int position) {
        ((ItemBinder<T>) holder).bind(position, items.get(position));
    }

    public interface ItemBinder<T> {

        void bind(int position, T model);
    }
}
