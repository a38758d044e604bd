/*
 * Abstract holder type for quotation rows that binds Order items; its only constructor hands a
 * null view to the ViewHolder superclass.
 */
package com.zennera.smartretail.ui.home.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Order;
import app.ui.base.ItemListAdapter;

public abstract class QuotationsAdapter$ItemViewHolder extends RecyclerView.ViewHolder implements ItemListAdapter.ItemBinder<Order> {

    protected QuotationsAdapter$ItemViewHolder() {
        super(null);
    }
}
