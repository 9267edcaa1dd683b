/*
 * Builds request descriptors for one web service without sending anything. Each static factory
 * picks a base URL and fills a list of name/value pairs, usually beginning with an "act" selector
 * and a fixed "cli_id". It then wraps the URL, the pairs and an integer request code in a new
 * ApiRequest. Almost every factory targets the same endpoint, so the "act" value, the extra pairs
 * and the request code are what tell the requests apart. submitOrder is the only factory that
 * builds nested data: it turns a bundle's items into a JSON array string. Every call returns a
 * fresh instance with its own list, and no state is shared between calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A plain holder. Its fields are package-private and not final, so any code in this package can
 * read them or replace them after construction.
 */
public class ApiRequest {

    /**
     * The -1 default never survives, because the only constructor always overwrites this field
     * with the code that the factory passes.
     */
    int    requestCode = -1;
    
    /**
     * Like the request code, this empty-string default is always replaced by the constructor.
     * Every factory passes a base URL that ends in a question mark and carries no query pairs; the
     * pairs live only in params.
     */
    String url         = "";

    /**
     * A raw list whose elements are all BasicNameValuePair in the factories shown. Insertion order
     * is kept, so the pairs appear in the order the factory added them.
     */
    List params;

    /**
     * Stores all three arguments as given, with no checks. A null url or null params is accepted,
     * and the list is kept by reference, so later changes by the caller show through this
     * instance.
     */
    public ApiRequest(int requestCode, String url, List params) {
        this.requestCode = requestCode;
        this.url = url;
        // The list is not copied, so this instance and the creator share the same list object.
        this.params = params;
    }
    
    /**
     * The only factory with a different path and no "act" pair. It sends "cid" instead of
     * "cli_id", with the same literal value the other factories use, and request code 1234.
     */
    public static ApiRequest adImage() {

        // Nothing is ever appended to this buffer, so toString just returns the literal. The same
        // holds for every factory below.
        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/admin-ad/image.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("cid", "1267"));

