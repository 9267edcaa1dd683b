/*
 * Part of the mall server stand-in (see MallServer): its in-memory state, the acts that read and
 * change it, and the web pages built from it.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

/** The mall's state and its acts. Every call runs under the instance lock. */
final class Mall {
    private static final String HOST = "http://www.mall.example/";
    private static final String[] STATUS_NAMES = {"待付款", "待发货", "已发货", "已关闭", "已完成", "已完成"};

    private final List<JsonObject> provinces, cities, areas, categories, newsCates, ads;
    private final List<JsonObject> users, shops, products, news, letters, addresses, orders;
    private final List<JsonObject> messages = new ArrayList<>();
    private final JsonObject pages;
    private final Map<Integer, List<Integer>> productFavs = new HashMap<>(), shopFavs = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();
    private int nextUser, nextAddress, nextOrder, nextLetter, nextUpload = 1, nextMessage = 1;

    Mall(JsonObject seed) {
        provinces = rows(seed, "provinces");
        cities = rows(seed, "cities");
        areas = rows(seed, "areas");
        categories = rows(seed, "categories");
        newsCates = rows(seed, "news_cate");
        ads = rows(seed, "ads");
        users = rows(seed, "users");
        shops = rows(seed, "shops");
        products = rows(seed, "products");
        news = rows(seed, "news");
        letters = rows(seed, "letters");
        addresses = rows(seed, "addresses");
        orders = rows(seed, "orders");
        pages = seed.getAsJsonObject("pages");
        nextUser = Math.max(1000, max(users, "id")) + 1;
        nextAddress = max(addresses, "address_id") + 1;
        nextOrder = max(orders, "order_id") + 1;
        nextLetter = max(letters, "id") + 1;
    }

    synchronized JsonObject act(String act, Map<String, String> p) {
        switch (act) {
            case "login": return login(p);
            case "mobyz": return mobyz(p);
            case "reg": return reg(p);
            case "forget_pwd": return forgetPwd(p);
            case "upload_img": return uploadImg(p);
            case "province": return list(regionList(provinces, null, 0));
            case "city": return regions(cities, "province_id", provinces, pi(p, "province_id"));
            case "area": return regions(areas, "city_id", cities, pi(p, "city_id"));
            case "province_city": return provinceCity();
            case "address_in": return addressIn(p);
            case "address_info": return addressInfo(p);
            case "add_address": return addAddress(p);
            case "edit_address": return editAddress(p);
            case "del_address": return delAddress(p);
            case "products_cate": return productsCate();
            case "product_list": return productList(p);
            case "item_details": return itemDetails(p);
            case "pCollect": return collect(p, productFavs, products, "id", "pid", "collect", "您已经收藏过该商品", "商品不存在");
            case "pCollect_list": return productCollectList(p);
            case "shop_list": return shopList(p);
            case "shop_details": return shopDetails(p);
            case "sCollect": return collect(p, shopFavs, shops, "sid", "sid", "popularity", "已收藏该店铺", "店铺不存在");
            case "sCollect_list": return shopCollectList(p);
            case "shop_edit": return shopEdit(p);
            case "_cate": return subCategories(p);
            case "shop_lx_edit": return shopContactEdit(p);
            case "xiadan": return placeOrder(p);
            case "pay": return moveOrder(p, 0, 1, "订单状态错误", "支付成功");
            case "order_list": return orderList(p);
            case "order_details": return orderDetails(p);
            case "order_close": return moveOrder(p, 0, 3, "订单状态已改变", "关闭成功");
            case "order_transport": return shipOrder(p);
            case "order_success": return moveOrder(p, 2, 5, "订单状态已改变", "确认收货成功");
            case "wuliu": return logistics(p);
            case "news": return newsList(p);
            case "news_cate": return newsCategories();
            case "xin_list": return letterList(p);
            case "leave_message": return leaveMessage(p);
            default: return err(1, "unknown act");
        }
    }

    synchronized JsonObject ads() {
        JsonArray img = new JsonArray();
        for (JsonObject ad : ads) img.add(obj("img", str(ad, "img"), "type", str(ad, "type"), "cid", str(ad, "cid")));
        return obj("errorid", 0, "msg", "", "img", img);
    }

    synchronized byte[] upload(String path) {
        return uploads.get(path);
    }

    // ---- account

