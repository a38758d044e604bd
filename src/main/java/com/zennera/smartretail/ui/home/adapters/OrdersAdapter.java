/*
 * Supplies rows for a list of orders, all using one row layout. Each row holder shows the client,
 * total, order number, status with date and an open/closed color bar, and routes button and popup
 * menu taps to an OrderActionListener supplied by the owning screen. Convert mode replaces the
 * open/close toggle with a convert action. Sync state can override the buttons: an unsynced order
 * with a message gets an error button that opens SyncErrorDialog through the given fragment
 * manager, and a synced order is shown read-only. The adapter keeps the first synced order it
 * binds as highlighted and shows a header on that row only.
 */
package com.zennera.smartretail.ui.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Order;
import app.ui.base.ItemListAdapter;

import butterknife.ButterKnife;

import com.zennera.smartretail.R;
import com.zennera.smartretail.ui.orders.dialogs.SyncErrorDialog;
import com.zennera.smartretail.ui.utils.DateUtil;
import com.zennera.smartretail.ui.utils.Utils;

public class OrdersAdapter extends ItemListAdapter {

    public Context context;
    /**
     * Must be non-null, because bind unboxes it in a plain if test.
     */
    public Boolean convertMode;
    public OrderActionListener listener;

    /**
     * 0 means no order is highlighted yet; bind only sets it while it is still 0, so the first
     * synced order bound keeps the highlight.
     */
    public long highlightedOrderId = 0;
    /**
     * Used only to show the sync error dialog from a row.
     */
    public FragmentManager fragmentManager;

    /**
     * Callbacks for row actions; ids are the order's idPk and client id as read from the bound
     * Order.
     */
    public interface OrderActionListener {
        void onEditOrder(long idPk, int idCliente);
        void onDeleteOrder(long idPk);
        void onAddObservation(long idPk);
        /**
         * isOpen is the order's state at tap time, before any toggle, so the listener decides the
         * new state.
         */
        void onToggleOrderStatus(long idPk, int idCliente, boolean isOpen);
        void onConvertOrder(Order order);
    }

    public OrdersAdapter(Context context, FragmentManager manager, OrderActionListener listener, Boolean isConvertMode) {
        this.context = context;
        this.listener = listener;
        this.convertMode = isConvertMode;
        this.fragmentManager = manager;
    }

    /**
     * Every item maps to the same layout, so the layout id also serves as the single view type.
     */
    @Override
    public int getItemType(int position, Object item) {
        // Aquí definimos cuál layout usar.
        Order order = (Order) item;

        return R.layout.item_order;
    }

    /**
     * Each holder wraps the view it is given; no per-type choice is needed since there is only one
     * type.
     */
    @Override
    public RecyclerView.ViewHolder createHolder(View view, int viewType) {
        // Retornamos el ViewHolder que está definido abajo
        return new ItemViewHolder(view);
    }

    // --- VIEW HOLDER (Estándar Android) ---
    public class ItemViewHolder extends RecyclerView.ViewHolder implements ItemListAdapter.ItemBinder {

