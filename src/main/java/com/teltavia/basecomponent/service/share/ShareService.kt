/*
 * Declares sharing and third-party login operations. The showShareDialogFragment overloads differ
 * in whether a FragmentManager is passed and whether items come as a flat list with a spanCount or
 * as a matrix with a gridSizePair; only one overload exposes generatePoster. setShareData supplies
 * a poster as both Base64 text and a file path. Direct shares and logins answer through success
 * and failure callbacks, and onActivityResult takes the authorization result from the host.
 */
package com.teltavia.basecomponent.service.share

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.teltavia.basecomponent.entity.component.ShareDialogEntity
import com.teltavia.basecomponent.entity.component.ShareImageEntity
import com.teltavia.basecomponent.entity.component.ShareItemType
import com.teltavia.basecomponent.entity.component.ShareWebEntity
import com.teltavia.basecomponent.entity.http.NewsEntity
import java.util.ArrayList

/**
 * Each dialog method has a no-op dismissCallback default and, on dismissal, hands back a
 * ShareDialogEntity.
 */
interface ShareService {

    /**
     * 仅显示分享item，不显示自定义item
     */
    fun showShareDialogFragment(
        fragmentManager: androidx.fragment.app.FragmentManager,
        shareDialogEntity: ShareDialogEntity,
        typeArrayList: ArrayList<ShareItemType>,
        spanCount: Int = 5,
        showMask: Boolean = true,
        dismissCallback: (ShareDialogEntity) -> Unit = {}
    )

    /**
     * 仅显示分享item，不显示自定义item
     */
    fun showShareDialogFragment(
        shareDialogEntity: ShareDialogEntity,
        typeArrayList: ArrayList<ShareItemType>,
        spanCount: Int = 5,
        showMask: Boolean = true,
        dismissCallback: (ShareDialogEntity) -> Unit = {}
    )

    /**
     * 自定义分享item的显示（仅显示分享）
     */
    fun showShareDialogFragment(
        shareDialogEntity: ShareDialogEntity,
        typeMatrix: List<List<ShareItemType>>,
        gridSizePair: Pair<Int, Int>,
        showMask: Boolean = true,
        dismissCallback: (ShareDialogEntity) -> Unit = {}
    )

    /**
     * Matrix layout shown on a supplied FragmentManager; gridSizePair carries the two grid
     * dimensions for the typeMatrix rows.
     */
    fun showShareDialogFragment(
        fragmentManager: androidx.fragment.app.FragmentManager,
        shareDialogEntity: ShareDialogEntity,
        typeMatrix: List<List<ShareItemType>>,
        gridSizePair: Pair<Int, Int>,
        showMask: Boolean = true,
        dismissCallback: (ShareDialogEntity) -> Unit = {}
    )

    /**
     * [generatePoster]控制是否生成海报，默认不生成，使用时，置为true
     */
    fun showShareDialogFragment(
        fragmentManager: FragmentManager,
        shareDialogEntity: ShareDialogEntity,
        typeArrayList: ArrayList<ShareItemType>,
        spanCount: Int = 5,
        showMask: Boolean = true,
        generatePoster: Boolean = false,
        dismissCallback: (ShareDialogEntity) -> Unit = {}
    )

    /**
     * [configFromTopBar]控制是否选用从topBar获取的shareData
     */
    fun showShareDialogFragmentForHLCore(
        fragmentManager: FragmentManager,
        newsEntity: NewsEntity,
        configFromTopBar: Boolean = true,
        dismissCallback: (ShareDialogEntity) -> Unit = {}
    )

    /**
     * 设置海报
     */
    fun setShareData(posterBase64: String, posterFilePath: String)

    /**
     * Shares without a dialog; the outcome comes through successCallback or, with its cause as a
     * Throwable, failureCallback.
     */
    fun shareWeb(
        shareData: ShareWebEntity,
        successCallback: () -> Unit,
        failureCallback: (Throwable) -> Unit
    )

    /**
     * Image counterpart of shareWeb, with the same callback contract.
     */
    fun shareImage(
        shareData: ShareImageEntity,
        successCallback: () -> Unit,
        failureCallback: (Throwable) -> Unit
    )

    /**
     * Poster variant of the share dialog; type picks the presentation and defaults to 0.
     */
    fun showPosterShareDialog(
        fragmentManager: androidx.fragment.app.FragmentManager,
        shareDialogEntity: ShareDialogEntity,
        type: Int = 0,
        dismissCallback: (ShareDialogEntity) -> Unit = {}
    )

    /**
     * Both callbacks default to no-ops, so omitting them drops the result; success returns the
     * platform with a String map.
     */
    fun loginWithThirdParty(
        platform: ShareItemType,
        failureCallback: (Throwable) -> Unit = {},
        successCallback: (ShareItemType, Map<String, String>) -> Unit = { _, _ ->
        }
    )

    /**
     * Same login with an explicit Activity host, which the overload above does not take.
     */
    fun loginWithThirdParty(
        activity: Activity,
        platform: ShareItemType,
        failureCallback: (Throwable) -> Unit = {},
        successCallback: (ShareItemType, Map<String, String>) -> Unit = { _, _ ->
        }
    )

    /**
     * 登录授权后的回调
     */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent)
}
