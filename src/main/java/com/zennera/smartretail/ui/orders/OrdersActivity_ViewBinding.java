/*
 * Connects the orders screen layout to OrdersActivity after the base binding runs. It casts views
 * found by id into the activity's fields and attaches click handlers to six buttons. Those buttons
 * share three handler methods in pairs: accept and cancel go to the bottom-sheet action, delete
 * and save go to the save-or-delete action, and the two product toolbar buttons go to the
 * delete-or-close action. Each shared handler receives the clicked view. unbind undoes all of it
 * once, clearing fields and detaching listeners before the base unbind.
 */
package com.zennera.smartretail.ui.orders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.zennera.smartretail.R;
import com.zennera.smartretail.ui.bases.BaseActivity_ViewBinding;
import com.zennera.smartretail.ui.widgets.ToolbarSearchView;

/**
 * Extends the base binding, so fields owned by the base activity are bound by the super
 * constructor.
 */
public class OrdersActivity_ViewBinding extends BaseActivity_ViewBinding {
  public OrdersActivity target;

  /**
   * These six fields hold the buttons that received listeners, so unbind can detach the listeners;
   * a field stays null when its button is absent from the layout.
   */
  public View acceptButtonView;
  public View deleteOrderView;
  public View cancelView;
  public View saveOrderView;
  public View productsCloseView;
  public View productsDeleteView;

