/*
 * Keeps a server-supplied theme configuration per Configs.propId, both in memory and in shared
 * preferences, and applies it to views by resource id. requestThemeConfig fetches the
 * configuration, stores it through themeConfigEntity, updates the gray-page flags, and then
 * re-themes every live activity and its fragments. To theme a view, changeView first lets a view
 * implementing IThemeConfig configure itself. Otherwise it uses the first id array containing the
 * view id: background color, image url, text color, selection state, then user icon. Every public
 * theming entry point returns at once when Configs.themeConfigEnabled is false.
 */
package com.teltavia.basecomponent.util.theme

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ArrayRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.noober.background.drawable.DrawableCreator
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.http.ThemeConfigEntity
import com.teltavia.basecomponent.extension.grayOperate
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.isUrl
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.resetLayoutParams
import com.teltavia.basecomponent.extension.resourceIdList
import com.teltavia.basecomponent.extension.resourceName
import com.teltavia.basecomponent.extension.runInLifecycleScopeTop
import com.teltavia.basecomponent.extension.runOnUiThread
import com.teltavia.basecomponent.extension.toColor
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toObjectSafely
import com.teltavia.basecomponent.extension.topActivity
import com.teltavia.basecomponent.http.XHLThemeNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.request.BaseRequest
import com.teltavia.basecomponent.util.XHLSPUtil
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.util.image.XHLImageUtil
import com.teltavia.basecomponent.view.widget.SettingBar
import kotlinx.coroutines.launch

/**
 * 主题配置处理类
 */
object XHLThemeConfigUtil {


    /**
     * Memory cache in front of shared preferences, keyed by getSPSaveKey(), so configurations for
     * different propId values stay separate.
     */
    private val mThemeConfigMap = hashMapOf<String, ThemeConfigEntity>()

    /**
     * requestThemeConfig sets both flags together, and only in its success callback; nothing in
     * this object sets them back to false.
     */
    var mThemeRequested = false
    var mThemeRequestedSucceed = false

    /**
     * Read by setViewUserIconImage: when false, a logged-in user's avatar replaces the themed
     * icon.
     */
    private var mUserIconWithTheme = !Configs.homeUserAvatarEnabled

    /**
     * Each read calls getThemeConfig, and each write goes through setThemeConfig, so assigning
     * this property also persists it.
     */
    var themeConfigEntity: ThemeConfigEntity
        get() = getThemeConfig()
        set(value) {
            setThemeConfig(value)
        }

    private fun getThemeConfig(): ThemeConfigEntity {
        // Lookup order is memory, then shared preferences. An entity read from preferences is not
        // put into the map, so later reads parse it again until a value is assigned.
        var entity = mThemeConfigMap[getSPSaveKey()]
        if (entity == null) {
            entity =
                XHLSPUtil.spu().getString(getSPSaveKey()).toObjectSafely(ThemeConfigEntity::class.java)
        }
        // Falls back to a new default entity when neither source yields one, so callers never
        // receive null.
        return entity ?: ThemeConfigEntity()
    }

    private fun setThemeConfig(entity: ThemeConfigEntity) {
        // Writes the map as well as preferences so that later reads in the same process skip JSON
        // parsing.
        mThemeConfigMap[getSPSaveKey()] = entity
        XHLSPUtil.spu().put(getSPSaveKey(), entity.toJson())
    }


    fun setUserIconWithTheme(withTheme: Boolean) {
        mUserIconWithTheme = withTheme
    }


