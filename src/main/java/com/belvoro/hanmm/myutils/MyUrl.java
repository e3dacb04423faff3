/*
 * Holds the app's server addresses as public static strings: one base host in URL and a long list
 * of endpoint fields. Each endpoint is that base plus a fixed path under /CustomerApp/Api or
 * /customerapp/api. Callers read a field and pass the string to their own HTTP code; nothing here
 * sends a request or reads a reply. Every value is computed once during class initialization, in
 * declaration order, and nothing here recomputes it. Later groups are headed by comments for trip
 * confirmation, medical consultation, itinerary and the mall page.
 */
package com.belvoro.hanmm.myutils;

/**
 * 类描述 ：网络接口
 */

public class MyUrl {
    /**
     * Unlike the endpoints below, shareURL is a fixed literal and is not built from URL, so
     * setting hanmm.url does not move it. It also uses the http scheme while the default URL uses
     * https, and it carries no path.
     */
    public static String shareURL = "http://www.clinic-app.example";
    /**
     * Every endpoint below is built from URL once, when the class is first loaded. The fields are
     * not final, so assigning a new URL later leaves them all on the old host. Switch hosts before
     * MyUrl is first touched, or reassign each endpoint too. Each path starts with a slash, so URL
     * must not end with one. The system property hanmm.url, when set, points it at another host.
     */
    public static String URL = System.getProperty("hanmm.url", "https://www.clinic-app.example");
     
