/*
 * Lists quotations, the orders returned by getOrdersByQuote(true), and handles the row actions
 * that OrdersAdapter reports. onViewReady obtains the RealmManager and builds the adapter with
 * true as its last argument. It also reads the company settings and the first RespuestaResponse.
 * reloadQuotations refills the list on resume, on becoming visible, after a delete and after a
 * conversion. Converting clears the quote flag after a confirmation whose wording depends on the
 * quotation's age against the company's quotation hours, and opening or closing orders is not
 * handled here.
 */
package com.zennera.smartretail.ui.home;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import shared.context.AppContext;

import com.zennera.smartretail.AppSmartretail;
import com.zennera.smartretail.R;
import com.zennera.smartretail.ui.home.adapters.OrdersAdapter;
import com.zennera.smartretail.ui.home.dialogs.AddObservationDialog;
import com.zennera.smartretail.ui.orders.OrderDetailActivity;
import com.zennera.smartretail.ui.utils.DateUtil;
import com.zennera.smartretail.ui.utils.DialogBuilder;

import app.realm.tx.RealmManager;
import app.model.Company;
import app.model.Order;
import app.model.RespuestaResponse;
import app.ui.base.BaseFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows only quotations
 *
 */
public class QuotationsPageFragment extends BaseFragment
        implements OrdersAdapter.OrderActionListener {

    public RecyclerView rvQuotations;

    public LinearLayout llOrdersEmpty;

    public RelativeLayout rlParentContainer;

    public OrdersAdapter adapter = null;

    @Inject
    public RealmManager quotationRepository;

    /**
     * Company settings taken from the application object; only getHorasCotizacion is read, in
     * onConvertOrder.
     */
    public Company appSettings;
    public RespuestaResponse orderTypeInfo;

    @Override
    public int getLayoutResId() {
        return com.zennera.smartretail.R.layout.fragment_home_quotations;
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadQuotations();
    }

    @Override
    public void onViewReady(View view, Bundle savedInstanceState) {
        quotationRepository = AppContext.appComponent.realmProvider.get();
        adapter = new OrdersAdapter(getActivity(), getParentFragmentManager(), this, true);
        rvQuotations.setHasFixedSize(true);
        rvQuotations.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvQuotations.setAdapter(adapter);

        Application app = getActivity().getApplication();
        // The application is cast to AppSmartretail to get the Company, which is read once each
        // time the view is set up.
        appSettings = ((AppSmartretail) app).getCompany();
        orderTypeInfo = quotationRepository.findFirstObject(RespuestaResponse.class);
    }

    @Override
    public void onAddObservation(long orderId) {
        AddObservationDialog dialog = new AddObservationDialog();
        dialog.orderId = orderId;
        dialog.setCancelable(false);
        dialog.show(getParentFragmentManager(), "dialog_add_observation");
    }

    // region datasource management

    public final void reloadQuotations() {
        // Same refresh as OrdersPageFragment.reloadOrders but with getOrdersByQuote(true): the
        // highlight is reset, the list is replaced in place, every row is redrawn and the empty
        // view is toggled.
        List<Order> quotations = quotationRepository.getOrdersByQuote(true);
        adapter.highlightedOrderId = 0L;
        adapter.items.clear();
        adapter.items.addAll(quotations);
        adapter.notifyDataSetChanged();
        llOrdersEmpty.setVisibility(quotations.isEmpty() ? View.VISIBLE : View.GONE);
    }
    // endregion

    @Override
    public void onDeleteOrder(final long quotationId) {
        DialogBuilder.showAlertDialog(
                getString(com.zennera.smartretail.R.string.quotations_delete_question),
                getString(com.zennera.smartretail.R.string.accept),
                getString(R.string.cancel),
                getActivity(),
                false,
                new DialogBuilder.AlertAction() {
                    @Override
                    public void onPositiveClick(DialogInterface dialog, int id) {
                        // The second argument is computed as in OrdersPageFragment: true only when
                        // the trimmed, lower-cased type equals "venta". The dialog closes in the
                        // completion callback, after the list has been reloaded.
                        quotationRepository.deleteOrder(quotationId,
                            orderTypeInfo.getStrTipo().toLowerCase().trim().equals("venta"),
                            () -> {
                                reloadQuotations();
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
    public void onEditOrder(long quotationId, int idClient) {
        // Opens the same detail screen as OrdersPageFragment, but with true where that fragment
        // passes false.
        Intent i = OrderDetailActivity.newIntent(getActivity(), quotationId, true);
        startActivity(i);
    }

    @Override
    public void onConvertOrder(final Order quotation) {
        // The threshold is inclusive. With getHorasCotizacion() = 48, a quotation whose hoursSince
        // value is 48 or more gets the quote_expired prompt with "48" inserted, while 47 gets the
        // plain convert question. Both branches do the same thing on accept, so age changes only
        // the wording, not whether conversion is allowed.
        if (DateUtil.hoursSince(quotation.getFechaRegistro()) >= appSettings.getHorasCotizacion()) {
            DialogBuilder.showAlertDialog(String.format(
                        getString(R.string.quote_expired),
                        Integer.toString(appSettings.getHorasCotizacion())),
                        getString(R.string.confirm),
                        getString(com.zennera.smartretail.R.string.cancel),
                        getActivity(),
                        false,
                        new DialogBuilder.AlertAction() {
                            @Override
                            public void onPositiveClick(DialogInterface dialog, int id) {
                                // Clears the quote flag on the record identified by getIdPk, then
                                // the reload re-queries the quotation list.
                                quotationRepository.clearQuoteFlag(quotation.getIdPk());
                                reloadQuotations();
                                dialog.dismiss();
                            }
                            @Override
                            public void onNegativeClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
        } else {
            DialogBuilder.showAlertDialog(
                        getString(com.zennera.smartretail.R.string.quotations_convert_question),
                        getString(com.zennera.smartretail.R.string.accept), getString(R.string.cancel), getActivity(),
                        false,
                        new DialogBuilder.AlertAction() {
                            @Override
                            public void onPositiveClick(DialogInterface dialog, int id) {
                                quotationRepository.clearQuoteFlag(quotation.getIdPk());
                                reloadQuotations();
                                dialog.dismiss();
                            }
                            @Override
                            public void onNegativeClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
        }
    }

    @Override
    public void onToggleOrderStatus(long orderId, int idClient, boolean close) {
        //not used on this fragment
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Guarded like OrdersPageFragment: hints that arrive before onViewReady find adapter null
        // and are ignored, and only a becoming-visible hint triggers a reload.
        if (adapter != null && visible == true) {
            reloadQuotations();
        }
    }
}
