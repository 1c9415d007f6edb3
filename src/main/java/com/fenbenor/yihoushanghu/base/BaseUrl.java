/*
 * Holds every server endpoint the app calls as a public static final String, so request code can
 * refer to a constant instead of a literal. There are no methods or state, and each value is a
 * full absolute URL. Every value except OCR sits on one merchant API host under an api path,
 * followed by a section such as merchant, info, shop, mybank, device/print, xykfq or freeze/order.
 * No base prefix is shared, so moving to another host means editing each constant.
 */
package com.fenbenor.yihoushanghu.base;

/**
 * These are compile-time constants, so Java inlines their values into the calling classes, and a
 * changed URL reaches those callers only when they are recompiled.
 */
public class BaseUrl {
    /**
     * Login and register are in the merchant section, while the SMS send endpoint and getuid are
     * in the Sms and info sections.
     */
    public static final String LOGIN ="https://api.merchant.example/api/merchant/login";
    public static final String ZHUCE_ZHANGHAO ="https://api.merchant.example/api/merchant/register";
    public static final String HUOQU_CODE ="https://api.merchant.example/api/Sms/send";
    public static final String YAOQINGMA ="https://api.merchant.example/api/info/getuid";

    public static final String NEW_PASSWORD = "https://api.merchant.example/api/merchant/editPassword";

    /**
     * Both of these are in the merchant section, and they differ only in their last path segment.
     */
    public static final String ZHANGHU_YUE = "https://api.merchant.example/api/merchant/MyMoney";
    public static final String MAIN_SAOMA = "https://api.merchant.example/api/merchant/scan";

    /**
     * SHANGCHUAN_PHOTO and SHOP_PHOTO hold the same upload URL, so both reach one endpoint, and
     * editing one constant leaves the other unchanged.
     */
    public static final String SHANGCHUAN_PHOTO ="https://api.merchant.example/api/merchant/upload";
    public static final String SHOP_PHOTO ="https://api.merchant.example/api/merchant/upload";
    public static final String RENZHENG_INFO ="https://api.merchant.example/api/merchant/store_data";
    /**
     * MAIN_BANNER belongs to the info section, while the two order endpoints beside it belong to
     * the merchant section.
     */
    public static final String MAIN_BANNER ="https://api.merchant.example/api/info/adBanner";
    public static final String MAIN_LIUSHUI ="https://api.merchant.example/api/merchant/order_query";
    public static final String DUIZHANG_ZHONGIXN ="https://api.merchant.example/api/merchant/day_order_merchant";


