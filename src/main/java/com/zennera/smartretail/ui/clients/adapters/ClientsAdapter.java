/*
 * Feeds a RecyclerView with client rows and narrows them with a text search. It keeps two lists:
 * clients holds everything the owning screen loaded, and filteredClients holds the rows on
 * display, which getFilter rebuilds from clients by matching name or address. Each row shows the
 * client's name, address and credit. Tapping a row either reports an order straight to the
 * listener in home mode, or marks the row so that its next bind opens the options. The invoice,
 * order and quote buttons report the bound client to the same OnItemActionListener.
 */
package com.zennera.smartretail.ui.clients.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zennera.smartretail.R;
import com.zennera.smartretail.ui.utils.Utils;

import app.model.Client;

import java.util.ArrayList;
import java.util.List;

// Adapter para mostrar los clientes
public class ClientsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public Context context;
    /**
     * This is the full loaded list, and the filter only reads from it.
     */
    public List<Client> clients = new ArrayList<>();
    public List<Client> filteredClients = new ArrayList<>();
    public OnItemActionListener listener;
    /**
     * Position of the row whose options should open on its next bind, or -1 when no row is
     * waiting.
     */
    public int selectedPosition = -1;
    public boolean isHome = false;

    public ClientsAdapter(Context context, OnItemActionListener listener, boolean isHome) {
        this.context = context;
        this.listener = listener;
        this.isHome = isHome;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_client, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        Client c = filteredClients.get(position);

        // Configuración de vistas por defecto
        itemHolder.llOptions.setVisibility(View.GONE);
        // Each row is first put back to its closed look because holders are reused. A holder that
        // last showed an open row would otherwise keep its options, elevation and margin.
        itemHolder.vLine.setVisibility(View.VISIBLE);
        if(isSdkSupported()) itemHolder.cvItem.setElevation(0);
        ((RecyclerView.LayoutParams) itemHolder.cvItem.getLayoutParams()).bottomMargin = 0;

        // Configuración de data
        itemHolder.txtName.setText(c.getNombre());
        itemHolder.txtAddressClient.setText(c.getDireccion());

        String amount = String.format("$ %s", Utils.formatCurrency(c.getCredito()));
        itemHolder.txtAmount.setText(amount);
        // Zero credit shows in red and any other value in black. For example, credit 0 is written
        // as '$ ' followed by the formatted 0, in red.
        int color = context.getResources().getColor(c.getCredito() == 0 ? R.color.color_text_red : R.color.color_text_black);
        itemHolder.txtAmount.setTextColor(color);

        // Visibilidad de opciones por item
        if(selectedPosition != -1 && position == selectedPosition) {
            if(isSdkSupported()) itemHolder.cvItem.setElevation(8);

            ViewGroup.MarginLayoutParams layoutParams =
                    (RecyclerView.LayoutParams) itemHolder.cvItem.getLayoutParams();
            // These margins, like the elevation values above, are raw pixel amounts.
            layoutParams.bottomMargin = 8;
            itemHolder.cvItem.setLayoutParams(layoutParams);

            itemHolder.llOptions.setVisibility(View.VISIBLE);
            itemHolder.vLine.setVisibility(View.GONE);
            selectedPosition = -1;
        }

        // Listeners
        itemHolder.itemView.setOnClickListener(v -> itemHolder.onItemClick(c, position, v));
        itemHolder.btnInvoices.setOnClickListener(v -> itemHolder.onInvoicesClick(c, v));
        itemHolder.btnOrder.setOnClickListener(v -> itemHolder.onOrderClick(c, v));
        itemHolder.btnQuote.setOnClickListener(v -> itemHolder.onQuoteClick(c, v));
    }

    @Override
    public int getItemCount() {
        return filteredClients.size();
    }

    private boolean isSdkSupported() {
        // setElevation exists only from API 21, so older devices skip the elevation changes.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String query = constraint.toString();
                // This runs on the filter's worker thread, so the shown list is replaced only in
                // publishResults.
                List<Client> matches;

                // An empty query skips matching and shows the whole list.
                if (query.isEmpty()) {
                    matches = clients;
                } else {
                    List<Client> filteredList = new ArrayList<>();
                    for (Client customer : clients) {

                        // The match is a case-insensitive substring test on name or address. For
                        // example, the query 'CEN' matches a client whose address contains
                        // 'Centro'.
                        if (customer.getNombre().toLowerCase().contains(query.toLowerCase()) ||
                                customer.getDireccion().toLowerCase().contains(query.toLowerCase())) {

                            filteredList.add(customer);
                        }
                    }
                    matches = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = matches;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // The shown list is replaced and the change announced together on the main thread,
                // which the RecyclerView needs.
                filteredClients = (ArrayList<Client>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    // ---------- ViewHolder ----------
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName;

        public TextView txtAmount;

        public TextView txtAddressClient;

        public CardView cvItem;

        public LinearLayout llOptions;

        public LinearLayout btnInvoices;

        public LinearLayout btnOrder;

        public LinearLayout btnQuote;

        public View vLine;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onInvoicesClick(Client c, View v) {
            listener.onInvoicesClick(c);
        }

        public void onOrderClick(Client c, View v) {
            listener.onOrderClick(c);
        }

        public void onQuoteClick(Client c, View v) {
            listener.onQuoteClick(c);
        }

        public void onItemClick(Client c, int position, View v) {
            // In home mode a row tap acts like the order button. Otherwise it records the row and
            // rebinds everything, so that onBindViewHolder opens that row's options.
            if(isHome) {
                listener.onOrderClick(c);
            } else {
                selectedPosition = position;
                notifyDataSetChanged();
            }
        }
    }

    // ---------- Interface para callback ----------
    public interface OnItemActionListener {
        /**
         * The owning screen implements these, and each one receives the client of the row whose
         * control was tapped.
         */
        void onOrderClick(Client client);
        void onQuoteClick(Client client);
        void onInvoicesClick(Client client);
    }
}