  public OrdersActivity_ViewBinding(OrdersActivity target, View source) {
    // Runs first so the base activity's views are bound before this screen's views.
    super(target, source);

    this.target = target;

    View view;
    // The toolbar lookup is optional. Every other field here is looked up with findViewById and
    // cast to its declared type.
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.llOrdersEmpty = Utils.castView(source.findViewById(R.id.llOrdersEmpty), R.id.llOrdersEmpty, "field 'llOrdersEmpty'", LinearLayout.class);
    target.txtTitle = Utils.castView(source.findViewById(R.id.txtTitle), R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.rvOrderProducts = Utils.castView(source.findViewById(R.id.rvOrderProducts), R.id.rvOrderProducts, "field 'rvOrderProducts'", RecyclerView.class);
    target.rvProducts = Utils.castView(source.findViewById(R.id.rvProducts), R.id.rvProducts, "field 'rvProducts'", RecyclerView.class);
    target.llProductsSearch = Utils.castView(source.findViewById(R.id.llProductsSearch), R.id.llProductsSearch, "field 'llProductsSearch'", LinearLayout.class);
    target.bottomSheet = Utils.castView(source.findViewById(R.id.bottomSheet), R.id.bottomSheet, "field 'bottomSheet'", LinearLayout.class);
    target.btnLess = Utils.castView(source.findViewById(R.id.btnLess), R.id.btnLess, "field 'btnLess'", ImageView.class);
    target.btnMore = Utils.castView(source.findViewById(R.id.btnMore), R.id.btnMore, "field 'btnMore'", ImageView.class);
    target.searchView = Utils.castView(source.findViewById(R.id.searchView), R.id.searchView, "field 'searchView'", ToolbarSearchView.class);
    target.txtNameProduct = Utils.castView(source.findViewById(R.id.txtNameProduct), R.id.txtNameProduct, "field 'txtNameProduct'", TextView.class);
    target.txtCountExistence = Utils.castView(source.findViewById(R.id.txtCountExistence), R.id.txtCountExistence, "field 'txtCountExistence'", TextView.class);
    target.txtOtherLabel = Utils.castView(source.findViewById(R.id.txtOtherLabel), R.id.txtOtherLabel, "field 'txtOtherLabel'", TextView.class);
    target.edtCountSelected = Utils.castView(source.findViewById(R.id.edtCountSelected), R.id.edtCountSelected, "field 'edtCountSelected'", EditText.class);
    target.edtPriceOther = Utils.castView(source.findViewById(R.id.edtPriceOther), R.id.edtPriceOther, "field 'edtPriceOther'", EditText.class);
    target.rbPriceOther = Utils.castView(source.findViewById(R.id.rbPriceOther), R.id.rbPriceOther, "field 'rbPriceOther'", RadioButton.class);
    target.rgPrices = Utils.castView(source.findViewById(R.id.rgPrices), R.id.rgPrices, "field 'rgPrices'", RadioGroup.class);
    target.txtSubTotal = Utils.castView(source.findViewById(R.id.txtSubTotal), R.id.txtSubTotal, "field 'txtSubTotal'", TextView.class);
    target.txtSubTotalOrder = Utils.castView(source.findViewById(R.id.txtSubTotalOrder), R.id.txtSubTotalOrder, "field 'txtSubTotalOrder'", TextView.class);
    target.txtNameClient = Utils.castView(source.findViewById(R.id.txtNameClient), R.id.txtNameClient, "field 'txtNameClient'", TextView.class);
    // The same view is both stored in the field and given a listener. The null check means a
    // layout without this button gets no listener and keeps acceptButtonView null.
    view = source.findViewById(R.id.btnAccept);
    target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", Button.class);
    if (view != null) {
      acceptButtonView = view;
      // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
      // been handled, which guards against double taps starting an action twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          // btnCancel also calls this handler, so the handler must tell the two buttons apart by
          // the clicked view.
          target.onClickActionBottomShet(clicked);
        }
      });
    }
    target.llProductsContainer = Utils.castView(source.findViewById(R.id.llProductsContainer), R.id.llProductsContainer, "field 'llProductsContainer'", LinearLayout.class);
    target.llSaveOrDeleteContainer = Utils.castView(source.findViewById(R.id.llSaveOrDeleteContainer), R.id.llSaveOrDeleteContainer, "field 'llSaveOrDeleteContainer'", LinearLayout.class);
    target.llPriceOtherContainer = Utils.castView(source.findViewById(R.id.llPriceOtherContainer), R.id.llPriceOtherContainer, "field 'llPriceOtherContainer'", LinearLayout.class);
    view = source.findViewById(R.id.btnDeleteOrder);
    target.btnDeleteOrder = Utils.castView(view, R.id.btnDeleteOrder, "field 'btnDeleteOrder'", Button.class);
    if (view != null) {
      deleteOrderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          // btnSaveOrder shares this handler with btnDeleteOrder.
          target.onClickSaveOrDelete(clicked);
        }
      });
    }
    target.nsvBottomSheet = Utils.castView(source.findViewById(R.id.nsvBottomSheet), R.id.nsvBottomSheet, "field 'nsvBottomSheet'", NestedScrollView.class);
    target.rlOptionsMenuContainer = Utils.castView(source.findViewById(R.id.rlOptionsMenuContainer), R.id.rlOptionsMenuContainer, "field 'rlOptionsMenuContainer'", RelativeLayout.class);
    target.drawerLayout = Utils.castView(source.findViewById(R.id.drawerLayout), R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.slidingLayout = Utils.castView(source.findViewById(R.id.slidingLayout), R.id.slidingLayout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
    // btnCancel has no activity field. Only its listener is set, and cancelView keeps the view so
    // the listener can be removed.
    view = source.findViewById(R.id.btnCancel);
    if (view != null) {
      cancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClickActionBottomShet(clicked);
        }
      });
    }
    // Like btnCancel, the save button is kept only to attach and later remove its listener.
    view = source.findViewById(R.id.btnSaveOrder);
    if (view != null) {
      saveOrderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClickSaveOrDelete(clicked);
        }
      });
    }
    view = source.findViewById(R.id.btnProductsClose);
    if (view != null) {
      productsCloseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          // Both product toolbar buttons call onClickToolbarDeleteOrClose, which sees which one
          // was pressed through the clicked view.
          target.onClickToolbarDeleteOrClose(clicked);
        }
      });
    }
    view = source.findViewById(R.id.btnProductsDelete);
    if (view != null) {
      productsDeleteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClickToolbarDeleteOrClose(clicked);
        }
      });
    }
  }

  @Override
  public void unbind() {
    OrdersActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.llOrdersEmpty = null;
    target.txtTitle = null;
    target.rvOrderProducts = null;
    target.rvProducts = null;
    target.llProductsSearch = null;
    target.bottomSheet = null;
    target.btnLess = null;
    target.btnMore = null;
    target.searchView = null;
    target.txtNameProduct = null;
    target.txtCountExistence = null;
    target.txtOtherLabel = null;
    target.edtCountSelected = null;
    target.edtPriceOther = null;
    target.rbPriceOther = null;
    target.rgPrices = null;
    target.txtSubTotal = null;
    target.txtSubTotalOrder = null;
    target.txtNameClient = null;
    target.btnAccept = null;
    target.llProductsContainer = null;
    target.llSaveOrDeleteContainer = null;
    target.llPriceOtherContainer = null;
    target.btnDeleteOrder = null;
    target.nsvBottomSheet = null;
    target.rlOptionsMenuContainer = null;
    target.drawerLayout = null;
    target.slidingLayout = null;

    // Each listener is removed only if its button was found at bind time, and the stored reference
    // is then dropped.
    if (acceptButtonView != null) {
      acceptButtonView.setOnClickListener(null);
      acceptButtonView = null;
    }
    if (deleteOrderView != null) {
      deleteOrderView.setOnClickListener(null);
      deleteOrderView = null;
    }
    if (cancelView != null) {
      cancelView.setOnClickListener(null);
      cancelView = null;
    }
    if (saveOrderView != null) {
      saveOrderView.setOnClickListener(null);
      saveOrderView = null;
    }
    if (productsCloseView != null) {
      productsCloseView.setOnClickListener(null);
      productsCloseView = null;
    }
    if (productsDeleteView != null) {
      productsDeleteView.setOnClickListener(null);
      productsDeleteView = null;
    }

    // Called last so the base binding clears its fields after this screen's bindings are gone.
    super.unbind();
  }
}
