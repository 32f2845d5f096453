/*
 * Manages a grid of certificate pictures held in dataCertifyList as local paths or http(s) URLs,
 * plus a "default" marker that the adapter receives as the add slot. Taps in the adapter come back
 * through addDataCertify and deleteDataCertify, which either ask the outer listener to add or
 * browse pictures, or remove one entry. Before submitting, callers run checkInputData and then
 * uploadFile, which uploads local paths one at a time and replaces the list with the resulting
 * URLs; getDataCertify then joins them with commas.
 */
package com.obbero.zijingcommentary.ui.bauhinia.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.http.helper.BauhiniaHelper
import com.obbero.zijingcommentary.ui.bauhinia.adapter.InfoDataCertifyAdapter
import com.obbero.zijingcommentary.ui.bauhinia.listener.DataCertifyViewChildListener
import com.obbero.zijingcommentary.ui.bauhinia.listener.DataCertifyViewListener
import java.util.Locale

/**
 *提交资料时证件证明类
 */
class InfoDataCertifyView : LinearLayout, DataCertifyViewChildListener {

    private lateinit var title: TextView
    private lateinit var must: ImageView
    private var certifyViewListener: DataCertifyViewListener? = null
    /**
     * Only mutated in place and never reassigned, because this same list object is handed to the
     * adapter; whenever the marker is present, every method leaves it at the end.
     */
    private val dataCertifyList = mutableListOf<String>()
    private val addDefault = "default"     //默认添加图片标识
    private val maxSelectNum = 1

    private val adapter: InfoDataCertifyAdapter by lazy {
        InfoDataCertifyAdapter()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.widget_bauhinia_info_data_certify, this)