    /**
     * The key combines a fixed prefix with the property id. For example, propId 12 gives
     * "THEME_CONFIG_DATA_12".
     */
    private fun getSPSaveKey(): String {
        return "${
            "THEME_CONFIG_DATA"
        }_${
            Configs.propId
        }"
    }

    /**
     * 请求主题配置
     */
    fun requestThemeConfig(callback: () -> Unit = { }) {
        // The request runs in the top lifecycle scope. The callback runs only after a successful
        // response, never after onError.
        runInLifecycleScopeTop {
            launch {
                XHLThemeNet.create(BaseRequest::class.java).getThemeConfigs(Configs.propId)
                    .onSuccessSimple { res ->
                        mThemeRequested = true
                        mThemeRequestedSucceed = true
                        // Goes through the property setter, so the new configuration is cached and
                        // persisted before any view reads it.
                        themeConfigEntity = res
                        // Only the string "1" turns a gray flag on; any other value, including
                        // null, turns it off.
                        Configs.IS_SHOW_GRAY_PAGE_ALL = res.themeGrayAll == "1"
                        Configs.IS_SHOW_GRAY_PAGE_INDEX = res.themeGrayIndex == "1"
                        if (Configs.IS_SHOW_GRAY_PAGE_ALL) {
                            // Here the gray effect is applied only to the top activity;
                            // IS_SHOW_GRAY_PAGE_INDEX is stored but not acted on in this object.
                            topActivity().grayOperate()
                        }
                        // Must follow the assignment above, because changeView reads
                        // themeConfigEntity when it applies colors and images.
                        onThemeRequestedCallback()
                        callback()
                    }
                    .onError()
                    .onFinal()
            }
        }
    }


    internal fun onThemeRequestedCallback() {
        ActivityUtils.getActivityList().forEach {
            // Skips activities that are finishing or destroyed. Passing true also re-themes their
            // fragments, including nested ones.
            if (it != null && !it.isFinishing && !it.isDestroyed) {
                it.changeTheme(true)
            }
        }
    }


    /**
     * The decor view covers the whole window. With the default withFragments = false, fragment
     * views are reached only if they are inside this window's hierarchy.
     */
    fun Activity.changeTheme(withFragments: Boolean = false) {
        if (!Configs.themeConfigEnabled) {
            return
        }
        val view = window.decorView
        changeAllView(view)
        if (withFragments) {
            (this as? FragmentActivity)?.supportFragmentManager?.fragments?.forEach {
                it.changeTheme()
            }
        }
    }


    /**
     * Recurses through childFragmentManager, so nested fragments are themed. A fragment with no
     * view still passes the call on to its children.
     */
    fun Fragment.changeTheme() {
        if (!Configs.themeConfigEnabled) {
            return
        }
        view?.let {
            changeAllView(it)
        }
        childFragmentManager.fragments.forEach {
            it.changeTheme()
        }
    }


    /**
     * 处理当前父View下所有子View
     */
    fun changeAllView(parentView: View) {
        if (!Configs.themeConfigEnabled) {
            return
        }
        // Each array lists the view ids for one screen group. Ids that do not exist under
        // parentView end up with no change, because the later findViewById calls return null.
        changeViewByIdArray(parentView, R.array.themeHomeView)
        changeViewByIdArray(parentView, R.array.themeUserCenterView)
        changeViewByIdArray(parentView, R.array.themeCircleView)
    }


    private fun changeViewByIdArray(
        parentView: View,
        @ArrayRes idArray: Int
    ) {
        // resourceIdList resolves the array resource into the id list handed to changeView.
        changeView(parentView, parentView.resourceIdList(idArray))
    }


    /**
     * 处理当前父View下所有指定ID的子View
     */
    fun changeView(parentView: View, viewIdList: MutableList<Int>) {
        if (!Configs.themeConfigEnabled) {
            return
        }
        // An empty list does nothing; each id is handled on its own by the single-id overload.
        viewIdList.forEach {
            changeView(parentView, it)
        }
    }

    /**
     * 处理当前父View下所有指定ID的子View
     */
    fun changeView(parentView: View, vararg viewIds: Int) {
        if (!Configs.themeConfigEnabled) {
            return
        }
        viewIds.forEach {
            changeView(parentView, it)
        }
    }


    /**
     * 处理当前父View下指定ID的子View
     */
    fun changeView(parentView: View, @IdRes viewId: Int) {
        if (!Configs.themeConfigEnabled) {
            return
        }
        // Views implementing IThemeConfig take precedence and bypass every id array below.
        if (setThemeForCustomView(parentView, viewId)) {
            return
        }
        // Order matters: an id found in several arrays is handled only by the first. For example,
        // an id in both themeViewBgColor and themeViewTextColor gets only its background changed.
        if (matchIdAndSetTheme(
                parentView,
                viewId,
                R.array.themeViewBgColor,
                ::setViewBgColor
            )
        ) {
            return
        }
        if (matchIdAndSetTheme(
                parentView,
                viewId,
                R.array.themeViewImageUrl,
                ::setViewImageUrl
            )
        ) {
            return
        }
        if (matchIdAndSetTheme(
                parentView,
                viewId,
                R.array.themeViewTextColor,
                ::setViewTextColor
            )
        ) {
            return
        }
        if (matchIdAndSetTheme(
                parentView,
                viewId,
                R.array.themeViewTextSelectionState,
                ::setViewTextSelectionState
            )
        ) {
            return
        }
        // This is the last category, so its match result is not needed.
        matchIdAndSetTheme(
            parentView,
            viewId,
            R.array.themeViewUserIconImage,
            ::setViewUserIconImage
        )
    }


    private fun setViewBgColor(parentView: View, @IdRes viewId: Int) {
        // getFieldByViewId returns the configured value for this id; an empty value leaves the
        // view unchanged.
        val field = themeConfigEntity.getFieldByViewId(viewId)
        if (field.isNotEmpty()) {
            parentView.findViewById<View>(viewId)?.let {
                setViewBgColor(it, field)
            }
        }
    }


    /**
     * 主题配置视图背景色 -> 处理当前父View下指定ID的子View
     */
    private fun setViewBgColor(view: View, bgColor: String) {
        // A url in a background-color slot is loaded as an image instead of being parsed as a
        // color.
        if (bgColor.isUrl()) {
            setImageUrl(view, bgColor)
            return
        }
        val oldDrawable = view.background
        if (oldDrawable != null) {
            if (oldDrawable is GradientDrawable) {
                // mutate() stops the color change from reaching other views that share the same
                // drawable state, such as views inflated from the same shape resource.
                val gradientDrawable = oldDrawable.mutate() as GradientDrawable
                gradientDrawable.setColor(bgColor.toColor())
                view.background = gradientDrawable
            } else if (oldDrawable is ColorDrawable) {
                val colorDrawable = oldDrawable.mutate() as ColorDrawable
                colorDrawable.color = bgColor.toColor()
                view.background = colorDrawable
            } else {
                // Other background types, for example bitmaps or state lists, are left untouched
                // and only logged.
                LogUtils.w(
                    "View(id=${view.context.resourceName(view.id)})背景色设置失败，该View已有背景为${oldDrawable::class.qualifiedName}"
                )
            }
        } else {
            view.setBackgroundColor(bgColor.toColor())
        }
    }


    /**
     * 主题配置视图加载图片url -> 处理当前父View下指定ID的子View
     */
    internal fun setViewImageUrl(parentView: View, @IdRes viewId: Int) {
        val field = themeConfigEntity.getFieldByViewId(viewId)
        if (field.isNotEmpty()) {
            parentView.findViewById<View>(viewId)?.let {
                setImageUrl(it, field)
            }
        }
    }


    /**
     * Dispatches on view type. ImageViews load the url directly. TextViews swap a compound icon or
     * their background. SettingBar handles the url itself. Any other view gets the image as its
     * background.
     */
    private fun setImageUrl(view: View, imageUrl: String) {
        if (view is ImageView) {
            view.load(imageUrl) {
                originSize = Configs.appId != "23"
            }
        } else if (view is TextView) {
            // Stays true unless a compound drawable is replaced. In that case the background is
            // used instead.
            var isDrawable = true
            // Both arrays hold four slots: left/start, top, right/end, bottom. The first array is
            // edited locally and then applied with setCompoundDrawables.
            val compoundTopDrawable = view.compoundDrawables
            val compoundTopDrawableRelative = view.compoundDrawablesRelative
            XHLImageUtil.loadIntoTarget(view.context, imageUrl, object : CustomTarget<Drawable>() {

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // 用加载到的图片替换第一个已有的复合图标，尺寸沿用原图标
                    for ((i) in compoundTopDrawable.withIndex()) {
                        var drawable = compoundTopDrawable[i]
                        val drawableRelative = compoundTopDrawableRelative[i]
                        // A relative (start/end) drawable wins over the absolute one at the same
                        // index, so icons set as start or end are found too.
                        if (drawableRelative != null) {
                            drawable = drawableRelative
                        }
                        if (drawable != null) {
                            // setCompoundDrawables draws using the drawable's bounds, so the old
                            // icon's size is copied to keep the layout unchanged.
                            resource.setBounds(
                                0,
                                0,
                                drawable.bounds.width(),
                                drawable.bounds.height()
                            )
                            compoundTopDrawable[i] = resource
                            isDrawable = false
                            // Only the first non-null slot is replaced. For example, a TextView
                            // with only a top icon gets the image at index 1.
                            break
                        }
                    }
                    view.runOnUiThread {
                        if (isDrawable) {
                            val background = view.background
                            // The background is replaced only when there was no compound icon and
                            // a background already exists. The view is then resized to that old
                            // background's intrinsic size. Without an existing background, the
                            // loaded image is discarded.
                            if (background != null) {
                                view.background = resource
                                view.resetLayoutParams {
                                    width = background.intrinsicWidth
                                    height = background.intrinsicHeight
                                }
                            }
                        } else {
                            // A replaced start drawable is placed in the left slot here, because
                            // the absolute setter is used.
                            view.setCompoundDrawables(
                                compoundTopDrawable[0],
                                compoundTopDrawable[1],
                                compoundTopDrawable[2],
                                compoundTopDrawable[3]
                            )
                        }
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) { }

            }) {
                originSize = true
            }
        } else if (view is SettingBar) {
            view.setIconUrl(imageUrl)
        } else {
            // Uses the top activity as the load context and sets the background without any
            // resizing.
            XHLImageUtil.loadIntoTarget(topActivity(), imageUrl, object : CustomTarget<Drawable>() {

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    view.background = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) { }

            })
        }
    }


    private fun setViewTextColor(parentView: View, @IdRes viewId: Int) {
        val field = themeConfigEntity.getFieldByViewId(viewId)
        if (field.isNotEmpty()) {
            parentView.findViewById<View>(viewId)?.let {
                setViewTextColor(it, field)
            }
        }
    }


    /**
     * Ids that do not belong to a TextView are ignored without error.
     */
    private fun setViewTextColor(view: View, textColor: String) {
        if (view is TextView) {
            view.setTextColor(textColor.toColor())
        }
    }


    /**
     * Checked and focused states share one color, and unchecked and unfocused states share the
     * other. Each color is applied only when it is non-empty.
     */
    internal fun setViewTextSelectionState(parentView: View, @IdRes viewId: Int) {
        val checkedStateColor = themeConfigEntity.themeBottomCheckedColor
        val uncheckedStateColor = themeConfigEntity.themeBottomUncheckedColor
        parentView.findViewById<View>(viewId)?.let {
            // Hard cast: every id in themeViewTextSelectionState must refer to a TextView, or this
            // throws ClassCastException.
            val textView = it as TextView
            val builder = DrawableCreator.Builder()
            if (!checkedStateColor.isNullOrEmpty()) {
                builder.setCheckedTextColor(checkedStateColor.toColor())
                builder.setFocusedTextColor(checkedStateColor.toColor())
            }
            if (!uncheckedStateColor.isNullOrEmpty()) {
                builder.setUnCheckedTextColor(uncheckedStateColor.toColor())
                builder.setUnFocusedTextColor(uncheckedStateColor.toColor())
            }
            // Applied only when the builder returns a color list.
            builder.buildTextColor()?.let { textView.setTextColor(it) }
        }
    }

    /**
     * The themed icon is loaded first. A logged-in user's avatar then overrides it unless
     * mUserIconWithTheme is true. The id must refer to an ImageView because of the cast.
     */
    fun setViewUserIconImage(parentView: View, @IdRes viewId: Int) {
        val field = themeConfigEntity.getFieldByViewId(viewId)
        parentView.findViewById<View>(viewId)?.let {
            val iconView = it as ImageView
            field.ifNotEmpty { url -> iconView.load(url) }
            if (XHLUserUtil.isLogin && !mUserIconWithTheme) {
                iconView.load(XHLUserUtil.avatar) {
                    placeholder = R.drawable.base_user_avatar_default
                    error = R.drawable.base_user_avatar_default
                }
            }
        }
    }


    /**
     * 匹配视图 -> 如果匹配成功 -> 设置主题
     * @param parentView View
     * @param viewId Int
     * @param arrayId Int
     */
    private fun matchIdAndSetTheme(
        parentView: View,
        viewId: Int,
        @ArrayRes arrayId: Int,
        setTheme: (View, Int) -> Unit = { _, _ -> }
    ): Boolean {
        // Checks only the array contents, so true is returned and later categories are skipped
        // even if the view itself is absent.
        val matched = parentView.context.resourceIdList(arrayId).firstOrNull { it == viewId }
        if (matched != null) {
            setTheme(parentView, viewId)
        }
        return matched != null
    }


    /**
     * Returns true only when the view exists and implements IThemeConfig.
     */
    private fun setThemeForCustomView(parentView: View, viewId: Int): Boolean {
        parentView.findViewById<View>(viewId)?.let {
            if (it is IThemeConfig) {
                it.configTheme(themeConfigEntity)
                return true
            }
        }
        return false
    }


    fun ImageView.loadThemeConfigImageUrl(
        config: String?,
        placeholder: Int = -1,
        originSize: Boolean = true
    ) {
        // A null or empty config leaves the image as it is. The placeholder default is -1, and
        // originSize defaults to true.
        if (!config.isNullOrEmpty()) {
            load(config) {
                this.originSize = originSize
                this.placeholder = placeholder
            }
        }
    }

}
