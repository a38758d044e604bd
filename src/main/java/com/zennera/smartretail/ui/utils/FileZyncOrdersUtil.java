package com.zennera.smartretail.ui.utils;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shared state for one orders sync run: the folder and date stamp of its files and who hears of them.
 */
public class FileZyncOrdersUtil {

    public static Context context;
    public static CreateFileListener listener;
    public static String dateStamp;

    public FileZyncOrdersUtil(Context context, String companyId, CreateFileListener listener) {
        FileZyncOrdersUtil.context = context.getApplicationContext();
        FileZyncOrdersUtil.listener = listener;
        dateStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    public static String getDirectory() {
        File dir = new File(context.getFilesDir(), "sync_files");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public interface CreateFileListener {
        void onFileCreated(File file);

        void onFileCreationError(String error);
    }
}
