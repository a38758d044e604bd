/*
 * Builds and immediately shows a two-button alert whose clicks are forwarded to an AlertAction,
 * and returns the shown dialog so the caller can dismiss it.
 */
package com.zennera.smartretail.ui.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class DialogBuilder {

    /**
     * Both callbacks receive the dialog and the clicked button's which value; action must be
     * non-null by the time a button is pressed.
     */
    public interface AlertAction {
        void onPositiveClick(DialogInterface dialogInterface, int which);
        void onNegativeClick(DialogInterface dialogInterface, int which);
    }

    public static AlertDialog showAlertDialog(String title,
                                                   String positiveText,
                                                   String negativeText,
                                                   Context context,
                                                   boolean cancelable,
                                                   AlertAction action) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(title);
        dialog.setCancelable(false);
        DialogInterface.OnClickListener positiveListener = (dialogInterface, i) -> {
            action.onPositiveClick(dialogInterface, i);
        };
        dialog.setPositiveButton(positiveText, positiveListener);
        DialogInterface.OnClickListener negativeListener = (dialogInterface, i) -> {
            action.onNegativeClick(dialogInterface, i);
        };
        dialog.setNegativeButton(negativeText, negativeListener);

        AlertDialog alertDialog = dialog.create();
        // This runs after create(), so the cancelable argument overrides the false set on the
        // builder and is the value that takes effect.
        alertDialog.setCancelable(cancelable);
        alertDialog.show();
        return alertDialog;
    }
}
