/*
 * Lists the products of an order and offers a selection mode in which rows are ticked by id
 * instead of opened. Each row's holder reads the adapter's shared selectedIds and selectionMode
 * while binding. toggleSelection and setSelectionMode change that state and then rebind every row,
 * so the checkboxes follow the list. Outside selection mode a row tap goes to the listener passed
 * in.
 */
package com.zennera.smartretail.ui.orders.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zennera.smartretail.R;
import com.zennera.smartretail.ui.utils.Utils;

import app.model.OrderProduct;
import app.ui.base.ItemListAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderProductsAdapter extends ItemListAdapter {

    public OnOrderProductClickListener listener;
    /**
     * A product counts as selected by its getIdPk value, so rows sharing an id are ticked
     * together.
     */
    public List<Long> selectedIds = new ArrayList<>();
    public boolean selectionMode = false;

    public OrderProductsAdapter(OnOrderProductClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemType(int position, Object o) {
        OrderProduct model = (OrderProduct) o;
        return R.layout.item_order_product;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView, int type) {
        return new ItemViewHolder(itemView);
    }

    public interface OnOrderProductClickListener {
        void onProductClick(OrderProduct product);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements ItemBinder {

        public TextView txtName;
        public TextView txtCount;
        public TextView txtSubTotal;
        public TextView txtPriceByUnit;
        public CheckBox chbDelete;

        @Override
        public void bind(int position, Object item) {
            OrderProduct product = (OrderProduct) item;

            txtName.setText(product.getNombreProducto());
            txtCount.setText(String.format("x%s", product.getCantidadStrProductos()));
            txtSubTotal.setText(String.format("$ %s", Utils.formatCurrency(product.getSubTotal())));
            txtPriceByUnit.setText(String.format("p/u $ %s", product.getPrecio()));
            // The tick comes from selectedIds on each bind, so a recycled row never keeps the tick
            // of the product it showed before.
            chbDelete.setChecked(selectedIds.contains(product.getIdPk()));
            chbDelete.setVisibility(selectionMode ? View.VISIBLE : View.GONE);

            chbDelete.setOnClickListener(v -> toggleSelection(product.getIdPk()));

            itemView.setOnClickListener(v -> {
                if (selectionMode)
                    toggleSelection(product.getIdPk());
                else listener.onProductClick(product);
            });
        }

        public final void toggleSelection(long id) {

            // Outside selection mode this does nothing; otherwise the id is added if absent or
            // removed if present, so tapping a row twice leaves it unselected.
            if (!selectionMode) return;

            if (selectedIds.contains(id))
                selectedIds.remove(id);
            else selectedIds.add(id);

            // A checkbox tap has already flipped the box itself; rebinding all rows sets every box
            // again from selectedIds.
            notifyDataSetChanged();
        }

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setSelectionMode(boolean selectionMode) {
        // Both entering and leaving selection mode start from an empty selection.
        this.selectedIds.clear();
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }
}
