/*
 * Clears the order screen's product selection when the sliding panel collapses: the quantity goes
 * back to 0.5, the selected and new products are dropped, the other-price option is unchecked and
 * emptied, the fields are reset and the keyboard is hidden.
 */
package app.orders;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelSlideListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import com.zennera.smartretail.ui.orders.OrdersActivity;
import com.zennera.smartretail.ui.utils.Utils;

public class OrdersPanelListener implements PanelSlideListener {
  public final OrdersActivity activity;

  @Override
  public void onPanelStateChanged(View view, PanelState previousState, PanelState newState) {
    if (newState == PanelState.COLLAPSED) {
      activity.quantity = 0.5f;
      activity.selectedOrderProduct = null;
      activity.newOrderProduct = null;
      activity.selectedProduct = null;
      activity.rbPriceOther.setChecked(false);
      activity.edtPriceOther.setText("");
      activity.resetFields();

      Utils.hideKeyboard(activity);
    }
  }

  public OrdersPanelListener(OrdersActivity activity) {
    this.activity = activity;
  }

  /**
   * Slide positions need no handling, because only the collapsed state triggers the reset.
   */
  @Override
  public void onPanelSlide(View view, float slideOffset) {

  }
}
