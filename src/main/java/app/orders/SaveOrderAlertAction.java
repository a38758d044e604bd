/*
 * Dialog actions for removing the selected products of an order. Confirming deletes them inside a
 * Realm transaction and hands RealmManager a callback that refreshes the order, reloads the
 * product list and closes the dialog. Cancelling only closes the dialog.
 */
package app.orders;

import android.content.DialogInterface;

import com.zennera.smartretail.ui.orders.OrdersActivity;
import com.zennera.smartretail.ui.utils.DialogBuilder;

import app.realm.tx.RealmManager;

import java.util.List;

public class SaveOrderAlertAction implements DialogBuilder.AlertAction {
  public final OrdersActivity activity;

  @Override
  public void onPositiveClick(DialogInterface dialog, int id) {
    RealmManager manager = activity.dataManager;
    // With orderIdForEdit 0 the selected products go through deleteProducts, otherwise through
    // deleteProductsOneByOne. Both run inside one Realm transaction.
    if (activity.orderIdForEdit == 0) {
      // The ids and the sale type are read when the user clicks, so the transaction lambda works
      // on those captured values.
      List selectedIds = activity.orderProductsAdapter.selectedIds;
      Boolean saleType = activity.isSaleType();
      // RealmManager receives this callback together with the ids, so the refresh, reload and
      // dismiss are left to it to trigger.
      RealmManager.DoneCallback callback = () -> {
        OrdersActivity.refreshOrder(activity);
        activity.loadProducts();
        dialog.dismiss();
      };
      manager.openRealm().executeTransaction(
          realm -> RealmManager.deleteProducts(selectedIds, saleType, callback, realm));
    } else {
      List selectedIds = activity.orderProductsAdapter.selectedIds;
      Boolean saleType = activity.isSaleType();
      RealmManager.DoneCallback callback = () -> {
        OrdersActivity.refreshOrder(activity);
        activity.loadProducts();
        dialog.dismiss();
      };
      manager.openRealm().executeTransaction(
          realm -> RealmManager.deleteProductsOneByOne(selectedIds, saleType, callback, realm));
    }
  }

  public SaveOrderAlertAction(OrdersActivity activity) {
    this.activity = activity;
  }

  /**
   * Cancelling leaves the selection and the stored data as they are.
   */
  @Override
  public void onNegativeClick(DialogInterface dialog, int id) {
    dialog.dismiss();
  }
}
