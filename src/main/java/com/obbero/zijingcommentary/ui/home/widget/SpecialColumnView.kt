/*
 * A home-screen widget that inflates its own layout, shows a titled list of special-column entries
 * and fills it from a service request as soon as it is created. Tapping an entry opens the column
 * homepage screen, and tapping the more area opens the listing screen. Both launches go through
 * ActivityResultFragment, and an OK result calls getDataList again so the list refreshes. Taps do
 * nothing unless the context is a FragmentActivity.
 */
package com.obbero.zijingcommentary.ui.home.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.fragment.ActivityResultFragment
import com.obbero.zijingcommentary.base.fragment.ResultCallback
import com.obbero.zijingcommentary.config.Configs
import com.obbero.zijingcommentary.http.bauhiniaRequest
import com.obbero.zijingcommentary.ui.home.activity.SpecialColumnHomepageActivity
import com.obbero.zijingcommentary.ui.home.activity.SpecialColumnMoreActivity
import com.obbero.zijingcommentary.ui.home.adapter.SpecialColumnAdapter
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.runInLifecycleScope
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import kotlinx.coroutines.launch

class SpecialColumnView(context: Context, attrs: AttributeSet):LinearLayoutCompat(context,attrs) {

    /**
     * The lookups are lazy and nullable: a missing or differently typed view yields null, and the
     * safe calls in init then skip that view.
     */
    private val tvTitle:TextView? by lazy { findViewById<View>(R.id.special_column_title) as? TextView }
    private val moreLayout:ConstraintLayout? by lazy { findViewById<View>(R.id.special_column_more_layout) as? ConstraintLayout }
    private val recyclerView:RecyclerView? by lazy { findViewById<View>(R.id.special_column_recycler_view) as? RecyclerView }

    val adapter:SpecialColumnAdapter by lazy {
        SpecialColumnAdapter {
            if (context is FragmentActivity){
                val intent = Intent(context,SpecialColumnHomepageActivity::class.java)
                // The tapped item's id is passed under the extra key "id" so the homepage screen
                // knows which column to show.
                intent.putExtra("id",it.id)
                ActivityResultFragment().launchActivityResult(context.supportFragmentManager,object: ResultCallback() {
                    override fun onActivityResult(result: ActivityResult, mRequestCode: Int) {
                        if (result.resultCode == Activity.RESULT_OK){
                            getDataList()
                        }
                    }
                },intent)
            }
        }
    }

    init {
        // Inflating must happen before any lazy view is first read, because a lazy property caches
        // its first result, so an early read would keep null for good.
        inflate(context, R.layout.widget_view_special_column, this)
        tvTitle?.text = context.getString(R.string.logicians)
        recyclerView?.adapter = adapter
        moreLayout?.setOnClickListener {
            if (context is FragmentActivity) {
                ActivityResultFragment().launchActivityResult(context.supportFragmentManager,object: ResultCallback() {
                    override fun onActivityResult(result: ActivityResult, mRequestCode: Int) {
                        if (result.resultCode == Activity.RESULT_OK){
                            getDataList()
                        }
                    }
                },Intent(context,SpecialColumnMoreActivity::class.java))
            }
        }
        // This is the only automatic load; later reloads come from OK activity results or outside
        // calls to this public method.
        getDataList()
    }

    /**
     * 获取逻辑大师列表
     */
    fun getDataList(){
        // The request runs in a coroutine launched in the scope that runInLifecycleScope provides
        // for this context.
        context.runInLifecycleScope { scope ->
            scope.launch {
                // The query uses an empty keyword, service type "4" and isHome 1.
                bauhiniaRequest.getBauhiniaServiceList(keyword = "", serviceType = "4", isHome = 1)
                    .onSuccess(Configs.codeList){
                        // Only code 200 replaces the adapter's items; any other code shows the
                        // response message as a toast and leaves the list unchanged.
                        if (it.code == 200){
                            adapter.setNewInstance(it.data?.toMutableList())
                        }else{
                            context.toast(it.message.alternative(""))
                        }
                    }.onError(true) {  }.onFinal {  }
            }
        }
    }





}
