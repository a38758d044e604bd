/*
 * Confirmation actions for deleting the current order. Confirming asks the data manager to delete
 * it by its key and sale type, and the callback refreshes the order, reloads the products and
 * closes the dialog. Cancelling only closes the dialog.
 */
package app.orders;

import android.content.DialogInterface;

import com.zennera.smartretail.ui.orders.OrdersActivity;
import com.zennera.smartretail.ui.utils.DialogBuilder;

public class SendOrderAlertAction implements DialogBuilder.AlertAction {
  public final OrdersActivity activity;

  @Override
  public void onPositiveClick(DialogInterface dialog, int id) {

    activity.dataManager.deleteOrder(activity.currentOrder.getIdPk(),
        activity.isSaleType(), () -> {
          OrdersActivity.refreshOrder(activity);
          activity.loadProducts();
          dialog.dismiss();
        });
  }

  public SendOrderAlertAction(OrdersActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNegativeClick(DialogInterface dialog, int id) {
    dialog.dismiss();
  }
}
