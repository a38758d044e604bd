/*
 * Sets up the quotations screen's product list: when the view is ready it builds an
 * OrderProductsAdapter and attaches it to rvProducts with a vertical layout.
 */
package com.zennera.smartretail.ui.quotations;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennera.smartretail.R;
import com.zennera.smartretail.ui.orders.adapters.OrderProductsAdapter;

import app.ui.base.BaseFragment;

public class QuotationsFragment extends BaseFragment {

    public RecyclerView rvProducts;
    public OrderProductsAdapter orderProductsAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_orders;
    }

    @Override
    public void onViewReady(View view, Bundle savedInstanceState) {
        // Outside selection mode a row tap ends here and does nothing.
        OrderProductsAdapter.OnOrderProductClickListener listener = product -> {

        };
        orderProductsAdapter = new OrderProductsAdapter(listener);
        // rvProducts must already be bound here; a fixed size lets the list skip measuring itself
        // again when its items change.
        rvProducts.setHasFixedSize(true);
        rvProducts.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvProducts.setAdapter(orderProductsAdapter);
    }
}
