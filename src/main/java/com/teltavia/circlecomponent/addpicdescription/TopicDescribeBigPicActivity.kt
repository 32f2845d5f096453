/*
 * Lets the user write a description for each picture in a list passed in by intent, then hands the
 * edited list back as the activity result. onCreate reads the list, drops a trailing "add" entry
 * and sets the layout margins; getIntentParams then builds a ViewPager2 over the same list, and
 * initControls wires the button. One EditText serves every page: mIndexStartDes records whose text
 * it holds, and onPageSelected, the next button and setFinishReturn each write that text back into
 * the item before moving on or returning. Items are changed in place and the whole list is
 * returned under "addedPicDesResult".
 */
package com.teltavia.circlecomponent.addpicdescription

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.circlecomponent.R
import com.teltavia.circlecomponent.bean.PictureOarameterDataClass
import com.teltavia.circlecomponent.utils.AndroidBug5497Workaround

class TopicDescribeBigPicActivity : BaseActivity(), View.OnClickListener {
    /**
     * 最后编辑图片描述，默认在第一页
     */
    private var mIndexStartDes =1
    private val describeStr : String = ""
    private var lldescribe: LinearLayout ?=null
    private var rladdpicture: RelativeLayout?=null
    private var btaddDescribel: Button?=null
   private var mHandler: Handler? = null