        params.add(new BasicNameValuePair("pingtai", "android"));
        return new ApiRequest(1234, sb1.toString(), params);
    }

    /**
     * Province list with code 2. It differs from provinceListTyped only by the missing "type" pair
     * and by its request code.
     */
    public static ApiRequest provinceList() {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "province"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        return new ApiRequest(2, sb1.toString(), params);
    }
    /**
     * Same endpoint and "act" as provinceList, plus "type" set to "1", under code 33. The pair
     * order is act, type, cli_id, because pairs keep their add order.
     */
    public static ApiRequest provinceListTyped() {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "province"));
        params.add(new BasicNameValuePair("type", "1"));
        params.add(new BasicNameValuePair("cli_id", "1267"));
        return new ApiRequest(33, sb1.toString(), params);
    }
    /**
     * The int id is turned into text by String.valueOf. For example, 110 becomes "110" and -5
     * becomes "-5"; no range check is made. The result carries code 34.
     */
    public static ApiRequest cityList(int provinceId) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "city"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("province_id", String.valueOf(provinceId)));
        return new ApiRequest(34, sb1.toString(), params);
    }
    /**
     * Same shape as cityList, one level down: the city id goes under "city_id" with act "area" and
     * code 35.
     */
    public static ApiRequest areaList(int cityId) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "area"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("city_id", String.valueOf(cityId)));
        return new ApiRequest(35, sb1.toString(), params);
    }
    
    /**
     * 地址列表
     * @param userId	用户id
     */
    public static ApiRequest addressList(int userId) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "address_in"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("user_id", String.valueOf(userId)));
        return new ApiRequest(32, sb1.toString(), params);
    }
    
    /**
     * 地址编辑
     * @param userId	用户id
     * @param addressId	地址id
     * @param provinceId  省ID
     * @param cityId  城市ID
     * @param districtId  地区ID
     * @param consignee  收货人姓名
     * @param address  收货人地址
     * @param mobile  手机号码
     */
    public static ApiRequest editAddress(int userId, int addressId,int provinceId,int cityId, int districtId,String consignee,String address,String mobile) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "edit_address"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("user_id", String.valueOf(userId)));
        params.add(new BasicNameValuePair("address_id", String.valueOf(addressId)));
        params.add(new BasicNameValuePair("province_id", String.valueOf(provinceId)));
        params.add(new BasicNameValuePair("city_id", String.valueOf(cityId)));
        params.add(new BasicNameValuePair("district_id", String.valueOf(districtId)));
        params.add(new BasicNameValuePair("consignee", consignee));
        params.add(new BasicNameValuePair("address", address));
        params.add(new BasicNameValuePair("mobile", mobile));
        params.add(new BasicNameValuePair("zipcode", ""));
        return new ApiRequest(38, sb1.toString(), params);
    }
    
    /**
     * Unlike most factories, "user_id" is added before "cli_id" here. That matters only if
     * something downstream depends on pair order. The result carries code 37.
     */
    public static ApiRequest deleteAddress(int userId,int addressId) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "del_address"));

        params.add(new BasicNameValuePair("user_id", String.valueOf(userId)));
        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("address_id", String.valueOf(addressId)));

        return new ApiRequest(37, sb1.toString(), params);
    }
    
    
    /**
     * Looks up one address by "address_id" alone, with no user id, under code 39.
     */
    public static ApiRequest addressInfo(int addressId) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "address_info"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("address_id", String.valueOf(addressId)));


        return new ApiRequest(39, sb1.toString(), params);
    }
    
    /**
     * 添加地址
     * @param userId	用户id
     */
    public static ApiRequest addAddress(int userId, int provinceId,int cityId, int districtId,String consignee,String address,String mobile) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "add_address"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("user_id", String.valueOf(userId)));
        params.add(new BasicNameValuePair("province_id", String.valueOf(provinceId)));
        params.add(new BasicNameValuePair("city_id", String.valueOf(cityId)));
        params.add(new BasicNameValuePair("district_id", String.valueOf(districtId)));
        params.add(new BasicNameValuePair("consignee", consignee));
        params.add(new BasicNameValuePair("address", address));
        params.add(new BasicNameValuePair("mobile", mobile));
        // The empty zipcode is sent even though the caller has no way to supply one.
        params.add(new BasicNameValuePair("zipcode", ""));
        return new ApiRequest(36, sb1.toString(), params);
    }
    

    /**
     * Username and password are placed into the pairs as given, with no trimming or checks. The
     * result carries code 21.
     */
    public static ApiRequest login(String username, String password) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "login"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("username", username));
        params.add(new BasicNameValuePair("password", password));

        return new ApiRequest(21, sb1.toString(), params);
    }
    
    /**
     * Builds a "reg" request with code 19. Every argument is passed through unchanged as a pair
     * value.
     */
    public static ApiRequest register(String mobile, String yanzhengma,String password,String user_type) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "reg"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("username", mobile));
        params.add(new BasicNameValuePair("password", password));
        params.add(new BasicNameValuePair("mobile", yanzhengma));

        params.add(new BasicNameValuePair("hangye", user_type));

        return new ApiRequest(19, sb1.toString(), params);
    }

    
    /**
     * Uses act "mobyz" with "type" "2" and no "cli_id", under code 5555. sendSmsCode uses the same
     * act with "type" "1", adds "cli_id", and has code 20.
     */
    public static ApiRequest verifyMobile(String mobile ) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "mobyz"));

        params.add(new BasicNameValuePair("mobile", mobile));
        params.add(new BasicNameValuePair("type", "2"));

        return new ApiRequest(5555, sb1.toString(), params);
    }
    
    /**
     * The orderby text is passed through as given. This is the product_list variant with code 12,
     * which has neither a page size nor a filter.
     */
    public static ApiRequest productListSorted(String orderby,int page) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "product_list"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("page", String.valueOf(page)));
        params.add(new BasicNameValuePair("orderby", orderby));

        return new ApiRequest(12, sb1.toString(), params);
    }
    
    /**
     * Plain news page, code 9. newsBySid and newsDetail send the same "act" and add "sid" or
     * "aid", so the server can tell them apart only by which extra pair is present.
     */
    public static ApiRequest newsList(int page) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "news"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("page", String.valueOf(page)));

        return new ApiRequest(9, sb1.toString(), params);
    }
    
    /**
     * News filtered by "sid" for the given page, code 23.
     */
    public static ApiRequest newsBySid(int sid,int page) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "news"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("sid", String.valueOf(sid)));
        params.add(new BasicNameValuePair("page", String.valueOf(page)));

        return new ApiRequest(23, sb1.toString(), params);
    }
    /**
     * The article id goes under "aid" after "page", with code 16. The page number is still
     * required even for a single article.
     */
    public static ApiRequest newsDetail(int articleId,int page) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "news"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("page", String.valueOf(page)));
        params.add(new BasicNameValuePair("aid", String.valueOf(articleId)));

        return new ApiRequest(16, sb1.toString(), params);
    }
    
    /**
     * Carries no arguments beyond the fixed pairs, under code 6.
     */
    public static ApiRequest provinceCityList() {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "province_city"));

        params.add(new BasicNameValuePair("cli_id", "1267"));

        return new ApiRequest(6, sb1.toString(), params);
    }
    /**
     * The orderby pair is always the fixed literal "3" here; use shopListSorted to choose it. The
     * result carries code 8.
     */
    public static ApiRequest shopList(int page) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "shop_list"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("page", String.valueOf(page)));
        params.add(new BasicNameValuePair("orderby", "3"));

        return new ApiRequest(8, sb1.toString(), params);
    }
    /**
     * The city id is taken as a String and sent unchanged, unlike cityList, which converts an int.
     * A null id gives a null value. The result carries code 13.
     */
    public static ApiRequest shopListByCity(String cityId,int page) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "shop_list"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("page", String.valueOf(page)));
        params.add(new BasicNameValuePair("city_id", cityId));

        return new ApiRequest(13, sb1.toString(), params);
    }
    /**
     * The shop category id goes under "pid", under code 14.
     */
    public static ApiRequest shopListByPid(String shopCatId,int page) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "shop_list"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("page", String.valueOf(page)));
        params.add(new BasicNameValuePair("pid", shopCatId));

        return new ApiRequest(14, sb1.toString(), params);
    }
    /**
     * Same as shopList except that the caller supplies orderby, and the code is 15.
     */
    public static ApiRequest shopListSorted(String orderby,int page) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "shop_list"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("page", String.valueOf(page)));
        params.add(new BasicNameValuePair("orderby", orderby));

        return new ApiRequest(15, sb1.toString(), params);
    }
    /**
     * The shop id is sent under "sid", the same key productList and newsBySid use for their ids.
     * The result carries code 24.
     */
    public static ApiRequest shopDetails(int shopId) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "shop_details"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("sid", String.valueOf(shopId)));

        return new ApiRequest(24, sb1.toString(), params);
    }
    /**
     * The keyword is stored raw; this class applies no escaping or trimming. The result carries
     * code 25.
     */
    public static ApiRequest searchShops(String keyword,int page) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "shop_list"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("page", String.valueOf(page)));
        params.add(new BasicNameValuePair("keyword", keyword));

        return new ApiRequest(25, sb1.toString(), params);
    }
    
    /**
     * One item by "id", code 27.
     */
    public static ApiRequest itemDetails(int id) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "item_details"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("id", String.valueOf(id)));

        return new ApiRequest(27, sb1.toString(), params);
    }
    /**
     * product_list with "keyword" added before "page", code 26.
     */
    public static ApiRequest searchProducts(String keyword,int page) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "product_list"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("keyword", keyword));
        params.add(new BasicNameValuePair("page", String.valueOf(page)));

        return new ApiRequest(26, sb1.toString(), params);
    }
    /**
     * Sends exactly the same URL and pairs as productCategoryList. Only the request code, 3 here
     * and 5 there, tells the two results apart.
     */
    public static ApiRequest productCategories() {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "products_cate"));

        params.add(new BasicNameValuePair("cli_id", "1267"));

        return new ApiRequest(3, sb1.toString(), params);
    }
    /**
     * Identical request to productCategories except for code 5.
     */
    public static ApiRequest productCategoryList() {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "products_cate"));

        params.add(new BasicNameValuePair("cli_id", "1267"));

        return new ApiRequest(5, sb1.toString(), params);
    }
    /**
     * News categories, code 10, with only the fixed pairs.
     */
    public static ApiRequest newsCategories() {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "news_cate"));

        params.add(new BasicNameValuePair("cli_id", "1267"));

        return new ApiRequest(10, sb1.toString(), params);
    }
    /**
     * The two int filters become text. For example, cityId 3 and shopCatId 0 are sent as city_id
     * "3" and pid "0", so a zero is still sent rather than omitted. The result carries code 4.
     */
    public static ApiRequest productListByCity(int cityId,int shopCatId,String orderby,int page) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "product_list"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("city_id", String.valueOf(cityId)));
        params.add(new BasicNameValuePair("pid", String.valueOf(shopCatId)));
        params.add(new BasicNameValuePair("orderby", orderby));
       
        params.add(new BasicNameValuePair("page", String.valueOf(page)));

        return new ApiRequest(4, sb1.toString(), params);
    }
    /**
     * Same as productListByCity without the city and orderby pairs. The pid is a String passed
     * through unchanged, and the code is 11.
     */
    public static ApiRequest productListByPid(String pid,int page) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "product_list"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("page", String.valueOf(page)));
        params.add(new BasicNameValuePair("pid", pid));

        return new ApiRequest(11, sb1.toString(), params);
    }
    /**
     * The only product_list variant that adds "eachpage", always the literal "3". The result
     * carries code 1.
     */
    public static ApiRequest productListByOrder(String orderby,int page) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "product_list"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("orderby", orderby));
        params.add(new BasicNameValuePair("eachpage", "3"));
        params.add(new BasicNameValuePair("page", String.valueOf(page)));

        return new ApiRequest(1, sb1.toString(), params);
    }
    
    /**
     * Products of one shop, with the shop id under "sid" and code 22.
     */
    public static ApiRequest productList(int shopId,int page) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "product_list"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("sid", String.valueOf(shopId)));
       
        params.add(new BasicNameValuePair("page", String.valueOf(page)));

        return new ApiRequest(22, sb1.toString(), params);
    }
    
    /**
     * The act value is the literal "_cate", and the parent id is sent under "pid". The result
     * carries code 44.
     */
    public static ApiRequest categoryList(int parentId) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "_cate"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("pid", String.valueOf(parentId)));
        return new ApiRequest(44, sb1.toString(), params);
    }
    
    /**
     * All four ints are converted with String.valueOf and sent even when zero. The result carries
     * code 41.
     */
    public static ApiRequest orderList(int userId,int type,int status,int page) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "order_list"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("user_id", String.valueOf(userId)));
        params.add(new BasicNameValuePair("type", String.valueOf(type)));
        params.add(new BasicNameValuePair("status", String.valueOf(status)));

       
        params.add(new BasicNameValuePair("page", String.valueOf(page)));

        return new ApiRequest(41, sb1.toString(), params);
    }
    
    /**
     * Same act as verifyMobile but with "type" "1" and "cli_id" included, under code 20.
     */
    public static ApiRequest sendSmsCode(String mobile) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "mobyz"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("mobile", mobile));
        params.add(new BasicNameValuePair("type", "1"));

        return new ApiRequest(20, sb1.toString(), params);
    }
    
    /**
     * 下单
     * @param userId	用户id
     * @param addressId  收货地址ID
     * @param bundle  付款方式及所购商品
     */
    public static ApiRequest submitOrder(int userId,int addressId,ItemBundle bundle) {

        try {
         StringBuffer sb1 = new StringBuffer(
                 "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
         // 请求参数
         List params = new ArrayList();
         params.add(new BasicNameValuePair("act", "xiadan"));

         params.add(new BasicNameValuePair("cli_id", "1267"));
         params.add(new BasicNameValuePair("user_id", String.valueOf(userId)));
         params.add(new BasicNameValuePair("address_id", String.valueOf(addressId)));
         // The bundle header is sent as a plain string pair, "paymsg", next to the JSON array.
         params.add(new BasicNameValuePair("paymsg", bundle.getHeader()));
         
         JSONArray jsonArray = new JSONArray();
         // The size is read once before the loop, so the item list must not change while the
         // request is being built. Each element is cast to OrderItem.
         for (int i = 0, bundleSize = bundle.getItems().size(); i < bundleSize; i ++) {
        	 OrderItem orderItem = (OrderItem) bundle.getItems().get(i);
	         JSONObject jsonObject = new JSONObject();
	         // One JSON object is built per item, with eight keys. Six come from the item itself.
	         jsonObject.put("logo", orderItem.getLogo());
	         jsonObject.put("number", orderItem.getNumber());
	         jsonObject.put("pid", orderItem.getPid());
	         jsonObject.put("price", orderItem.getPrice());
	         // These two values come from the bundle, not from the item, so every object in the
	         // array carries the same seller_id and shopname.
	         jsonObject.put("seller_id", bundle.getCount());
	         jsonObject.put("shopname", bundle.getName());
	         jsonObject.put("title", orderItem.getTitle());
	         jsonObject.put("attribute_id", orderItem.getAttributeId());
	         // Objects are appended in list order. For example, a bundle with two items yields an
	         // array of two objects, in the order the items appear in the list.
	         jsonArray.put(jsonObject);
         }
         // Added last, after the loop finishes. An empty item list still adds the pair, with the
         // value "[]".
         params.add(new BasicNameValuePair("info_json", jsonArray.toString()));
         return new ApiRequest(40, sb1.toString(), params);
        } catch (Throwable t) {
            // JSON 异常不声明，原样抛出
            throw sneakyThrow(t);
        }
     }
   
    /**
     * 传递图片流给服务器进行图片的保存
     * @param userId 用户ID
     * @param photoStream 图片流
     */
    public static ApiRequest uploadImage(String userId,String photoStream) {

    	StringBuffer sb1 = new StringBuffer(
    			"http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
    	// 请求参数
    	List params = new ArrayList();
    	params.add(new BasicNameValuePair("act", "upload_img"));
    	
    	params.add(new BasicNameValuePair("cli_id", "1267"));
    	params.add(new BasicNameValuePair("user_id", userId));
    	params.add(new BasicNameValuePair("photo_stream", photoStream));
    	return new ApiRequest(30, sb1.toString(), params);
    }
    
    /**
     * 商品收藏
     * @param userId
     * @param pid
     */
    public static ApiRequest collectProduct(int userId,int pid) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "pCollect"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("user_id", String.valueOf(userId)));
        params.add(new BasicNameValuePair("pid", String.valueOf(pid)));


        return new ApiRequest(28, sb1.toString(), params);
    }
    
	/**
	 * 店铺收藏
	 * @param userId
	 * @param shopId
	 */
    public static ApiRequest collectShop(int userId,int shopId) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "sCollect"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("user_id", String.valueOf(userId)));
        params.add(new BasicNameValuePair("sid", String.valueOf(shopId)));
        return new ApiRequest(29, sb1.toString(), params);
    }
    
    /**
     * 店铺收藏列表
     * @param userId
     * @param page
     */
    public static ApiRequest shopCollectList(String userId,int page) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "sCollect_list"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("page", String.valueOf(page)));
        params.add(new BasicNameValuePair("user_id", userId));


        return new ApiRequest(18, sb1.toString(), params);
    }
    
    /**
     * 商品收藏列表
     * @param userId
     * @param page
     */
    public static ApiRequest productCollectList(String userId,int page) {

    	StringBuffer sb1 = new StringBuffer(
    			"http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
    	// 请求参数
    	List params = new ArrayList();
    	params.add(new BasicNameValuePair("act", "pCollect_list"));
    	
    	params.add(new BasicNameValuePair("cli_id", "1267"));
    	params.add(new BasicNameValuePair("user_id", userId));
    	params.add(new BasicNameValuePair("page", String.valueOf(page)));
    	
    	return new ApiRequest(17, sb1.toString(), params);
    }
    /**
     * Sends the three contact strings unchanged, keyed by the shop's "sid", under code 2345.
     */
    public static ApiRequest editShopContact(int shopId,String lxr,String mobile,String email) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "shop_lx_edit"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("sid", String.valueOf(shopId)));
        params.add(new BasicNameValuePair("lxr", lxr));
        params.add(new BasicNameValuePair("mobile", mobile));
        params.add(new BasicNameValuePair("email", email));

        return new ApiRequest(2345, sb1.toString(), params);
    }
    
    /**
     * Sends no "cli_id", only act, user id and new password, under code 31.
     */
    public static ApiRequest resetPassword(String userId,String password) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "forget_pwd"));

        params.add(new BasicNameValuePair("user_id", userId));
        params.add(new BasicNameValuePair("password", password));

        return new ApiRequest(31, sb1.toString(), params);
    }
    
    /**
     * The only factory besides adImage that uses a different path. It sends just "act" and
     * "order_id", with no "cli_id", under code 7007. The order id is a String here, while the
     * other order factories take an int.
     */
    public static ApiRequest payOrder(String orderId) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/index_1267.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "pay"));

        params.add(new BasicNameValuePair("order_id", orderId));
        return new ApiRequest(7007, sb1.toString(), params);
    }
    
    /**
     * Both wuliucode and wuliuCode are Strings, so swapping them still compiles. The first is sent
     * as "wuliucode" and the second as "wuliu_code". The result carries code 48.
     */
    public static ApiRequest shipOrder(int orderId,String wuliu ,String wuliucode,String wuliuCode) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "order_transport"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("order_id", String.valueOf(orderId)));
        params.add(new BasicNameValuePair("wuliu", wuliu));
        params.add(new BasicNameValuePair("wuliucode", wuliucode));
        params.add(new BasicNameValuePair("wuliu_code", wuliuCode));

        return new ApiRequest(48, sb1.toString(), params);
    }
    
    /**
     * 商品列表
     * @param cityId 城市ID
     * @param page 第几页
     */
    public static ApiRequest cityProducts(String cityId,int page) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "product_list"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("page", String.valueOf(page)));
        params.add(new BasicNameValuePair("city_id", cityId));

        return new ApiRequest(7, sb1.toString(), params);
    }
    
    
    
    /**
     * Sends only the user id, with act "xin_list", under code 42.
     */
    public static ApiRequest favoritesList(int userId) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "xin_list"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("user_id", String.valueOf(userId)));

        return new ApiRequest(42, sb1.toString(), params);
    }
    
    
    /**
     * Both ints are converted with String.valueOf. The status value is sent as given, with no
     * range check, under code 46.
     */
    public static ApiRequest closeOrder(int orderId,int status) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "order_close"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("order_id", String.valueOf(orderId)));
        params.add(new BasicNameValuePair("status", String.valueOf(status)));

        return new ApiRequest(46, sb1.toString(), params);
    }
    
    /**
     * One order by id, code 47.
     */
    public static ApiRequest orderDetails(int orderId) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "order_details"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        params.add(new BasicNameValuePair("order_id", String.valueOf(orderId)));

        return new ApiRequest(47, sb1.toString(), params);
    }

    /**
     * A null form still produces a request, carrying only "act" and "cli_id". Getters that return
     * null give pairs with null values, because no field is checked. The result carries code 45.
     */
    public static ApiRequest leaveMessage(LeaveMessageForm form) {

        StringBuffer sb1 = new StringBuffer(
                "http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
        // 请求参数
        List params = new ArrayList();
        params.add(new BasicNameValuePair("act", "leave_message"));

        params.add(new BasicNameValuePair("cli_id", "1267"));
        
        if(form != null){
        	String productName = form.getName();
        	params.add(new BasicNameValuePair("username", productName));
        	String phone = form.getPhone();
        	params.add(new BasicNameValuePair("hangye", phone));
        	String company = form.getCompany();
        	params.add(new BasicNameValuePair("mobile", company));
        	String email = form.getEmail();
        	params.add(new BasicNameValuePair("email", email));
        	String content = form.getContent();
        	params.add(new BasicNameValuePair("content", content));
        }

        return new ApiRequest(45, sb1.toString(), params);
    }
    
    /**
     * A null shop produces a request with only "act" and "cli_id". Otherwise nine more pairs are
     * added, and the long values are converted with String.valueOf. The result carries code 43.
     */
    public static ApiRequest editShop(ProductInfo shop) {

    	StringBuffer sb1 = new StringBuffer(
    			"http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
    	// 请求参数
    	List params = new ArrayList();
    	params.add(new BasicNameValuePair("act", "shop_edit"));
    	
    	params.add(new BasicNameValuePair("cli_id", "1267"));
    	if(shop != null){
    		long shopId = shop.getId();
    		params.add(new BasicNameValuePair("sid", String.valueOf(shopId)));
    		String shopName = shop.getBarcode();
    		params.add(new BasicNameValuePair("shopname", shopName));
    		// The log calls here only record values and do not change the pairs, so removing them
    		// leaves the request the same.
    		AppUtils.log("getShopname:"+shopName);
    		long provinceId = shop.getCount();
    		params.add(new BasicNameValuePair("province_id", String.valueOf(provinceId)));
    		long cityId = shop.getRank();
    		params.add(new BasicNameValuePair("city_id", String.valueOf(cityId)));
    		long areaId = shop.getType();
    		params.add(new BasicNameValuePair("area_id", String.valueOf(areaId)));
    		AppUtils.log("ddd==Hangye_id:"+shop.getFlag());
    		params.add(new BasicNameValuePair("hangye_id", String.valueOf(shop.getFlag())));
    		String productName = shop.getName();
    		params.add(new BasicNameValuePair("fanwei", productName));
    		String address = shop.getBrand();
    		params.add(new BasicNameValuePair("address", address));
    		AppUtils.log("getAddress:"+address);
    		String description = shop.getOrigin();
    		params.add(new BasicNameValuePair("description", description));
    	}
    	
    	return new ApiRequest(43, sb1.toString(), params);
    }
    
    /**
     * Sends only the order id, under code 49.
     */
    public static ApiRequest orderSuccess(int orderId ) {
    	
    	StringBuffer sb1 = new StringBuffer(
    			"http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
    	// 请求参数
    	List params = new ArrayList();
    	params.add(new BasicNameValuePair("act", "order_success"));
    	
    	params.add(new BasicNameValuePair("cli_id", "1267"));
    	params.add(new BasicNameValuePair("order_id", String.valueOf(orderId)));
    	return new ApiRequest(49, sb1.toString(), params);
    }
    
    /**
     * Sends only the order id with act "wuliu", under code 50.
     */
    public static ApiRequest logisticsTrack(int orderId ) {

    	StringBuffer sb1 = new StringBuffer(
    			"http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
    	// 请求参数
    	List params = new ArrayList();
    	params.add(new BasicNameValuePair("act", "wuliu"));
    	
    	params.add(new BasicNameValuePair("cli_id", "1267"));
    	params.add(new BasicNameValuePair("order_id", String.valueOf(orderId)));
    	return new ApiRequest(50, sb1.toString(), params);
    }

    /**
     * Because of type erasure, the cast to T is unchecked and does nothing at run time, so the
     * original Throwable is thrown as it is, even a checked one. At the call site T is inferred as
     * RuntimeException, so no throws clause is needed. The declared return type is never actually
     * returned. It exists so a caller can write "throw sneakyThrow(t)" and the compiler sees that
     * the path ends there. The annotation silences the unchecked-cast warning.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
}
