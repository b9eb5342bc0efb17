/*
 * Builds the HTTP endpoint strings the app posts to, all derived from one server root read from
 * the system property "xiuzheng.server", with a built-in default when unset. Four roots come
 * first: baseUrl for the API under "/XZApi", baseImg with a trailing slash for image paths,
 * rootUrl as the bare server and payUrl under "/UserPay" for payment calls. Each endpoint is its
 * root plus a fixed path, joined once while the class initialises. SHARE_GOODS_DETAIL differs: it
 * is a relative path ending in a query key, joined to no root here.
 */
package com.belvoro.xiuzheng.utils;

public class MyUrl {

    /**
     * Static fields initialise in textual order, so these roots stay above the endpoints built
     * from them; with the property set to a root R, baseUrl is R + "/XZApi" and buyorderlist
     * becomes R + "/XZApi/buyorderlist".
     */
    public static String baseUrl = server() + "/XZApi";
    /**
     * Ends in "/" so a relative image path can be appended directly.
     */
    public static String baseImg = server() + "/";
    public static String rootUrl = server();
    /**
     * The three payment endpoints hang off this root instead of baseUrl.
     */
    public static String payUrl = server() + "/UserPay";

    public static final String merchantinto  = baseUrl + "/merchantwillmoveinto";

    // 商品分享接口
    public static final String SHARE_GOODS_DETAIL = "/share?productId=";

    /**
     * Fields without final, like this one, can be reassigned at runtime, but reassigning baseUrl
     * later updates none of them, since each string was built once at class load.
     */
    public static  String takelocationlist = baseUrl + "/takelocationlist"; //        提货地点列表

    public static  String addoreditaddress = baseUrl + "/addoreditaddress"; //        增加或修改地点
    public static  String deletelocation = baseUrl + "/deletelocation"; //        删除地点
    public static  String buyorderlist = baseUrl + "/buyorderlist"; //        订单列表
    public static  String personaldataupload = baseUrl + "/personaldataupload"; //        个人资料上传修改
    public static  String versionupdating = baseUrl + "/versionupdating"; //        更新版本
    public static  String updatepassword = baseUrl + "/updatepassword"; //        修改密码
    public static  String setthepaymentpassword = baseUrl + "/setthepaymentpassword"; //        支付密码
    public static  String changepaymentpassword = baseUrl + "/changepaymentpassword"; //        修改支付密码
    public static  String thirdparty = baseUrl + "/thirdparty"; //        第三方分享
    public static  String lineitem = baseUrl + "/lineitem"; //        直推分份
    public static  String cancelorderform = baseUrl + "/cancelorderform"; //        取消、确认收货、删除订单
    public static  String betiedtoaphonenumber = baseUrl + "/betiedtoaphonenumber"; //        绑定手机号
    public static  String Myteam = baseUrl + "/Myteam"; //        团队列表
    public static  String Myearn = baseUrl + "/Myearn"; //        我的赚额列表
    public static  String homelist = baseUrl + "/firstclassifying"; // 分类
    public static  String homeImg = baseUrl + "/slideshow";//轮播图
    public static  String homeylist = baseUrl + "/specialtytoday"; //logo列表
    public static  String hometomrrowlist = baseUrl + "/todayandtomorrow"; //special logo列表
    public static  String productclass = baseUrl + "/classificationofgoods";//            商品分类
    public static  String productlist = baseUrl + "/productlist";//     二级分类商品列表
    public static final String productdata = baseUrl + "/commoditydetails";//           商品详情

    public static final String discountcouponconversion = baseUrl + "/discountcouponconversion";//     优惠券兑换

    public static final String merchantsenterprices = baseUrl + "/merchantsenterprices";//     商家入驻

    public static final String discountcoupon = baseUrl + "/discountcoupon";//     我的优惠券
    public static final String addshoppingcart = baseUrl + "/addshoppingcart";//     加入购物车
    //搜索
    public static final String search = baseUrl + "/search";//     搜索

//    注册页面
    public static final String gainvalidatecode = baseUrl + "/gainvalidatecode";//     获取验证码
    public static final String register = baseUrl + "/register";//     注册
    public static final String identityselector = baseUrl + "/identityselector";//     身份选择
    public static final String userserviceagreement = baseUrl + "/userserviceagreement";//     用户注册协议
//    登录界面
    public static final String login = baseUrl + "/login";//     登录



//    用户中心
    public static final String personalcenter = baseUrl + "/personalcenter";//     获取用户信息
    public static final String gaincity = baseUrl + "/gaincity";//     获取城市
    public static final String personaldata = baseUrl + "/personaldata";//     获取个人资料
    //    关于我们
    public static final String aboutus = baseUrl + "/aboutus";//     关于我们


    public static final String GET_DISCOVER  = baseUrl + "/discover";//查看详情接口
    public static final String ADD_CLICK_NUM  = baseUrl + "/Dianj";//点击量

    public static final String SHARE_QRCODE  = baseUrl + "/share2";//生成二维码
    public static final String shoppingcartlist  = baseUrl + "/shoppingcartlist";//查看购物车
    /**
     * Resolves to the same URL as discountcoupon.
     */
    public static final String youhuijuan  = baseUrl + "/discountcoupon";//优惠券
    public static final String payment  = baseUrl + "/payment";//提交订单前
    public static final String confirmanorder  = baseUrl + "/confirmanorder";//生成订单
    public static final String MY_ACCOUNT  = baseUrl + "/myaccount";//我的账户
    public static final String WITH_MONEY_ALIPAY  = baseUrl + "/takethecashtothealipay";//提现至支付宝
    public static final String generateindent  = baseUrl + "/generateindent";//立即购买（先生成订单）
    //支付宝
    public static final  String payZhiFuBao = payUrl+"/AliPay_APPPay";
    //微信
    public static final  String payWeiXin = payUrl+"/WeiXin_APPPay";
    //余额支付
    public static final  String payYuE = payUrl+"/yue_APPPay";
    public static final String delShopcard  = baseUrl + "/deleteCart";//删除购物车
    public static final String editShopcard  = baseUrl + "/EditShop";//编辑购物车

    // 服务器地址: 系统属性 xiuzheng.server (如测试时的本机服务器), 未设置时为正式服务器
    private static String server() {
        // Called four times while the class initialises; setting the property after MyUrl has
        // loaded changes none of the fields.
        return System.getProperty("xiuzheng.server", "http://203.0.113.10");
    }
}