    public static String UpLoadFile =  URL + "/CustomerApp/Api/File/UpLoadFile";//上传图片字节流接口；
    public static String GetVerificationCode =  URL + "/CustomerApp/Api/Home/GetVerificationCode";//获取验证码；
    public static String GetArticleDetail =  URL + "/CustomerApp/Api/Home/GetArticleDetail";//文章/公告查询接口；
    public static String Register =  URL + "/CustomerApp/Api/User/Register";//注册接口；
    /**
     * Path segments are copied exactly, including case; this one uses user in lower case, while
     * Register uses User. The string, not the field name, is what callers request. Renaming a
     * field leaves the request unchanged, but editing the path text changes the address sent.
     */
    public static String UserLogin =  URL + "/CustomerApp/Api/user/UserLogin";//app登录接口；
    public static String Protocol =  URL + "/CustomerApp/Api/Home/Protocol";//查看用户协议；
    public static String UpdateNewPassword =  URL + "/CustomerApp/Api/user/UpdateNewPassword";//修改新密码
    public static String GetAppMainPageInfo =  URL + "/CustomerApp/Api/AppMain/GetAppMainPageInfo";//首页轮播图数据和导航信息；
    public static String GetAppMPageDocMoment =  URL + "/CustomerApp/Api/AppMain/GetAppMPageDocMoment";//首页获取医生说医生数据；
    public static String GetAppMPageDiary =  URL + "/CustomerApp/Api/AppMain/GetAppMPageDiary";//首页日记数据加载；
    /**
     * These three fields, GetQzfh, GetQybz and GetGywm, use an all-lower-case prefix,
     * customerapp/api/home. The other fields use CustomerApp/Api. Keep each prefix as written when
     * editing.
     */
    public static String GetQzfh =  URL + "/customerapp/api/home/qzfh";
    public static String GetQybz =  URL + "/customerapp/api/home/qybz";
    public static String GetGywm =  URL + "/customerapp/api/home/gywm";
    public static String GetHotSeachWords =  URL + "/CustomerApp/Api/AppMain/GetHotSeachWords";//获取热门搜索词；
    /**
     * The path segment GetDoctotMoments is spelled exactly as it must be sent. Correcting the
     * spelling in the string would request a different path.
     */
    public static String GetDoctotMoments =  URL + "/CustomerApp/Api/Community/GetDoctotMoments";//医生说列表接口
    public static String GetMainSearchPD =  URL + "/CustomerApp/Api/Community/GetMainSearchPD";//首页搜索接口；
    public static String GetItemsList =  URL + "/CustomerApp/Api/FItem/GetItemsList";//项目列表接口；
    public static String SetAttention =  URL + "/CustomerApp/Api/Home/SetAttention";//关注 取消关注接口；
    public static String Attention =  URL + "/CustomerApp/Api/Home/Attention";//查看是否关注此医院或者合作医生；
    public static String CollectItem =  URL + "/CustomerApp/Api/Home/CollectItem";//收藏 取消收藏接口；
    public static String GetFItemType =  URL + "/CustomerApp/Api/FItem/GetFItemType";//获取项目类型；
    public static String GetItemWiki =  URL + "/CustomerApp/Api/FItem/GetItemWiki";//项目百科接口
    public static String GetCheapItemList =  URL + "/CustomerApp/Api/Community/GetCheapItemList";//特价项目列表
    public static String GetHospitalList =  URL + "/CustomerApp/Api/hospital/GetHospitalList";//医院列表接口；
    /**
     * This field and GetHospitalList both list hospitals, but they differ in the last segment and
     * in the case of the controller segment: Hospital here, hospital there.
     */
    public static String GetAllViewHospital =  URL + "/CustomerApp/Api/Hospital/GetAllViewHospital";//医院列表接口;
    public static String GetHospitalTopList =  URL + "/CustomerApp/Api/hospital/GetHospitalTopList";//医院置顶列表接口
    public static String GetUserRules =  URL + "/CustomerApp/Api/home/GetUserRules";//查看返利规则；
    public static String AddViewCount =  URL + "/CustomerApp/Api/Community/AddViewCount";///帖子浏览接口；
    public static String GetShareInfo =  URL + "/CustomerApp/Api/home/GetShareInfo";//获取分享信息
    public static String AddUserShareE =  URL + "/CustomerApp/Api/home/AddUserShareE";//增加分享积分；
    public static String ServiceSessions =  URL + "/CustomerApp/Api/Home/ServiceSessions";//查看在线客服；
    /**
     * CommunityGetUserInfo further down concatenates the identical path, so these two fields
     * always hold equal strings. An edit to one does not carry over to the other.
     */
    public static String GetUserInfo =  URL + "/CustomerApp/Api/Community/GetUserInfo";//查看个人资料；
    public static String SendNoticeIsRead =  URL + "/CustomerApp/Api/home/SendNoticeIsRead";//发送通知已读消息；
    public static String SetUserInfo =  URL + "/CustomerApp/Api/User/SetUserInfo";//编辑个人信息；
    public static String ChangePassword =  URL + "/CustomerApp/Api/User/ChangePassword";//修改密码接口；
    public static String BindPhone =  URL + "/CustomerApp/Api/User/BindPhone";//修改绑定手机；
    public static String GetMyOrderList =  URL + "/CustomerApp/Api/User/GetMyOrderList";//查看我的订单项目；
    /**
     * The controller segment here is lower-case user. GetMyOrderList just above it uses User; both
     * are kept verbatim.
     */
    public static String GetMyServiceOrder =  URL + "/CustomerApp/Api/user/GetMyServiceOrder";//获取我的服务订单；
    public static String CommentOrder =  URL + "/CustomerApp/Api/Order/CommentOrder";//发表评论；
    public static String GetMyReservation =  URL + "/CustomerApp/Api/User/GetMyReservation";//获取我的预约订单；
    public static String GetMyReservationDetail =  URL + "/CustomerApp/Api/User/GetMyReservationDetail";//获取我的预约订单详情；
    public static String GetRefundInfo =  URL + "/CustomerApp/Api/User/GetRefundInfo";//查看用户退款信息；
    /**
     * GetDoctorAdviceList1 in the itinerary group has the same last segment but sits under
     * NewThridOrder instead of User. The two fields therefore point at different addresses.
     */
    public static String GetDoctorAdviceList =  URL + "/CustomerApp/Api/User/GetDoctorAdviceList";//服务订单中医师建议列表；
    public static String GetPostMomentList =  URL + "/CustomerApp/Api/User/GetPostMomentList";//查看我发布的帖子；
    public static String GetMyLikeList =  URL + "/CustomerApp/Api/User/GetMyLikeList";//查看我赞过的帖子；
    public static String GetAttentionList =  URL + "/CustomerApp/Api/User/GetAttentionList";//查看我关注的用户；
    public static String GetNoticeList =  URL + "/CustomerApp/Api/User/GetNoticeList";//查看我的通知消息；
    public static String GetMyComment =  URL + "/CustomerApp/Api/User/GetMyComment";//查看我评论的帖子；
    public static String GetPrivateLetterList =  URL + "/CustomerApp/Api/User/GetPrivateLetterList";//查看页面帖子私信
    public static String GetUserIntegral =  URL + "/CustomerApp/Api/User/GetUserIntegral";//查看我的现金账户
    public static String UserWithdrawDeposit =  URL + "/CustomerApp/Api/User/UserWithdrawDeposit";//提现接口；
    public static String GetUserUseIntegral =  URL + "/CustomerApp/Api/User/GetUserUseIntegral";//积分使用记录；
    public static String SaveReservation =  URL + "/CustomerApp/Api/User/SaveReservation";//保存预约申请；
    public static String SubmitRefundInfo =  URL + "/CustomerApp/Api/User/SubmitRefundInfo";//	提交退款信息；
    public static String GetUserGainIntegtal =  URL + "/CustomerApp/Api/User/GetUserGainIntegtal";//查看积分获得规则；
    public static String SaveCodeToGainIntegtal =  URL + "/CustomerApp/Api/User/SaveCodeToGainIntegtal";//输入邀请码获取积分；
    public static String GetDoctorAdviceDetail =  URL + "/CustomerApp/Api/User/GetDoctorAdviceDetail";//查看医生建议详情；
    public static String GetRefundReasons =  URL + "/CustomerApp/Api/Home/GetRefundReasons";//查看退款原因；
    public static String RefundTotleMoney =  URL + "/CustomerApp/Api/User/RefundTotleMoney";//订单退款；
    public static String GetUserShoppingCart =  URL + "/CustomerApp/Api/User/GetUserShoppingCart";//我的购物车；
    public static String DelShoppingCartInfo =  URL + "/CustomerApp/Api/User/DelShoppingCartInfo";//删除购物车中项目接口；
    public static String SaveShoppingCartCount =  URL + "/CustomerApp/Api/User/SaveShoppingCartCount";//保存加入购物车中项目数量接口；
    public static String ShoppingCartAccount =  URL + "/CustomerApp/Api/User/ShoppingCartAccount";//购物车结算；
    public static String GetServiceQusTypes =  URL + "/CustomerApp/Api/Home/GetServiceQusTypes";//获取服务问题类型；
    public static String GetServiceQusbyType =  URL + "/CustomerApp/Api/Home/GetServiceQusbyType";//获取服务问题；
    public static String GetMyCollectFItems =  URL + "/CustomerApp/Api/User/GetMyCollectFItems";//查看我收藏的项目
    public static String GetMyCollectMoments =  URL + "/CustomerApp/Api/User/GetMyCollectMoments";//查看我收藏的帖子
    public static String GetMyCollectGoods =  URL + "/CustomerApp/Api/User/GetMyCollectGoods";//查看我收藏的商品
    /**
     * LogOut has no trailing description. Like UserLogin, it uses the lower-case user segment.
     */
    public static String LogOut =  URL + "/CustomerApp/Api/user/LogOut";
    public static String GetAndroidAppVersions =  URL + "/CustomerApp/Api/home/GetAndroidAppVersions";//获取版本信息接口；
    public static String DeleteMyMoment =  URL + "/CustomerApp/Api/User/DeleteMyMoment";//个人中帖子删除接口；
    public static String GetNewInquirys =  URL + "/CustomerApp/Api/community/GetNewInquirys";//获取在线问诊列表信息；
    public static String DelNewInquiry =  URL + "/CustomerApp/Api/community/DelNewInquiry";//删除在线问诊信息；
    public static String SendNewInquiryChat =  URL + "/CustomerApp/Api/community/SendNewInquiryChat";//提出问题接口；
    /**
     * PubInquiryGrade further down builds this same string. Either field reaches the same address,
     * and changing one leaves the other as it was.
     */
    public static String PubNewInquiryGrade =  URL + "/CustomerApp/Api/community/PubNewInquiryGrade";//发布在线问诊问题回答评价信息；
    public static String GetNewInquiryChat =  URL + "/CustomerApp/Api/community/GetNewInquiryChat";//查看单独问题信息；
    public static String GetCommunityPics =  URL + "/CustomerApp/Api/Community/GetCommunityPics";//获取美丽社区中主图信息，item和热门话题；
    public static String GetCommunityPosts =  URL + "/CustomerApp/Api/Community/GetCommunityPosts";//获取分页的帖子；
    public static String SendPostMoment =  URL + "/CustomerApp/Api/Community/SendPostMoment";//发帖接口；
    public static String GetMomentComments =  URL + "/CustomerApp/Api/Community/GetMomentComments";//获取每个帖子中的评论；
    public static String GetHotTopic =  URL + "/CustomerApp/Api/Community/GetHotTopic";//获取分页和相关热门话题；
    public static String CommunityGetUserInfo =  URL + "/CustomerApp/Api/Community/GetUserInfo";//个人中心接口；
    public static String GetBeautifulStorys =  URL + "/CustomerApp/Api/Community/GetBeautifulStorys";//查看相关故事接口
    public static String GetDiarysByUser =  URL + "/CustomerApp/Api/Community/GetDiarysByUser";//获取日记中用户术后恢复接口；
    public static String GetDiaryMomentBooks =  URL + "/CustomerApp/Api/Community/GetDiaryMomentBooks";//获取首页日记接口；
    public static String SendDiary =  URL + "/CustomerApp/Api/Community/SendDiary";//发布日记接口
    public static String SendComment =  URL + "/CustomerApp/Api/Community/SendComment";//发布评论接口
    public static String GetGoodsTypes =  URL + "/CustomerApp/Api/Community/GetGoodsTypes";//查看暖暖视频中类型接口；
    public static String GetGoodss =  URL + "/CustomerApp/Api/Community/GetGoodss";//查看暖暖视频中商品列表接口；
    public static String GetGoodsDetail =  URL + "/CustomerApp/Api/Community/GetGoodsDetail";//查看人商品详情接口；
    public static String GetCheapHItems =  URL + "/CustomerApp/Api/Community/GetCheapHItems";//获取某家医院的所有特价项目
    /**
     * The name ends in one, but the value points at AppMain/GetCheapItemPic, not at a Community
     * path like GetCheapHItems above. Read the string, not the name, to know what is called.
     */
    public static String GetCheapHItemsone =  URL + "/CustomerApp/Api/AppMain/GetCheapItemPic";// 获取单个特价项目
    public static String GetNewInquiryPics =  URL + "/CustomerApp/Api/community/GetNewInquiryPics";//在线问诊选择相应主题；
    public static String SendNewInquiry =  URL + "/CustomerApp/Api/community/SendNewInquiry";//发布在线问诊；
    public static String GetNewInquiryHospital =  URL + "/CustomerApp/Api/community/GetNewInquiryHospital";//我喜欢的医生列表；
    public static String GetInquiryReply =  URL + "/CustomerApp/Api/community/GetInquiryReply";//查看在线问诊回复列表
    public static String GetIquiryQus =  URL + "/CustomerApp/Api/Community/GetIquiryQus";//问诊列表获取会话题目
    /**
     * The fields from here through GetDiaryOptions have no descriptions. Their only meaning in
     * this class is the path each one concatenates.
     */
    public static String SendIquiry =  URL + "/CustomerApp/Api/Community/SendIquiry";
    public static String GetIquiryPics =  URL + "/CustomerApp/Api/Community/GetIquiryPics";
    public static String GetHospitalItemDrop =  URL + "/CustomerApp/Api/Community/GetHospitalItemDrop";
    public static String GetHospitalDrop =  URL + "/CustomerApp/Api/Community/GetHospitalDrop";
    public static String GetPostTags =  URL + "/CustomerApp/Api/Community/GetPostTags";
    public static String SelectTags =  URL + "/CustomerApp/Api/Community/SelectTags";
    public static String GetDiaryOptions =  URL + "/CustomerApp/Api/Community/GetDiaryOptions";
    /**
     * The field name says PubInquiryGrade, but the path is PubNewInquiryGrade, the same string as
     * the field of that name above.
     */
    public static String PubInquiryGrade =  URL + "/CustomerApp/Api/community/PubNewInquiryGrade";//发布评价接口
    public static String InquiryGradeInfo =  URL + "/CustomerApp/Api/community/GetInquiryGrade";//回答评价接口
    public static String GetHospital =  URL + "/CustomerApp/Api/hospital/GetHospital";//	医院主页接口；
    public static String GetHospitalComments =  URL + "/CustomerApp/Api/hospital/GetHospitalComments";//	医院评论列表接口；
    public static String GetItemInfo =  URL + "/CustomerApp/Api/hospital/GetItemInfo";//项目查看详情接口；
    public static String CommentHospital =  URL + "/CustomerApp/Api/hospital/CommentHospital";//	医院评论接口；
    public static String GetDoctorList =  URL + "/CustomerApp/Api/Doctor/GetDoctorList";//医生列表接口；
    public static String GetDoctorDetail =  URL + "/CustomerApp/Api/Doctor/GetDoctorDetail";//医生详情接口；
    public static String AddShoppingCartInfo =  URL + "/CustomerApp/Api/ShoppingCart/AddShoppingCartInfo";//加入购物车；
    public static String AddOrderInfo =  URL + "/CustomerApp/Api/Order/AddOrderInfo";/**添加订单**/
    public static String GetPayItemInfo =  URL + "/CustomerApp/Api/Home/GetPayItemInfo";/**获取订单要支付的总金额**/
    public static String UpdateOrderState =  URL + "/CustomerApp/Api/Order/UpdateOrderState";/**修改订单状态**/
    /**
     * The older payment pair uses the order controller. Its WeChat field is named Winxin while its
     * path ends in WeChaPay. orderAplipay and orderWx further down reach separate Alipay and
     * WeChaPay paths under NewThridOrder.
     */
    public static String Alipay =  URL + "/CustomerApp/Api/order/Alipay";/**支付宝支付**/
    public static String Winxin =  URL + "/CustomerApp/Api/order/WeChaPay";/**微信支付**/
    public static String SponsorPrivateLetter =  URL + "/CustomerApp/Api/Home/SponsorPrivateLetter";//客服聊天
    public static String DeletePrivateLetter =  URL + "/CustomerApp/Api/Home/DeletePrivateLetter";//删除聊天
    /**
     * GET_PICKUP_LIST in the trip-confirmation group concatenates exactly this path, so the two
     * fields are equal strings kept in two places.
     */
    public static String GetPickUpList =  URL + "/CustomerApp/Api/NewThridPickUpOrder/GetPickUpList";/**获取接机单列表接口**/
    public static String GetFltNoDetail =  URL + "/CustomerApp/Api/Home/GetFltNoDetail";
    public static String SetFltNoState =  URL + "/CustomerApp/Api/Home/SetFltNoState";
    public static String SelectPickUpNo =  URL + "/CustomerApp/Api/Home/SelectPickUpNo";
    public static String GetPickUpStaffList =  URL + "/CustomerApp/Api/Home/GetPickUpStaffList";/**安排接机人员列表接口**/
    public static String DelPickUpStaffInfo =  URL + "/CustomerApp/Api/Home/DelPickUpStaffInfo";/**删除接机安排人员接口**/
    /**
     * This unread endpoint is under Home. GET_PICK_UP_UN_READ below has the same last segment
     * under NewThridPickUpOrder, so the two fields hold different addresses.
     */
    public static String GetPickUpUnRead =  URL + "/CustomerApp/Api/Home/GetPickUpUnRead";//接送机消息未读
//    出行确认：
    public static String GET_PICKUP_LIST =  URL + "/CustomerApp/Api/NewThridPickUpOrder/GetPickUpList";//接送机单子列表
    /**
     * The fields in this group use upper-case constant-style names, yet they are just as mutable
     * and just as fixed at load time as the rest.
     */
    public static String GET_PICK_UP_DETAIL =  URL + "/CustomerApp/Api/NewThridPickUpOrder/GetPickUpDetail";//查看接送机单详情
    public static String GET_MEDICAL_ASSISTANT_DETAIL =  URL + "/CustomerApp/Api/NewThridPickUpOrder/GetMedicalAssistantDetail"; //查看医助人资料
    public static String GET_PICK_UP_MANS =  URL + "/CustomerApp/Api/NewThridPickUpOrder/GetPickUpMans"; //导入接机人列表
    public static String SET_PICK_UP_MAN =  URL + "/CustomerApp/Api/NewThridPickUpOrder/SetPickUpMan"; //	选择接机人保存
    public static String SET_PICK_UP_COMPLETE =  URL + "/CustomerApp/Api/NewThridPickUpOrder/SetPickUpComplete"; //行程结束
    public static String DELETE_PICK_UP_SERVER =  URL + "/CustomerApp/Api/NewThridPickUpOrder/DeletePickUpServer"; //删除服务项
    public static String GET_PICK_UP_UN_READ =  URL + "/CustomerApp/Api/NewThridPickUpOrder/GetPickUpUnRead"; //	接机单未读消息

//    医疗咨询：
    public static String GetOperationChatList =  URL + "/CustomerApp/Api/NewThridOrder/GetOperationChatList";//	获取未读会话
    public static String GetOperationChatDetail =  URL + "/CustomerApp/Api/NewThridOrder/GetOperationChatDetail"; //查看会话对话
    public static String ReplyOperationChat =  URL + "/CustomerApp/Api/NewThridOrder/ReplyOperationChat"; //回复医疗咨询问题
    //    行程:
    public static String GetJourneyList =  URL + "/CustomerApp/Api/NewThridOrder/GetJourneyList";//	查看行程
    public static String GetDoctorAdviceList1 =  URL + "/CustomerApp/Api/NewThridOrder/GetDoctorAdviceList";//	查看医嘱列表
    public static String DeleteDoctorAdvice =  URL + "/CustomerApp/Api/NewThridOrder/DeleteDoctorAdvice";//	删除医嘱
    /**
     * Booking uses two paths per starting point: a Click path fetches the booking dialog's data,
     * and a matching Commit path submits it. One pair serves the item page, and the pair below
     * serves the cart.
     */
    public static String GetFreeReservationList =  URL + "/CustomerApp/Api/FreeReservation/GetFreeReservationList";/**查看预约列表**/
    public static String CancelFreeReservation =  URL + "/CustomerApp/Api/FreeReservation/CancelFreeReservation";/**取消预约**/
    public static String FreeReservationClickFromItem =  URL + "/CustomerApp/Api/FreeReservation/FreeReservationClickFromItem";/**查看项目预约框信息**/
    public static String FreeReservationCommitFromItem =  URL + "/CustomerApp/Api/FreeReservation/FreeReservationCommitFromItem";/**项目中提交预约**/
    //商城页
    public static String FreeReservationClickFromCart =  URL + "/CustomerApp/Api/FreeReservation/FreeReservationClickFromCart";/**查看预约框信息**/
    public static String FreeReservationCommitFromCart =  URL + "/CustomerApp/Api/FreeReservation/FreeReservationCommitFromCart";/**购物车提交预约接口**/
    public static String GetOrderList =  URL + "/CustomerApp/Api/NewThridOrder/GetOrderList";//获取订单列表
    public static String GetCancelOrderList =  URL + "/CustomerApp/Api/NewThridOrder/GetCancelOrderList";//查看取消订单列表
    /**
     * GetOrdeDetail is spelled exactly as sent. Correcting it in the string changes the address
     * requested.
     */
    public static String GetOrdeDetail =  URL + "/CustomerApp/Api/NewThridOrder/GetOrdeDetail";//	查看订单详情
    public static String CancelServer =  URL + "/CustomerApp/Api/NewThridOrder/CancelServer";//	取消服务项
    public static String CancelItem =  URL + "/CustomerApp/Api/NewThridOrder/CancelItem";//取消项目
    public static String DeleteCanceled =  URL + "/CustomerApp/Api/NewThridOrder/DeleteCanceled";//	删除已取消订单详情
    public static String DeleteOrder =  URL + "/CustomerApp/Api/NewThridOrder/DeleteOrder";//	删除未取消已取消订单
    public static String orderAplipay =  URL + "/CustomerApp/Api/NewThridOrder/Alipay";//	南美线路支付宝支付
    public static String orderWx =  URL + "/CustomerApp/Api/NewThridOrder/WeChaPay";//	南美线路微信多次下单支付
    /**
     * These last two fields have no descriptions. As shown here, they are the order-comment read
     * path and write path under NewThridOrder.
     */
    public static String GetBigOrderComment =  URL + "/CustomerApp/Api/NewThridOrder/GetBigOrderComment";
    public static String OrderComment =  URL + "/CustomerApp/Api/NewThridOrder/OrderComment";
}
