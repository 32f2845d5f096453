package com.teltavia.basecomponent.view.reyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltavia.basecomponent.view.universal.MarqueeView

class AutoMarqueeRecycleView : RecyclerView {


    /**
     * the status contains two status 0 on Flip 1 Flip over
     * */
    var flipStatus: MutableList<Int> = ArrayList()
    var  lastAnimTime:Long=0L
    private var recordStateListSize:Int=0
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor (context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )
    /**
     * Resets every one of the size entries to 0 (still flipping). doAllFlip then waits until each
     * of them reports 1. With size 0 the list is empty, so all() is true and flipping is never
     * held back.
     */
    fun setRecordListSize(size:Int){
        recordStateListSize=size
        flipStatus.clear()
        for (i in 0 until size)
            flipStatus.add(i,0)

    }

    /**
     * Flips all visible banners once every banner has finished its flip
     * */
    fun doAllFlip(isForce:Boolean=false) {
        val isAll=flipStatus.all {
            it == 1

        }
        //Check if all have completed turning
        if (isAll) {
            //After initiating the turning again, you need to record the time of the turning again. Within the minimum turning interval, turning is not allowed
            val l=System.currentTimeMillis()-lastAnimTime
            // Flips are at least 5000 ms apart. For example, if 1200 ms have passed since the last
            // flip, the call is posted again to run after 3800 ms.
            if (l<5000L){
                postDelayed({doAllFlip(isForce) },5000L-l)
            }else{
                //Turn all banners from beginning to end
                if (layoutManager is LinearLayoutManager) {
                    val linearManager = this.layoutManager
                    linearManager?.let {  manager->
                        flipStatus.clear()
                        // Statuses go back to 0 before nextMove runs, so completion callbacks from
                        // this round count against fresh entries.
                        for (i in 0 until recordStateListSize){
                            flipStatus.add(0)
                        }
                        val childCount= manager.childCount
                        for (i in 0 until childCount) {
                            //the second child of each item is its MarqueeView
                            val linearLayout=(manager.getChildAt(i) as ViewGroup)
                            // Each visible child must be a ViewGroup whose child at index 1 is a
                            // MarqueeView. Otherwise the casts throw.
                            val tvMarqueeView=linearLayout.getChildAt(1) as MarqueeView
                            tvMarqueeView.nextMove(isForce)
                        }
                        lastAnimTime=System.currentTimeMillis()
                    }
                }
            }

        }
    }
}
