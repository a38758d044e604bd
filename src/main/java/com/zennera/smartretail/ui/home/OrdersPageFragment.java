/*
 * Lists the orders returned by getOrdersByQuote(false) and handles the row actions that
 * OrdersAdapter reports through OrderActionListener. onViewReady obtains the RealmManager, builds
 * the adapter and reads the first RespuestaResponse. reloadOrders then refills the adapter on
 * resume, on becoming visible, after a toggle and after a delete. Closing an order is gated by the
 * client's credit flag and by hasOverdueInvoices, which scans the client's bills for a due date
 * already past. The adapter is created only in onViewReady, so reloadOrders needs that to have run
 * first.
 */
package com.zennera.smartretail.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import shared.context.AppContext;

import com.google.android.material.snackbar.Snackbar;
import com.zennera.smartretail.R;
import com.zennera.smartretail.ui.home.adapters.OrdersAdapter;
import com.zennera.smartretail.ui.home.dialogs.AddObservationDialog;
import com.zennera.smartretail.ui.orders.OrderDetailActivity;
import com.zennera.smartretail.ui.utils.DateUtil;
import com.zennera.smartretail.ui.utils.DialogBuilder;

import app.realm.tx.RealmManager;
import app.model.Client;
import app.model.Order;
import app.model.RespuestaResponse;
import app.model.Bill;
import app.ui.base.BaseFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows the orders list.
 *
 */
