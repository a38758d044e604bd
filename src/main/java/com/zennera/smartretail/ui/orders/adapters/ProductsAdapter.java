/*
 * Shows a searchable product list. allProducts holds the full set and filteredProducts the set on
 * screen, and the RecyclerView counts and binds only the latter. getFilter builds a Filter whose
 * performFiltering selects products by query and whose publishResults swaps the shown list and
 * redraws. Each row shows description, key and stock with unit, colours non-positive stock red and
 * reports taps to the listener.
 */
package com.zennera.smartretail.ui.orders.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zennera.smartretail.R;

import app.model.ProductModel;
import app.ui.base.ItemListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProductsAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    public OnProductClickListener listener;
    public List<ProductModel> allProducts = new ArrayList<>();
    /**
     * Starts empty, so no rows appear until something assigns this list.
     */
    public List<ProductModel> filteredProducts = new ArrayList<>();

    public ProductsAdapter(Context context, OnProductClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.bind(filteredProducts.get(position));
    }

    @Override
    public int getItemCount() {
        return filteredProducts.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // Filter runs performFiltering on a worker thread and publishResults on the main
                // thread, so only the latter touches the displayed list.
                String query = constraint.toString();
                List<ProductModel> shown;

                if (query.isEmpty()) {
                    // An empty query shows the full list itself, not a copy.
                    shown = allProducts;
                } else {
                    List<ProductModel> searchList = new ArrayList<>();
                    for (ProductModel product : allProducts) {
                        // A case-insensitive substring test on description or key; for example the
                        // query "ab" keeps a product whose key is "XAB-1".
                        if (product.getDescripcion().toLowerCase().contains(query.toLowerCase()) ||
                                product.getClave().toLowerCase().contains(query.toLowerCase()))
                            searchList.add(product);
                    }
                    shown = searchList;
                }

                FilterResults results = new FilterResults();
                results.values = shown;
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Swapping the reference before notifying keeps getItemCount and onBindViewHolder
                // reading the same list.
                filteredProducts = (ArrayList<ProductModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface OnProductClickListener {
        void onProductClick(ProductModel product);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements ItemListAdapter.ItemBinder {

        public TextView txtName;
        public TextView txtClave;
        public TextView txtCountExistence;

        @Override
        public void bind(int position, Object item) {
            // The position is ignored; the item is cast and handed to the typed overload.
            bind((ProductModel) item);
        }

        public void bind(ProductModel product) {
            // A stock of 5 gives "5.0", shown as "5" with the unit, while 2.5 stays "2.5"; a value
            // printed in exponent form such as 1.0E7 keeps its text.
            String existenciaStr = Float.toString(product.getTmpExistencia());
            // Drop only a trailing ".0" so whole quantities show without decimals
            if (existenciaStr.endsWith(".0"))
                existenciaStr = existenciaStr.substring(0, existenciaStr.length() - 2);
            txtName.setText(product.getDescripcion());
            txtCountExistence.setText(String.format("%s %s", existenciaStr, product.getUnidad()));
            txtClave.setText(product.getClave());
            // Zero or negative stock turns the count red and positive stock black; both branches
            // set the colour, so a recycled row never carries it over.
            txtCountExistence.setTextColor(context.getResources().getColor(product.getTmpExistencia() <= 0 ?
                    R.color.color_text_red : R.color.color_text_black));
            itemView.setOnClickListener(v -> listener.onProductClick(product));
        }

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
