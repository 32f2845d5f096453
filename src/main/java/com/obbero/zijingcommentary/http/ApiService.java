/*
 * Declares the gateway's HTTP endpoints as Retrofit methods. Each returns an RxJava Observable of
 * BaseResponse around the payload, so no request is sent until someone subscribes. Paths are
 * relative and resolve against the base URL of the Retrofit that creates this interface. Form
 * posts use @Field or @FieldMap, and GETs use @Query or @QueryMap. Endpoints with no useful
 * payload are typed BaseResponse<Object>.
 */
package com.obbero.zijingcommentary.http;

import com.obbero.zijingcommentary.bean.BaseResponse;
import com.obbero.zijingcommentary.model.CategoryInfoModel;
import com.obbero.zijingcommentary.model.commentray.BannerBean;
import com.obbero.zijingcommentary.model.commentray.CategoryBean;
import com.obbero.zijingcommentary.model.commentray.CommentaryContent;
import com.obbero.zijingcommentary.model.commentray.ExpertInfoBean;
import com.obbero.zijingcommentary.model.commentray.FamousColumnBean;
import com.obbero.zijingcommentary.model.commentray.HotSearchBean;
import com.obbero.zijingcommentary.model.commentray.ReportBean;
import com.obbero.zijingcommentary.model.mine.CollectBean;
import com.obbero.zijingcommentary.model.mine.MessageBean;
import com.obbero.zijingcommentary.model.news.NewsBean;
import com.obbero.zijingcommentary.model.news.NewsCommentBean;
import com.obbero.zijingcommentary.model.news.NewsDetailBean;
import com.obbero.zijingcommentary.model.question.PoliticsCommentBean;
import com.obbero.zijingcommentary.model.question.QuestionBean;
import com.obbero.zijingcommentary.model.question.QuestionCategoryBean;
import com.obbero.zijingcommentary.model.question.QuestionDetailBean;
import retrofit2.http.QueryMap;
import com.obbero.zijingcommentary.model.login.LoginBean;
import com.obbero.zijingcommentary.model.login.PreferencesBean;
import com.obbero.zijingcommentary.model.login.ProtocolBean;
import com.obbero.zijingcommentary.model.mine.AttentionBean;
import com.obbero.zijingcommentary.model.mine.HistoryRecordBean;
import com.obbero.zijingcommentary.model.mine.ImageBean;
import com.obbero.zijingcommentary.model.mine.MQuestionBean;
import com.obbero.zijingcommentary.model.mine.UserBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The ZiJing gateway's endpoints that the contract-MVP models call (RetrofitClient builds it).
 */
public interface ApiService {

   @FormUrlEncoded
   @POST("user/loginCode")
   Observable<BaseResponse<LoginBean>> loginCode(@Field("email") String email, @Field("code") String code);

   /**
    * The password is a form field in the POST body, so it stays out of the URL.
    */
   @FormUrlEncoded
   @POST("user/loginPwd")
   Observable<BaseResponse<LoginBean>> loginPwd(@Field("email") String email, @Field("password") String password);

   /** type: "0" sign-in, "1" password retrieval. */
   @FormUrlEncoded
   @POST("user/getCode")
   Observable<BaseResponse<Object>> getCode(@Field("email") String email, @Field("type") String type);

   /**
    * Every map entry becomes a form field, with each value sent as its string form. Retrofit
    * throws before sending when a key or value is null, so callers must leave out missing entries
    * rather than put null.
    */
   @FormUrlEncoded
   @POST("user/thirdLogin")
   Observable<BaseResponse<LoginBean>> thirdLogin(@FieldMap Map<String, Object> map);

   /**
    * Sends no password. insertUserPass is the endpoint here that sends email, code and a password
    * together.
    */
   @FormUrlEncoded
   @POST("user/retrievePassWord")
   Observable<BaseResponse<Object>> retrievePassWord(@Field("email") String email, @Field("code") String code);

   @FormUrlEncoded
   @POST("user/insertUserPass")
   Observable<BaseResponse<Object>> insertUserPass(@Field("email") String email, @Field("code") String code, @Field("password") String password);

