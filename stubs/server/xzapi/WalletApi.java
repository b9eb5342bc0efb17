/*
 * Part of the replacement backend (see BackendServer): balance and its details, withdrawals,
 * team and earnings statistics, and coupons.
 * Table ledger: ledgerId, userId, kind ("income" adds to the balance; "withdraw" and "pay" take
 * from it), source of an income ("goods" or "royalty"), title, money, time, account, name.
 * Table coupons: cardId, cardNumber, passWord, faceValue, cardVolumeBalance, periodOfValidity
 * ("yyyy-MM-dd"), userId ("" until a user redeems the card), used.
 * A user's team: the users registered with the user's storeCode (users.invitedBy).
 */
package xzapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class WalletApi {

    static void register(BackendServer server) {
        final Store store = server.store;

        // type 0 withdrawals, 1 incomes; balance, goods income and commission from the ledger
        server.route("/XZApi/myaccount", req -> {
            String userId = Api.text(Api.user(store, req), "userId");
            double goods = 0;
            double royalty = 0;
            List<JsonObject> details = new ArrayList<>();
            for (JsonObject entry : store.where("ledger", "userId", userId)) {
                String kind = Api.text(entry, "kind");
                if (kind.equals("income")) {
                    if (Api.text(entry, "source").equals("goods")) {
                        goods += Api.num(entry, "money");
                    } else {
                        royalty += Api.num(entry, "money");
                    }
                }
                if (kind.equals(req.get("type").equals("1") ? "income" : "withdraw")) {
                    details.add(entry);
                }
            }
            details.sort(Comparator.comparing((JsonObject e) -> Api.text(e, "time")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject entry : Api.page(details, req)) {
                JsonObject item = new JsonObject();
                item.addProperty("title", Api.text(entry, "title"));
                item.addProperty("time", Api.text(entry, "time"));
                item.addProperty("money", Api.num(entry, "money"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("currentBalance", store.balance(userId));
            data.addProperty("earnMoney", Api.round(goods));
            data.addProperty("revenueRoyalty", Api.round(royalty));
            data.add("financialDetails", list);
            return Api.ok(data);
        });

        // a withdrawal to an Alipay account (the transfer itself is the payment service's side)
        server.route("/XZApi/takethecashtothealipay", req -> {
            JsonObject user = Api.user(store, req);
            String userId = Api.text(user, "userId");
            if (req.get("accountNumber").trim().isEmpty() || req.get("name").trim().isEmpty()) {
                return Api.fail("请输入支付宝账号和姓名");
            }
            double money = Api.round(Api.number(req.get("price"), "请输入正确的提现金额"));
            if (money <= 0) {
                return Api.fail("提现金额必须大于0");
            }
            if (Api.text(user, "payPassword").isEmpty()) {
                return Api.fail("请先设置支付密码");
            }
            if (!Api.text(user, "payPassword").equals(req.get("paymentCode"))) {
                return Api.fail("支付密码错误");
            }
            if (money > store.balance(userId)) {
                return Api.fail("余额不足");
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("userId", userId);
            entry.addProperty("kind", "withdraw");
            entry.addProperty("title", "提现到支付宝 " + req.get("accountNumber").trim());
            entry.addProperty("money", money);
            entry.addProperty("time", Api.now());
            entry.addProperty("account", req.get("accountNumber").trim());
            entry.addProperty("name", req.get("name").trim());
            store.insert("ledger", "ledgerId", entry);
            return Api.ok("提现申请已提交", null);
        });

        // the team members registered between startTime and endTime ("" no limit), with what
        // they paid for in that time and the profit of it
        server.route("/XZApi/Myteam", req -> {
            String userId = Api.text(Api.user(store, req), "userId");
            String from = req.get("startTime");
            String to = req.get("endTime");
            double sales = 0;
            double profits = 0;
            List<JsonObject> members = new ArrayList<>();
            for (JsonObject member : store.where("users", "invitedBy", userId)) {
                if (!within(Api.text(member, "registerTime"), from, to)) {
                    continue;
                }
                double memberSales = 0;
                double memberProfits = 0;
                for (JsonObject order : paidOrders(store, Api.text(member, "userId"), from, to)) {
                    memberSales += Api.num(order, "sumofSalesPrice");
                    memberProfits += profit(order);
                }
                JsonObject item = new JsonObject();
                item.addProperty("userImage", Api.text(member, "headPortrait"));
                item.addProperty("username", Api.text(member, "nickname"));
                item.addProperty("telephone", Api.text(member, "phoneNumber"));
                item.addProperty("sales", Api.money(memberSales));
                item.addProperty("profits", Api.money(memberProfits));
                members.add(item);
                sales += memberSales;
                profits += memberProfits;
            }
            JsonArray list = new JsonArray();
            for (JsonObject item : Api.page(members, req)) {
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalNumber", "" + members.size());
            data.addProperty("sales", Api.money(sales));
            data.addProperty("profits", Api.money(profits));
            data.add("userList", list);
            return Api.ok(data);
        });

        // the user's earnings: the profit of the team's orders paid between startTime and endTime
        server.route("/XZApi/Myearn", req -> {
            String userId = Api.text(Api.user(store, req), "userId");
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject member : store.where("users", "invitedBy", userId)) {
                orders.addAll(paidOrders(store, Api.text(member, "userId"), req.get("startTime"), req.get("endTime")));
            }
            orders.sort(Comparator.comparing((JsonObject o) -> Api.text(o, "timeOfPayment")).reversed());
            double amount = 0;
            double earned = 0;
            for (JsonObject order : orders) {
                amount += Api.num(order, "sumofSalesPrice");
                earned += profit(order);
            }
            JsonArray list = new JsonArray();
            for (JsonObject order : Api.page(orders, req)) {
                JsonObject item = new JsonObject();
                item.addProperty("timer", Api.text(order, "timeOfPayment"));
                item.addProperty("orderAmount", Api.money(Api.num(order, "sumofSalesPrice")));
                item.addProperty("amountMoney", Api.money(profit(order)));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("amountMoney", Api.money(earned));
            data.addProperty("orderAmount", Api.money(amount));
            data.add("userList", list);
            return Api.ok(data);
        });

        // the user's coupons that are neither used nor out of date
        server.route("/XZApi/discountcoupon", req -> {
            String userId = Api.text(Api.user(store, req), "userId");
            JsonArray list = new JsonArray();
            for (JsonObject coupon : store.where("coupons", "userId", userId)) {
                if (!coupon.get("used").getAsBoolean() && !expired(coupon)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("cardId", Api.integer(coupon, "cardId"));
                    item.addProperty("cardVolumeBalance", Api.num(coupon, "cardVolumeBalance"));
                    item.addProperty("periodOfValidity", Api.text(coupon, "periodOfValidity"));
                    item.addProperty("faceValue", Api.text(coupon, "faceValue"));
                    list.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("discountCouponList", list);
            return Api.ok(data);
        });

        // a card number and password become the user's coupon, once
        server.route("/XZApi/discountcouponconversion", req -> {
            String userId = Api.text(Api.user(store, req), "userId");
            JsonObject coupon = store.find("coupons", "cardNumber", req.get("cardNumber").trim());
            if (req.get("cardNumber").trim().isEmpty() || req.get("passWord").isEmpty()) {
                return Api.fail("请输入卡号和密码");
            }
            if (coupon == null || !Api.text(coupon, "passWord").equals(req.get("passWord"))) {
                return Api.fail("卡号或密码错误");
            }
            if (!Api.text(coupon, "userId").isEmpty()) {
                return Api.fail("该优惠券已被兑换");
            }
            if (expired(coupon)) {
                return Api.fail("该优惠券已过期");
            }
            coupon.addProperty("userId", userId);
            return Api.ok("兑换成功", null);
        });
    }

    /** One of the user's coupons that can still be used; refused otherwise. */
    static JsonObject usableCoupon(Store store, String userId, String cardId) {
        JsonObject coupon = store.find("coupons", "cardId", cardId);
        if (coupon == null || !Api.text(coupon, "userId").equals(userId) || coupon.get("used").getAsBoolean() || expired(coupon)) {
            throw new Api.Refused("优惠券不可用");
        }
        return coupon;
    }

    private static boolean expired(JsonObject coupon) {
        return Api.text(coupon, "periodOfValidity").compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0;
    }

    /** Whether a "yyyy-MM-dd..." time lies between two days ("" no limit). */
    private static boolean within(String time, String from, String to) {
        String day = time.length() >= 10 ? time.substring(0, 10) : time;
        return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0);
    }

    /** A user's paid orders (to ship, to receive, done) paid between two days. */
    private static List<JsonObject> paidOrders(Store store, String userId, String from, String to) {
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject order : store.where("orders", "userId", userId)) {
            if (Api.text(order, "orderState").matches("[234]") && within(Api.text(order, "timeOfPayment"), from, to)) {
                paid.add(order);
            }
        }
        return paid;
    }

    /** The profit of an order: each item's profit per piece times its number. */
    private static double profit(JsonObject order) {
        double profit = 0;
        for (JsonElement e : order.getAsJsonArray("items")) {
            profit += Api.num(e.getAsJsonObject(), "earnTheAmount") * Api.integer(e.getAsJsonObject(), "shopNumber");
        }
        return Api.round(profit);
    }
}
