/*
 * Shows the detail screen for one face-to-face entry passed in the launching intent. The entry is
 * read from an intent extra; its code drives a header request whose result fills the image and
 * text views. The same entry, even if null, is handed to a list fragment placed in frameLayout.
 * setContentView must run before any lazy view is first read.
 */
package com.teltavia.governancecomponent.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.util.image.XHLImageUtil
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.governancecomponent.GovernanceRequest
import com.teltavia.governancecomponent.R
import com.teltavia.governancecomponent.config.GovernanceComponentConfigs
import com.teltavia.governancecomponent.entity.FaceToFaceEntity
import com.teltavia.governancecomponent.fragment.FaceListDetailsGovernanceFragment
import java.util.TreeMap
import kotlinx.coroutines.launch

class GovernanceFaceToFaceDetailActivity:BaseActivity() {
    /**
     * Each lazy lookup runs on first access, after the layout is set, because it is only read
     * inside the request callback.
     */
    val ivFaceToDetails by lazy {
        findViewById<XHLImageView>(R.id.ivFaceToDetails)
    }
    val tvFaceToDetailsName by lazy {
        findViewById<XHLTextView>(R.id.tvFaceToDetailsName)
    }
    val tvFaceToDetailsDescription by lazy {
        findViewById<XHLTextView>(R.id.tvFaceToDetailsDescription)
    }
    val tvFaceToDetailsTotalNumber by lazy {
        findViewById<XHLTextView>(R.id.tvFaceToDetailsTotalNumber)
    }
    /**
     * A missing extra yields null here, since the cast is to a nullable type.
     */
    private val objData: FaceToFaceEntity.ObjListEntity? by lazy {
        intent.getSerializableExtra(GovernanceComponentConfigs.GOVERNANCE_FACE_TO_FACE_DETAILS) as FaceToFaceEntity.ObjListEntity?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_governance_face_to_face_detail)
        // The header request is sent only when an entry exists; a null code is sent as an empty
        // objId.
        objData?.let {
            getHeaderData(it.code?:"")
        }
        val beginTransaction = supportFragmentManager.beginTransaction()
        // The fragment is added whether or not objData is null, so it must cope with a null entry.
        val listDetailsGovernanceFragment = FaceListDetailsGovernanceFragment(objData)
        beginTransaction.add(R.id.frameLayout, listDetailsGovernanceFragment)
        ///commit()作用：将前面所有对FragmentTransaction的配置（如add()、replace()、remove()等）真正提交到系统执行
        beginTransaction.commit()
    }
    //头部数据
    private fun getHeaderData(id: String) {
        // TreeMap keeps the request parameters ordered by key name.
        val treeMap = TreeMap<String, String>()
        val userInfo = XHLUserUtil.getUserInfo()
        treeMap["appId"] = Configs.appId
        treeMap["sessionId"] = userInfo.sessionId
        treeMap["token"] = userInfo.token
        treeMap["objId"] = id
        // lifecycleScope cancels the request when the activity is destroyed, so the callback does
        // not touch views after that.
        lifecycleScope.launch {
            XHLNet.create(GovernanceRequest::class.java)
                .wzFaceToFaceDetails(treeMap)
                .onSuccess {
                    val data = it.data
                    // With no data, the views keep their layout defaults.
                    if (data != null) {
                        XHLImageUtil.load(ivFaceToDetails, data.photo)
                        tvFaceToDetailsName.text = data.name
                        tvFaceToDetailsDescription.text = data.department
                        // For example, a questionCnt of 12 displays as "问政数：12".
                        tvFaceToDetailsTotalNumber.text = "问政数：${data.questionCnt}"
                    }
                }
                .onError()
                .onFinal()
        }
    }
}
