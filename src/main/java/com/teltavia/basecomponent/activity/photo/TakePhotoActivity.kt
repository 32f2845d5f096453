/*
 * Starts the system camera and returns the photo's local path to the caller under
 * "TakePhotoActivity.path". With storage permission granted, a new file is created and handed to
 * the camera as its output, and that path is returned. Without it, the thumbnail bitmap that the
 * camera puts in the "data" extra is saved with saveToLocalPath, and that path is returned
 * instead. photoPath goes into the saved state so the result callback still knows the target file
 * if the activity is recreated while the camera is open.
 */
package com.teltavia.basecomponent.activity.photo

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.intent
import com.teltavia.basecomponent.extension.saveToLocalPath
import com.teltavia.basecomponent.extension.toMD5
import com.teltavia.basecomponent.permission.core.PermissionConfigs
import java.io.File

/**
 * 相机拍照页
 *
 */
class TakePhotoActivity : BaseActivity() {

    private var photoPath = ""

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("TakePhotoActivity.photoPath", photoPath)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        photoPath = savedInstanceState?.getString("TakePhotoActivity.photoPath").orEmpty()
        // Stays empty when the camera is cancelled or no image could be saved, so the caller then
        // receives an empty path.
        var finalPath = ""

        // Registered on every onCreate, including after recreation, so that a result still pending
        // from the earlier camera launch reaches this callback.
        val launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                if (PermissionUtils.isGranted(*PermissionConfigs.STORAGE)) {
                    // 有读写SD卡权限会保存在本地
                    finalPath = photoPath
                } else {
                    // 当SD卡没有读写SD卡权限时
                    val bitmap = result.data?.takeIf { it.hasExtra("data") }
                        ?.getParcelableExtra<Bitmap>("data")
                    bitmap?.saveToLocalPath()?.let {
                        LogUtils.i("获取到保存的照片地址：$it")
                        finalPath = it
                    }
                }

            }

            // The result code is RESULT_OK even when the camera's result was not OK; only an empty
            // path tells the caller that nothing was taken.
            setResult(RESULT_OK, intent {
                putExtra("TakePhotoActivity.path", finalPath)
            })
            finish()
        }

        // The camera was already launched before recreation; its result is delivered to the launcher.
        if (savedInstanceState != null) return

        // 调用相机拍照
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (PermissionUtils.isGranted(*PermissionConfigs.STORAGE)) {
            // 当SD卡有读写SD卡权限时，指定照片要保存的位置
            photoPath = Configs.appPhotoSaveLocation + System.currentTimeMillis() + '_' + Configs.appId.toMD5() + ".jpg"
            // Creates the parent directory and replaces any existing file at the path before the
            // camera writes into it.
            val filePath = File(photoPath).apply {
                FileUtils.createOrExistsDir(parentFile)
                FileUtils.createFileByDeleteOldFile(this)
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(this, AppUtils.getAppPackageName() + ".fileprovider", filePath)
                } else {
                    Uri.fromFile(filePath)
                })
        }
        launcher.launch(intent)
    }
}
