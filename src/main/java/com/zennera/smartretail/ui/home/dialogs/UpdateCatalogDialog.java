/*
 * Asks whether to update the catalog partially or totally while an icon spins. The radio group
 * stores the choice as "0" or "1" in selectedStatus, and accept hands that string to the
 * CatalogUpdateListener and dismisses. The rotation animator starts in onViewCreated and is
 * cancelled in onDestroyView before the views are unbound. Button taps come through
 * UpdateCatalogDialog_ViewBinding.
 */
package com.zennera.smartretail.ui.home.dialogs;

import android.animation.ObjectAnimator;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zennera.smartretail.R;

public class UpdateCatalogDialog extends DialogFragment {

    public ImageView icCircle;
    public RadioGroup rgStatus;

    public Unbinder unbinder;
    public ObjectAnimator anim;
    /**
     * "0" for partial, "1" for total; stays "0" if the user never changes the selection.
     */
    public String selectedStatus = "0";

    /**
     * Must be set through setListener before accept is tapped, since onClickAccept calls it
     * directly.
     */
    public CatalogUpdateListener listener;

    public interface CatalogUpdateListener {
        void onCatalogUpdated(String status);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.dialog_update_catalog, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        unbinder = ButterKnife.bind(this, dialogView);

        return dialogView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Captura de cambios
        rgStatus.setOnCheckedChangeListener((group, checkedId) -> {
            // Ids other than these two leave the last value in place.
            if (checkedId == R.id.rbPartial) {
                selectedStatus = "0";
            } else if (checkedId == R.id.rbTotal) {
                selectedStatus = "1";
            }
        });


        // animación de rotación infinita del icono
        anim = ObjectAnimator.ofFloat(icCircle, "rotation", 360f);
        // One full turn takes 2000 ms and repeats until the view is destroyed.
        anim.setDuration(2000);
        // With a single value, the animator rotates from the view's current rotation to 360
        // degrees on each pass.
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        anim.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled before unbinding so the animator stops updating icCircle once the view is
        // gone.
        anim.cancel();
        unbinder.unbind();
    }

    public void onClickAccept() {
        // Passes the string code, not the radio id, so the listener sees "0" or "1".
        listener.onCatalogUpdated(selectedStatus);
        // Cerrar el diálogo
        dismiss();
    }


    public void onClickCancel() {
        // 1. Cerrar el diálogo sin hacer nada más.
        dismiss();
    }

    public void setListener(CatalogUpdateListener listener) {
        this.listener = listener;
    }
}