    /**
     * RENZHENG_QUERY and SHIMING_RENZHENG hold the same isstore URL, so the server cannot tell
     * from the URL which constant a request used.
     */
    public static final String RENZHENG_QUERY ="https://api.merchant.example/api/merchant/isstore";
    public static final String SHIMING_RENZHENG ="https://api.merchant.example/api/merchant/isstore";
    /**
     * Three pay password endpoints, distinguished only by their last segment: PayPassword,
     * addPayPassword and editPayPassword.
     */
    public static final String YANZHENG_PASSWORD ="https://api.merchant.example/api/merchant/PayPassword";
    public static final String ZHIFU_PASSWORD ="https://api.merchant.example/api/merchant/addPayPassword";
    public static final String WANGJI_ZHIFU ="https://api.merchant.example/api/merchant/editPayPassword";
    public static final String MY_CODE ="https://api.merchant.example/api/merchant/PayQr";
    public static final String SAOMA_SHOUKUAN ="https://api.merchant.example/api/merchant/ScanPay";
    public static final String HUABEIFENQI ="https://api.merchant.example/api/merchant/hbfq";
    public static final String MONEY_TIXIAN ="https://api.merchant.example/api/merchant/Withdrawalsing";
    public static final String JIESUAN_JILU ="https://api.merchant.example/api/merchant/WithdrawalsOrder";
    /**
     * The bank card endpoints: subbank, bindbankno and banknoselect, all in the merchant section.
     */
    public static final String BANK_ZHIAHNG ="https://api.merchant.example/api/merchant/subbank";
    public static final String BIND_BACK_CARD ="https://api.merchant.example/api/merchant/bindbankno";
    public static final String CHAXUN_BIND_BACK ="https://api.merchant.example/api/merchant/banknoselect";
    /**
     * SHEZHI_FEILV and FEILV_LIEBIAO share the hb prefix with HUABEIFENQI above and with the later
     * HUABEI_ group, yet they are kept apart from that group.
     */
    public static final String SHEZHI_FEILV ="https://api.merchant.example/api/merchant/hbrateset";
    public static final String FEILV_LIEBIAO ="https://api.merchant.example/api/merchant/hb_fq_num_rate";
    public static final String TUIKUAN_FANGSHI ="https://api.merchant.example/api/merchant/SettleModeType";  //退款方式
    public static final String TONGDAO_RUZHU ="https://api.merchant.example/api/merchant/openways";
    public static final String SHOUKUAN_SHUNXU ="https://api.merchant.example/api/merchant/pay_ways_sort"; //收款设置顺序
    public static final String SHOUKUAN_ZHUSHOU ="https://api.merchant.example/api/merchant/payca";
    public static final String MY_SHARE ="https://api.merchant.example/api/merchant/s";
    /**
     * OCR is the only constant on a different host, outside the merchant API, so requests to it do
     * not go to the merchant server.
     */
    public static final String OCR = "https://dm-51.data.aliyun.com/rest/160601/ocr/ocr_idcard.json";
    /**
     * XIUGAI_PASSWORD uses the password path, which is distinct from the editPassword path of
     * NEW_PASSWORD and the pay_password path of XIUGAI_ALI_PASS.
     */
    public static final String XIUGAI_PASSWORD ="https://api.merchant.example/api/merchant/password";
    public static final String XIUGAI_TOUXIANG ="https://api.merchant.example/api/merchant/editLogo";
    public static final String KEFU_PHONE ="https://api.merchant.example/api/info/contact";
    public static final String XIUGAI_STORE_RENZHENG ="https://api.merchant.example/api/merchant/editstoreinfo";
    public static final String CHANGJIAN_WENTI ="https://api.merchant.example/api/info/wd";
    public static final String STORE_RENZHENG ="https://api.merchant.example/api/merchant/storeAdd";
    public static final String SHENG_SHI_QU ="https://api.merchant.example/api/merchant/city";
    public static final String MENDIAN_TYPE ="https://api.merchant.example/api/merchant/storeCatgories";
    /**
     * Message and account detail endpoints, both under the merchant section.
     */
    public static final String NOTICE_NEWS ="https://api.merchant.example/api/merchant/message";
    public static final String SHANGHU_XINXI ="https://api.merchant.example/api/merchant/me";
    // 修改信息
    public static final String XIUGAI_INFO = "https://api.merchant.example/api/merchant/editStore";
    /**
     * The phone edit endpoint is separate from the general store edit endpoint just above it.
     */
    public static final String XIUGAI_PJONR = "https://api.merchant.example/api/merchant/editPhone";

    /**
     * ADD_SHOUYIN is an add in the merchant section, while ADD_SHANGPIN further down is an add in
     * the shop section; only the constant chosen decides which one is called.
     */
    public static final String ADD_SHOUYIN = "https://api.merchant.example/api/merchant/add";
    /**
     * The shop section starts here. More shop endpoints follow from DINGDAN_XIANGQING to
     * SHANGPIN_CODE, and also at JIESUAN_JINE and SHANGCHENG_DINGDAN, so they are not grouped
     * together.
     */
    public static final String SHOP_LIEBIAO ="https://api.merchant.example/api/shop/shops";
    public static final String SHOP_XIANGQING ="https://api.merchant.example/api/shop/shops_info";
    public static final String SHOP_SCREEN ="https://api.merchant.example/api/shop/order_status_type";

    /**
     * The mybank section holds nine yulibao endpoints here, from the price query down to phone
     * binding; JIANCHA_YULIBAO near the end is the tenth endpoint in that section.
     */
    public static final String MORE_HANGQING ="https://api.merchant.example/api/mybank/yulibaopricequery";
    public static final String KAITONG_YULIBAO ="https://api.merchant.example/api/mybank/openyulibao";
    public static final String JIAOYI_LISHI ="https://api.merchant.example/api/mybank/yulibaotransquery";
    public static final String LISHI_XIANGQING ="https://api.merchant.example/api/mybank/yulibaotransdetailquery";
    public static final String ZHUANRU_YINE ="https://api.merchant.example/api/mybank/yulibaopurchase";
    public static final String ZHUANCHU_BANK ="https://api.merchant.example/api/mybank/yulibaoransom";
    public static final String KEYONG_YUE ="https://api.merchant.example/api/mybank/yulibaoransombudget";
    public static final String YULIBAO_SHOUYI ="https://api.merchant.example/api/mybank/yulibaoquery";
    public static final String YULIBAO_PHONE ="https://api.merchant.example/api/mybank/accountbindmobile";