        /**
         * Filled by OrdersAdapter$ItemViewHolder_ViewBinding when the constructor calls
         * ButterKnife.bind.
         */
        public TextView txtClient;
        public TextView txtTotal;
        public TextView txtStatusAndDate;
        public TextView txtMenuOptions;
        public TextView txtNumOrder;
        public Button btnClose;
        public Button btnEdit;
        public View vIndicator;
        public LinearLayout btnError;
        public TextView txtHeaderSincSuccess;
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position, Object itemData) {
            // Holders are recycled, so every view whose state a branch below may change is first
            // reset to its default.
            Order order = (Order) itemData;

            int colorStatus;

            // Restores the edit label, because the synced branch relabels this button for
            // read-only viewing.
            btnEdit.setText(context.getString(R.string.edit));

            txtMenuOptions.setVisibility(View.VISIBLE);
            btnEdit.setVisibility(View.VISIBLE);
            btnClose.setVisibility(View.VISIBLE);

            txtClient.setText(order.getNameClient());

            // For example, a total of 1500 becomes "$ " followed by whatever Utils.formatCurrency
            // returns for 1500.
            String price = "$ " + Utils.formatCurrency(order.getTotalOrder());
            txtTotal.setText(price);

            String orderName = order.getIdPk() + "";
            // For idPk 42 the text is the pdf_order string, then " # 42".
            txtNumOrder.setText(String.format("%s # %s", context.getString(R.string.pdf_order), orderName));

            // Blue marks an open order, orange a closed one.
            if (order.isAbierta()) {
                colorStatus = R.color.color_blue;
            } else {
                colorStatus = R.color.color_orange;
            }
            vIndicator.setBackgroundColor(context.getResources().getColor(colorStatus));

            // In convert mode the status line shows only the open date, the edit button stays
            // visible and the close button converts the whole order.
            if (convertMode) {
                btnClose.setText(context.getString(R.string.convert_to_order));
                String dateOpen = DateUtil.formatDate(order.getFechaAbierta());
                txtStatusAndDate.setText(dateOpen);

                // The lambda captures this order; rebinding the holder replaces the listener with
                // one for the new order.
                btnClose.setOnClickListener(v -> listener.onConvertOrder(order));
            } else {
                String status;
                if (order.isAbierta()) {
                    String dateOpen = DateUtil.formatDate(order.getFechaAbierta());
                    status = String.format("%s %s", context.getString(R.string.orders_open), dateOpen);
                } else {
                    String dateClosed = DateUtil.formatDate(order.getFechaCerrada());
                    status = String.format("%s %s", context.getString(R.string.orders_closed), dateClosed);
                }

                txtStatusAndDate.setText(status);

                // Closed orders can't be edited: edit is hidden and the close button reopens
                // instead.
                if (order.isAbierta()) {
                    btnEdit.setVisibility(View.VISIBLE);
                    btnClose.setText(context.getString(R.string.order_close));
                } else {
                    btnEdit.setVisibility(View.GONE);
                    btnClose.setText(context.getString(R.string.order_open));
                }

                btnClose.setOnClickListener(v -> listener.onToggleOrderStatus(order.getIdPk(), order.getIdCliente(), order.isAbierta()));
            }

            // Set in every mode; the sync branches below may hide or relabel this button
            // afterwards.
            btnEdit.setOnClickListener(v -> listener.onEditOrder(order.getIdPk(), order.getIdCliente()));

            // Lógica Popup Options
            txtMenuOptions.setOnClickListener(v -> {
                // The popup is built fresh on each tap, so it always acts on the order bound when
                // the tap happens.
                long id = order.getIdPk();
                PopupMenu popup = new PopupMenu(context, v);
                popup.getMenuInflater().inflate(R.menu.menu_order_options, popup.getMenu());

                popup.setOnMenuItemClickListener(item -> {
                    switch (item.getItemId()) {
                        case R.id.menu_add_observation:
                            listener.onAddObservation(id);
                            return true;
                        case R.id.menu_delete:
                            listener.onDeleteOrder(id);
                            return true;
                        default:
                            // Menu items other than these two are reported as not handled.
                            return false;
                    }
                });
                popup.show();
            });

            // 1. Por defecto lo ocultamos a todos (Reciclaje)
            btnError.setVisibility(View.GONE);

            // 2. Lógica: Si SincIsSincro es 0 y tiene mensaje -> MOSTRAR ERROR (PRIORIDAD)
            Boolean showError = (order.getSyncIsSincro() == 0 && order.getSyncMesaje() != null && order.getSyncMesaje().length() > 0);

            // The error case wins over the synced case. For example, syncIsSincro 0 with message
            // "timeout" shows the error button; 0 with a null or empty message matches neither
            // branch and keeps the normal buttons.
            if (showError) {
                // Configurar click del botón de error
                btnError.setOnClickListener(v -> {
                    long id = order.getIdPk();
                    String message = order.getSyncMesaje();
                    SyncErrorDialog dialog = new SyncErrorDialog();
                    dialog.orderNumber = id;
                    dialog.errorMessage = message;
                    dialog.setCancelable(true);
                    // The tag names this dialog in the fragment manager.
                    dialog.show(fragmentManager, "dialog_sync_error");
                });

                // Forzamos visibilidad explícita
                btnError.setVisibility(View.VISIBLE);

                // Ocultamos otros botones si hay error
                btnEdit.setVisibility(View.GONE);
                // Menu options stay visible in the error case; only edit and close are hidden.
                btnClose.setVisibility(View.GONE);

            } else if (order.getSyncIsSincro() == 1) {

                // Synced orders are read-only: the menu and close are hidden and edit is relabeled
                // for viewing, though it still calls onEditOrder.
                txtMenuOptions.setVisibility(View.GONE);
                btnEdit.setText(context.getString(R.string.order_seee));
                btnEdit.setVisibility(View.VISIBLE);
                btnClose.setVisibility(View.GONE);

                // El primer pedido sincronizado que se pinta queda marcado
                if (highlightedOrderId == 0) {
                    // Which order this is depends on which rows reach bind first, not on list
                    // position alone.
                    highlightedOrderId = order.getIdPk();
                }
            }

            // Set for every row, so a recycled holder drops a header it showed for another order.
            txtHeaderSincSuccess.setVisibility(order.getIdPk() == highlightedOrderId ? View.VISIBLE : View.GONE);
        }
    }
}
