package com.zennera.smartretail.ui.orders.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zennera.smartretail.R;

/**
 * Shows a sync error for one order. errorMessage and orderNumber must be set before the view is
 * created, because onViewCreated reads them; they are kept in the saved state.
 */
public class SyncErrorDialog extends DialogFragment {

    public TextView txtTitle;
    public TextView txtDescription;

    public String errorMessage;
    public long orderNumber;
    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_error_sync, container, false);
        // The transparent window lets the layout's own background show instead of the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A dialog recreated after rotation or a process restore gets both values back from its
        // saved state.
        if (savedInstanceState != null) {
            errorMessage = savedInstanceState.getString("sync_error.message");
            orderNumber = savedInstanceState.getLong("sync_error.order_number");
        }
        // For example, orderNumber 42 gives "#" followed by the pdf_order text and then "42".
        txtTitle.setText(String.format("#%s%s", getString(R.string.pdf_order), orderNumber));
        txtDescription.setText(errorMessage);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("sync_error.message", errorMessage);
        outState.putLong("sync_error.order_number", orderNumber);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if called twice, so it must run only once per created view.
        unbinder.unbind();
    }

    public void onClickAccept() {
        dismiss();
    }
}
