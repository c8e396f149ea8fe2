/*
 * Declares the app's HTTP calls to the CPhI backend as a Retrofit interface, which Retrofit turns
 * into a working implementation at runtime. Each method sends a POST to the path formed by
 * appending an action name to UrlConstants.CPhI_APP_METHOD. Every argument travels in the query
 * string rather than a request body. Results come back as RxJava Flowables of BaseResponse,
 * usually wrapping a list of entity beans. List calls page with an offset and a pagesize pair.
 */
package com.garredor.core;

import com.garredor.bean.entity.B2BBuy;
import com.garredor.bean.entity.B2BEnquiries;
import com.garredor.bean.entity.B2BVR;
import com.garredor.bean.entity.BuyOversea;
import com.garredor.bean.entity.CAS;
import com.garredor.bean.entity.CASMoreSupplier;
import com.garredor.bean.entity.CASRecommendSupplier;
import com.garredor.bean.entity.Category;
import com.garredor.bean.entity.Company;
import com.garredor.bean.entity.CompanyDetail;
import com.garredor.bean.entity.CompanyNews;
import com.garredor.bean.entity.CompanyProduct;
import com.garredor.bean.entity.IndustryLive;
import com.garredor.bean.entity.IndustryNews;
import com.garredor.bean.entity.IndustryNewsDetail;
import com.garredor.bean.entity.IndustryNewsRecommend;
import com.garredor.bean.entity.InstrumentCompany;
import com.garredor.bean.entity.InstrumentProduct;
import com.garredor.bean.entity.LiveVideo;
import com.garredor.bean.entity.MyBuy;
import com.garredor.bean.entity.Product;
import com.garredor.bean.entity.ProductDetail;
import com.garredor.bean.entity.ProductRecommend;
import com.garredor.bean.entity.UserInfo;
import com.garredor.bean.entity.UserValidate;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Returning Flowable needs an RxJava 2 call adapter registered on the Retrofit builder. The
 * Flowable is cold: no request goes out until it is subscribed, and each new subscription sends
 * the request again. The query key "parameter" is reused with different meanings depending on the
 * method, such as a user id, an item id, a category id or a search keyword, so callers must pass
 * the value that endpoint expects.
 */
public interface CPhIApiService {

    /**
     * Every map entry becomes its own query parameter. Retrofit rejects a map holding a null key
     * or value when the call is built, so callers must leave out empty fields rather than put
     * null.
     */
    @POST(UrlConstants.CPhI_APP_METHOD + "user_validate")
    Flowable<BaseResponse<List<UserValidate>>> userValidate(@QueryMap HashMap<String, Object> map);

    @POST(UrlConstants.CPhI_APP_METHOD + "user_contact")
    Flowable<BaseResponse<List<UserInfo>>> saveUserInfo(@Query("userid") int userId, @QueryMap HashMap<String, Object> map);

    @POST(UrlConstants.CPhI_APP_METHOD + "user_info")
    Flowable<BaseResponse<List<UserInfo>>> getUserInfo(@Query("parameter") String userId);

    @POST(UrlConstants.CPhI_APP_METHOD + "news_recommend")
    Flowable<BaseResponse<List<IndustryNewsRecommend>>> getNewsRecommend();

    /**
     * The top-level category list takes no arguments; children of one entry are fetched with
     * getProductCategoryChilds, passing that entry's id as "parameter".
     */
    @POST(UrlConstants.CPhI_APP_METHOD + "products_category")
    Flowable<BaseResponse<List<Category>>> getProductCategory();

    @POST(UrlConstants.CPhI_APP_METHOD + "products_category_subclass")
    Flowable<BaseResponse<List<Category>>> getProductCategoryChilds(@Query("parameter") int parent);

    /**
     * The two searchProducts overloads hit the same action. This one sends the keyword as
     * "parameter", while the next one lets the caller build any set of filter keys in a map.
     */
    @POST(UrlConstants.CPhI_APP_METHOD + "products_search")
    Flowable<BaseResponse<List<Product>>> searchProducts(@Query("parameter") String keyword, @Query("offset") int offset, @Query("pagesize") int pagesize);

    @POST(UrlConstants.CPhI_APP_METHOD + "products_search")
    Flowable<BaseResponse<List<Product>>> searchProducts(@QueryMap HashMap<String, Object> map, @Query("offset") int offset, @Query("pagesize") int pagesize);

