/*
 * Runs Android runtime permission requests for PermissionType values and reports each outcome
 * through onDenied or onGranted. A single request checks, in order, an in-app setting switch,
 * whether the permissions are already held, and a stored flag from an earlier denial. Only on a
 * first attempt does it show an instruction dialog while the system prompt runs. The list overload
 * queues the types, chains single requests one at a time from each previous callback, and gathers
 * the results. The denial flag stored under preferenceKey is the state shared between calls.
 */
package com.teltavia.basecomponent.permission

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PermissionUtils
import com.teltavia.basecomponent.extension.getImplActivity
import com.teltavia.basecomponent.extension.showInTopActivity
import com.teltavia.basecomponent.extension.topActivity
import com.teltavia.basecomponent.permission.core.PermissionType
import com.teltavia.basecomponent.permission.dialog.PermissionInstructionDialogFragment
import com.teltavia.basecomponent.permission.dialog.PermissionRejectedDialogFragment
import com.teltavia.basecomponent.permission.dialog.SettingSwitchOffDialogFragment
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.util.XHLSPUtil
import java.util.ArrayList
import java.util.LinkedList

object XHLPermissionManager {

    /**
     * 携带必要参数，执行申请权限动作
     */
    @JvmStatic
    fun request(
        type: PermissionType,
        onDenied: () -> Unit = {},
        onGranted: () -> Unit = {}) {
        // 设置开关已关闭，提示用户打开
        if (type.settingSwitchConsidered && !type.settingSwitchState) {
            // The switch check takes priority over the permission state. Both dialog buttons end
            // in onDenied, and when no FragmentActivity is on top, no dialog appears and neither
            // callback runs.
            val navigator = PrivacyReplaceMethodUtils.with("SettingSwitchOffDialogFragment")
                .putString("SettingSwitchOffDialogFragment.message", type.settingSwitchOffDialogMessage)
            val activity = topActivity().getImplActivity() as? FragmentActivity
            if (activity != null) {
                val fragmentManager = activity.supportFragmentManager
                val dialog = navigator.navigate() as? SettingSwitchOffDialogFragment
                dialog?.show(fragmentManager, "SettingSwitchOffDialogFragment")
                dialog?.apply {
                    onConfirmCallback = { type.settingSwitchOffDialogConfirmCallback(); onDenied() }
                    onCancelCallback = { type.settingSwitchOffDialogCancelCallback(); onDenied() }
                }
            }
            return
        }
        // 判断权限状态
        if (!PermissionUtils.isGranted(*type.permissionName)) {
            // Once a denial has been stored, later calls skip the system prompt and show the
            // rejection dialog instead; nothing in this object clears the flag.
            if (XHLSPUtil.spu().getBoolean(type.preferenceKey, false)) {
                // 权限已拒绝
                showPermissionDeniedDialog(type.permissionNameForUser, onDenied)
            } else {
                // 展示权限说明后执行申权
                val navigator = PrivacyReplaceMethodUtils.with("PermissionInstructionDialogFragment")
                navigator.putInt("permissionIcon", type.permissionDisplayIcon)
                navigator.putString("permissionName", type.permissionNameForUser)
                navigator.putString("permissionInstruction", type.permissionDisplayContent)
                val dialog = navigator.navigate() as? DialogFragment
                dialog?.showInTopActivity("PermissionInstructionDialogFragment")
                // The instruction dialog stays open over the system prompt and is dismissed by
                // whichever result callback fires, after the caller's callback has run.
                val instructionDialog = dialog as PermissionInstructionDialogFragment?
                PermissionUtils.permission(*type.permissionName)
                    .callback(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            onGranted.invoke()
                            instructionDialog?.dismissAllowingStateLoss()
                        }

                        override fun onDenied() {
                            // 记录拒绝，下次直接提示
                            XHLSPUtil.spu().put(type.preferenceKey, true)
                            onDenied.invoke()
                            instructionDialog?.dismissAllowingStateLoss()
                        }
                    }).request()
            }
        } else {
            onGranted()
        }
    }

    @JvmStatic
    fun request(
        typeList: List<PermissionType>,
        onComplete: (List<PermissionType>) -> Unit) {
        // The queue is a separate list, so poll does not consume the caller's list. Results land
        // in input order because each type is added only when its own request finishes. An empty
        // list calls onComplete at once with an empty list.
        val list = LinkedList<PermissionType>()
        val resultList = ArrayList<PermissionType>()
        list.addAll(typeList)
        requestMultiplePermissions(list, resultList) {
            onComplete(resultList)
        }
    }

    /**
     * The outcome is written onto the shared PermissionType object itself, so granted reflects the
     * latest request for it.
     */
    private fun setPermissionResult(permissionType: PermissionType, resultList: ArrayList<PermissionType>, hasPermission: Boolean) {
        permissionType.granted = hasPermission
        resultList.add(permissionType)
    }

    private fun requestMultiplePermissions(
        typeList: LinkedList<PermissionType>,
        resultList: ArrayList<PermissionType>,
        onComplete: () -> Unit
    ) {
        // The recursion happens inside the callbacks, so the chain advances only when a request
        // reports back. A request that fires neither callback leaves onComplete uncalled.
        val type = typeList.poll()
        if (type != null) {
            request(type, {
                setPermissionResult(type, resultList, false)
                requestMultiplePermissions(typeList, resultList, onComplete)
            }, {
                setPermissionResult(type, resultList, true)
                requestMultiplePermissions(typeList, resultList, onComplete)
            })
        } else {
            // 遍历结束
            onComplete()
        }
    }

    // 权限被拒绝提示框
    private fun showPermissionDeniedDialog(permissionDesc: String, onDenied: () -> Unit = {}) {
        PermissionRejectedDialogFragment.newInstance(permissionDesc) {
            onDeniedCallback = onDenied
        }.showInTopActivity()
    }

}
