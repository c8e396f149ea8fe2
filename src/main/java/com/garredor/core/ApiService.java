/*
 * Declares the Retrofit endpoints of the main backend; ApiManager.getApiService builds their proxy
 * against UrlConstants.API_BASE_URL. Each method maps one relative path, and every one is sent as
 * POST. Most pass their arguments as URL query parameters, while two send a form-encoded body
 * built from a map. Every call returns a Flowable of a Gson-decoded BaseResponse; with the RxJava
 * 2 adapter the HTTP request starts only when the Flowable is subscribed, and each new
 * subscription sends it again, so callers choose the thread with subscribeOn and check
 * BaseResponse.isSuccess before reading data.
 */
package com.garredor.core;

import com.garredor.bean.ExpoSearchResponse;
import com.garredor.bean.IndexData;
import com.garredor.bean.VerifyCodeResponse;
import com.garredor.bean.entity.Advertisement;
import com.garredor.bean.entity.Article;
import com.garredor.bean.entity.ArticleDetail;
import com.garredor.bean.entity.Banner;
import com.garredor.bean.entity.CollectZanStatus;
import com.garredor.bean.entity.ExpoMessage;
import com.garredor.bean.entity.GiftDetail;
import com.garredor.bean.entity.GiftListNode;
import com.garredor.bean.entity.IndustryChain;
import com.garredor.bean.entity.IndustryNews;
import com.garredor.bean.entity.InnderAdvNode;
import com.garredor.bean.entity.Invoice;
import com.garredor.bean.entity.Order;
import com.garredor.bean.entity.ShoppingCart;
import com.garredor.bean.entity.Supplier;
import com.garredor.bean.entity.SysMessage;
import com.garredor.bean.entity.Version;
import com.garredor.bean.entity.Zan;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {
    ///////////////////////////////////////// 用户模块 ///////////////////////////////////////////////

    @POST("logoff")
    Flowable<BaseResponse> logoff(@Query("uid") String uid, @Query("phone") String phone, @Query("verify_code") String verify_code, @Query("content") String content);

    /**
     * Title and content travel URL-encoded in the query string rather than in a body, so long text
     * makes the request URL long.
     */
    @POST("report")
    Flowable<BaseResponse> report(@Query("uid") String uid, @Query("title") String title, @Query("content") String content);

    /**
     * Unlike report and logoff, which take the user as a String uid, this endpoint expects an int
     * under user_id.
     */
    @POST("suggest")
    Flowable<BaseResponse> feedBack(@Query("user_id") int userId, @Query("content") String content);

    /**
     * Takes no arguments; the parsed Version sits in getData, which stays null if the reply has no
     * data field.
     */
    @POST("get_version")
    Flowable<BaseResponse<Version>> getVersion();

    /**
     * Declared with a raw BaseResponse, so any data field in the reply is decoded by Gson into
     * generic maps, lists, strings or doubles rather than into a bean; callers rely on the code
     * and message.
     */
    @POST("login")
    Flowable<BaseResponse> login(@Query("phone") String phone, @Query("password") String password);

    /**
     * BaseResponse.getMessage turns codes 10010, 10011 and 10015 into fixed verification-code
     * messages whenever a reply carries them.
     */
    @POST("send_verify_code")
    Flowable<BaseResponse> sendVerifyCode(@Query("phone") String phone);

    /**
     * Uses a different path from sendVerifyCode for the same phone argument and decodes its data
     * into VerifyCodeResponse instead of leaving it untyped.
     */
    @POST("get_code")
    Flowable<BaseResponse<VerifyCodeResponse>> sendVerifyCodeTest(@Query("phone") String phone);

    /**
     * Sends the new password together with the verification code. If the reply carries code 10013
     * or 10010, getMessage replaces the server text with a fixed message.
     */
    @POST("forget")
    Flowable<BaseResponse> forgotPassword(@Query("phone") String phone, @Query("password") String password, @Query("verify_code") String verify_code);

    /**
     * 注册账号
     *
     * @param phone       手机号
     * @param password    密码
     * @param verify_code 验证码
     * @return baseResponse
     */
    @POST("register")
    Flowable<BaseResponse> register(@Query("phone") String phone, @Query("password") String password, @Query("verify_code") String verify_code);

    /**
     * Decodes a single Advertisement, not a list, unlike the banner and ad-list calls below.
     */
    @POST("start_ad")
    Flowable<BaseResponse<Advertisement>> getAdvertisement();

    /**
     * type is sent unchanged as an int query value, and it selects which banner set the reply
     * holds.
     */
    @POST("get_banner_list")
    Flowable<BaseResponse<List<Banner>>> getBanner(@Query("type") int type);

    @POST("get_ad_list")
    Flowable<BaseResponse<List<InnderAdvNode>>> getInnerAdvertisements();

    /**
     * Shares the get_best_gys path with getIndexBestGys; only the Gson target differs, so Supplier
     * and IndexData.SupplierBean are both filled from the same JSON items.
     */
    @POST("get_best_gys")
    Flowable<BaseResponse<List<Supplier>>> getSuppliers();

    @POST("supplier_banner")
    Flowable<BaseResponse<List<Banner>>> getSupplierBanner();

    /**
     * Gson ignores JSON fields that SupplierBean lacks and leaves bean fields with no matching key
     * at their defaults, so the two readers of this path can hold different subsets.
     */
    @POST("get_best_gys")
    Flowable<BaseResponse<List<IndexData.SupplierBean>>> getIndexBestGys();

    /**
     * Decodes the whole index payload into a single IndexData object in getData.
     */
    @POST("get_index_info")
    Flowable<BaseResponse<IndexData>> getIndexDatas();

    /**
     * 获取订单列表
     */
    @POST("order_list")
    Flowable<BaseResponse<List<Order>>> queryOrders(@Query("user_id") int user_id);

    /**
     * 删除订单
     *
     * @param orderId 订单id
     * @return baseResponse
     */
    @POST("delete_order")
    Flowable<BaseResponse> deleteOrder(@Query("order_id") int orderId);

    /**
     * 历史消息
     *
     * @param type type
     * @return
     */
    @POST("get_message_list")
    Flowable<BaseResponse<List<SysMessage>>> getSysMessage(@Query("type") int type);

    /**
     * 获取订单发票信息
     *
     * @param id 发票申请id
     * @return
     */
    @POST("invoice_detail")
    Flowable<BaseResponse<List<Invoice>>> getInvoiceDetail(@Query("id") String id);

    /**
     * 生成发票
     *
     * @param uid       用户id
     * @param data      数据
     * @return
     */
    @POST("save_invoice")
    Flowable<BaseResponse> saveInvoice(@Query("uid") int uid, @QueryMap HashMap<String, Object> data);

    /**
     * 获取发票列表
     *
     * @param uid 用户id
     * @return
     */
    @POST("invoice_list")
    Flowable<BaseResponse<List<Invoice>>> getInvoices(@Query("uid") int uid);

    /**
     * 立即购买
     *
     * @param uid        用户id
     * @param buyProduct 购买产品信息
     * @return
     */
    @POST("buy_product")
    Flowable<BaseResponse> buyProduct(@Query("uid") int uid, @QueryMap HashMap<String, Object> buyProduct);

    /**
     * 绑定新用户
     *
     * @param identity 身份
     */
    @POST("bing_user")
    Flowable<BaseResponse> bindUser(@Query("uid") int uid, @Query("user_id") String user_id, @Query("email") String email, @Query("identity") int identity);

    ///////////////////////////////////////// 收藏或者点赞模块 ///////////////////////////////////////////////

    /**
     * 取消收藏
     *
     * @param userid     用户id
     * @param article_id 文章id
     * @param cid        文章类型
     * @return response
     */
    @POST("cancel_collect")
    Flowable<BaseResponse> cancelCollect(@Query("userid") int userid, @Query("article_id") String article_id, @Query("cid") int cid);

    @FormUrlEncoded
    @POST("information_collect")
    Flowable<BaseResponse> collect(@Query("userid") int userid, @Query("article_id") String article_id, @Query("cid") int cid, @FieldMap HashMap<String, Object> params);


    ///////////////////////////////////////// 通知模块 ///////////////////////////////////////////////

    /**
     * 获取活动预约信息
     *
     * @return
     */
    @POST("get_activity_time")
    Flowable<BaseResponse> getActivityTime();

    /**
     * 获取预约信息
     *
     * @param userid
     * @return
     */
    @POST("get_remind_list")
    Flowable<BaseResponse<List<ExpoMessage>>> getExpoMessage(@Query("userid") int userid);

    /**
     * 点赞
     *
     * @param userid     用户id
     * @param article_id 文章id
     * @return
     */
    @POST("information_zan")
    Flowable<BaseResponse<Zan>> zan(@Query("userid") int userid, @Query("article_id") String article_id);

    /**
     * 获取文章页面的点赞和收藏信息
     *
     * @param userid     用户id
     * @param article_id 文章id
     * @param cid        文章类型
     * @return
     */
    @POST("get_zan")
    Flowable<BaseResponse<CollectZanStatus>> getCollectZan(@Query("userid") int userid, @Query("article_id") String article_id, @Query("cid") int cid);

    ///////////////////////////////////////// 采购商模块 ///////////////////////////////////////////////

    /**
     * 查询会展新闻
     *
     * @param top       排序类型
     * @param page      页数
     * @param page_size 一页有多少条
     * @return
     */
    @POST("article_list")
    Flowable<BaseResponse<List<Article>>> queryArticles(@Query("top") String top, @Query("page") int page, @Query("page_size") int page_size);

    /**
     * 查询展会
     *
     * @param keyword   查询关键字
     * @param page      页数
     * @param page_size 一页有多少条
     * @return
     */
    @POST("search_list")
    Flowable<BaseResponse<ExpoSearchResponse>> searchExpo(@Query("keyword") String keyword, @Query("page") int page, @Query("page_size") int page_size);

    /**
     * 兑换用户激活码
     *
     * @param gid    礼包id
     * @param userid 用户id
     * @return
     */
    @POST("exchange_key")
    Flowable<BaseResponse> exchangeKey(@Query("gid") int gid, @Query("userid") int userid);

    /**
     * 表单填写
     *
     * @param gid      礼包id
     * @param userid   用户id
     * @param nickname 昵称
     * @param email    邮箱
     * @param mobile   电话
     * @param company  公司
     * @param position 职位
     * @return
     */
    @POST("save_form")
    Flowable<BaseResponse> saveForm(@Query("gid") int gid, @Query("userid") int userid, @Query("nickname") String nickname, @Query("email") String email, @Query("mobile") String mobile, @Query("company") String company, @Query("position") String position);

    /**
     * 获取礼包列表
     *
     * @param userid 用户id
     * @return
     */
    @POST("user_gift_list")
    Flowable<BaseResponse<List<GiftListNode>>> getUserGiftList(@Query("userid") int userid);

    /**
     * 获取礼包详情
     *
     * @param gid    礼包id
     * @param userid 用户ID
     * @return
     */
    @POST("gift_detail")
    Flowable<BaseResponse<List<GiftDetail>>> getGiftDetail(@Query("gid") int gid, @Query("userid") int userid);

    /**
     * 产业链详情
     *
     * @param id id
     * @return t
     */
    @POST("get_chan_ye_detail")
    Flowable<BaseResponse<IndustryChain>> getIndustryChainDetail(@Query("id") int id);

    /**
     * 获取兑换码
     *
     * @return
     */
    @POST("get_cdkey")
    Flowable<BaseResponse> getCdk(@Query("uuid") String uuid);

    /**
     * 获取收藏列表
     *
     * @param userid 用户id
     * @param cid    列表类型
     * @return List<>
     */
    @POST("get_collect")
    Flowable<BaseResponse<List<IndustryNews>>> getMyNewsCollect(@Query("userid") int userid, @Query("cid") int cid);

    /**
     * Uses the same path as getMyNewsCollect but with a raw List, so Gson decodes each item as a
     * generic map whose numbers are doubles; an id of 5 arrives as 5.0, and callers must cast or
     * convert the items.
     */
    @POST("get_collect")
    Flowable<BaseResponse<List>> getMyCollects(@Query("userid") int userid, @Query("cid") int cid);

    ///////////////////////////////////////// 商城模块 ///////////////////////////////////////////////

    /**
     * 获取购物车列表
     *
     * @param user_id   用户id
     * @param page      页面
     * @param page_size 每页数量
     * @return
     */
    @POST("get_shopping_cart")
    Flowable<BaseResponse<List<ShoppingCart>>> getShoppingCart(@Query("user_id") int user_id, @Query("page") int page, @Query("page_size") int page_size);

    /**
     * The whole entry goes in a form-encoded body with no query parameters. As with collect, a
     * null key or value in the map makes Retrofit throw when the request is built.
     */
    @FormUrlEncoded
    @POST("add_shopping_cart")
    Flowable<BaseResponse> addShoppingCart(@FieldMap HashMap<String, Object> addCartData);

    @POST("delete_shopping_cart")
    Flowable<BaseResponse> deleteShoppingCart(@Query("id") int id);

    /**
     * 礼包
     *
     * @return
     */
    @POST("get_gift")
    Flowable<BaseResponse> getGift(@Query("userid") int userid);

    /**
     * The payload is itself a BaseResponse, so the list sits two levels down in
     * outer.getData().getData(). The inner object has its own code and message, read through the
     * same getCode rules. Its list items are generic maps, as with getMyCollects.
     */
    @POST("common_api")
    Flowable<BaseResponse<BaseResponse<List>>> commonApi(@Query("type") String type, @Query("catid") int catid, @Query("page") int page, @Query("page_size") int page_size);

    @POST("get_article")
    Flowable<BaseResponse<ArticleDetail>> getArticleDetail(@Query("aid") int aid);

    /**
     * Takes no arguments, like getSupplierBanner, and decodes into the same Banner list type as
     * getBanner.
     */
    @POST("product_banner")
    Flowable<BaseResponse<List<Banner>>> getProductBanner();

    /**
     * Decodes into ArticleDetail just as getArticleDetail does, but calls a different path with
     * the same aid key.
     */
    @POST("get_activity")
    Flowable<BaseResponse<ArticleDetail>> getActivityDetail(@Query("aid") int aid);

    /**
     * Takes the same paging arguments as queryArticles; the Java name is pageSize, but the value
     * is still sent under the page_size key.
     */
    @POST("activity_list")
    Flowable<BaseResponse<List<Article>>> queryActivity(@Query("top") String top, @Query("page") int page, @Query("page_size") int pageSize);
}
