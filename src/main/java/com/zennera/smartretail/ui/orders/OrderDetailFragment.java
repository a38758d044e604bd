/*
 * Shows one order or quotation and lets the user change its state. Each onResume re-reads the
 * order by orderId, passes it to the host OrderDetailActivity, fills the client name, status line,
 * total and product list, and sets up the action button. For an order the button opens or closes
 * it after a credit check and a confirmation. For a quotation it converts the quotation and
 * finishes the activity. The client and PDF helper are loaded only on the first resume, and the
 * toggle and share actions depend on them afterwards.
 */
package com.zennera.smartretail.ui.orders;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Bill;
import app.model.Client;
import app.model.Company;
import app.model.Order;
import app.realm.tx.RealmManager;
import app.ui.base.BaseFragment;

import shared.context.AppContext;

import com.google.android.material.snackbar.Snackbar;
import com.zennera.smartretail.AppSmartretail;
import com.zennera.smartretail.R;
import com.zennera.smartretail.ui.orders.adapters.OrderProductsAdapter;
import com.zennera.smartretail.ui.utils.DateUtil;
import com.zennera.smartretail.ui.utils.DialogBuilder;
import com.zennera.smartretail.ui.utils.PdfCustom;
import com.zennera.smartretail.ui.utils.Utils;

import java.util.List;

import javax.inject.Inject;

public class OrderDetailFragment extends BaseFragment {

    /**
     * Key passed to findOrderById on every reload, so it must be set before the first onResume.
     */
    public long orderId;
    /**
     * Chooses in updateActionButton between the convert-quotation action and the open/close
     * toggle.
     */
    public boolean isQuotation;
    /**
     * Replaced by each reloadOrder call, so it always holds the repository's latest copy rather
     * than a long-lived instance.
     */
    public Order order;

    /**
     * Injected here, but onViewReady overwrites it with the instance from realmProvider.
     */
    @Inject
    public RealmManager orderRepository;
    /**
     * Stays null until the first onResume creates it; sharePdf relies on that having happened.
     */
    public PdfCustom pdfReport;
    /**
     * Loaded once in the first onResume; toggleOrderStatus reads its credit flag and id.
     */
    public Client client;
    /**
     * Lets the client and PDF setup in onResume run only on the first resume.
     */
    public boolean needsClientLoad = true;

    public TextView txtNameClient;
    public TextView txtTotalOrder;
    public TextView txtStatusAndDate;
    public RecyclerView rvOrderProducts;
    public Button btnOpenOrClosed;

    public OrderProductsAdapter productsAdapter;

    @Override
    public void onResume() {
        // reloadOrder must come first because every later step reads the freshly loaded order.
        super.onResume();

        //Cargar datos
        reloadOrder();
        //Enviar Orden a la actividad
        ((OrderDetailActivity) getActivity()).setOrder(order);

        // Cargar datos
        productsAdapter.replaceItems(order.getProductos());
        txtNameClient.setText(order.getNameClient());
        // The open date is shown for an open order and the close date for a closed one, each after
        // its status label with a single space between.
        txtStatusAndDate.setText(order.isAbierta() ?
                String.format("%s %s", getString(R.string.orders_open), DateUtil.formatDate(order.getFechaAbierta())) :
                String.format("%s %s", getString(R.string.orders_closed), DateUtil.formatDate(order.getFechaCerrada())));
        // Formats the total with a "$ " prefix, for example "$ " followed by whatever
        // formatCurrency returns for getTotalOrder.
        txtTotalOrder.setText(String.format("$ %s", Utils.formatCurrency(order.getTotalOrder())));
        updateActionButton();
        // A value of 1 hides the button and disables editing in the activity. updateActionButton
        // has already run, so the listener is still attached but cannot be reached.
        if (order.getSyncIsSincro() == 1) {
            btnOpenOrClosed.setVisibility(View.GONE);
            ((OrderDetailActivity) getActivity()).disableEdit();
        }

        //Cargar datos sólo la primera vez
        if (needsClientLoad) {
            // The flag is cleared before loading, so client and pdfReport keep their first values
            // on later resumes even if the order's client changes.
            needsClientLoad = false;
            // Obtener datos de la empresa, cliente y crear clase de Pdf
            Company company = ((AppSmartretail) getActivity().getApplication()).getCompany();
            client = orderRepository.findClient(order.getIdCliente());
            pdfReport = new PdfCustom(getContext(), company, client);
        }
    }

