/*
 * Callback contract that receives the BaseListResponseResult of SearchInfo produced by a search
 * request.
 */
package com.obbero.zijingcommentary.mvp.main.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.SearchInfo;

public interface SearchView extends BaseIView{
    void search(BaseListResponseResult<SearchInfo > result);
}