   /**
    * Answers the same PreferencesBean element type as getFeedbackType, so both lists are read into
    * one class.
    */
   @GET("user/userLikeList")
   Observable<BaseResponse<List<PreferencesBean>>> getUserLikeList();

   /**
    * Six profile fields in one form. A null argument is omitted from the body, while an empty
    * string is sent as an empty value, so the two are different requests.
    */
   @FormUrlEncoded
   @POST("user/updateUserInfo")
   Observable<BaseResponse<Object>> updateUserInfo(@Field("name") String name, @Field("sex") String sex, @Field("headImg") String headImg,
                                                   @Field("wechatUid") String wechatUid, @Field("userLike") String userLike, @Field("facebookUid") String facebookUid);

   /** type: "1" the user agreement. */
   @GET("user/queryProtocol")
   Observable<BaseResponse<ProtocolBean>> queryProtocol(@Query("type") String type);

   /** type: the "ishavepass" extra of UpdatePswActivity (0: the account has no password yet). */
   @FormUrlEncoded
   @POST("user/updateUserPass")
   Observable<BaseResponse<Object>> updateUserPass(@Field("pass") String pass, @Field("newPass") String newPass,
                                                   @Field("newPassword") String newPassword, @Field("type") String type);

   @GET("user/feedbackType")
   Observable<BaseResponse<List<PreferencesBean>>> getFeedbackType();

   /**
    * If contactWay is null, Retrofit sends no contactWay field.
    */
   @FormUrlEncoded
   @POST("user/feedback")
   Observable<BaseResponse<Object>> feedback(@Field("feedbackType") String feedbackType, @Field("problem") String problem,
                                             @Field("contactWay") String contactWay);

