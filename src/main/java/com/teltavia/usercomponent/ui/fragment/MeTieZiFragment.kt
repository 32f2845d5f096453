/*
 * Builds a three-tab child page from fixed columns. onViewCreated fills mColumnsInfo and
 * injectListColumns with three column entries, then hands off to ChildLevelFragment.
 * getColumnFragments returns one fragment per entry, in the same order. The first and third tabs
 * come from the "friend_circle_similar" route, keyed by the same template codes as their columns.
 * The middle tab comes from a named navigation and falls back to a blank Fragment.
 */
package com.teltavia.usercomponent.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.teltavia.basecomponent.extension.getRouterFragmentNotNull
import com.teltavia.basecomponent.fragmentgenerator.ChildLevelFragment
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.usercomponent.R

class MeTieZiFragment : ChildLevelFragment(){
    override var mCustomLayoutRes: Int
        get() = R.layout.fragment_me_tiezi_layout
        set(value) {}


    /**
     * Adds nothing to the parent's loading.
     */
    override fun loadData() {
        super.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mColumnsInfo = ColumnInfoEntity()
        val list = ArrayList<ColumnInfoEntity>()
        list.add(ColumnInfoEntity.of {
            name = "在线茶馆"
            templateCode = "DISCOVER_CG_PLF"//栏目代码——写死
        })
        list.add(ColumnInfoEntity.of {
             //栏目名称
            name = "问政"
            templateCode = "METIEZI_PLF"
        })
        list.add(ColumnInfoEntity.of {
             //栏目名称
            name = "渝南风"
            templateCode = "DISCOVER_YNF_PLF"
        })
        // The list is assigned before super.onViewCreated is called, and each position must line
        // up with the fragment at the same position in getColumnFragments.
        injectListColumns=list
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getColumnFragments(): Collection<Fragment> {
            val fragList = ArrayList<Fragment>()

            // categoryCode repeats the column's templateCode, so this tab's content matches its
            // column; is_user_self is true for both route fragments.
            val mfie1="friend_circle_similar".getRouterFragmentNotNull {
                putString("categoryCode", "DISCOVER_CG_PLF")
                putBoolean("is_need_top",false)
                putBoolean("is_user_self",true)
            }
            // navigate can return null, which is why the result is checked below instead of being
            // added directly.
            val mfie2=PrivacyReplaceMethodUtils.with("governancemygovernancecontainefragment").navigate()

            val mfie3="friend_circle_similar".getRouterFragmentNotNull {
                putString("categoryCode", "DISCOVER_YNF_PLF")
                putBoolean("is_need_top",false)
                putBoolean("is_user_self",true)
            }
            fragList.add(mfie1)
            // 未注册该路由时用空白 Fragment 占位
            if (mfie2!=null){
                fragList.add(mfie2)
            }else fragList.add(Fragment())
            fragList.add(mfie3)
            return fragList
        }

}