    private JsonObject login(Map<String, String> p) {
        String name = ps(p, "username"), password = ps(p, "password");
        if (!name.isEmpty() && !password.isEmpty()) {
            for (JsonObject u : users) {
                boolean named = name.equals(str(u, "username")) || name.equals(str(u, "mobile"));
                if (named && password.equals(str(u, "password"))) return userReply(u, "登录成功");
            }
        }
        return err(1, "用户名或密码错误");
    }

    private static JsonObject userReply(JsonObject u, String msg) {
        return obj("errorid", 0, "msg", msg, "user_id", num(u, "id"), "username", str(u, "username"),
                "logo", str(u, "logo"), "end_time", str(u, "end_time"));
    }

    private JsonObject mobyz(Map<String, String> p) {
        String mobile = ps(p, "mobile");
        JsonObject user = mobile.isEmpty() ? null : first(users, "mobile", mobile);
        String code = String.format("%06d", random.nextInt(1000000));
        if (ps(p, "type").equals("2")) {
            if (user == null) return err(1, "该手机号未注册");
            smsCodes.put(mobile, code);
            return obj("errorid", 0, "msg", "验证码已发送", "user_id", num(user, "id"), "sn_code", code);
        }
        if (!mobile.matches("1\\d{10}")) return err(1, "手机号码格式不正确");
        if (user != null) return err(1, "该手机号已注册");
        smsCodes.put(mobile, code);
        return obj("errorid", 0, "msg", "验证码已发送", "sn_code", code);
    }

    private JsonObject reg(Map<String, String> p) {
        String name = ps(p, "username"), password = ps(p, "password"), mobile = ps(p, "mobile");
        if (name.isEmpty() || password.isEmpty() || mobile.isEmpty()) return err(1, "注册信息不完整");
        if (first(users, "username", name) != null) return err(1, "用户名已存在");
        if (first(users, "mobile", mobile) != null) return err(1, "该手机号已注册");
        int id = nextUser++, hangye = pi(p, "hangye");
        JsonObject user = obj("id", id, "username", name, "password", password, "mobile", mobile, "hangye", hangye,
                "logo", "", "end_time", "");
        users.add(user);
        shops.add(obj("sid", id, "owner", id, "shopname", name, "logo", "", "description", "", "mobile", "",
                "address", "", "lat", "0", "lng", "0", "province_id", 0, "city_id", 0, "area_id", 0,
                "hangye_id", hangye, "fanwei", "", "lxr", "", "email", "", "add_time", today(), "popularity", 0));
        letters.add(obj("id", nextLetter++, "user_id", id, "title", "欢迎加入", "content", "欢迎使用商城平台", "add_time", today()));
        return userReply(user, "注册成功");
    }

    private JsonObject forgetPwd(Map<String, String> p) {
        JsonObject user = find(users, "id", pi(p, "user_id"));
        if (user == null) return err(1, "用户不存在");
        if (ps(p, "password").isEmpty()) return err(1, "密码不能为空");
        user.addProperty("password", ps(p, "password"));
        return ok("密码修改成功");
    }

    private JsonObject uploadImg(Map<String, String> p) {
        JsonObject user = find(users, "id", pi(p, "user_id"));
        byte[] data;
        try {
            data = Base64.getDecoder().decode(ps(p, "photo_stream").replace(' ', '+').replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            data = new byte[0];
        }
        if (user == null || data.length == 0) return err(1, "图片上传失败");
        String path = "platform/uploads/avatar/" + num(user, "id") + "_" + nextUpload++ + ".jpg";
        uploads.put(path, data);
        user.addProperty("logo", HOST + path);
        return obj("errorid", 0, "msg", "上传成功", "logo", HOST + path);
    }

    // ---- regions and addresses

    private static JsonArray regionList(List<JsonObject> rows, String parentKey, int parent) {
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) {
            if (parentKey == null || num(r, parentKey) == parent) list.add(obj("id", num(r, "id"), "name", str(r, "name")));
        }
        return list;
    }

    private static JsonObject regions(List<JsonObject> rows, String parentKey, List<JsonObject> parents, int parent) {
        if (parent == 0 || find(parents, "id", parent) == null) return obj("errorid", 1, "msg", "暂无信息", "list", new JsonArray());
        return list(regionList(rows, parentKey, parent));
    }

    private JsonObject provinceCity() {
        JsonArray all = new JsonArray();
        all.add(obj("id", 0, "name", "全部地区"));
        JsonArray groups = new JsonArray();
        groups.add(obj("id", 0, "name", "全部", "list", all));
        for (JsonObject pr : provinces) {
            groups.add(obj("id", num(pr, "id"), "name", str(pr, "name"), "list", regionList(cities, "province_id", num(pr, "id"))));
        }
        return list(groups);
    }

