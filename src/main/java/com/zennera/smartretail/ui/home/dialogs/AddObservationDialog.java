/*
 * Edits the observation text of one stored order, picked by orderId, which must be set before the
 * dialog is shown. Once the activity is created, the order is read from Realm, copied out and the
 * Realm closed, and the text goes into the edit box with the cursor at the end. Accept checks the
 * trimmed text and then either shows a custom error snackbar or writes the text to the order
 * inside a Realm transaction and dismisses. Button taps reach onClickAccept and onClickCancel
 * through AddObservationDialog_ViewBinding.
 */
package com.zennera.smartretail.ui.home.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.model.Order;
import app.realm.tx.RealmManager;

import shared.context.AppContext;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.zennera.smartretail.R;

import io.realm.Realm;

import javax.inject.Inject;

public class AddObservationDialog extends DialogFragment {
    /**
     * Matched against the order's idPk field for both the read and the write.
     */
    public long orderId;
    public EditText edtObservation;
    public LinearLayout llObservationContainer;

    @Inject
    public RealmManager realmManager;
    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.dialog_add_observation, container, false);
        // getDialog() is non-null only when the fragment is shown as a dialog; the transparent
        // background lets the layout draw its own shape.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        unbinder = ButterKnife.bind(this, dialogView);
        // Taken from the app component here, so it is set before onActivityCreated opens a Realm
        // with it.
        realmManager = AppContext.appComponent.realmProvider.get();

        return dialogView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String observation = "";

        Realm realm = realmManager.openRealm();
        // If no order matches, the edit box starts empty.
        Order order = realm.where(Order.class).equalTo("idPk", orderId).findFirst();

        if (order != null) {
            // copyFromRealm detaches the object, so its values stay readable after the Realm is
            // closed below.
            order = realm.copyFromRealm(order);
            observation = order.getObservaciones();

        }

        realm.close();

        edtObservation.setText(observation);
        // Puts the cursor after the loaded text so typing appends to it.
        edtObservation.setSelection(edtObservation.getText().length());
    }

    public void onClickAccept() {
        Boolean isValid = false;
        String error = "";

        // Length is checked after trimming, as the text is saved. For example, "   a" counts as 1
        // character and is refused.
        if (TextUtils.isEmpty(edtObservation.getText().toString().trim())) {
            error = getString(R.string.error_add_observation_1);
        } else if (edtObservation.getText().toString().trim().length() < 4) {
            // For example, "abc" gets this error, while exactly four trimmed characters such as
            // "abcd" pass.
            error = getString(R.string.error_add_observation_2);
        } else {
            isValid = true;
        }

        if (!isValid) {
            // Snackbar con vista de error personalizada
            Snackbar snackbar = Snackbar.make(llObservationContainer, "", Snackbar.LENGTH_LONG);
            // The snackbar's own layout is reused: its padding is removed and the custom error
            // view is inserted at index 0, ahead of the default content.
            FrameLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
            View errorView = getLayoutInflater().inflate(R.layout.view_snackbar_error, null);
            ImageView ivIcon = (ImageView) errorView.findViewById(R.id.ivIcon);
            ((TextView) errorView.findViewById(R.id.txtTitle)).setText(error);
            snackbarLayout.setPadding(0, 0, 0, 0);
            snackbarLayout.addView(errorView, 0);
            snackbar.show();
        } else {
            // The trimmed text is what gets saved, matching what was validated.
            String observation = edtObservation.getText().toString().trim();
            Realm realm = realmManager.openRealm();
            // A managed object from this open Realm is needed for the write, since the earlier
            // copy is detached; changes must sit inside a transaction committed before close.
            Order order = realm.where(Order.class).equalTo("idPk", orderId).findFirst();
            realm.beginTransaction();
            order.setObservaciones(observation);
            realm.commitTransaction();
            realm.close();
            dismiss();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView so the view fields are released together with the view.
        unbinder.unbind();
    }

    /**
     * Closes without writing anything.
     */
    public void onClickCancel() {
        dismiss();
    }
}