        title = findViewById(R.id.data_certify_input_title)
        must = findViewById(R.id.data_certify_input_must)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InfoInputView)
        // Reads InfoInputView attributes by index: 3 is the title and 2 is the marker's
        // visibility, which defaults to INVISIBLE. checkInputData treats only VISIBLE as required.
        val titleValue = typedArray.getString(3)
        if (!TextUtils.isEmpty(titleValue)) {
            title.text = titleValue
        }
        must.setVisibility(typedArray.getInt(2, View.INVISIBLE))
        typedArray.recycle()

        // Starts with the marker alone, so the list holds one add entry and no pictures.
        dataCertifyList.add(addDefault)
        val rvWithdrawResult: RecyclerView = findViewById(R.id.data_certify_input_recycler)
        rvWithdrawResult.layoutManager = GridLayoutManager(context, 4)
        rvWithdrawResult.itemAnimator = DefaultItemAnimator()
        rvWithdrawResult.adapter = adapter
        adapter.setNewInstance(dataCertifyList)
        adapter.setViewChildListener(this)
    }

    fun setCertifyViewListener(listener: DataCertifyViewListener?) {
        this.certifyViewListener = listener
    }

    /**
     * Skips the marker and joins the rest with commas, e.g. ["a.jpg","b.jpg","default"] gives
     * "a.jpg,b.jpg"; with no pictures it returns an empty string.
     */
    fun getDataCertify(): String {
        var data = StringBuilder()
        var dataCertifyTmpList = dataCertifyList.toMutableList()
        dataCertifyTmpList.removeIf { it == addDefault }
        dataCertifyTmpList.forEach {
            if (TextUtils.isEmpty(data.toString())) {
                data.append(it)
            } else {
                data.append(",").append(it)
            }
        }
        return data.toString()
    }

    /**
     * Appends the new pictures after the existing ones, then re-adds the marker only while fewer
     * than 9 pictures remain, e.g. 7 existing plus 2 new gives 9 and no add slot.
     */
    fun setDataCertifyList(pictureDataList: MutableList<String>) {
        var dataCertifyTmpList = dataCertifyList.toMutableList()
        dataCertifyTmpList.removeIf { it == addDefault }
        dataCertifyTmpList.addAll(pictureDataList)

        dataCertifyList.clear()
        dataCertifyList.addAll(dataCertifyTmpList)
        if (dataCertifyTmpList.size < 9) {
            dataCertifyList.add(addDefault)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Unlike setDataCertifyList, re-adds the marker only when the combined list is empty, so a
     * single picture leaves no add slot; the argument must not be null.
     */
    fun loadSingleDataCertifyList(pictureDataList: MutableList<String>?) {
        var dataCertifyTmpList = dataCertifyList.toMutableList()
        dataCertifyTmpList.removeIf { it == addDefault }
        dataCertifyTmpList.addAll(pictureDataList!!)
        if (dataCertifyTmpList.size == 0) {
            dataCertifyTmpList.add(addDefault)
        }

        dataCertifyList.clear()
        dataCertifyList.addAll(dataCertifyTmpList)
        adapter.notifyDataSetChanged()
    }

    /**
     * Also removes the marker and does not notify the adapter.
     */
    fun cleanDataCertifyList() {
        dataCertifyList.clear()
    }

    /**
     * Tapping the marker asks the listener to add, passing the current picture count. Tapping a
     * picture passes the adapter position with a marker-free copy; its indexes match because the
     * marker, when present, is last. Nothing happens without a listener.
     */
    override fun addDataCertify(position: Int) {
        if (certifyViewListener != null) {
            val url = dataCertifyList[position]
            if (addDefault == url) {
                certifyViewListener!!.addDataCertify(getDataCertifyCount())
            } else {
                val pictureList = dataCertifyList.toMutableList()
                pictureList.removeIf { it == addDefault }
                certifyViewListener!!.browseDataCertify(position, pictureList)
            }
        }
    }

    override fun deleteDataCertify(position: Int) {
        // position indexes dataCertifyList directly, markers included.
        dataCertifyList.removeAt(position)
        // 图片被删除后若没有添加图标，加上默认显示的图标
        if (!dataCertifyList.contains(addDefault)) {
            dataCertifyList.add(addDefault)
        }
        adapter.notifyDataSetChanged()
    }

    private fun isMust(): Boolean {
        return must.visibility == View.VISIBLE
    }

    private fun inputDataEmpty(): Boolean {
        var dataCertifyTmpList = dataCertifyList.toMutableList()
        dataCertifyTmpList.removeIf { it == addDefault }
        return dataCertifyTmpList.isEmpty()
    }

    fun checkInputData(): Boolean {
        // Fails only when the required marker is visible and no picture remains; the toast names
        // the field by the trimmed title text.
        if (isMust() && inputDataEmpty()) {
            val field = title.text.toString().trim { it <= ' ' }
            val hint = String.format(context.getString(R.string.check_must_hint), field)
            ToastUtils.showShort(hint)
            return false
        }
        return true
    }

    /**
     * Collects one upload pass's results in list order; cleared at the start of each pass.
     */
    private val fileResultList = mutableListOf<String>()

    /**
     * Works on a marker-free copy, so dataCertifyList keeps its entries until every upload has
     * finished.
     */
    fun uploadFile(callback: (() -> Unit)? = null) {
        val waitUploadList = dataCertifyList.toMutableList()
        waitUploadList.removeIf { it == addDefault }
        fileResultList.clear()
        uploadFile(waitUploadList, callback)
    }

    private fun uploadFile(pathList: MutableList<String>, callback: (() -> Unit)? = null) {
        if (pathList.size > 0) {
            val filePath = pathList[0]
            if (filePath.lowercase(Locale.getDefault()).startsWith("http://") || filePath.lowercase(
                    Locale.getDefault()
                ).startsWith("https://")) {
                fileResultList.add(filePath)
                pathList.removeAt(0)
                uploadFile(pathList, callback)
            } else {
                // The chain continues only from this result callback; if the helper never calls
                // back, the remaining entries and callback are never reached.
                BauhiniaHelper.get().uploadFile(context, filePath) { result ->
                    fileResultList.add(result.url)
                    pathList.removeAt(0)
                    uploadFile(pathList, callback)
                }
            }
        } else {
            // The list becomes the result URLs plus the marker when there are fewer than 9; the
            // adapter is not notified here, so refreshing is left to callback.
            dataCertifyList.clear()
            dataCertifyList.addAll(fileResultList)
            if (dataCertifyList.size < 9) {
                dataCertifyList.add(addDefault)
            }
            callback?.invoke()
        }
    }

    /**
     * Counts pictures only; addDataCertify passes this count to the listener.
     */
    fun getDataCertifyCount(): Int {
        val dataCertifyTmpList = dataCertifyList.toMutableList()
        dataCertifyTmpList.removeIf { it == addDefault }
        return dataCertifyTmpList.size
    }
}