    private String regionText(int province, int city, int area) {
        return name(provinces, province) + name(cities, city) + name(areas, area);
    }

    /** Whether province/city/area nest; with partial, also (0,0,0), (p,0,0) and (p,c,0). */
    private boolean nested(int province, int city, int area, boolean partial) {
        if (partial && province == 0 && city == 0 && area == 0) return true;
        if (find(provinces, "id", province) == null) return false;
        if (partial && city == 0) return area == 0;
        JsonObject c = find(cities, "id", city);
        if (c == null || num(c, "province_id") != province) return false;
        if (partial && area == 0) return true;
        JsonObject a = find(areas, "id", area);
        return a != null && num(a, "city_id") == city;
    }

    private JsonObject addressIn(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonObject a : addresses) {
            if (num(a, "user_id") != pi(p, "user_id")) continue;
            JsonObject row = a.deepCopy();
            row.remove("user_id");
            row.addProperty("province_name", name(provinces, num(a, "province_id")));
            row.addProperty("city_name", name(cities, num(a, "city_id")));
            row.addProperty("district_name", name(areas, num(a, "district_id")));
            list.add(row);
        }
        return list(list);
    }

    private JsonObject addressInfo(Map<String, String> p) {
        JsonObject a = find(addresses, "address_id", pi(p, "address_id"));
        if (a == null) return err(1, "地址不存在");
        return obj("errorid", 0, "msg", "", "province_id", num(a, "province_id"), "city_id", num(a, "city_id"),
                "district_id", num(a, "district_id"));
    }

    private String addressProblem(Map<String, String> p) {
        if (!nested(pi(p, "province_id"), pi(p, "city_id"), pi(p, "district_id"), false)) return "地区信息错误";
        if (ps(p, "consignee").isEmpty() || ps(p, "address").isEmpty() || ps(p, "mobile").isEmpty()) return "请完善地址信息";
        return null;
    }

    private static void fillAddress(JsonObject a, Map<String, String> p) {
        for (String k : new String[] {"province_id", "city_id", "district_id"}) a.addProperty(k, pi(p, k));
        for (String k : new String[] {"consignee", "address", "mobile", "zipcode"}) a.addProperty(k, ps(p, k));
    }

    private JsonObject addAddress(Map<String, String> p) {
        int userId = pi(p, "user_id");
        if (find(users, "id", userId) == null) return err(1, "用户不存在");
        String problem = addressProblem(p);
        if (problem != null) return err(1, problem);
        int id = nextAddress++;
        JsonObject a = obj("address_id", id, "user_id", userId);
        fillAddress(a, p);
        addresses.add(a);
        return obj("errorid", 0, "msg", "添加成功", "address_id", id);
    }

    private JsonObject ownAddress(Map<String, String> p) {
        JsonObject a = find(addresses, "address_id", pi(p, "address_id"));
        return a != null && num(a, "user_id") == pi(p, "user_id") ? a : null;
    }

    private JsonObject editAddress(Map<String, String> p) {
        JsonObject a = ownAddress(p);
        if (a == null) return err(1, "地址不存在");
        String problem = addressProblem(p);
        if (problem != null) return err(1, problem);
        fillAddress(a, p);
        return ok("修改成功");
    }

    private JsonObject delAddress(Map<String, String> p) {
        JsonObject a = ownAddress(p);
        if (a == null) return err(1, "地址不存在");
        addresses.remove(a);
        return ok("删除成功");
    }

    // ---- categories, products, favourites

    private JsonObject childCategory(int id) {
        JsonObject group = categoryGroup(id);
        return group == null ? null : find(rows(group, "children"), "id", id);
    }

    private JsonObject categoryGroup(int childId) {
        for (JsonObject g : categories) {
            if (childId != 0 && find(rows(g, "children"), "id", childId) != null) return g;
        }
        return null;
    }

    private JsonObject productsCate() {
        JsonArray all = new JsonArray();
        all.add(obj("id", 0, "title", "全部分类"));
        JsonArray groups = new JsonArray();
        groups.add(obj("pid", 0, "title", "全部", "list", all));
        for (JsonObject g : categories) {
            groups.add(obj("pid", num(g, "pid"), "title", str(g, "title"), "list", g.getAsJsonArray("children").deepCopy()));
        }
        return list(groups);
    }

    private JsonObject subCategories(Map<String, String> p) {
        JsonObject g = pi(p, "pid") == 0 ? null : find(categories, "pid", pi(p, "pid"));
        if (g == null) return err(1, "暂无子行业");
        JsonArray list = new JsonArray();
        for (JsonObject c : rows(g, "children")) list.add(obj("pid", num(c, "id"), "title", str(c, "title")));
        return list(list);
    }

    private JsonObject productList(Map<String, String> p) {
        int city = pi(p, "city_id"), cate = pi(p, "pid"), sid = pi(p, "sid");
        String keyword = ps(p, "keyword").toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject pr : products) {
            if (city != 0 && num(find(shops, "sid", num(pr, "sid")), "city_id") != city) continue;
            if (cate != 0 && num(pr, "cate") != cate) continue;
            if (sid != 0 && num(pr, "sid") != sid) continue;
            if (!keyword.isEmpty() && !str(pr, "title").toLowerCase(Locale.ROOT).contains(keyword)) continue;
            rows.add(pr);
        }
        Comparator<JsonObject> order;
        switch (pi(p, "orderby")) {
            case 2: order = byText("add_time").reversed(); break;
            case 3: case 8: order = byInt("sell").reversed(); break;
            case 4: order = byInt("rank"); break;
            case 5: order = byMoney("price"); break;
            case 6: order = byMoney("price").reversed(); break;
            case 7: order = byInt("sell"); break;
            default: order = (a, b) -> 0;
        }
        rows.sort(order.thenComparing(byInt("id").reversed()));
        JsonObject reply = paged(rows, p, this::productRow);
        reply.addProperty("orderby_name_1", "价格");
        reply.addProperty("orderby_name_2", "销量");
        reply.addProperty("orderby_name_3", "");
        return reply;
    }

    private JsonObject productRow(JsonObject pr) {
        return obj("id", num(pr, "id"), "title", str(pr, "title"), "logo", firstLogo(pr), "price", str(pr, "price"),
                "sell", num(pr, "sell"), "number", str(pr, "number"), "default_attribute_id", str(pr, "default_attribute_id"),
                "default_attribute", str(pr, "default_attribute"), "mianyi", str(pr, "mianyi"));
    }

    private static String firstLogo(JsonObject pr) {
        JsonArray logos = pr.getAsJsonArray("logos");
        return logos == null || logos.size() == 0 ? "" : logos.get(0).getAsString();
    }

    private JsonObject itemDetails(Map<String, String> p) {
        JsonObject pr = find(products, "id", pi(p, "id"));
        if (pr == null) return err(1, "商品不存在");
        JsonObject shop = find(shops, "sid", num(pr, "sid"));
        JsonArray attributes = new JsonArray();
        for (JsonObject s : rows(pr, "specs")) {
            attributes.add(obj("id", str(s, "id"), "pid", String.valueOf(num(pr, "id")), "attribute", str(s, "attribute"),
                    "price", str(s, "price"), "number", str(s, "number")));
        }
        return obj("errorid", 0, "msg", "", "id", num(pr, "id"), "sid", num(pr, "sid"), "title", str(pr, "title"),
                "shop_name", str(shop, "shopname"), "price", str(pr, "price"), "address", shopAddress(shop),
                "mobile", str(shop, "mobile"), "mailprice", str(pr, "mailprice"), "default_attribute", str(pr, "default_attribute"),
                "default_attribute_id", str(pr, "default_attribute_id"), "mianyi", str(pr, "mianyi"), "number", str(pr, "number"),
                "sell", num(pr, "sell"), "logo", pr.getAsJsonArray("logos").deepCopy(), "attribute_list", attributes);
    }

    private JsonObject collect(Map<String, String> p, Map<Integer, List<Integer>> favs, List<JsonObject> items,
            String idKey, String param, String counter, String already, String unknown) {
        int userId = pi(p, "user_id"), id = pi(p, param);
        JsonObject item = find(items, idKey, id);
        if (find(users, "id", userId) == null || item == null) return err(2, unknown);
        List<Integer> list = favs.computeIfAbsent(userId, k -> new ArrayList<>());
        if (list.contains(id)) return err(1, already);
        list.add(0, id);
        item.addProperty(counter, num(item, counter) + 1);
        return ok("收藏成功");
    }

    private List<JsonObject> favourites(Map<Integer, List<Integer>> favs, List<JsonObject> items, String idKey, int userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (int id : favs.getOrDefault(userId, new ArrayList<>())) {
            JsonObject item = find(items, idKey, id);
            if (item != null) rows.add(item);
        }
        return rows;
    }

    private JsonObject productCollectList(Map<String, String> p) {
        return paged(favourites(productFavs, products, "id", pi(p, "user_id")), p, pr -> obj("pid", num(pr, "id"),
                "title", str(pr, "title"), "logo", firstLogo(pr), "price", str(pr, "price"), "count", String.valueOf(num(pr, "collect"))));
    }

    // ---- shops

    private String shopAddress(JsonObject shop) {
        return name(cities, num(shop, "city_id")) + name(areas, num(shop, "area_id")) + str(shop, "address");
    }

    private JsonObject shopList(Map<String, String> p) {
        int city = pi(p, "city_id"), industry = pi(p, "pid");
        String keyword = ps(p, "keyword").toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : shops) {
            JsonObject group = categoryGroup(num(s, "hangye_id"));
            if (city != 0 && num(s, "city_id") != city) continue;
            if (industry != 0 && num(s, "hangye_id") != industry && num(group, "pid") != industry) continue;
            if (!keyword.isEmpty() && !str(s, "shopname").toLowerCase(Locale.ROOT).contains(keyword)) continue;
            rows.add(s);
        }
        int orderby = pi(p, "orderby");
        Comparator<JsonObject> order = orderby == 1 ? byText("add_time").reversed()
                : orderby == 2 ? byInt("popularity").reversed() : (a, b) -> 0;
        rows.sort(order.thenComparing(byInt("sid")));
        return paged(rows, p, s -> obj("sid", num(s, "sid"), "title", str(s, "shopname"), "desc", str(s, "description"),
                "mobile", str(s, "mobile"), "logo", str(s, "logo"), "address", shopAddress(s), "lat", str(s, "lat"), "lng", str(s, "lng")));
    }

    private JsonObject shopDetails(Map<String, String> p) {
        JsonObject s = find(shops, "sid", pi(p, "sid"));
        if (s == null) return err(1, "店铺不存在");
        int industry = num(s, "hangye_id");
        JsonObject child = childCategory(industry), group = categoryGroup(industry);
        JsonArray fanwei = new JsonArray();
        if (!str(s, "fanwei").isEmpty()) fanwei.add(str(s, "fanwei"));
        return obj("errorid", 0, "msg", "", "sid", num(s, "sid"), "shopname", str(s, "shopname"), "logo", str(s, "logo"),
                "lat", numeric(str(s, "lat")), "lng", numeric(str(s, "lng")),
                "province_id", num(s, "province_id"), "province_name", name(provinces, num(s, "province_id")),
                "city_id", num(s, "city_id"), "city_name", name(cities, num(s, "city_id")),
                "area_id", num(s, "area_id"), "area_name", name(areas, num(s, "area_id")),
                "hangye_parent_id", num(group, "pid"), "hangye_parent_name", str(group, "title"),
                "hangye_id", child == null ? 0 : industry, "hangye", str(child, "title"), "fanwei", fanwei,
                "address", str(s, "address"), "description", str(s, "description"), "add_time", str(s, "add_time"),
                "lxr", str(s, "lxr"), "email", str(s, "email"), "mobile", str(s, "mobile"));
    }

    private JsonObject shopCollectList(Map<String, String> p) {
        return paged(favourites(shopFavs, shops, "sid", pi(p, "user_id")), p, s -> {
            JsonObject owner = find(users, "id", num(s, "owner"));
            int count = 0;
            for (JsonObject pr : products) if (num(pr, "sid") == num(s, "sid")) count++;
            return obj("sid", num(s, "sid"), "shop_name", str(s, "shopname"),
                    "user_name", owner == null ? str(s, "lxr") : str(owner, "username"), "count", String.valueOf(count), "logo", str(s, "logo"));
        });
    }

    private JsonObject shopEdit(Map<String, String> p) {
        JsonObject s = find(shops, "sid", pi(p, "sid"));
        if (s == null) return err(1, "店铺不存在");
        if (ps(p, "shopname").trim().isEmpty()) return err(1, "店铺名称不能为空");
        if (!nested(pi(p, "province_id"), pi(p, "city_id"), pi(p, "area_id"), true)) return err(1, "请重新选择城市");
        if (pi(p, "hangye_id") != 0 && childCategory(pi(p, "hangye_id")) == null) return err(1, "请重新选择行业");
        for (String k : new String[] {"province_id", "city_id", "area_id", "hangye_id"}) s.addProperty(k, pi(p, k));
        for (String k : new String[] {"shopname", "fanwei", "address", "description"}) s.addProperty(k, ps(p, k));
        return ok("success");
    }

    private JsonObject shopContactEdit(Map<String, String> p) {
        JsonObject s = find(shops, "sid", pi(p, "sid"));
        if (s == null) return err(1, "店铺不存在");
        for (String k : new String[] {"lxr", "mobile", "email"}) s.addProperty(k, ps(p, k));
        return ok("success");
    }

    // ---- orders

    private JsonObject placeOrder(Map<String, String> p) {
        int userId = pi(p, "user_id");
        if (find(users, "id", userId) == null) return err(1, "用户不存在");
        JsonObject address = ownAddress(p);
        if (address == null) return err(1, "收货地址无效");
        JsonArray items;
        try {
            items = JsonParser.parseString(ps(p, "info_json")).getAsJsonArray();
        } catch (RuntimeException e) {
            items = new JsonArray();
        }
        if (items.size() == 0) return err(1, "商品信息错误");
        JsonArray lines = new JsonArray();
        BigDecimal sum = BigDecimal.ZERO, mail = BigDecimal.ZERO;
        Integer seller = null;
        for (JsonElement e : items) {
            JsonObject item = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            JsonObject pr = find(products, "id", num(item, "pid"));
            if (pr == null) return err(1, "商品不存在");
            int sid = item.has("seller_id") ? num(item, "seller_id") : num(pr, "sid");
            if (seller != null && sid != seller) return err(1, "请按店铺分别下单");
            seller = sid;
            BigDecimal count = decimal(str(item, "number"));
            if (count == null || count.signum() <= 0 || count.stripTrailingZeros().scale() > 0) return err(1, "商品数量错误");
            BigDecimal price = decimal(str(item, "price"));
            if (price == null) price = decimal(str(pr, "price"));
            String attribute = str(pr, "default_attribute");
            JsonObject spec = first(rows(pr, "specs"), "id", str(item, "attribute_id"));
            if (spec != null) attribute = str(spec, "attribute");
            lines.add(obj("id", num(pr, "id"), "title", str(pr, "title"), "logo", firstLogo(pr), "price", money(price),
                    "number", count.toBigInteger().toString(), "attribute", attribute, "cate", str(childCategory(num(pr, "cate")), "title")));
            sum = sum.add(price.multiply(count));
            if (lines.size() == 1) mail = decimal(str(pr, "mailprice")) == null ? BigDecimal.ZERO : decimal(str(pr, "mailprice"));
        }
        JsonObject shop = find(shops, "sid", seller);
        if (shop == null) return err(1, "商品信息错误");
        int id = nextOrder++;
        String street = regionText(num(address, "province_id"), num(address, "city_id"), num(address, "district_id")) + str(address, "address");
        orders.add(obj("order_id", id, "order_sn", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%05d", id),
                "buyer", userId, "sid", seller, "shop_name", str(shop, "shopname"), "status", 0, "posttime", now(),
                "paymsg", ps(p, "paymsg"), "address", obj("consignee", str(address, "consignee"), "mobile", str(address, "mobile"), "address", street),
                "mailprice", money(mail), "totalmoney", money(sum.add(mail)), "lines", lines, "track", new JsonArray()));
        return obj("errorid", 0, "msg", "下单成功", "order_id", id);
    }

    private JsonObject moveOrder(Map<String, String> p, int from, int to, String refusal, String msg) {
        JsonObject o = find(orders, "order_id", pi(p, "order_id"));
        if (o == null || num(o, "status") != from) return err(1, refusal);
        o.addProperty("status", to);
        return ok(msg);
    }

    private JsonObject shipOrder(Map<String, String> p) {
        JsonObject o = find(orders, "order_id", pi(p, "order_id"));
        if (o == null || num(o, "status") != 1) return err(1, "订单状态已改变");
        if (ps(p, "wuliu_code").trim().isEmpty()) return err(1, "快递单号不能为空");
        String time = now();
        o.addProperty("status", 2);
        o.add("wuliu", obj("code", ps(p, "wuliu"), "name", ps(p, "wuliucode"), "waybill", ps(p, "wuliu_code"), "time", time));
        JsonArray track = new JsonArray();
        track.add(obj("time", time, "context", "卖家已发货"));
        track.addAll(o.getAsJsonArray("track"));
        o.add("track", track);
        return ok("发货成功");
    }

    private JsonObject orderList(Map<String, String> p) {
        int userId = pi(p, "user_id"), status = pi(p, "status");
        String party = pi(p, "type") == 2 ? "sid" : "buyer";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : orders) {
            int st = num(o, "status");
            if (num(o, party) == userId && (st == status || status == 5 && st == 4)) rows.add(o);
        }
        rows.sort(byInt("order_id").reversed());
        return paged(rows, p, o -> obj("order_id", num(o, "order_id"), "sid", num(o, "sid"), "name", str(o, "shop_name"),
                "order_status", String.valueOf(num(o, "status")), "order_price", str(o, "totalmoney"),
                "order_number", o.getAsJsonArray("lines").size(), "paymsg", str(o, "paymsg"), "mailprice", str(o, "mailprice"),
                "order_details", o.getAsJsonArray("lines").deepCopy()));
    }

    private JsonObject orderDetails(Map<String, String> p) {
        JsonObject o = find(orders, "order_id", pi(p, "order_id"));
        if (o == null) return err(1, "订单不存在");
        JsonObject buyer = find(users, "id", num(o, "buyer"));
        int status = num(o, "status");
        return obj("errorid", 0, "msg", "", "order_id", num(o, "order_id"), "order_sn", str(o, "order_sn"), "posttime", str(o, "posttime"),
                "order_status", String.valueOf(status), "order_status_name", status >= 0 && status < 6 ? STATUS_NAMES[status] : "",
                "totalmoney", str(o, "totalmoney"), "mailprice", str(o, "mailprice"), "count", String.valueOf(o.getAsJsonArray("lines").size()),
                "paymsg", str(o, "paymsg"), "details_list", o.getAsJsonArray("lines").deepCopy(),
                "buyer_info", obj("user_name", str(buyer, "username"), "shop_name", str(o, "shop_name"), "mobile", str(buyer, "mobile")),
                "address_info", o.getAsJsonObject("address").deepCopy());
    }

    private JsonObject logistics(Map<String, String> p) {
        JsonObject o = find(orders, "order_id", pi(p, "order_id"));
        JsonObject w = o == null ? null : o.getAsJsonObject("wuliu");
        if (w == null) return err(1, "暂无物流信息");
        return obj("errorid", 0, "msg", "", "order_sn", str(o, "order_sn"), "count", "1", "wuliu", str(w, "name"),
                "wuliu_code", str(w, "waybill"), "company_code", str(w, "code"), "list", o.getAsJsonArray("track").deepCopy());
    }

    // ---- news, letters, messages

    private JsonObject newsList(Map<String, String> p) {
        boolean byShop = !ps(p, "sid").isEmpty();
        int sid = pi(p, "sid"), aid = pi(p, "aid");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : news) {
            if (byShop ? num(n, "sid") == sid : num(n, "sid") == 0 && (aid == 0 || num(n, "nid") == aid)) rows.add(n);
        }
        rows.sort(byText("add_time").reversed().thenComparing(byInt("id").reversed()));
        return paged(rows, p, n -> obj("id", num(n, "id"), "nid", num(n, "nid"), "title", str(n, "title"), "content", str(n, "content"),
                "laiyuan", str(n, "laiyuan"), "number", num(n, "number"), "add_time", str(n, "add_time")));
    }

    private JsonObject newsCategories() {
        JsonArray list = new JsonArray();
        list.add(obj("nid", 0, "title", "全部"));
        for (JsonObject c : newsCates) list.add(obj("nid", num(c, "nid"), "title", str(c, "title")));
        return list(list);
    }

    private JsonObject letterList(Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : letters) if (num(l, "user_id") == pi(p, "user_id")) rows.add(l);
        rows.sort(byText("add_time").reversed().thenComparing(byInt("id").reversed()));
        JsonArray list = new JsonArray();
        for (JsonObject l : rows) {
            list.add(obj("id", num(l, "id"), "title", str(l, "title"), "content", str(l, "content"), "add_time", str(l, "add_time")));
        }
        return list(list);
    }

    private JsonObject leaveMessage(Map<String, String> p) {
        if (ps(p, "content").trim().isEmpty()) return err(1, "留言内容不能为空");
        JsonObject m = obj("id", nextMessage++, "time", now());
        for (String k : new String[] {"username", "hangye", "mobile", "email", "content"}) m.addProperty(k, ps(p, k));
        messages.add(m);
        return ok("success");
    }

    // ---- web pages (the portal's, the shop site's and the barcode site's, which the app's WebViews open)

    /** The page at path for the query p, as HTML; null when it names no page or no such item. */
    synchronized String page(String path, Map<String, String> p) {
        String type = path.equals("/intro/index.php") ? "intro" : path.equals("/good") ? "good" : ps(p, "type");
        JsonObject o;
        switch (type) {
            case "newdetails":
                o = find(news, "id", pi(p, "nid"));
                return o == null ? null : html(str(o, "title"), str(o, "add_time"), str(o, "content"));
            case "xin":
                o = find(letters, "id", pi(p, "id"));
                return o == null ? null : html(str(o, "title"), str(o, "add_time"), str(o, "content"));
            case "shopdetails":
                o = find(shops, "sid", pi(p, "sid"));
                return o == null ? null : html(str(o, "shopname"), str(o, "fanwei"), str(o, "description"));
            case "pdetails":
                o = find(products, "id", pi(p, "pid"));
                if (o == null) return null;
                StringBuilder specs = new StringBuilder();
                for (JsonObject s : rows(o, "specs")) specs.append(str(s, "attribute")).append("：￥").append(str(s, "price")).append('\n');
                return html(str(o, "title"), "￥" + str(o, "price"), specs.toString());
            case "intro": case "hangye":
                o = pages.getAsJsonObject(type);
                return html(str(o, "title"), "", str(o, "text"));
            case "good":
                return html("商品条码查询", "", "条码：" + ps(p, "barcode"));
            default:
                return null;
        }
    }

    static String html(String title, String note, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h3>"
                + escape(title) + "</h3><p>" + escape(note) + "</p><p>" + escape(text).replace("\n", "<br>") + "</p></body></html>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- helpers

    static JsonObject err(int code, String msg) {
        return obj("errorid", code, "msg", msg);
    }

    private static JsonObject ok(String msg) {
        return obj("errorid", 0, "msg", msg);
    }

    private static JsonObject list(JsonArray list) {
        return obj("errorid", 0, "msg", "", "list", list);
    }

    private static JsonObject paged(List<JsonObject> rows, Map<String, String> p, Function<JsonObject, JsonObject> row) {
        int size = pi(p, "eachpage") > 0 ? pi(p, "eachpage") : 10;
        long from = (long) (Math.max(1, pi(p, "page")) - 1) * size;
        JsonArray list = new JsonArray();
        for (long i = from; i < Math.min(rows.size(), from + size); i++) list.add(row.apply(rows.get((int) i)));
        return obj("errorid", 0, "msg", "", "count", rows.size(), "list", list);
    }

    /** Builds an object from name/value pairs: JsonElements as they are, Numbers as numbers, anything else as text. */
    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            String k = (String) pairs[i];
            Object v = pairs[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else o.addProperty(k, v == null ? "" : v.toString());
        }
        return o;
    }

    private static List<JsonObject> rows(JsonObject o, String key) {
        List<JsonObject> rows = new ArrayList<>();
        JsonArray a = o.getAsJsonArray(key);
        if (a != null) for (JsonElement e : a) rows.add(e.getAsJsonObject());
        return rows;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonObject o, String key) {
        return toInt(str(o, key));
    }

    private static String ps(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    private static int pi(Map<String, String> p, String key) {
        return toInt(ps(p, key));
    }

    private static int toInt(String s) {
        BigDecimal d = decimal(s);
        return d == null ? 0 : d.intValue();
    }

    private static BigDecimal decimal(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String numeric(String s) {
        return decimal(s) == null ? "0" : s;
    }

    private static JsonObject find(List<JsonObject> rows, String key, int id) {
        for (JsonObject o : rows) if (num(o, key) == id) return o;
        return null;
    }

    private static JsonObject first(List<JsonObject> rows, String key, String value) {
        for (JsonObject o : rows) if (str(o, key).equals(value)) return o;
        return null;
    }

    private static String name(List<JsonObject> rows, int id) {
        return id == 0 ? "" : str(find(rows, "id", id), "name");
    }

    private static int max(List<JsonObject> rows, String key) {
        int max = 0;
        for (JsonObject o : rows) max = Math.max(max, num(o, key));
        return max;
    }

    private static Comparator<JsonObject> byInt(String key) {
        return Comparator.comparingInt(o -> num(o, key));
    }

    private static Comparator<JsonObject> byText(String key) {
        return Comparator.comparing(o -> str(o, key));
    }

    private static Comparator<JsonObject> byMoney(String key) {
        return Comparator.comparing(o -> {
            BigDecimal d = decimal(str(o, key));
            return d == null ? BigDecimal.ZERO : d;
        });
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
