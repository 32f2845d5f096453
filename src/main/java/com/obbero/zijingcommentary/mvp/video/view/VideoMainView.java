package com.obbero.zijingcommentary.mvp.video.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.bean.home.ColumnChildObject;

import java.util.List;

public interface VideoMainView extends BaseIView {

    /**
     * The video column's raw response, read by the view as JSON.
     */
    void getVideoList(Object object);

    void getAppPublishNewsList(List<ColumnChildObject> list);
}
