/*
 * Feeds the important-news home list from ColumnChildObject items and picks one of several row
 * layouts for each item from its list type string. getItemViewType turns the type string into an
 * integer code, onCreateViewHolder inflates the layout and holder for that code, and
 * onBindViewHolder chooses the binding step by the holder's class. For the two Bauhinia row kinds,
 * binding also records the row's position and view into caller-supplied lists that are set through
 * the two setters. It then starts that view's own data load with the shared relevance listener.
 */
package com.obbero.zijingcommentary.ui.home.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.bauhinia.ViewBauhiniaArticleInfo;
import com.obbero.zijingcommentary.bean.bauhinia.ViewBauhiniaServiceInfo;
import com.obbero.zijingcommentary.bean.home.ColumnChildObject;
import com.obbero.zijingcommentary.listener.bauhinia.BauhiniaServiceDataRelevanceListener;
import com.obbero.zijingcommentary.ui.bauhinia.adapter.BauhiniaServiceViewHolder;
import com.obbero.zijingcommentary.ui.home.adapter.holder.BannerViewHolder;
import com.obbero.zijingcommentary.ui.home.adapter.holder.BauhiniaArticleHomeViewHolder;
import com.obbero.zijingcommentary.ui.home.adapter.holder.MagazineViewHolder;
import com.obbero.zijingcommentary.ui.home.adapter.holder.MingJiaViewHolder;
import com.obbero.zijingcommentary.ui.home.adapter.holder.MultiPictureNewsViewHolder;
import com.obbero.zijingcommentary.ui.home.adapter.holder.NewsFlashViewHolder;
import com.obbero.zijingcommentary.ui.home.adapter.holder.OrdinaryNewsViewHolder;
import com.obbero.zijingcommentary.ui.home.adapter.holder.SinglePictureNewsViewHolder;
import com.obbero.zijingcommentary.ui.home.adapter.holder.SpecialViewHolder;
import com.obbero.zijingcommentary.ui.home.adapter.holder.TwoPictureNewsViewHolder;
import com.obbero.zijingcommentary.ui.home.adapter.holder.VideoViewHolder;
import com.obbero.zijingcommentary.widget.bauhinia.BauhiniaArticleView;
import com.obbero.zijingcommentary.widget.bauhinia.BauhiniaServiceView;

import java.util.List;

/**
 * 要闻界面列表Adapter
 */