public class OrdersPageFragment extends BaseFragment
        implements OrdersAdapter.OrderActionListener {

    public RecyclerView rvOrders;

    public LinearLayout llOrdersEmpty;

    public RelativeLayout rlParentContainer;

    public OrdersAdapter adapter = null;

    @Inject
    public RealmManager orderRepository;

    /**
     * The first stored RespuestaResponse, read once in onViewReady. Its type string decides the
     * second argument of deleteOrder.
     */
    public RespuestaResponse orderTypeInfo;

    @Override
    public int getLayoutResId() {
        return com.zennera.smartretail.R.layout.fragment_home_orders;
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadOrders();
    }

    // region logic for opening / closing an order
    @Override
    public void onToggleOrderStatus(final long orderId, final int idClient, final boolean close) {
        // Decision order: closing is refused outright when the client may not exceed credit and
        // has an overdue bill. Otherwise, an order with no products is refused. Otherwise, a
        // confirmation dialog asks to open or close. For example, close=true, getExcederCredito()
        // false and one bill due yesterday give the order_excede snackbar and no dialog, while
        // opening an order (close=false) skips the credit check entirely.
        Client client = orderRepository.findClient(idClient);

        //prevenimos q el usuario cierre un pedido a un cliente con factura vencida
        if (close && !client.getExcederCredito() && hasOverdueInvoices(idClient)) {
                showError(getLayoutInflater(), getView(), getString(com.zennera.smartretail.R.string.order_excede));
        } else {
                if (orderRepository.findOrderById(orderId).getProductos().size() > 0) {
                    String question = getString(close ? com.zennera.smartretail.R.string.order_close_question : com.zennera.smartretail.R.string.order_open_question);
                    DialogBuilder.showAlertDialog(question,
                            getString(com.zennera.smartretail.R.string.accept),
                            getString(com.zennera.smartretail.R.string.cancel),
                            getActivity(), false, new DialogBuilder.AlertAction() {
                                @Override
                                public void onPositiveClick(DialogInterface dialog, int id) {
                                    // The toggle time is read when the user confirms, not when the
                                    // dialog was shown.
                                    long toggleDate = DateUtil.getMillisAtTopOfMinute();
                                    //instruimos al usuario q no debe exceder credito
                                    if (isOverdueFor(OrdersPageFragment.this, client.getIdCliente()) && close) {
                                        showError(OrdersPageFragment.this.getLayoutInflater(), OrdersPageFragment.this.getView(),
                                                OrdersPageFragment.this.getString(R.string.facturas_vencidas));
                                    }
                                    // The stored flag means open, so it is the negation of close:
                                    // closing writes false and reopening writes true.
                                    orderRepository.setOrderOpen(orderId, !close, toggleDate);
                                    reloadOrders();
                                    dialog.dismiss();
                                }

                                @Override
                                public void onNegativeClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                } else {
                    showError(getLayoutInflater(), getView(), getString(com.zennera.smartretail.R.string.order_no_productos));
                }
        }
    }

    // Shows an error snackbar with a custom layout
    private static void showError(LayoutInflater inflater, View parent, String message) {
        // The snackbar gets empty text and a 3000 ms duration; the inflated error view carries the
        // message instead.
        Snackbar snackbar = Snackbar.make(parent, "", 3000);
        FrameLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        View errorView = inflater.inflate(R.layout.view_snackbar_error, null);
        ImageView icon = (ImageView) errorView.findViewById(R.id.ivIcon);
        ((TextView) errorView.findViewById(R.id.txtTitle)).setText(message);
        snackbarLayout.setPadding(0, 0, 0, 0);
        // Padding is removed and the custom view is inserted at index 0, ahead of the snackbar's
        // own children, so it is not inset by the bar's default padding.
        snackbarLayout.addView(errorView, 0);
        snackbar.show();
    }

    public static boolean isOverdueFor(OrdersPageFragment _this, int idClient) {
        return _this.hasOverdueInvoices(idClient);
    }

    @Override
    public void onViewReady(View view, Bundle savedInstanceState) {
        orderRepository = AppContext.appComponent.realmProvider.get();
        // The last argument is false here and true in QuotationsPageFragment, matching the false
        // that reloadOrders passes to getOrdersByQuote.
        adapter = new OrdersAdapter(getActivity(), getParentFragmentManager(), this, false);
        rvOrders.setHasFixedSize(true);
        rvOrders.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvOrders.setAdapter(adapter);

        orderTypeInfo = orderRepository.findFirstObject(RespuestaResponse.class);
    }

    @Override
    public void onDeleteOrder(final long orderId) {
        DialogBuilder.showAlertDialog(getString(com.zennera.smartretail.R.string.order_delete_question),
                getString(com.zennera.smartretail.R.string.accept),
                getString(com.zennera.smartretail.R.string.cancel),
                getActivity(), false,
                new DialogBuilder.AlertAction() {
                    @Override
                    public void onPositiveClick(DialogInterface dialog, int id) {
                        // The second argument is true only when the stored type string,
                        // lower-cased and trimmed, equals "venta"; for example, " Venta " gives
                        // true and any other word gives false. The dialog is dismissed in the
                        // completion callback, after reloadOrders has re-read the list, not right
                        // after the delete call.
                        orderRepository.deleteOrder(orderId,
                            orderTypeInfo.getStrTipo().toLowerCase().trim().equals("venta"),
                            () -> {
                                reloadOrders();
                                dialog.dismiss();
                            });
                    }

                    @Override
                    public void onNegativeClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onEditOrder(long orderId, int idClient) {
        Intent i = OrderDetailActivity.newIntent(getActivity(), orderId, false);
        startActivity(i);
    }

    @Override
    public void onConvertOrder(Order order) {
        //never used on this screen
    }

    // region datasource management

    public void reloadOrders() {
        List<Order> orders = orderRepository.getOrdersByQuote(false);
        // Clears any highlighted row, then replaces the adapter's list in place and redraws every
        // row, since the whole list is swapped rather than individual items.
        adapter.highlightedOrderId = 0L;
        adapter.items.clear();
        adapter.items.addAll(orders);
        adapter.notifyDataSetChanged();
        // The empty-state view is shown only when the query returns no orders, and is hidden
        // otherwise.
        llOrdersEmpty.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
    }
    // endregion

    public final boolean hasOverdueInvoices(int clientId) {
        // The client counts as overdue if any of their bills has a non-empty due date earlier than
        // DateUtil.getMillisAtTopOfMinute(). Bills with a null or empty date are skipped, and the
        // loop keeps going after a hit without changing the result. An empty bill list gives
        // false. Because the comparison is strict, a due time equal to that current value is not
        // yet overdue.
        List<Bill> bills = orderRepository.getClientEntries(clientId);
        boolean overdue = false;
        for (int i = 0; i < bills.size(); i++) {
            String dueDate = bills.get(i).getFechaVencimiento();
            if (!TextUtils.isEmpty(dueDate)) {
                if (DateUtil.parseDateMinuteToMillis(dueDate) < DateUtil.getMillisAtTopOfMinute())
                    overdue = true;
            }
        }
        return overdue;
    }

    @Override
    public void onAddObservation(long orderId) {
        AddObservationDialog dialog = new AddObservationDialog();
        dialog.orderId = orderId;
        // The dialog is not cancelable, so Back or a tap outside does not close it. orderId is
        // assigned before show so the dialog has it when it appears.
        dialog.setCancelable(false);
        dialog.show(getParentFragmentManager(), "dialog_add_observation");
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Visibility hints can arrive before onViewReady, while adapter is still null. The reload
        // therefore runs only once the view is set up and only when the page is becoming visible,
        // not when it is hidden.
        if (adapter != null && visible == true) {
            reloadOrders();
        }
    }
}
