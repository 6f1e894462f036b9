/*
 * Central constants: compile-time flags, string identifiers, and endpoint URLs built when the
 * object is initialized by appending fixed paths to a base address. The base comes from the JVM
 * property api.base.url when it is set, and otherwise from the release host. It is read once, the
 * first time the object is touched, so changing the property later has no effect on any endpoint.
 */
package com.jalnetor.bugujizhang.constant

/*
设置常量
 */
object ConstantsK { //常量类
    private const val IS_DEBUG_URL = false
    const val IS_SHOW_LOG = false            // 是否显示日志
    const val CHANNEL = ""             // 渠道
    const val appType = "2"                  // 平台

    //    正式环境
    private const val RELEASE_URL = "https://api.ledger.example/"
    /**
     * This is a const, so it ignores api.base.url and always names the release static host.
     */
    const val STATIC_BASEURL = "https://static.ledger.example/"

    //    测试环境
    const val DEBUG_URL = "http://192.168.3.211:9000/"

    //    请求地址: JVM 属性 api.base.url, 默认正式环境
    private val BASE_URL = System.getProperty("api.base.url") ?: RELEASE_URL

    /**
     * The identifier strings from here down to barElevation are plain consts and are unaffected by
     * the base URL.
     */
    const val userToken = "userToken"
    const val userId = "userId"

    /**
     * Callers receive the string value, not the constant name, and several differ from their
     * names: userBillDayNum carries "billDayNum" and clickActionTL carries "clickActionTopLeft".
     */
    const val userBillDayNum = "billDayNum"
    const val userBillTotal = "billTotal"
    const val userContinuitySignIn = "continuitySignIn"
    const val userAvatar = "userAvatar"
    const val userNickName = "userNickName"
    const val userGender = "userGender"
    const val userAccount = "userAccount"
    const val userPhone = "userPhone"
    const val userRank = "userRank"
    const val userLevel = "userLevel"
    const val userExp = "userExp"
    const val userUpdateExp = "userUpdateExp"
    const val themeMode = "themeMode"
    const val language = "language"
    const val threadCount = "threadCount"
    const val isAdv = "isAdv"
    const val configCsjAppId = "configCsjAppId"
    const val configCsjAdvId = "configCsjAdvId"
    const val userAgent = "userAgent"
    /**
     * These nine identifiers form a 3×3 grid: the letters after clickAction give the row (T, M, B)
     * and then the column (L, C, R).
     */
    const val clickActionTL = "clickActionTopLeft"
    const val clickActionTC = "clickActionTopCenter"
    const val clickActionTR = "clickActionTopRight"
    const val clickActionML = "clickActionMiddleLeft"
    const val clickActionMC = "clickActionMiddleCenter"
    const val clickActionMR = "clickActionMiddleRight"
    const val clickActionBL = "clickActionBottomLeft"
    const val clickActionBC = "clickActionBottomCenter"
    const val clickActionBR = "clickActionBottomRight"
    const val barElevation = "barElevation"

    //    接口
    val index: String = BASE_URL + "a2/index/"          //首页接口
    val detailIndex: String = BASE_URL + "a2/detail/index/"          //明细首页接口
    val postBillHistory: String = BASE_URL + "a2/bill/get_info/"          //账单添加
    val getBillHistory: String = BASE_URL + "a2/bill/get_list/"          //账单个人分页历史
    val deleteBillHistory: String = BASE_URL + "a2/bill/delete/"          //删除账单
    val getCategoryList: String = BASE_URL + "a2/category/get_list/"          //分类列表
    val addCategory: String = BASE_URL + "a2/category/add/"          //添加分类
    val delCategory: String = BASE_URL + "a2/category/del/"          //删除分类
    val getChartCategoryList: String = BASE_URL + "a2/chart/get_list/"          //图表分类列表
    val getChartInfo: String = BASE_URL + "a2/chart/get_info/"          //图表具体信息列表
    val passwordLogin: String = BASE_URL + "password_login/"          //密码登录
    val touristLogin: String = BASE_URL + "tourist_login/"          //游客登录
    val automaticLogin: String = BASE_URL + "automatic_login/"          //自动登录
    val logout: String = BASE_URL + "logout/"          //退出登录
    val smsLogin: String = BASE_URL + "sms_login/"          //验证码登陆
    val smsLoginSendSms: String = BASE_URL + "sms_login_send_sms/"          //发送验证码
    val otherLogin: String = BASE_URL + "other_login/"          //第三方登录
    /**
     * The us/ and statistics/ paths are also unprefixed, unlike the a2/us/info/ endpoint below.
     */
    val cancellationAccount: String = BASE_URL + "us/account/cancellation_account/"          //注销账户
    val meInfo: String = BASE_URL + "a2/us/info/"          //个人基础信息
    val modifyNickname: String = BASE_URL + "us/modify_nickname/"          //修改昵称
    val getExpHistoryList: String = BASE_URL + "statistics/experience/get_history_list/"          //我经验值数据
    val modifyAvatar: String = BASE_URL + "us/modify_avatar/"          //修改头像
    val modifyGender: String = BASE_URL + "us/modify_gender/"          //修改性别
    val userSettingAccount: String = BASE_URL + "us/account/setting_account/"          //设置账号密码
    val bandingPhone: String = BASE_URL + "us/account/banding_phone/"          //绑定手机号
    val bandingPhoneSendSms: String = BASE_URL + "us/account/banding_phone_send_sms/"          //绑定手机号发送验证码
    val postFeedback: String = BASE_URL + "us/post_feedback/"          //添加意见反馈
    val getConfig: String = BASE_URL + "get_config/"          //app配置信息
    val supportPrivacyTips: String = BASE_URL + "a2/support/privacy_tips/"          //隐私政策
    val supportPrivacyAgreement: String = BASE_URL + "a2/support/privacyAgreement/"          //隐私协议
    val supportUserDetailList: String = BASE_URL + "a2/support/user_detail_list/"          //明细默认分类
    val supportOtherDetailList: String = BASE_URL + "a2/support/other_detail_list/"          //更多功能列表
    val supportNoviceHelp: String = BASE_URL + "a2/support/noviceHelp/"          //新手帮助
}
