/*
 * Displays a PDF whose location arrives in the pdf extra: getBundleExtras stores it in pdfPath,
 * and initData parses it as a Uri and loads it into the PDFView with swiping and a scroll handle.
 */
package com.obbero.zijingcommentary.ui.commentary.activity

import android.net.Uri
import android.os.Bundle
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseActivity
import com.github.barteksc.pdfviewer.PDFView
import com.obbero.zijingcommentary.mvp.BasePresenter
import com.obbero.zijingcommentary.mvp.IModel

/**
 *@desc:显示pdf的页面
 */
class ShowPdfActivity : BaseActivity<BasePresenter<*, *>, IModel>() {
    private val pdfView: PDFView get() = findViewById(R.id.pdfView)

    override fun getLayoutResId() = R.layout.activity_show_pdf

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData(savedInstanceState: Bundle?) {
        pdfView.fromUri(Uri.parse(pdfPath)).enableSwipe(true)
                .scrollHandle(DefaultScrollHandle(context)).load()
    }

    override fun initListener() {

    }

    /**
     * Stays empty when no extras arrive or the key is missing, so initData relies on
     * getBundleExtras having filled it.
     */
    private var pdfPath: String = ""

    override fun getBundleExtras(extras: Bundle?) {
        if (null != extras) {
            pdfPath = extras.getString(PDF) ?: ""
        }
    }
    companion object {
        const val PDF = "pdf"
    }
}
