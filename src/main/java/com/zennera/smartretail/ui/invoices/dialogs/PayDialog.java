package com.zennera.smartretail.ui.invoices.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zennera.smartretail.R;

/**
 * Dialog that asks for an amount and hands it, together with itself, to the OnPayListener.
 */
public class PayDialog extends DialogFragment {

    public EditText edtPay;
    public LinearLayout progressBarDl;

    public Unbinder unbinder;

    public OnPayListener listener;

    // Inflates the dialog layout and binds its views
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_bill_pay, container, false);

        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    // Called once the view exists; nothing to set up here
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    public void onClickCancel() {
        dismiss();
    }

    public void onClickAccept() {
        // Input that is empty or only a decimal point is ignored without feedback. The listener
        // must be set before Accept is tapped. The progress view is shown before the listener
        // runs and is not hidden here.
        if (!edtPay.getText().toString().replace(".", "").trim().isEmpty()) {
            progressBarDl.setVisibility(View.VISIBLE);
            listener.onPay(Float.parseFloat(edtPay.getText().toString().trim()), this);
        }
    }

    public void setListener(OnPayListener listener) {
        this.listener = listener;
    }

    // Releases the view bindings when the view is destroyed
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public interface OnPayListener {
        /**
         * payment is the parsed amount; dialog is the instance that collected it.
         */
        void onPay(float payment, PayDialog dialog);
    }

}