public class ImportantNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * Row source, one entry per adapter position; getItemViewType and onBindViewHolder read it
     * without a null check, and that only works because getItemCount reports zero for a null list.
     */
    private final List<ColumnChildObject> objectList;
    /**
     * The adapter keeps the caller's reference and writes into it, so entries added by
     * addServiceInfoToList show up in the caller's list; while it is null, service rows are bound
     * but nothing is recorded.
     */
    private List<ViewBauhiniaServiceInfo> serviceInfoList;
    /**
     * Filled the same way as serviceInfoList but for article rows; null until setArticleInfoList
     * is called.
     */
    private List<ViewBauhiniaArticleInfo> articleInfoList;
    /**
     * Handed to every Bauhinia service and article view on each bind through
     * addServiceDataRelevanceListener.
     */
    private final BauhiniaServiceDataRelevanceListener listener;

    public ImportantNewsAdapter(Context context, List<ColumnChildObject> list,
                                BauhiniaServiceDataRelevanceListener listener) {
        this.mContext = context;
        this.objectList = list;
        this.listener = listener;
    }

    /**
     * Can be swapped at any time; rows bound afterwards are recorded in the new list, and entries
     * already written stay in the old one.
     */
    public void setServiceInfoList(List<ViewBauhiniaServiceInfo> serviceInfoList) {
        this.serviceInfoList = serviceInfoList;
    }

    public void setArticleInfoList(List<ViewBauhiniaArticleInfo> articleInfoList) {
        this.articleInfoList = articleInfoList;
    }

    /**
     * The codes returned here must match the checks in onCreateViewHolder; a code with no branch
     * there falls through to the ordinary-article layout. A null item, a null or empty listType,
     * or any unlisted string such as "IMG_THREE" all give 8.
     */
    @Override
    public int getItemViewType(int position) {
        ColumnChildObject object = objectList.get(position);
        // 默认普通文章列表
        int commentItem = 8;
        // TextUtils.isEmpty covers both null and "", so the switch never receives a null string,
        // which would throw NullPointerException.
        if (object != null && !TextUtils.isEmpty(object.getListType())) {
            switch (object.getListType()) {
                case "CAROUSEL":
                    commentItem = 1; //  轮播图
                    break;
                case "NEWS_FLASH":
                    commentItem = 2; //  快讯
                    break;
                case "IMG_ONE":
                    commentItem = 3; //  单张图片
                    break;
                case "FAMOUS_COLUMN":
                    commentItem = 4; //  专栏
                    break;
                case "FAMOUS_ARTISTS":
                    commentItem = 5; // 名家
                    break;
                case "VIDEO":
                    commentItem = 6; // 视频
                    break;
                case "IMG_TWO":
                    commentItem = 7; //  两图
                    break;
                case "IMG_MORE":
                    commentItem = 9; //  多图
                    break;
                case "COLUMN":
                    commentItem = 16; //  专栏号 杂志
                    break;
                case "ZJH_COLUMN":
                    commentItem = 26; //  紫荆花服务
                    break;
                case "ZJH_ARTISTS":
                    commentItem = 27; //  紫荆花文章
                    break;
                default:
                    commentItem = 8; // 普通文章
                    break;
            }
        }
        return commentItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int commentItem) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        //  轮播图
        if (commentItem == 1) {
            View view = inflater.inflate(R.layout.adapter_main_important_news_banner, parent, false);
            return new BannerViewHolder(view);
        }

        //  快讯
        if (commentItem == 2) {
            View view = inflater.inflate(R.layout.adapter_main_important_news_flash, parent, false);
            return new NewsFlashViewHolder(view);
        }

        //  单张图片
        if (commentItem == 3) {
            View view = inflater.inflate(R.layout.adapter_main_important_news_single_picture, parent, false);
            return new SinglePictureNewsViewHolder(view);
        }

        //  专栏
        if (commentItem == 4) {
            View view = inflater.inflate(R.layout.adapter_main_important_news_special, parent, false);
            return new SpecialViewHolder(view);
        }

        //  名家
        if (commentItem == 5) {
            View view = inflater.inflate(R.layout.adapter_main_important_news_ming_jia, parent, false);
            return new MingJiaViewHolder(view);
        }

        //  视频
        if (commentItem == 6) {
            View view = inflater.inflate(R.layout.adapter_main_important_video, parent, false);
            return new VideoViewHolder(view);
        }

        //  两图
        if (commentItem == 7) {
            View view = inflater.inflate(R.layout.adapter_main_important_news_two_picture, parent, false);
            return new TwoPictureNewsViewHolder(view);
        }

        //  多图
        if (commentItem == 9) {
            View view = inflater.inflate(R.layout.adapter_main_important_news_multi_picture, parent, false);
            return new MultiPictureNewsViewHolder(view);
        }

        //  杂志
        if (commentItem == 16) {
            View view = inflater.inflate(R.layout.adapter_main_important_news_magazine, parent, false);
            return new MagazineViewHolder(view);
        }

        //  紫荆花服务
        if (commentItem == 26) {
            View view = inflater.inflate(R.layout.adapter_bauhinia_item_service, parent, false);
            return new BauhiniaServiceViewHolder(view);
        }

        //  文章
        if (commentItem == 27) {
            View view = inflater.inflate(R.layout.adapter_main_important_bauhinia_article, parent, false);
            return new BauhiniaArticleHomeViewHolder(view);
        }

        //  普通文章
        View view = inflater.inflate(R.layout.adapter_main_important_news_ordinary, parent, false);
        return new OrdinaryNewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ColumnChildObject object = objectList.get(position);

        //  轮播图
        if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).updateView(object);
        }
        //  单张图片样式
        else if (holder instanceof SinglePictureNewsViewHolder) {
            ((SinglePictureNewsViewHolder) holder).updateView(object);
        }
        //  两图样式
        else if (holder instanceof TwoPictureNewsViewHolder) {
            ((TwoPictureNewsViewHolder) holder).getNewsView().updateView(object);
        }
        //  普通文章样式
        else if (holder instanceof OrdinaryNewsViewHolder) {
            ((OrdinaryNewsViewHolder) holder).updateView(object);
        }
        //  视频
        else if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).updateView(object);
        }
        //  快讯
        else if (holder instanceof NewsFlashViewHolder) {
            ((NewsFlashViewHolder) holder).updateView(object);
        }
        //  多图
        else if (holder instanceof MultiPictureNewsViewHolder) {
            ((MultiPictureNewsViewHolder) holder).updateView(object);
        }
        //  杂志列表
        else if (holder instanceof MagazineViewHolder) {
            ((MagazineViewHolder) holder).updateView(object);
        }

        //  紫荆花服务
        else if (holder instanceof BauhiniaServiceViewHolder) {
            // The view is registered against its adapter position before it is configured, so the
            // caller's list maps this position to the view that is now showing it, including after
            // recycling.
            BauhiniaServiceViewHolder bauhiniaServiceViewHolder = ((BauhiniaServiceViewHolder) holder);
            addServiceInfoToList(position, bauhiniaServiceViewHolder.getServiceView());
            // Each bind hides the bottom layout, attaches the shared relevance listener, clears
            // the view's own listener and calls getData, so every rebind of a service row starts a
            // fresh data request.
            bauhiniaServiceViewHolder.getServiceView().hideBottomLayout().addServiceDataRelevanceListener(listener)
                    .setListener(null).getData();
        }

        //  紫荆花文章
        else if (holder instanceof BauhiniaArticleHomeViewHolder) {
            BauhiniaArticleHomeViewHolder bauhiniaArticleHomeViewHolder = (BauhiniaArticleHomeViewHolder) holder;
            // Registered first, like the service row, then on every bind its listener is set, the
            // relevance listener added and request() called.
            addArticleInfoToList(position, bauhiniaArticleHomeViewHolder.getArticleView());
            bauhiniaArticleHomeViewHolder.getArticleView().setListener().addServiceDataRelevanceListener(listener)
                    .request();
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, which keeps RecyclerView from calling the methods above
        // that index objectList unchecked.
        return objectList == null ? 0 : objectList.size();
    }

    /**
     * add service view to list
     */
    private void addServiceInfoToList(int position, BauhiniaServiceView serviceView) {
        if (serviceInfoList != null) {
            // The empty case only skips the scan; it gives the same result the general branch
            // would.
            if (serviceInfoList.size() == 0) {
                serviceInfoList.add(new ViewBauhiniaServiceInfo(position, serviceView));
            } else {
                // The loop does not break, so every entry that shares the position is replaced,
                // not just the first.
                for (int i = 0; i < serviceInfoList.size(); i++) {
                    if (serviceInfoList.get(i).getListPosition() == position) {
                        serviceInfoList.set(i, new ViewBauhiniaServiceInfo(position, serviceView));
                    }
                }
                // Whenever the loop replaced something this scan finds it, so the append happens
                // only for a position seen for the first time.
                if (!isExistServiceInfo(position)) {
                    serviceInfoList.add(new ViewBauhiniaServiceInfo(position, serviceView));
                }
            }
        }
    }

    /**
     * if the view in list,return true,otherwise return false
     */
    private boolean isExistServiceInfo(int position) {
        for (ViewBauhiniaServiceInfo info : serviceInfoList) {
            if (info.getListPosition() == position) {
                return true;
            }
        }
        return false;
    }

    /**
     * add article view to list
     */
    private void addArticleInfoToList(int position, BauhiniaArticleView articleView) {
        if (articleInfoList != null) {
            if (articleInfoList.size() == 0) {
                articleInfoList.add(new ViewBauhiniaArticleInfo(position, articleView));
            } else {
                for (int i = 0; i < articleInfoList.size(); i++) {
                    if (articleInfoList.get(i).getItemPosition() == position) {
                        articleInfoList.set(i, new ViewBauhiniaArticleInfo(position, articleView));
                    }
                }
                if (!isExistArticleInfo(position)) {
                    articleInfoList.add(new ViewBauhiniaArticleInfo(position, articleView));
                }
            }
        }
    }

    /**
     * if the view in list,return true,otherwise return false
     */
    private boolean isExistArticleInfo(int position) {
        // Linear scan on getItemPosition; only reached after the null check in
        // addArticleInfoToList.
        for (ViewBauhiniaArticleInfo info : articleInfoList) {
            if (info.getItemPosition() == position) {
                return true;
            }
        }
        return false;
    }
}
