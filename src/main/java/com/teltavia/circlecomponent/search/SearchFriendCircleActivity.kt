/*
 * A friend-circle search screen that pairs a keyword box with an embedded FriendCircleFragment and
 * a dropdown of past keywords. Keywords are saved in SharedPreferences under "searchKeyword" as
 * one comma-joined string ending in a comma. initHistoryData parses that string and saveHistory
 * rewrites it. Focusing the box or emptying it opens the dropdown. A history tap, the search
 * button or Enter runs doSearch, and the last two also make the fragment reload its list.
 */
package com.teltavia.circlecomponent.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.circlecomponent.R
import com.teltavia.circlecomponent.adapter.FriendCircleSearchHistoryRcAdapter
import com.teltavia.circlecomponent.circlehome.FriendCircleFragment

class SearchFriendCircleActivity : BaseActivity() {
    private var searchHistoryRc: RecyclerView? = null
    /**
     * Newest keyword first. The popup adapter and the saved string are both built from this list.
     */
    private var mListSearchRecord: MutableList<String> = ArrayList()
    private var etSearchContent: EditText? = null
    private var searchFriendCircleFragment: FriendCircleFragment? = null

    private var pop: PopupWindow? = null
    private var mSearchHistoryAdapter: FriendCircleSearchHistoryRcAdapter? = null

    /**
     * Creates the adapter once, so the popup and showHistoryPop fill the same instance.
     */
    private fun getMSearchHistoryAdapter(): FriendCircleSearchHistoryRcAdapter? {
        if (mSearchHistoryAdapter == null) {
            mSearchHistoryAdapter = FriendCircleSearchHistoryRcAdapter()
        }
        return mSearchHistoryAdapter
    }

    /**
     * Builds the popup on first use and caches it. Tapping a row feeds that keyword back through
     * doSearch.
     */
    private fun getPop(): PopupWindow {
        if (pop == null) {
            val view = LayoutInflater.from(this).inflate(R.layout.search_friend_circle_history_rc_layout, null)
            getMSearchHistoryAdapter()?.setOnItemClickListener { adapter, _, position ->
                if (adapter.data != null && adapter.data.size > position) {
                    doSearch(adapter.data[position].toString())
                }
            }
            searchHistoryRc = view.findViewById(R.id.searchHistoryRc)
            searchHistoryRc?.layoutManager = LinearLayoutManager(this)
            searchHistoryRc?.adapter = getMSearchHistoryAdapter()

            pop = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            pop?.isOutsideTouchable = true
            pop?.isTouchable = true
            view.findViewById<View>(R.id.clearHistoryTv)
        }
        return pop!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_friend_circle)
        initHistoryData()
        initView()
    }

    private fun initHistoryData() {
        val historyKeyword = SPUtils.getInstance(Configs.spName).getString("searchKeyword")
        // Example: the stored "cat,dog," splits into [cat, dog, ""]. With no comma, as when
        // nothing is saved yet, the list stays empty.
        if (historyKeyword.contains(",")) {
            mListSearchRecord = historyKeyword.split(",").toMutableList()
            // Drops the empty element left by the trailing comma.
            mListSearchRecord.remove(mListSearchRecord[mListSearchRecord.indexOf("")])
        }
    }

    private fun showHistoryPop(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            if (mListSearchRecord.size != 0) {
                // Keeps the five newest entries, which are at the front of the list.
                if (mListSearchRecord.size > 5) {
                    mListSearchRecord = mListSearchRecord.subList(0, 5)
                }
                getMSearchHistoryAdapter()?.setNewData(mListSearchRecord)
                // The offsets are in pixels, so the popup sits 12 px below the search box.
                getPop().showAsDropDown(v, 0, 12)
            }
        } else {
            // Losing focus closes the dropdown and hides the keyboard.
            getPop().dismiss()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    private fun doSearch(keyword: String = "") {
        // A blank keyword only shows a toast: nothing is written back or saved.
        if (keyword.isNullOrBlank()) {
            ToastUtils.showLong("请输入搜索内容")
            return
        }
        // Puts the keyword into the box with the cursor at its end, which matters for history
        // taps. The text is non-empty, so the watcher does not reopen the popup.
        etSearchContent?.setText(keyword)
        etSearchContent?.setSelection(keyword.length)
        if (!keyword.isBlank()) {
            saveHistory(keyword)
        }
    }

    private fun saveHistory(recordStr: String) {
        //如果已经包含,那么先删除,然后再加入
        if (mListSearchRecord.contains(recordStr)) {
            mListSearchRecord.remove(recordStr)
        }
        //将本次搜索内容插入到全程最前面
        mListSearchRecord.add(0, recordStr)
        getPop().dismiss()
        // Example: [dog, cat] becomes "dog,cat,". Spaces inside a keyword are lost in the saved
        // copy. A keyword containing a comma comes back as separate entries on the next load.
        val str = mListSearchRecord.toString().replace("[", "").replace("]", "").replace(" ", "") + ","
        SPUtils.getInstance(Configs.spName).put("searchKeyword", str)
    }

    private fun initView() {
        val mFragmentManager = supportFragmentManager
        val fragmentTransaction = mFragmentManager.beginTransaction()

        etSearchContent = findViewById<EditText>(R.id.etSearchContent)
        // Focus changes alone decide whether the dropdown shows.
        etSearchContent?.setOnFocusChangeListener { v, hasFocus ->
            showHistoryPop(v, hasFocus)
        }
        //监听输入的变化,如果为空:那么显示搜索历史
        etSearchContent?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Emptying the text reopens the history even though focus has not changed.
                if (s.length == 0) {
                    showHistoryPop(etSearchContent!!, true)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        findViewById<LinearLayout>(R.id.llBack).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tvSearch).setOnClickListener {
            val imm = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isActive) {
                imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
            }
            // The fragment reloads before doSearch, even for blank text where doSearch only
            // toasts.
            searchFriendCircleFragment?.getFriendCircleList(etSearchContent?.text.toString())
            doSearch(etSearchContent?.text.toString())
        }

        // Reuses a fragment the manager already holds, as after recreation. The early return
        // avoids adding a second one, and the listeners above are already set.
        searchFriendCircleFragment = mFragmentManager.findFragmentById(R.id.friendCircleLayout) as? FriendCircleFragment
        if (searchFriendCircleFragment != null) return
        // searchInfo is the box's current text, which is empty when the activity is first created.
        searchFriendCircleFragment = FriendCircleFragment.newInstance(XHLUserUtil.getUserId(), false, false, false, "a", null, "", R.layout.friend_circle_text_rc_item_layout, "", false, searchInfo = etSearchContent?.text.toString())
        searchFriendCircleFragment?.let {
            fragmentTransaction.add(R.id.friendCircleLayout, it)
        }
        // Attaches the fragment synchronously, so it is in place before the user can search.
        fragmentTransaction.commitNowAllowingStateLoss()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Enter arrives as both down and up events. Searching only on ACTION_UP runs it once per
        // press. Without a fragment the key is consumed.
        if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
            val imm = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isActive) {
                imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0) //隐藏键盘
            }

            if (searchFriendCircleFragment == null) {
                return true
            }
            if (event.action == KeyEvent.ACTION_UP) {
                searchFriendCircleFragment?.getFriendCircleList(etSearchContent?.text.toString())
                doSearch(etSearchContent?.text.toString())
            }
            return false
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onDestroy() {
        // Closes the popup while the activity's window still exists.
        pop?.dismiss()
        super.onDestroy()
    }
}