    /**
     * Opening or closing the order passes up to three gates: the credit check for an open order, a
     * check that the stored order has products, and a confirmation dialog. Only the dialog's
     * accept button writes the new state.
     */
    public void toggleOrderStatus() {
        LayoutInflater inflater;
        String message;
        View view;
        // Si la orden está abierta y el cliente no puede exceder su crédito, se revisan sus facturas vencidas
        if (order.isAbierta()) {
            // This blocks the change only for an open order whose client may not exceed credit and
            // has at least one overdue bill. Otherwise control falls through to the product check.
            if (!client.getExcederCredito() && hasOverdueInvoices(client.getIdCliente())) {
                inflater = getLayoutInflater();
                view = getView();
                message = getString(R.string.order_excede);
                // The snackbar is created with empty text and lasts 3000 ms. The custom error view
                // is inserted at index 0 and the padding is cleared so the view fills the bar.
                Snackbar snackbar = Snackbar.make(view, "", 3000);
                Snackbar.SnackbarLayout snackBarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                //inflate view
                View snackView = inflater.inflate(R.layout.view_snackbar_error, null);
                ImageView imageView = snackView.findViewById(R.id.ivIcon);
                TextView textViewTop = snackView.findViewById(R.id.txtTitle);
                textViewTop.setText(message);
                snackBarLayout.setPadding(0, 0, 0, 0);
                snackBarLayout.addView(snackView, 0);
                snackbar.show();
                return;
            }
        }
        // Re-reads the order from the repository instead of using the cached field, so the product
        // count reflects the latest stored contents.
        if (orderRepository.findOrderById(orderId).getProductos().size() > 0) {
            // Asks about closing when the order is open and about opening when it is closed.
            String txtBody = getString(order.isAbierta() ? R.string.order_close_question : R.string.order_open_question);

            DialogBuilder.showAlertDialog(txtBody, getString(R.string.accept), getString(R.string.cancel), getActivity(),
                    false, new DialogBuilder.AlertAction() {
                        @Override
                        public void onPositiveClick(DialogInterface dialog, int which) {
                            // Obtenemos la fecha
                            long dateTime = DateUtil.getMillisAtTopOfMinute();
                            // Revisaremos si el cliente tiene facturas vencidas
                            //  y por lo tanto mostraremos un aviso
                            if (hasOverdueInvoices(client.getIdCliente()) && order.isAbierta()) {
                                LayoutInflater inflater = getLayoutInflater();
                                View view = getView();
                                String message = getString(R.string.facturas_vencidas);
                                Snackbar snackbar = Snackbar.make(view, "", 3000);
                                Snackbar.SnackbarLayout snackBarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                                //inflate view
                                View snackView = inflater.inflate(R.layout.view_snackbar_error, null);
                                ImageView imageView = snackView.findViewById(R.id.ivIcon);
                                TextView textViewTop = snackView.findViewById(R.id.txtTitle);
                                textViewTop.setText(message);
                                snackBarLayout.setPadding(0, 0, 0, 0);
                                snackBarLayout.addView(snackView, 0);
                                snackbar.show();
                            }
                            // Continuamos con la realización correspondiente
                            orderRepository.setOrderOpen(orderId, !order.isAbierta(), dateTime);
                            // Recargamos toda la info de la orden
                            reloadOrder();
                            txtStatusAndDate.setText(order.isAbierta() ?
                                    String.format("%s %s", getString(R.string.orders_open), DateUtil.formatDate(order.getFechaAbierta())) :
                                    String.format("%s %s", getString(R.string.orders_closed), DateUtil.formatDate(order.getFechaCerrada())));
                            updateActionButton();

                            dialog.dismiss();
                        }

                        @Override
                        public void onNegativeClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        } else {
            // An order with no products never reaches the dialog; the user only gets the error
            // snackbar.
            inflater = getLayoutInflater();
            view = getView();
            message = getString(R.string.order_no_productos);
            Snackbar snackbar = Snackbar.make(view, "", 3000);
            Snackbar.SnackbarLayout snackBarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
            //inflate view
            View snackView = inflater.inflate(R.layout.view_snackbar_error, null);
            ImageView imageView = snackView.findViewById(R.id.ivIcon);
            TextView textViewTop = snackView.findViewById(R.id.txtTitle);
            textViewTop.setText(message);
            snackBarLayout.setPadding(0, 0, 0, 0);
            snackBarLayout.addView(snackView, 0);
            snackbar.show();
        }
    }

    /**
     * productsAdapter is created only here and onResume dereferences it.
     */
    @Override
    public void onViewReady(View view, Bundle savedInstanceState) {
        // Sets up the repository before onResume can call reloadOrder or findClient.
        orderRepository = AppContext.appComponent.realmProvider.get();

        // Product rows get a click listener that does nothing.
        productsAdapter = new OrderProductsAdapter(product -> {
        });
        rvOrderProducts.setHasFixedSize(true);
        // Lays the products out as a vertical list, top to bottom.
        rvOrderProducts.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvOrderProducts.setAdapter(productsAdapter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_orders;
    }

    /**
     * Besides refreshing the order, this tells the activity the order's client id through
     * setOrderTab, so the tab follows each reload.
     */
    public final void reloadOrder() {
        //Obtener la orden
        order = orderRepository.findOrderById((orderId));
        ((OrderDetailActivity) getActivity()).setOrderTab(order.getIdCliente());
    }

    /**
     * Accepting clears the quote flag in the repository and finishes the host activity without
     * reloading. Cancelling only closes the dialog.
     */
    public void convertQuotationToOrder() {
        DialogBuilder.showAlertDialog(getString(R.string.quotations_convert_question), getString(R.string.accept),
                getString(R.string.cancel), getActivity(), false,
                new DialogBuilder.AlertAction() {
                    @Override
                    public void onPositiveClick(DialogInterface dialog, int which) {
                        orderRepository.clearQuoteFlag(orderId);
                        dialog.dismiss();
                        getActivity().finish();
                    }

                    @Override
                    public void onNegativeClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    public void sharePdf() {
        // Does nothing while order is null; otherwise relies on pdfReport having been created by
        // the first onResume.
        if (order != null) {
            pdfReport.generateOrderPdf(order);
        }
    }

    /**
     * Actualiza el texto y la acción del botón que abre o cierra la orden
     */
    public final void updateActionButton() {
        // Each call replaces the previous click listener, so repeated calls from onResume and the
        // toggle never stack handlers.
        if (isQuotation) {
            btnOpenOrClosed.setText(getString(R.string.convert_to_order));
            btnOpenOrClosed.setOnClickListener(view -> convertQuotationToOrder());
        } else {
            btnOpenOrClosed.setOnClickListener(view -> toggleOrderStatus());
            // The label offers the opposite of the current state: close for an open order, open
            // for a closed one.
            btnOpenOrClosed.setText(order.isAbierta() ? getString(R.string.order_close) : getString(R.string.order_open));
        }
    }

    /**
     * Revisa si el cliente tiene facturas vencidas
     *
     * @param clientId id del cliente
     * @return true si tiene facturas vencidas
     */
    public final boolean hasOverdueInvoices(int clientId) {
        // Stays false for an empty bill list; the loop does not stop at the first match, but the
        // result is the same.
        boolean hasOverdue = false;
        List<Bill> bills = orderRepository.getClientEntries(clientId);

        for (int i = 0; i < bills.size(); i++) {
            String currencyDate = bills.get(i).getFechaVencimiento();
            // Bills with a null or empty due date are skipped.
            if (!TextUtils.isEmpty(currencyDate)) {
                long expirationDate = DateUtil.parseDateMinuteToMillis(currencyDate);
                // A bill is overdue only when its due date is strictly before the start of the
                // current minute. With a due date of 10:15 and a current time of 10:15:40, the
                // start of the minute is 10:15, so the bill is not yet overdue; from 10:16 it is.
                if (expirationDate < DateUtil.getMillisAtTopOfMinute())
                    hasOverdue = true;
            }
        }
        return hasOverdue;
    }
}
