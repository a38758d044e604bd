/*
 * Dexter listener for a multi-permission request that lets the request proceed whenever a
 * rationale would be due.
 */
package com.zennera.smartretail.ui.utils;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class PrintPermissionListener implements MultiplePermissionsListener {
    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        boolean areAllGranted = report.areAllPermissionsGranted();
        boolean isAnyDenied = report.isAnyPermissionPermanentlyDenied();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                   PermissionToken token) {
        // Dexter waits for the token to be continued or cancelled; continuing shows the system
        // prompt again without any explanation screen.
        token.continuePermissionRequest();
    }
}