    /**
     * ADD_ALIPAY pairs with ALI_JIEBANG further down, through the addMerchantAccount and
     * delAlipayAccount paths.
     */
    public static final String ADD_ALIPAY = "https://api.merchant.example/api/merchant/addMerchantAccount";

    public static final String ALI_SHOUQUAN ="https://api.merchant.example/api/merchant/AlipayWays"; //蚂蚁商家授权
    public static final String SHANGHU_LIEBIAO = "https://api.merchant.example/api/merchant/get_my_app";

    public static final String SHOUYIN_LIEBIAO = "https://api.merchant.example/api/merchant/getStoreMerchantInfo";// 收银员列表
    /**
     * The device/print section has five endpoints: DAYIN_SHEBEI, ADD_SHEBEI, SHEBEI_DELETE,
     * JIAOJIEBAN and DAYIN_ZILIAO.
     */
    public static final String DAYIN_SHEBEI = "https://api.merchant.example/api/device/print/lists";
    public static final String SHOUYIN_REMOVE = "https://api.merchant.example/api/merchant/del";
    public static final String SHOUYIN_XIANGQING = "https://api.merchant.example/api/merchant/getMerchantAccount";//获取收银员信息
    public static final String  ADD_SHEBEI = "https://api.merchant.example/api/device/print/add"; //添加打印设备
    public static final String  SHEBEI_DELETE = "https://api.merchant.example/api/device/print/del"; //删除打印设备
    public static final String  JIAOJIEBAN = "https://api.merchant.example/api/device/print/order_tpl"; //交接班信息
    public static final String  DAYIN_ZILIAO= "https://api.merchant.example/api/device/print/print_tpl"; //打印资料
    public static final String SHOUYINGUANGLI = "https://api.merchant.example/api/merchant/store";
    public static final String UPDATA = "https://api.merchant.example/api/merchant/appUpdate";//检测更新
    public static final String ALI_RENZHENG = "https://api.merchant.example/api/merchant/merchant_auth";
    public static final String YIDONG_XIEYI= "https://api.merchant.example/api/merchant/get_mybank_auth"; //移动服务协议
    public static final String TUBIAOLIAN_LIANJIE = "https://api.merchant.example/api/merchant/get_index_app";

    public static final String APP_INFO = "https://api.merchant.example/api/info/getAppMsg";
    public static final String YINGHANG_TYPE = "https://api.merchant.example/api/merchant/bank";//银行类型

    /**
     * CODE_TONGDAO and SHENQING_TONGDAO differ only by the trailing _all in the path.
     */
    public static final String CODE_TONGDAO = "https://api.merchant.example/api/merchant/store_pay_ways"; //获取二维码风险稽查通道
    public static final String SHENQING_TONGDAO = "https://api.merchant.example/api/merchant/store_pay_ways_all"; //获取所有需要申请的通道
    public static final String DINGDAN_XIANGQING = "https://api.merchant.example/api/shop/orders_info";
    public static final String BATCH_DELETE = "https://api.merchant.example/api/shop/del";
    public static final String ADD_SHANGPIN = "https://api.merchant.example/api/shop/add";
    public static final String SHANGPIN_CODE = "https://api.merchant.example/api/shop/pay_order" ;//商品创建订单
    /**
     * KUAIJI_SHOUKUAN and SHUAKA_RUKU are merchant endpoints, and WUKA_LIEBIAO below shares the
     * FastPay prefix with KUAIJI_SHOUKUAN.
     */
    public static final String KUAIJI_SHOUKUAN = "https://api.merchant.example/api/merchant/FastPay";
    public static final String SHUAKA_RUKU = "https://api.merchant.example/api/merchant/PayInOrder";
    public static final String XINYONGKA_LIEBIAO = "https://api.merchant.example/api/merchant/CreditList";//信用卡产品列表
    public static final String XINYONGKA_GUANGGAO = "https://api.merchant.example/api/merchant/CreditAd";//信用卡产品列表广告位
    public static final String XINYONGKA_FENLEI = "https://api.merchant.example/api/merchant/CreditType";//信用卡产品分类
    public static final String WUKA_LIEBIAO = "https://api.merchant.example/api/merchant/FastPayType";
    public static final String YINHANGKA_INFO = "https://api.merchant.example/api/merchant/bankcard";//查询银行卡信息
    /**
     * XIUGAI_ORDER is the pay_ways_sort path of SHOUKUAN_SHUNXU with an _edit suffix added.
     */
    public static final String XIUGAI_ORDER = "https://api.merchant.example/api/merchant/pay_ways_sort_edit";//通道排序
    public static final String XIUGAI_ALI_PASS = "https://api.merchant.example/api/merchant/pay_password"; //修改支付宝密码