    @POST(UrlConstants.CPhI_APP_METHOD + "products_lists")
    Flowable<BaseResponse<List<Product>>> getProducts(@Query("parameter") int catid, @Query("offset") int offset, @Query("pagesize") int pagesize);

    @POST(UrlConstants.CPhI_APP_METHOD + "products_hot")
    Flowable<BaseResponse<List<Product>>> getHotProducts(@Query("offset") int offset, @Query("pagesize") int pagesize);

    /**
     * Paging example: with pagesize 10, offset 0 asks for the first page. Whether the next page
     * needs offset 10 or offset 1 depends on the server, which this interface does not fix.
     */
    @POST(UrlConstants.CPhI_APP_METHOD + "products_recommended")
    Flowable<BaseResponse<List<ProductRecommend>>> getProductRecommend(@Query("parameter") String itemid, @Query("offset") int offset, @Query("pagesize") int pagesize);

    @POST(UrlConstants.CPhI_APP_METHOD + "products_info")
    Flowable<BaseResponse<List<ProductDetail>>> getProductDetail(@Query("parameter") String itemid);

    @POST(UrlConstants.CPhI_APP_METHOD + "company_info")
    Flowable<BaseResponse<List<CompanyDetail>>> getCompanyDetail(@Query("parameter") String userid);

    /**
     * The main-products variant below takes the same four arguments and differs only in the action
     * name, so the two can be swapped at a call site without other changes.
     */
    @POST(UrlConstants.CPhI_APP_METHOD + "company_products")
    Flowable<BaseResponse<List<CompanyProduct>>> getCompanyProducts(@Query("userid") String userid, @Query("catid") String catid, @Query("offset") int offset, @Query("pagesize") int pagesize);

    @POST(UrlConstants.CPhI_APP_METHOD + "company_products_imp")
    Flowable<BaseResponse<List<CompanyProduct>>> getCompanyMainProducts(@Query("userid") String userid, @Query("catid") String catid, @Query("offset") int offset, @Query("pagesize") int pagesize);

    @POST(UrlConstants.CPhI_APP_METHOD + "company_lists")
    Flowable<BaseResponse<List<Company>>> getCompany(@QueryMap HashMap<String, Object> map, @Query("offset") int offset, @Query("pagesize") int pagesize);

    /**
     * The keyword goes in "parameter" and the map adds any extra filters. A map key named
     * "parameter" would send that key twice.
     */
    @POST(UrlConstants.CPhI_APP_METHOD + "company_search")
    Flowable<BaseResponse<List<Company>>> searchCompany(@Query("parameter") String keyword, @QueryMap HashMap<String, Object> map, @Query("offset") int offset, @Query("pagesize") int pagesize);

    @POST(UrlConstants.CPhI_APP_METHOD + "jixieyiqi_category")
    Flowable<BaseResponse<List<Category>>> getInstrumentCategory();

    @POST(UrlConstants.CPhI_APP_METHOD + "jixieyiqi_products_lists")
    Flowable<BaseResponse<List<InstrumentProduct>>> getInstrumentProducts(@Query("parameter") int catid, @Query("offset") int offset, @Query("pagesize") int pagesize);

    @POST(UrlConstants.CPhI_APP_METHOD + "jixieyiqi_company_lists")
    Flowable<BaseResponse<List<InstrumentCompany>>> getInstrumentCompany(@Query("parameter") int catid, @Query("offset") int offset, @Query("pagesize") int pagesize);

    /**
     * The response is typed as a raw BaseResponse, so only its status fields are useful and no
     * data list is parsed into beans.
     */
    @POST(UrlConstants.CPhI_APP_METHOD + "products_enquiries")
    Flowable<BaseResponse> productsEnquiries(@Query("itemid") String itemid, @QueryMap HashMap<String, Object> map);

    /**
     * The list element type is raw, so Gson builds maps or primitives for each entry, and the
     * caller has to convert them according to catid.
     */
    @POST(UrlConstants.CPhI_APP_METHOD + "user_collect_info")
    Flowable<BaseResponse<List>> userCollectInfo(@Query("userid") String userid, @Query("catid") int catid, @Query("offset") int offset, @Query("pagesize") int pagesize);

