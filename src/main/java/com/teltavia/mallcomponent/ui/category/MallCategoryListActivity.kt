/*
 * Shows a list of categories that the launching screen passes in as a JSON string extra. The
 * string is parsed with Gson into CategoryEntity objects. The list is then shown in a RecyclerView
 * through a multi-provider adapter that has a single category item provider.
 */
package com.teltavia.mallcomponent.ui.category

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.google.gson.reflect.TypeToken
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.extension.string
import com.teltavia.mallcomponent.R
import com.teltavia.mallcomponent.entity.CategoryEntity
import com.teltavia.mallcomponent.rc_provider.MallCategoryItemProvider
import java.util.ArrayList

/**
 * @description 商城分类列表
 */
class MallCategoryListActivity : BaseActivity() {

    private lateinit var mRvList: RecyclerView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mall_category_list)
        initView()
    }

    private fun initView() {
        // Callers must put the JSON under the extra key
        // "MallCategoryListActivity.allCategoryList". The anonymous TypeToken keeps the generic
        // List<CategoryEntity> type so Gson can build typed elements.
        val categoryEntityList: List<CategoryEntity> = GsonUtils.fromJson(
            intent.string("MallCategoryListActivity.allCategoryList"),
            object : TypeToken<List<CategoryEntity>>() {}.type
        )
        mRvList = findViewById(R.id.rv_activity_mall_category_list)
        mRvList.adapter = AllProviderMultiRcAdapter<CategoryEntity>(false).apply {
            addItemProvider(MallCategoryItemProvider() as BaseItemProvider<CategoryEntity>)
            // The parsed entities are copied into a new ArrayList, so the adapter holds its own
            // mutable list apart from the parsed one.
            setNewInstance(ArrayList<CategoryEntity>().apply { addAll(categoryEntityList) })
        }
    }
}
