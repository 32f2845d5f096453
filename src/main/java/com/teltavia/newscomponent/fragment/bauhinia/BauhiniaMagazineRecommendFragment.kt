/*
 * Shows a magazine recommendation strip whose image size is derived from the screen width. The
 * caller must call setEntity before the view is created, because initViewInOnViewCreated reads
 * columnId and entityList only once. It sets the height of the right overlay image. When the list
 * is non-empty, it attaches an adapter whose item callback opens the magazine detail screen
 * through ZiJingService.
 */
package com.teltavia.newscomponent.fragment.bauhinia

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.entity.http.NormalNewsEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.service.bauhinia.ZiJingService
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.adapter.bauhinia.BauhiniaMagazineRecommendAdapter
import com.xiaojinzi.component.impl.service.ServiceManager

class BauhiniaMagazineRecommendFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_bauhinia_magazine_recommend

    private var entityList: List<NormalNewsEntity>? = ArrayList()
    /**
     * The lazy lookups run on first access, which happens inside initViewInOnViewCreated after the
     * root view exists.
     */
    private val recyclerView by lazy { getRootView().findViewById<View>(R.id.recyclerView) as? RecyclerView }
    private val rightImg by lazy {
        getRootView().findViewById<View>(R.id.magazineRecommendRightSupernatant) as? ImageView
    }
    /**
     * Width is 40.23% of the screen width, truncated: a 1080 px screen gives 1080 × 0.4023 =
     * 434.48, so 434.
     */
    private val imgWidth = (ScreenUtils.getScreenWidth() * 0.4023f).toInt()
    /**
     * Height keeps a 1.3311 aspect ratio: 434 × 1.3311 = 577.7, so 577.
     */
    private val imgHeight = (imgWidth * 1.3311f).toInt()
    private var columnId = ""

    /**
     * apply returns this fragment so the call can be chained after construction.
     */
    fun setEntity(columnId: String, entityList: List<NormalNewsEntity>?) = apply {
        this.columnId = columnId
        this.entityList = entityList
    }

    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        rightImg?.apply {
            layoutParams = layoutParams.apply {
                height = imgHeight
            }
        }
        // The local copy lets the compiler smart-cast the list to non-null after the isNullOrEmpty
        // check.
        val entityList = entityList
        if (!entityList.isNullOrEmpty()) {
            // If ServiceManager returns no ZiJingService, the safe call makes a tap do nothing.
            recyclerView?.adapter = BauhiniaMagazineRecommendAdapter(
                list = entityList.toMutableList(),
                imgWidth = imgWidth,
                imgHeight = imgHeight,
                callback = {
                    ServiceManager.get(ZiJingService::class.java)
                        ?.gotoMagazineDetailActivity(columnId.alternative(""), it)
                },
            )
        }
    }
}
