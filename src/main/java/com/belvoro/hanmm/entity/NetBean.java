/*
 * Declares one concrete wrapper class per response payload, each a static nested subclass of the
 * generic MyBean bound to a single entity or result type. Because each subclass names its type
 * argument in its extends clause, that argument stays readable through reflection at runtime,
 * which a plain MyBean<X> reference loses to erasure. NetBean holds no state and only groups these
 * types, which are named as NetBean.LoginBean and so on. Several wrappers share one payload type,
 * so the wrapper class, not the payload, is what tells such responses apart.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;

/**
 * Being Serializable does not pass to the nested classes: a static nested class does not inherit
 * its outer class's interfaces, so each wrapper is serializable only through MyBean or its own
 * implements clause.
 */
public class NetBean implements Serializable {

    /**
     * Bound to MyAppointmentEntity; every wrapper in this class follows the same pattern and adds
     * no fields or methods of its own, so all their behaviour comes from MyBean.
     */
    public static class  MyAppointmentBean extends MyBean<MyAppointmentEntity>{}

    public static class EvaluateBean extends MyBean<EvaluateEntity>{}

    public static class MyDoctorAdviceBean extends MyBean<MyDoctorAdviceEntity>{}

    public static class MyJourneyListBean extends  MyBean<MyJourneyListEntity>{}

    /**
     * The payload type here ends in Bean, not Entity; neither suffix tells which class is the
     * wrapper and which is the payload, only the extends clause does.
     */
    public static class CanCleOrderListBean extends MyBean<CanCleOrderBean>{}

    public static class OrderDetailsBean extends MyBean<OrderDetailsEntity>{}

    public static class OrderListBean extends MyBean<OrdersEntity>{}

    public static class MyConsultDetailBean extends MyBean<MyConsultDetailEntity>{}

    public static class MyConsultListBean extends MyBean<MyConsultListEntity>{}



    public static class StaffListBean extends MyBean<StaffListEntity>{}

    public static class GetPickUpUnReadBean extends MyBean<GetPickUpUnReadEntity>{}

    public static class GetPickUpStaffListBean extends MyBean<GetPickUpStaffListEntity>{}

    public static class HBServiceShuttleBean extends MyBean<HBServiceShuttleEntity>{}

    public static class GetFltNoDetailBean extends MyBean<GetFltNoDetailEntity>{}

    public static class GetPickUpListBean extends  MyBean<GetPickUpListEntity>{}

    public static class GetWeixinBean extends  MyBean<GetWeixinEntity>{}

    public static class GetAlipayBean extends  MyBean<GetAlipayEntity>{}

    public static class GetPayItemInfoBean extends MyBean<GetPayItemInfoEntity>{}

    public static class GetDoctorDetailBean extends MyBean<GetDoctorDetailEntity>{}

    public static class GetDoctorListBean extends MyBean<GetDoctorListEntity>{}

    public static class GetCheapItemListBean extends MyBean<GetCheapItemListEntity>{}

    public static class GetItemInfoBean extends MyBean<GetItemInfoEntity>{}

    public static class GetHospitalCommentsBean extends  MyBean<GetHospitalCommentsEntity>{}

    public static class GetHospitalBean extends MyBean<GetHospitalEntity>{}


    public static class GetInquiryReplyBean extends MyBean<GetInquiryReplyEntity>{}

    public static class GetNewInquiryChatBean extends  MyBean<GetNewInquiryChatEntity>{}

    public static class GetNewInquirysBean extends MyBean<GetNewInquirysEntity>{}


    public static  class  UnReadInfoBean extends  MyBean<UnReadInfoEntity>{}

    public static class GetAndroidAppVersionsBean extends  MyBean<GetAndroidAppVersionsEntity>{}

    /**
     * The wrapper's name need not match its payload's, as QusDetailsBean bound to
     * QuestionDetailsListEntity shows, so read the type argument rather than inferring it from the
     * name.
     */
    public static class QusDetailsBean extends  MyBean<QuestionDetailsListEntity>{}

    public static class QusTypesBean extends MyBean<QusTypesListEntity>{}

    /**
     * UserInfoEntity is also the payload of PublishDiaryBean, UpLoadPostBean and
     * GetUserInfoListBean, so these four wrappers carry the same structure and any change to
     * UserInfoEntity reaches all four.
     */
    public static class UserInfoBean extends MyBean<UserInfoEntity>{}

    public static class PublishDiaryBean extends MyBean<UserInfoEntity>{}


    public static class RefundTotalRMBBean  extends  MyBean<RefundTotalRMBEntity>{}

    public static class RefundReasonsBean extends MyBean<RefundReasonsListEntity>{}

    /**
     * Despite the Entity suffix, this class and the ones down to DoctorAdviceEntity are wrappers
     * extending MyBean, not payload types; their payloads are their type arguments.
     */
    public static class NoticeListEntity extends MyBean<NoticeInfoListEntity>{}

    public static class PrivateLetterEntity extends  MyBean<GetPrivateLetterListEntity>{}


    public static class MyCommentEntity extends  MyBean<GetMyCommentEntity>{}


    public static class ShopCarEntity extends MyBean<ShopCarResultEntity>{}


    public static class MyFocuseEntity extends MyBean<MyFocuseListEntity>{}

    public static class GetGoodListEntity extends MyBean<GoodListEntity>{}

