/*
 * Part of the replacement backend (see BackendServer): placing, paying and handling orders.
 * Table orders: indentId (the one order number: indentId, orderId, orderReference and
 * out_trade_no alike), userId, orderState ("1" unpaid, "2" to ship, "3" to receive, "4" done,
 * "0" cancelled), items [{shopId, shopTitle, shopPrice, earnTheAmount, shopNumber,
 * shopPictureUrl}], userName, userTelephone, userDetailedAddress, buyerMessage, orderAmount,
 * discountCoupon, sumofSalesPrice (what is paid), cardId, orderTime, timeOfPayment, paymentMethod.
 * Shipping is the shop's side: a paid order stays "to ship" here.
 */
package xzapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class OrderApi {

    static void register(BackendServer server) {
        final Store store = server.store;

        // an unpaid order from indentDetails at catalogue prices less the coupon; the ordered cart
        // rows leave the cart (shoppingCartId "0": bought from the product page)
        server.route("/XZApi/generateindent", req -> {
            String userId = Api.text(Api.user(store, req), "userId");
            if (req.getInt("userAddreessId", 0) == 0) {
                return Api.fail("请先选择收货地址");
            }
            JsonObject address = AddressApi.own(store, userId, req.get("userAddreessId"));
            JsonArray items = new JsonArray();
            double amount = 0;
            for (JsonElement e : CartApi.parse(req.get("indentDetails"))) {
                JsonObject wanted = e.getAsJsonObject();
                JsonObject product = Api.product(store, Api.text(wanted, "ShopId"));
                int number = (int) Api.number(Api.text(wanted, "ShopNumber"), "商品数量错误");
                ProductApi.checkBuyable(product, number);
                JsonObject item = new JsonObject();
                item.addProperty("shopId", Api.integer(product, "shopId"));
                item.addProperty("shopTitle", Api.text(product, "shopName"));
                item.addProperty("shopPrice", Api.num(product, "shopPrice"));
                item.addProperty("earnTheAmount", Api.num(product, "earnTheAmount"));
                item.addProperty("shopNumber", number);
                item.addProperty("shopPictureUrl", ProductApi.firstPicture(product));
                items.add(item);
                amount += Api.num(product, "shopPrice") * number;
            }
            if (items.size() == 0) {
                return Api.fail("请选择商品");
            }
            JsonObject coupon = null;
            if (!req.get("discountCouponID").isEmpty()) {
                coupon = WalletApi.usableCoupon(store, userId, req.get("discountCouponID"));
            }
            double discount = coupon == null ? 0 : Math.min(Api.num(coupon, "cardVolumeBalance"), amount);
            double pay = Api.round(amount - discount);
            if (!req.get("rentalPrice").isEmpty() && Math.abs(Api.number(req.get("rentalPrice"), "金额错误") - pay) > 0.005) {
                return Api.fail("订单金额有误，请重新下单");
            }
            for (JsonElement e : items) {
                JsonObject product = store.product(Api.text(e.getAsJsonObject(), "shopId"));
                int number = Api.integer(e.getAsJsonObject(), "shopNumber");
                product.addProperty("stock", Api.integer(product, "stock") - number);
                product.addProperty("sales", Api.integer(product, "sales") + number);
            }
            if (coupon != null) {
                coupon.addProperty("used", true);
            }
            CartApi.removeRows(store, userId, req.get("shoppingCartId"));
            JsonObject order = new JsonObject();
            order.addProperty("indentId", newOrderNumber(store));
            order.addProperty("userId", userId);
            order.addProperty("orderState", "1");
            order.add("items", items);
            order.addProperty("userName", Api.text(address, "userName"));
            order.addProperty("userTelephone", Api.text(address, "userTelephone"));
            order.addProperty("userDetailedAddress", Api.text(address, "userProvince") + Api.text(address, "userCity")
                    + Api.text(address, "userDistrict") + Api.text(address, "userDetailedAddress"));
            order.addProperty("buyerMessage", req.get("buyerMessage"));
            order.addProperty("orderAmount", Api.round(amount));
            order.addProperty("discountCoupon", Api.round(discount));
            order.addProperty("sumofSalesPrice", pay);
            order.addProperty("cardId", coupon == null ? "" : Api.text(coupon, "cardId"));
            order.addProperty("orderTime", Api.now());
            order.addProperty("timeOfPayment", "");
            order.addProperty("paymentMethod", "");
            store.table("orders").add(order);
            JsonObject data = new JsonObject();
            data.addProperty("indentId", Api.text(order, "indentId"));
            return Api.ok("下单成功", data);
        });

        // orderType 0 all, 1 unpaid, 2 to ship, 3 to receive, 4 done; newest first
        server.route("/XZApi/buyorderlist", req -> {
            String state = req.get("orderType");
            List<JsonObject> orders = store.where("orders", "userId", Api.text(Api.user(store, req), "userId"));
            orders.removeIf(o -> state.equals("0") || state.isEmpty() ? Api.text(o, "orderState").equals("0") : !Api.text(o, "orderState").equals(state));
            orders.sort(Comparator.comparing((JsonObject o) -> Api.text(o, "orderTime")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject order : Api.page(orders, req)) {
                JsonObject item = new JsonObject();
                item.addProperty("orderId", Api.text(order, "indentId"));
                item.addProperty("orderType", Api.integer(order, "orderState"));
                item.addProperty("orderRental", Api.money(Api.num(order, "sumofSalesPrice")));
                item.add("orderShopList", order.get("items"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("orderList", list);
            return Api.ok(data);
        });

        server.route("/XZApi/lineitem", req -> {
            JsonObject order = own(store, req);
            JsonObject details = new JsonObject();
            details.addProperty("orderType", Api.integer(order, "orderState"));
            details.addProperty("orderReference", Api.text(order, "indentId"));
            details.addProperty("sumofSalesPrice", Api.money(Api.num(order, "sumofSalesPrice")));
            details.addProperty("orderAmount", Api.money(Api.num(order, "orderAmount")));
            details.addProperty("discountCoupon", Api.money(Api.num(order, "discountCoupon")));
            for (String key : new String[]{"userName", "userTelephone", "userDetailedAddress", "buyerMessage", "orderTime", "timeOfPayment", "paymentMethod"}) {
                details.addProperty(key, Api.text(order, key));
            }
            details.add("orderShopList", order.get("items"));
            JsonObject data = new JsonObject();
            data.add("orderList", details);
            return Api.ok(data);
        });

        // type 0 cancel (unpaid), 1 confirm receipt (to receive), 2 delete (done)
        server.route("/XZApi/cancelorderform", req -> {
            JsonObject order = own(store, req);
            String state = Api.text(order, "orderState");
            String type = req.get("type");
            if (type.equals("0") && state.equals("1")) {
                giveBack(store, order);
                order.addProperty("orderState", "0");
                return Api.ok("订单已取消", null);
            }
            if (type.equals("1") && state.equals("3")) {
                order.addProperty("orderState", "4");
                return Api.ok("已确认收货", null);
            }
            if (type.equals("2") && state.equals("4")) {
                store.delete("orders", order);
                return Api.ok("订单已删除", null);
            }
            return Api.fail("当前订单状态不能进行此操作");
        });

        // balance payment: the pay password and the balance are checked, the amount is taken
        server.route("/UserPay/yue_APPPay", req -> {
            JsonObject user = Api.user(store, req);
            JsonObject order = payable(store, req);
            String userId = Api.text(user, "userId");
            if (Api.text(user, "payPassword").isEmpty()) {
                return Api.fail("请先设置支付密码");
            }
            if (!Api.text(user, "payPassword").equals(req.get("payPassword"))) {
                return Api.fail("支付密码错误");
            }
            double pay = Api.num(order, "sumofSalesPrice");
            if (store.balance(userId) < pay) {
                return Api.fail("余额不足");
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("userId", userId);
            entry.addProperty("kind", "pay");
            entry.addProperty("title", "订单支付 " + Api.text(order, "indentId"));
            entry.addProperty("money", pay);
            entry.addProperty("time", Api.now());
            store.insert("ledger", "ledgerId", entry);
            order.addProperty("orderState", "2");
            order.addProperty("timeOfPayment", Api.now());
            order.addProperty("paymentMethod", "余额支付");
            return Api.ok("支付成功", null);
        });

        // the order data handed to the Alipay / WeChat app (orders, or the merchant fee when
        // there is no out_trade_no); whether it is paid is the payment service's answer
        server.route("/UserPay/AliPay_APPPay", req -> {
            String[] trade = trade(store, req);
            // Alipay's app payment string normally carries its order fields inside a biz_content
            // JSON parameter and is signed with RSA or RSA2 using the merchant's private key, with
            // the method named by sign_type. This stub instead puts out_trade_no, total_amount and
            // subject at the top level and adds only the unkeyed MD5 hex from sign.
            return Api.ok("app_id=xiuzheng&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + trade[0]
                    + "&total_amount=" + trade[1] + "&subject=" + trade[2] + "&sign=" + sign(trade));
        });

        server.route("/UserPay/WeiXin_APPPay", req -> {
            String[] trade = trade(store, req);
            JsonObject data = new JsonObject();
            data.addProperty("appid", "xiuzheng");
            data.addProperty("partnerid", "xiuzheng");
            // In WeChat Pay, prepayid is an id returned by WeChat's unified order call. Here no
            // call is made, and the value is just "wx" followed by the trade number.
            data.addProperty("prepayid", "wx" + trade[0]);
            data.addProperty("package", "Sign=WXPay");
            data.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            data.addProperty("timestamp", "" + System.currentTimeMillis() / 1000);
            // WeChat Pay signs the app parameters (appid, partnerid, prepayid, package, noncestr,
            // timestamp) sorted by name, with the merchant key appended. This sign is instead the
            // MD5 of the trade number, amount and subject joined with "|", with no key, so it
            // covers none of the other fields in this object.
            data.addProperty("sign", sign(trade));
            return Api.ok(data);
        });
    }

    /** The order (orderId or out_trade_no) of the request's user; refused when it is not there. */
    private static JsonObject own(Store store, Req req) {
        String userId = Api.text(Api.user(store, req), "userId");
        JsonObject order = store.find("orders", "indentId", req.get("orderId", "out_trade_no"));
        if (order == null || !Api.text(order, "userId").equals(userId)) {
            throw new Api.Refused("订单不存在");
        }
        return order;
    }

    /** The user's unpaid order that total_fee pays; refused otherwise. */
    private static JsonObject payable(Store store, Req req) {
        JsonObject order = own(store, req);
        if (!Api.text(order, "orderState").equals("1")) {
            throw new Api.Refused("该订单已支付或已取消");
        }
        if (Math.abs(Api.number(req.get("total_fee"), "支付金额有误") - Api.num(order, "sumofSalesPrice")) > 0.005) {
            throw new Api.Refused("支付金额有误");
        }
        return order;
    }

    /** Trade number, amount and subject of an order payment or of the merchant fee. */
    private static String[] trade(Store store, Req req) {
        if (req.get("out_trade_no").isEmpty()) {
            JsonObject user = Api.user(store, req);
            if (!Api.text(user, "isEnter").equals("2")) {
                throw new Api.Refused("商家入驻申请尚未通过审核");
            }
            double fee = MerchantApi.fee(store);
            if (Math.abs(Api.number(req.get("total_fee"), "支付金额有误") - fee) > 0.005) {
                throw new Api.Refused("支付金额有误");
            }
            return new String[]{"MF" + Api.text(user, "userId"), Api.money(fee), "商家入驻费"};
        }
        JsonObject order = payable(store, req);
        return new String[]{Api.text(order, "indentId"), Api.money(Api.num(order, "sumofSalesPrice")), "订单 " + Api.text(order, "indentId")};
    }

    private static String sign(String[] trade) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(String.join("|", trade).getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    /** An unpaid order that goes away gives its pieces back to the stock and its coupon back. */
    private static void giveBack(Store store, JsonObject order) {
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject product = store.product(Api.text(e.getAsJsonObject(), "shopId"));
            int number = Api.integer(e.getAsJsonObject(), "shopNumber");
            if (product != null) {
                product.addProperty("stock", Api.integer(product, "stock") + number);
                product.addProperty("sales", Api.integer(product, "sales") - number);
            }
        }
        JsonObject coupon = store.find("coupons", "cardId", Api.text(order, "cardId"));
        if (coupon != null) {
            coupon.addProperty("used", false);
        }
    }

    private static String newOrderNumber(Store store) {
        String stamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        int n = store.table("orders").size();
        while (store.find("orders", "indentId", stamp + String.format("%04d", n)) != null) {
            n++;
        }
        return stamp + String.format("%04d", n);
    }
}
