/*
 * Builds, or builds and starts, a view intent with the APK MIME type so the system offers to
 * install the given file.
 */
package com.teltavia.updatecomponent.extension

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

fun Activity.installApk(file: File?, authority: String?) {
    startActivity(getInstallIntent(file, authority))
}

fun Activity.getInstallIntent(file: File?, authority: String?): Intent {
    val uri: Uri?
    val install = Intent(Intent.ACTION_VIEW)
    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    install.addCategory(Intent.CATEGORY_DEFAULT)
    // From Android N on, a content URI from FileProvider is used and read permission is granted on
    // it. Here authority and file must be non-null, or the !! operator throws. Earlier versions
    // use a plain file URI.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        uri = FileProvider.getUriForFile(this, authority!!, file!!)
    } else {
        uri = Uri.fromFile(file)
    }
    install.setDataAndType(uri, "application/vnd.android.package-archive")

    return install
}
