package com.zennera.smartretail.ui.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

import b.b.k.l;

public class DialogBuilder {

    public interface AlertAction {
        void onPositiveClick(DialogInterface dialogInterface, int which);
        void onNegativeClick(DialogInterface dialogInterface, int which);
    }

    /**
     * Builds, shows and returns the dialog. Both button listeners call action without a null
     * check, so action must be non-null.
     */
    public static l showAlertDialog(String title,
                                                   String positiveText,
                                                   String negativeText,
                                                   Context context,
                                                   boolean cancelable,
                                                   AlertAction action) {
        l.a_2 dialog = new l.a_2(context);
        AlertController.b_2 params = dialog.a;
        params.h = title;
        params.r = false;
        DialogInterface.OnClickListener positiveListener = (dialogInterface, i) -> {
            action.onPositiveClick(dialogInterface, i);
        };
        params.i = positiveText;
        params.k = positiveListener;
        DialogInterface.OnClickListener negativeListener = (dialogInterface, i) -> {
            action.onNegativeClick(dialogInterface, i);
        };
        params.l = negativeText;
        params.n = negativeListener;

        l alertDialog = dialog.a();
        alertDialog.setCancelable(cancelable);
        alertDialog.show();
        return alertDialog;
    }
}
