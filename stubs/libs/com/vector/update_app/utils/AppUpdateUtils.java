// Stand-in for the com.vector.update_app library, which no registry serves: only the members this app calls.
package com.vector.update_app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class AppUpdateUtils {

    /**
     * Opens the system installer on the apk. From Android 7 the file is shared through the
     * FileProvider with authority "<package name>.fileprovider", which the manifest must declare
     * with a path covering the download directory.
     */
    public static void installApp(Context context, File appFile) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", appFile);
        } else {
            uri = Uri.fromFile(appFile);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
