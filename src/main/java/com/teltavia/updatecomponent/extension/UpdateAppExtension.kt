/*
 * Reads the stored upgrade record on a background thread, copies it into file-level state and
 * posts to a main-thread handler that compares it with the installed version code. If minVersion
 * is above the installed code a forced-update prompt is shown; else if version is above it an
 * optional prompt is shown; otherwise an optional toast is shown and the context is cleared. The
 * prompt is either an AlertDialog or a custom dialog, chosen by Configs.showCustomUpdateDialog.
 * Confirming opens a progress dialog that registers a listener with DownloadManager and starts the
 * download. updateApp must run before the other functions, because updateInfo is lateinit and
 * mContext is only set there.
 */
package com.teltavia.updatecomponent.extension

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.content.pm.PackageManager

import androidx.appcompat.app.AlertDialog

import com.blankj.utilcode.util.AppUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.toIntOrDefault
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.upgradeInfo
import com.teltavia.updatecomponent.R
import com.teltavia.updatecomponent.callback.DownloadListener
import com.teltavia.updatecomponent.data.UpdateInfoData
import com.teltavia.updatecomponent.http.DownloadManager

import java.io.File

private lateinit var updateInfo: UpdateInfoData
private var mContext: Context? = null
private var showNewVersionToast: Boolean = true
/**
 * Runs on the main looper so dialogs and toasts are created on the UI thread, and it ignores the
 * message content. The forced check comes first: with installed 5, minVersion 6 and version 8, the
 * forced dialog is shown, not the optional one.
 */
private val handle: Handler = object : Handler(Looper.getMainLooper()) {
	override fun handleMessage(msg: Message) {
		super.handleMessage(msg)
		if (isMustUpdate()) {
			isNeedMustUpdateDialog(true)
		} else if (isNeedUpdate()) {
			isNeedMustUpdateDialog(false)
		} else {
			if (showNewVersionToast) {
				mContext?.toast("当前已是最新版本")
			}
			mContext = null
		}
	}
}

/**
 * 底层数据库升级数据信息
 */
fun Activity.updateApp(show: Boolean = true) {
	// The database query runs off the main thread. All shared fields are assigned before
	// sendEmptyMessage, so the handler reads a complete record.
	Thread {
		XHLDb.upgradeInfo().unique {
			val info = UpdateInfoData()
			info.version = vesionNo.toIntOrDefault()
			info.minVersion = minVersion.toIntOrDefault()
			info.description = updateContext
			info.url = url
			info.viewVersion = viewVersion
			updateInfo = info
			showNewVersionToast = show
			mContext = this@updateApp
			handle.sendEmptyMessage(0)
		}
	}.start()
}

/**
 * Returns false when there is no context, so updateInfo is not read in that case.
 */
private fun isMustUpdate(): Boolean = when (mContext) {
	null -> false
	else -> updateInfo.minVersion > getCurrentVersion(mContext!!)
}

private fun isNeedUpdate(): Boolean = when (mContext) {
	null -> false
	else -> updateInfo.version > getCurrentVersion(mContext!!)
}

/**
 * Falls back to -1 if the package lookup fails, so any stored version of 0 or more then counts as
 * newer.
 */
private fun getCurrentVersion(context: Context): Int {
	var versionCode = -1
	try {
		// ---get the package info---
		val pm = context.packageManager
		val pi = pm.getPackageInfo(context.packageName, 0)
		versionCode = pi.versionCode
	} catch (e: PackageManager.NameNotFoundException) {
		e.printStackTrace()
	}
	return versionCode
}

/**
 * For a forced update the dialog cannot be cancelled and has no cancel button. For an optional
 * one, cancel clears mContext.
 */
private fun isNeedMustUpdateDialog(need: Boolean) {
	mContext?.let {
		if (Configs.showCustomUpdateDialog) {
			showCustomDialog(need)
		} else {
			val builder = AlertDialog.Builder(it)
			builder.setIcon(AppUtils.getAppIcon())
			if (need) {
				builder.setTitle("强制升级提示")
				builder.setCancelable(false)
			} else {
				builder.setTitle("升级提示")
				builder.setNegativeButton("取消") { _, _ ->
					mContext = null
				}
			}
			builder.setMessage(updateInfo.description)
			builder.setPositiveButton("确定") { _, _ ->
				downFile(need)
			}
			builder.create().show()
		}
	}
}

/**
 * Callers pass the forced-update flag here, so a forced update's progress dialog is made
 * non-cancelable.
 */
private fun downFile(isCanDismiss: Boolean) {
	val layout = when (Configs.showCustomUpdateDialog) {
		true -> R.layout.update_download_dialog_custom
		else -> R.layout.update_dialog_progress
	}
	mContext?.let {
		val dialog = CustomDialog.build().setCustomView(object :
			OnBindView<CustomDialog?>(layout) {
			override fun onBind(dialog: CustomDialog?, v: View?) {
				val bar = v?.findViewById<ProgressBar>(R.id.horizontalProgressBar)
				val view = v?.findViewById<TextView>(R.id.tvCurrentPercent)
				val manager = DownloadManager.get()
				// Finishing, pausing and cancelling all only dismiss the dialog. Progress is a
				// fraction scaled to a percent: 0.427 becomes 42 on both the bar and the label.
				manager.add(mContext!!, updateInfo.url, object : DownloadListener {
					override fun onFinished(file: File) {
						dialog?.dismiss()
					}

					override fun onProgress(progress: Float) {
						bar?.progress = (progress * 100).toInt()
						view?.text = "${(progress * 100).toInt()}%"
					}

					override fun onPause() {
						dialog?.dismiss()
					}

					override fun onCancel() {
						dialog?.dismiss()
					}
				})
				manager.download(updateInfo.url, true)
			}
		}).setMaskColor(it.color(R.color.update_dialog_bg))
		dialog.let {
			it.setCancelable(!isCanDismiss)
			it.show()
		}
	}
}

/**
 * Update starts the download before dismissing this dialog. Cancel and the delete icon only
 * dismiss it and leave mContext set.
 */
private fun showCustomDialog(need: Boolean) {
	CustomDialog.show(object :
		OnBindView<CustomDialog>(R.layout.update_dialog_custom) {
		override fun onBind(dialog: CustomDialog, v: View) {
			dialog.setMaskColor(mContext!!.color(R.color.update_dialog_bg))
			val tvVersion = v.findViewById<XHLTextView>(R.id.tvVersionCode)
			val tvContent = v.findViewById<XHLTextView>(R.id.tvContent)
			val tvUpdate = v.findViewById<XHLTextView>(R.id.tvUpdate)
			val tvCancel = v.findViewById<XHLTextView>(R.id.tvCancel)
			val ivDelete = v.findViewById<XHLImageView>(R.id.ivDelete)
			//设置版本信息
			tvVersion.text = String.format("V%s", updateInfo.viewVersion)
			tvContent.text = updateInfo.description
			tvUpdate.setOnClickListener {
				//去下载更新
				downFile(need)
				dialog.dismiss()
			}
			tvCancel.setOnClickListener {
				dialog.dismiss()
			}
			ivDelete.setOnClickListener {
				dialog.dismiss()
			}
		}
	})
		.setAlign(CustomDialog.ALIGN.CENTER)
}