    public static final String SHOURU_MINGXI="https://api.merchant.example/api/merchant/MerchantWallets"; //收入明细
    /**
     * JIESUAN_JINE is in the shop section, unlike SHOURU_MINGXI just above it.
     */
    public static final String JIESUAN_JINE="https://api.merchant.example/api/shop/settlement";

    //信用卡
    public static final String CREDIT_FEILV="https://api.merchant.example/api/xykfq/rate/info";// 信用卡分期费率
    /**
     * Together with CREDIT_FEILV just above, these make up the five endpoints of the xykfq
     * section, split between rate, order and link paths.
     */
    public static final String CREDIT_REFUND="https://api.merchant.example/api/xykfq/order/refund";// 信用卡退款
    public static final String CREDIT_DETAILS="https://api.merchant.example/api/xykfq/order/show"; //信用卡流水详情
    public static final String CREDIT_CODE="https://api.merchant.example/api/xykfq/link";//信用卡二维码
    public static final String CREDIT_ZHANGDAN="https://api.merchant.example/api/xykfq/order/lst";//信用卡账单


    //商户分期
    public static final String SHANGHU_TUIKUAN="https://api.merchant.example/api/merchant/payRefundapi";
    /**
     * These HUABEI_ endpoints sit in the merchant section, as does SHANGHU_TUIKUAN just above
     * them.
     */
    public static final String HUABEI_LIUSHUI="https://api.merchant.example/api/merchant/hbfq_query";//花呗流水
    public static final String HUABEI_QISHU="https://api.merchant.example/api/merchant/hb_fq_num";//花呗期数
    public static final String HUABEI_FEILV="https://api.merchant.example/api/merchant/hbrate";//花呗费率虎选择金额获取费率接口
    public static final String HUABEI_CODE="https://api.merchant.example/api/merchant/qrHbfq";//花呗收款二维码

    /**
     * The freeze/order section has six endpoints: list, add, jiedong, cancel, show and search.
     */
    public static final String DONGJIE_LIEBIAO="https://api.merchant.example/api/freeze/order/lst";//冻结列表
    public static final String ZIJIN_DONGJIE="https://api.merchant.example/api/freeze/order/add";//添加冻结资金
    public static final String JIEDONG_ZIJIN="https://api.merchant.example/api/freeze/order/jiedong";//解冻
    public static final String CHEXIAO_DONGJIE="https://api.merchant.example/api/freeze/order/cancel";//撤消冻结
    public static final String DONGJIE_XIANGQING="https://api.merchant.example/api/freeze/order/show";//详情
    public static final String DONGJIE_SOUSUO="https://api.merchant.example/api/freeze/order/search";//搜索
    /**
     * ZHIFU_FANGSHI uses the hbfq_ways path, next to hbfq and hbfq_query used by HUABEIFENQI and
     * HUABEI_LIUSHUI.
     */
    public static final String ZHIFU_FANGSHI="https://api.merchant.example/api/merchant/hbfq_ways";//支付方式开通 花呗校验



    /**
     * The last four constants span three sections: merchant, mybank, shop and then merchant again.
     */
    public static final String ALI_JIEBANG="https://api.merchant.example/api/merchant/delAlipayAccount";//解绑支付宝
    public static final String JIANCHA_YULIBAO="https://api.merchant.example/api/mybank/is_openyulibao";//检查是否开通余利宝
    public static final String SHANGCHENG_DINGDAN="https://api.merchant.example/api/shop/orders";//商城订单
    public static final String DUIZHANG_SHOUYINYUAN="https://api.merchant.example/api/merchant/sub_merchant";//对账收银员


}