    /**
     * The query, add and delete collection calls share the same userid, itemid and catid triple. A
     * caller toggling a favourite must send the same catid to each of them, or they will refer to
     * different collections.
     */
    @POST(UrlConstants.CPhI_APP_METHOD + "user_collect_query")
    Flowable<BaseResponse> userCollectQuery(@Query("userid") String userid, @Query("itemid") String itemid, @Query("catid") int catid);

    @POST(UrlConstants.CPhI_APP_METHOD + "user_collect_add")
    Flowable<BaseResponse> userCollect(@Query("userid") String userid, @Query("itemid") String itemid, @Query("catid") int catid);

    @POST(UrlConstants.CPhI_APP_METHOD + "user_collect_delete")
    Flowable<BaseResponse> userCollectDelete(@Query("userid") String userid, @Query("itemid") String itemid, @Query("catid") int catid);

    /**
     * This call and getIndustryLives post to the same action. The JSON is parsed into IndustryNews
     * or IndustryLive only according to which method is called, so the caller must pick the one
     * that matches what the server returns for the given catid.
     */
    @POST(UrlConstants.CPhI_APP_METHOD + "industry_index")
    Flowable<BaseResponse<List<IndustryNews>>> getIndustryNews(@Query("catid") int catid, @Query("offset") int offset, @Query("pagesize") int pagesize);

    @POST(UrlConstants.CPhI_APP_METHOD + "industry_index")
    Flowable<BaseResponse<List<IndustryLive>>> getIndustryLives(@Query("catid") int catid, @Query("offset") int offset, @Query("pagesize") int pagesize);

    @POST(UrlConstants.CPhI_APP_METHOD + "company_news")
    Flowable<BaseResponse<List<CompanyNews>>> getCompanyNews(@Query("userid") String userid, @Query("offset") int offset, @Query("pagesize") int pagesize);

    /**
     * The nested raw List type means each group in the result is parsed without a bean type, and
     * the caller must cast every element itself.
     */
    @POST(UrlConstants.CPhI_APP_METHOD + "industry_search")
    Flowable<BaseResponse<List<List >>> searchIndustry(@Query("parameter") String keyword, @Query("offset") int offset, @Query("pagesize") int pagesize);

    /**
     * Meeting list and detail responses reuse the IndustryNewsDetail bean rather than a type of
     * their own.
     */
    @POST(UrlConstants.CPhI_APP_METHOD + "meeting_list")
    Flowable<BaseResponse<List<IndustryNewsDetail>>> getMeetings(@Query("offset") int offset, @Query("pagesize") int pagesize);

    @POST(UrlConstants.CPhI_APP_METHOD + "meeting_info")
    Flowable<BaseResponse<List<IndustryNewsDetail>>> getMeetingDetail(@Query("parameter") String itemid);

    @POST(UrlConstants.CPhI_APP_METHOD + "news_list")
    Flowable<BaseResponse<List<IndustryNews>>> getNewsList(@Query("catid") int catid, @Query("offset") int offset, @Query("pagesize") int pagesize);

    @POST(UrlConstants.CPhI_APP_METHOD + "news_info")
    Flowable<BaseResponse<List<IndustryNewsDetail>>> getNewsDetail(@Query("parameter") String itemid);

    /**
     * This call and buyList take the same filter map and paging arguments and parse into B2BBuy,
     * but post to different actions.
     */
    @POST(UrlConstants.CPhI_APP_METHOD + "buy_lists")
    Flowable<BaseResponse<List<B2BBuy>>> buyList_filtered(@QueryMap HashMap<String, Object> params, @Query("offset") int offset, @Query("pagesize") int pagesize);

    @POST(UrlConstants.CPhI_APP_METHOD + "buy_B2B")
    Flowable<BaseResponse<List<B2BBuy>>> buyList(@QueryMap HashMap<String, Object> params, @Query("offset") int offset, @Query("pagesize") int pagesize);

    @POST(UrlConstants.CPhI_APP_METHOD + "buy_overseas")
    Flowable<BaseResponse<List<BuyOversea>>> getBuyOverseas(@Query("offset") int offset, @Query("pagesize") int pagesize);

    @POST(UrlConstants.CPhI_APP_METHOD + "buy_enquiries")
    Flowable<BaseResponse> buyEnquiries(@Query("userid") String userid, @QueryMap HashMap<String, Object> params);