    public static class DoctorAdviceDetailEntity extends MyBean<DoctorAdviceBean>{}

    public static class DoctorAdviceEntity extends MyBean<DoctorAdviceListEntity>{}

    public static class GetUserGainIntegtalBean extends MyBean<GetUserGainIntegtalEntity>{}

    public static class GetUserIntegralBean extends MyBean<GetUserIntegralEntity>{}


    public static class UserIntegralBean extends MyBean<UserIntegralEntity>{}

    public static class SubAppointmentForBean extends MyBean<MyAppointmentFormEntity>{}

    /**
     * The only wrapper that declares Serializable itself; if MyBean is already Serializable the
     * clause changes nothing.
     */
    public static class ModifyAppointmentFormBean extends MyBean<MyOrderEntity>implements Serializable{}

    /**
     * OrderEntity is shared by this wrapper and by CancelOrderBean, PayOrderBean, NoPayOrderBean,
     * FinishOrderBean and GetAllOrderBean, so all six responses are read into the same order and
     * reservation lists.
     */
    public static class FillFormBean extends  MyBean<OrderEntity>{}

    public static class CancelServiceBean extends MyBean<ServiceInfoListEntity>{}

    public static class CancelOrderBean extends MyBean<OrderEntity>{}

    public static class PayOrderBean extends MyBean<OrderEntity>{}

    public static class NoPayOrderBean extends MyBean<OrderEntity>{}

    public static class FinishOrderBean extends MyBean<OrderEntity>{}

    public static class GetAllOrderBean extends MyBean<OrderEntity>{}

    public static class DiaryOptionsBean extends MyBean<AfterOptionListEntity>{}

    public static class SendingDiaryListBean extends MyBean<DiaryItemListEntity>{}


    public static class OnLineCustomerServiceBean extends MyBean<OnLineCustomerServiceEnity>{}

    public static class InquiryInfoBean extends  MyBean<InquiryInfoModel>{}

    public static class UpLoadPostBean extends MyBean<UserInfoEntity>{}

    public static class GetHospitalDropBean extends MyBean<GetHospitalDropEntity>{}

    public static class GetIquiryPicsBean  extends  MyBean<GetIquiryPicsEntity>{}

    public static class GetHospitalItemDropBean extends MyBean<GetHospitalItemDropEntity>{}

    public static class GetIquiryQusBean extends MyBean<GetIquiryQusEntity>{}


    public static class AddOrderInfoBean extends MyBean<AddOrderInfoEntity>{}


    public static class GoodsInfoBean extends MyBean<GoodsInfoEntity>{}

    public static class GetCheapHItemsOneBean extends MyBean<GetCheapHItemsOneEntity>{}

    public static class GetCheapHItemsBean extends MyBean<GetCheapHItemsEntity>{}

    public static class GetGoodsTypesBean extends MyBean<GetGoodsTypesEntity>{}

    public static class ShopGetGoodssBean extends MyBean<ShopGetGoodssEntity>{}


    public static class GetDiarysByUserBean extends MyBean<GetDiarysByUserEntity>{}


    public static class GetBeautifulStorysBean extends MyBean<GetBeautifulStorysEntity>{}

    public static class GetMomentCommentsBean extends MyBean<GetMomentCommentsEntity>{}


    public static class GetUserInfoListBean extends MyBean<UserInfoEntity>{}

    public static class HotTopicListBean extends MyBean<HotTopicListEntity>{}


    public static class GetCommunityPostsBean extends MyBean<GetCommunityPostsEntity>{}


    public static class MyGetCommunityPicsBean extends MyBean<GetCommunityPicsEntity>{}


    /**
     * BaikeEntity, CateGrayEntity, MomentsResult, DocMomentResult and GetAppMainPageInfoResult are
     * wrappers despite their suffixes; for each, the payload is the type argument, such as
     * BaikeResult here.
     */
    public static class BaikeEntity extends MyBean<BaikeResult>{}

    public static class CateGrayEntity extends MyBean<CategrayResult>{}

    public static class MomentsResult extends MyBean<MomentsEntity>{}

    public static class DocMomentResult extends MyBean<DocMomentEntity>{}

    public static class GetAppMainPageInfoResult extends MyBean<AppMainPageInfoEntity>{}


    public static class HomeYishengshuo extends MyBean<YishengshuoResult>{}

    public static class DengjiBean extends MyBean<DengjiEntity>{}

    public static class QuanJingYiyuanBean extends MyBean<QuanJingYiyuanEntity>{}

    public static class YiyuanBean extends MyBean<YiyuanEntity>{}

    public static class HeadBean extends MyBean<HeadEntity>{}

    public static class GetItemsListBean extends  MyBean<GetItemsListEntity>{}

    public static class ShareBaseBean extends MyBean<ShareResultBean>{}

    public static class GetDetailsArticle extends  MyBean<ArticleEntity>{}

    public static class LoginBean extends MyBean<LoginEntity>{}

    public static class LoadTags  extends  MyBean<TagsListEntity>{}

    public static class UpLoadFile extends  MyBean<FileListEntity>{}

    /**
     * Bound to EmptyResult; it is written with a body block, but the block is empty, so like the
     * others it adds nothing to MyBean.
     */
    public static class TongyongBean extends MyBean<EmptyResult> {
    }
}