   /**
    * Paging values are Strings here, unlike the int paging of the news and politics lists. A null
    * page number or size is dropped from the query, while an int is always sent.
    */
   @GET("user/myFocus")
   Observable<BaseResponse<List<AttentionBean>>> getMyFocus(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

   /** focus: 1 follow, 0 unfollow. */
   @FormUrlEncoded
   @POST("user/focusCelebrity")
   Observable<BaseResponse<Object>> userFocusCelebrity(@Field("celebrityId") int celebrityId, @Field("focus") int focus);

   /**
    * Same String paging as getMyFocus, and the same null rule.
    */
   @GET("user/historyRecord")
   Observable<BaseResponse<List<HistoryRecordBean>>> getHistoryRecord(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

   /**
    * Same String paging; records listed here are deleted through batchCompile with type 0.
    */
   @GET("user/myQuestion")
   Observable<BaseResponse<List<MQuestionBean>>> getMyQuestion(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

   /** Deletes the listed records; type: 1 reading history, 0 the user's questions. */
   @FormUrlEncoded
   @POST("user/batchCompile")
   Observable<BaseResponse<Object>> batchCompile(@Field("ids") String ids, @Field("type") int type);

   /**
    * Takes no arguments, so the user must be known from the request itself, not from anything
    * passed here.
    */
   @GET("user/userInfo")
   Observable<BaseResponse<UserBean>> getUserInfo();

   /**
    * Multipart upload: type and module are named parts, and each element of files is added as its
    * own part with the name and filename it was built with. One request can carry several images;
    * an empty list sends only the two named parts.
    */
   @Multipart
   @POST("file/uploadImgs")
   Observable<BaseResponse<ImageBean>> uploadImgs(@Part("type") String type, @Part("module") String module, @Part List<MultipartBody.Part> files);

   // commentary: categories, lists, experts, search, topics, reports
   @GET("commentary/category")
   Observable<BaseResponse<CategoryBean>> getCommentaryCategory();

   /**
    * The ids are sent as one form value, so any list of categories must already be joined into
    * this string.
    */
   @FormUrlEncoded
   @POST("commentary/editCategory")
   Observable<BaseResponse<Object>> editCommentaryCategory(@Field("categoriesId") String categoriesId);

   @GET("commentary/list")
   Observable<BaseResponse<Object>> getCommentaryList(@QueryMap Map<String, Object> map);

   @GET("commentary/carousel")
   Observable<BaseResponse<List<BannerBean>>> getCommentaryCarousel(@QueryMap Map<String, Object> map);

   /**
    * Answers the nested CelebrityBean type inside FamousColumnBean, not FamousColumnBean itself.
    */
   @GET("commentary/celebrityList")
   Observable<BaseResponse<List<FamousColumnBean.CelebrityBean>>> getCelebrityList(@QueryMap Map<String, Object> map);

   /**
    * All three are ints, so each is always in the query. The celebrityId type matches what
    * userFocusCelebrity posts.
    */
   @GET("commentary/celebrityInfo")
   Observable<BaseResponse<ExpertInfoBean>> getCelebrityInfo(@Query("celebrityId") int celebrityId, @Query("pageSize") int pageSize,
                                                             @Query("pageNum") int pageNum);

   /**
    * Answers the same CommentaryContent list type as getTopicList, so search hits and topic rows
    * are read into one class.
    */
   @GET("commentary/search")
   Observable<BaseResponse<List<CommentaryContent>>> searchCommentary(@QueryMap Map<String, Object> map);

   @GET("commentary/hotSearch")
   Observable<BaseResponse<List<HotSearchBean>>> getHotSearch();

   @GET("commentary/topicList")
   Observable<BaseResponse<List<CommentaryContent>>> getTopicList(@QueryMap Map<String, Object> map);

   @GET("commentary/reportGenre")
   Observable<BaseResponse<List<ReportBean>>> getReportGenreList();

   /**
    * A caller-built form like thirdLogin's, with the same rule: no null keys or values.
    */
   @FormUrlEncoded
   @POST("commentary/report")
   Observable<BaseResponse<Object>> userReport(@FieldMap Map<String, Object> map);

   // news and editorials: detail, comments, likes, collects
   @GET("news/carousel")
   Observable<BaseResponse<List<BannerBean>>> getNewsCarousel();

   /**
    * int paging is always sent; for example, pageNum 1 and pageSize 20 go out as
    * ?pageNum=1&pageSize=20.
    */
   @GET("news/list")
   Observable<BaseResponse<List<NewsBean>>> getNews(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

   @GET("news/category")
   Observable<BaseResponse<List<CategoryInfoModel>>> getNewsCategory();

   /**
    * News and editorial details share NewsDetailBean, so both are read into one type; only the id
    * parameter name differs.
    */
   @GET("news/info")
   Observable<BaseResponse<NewsDetailBean>> getNewsInfo(@Query("newsId") String newsId);

   /**
    * Same path as commentNews, told apart by HTTP method: GET pages through the comments, and POST
    * adds one.
    */
   @GET("news/comment")
   Observable<BaseResponse<List<NewsCommentBean>>> getNewsComment(@Query("newsId") String newsId, @Query("pageNum") int pageNum,
                                                                  @Query("pageSize") int pageSize);

   @FormUrlEncoded
   @POST("news/comment")
   Observable<BaseResponse<Object>> commentNews(@Field("newsId") String newsId, @Field("comment") String comment);

   /**
    * status is an int sent as a form field. The same pattern is used by the news, editorial and
    * politics like, comment-like and collect posts.
    */
   @FormUrlEncoded
   @POST("news/collect")
   Observable<BaseResponse<Object>> newsCollect(@Field("newsId") String newsId, @Field("status") int status);

   @FormUrlEncoded
   @POST("news/commentLike")
   Observable<BaseResponse<Object>> newsCommentLike(@Field("newsCommentId") String newsCommentId, @Field("status") int status);

   @FormUrlEncoded
   @POST("news/like")
   Observable<BaseResponse<Object>> newsLike(@Field("newsId") String newsId, @Field("status") int status);

   @GET("editorial/info")
   Observable<BaseResponse<NewsDetailBean>> getEditorialInfo(@Query("editorialId") String editorialId);

   /**
    * Mirrors getNewsComment, with editorialId in place of newsId, and answers the same
    * NewsCommentBean list.
    */
   @GET("editorial/comment")
   Observable<BaseResponse<List<NewsCommentBean>>> getEditorialComment(@Query("editorialId") String editorialId, @Query("pageNum") int pageNum,
                                                                       @Query("pageSize") int pageSize);

   /**
    * Shares its path with getEditorialComment and differs only by being a POST.
    */
   @FormUrlEncoded
   @POST("editorial/comment")
   Observable<BaseResponse<Object>> commentEditorial(@Field("editorialId") String editorialId, @Field("comment") String comment);

   @FormUrlEncoded
   @POST("editorial/collect")
   Observable<BaseResponse<Object>> editorialCollect(@Field("editorialId") String editorialId, @Field("status") int status);

   @FormUrlEncoded
   @POST("editorial/like")
   Observable<BaseResponse<Object>> editorialLike(@Field("editorialId") String editorialId, @Field("status") int status);

   /**
    * The id field name differs by kind: newsCommentId, editorialCommentId, and plain commentId for
    * politics. So each kind needs its own call.
    */
   @FormUrlEncoded
   @POST("editorial/commentLike")
   Observable<BaseResponse<Object>> editorialCommentLike(@Field("editorialCommentId") String editorialCommentId, @Field("status") int status);

   // politics questions
   @GET("politics/list")
   Observable<BaseResponse<List<QuestionBean>>> getPoliticsList(@Query("title") String title, @Query("pid") int pid,
                                                                @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

   /**
    * Politics ids are ints throughout this group, while news and editorial ids are Strings.
    */
   @GET("politics/info")
   Observable<BaseResponse<QuestionDetailBean>> getPoliticsInfo(@Query("politicsId") int politicsId);

   @FormUrlEncoded
   @POST("politics/collect")
   Observable<BaseResponse<Object>> userPoliticsCollect(@Field("politicsId") int politicsId, @Field("status") int status);

   /**
    * commentId is an int, unlike the String comment ids of news and editorials.
    */
   @FormUrlEncoded
   @POST("politics/commentLike")
   Observable<BaseResponse<Object>> userPoliticsCommentLike(@Field("commentId") int commentId, @Field("status") int status);

   @FormUrlEncoded
   @POST("politics/like")
   Observable<BaseResponse<Object>> userPoliticsLike(@Field("politicsId") int politicsId, @Field("status") int status);

   /**
    * Same path as commentPolitics, told apart by method as with the news comments.
    */
   @GET("politics/comment")
   Observable<BaseResponse<List<PoliticsCommentBean>>> getPoliticsCommentList(@Query("politicsId") int politicsId, @Query("pageNum") int pageNum,
                                                                              @Query("pageSize") int pageSize);

   @FormUrlEncoded
   @POST("politics/comment")
   Observable<BaseResponse<Object>> commentPolitics(@Field("politicsId") int politicsId, @Field("comment") String comment);

   /**
    * A caller-built form; Retrofit rejects a null key or value before sending.
    */
   @FormUrlEncoded
   @POST("politics/quiz")
   Observable<BaseResponse<Object>> userQuiz(@FieldMap Map<String, Object> map);

   /**
    * Takes no arguments and answers QuestionCategoryBean items.
    */
   @GET("politics/class")
   Observable<BaseResponse<List<QuestionCategoryBean>>> getPoliticsClass();

   // the user's collects and notifications
   @GET("user/collect")
   Observable<BaseResponse<List<CollectBean>>> getCollect(@Query("type") String type, @Query("pageNum") String pageNum,
                                                          @Query("pageSize") String pageSize);

   /**
    * ids is one form string, like batchCompile's. collectType is an int, while getCollect takes
    * its type as a String.
    */
   @FormUrlEncoded
   @POST("user/deleteCollect")
   Observable<BaseResponse<Object>> deleteMyCollect(@Field("ids") String ids, @Field("collectType") int collectType);

   /**
    * Type and paging are Strings, so any null argument is dropped from the query instead of being
    * sent.
    */
   @GET("user/notification")
   Observable<BaseResponse<List<MessageBean>>> getNotification(@Query("type") String type, @Query("pageNum") String pageNum,
                                                               @Query("pageSize") String pageSize);
}