    /**
     * Takes an int user id, unlike deleteEnquiries, which sends a String under the same "userid"
     * key.
     */
    @POST(UrlConstants.CPhI_APP_METHOD + "my_enquiries_add")
    Flowable<BaseResponse> addEnquiries(@Query("userid") int userid, @Query("enquirieid") String enquiriesId, @Query("content") String content);

    @POST(UrlConstants.CPhI_APP_METHOD + "buy_purchasing")
    Flowable<BaseResponse> buyPurchasing(@Query("userid") int userid, @QueryMap HashMap<String, Object> params);

    @POST(UrlConstants.CPhI_APP_METHOD + "buy_search")
    Flowable<BaseResponse<List<B2BBuy>>> buySearch(@Query("parameter") String keyword, @Query("offset") int offset, @Query("pagesize") int pagesize);


    /**
     * The CAS calls read as a set: casList pages through every entry, casByNumber and casSearch
     * both filter by a keyword in "parameter", and getCasInfo takes an item id.
     */
    @POST(UrlConstants.CPhI_APP_METHOD + "cas_list")
    Flowable<BaseResponse<List<CAS>>> casList(@Query("offset") int offset, @Query("pagesize") int pagesize);

    @POST(UrlConstants.CPhI_APP_METHOD + "cas_search_num")
    Flowable<BaseResponse<List<CAS>>> casByNumber(@Query("parameter") String keyword, @Query("offset") int offset, @Query("pagesize") int pagesize);

    @POST(UrlConstants.CPhI_APP_METHOD + "cas_search")
    Flowable<BaseResponse<List<CAS>>> casSearch(@Query("parameter") String keyword, @Query("offset") int offset, @Query("pagesize") int pagesize);

    @POST(UrlConstants.CPhI_APP_METHOD + "cas_info")
    Flowable<BaseResponse<List<CAS>>> getCasInfo(@Query("parameter") String itemid);

    @POST(UrlConstants.CPhI_APP_METHOD + "vr_list")
    Flowable<BaseResponse<List<B2BVR>>> getVRList(@Query("offset") int offset, @Query("pagesize") int pagesize);

    /**
     * Each of the my_ calls identifies the user through "parameter", except deleteEnquiries, which
     * sends "userid" together with "enquirieid".
     */
    @POST(UrlConstants.CPhI_APP_METHOD + "my_buy")
    Flowable<BaseResponse<List<MyBuy>>> myBuy(@Query("parameter") String userid, @Query("offset") int offset, @Query("pagesize") int pagesize);

    @POST(UrlConstants.CPhI_APP_METHOD + "my_enquiries_list")
    Flowable<BaseResponse<List<B2BEnquiries>>> getEnquiries(@Query("parameter") String userid, @Query("offset") int offset, @Query("pagesize") int pagesize);

    @POST(UrlConstants.CPhI_APP_METHOD + "my_enquiries_info")
    Flowable<BaseResponse<List<B2BEnquiries>>> getEnquiriesInfo(@Query("parameter") String enquiriesid);

    @POST(UrlConstants.CPhI_APP_METHOD + "my_enquiries_delete")
    Flowable<BaseResponse> deleteEnquiries(@Query("userid") String userid, @Query("enquirieid") String enquiriesid);

    /**
     * The item id is an int here, while the other detail calls take a String.
     */
    @POST(UrlConstants.CPhI_APP_METHOD + "meeting_video_info")
    Flowable<BaseResponse<List<LiveVideo>>> getLiveVideoDetail(@Query("parameter") int itemid);

    /**
     * The recommended and more supplier calls take the same CAS item id and paging arguments but
     * parse into different bean types.
     */
    @POST(UrlConstants.CPhI_APP_METHOD + "cas_company_recommended")
    Flowable<BaseResponse<List<CASRecommendSupplier>>> casCompanyRecommended(@Query("parameter") String itemid, @Query("offset") int offset, @Query("pagesize") int pagesize);

    @POST(UrlConstants.CPhI_APP_METHOD + "cas_company_more")
    Flowable<BaseResponse<List<CASMoreSupplier>>> casCompanyMore(@Query("parameter") String itemid, @Query("offset") int offset, @Query("pagesize") int pagesize);


}
