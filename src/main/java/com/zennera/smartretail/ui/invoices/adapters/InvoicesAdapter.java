/*
 * Renders a client's Bill items as list rows on top of ItemListAdapter. The base class asks
 * getItemType for the row layout and createHolder for the holder; ItemViewHolder.bind then fills
 * each row with a number, the due date, the total, the remaining balance and one inflated line per
 * payment. Overdue status is judged against the current minute at bind time, so it only changes
 * when a row is rebound.
 */
package com.zennera.smartretail.ui.invoices.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zennera.smartretail.R;
import com.zennera.smartretail.ui.utils.DateUtil;
import com.zennera.smartretail.ui.utils.Utils;

import app.model.Bill;
import app.model.BillPayment;
import app.ui.base.ItemListAdapter;

public class InvoicesAdapter extends ItemListAdapter {

    public Context context;

    public InvoicesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemType(int viewType, Object item) {
        Bill object = (Bill) item;
        switch (viewType) {
            default:
                return R.layout.item_bill;
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View v, int viewType) {
        return new ItemViewHolder(v);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements ItemBinder {

        public TextView txtNumBill;
        public TextView txtQuantity;
        public TextView txtBalance;
        public TextView txtDate;
        public LinearLayout llAbonosContainer;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position, Object item) {
            Bill bill = (Bill) item;

            // The row number is the 1-based adapter position, not an invoice id.
            txtNumBill.setText(String.format("# %s", (position + 1)));
            txtDate.setText(DateUtil.formatDateString(bill.getFechaVencimiento()));

            long dateVencimiento = DateUtil.parseDateTimeToMillis(bill.getFechaVencimiento());

            int color;

            // A bill is overdue when its due date lies before the start of the current minute;
            // overdue rows show the due date and the total in red.
            boolean isDue = dateVencimiento < DateUtil.getMillisAtTopOfMinute();
            color = context.getResources().getColor(isDue ? R.color.color_text_red : R.color.color_text_black);

            txtQuantity.setTextColor(color);
            txtDate.setTextColor(color);

            String strTotal = String.format("$ %s", Utils.formatCurrency(bill.getTotal()));

            // Holders are recycled, so the strike-through flag is set or cleared in both branches;
            // otherwise a reused row could keep the previous bill's flag.
            if (bill.getSaldoFinal() > 0) {
                txtQuantity.setText(strTotal);
                txtQuantity.setPaintFlags(txtQuantity.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                txtQuantity.setText(strTotal);
                txtQuantity.setPaintFlags(txtQuantity.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            txtBalance.setText(String.format("$ %s", Utils.formatCurrency(bill.getSaldoFinal())));
            txtBalance.setVisibility(View.VISIBLE);

            // A recycled holder still carries the previous bill's payment lines; clearing first
            // keeps them from piling up.
            llAbonosContainer.removeAllViews();
            for (int i = 0; i < bill.getAbonosList().size(); i++) {
                BillPayment abono = bill.getAbonosList().get(i);
                View view = LayoutInflater.from(context).inflate(R.layout.view_bill_abonos, null);
                TextView txtPaymentDate = view.findViewById(R.id.txtPaymentDate);
                TextView txtPayment = view.findViewById(R.id.txtPayment);

                // A payment date of 0 is shown as "-" instead of a formatted date.
                txtPaymentDate.setText(abono.getFechaAbono() == 0 ? "-" : DateUtil.formatDate(abono.getFechaAbono()));
                txtPayment.setText(String.format("$ %s", Utils.formatCurrency(abono.getAbonado())));

                llAbonosContainer.addView(view);
            }
        }
    }

}