    private lateinit var etdescribe: EditText
    private var mVpBigPic: ViewPager2?=null
    /**
     * Shared by the pager adapter, the editor and the returned result, so descriptions written
     * here are what the caller gets back.
     */
    private var mPicUrls: ArrayList<PictureOarameterDataClass>? = null
    /**
     * Starts as the zero-based page from the intent; after a page is selected it holds the
     * one-based page number used in the title.
     */
    private var mIndexStart = 0
    private var mBigPicAdpter: BaseQuickAdapter<PictureOarameterDataClass, BaseViewHolder>? = null
    private var topBar: XHLTopBar ?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_describe_big_pic_topic)
        AndroidBug5497Workaround.assistActivity(this)

        etdescribe =  findViewById(R.id.etdescribe)
        btaddDescribel = findViewById<Button>(R.id.btaddDescribel)//设置图片描述
        rladdpicture =findViewById(R.id.rladdpicture) //图片排列区域
        lldescribe= findViewById(R.id.lldescribe)//图片描述区域
        /**
         * 添加焦点监听实现光标跳转到末尾
         */
        etdescribe.onFocusChangeListener=View.OnFocusChangeListener{ v, hasFocus ->
            if (hasFocus) etdescribe.setSelection(etdescribe.text.length)
        }




        topBar = findViewById(R.id.topbar)
        // The top bar's operation button saves the current text and returns the list.
        topBar!!.operationClickCallback = { setFinishReturn() }
       //编辑框描述中的某张图片
        mIndexStart = intent.getIntExtra("indexStart", 0)
        // If the extra is missing the activity finishes and returns at once; an empty list calls
        // finish() but setup carries on.
        mPicUrls =
            intent.getSerializableExtra("add_description_pic_list") as ArrayList<PictureOarameterDataClass>?
        //如果不存在图片，关闭界面
        if (mPicUrls != null) {
            if (mPicUrls!!.size == 0)
            finish()
        }else {
            finish()
            return
        }

        topheight = intent.getIntExtra("topheight", 60)
        if (mPicUrls!!.size>0){
            // A last entry whose address is "add" is dropped, so it never gets a page or a
            // description.
            if (mPicUrls!![(mPicUrls!!.size-1)].picAddress.equals("add")){
                mPicUrls!!.removeAt(mPicUrls!!.size-1)
            }
        }
        // The editor always starts with the first item's text, matching mIndexStartDes = 1,
        // whatever page the intent asks for.
        if (mPicUrls!!.size>0) etdescribe.setText(mPicUrls!![0].describe)//初始设定为第一个描述
        if (mPicUrls!!.size>1) {
            val params: ConstraintLayout.LayoutParams =
                lldescribe!!.getLayoutParams() as ConstraintLayout.LayoutParams
            // Bottom margin is one and a half times topheight in integer math, e.g. the default 60
            // gives 90 and 25 gives 37.
            params.setMargins(0, 0, 0, topheight*3/2)
            lldescribe!!.setLayoutParams(params)
            rladdpicture!!.visibility=View.VISIBLE
        }else {
            val params: ConstraintLayout.LayoutParams =
                lldescribe!!.getLayoutParams() as ConstraintLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            lldescribe!!.setLayoutParams(params)

            rladdpicture!!.visibility=View.GONE
        }
        getIntentParams()
        initControls()
    }

    protected fun initControls() {
        mHandler = Handler()
        btaddDescribel!!.setOnClickListener(this)
        etdescribe!!.setOnClickListener(this)
        topbarHeight = intent.getIntExtra("topbarHeight", 0)
        screenHeight = ScreenUtils.getScreenHeight()
    }



    private var topbarHeight = 0//标题栏的高度
    private var screenHeight = 0//屏幕的高度
    private  var topheight = 0//图片排列区域的高度
    private fun getIntentParams() {
        if (mPicUrls != null) {
            // Initial title is one-based, e.g. indexStart 2 with five pictures shows "3/5".
            topBar!!.titleText = (mIndexStart+1).toString() + "/" + mPicUrls!!.size
        }
        mVpBigPic=findViewById(R.id.viewpagerCompanyIntroduce)
        mVpBigPic!!.setPageTransformer(MarginPageTransformer(SizeUtils.dp2px(5f)))
        mVpBigPic!!.setPadding(10, 0, 10, 0)
        for (i in mPicUrls!!.indices) {
            val view = View.inflate(this,R.layout.friend_big_pic_loading,null)
            val ivBigPic : ImageView = view.findViewById(R.id.iv_big_pic_loading)
            val probarBigPic : ProgressBar = view.findViewById(R.id.probar_big_pic_loading)
            probarBigPic.visibility = View.GONE

            var path = "file://" + mPicUrls!![i].picAddress!!.replace("\\","")
            if (!TextUtils.isEmpty(path)) {
                Glide.with(this).load(path).into(ivBigPic)
            }
        }
        // Binds each list item to a page: hides the loading bar and loads the item's local file
        // into the image with Glide.
        mBigPicAdpter = object :
            BaseQuickAdapter<PictureOarameterDataClass, BaseViewHolder>( R.layout.friend_big_pic_loading,mPicUrls) {
            override fun convert(holder: BaseViewHolder, item: PictureOarameterDataClass) {
                val probarBigPic : ProgressBar = holder.getView(R.id.probar_big_pic_loading)
                probarBigPic.visibility = View.GONE
                var ivBigPic : XHLImageView = holder.getView(R.id.iv_big_pic_loading)
                var path = "file://" + item.picAddress!!.replace("\\","")
                if (!TextUtils.isEmpty(path)) {
                    Glide.with(this@TopicDescribeBigPicActivity).load(path).into(ivBigPic)
                }
            }
        }
        mVpBigPic!!.adapter = mBigPicAdpter
        mVpBigPic!!.registerOnPageChangeCallback(GuidePageChangeListener())
        // The callback is registered first so that a jump to the requested page reaches
        // onPageSelected, which saves the first item's text and loads the target's.
        mVpBigPic!!.setCurrentItem(mIndexStart)
    }

    private inner class GuidePageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        /**
         * Both branches store the editor text into the old item and load the new item's text, or
         * clear the editor if it has none. Example: on page one (mIndexStartDes 1) swiping to
         * position 2 saves into index 0, loads index 2 and sets mIndexStartDes to 3; swiping back
         * to 0 then saves into index 2.
         */
        override fun onPageSelected(position: Int) {
            if (mPicUrls != null) {
                if (mPicUrls!!.size>position) {
                   if (mIndexStartDes>position){
                       mPicUrls!![mIndexStartDes-1].describe = etdescribe.text.toString()
                       if (mPicUrls!!.size >= position) {
                           if (!TextUtils.isEmpty(mPicUrls!![position].describe)) {
                               etdescribe.setText(mPicUrls!![position].describe)
                           } else etdescribe.setText("")
                       } else etdescribe.setText("")
                   }else {
                       // Here the new page is at or after the previous one; mIndexStartDes-1 is the
                       // page whose text is still in the editor.
                       mPicUrls!![mIndexStartDes-1].describe = etdescribe.text.toString()
                       if (mPicUrls!!.size >= position+1) {
                           if (!TextUtils.isEmpty(mPicUrls!![position].describe)) {
                               etdescribe.setText(mPicUrls!![position].describe)
                           } else etdescribe.setText("")
                       } else etdescribe.setText("")
                   }

                    // Both counters become one-based here, so the title reads position+1 out of
                    // the list size.
                    mIndexStart = position + 1
                    mIndexStartDes = position + 1
                    topBar!!.titleText = (mIndexStart).toString() + "/" + mPicUrls!!.size
                }
            }
        }
    }

    /***
     * 点击控件触发的方法
     */
    override fun onClick(v: View) {
        val i = v.id
        if (i == R.id.btaddDescribel) {
            // As a zero-based index mIndexStartDes is the next page; with three pictures, page 2
            // moves to index 2, while page 3 only shows the last-picture toast.
            if (mPicUrls!!.size>mIndexStartDes){
                mVpBigPic!!.setCurrentItem(mIndexStartDes)//跳转到下一张焦点
            }else{
               ToastUtils.showLong("已经是最后一张")
            }

        }
    }

    //***********************截屏
    private fun createBitmap(v: View): Bitmap {
        // Needs a laid-out view, since a zero width or height makes createBitmap throw; the bitmap
        // is the view's size in ARGB_8888.
        val bitmap = Bitmap.createBitmap(
            v.width,
            v.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        v.draw(canvas)
        return bitmap
    }

    private fun setFinishReturn() {
        if (mPicUrls != null) {
            // Guards the write so that an empty list is returned unchanged instead of indexing
            // past its end.
            if (mPicUrls!!.size>mIndexStartDes-1){
                mPicUrls!![mIndexStartDes-1].describe = etdescribe.text.toString()
            }
        }
        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable("addedPicDesResult",mPicUrls)
        intent.putExtras(bundle)
        // The caller reads the list from the "addedPicDesResult" extra with RESULT_OK.
        setResult(RESULT_OK, intent)
        finish()
    }


}
