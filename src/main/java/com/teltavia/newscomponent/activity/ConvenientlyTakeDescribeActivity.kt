/*
 * Lets the user page through a list of local pictures and write a text description for each one,
 * then returns the edited list to the caller. onCreate reads the list from the
 * "add_description_pic_list" extra, drops a trailing "add" entry and sizes the layout, and
 * getIntentParams fills a ViewPager2 with the pictures. When a page is selected, the callback
 * saves the EditText's text into the picture last shown and loads the new picture's text.
 * mIndexStartDes is shared by the page callback, the next button and setFinishReturn. The top
 * bar's operation button saves the pending text and returns the list with RESULT_OK.
 */
package com.teltavia.newscomponent.activity

import android.app.Activity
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
import android.widget.ScrollView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.entity.PicEntity
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

class ConvenientlyTakeDescribeActivity : BaseActivity(), View.OnClickListener {
    private lateinit var etdescribe: EditText
    private lateinit var btaddDescribel: Button
    private lateinit var lldescribeShow: LinearLayout
    private lateinit var scdescribe: ScrollView

    private lateinit var rladdpicture: RelativeLayout
    private lateinit var mVpBigPic: ViewPager2
    /**
     * Pictures in pager order; each element's describe field is edited in place and the whole list
     * is sent back as the result.
     */
    private var mPicUrls: ArrayList<PicEntity>? = null
    /**
     * Starts as the 0-based page from the "indexStart" extra; onPageSelected later sets it to
     * position + 1, so from then on it is 1-based.
     */
    private var mIndexStart = 0
    /**
     * 1-based index of the picture whose description the EditText currently holds. It starts at 1
     * because onCreate fills the EditText from element 0; after page 2 is selected it becomes 3,
     * so the next save writes to element 2.
     */
    private var mIndexStartDes = 1
    private var mBigPicAdpter: BaseQuickAdapter<PicEntity, BaseViewHolder>? = null
    private var mHandler: Handler? = null
    private lateinit var lldescribe: LinearLayout
    private lateinit var topBar: XHLTopBar
    private var screenHeight = 0
    private val describeStr = ""
    private var topbarHeight = 0
    private var topheight = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conveniently_take_describe)
        etdescribe = findViewById(R.id.etdescribe)
        btaddDescribel = findViewById(R.id.btaddDescribel)
        lldescribeShow = findViewById(R.id.lldescribeShow)
        scdescribe = findViewById(R.id.scdescribe)
        rladdpicture = findViewById(R.id.rladdpicture)
        lldescribe = findViewById(R.id.lldescribe)
        topBar = findViewById(R.id.topbar)
        topBar.operationClickCallback = { setFinishReturn() }
        mIndexStart = intent.getIntExtra("indexStart", 0)
        // The serializable extra is turned into JSON and parsed back with Gson, which builds a new
        // list of PicEntity objects.
        val picUrlJson = intent.getSerializableExtra("add_description_pic_list")?.toJson()
        mPicUrls = GsonUtils.fromJson<ArrayList<PicEntity>>(picUrlJson, object : TypeToken<ArrayList<PicEntity?>?>() {}.type)
        // A null list ends the activity at once; an empty list also calls finish, but setup goes
        // on.
        if (mPicUrls == null) {
            finish()
            return
        } else if (mPicUrls!!.size == 0) finish()
        // Defaults to 60 and is used below at 3/2 with integer division, so 60 gives a bottom
        // margin of 90.
        topheight = intent.getIntExtra("topheight", 60)
        // Drop the trailing "add" placeholder entry
        if (mPicUrls!!.size > 0) {
            if (mPicUrls!![mPicUrls!!.size - 1].picAddress == "add") {
                mPicUrls!!.removeAt(mPicUrls!!.size - 1)
            }
        }
        if (mPicUrls!!.size > 0) {
            etdescribe.setText(mPicUrls!![0].describe)
        }
        // With two or more pictures, rladdpicture is shown and lldescribe is lifted by the margin;
        // with one picture, rladdpicture is hidden and the margin is cleared.
        if (mPicUrls!!.size > 1) {
            val laparams = lldescribe.layoutParams as RelativeLayout.LayoutParams
            laparams.setMargins(0, 0, 0, topheight * 3 / 2)
            lldescribe.layoutParams = laparams
            rladdpicture.visibility = View.VISIBLE
        } else {
            val laparams = lldescribe.layoutParams as RelativeLayout.LayoutParams
            laparams.setMargins(0, 0, 0, 0)
            lldescribe.layoutParams = laparams
            rladdpicture.visibility = View.GONE
        }
        getIntentParams()
        initControls()
    }

    protected fun initControls() {
        mHandler = Handler()
        btaddDescribel.setOnClickListener(this)
        etdescribe.setOnClickListener(this)
        topbarHeight = intent.getIntExtra("topbarHeight", 0)
        screenHeight = ScreenUtils.getScreenHeight()
        val params = lldescribeShow.layoutParams as LinearLayout.LayoutParams
        // The panel fills the screen minus 1.5 top bar heights, using integer maths; a 2000 px
        // screen with a 120 px bar gives 2000 - 180 = 1820.
        params.height = screenHeight - topbarHeight * 3 / 2
        lldescribeShow.layoutParams = params
        // Posted to the handler so the scroll runs after onCreate returns, once the new height can
        // take effect.
        mHandler!!.post { scdescribe.fullScroll(ScrollView.FOCUS_DOWN) }
    }

    private fun getIntentParams() {
        if (mPicUrls != null) {
            // Title is the 1-based page over the count, so indexStart 0 with four pictures shows
            // "1/4".
            topBar.titleText = "${mIndexStart + 1}/${mPicUrls!!.size}"
        }
        mVpBigPic = findViewById(R.id.viewpagerCompanyIntroduce)
        // Puts a 5 dp gap between pages, plus 10 px of horizontal padding around the pager.
        mVpBigPic.setPageTransformer(MarginPageTransformer(SizeUtils.dp2px(5f)))
        mVpBigPic.setPadding(10, 0, 10, 0)
        val count: Int = mPicUrls!!.size
        for (i in 0 until count) {
            val convertView: View = View.inflate(this, R.layout.layout_pic_loading, null)
            val ivBigPic: ImageView = convertView.findViewById(R.id.iv_big_pic_loading)
            val probarBigPic: ProgressBar = convertView.findViewById(R.id.probar_big_pic_loading)
            probarBigPic.visibility = View.GONE
            mPicUrls?.let { list ->
                list[i]?.picAddress.ifNotEmpty {
                    ivBigPic.load("file://$it".replace("\\", "")) {
                        placeholder = Configs.UtilConstants.NO_IMAGE_MODE_RES
                    }
                }
            }
        }
        // Backed by the same mPicUrls list, so page positions match list indexes.
        mBigPicAdpter = object : BaseQuickAdapter<PicEntity, BaseViewHolder>(R.layout.layout_pic_loading, mPicUrls) {
            protected override fun convert(holder: BaseViewHolder, item: PicEntity) {
                val probarBigPic: ProgressBar = holder.getView(R.id.probar_big_pic_loading)
                probarBigPic.visibility = View.GONE
                val ivBigPic: XHLImageView = holder.getView(R.id.iv_big_pic_loading)
                (item.picAddress).ifNotEmpty {
                    ivBigPic.load("file://$it".replace("\\", "")) {
                        placeholder = Configs.UtilConstants.NO_IMAGE_MODE_RES
                    }
                }
            }
        }
        mVpBigPic.adapter = mBigPicAdpter
        mVpBigPic.registerOnPageChangeCallback(GuidePageChangeListener())
        mVpBigPic.currentItem = mIndexStart
    }


    private inner class GuidePageChangeListener : ViewPager2.OnPageChangeCallback(){
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        /**
         * Saves the EditText into element mIndexStartDes - 1, then shows the selected picture's
         * description or clears the field if it has none. From the start state, swiping to
         * position 1 saves into element 0, loads element 1's text, sets both indexes to 2 and
         * shows the title "2/N".
         */
        override fun onPageSelected(position: Int) {
            if (mPicUrls != null) {
                // Positions outside the list are ignored and change nothing.
                if (mPicUrls!!.size > position) {
                    if (mIndexStartDes > position) {
                        mPicUrls!![mIndexStartDes - 1].describe = etdescribe.text.toString()
                        if (mPicUrls!!.size >= position && !TextUtils.isEmpty(mPicUrls!![position].describe)) {
                            etdescribe.setText(mPicUrls!![position].describe)
                        } else {
                            etdescribe.setText("")
                        }
                    } else {
                        mPicUrls!![mIndexStartDes - 1].describe = etdescribe.text.toString()
                        if (mPicUrls!!.size >= position + 1 && !TextUtils.isEmpty(mPicUrls!![position].describe)) {
                            etdescribe.setText(mPicUrls!![position].describe)
                        } else {
                            etdescribe.setText("")
                        }
                    }
                    mIndexStart = position + 1
                    mIndexStartDes = mIndexStart
                    topBar.titleText = "${mIndexStart}/${mPicUrls!!.size}"
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            // Because mIndexStartDes is 1-based, it equals the next page's 0-based index, so
            // setting currentItem moves forward one page and onPageSelected saves the text. On the
            // last page, a long toast is shown instead.
            R.id.btaddDescribel -> if (mPicUrls!!.size > mIndexStartDes) {
                mVpBigPic.currentItem = mIndexStartDes
            } else {
                ToastUtils.showLong("已经是最后一张")
            }
            // Scrolls by a full screen height so the bottom of the ScrollView, with the text
            // field, comes into view.
            R.id.etdescribe -> scdescribe.scrollTo(0, screenHeight)
        }
    }

    /**
     * Draws v into a new ARGB_8888 bitmap of its current size. The view must already be laid out,
     * because Bitmap.createBitmap throws on a zero width or height.
     */
    private fun createBitmap(v: View): Bitmap {
        val w: Int = v.width
        val h: Int = v.height
        val bmp: Bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val c: Canvas = Canvas(bmp)
        v.draw(c)
        return bmp
    }

    private fun setFinishReturn() {
        if (mPicUrls != null) {
            // Saves the text still in the EditText into the current picture before returning,
            // since the page callback only saves when the page changes.
            if (mPicUrls!!.size > mIndexStartDes - 1) {
                mPicUrls!![mIndexStartDes - 1].describe = etdescribe.text.toString()
            }
        }
        val intent = Intent()
        val bundle = Bundle()
        // Uses the same key as the incoming extra, so the caller reads the edited list back under
        // the name it sent.
        bundle.putSerializable("add_description_pic_list", mPicUrls)
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
