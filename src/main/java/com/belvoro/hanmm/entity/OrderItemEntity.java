/*
 * Carries one order record as a flat set of fields, with a getter and setter for each and no logic
 * between them: every setter stores its argument as it is, and every getter returns what was
 * stored. It nests two lists, OrderItemDetailsEntity rows and ItemInfoEntity rows, both held by
 * reference. It implements Serializable, so every value it holds at run time, including both lists
 * and their elements, must itself be serializable for an instance to be written out.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class OrderItemEntity implements Serializable {

    /**
     * These ints default to 0 until set, so a 0 read back cannot be told apart from a value that
     * was never supplied.
     */
    private int orderId, hospitalID, orderState, OrderDetailID, ItemId, ItemCount;
    /**
     * Six flags, all false until set; the accessors for IsHavePayPickUpCome and
     * IsHavePayPickUpLeave drop the Is (isHavePayPickUpCome, setHavePayPickUpCome), while the four
     * If flags keep If in both names, so the bean property names differ between the two groups.
     */
    private boolean IsHavePayPickUpCome, IfCanPayMedicalAssistant, IfHavePayMedicalAssistant, IfCanRefundMedicalAssistant,
            IfHaveRefundMedicalAssistant, IsHavePayPickUpLeave;
    /**
     * Strings stay null until set; CreateDate is kept as text and never parsed here, so its format
     * is whatever the caller stored.
     */
    private String HospitalName, CreateDate, orderNo, ItemPicture, ItemsName, hAddress, phone, servicePhone, workTime;
    /**
     * Amounts and MedicalAssistantDay are double, so sums of them carry binary floating-point
     * rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004; round before showing or comparing.
     */
    private double Price, PickUpComeMoney, PickUpLeaveMoney, MedicalAssistantDay, MedicalAssistantFee, AccountPaidMoney;
    /**
     * Null until setItemList is called; the setter keeps the caller's list rather than a copy, so
     * later changes to that list show through getItemList.
     */
    private List<OrderItemDetailsEntity> itemList;
    /**
     * Plain ints with no checks, so any value, negatives included, is accepted and returned
     * unchanged.
     */
    private int HospitalItemIsDel, PickUpComeState, PickUpLeaveState, MedicalAssistantState;
    /**
     * 当前单子中，一共是几种项目
     */
    private int ItemTypeCount;
    /**
     * 这个预约一共有多少项目
     */
    private int OrderItemCount;
    /**
     * Handled like itemList: null until set, and setItemInfo keeps the list passed in, not a copy.
     */
    private List<ItemInfoEntity> ItemInfo;

    public List<ItemInfoEntity> getItemInfo() {
        return ItemInfo;
    }

    /**
     * Passing null clears the stored list; no empty list is put in its place.
     */
    public void setItemInfo(List<ItemInfoEntity> itemInfoList) {
        ItemInfo = itemInfoList;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getHospitalName() {
        return HospitalName;
    }

    public void setHospitalName(String hospitalName) {
        HospitalName = hospitalName;
    }

    public int getHospitalID() {
        return hospitalID;
    }

    public void setHospitalID(int hospitalID) {
        this.hospitalID = hospitalID;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    /**
     * May return null if nothing was set, so callers that iterate it need a null check first.
     */
    public List<OrderItemDetailsEntity> getItemList() {
        return itemList;
    }

    public void setItemList(List<OrderItemDetailsEntity> itemList) {
        this.itemList = itemList;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderDetailID() {
        return OrderDetailID;
    }

    public void setOrderDetailID(int orderDetailID) {
        OrderDetailID = orderDetailID;
    }

    public int getItemId() {
        return ItemId;
    }

    public void setItemId(int itemId) {
        ItemId = itemId;
    }

    public String getItemPicture() {
        return ItemPicture;
    }

    public void setItemPicture(String itemPicture) {
        ItemPicture = itemPicture;
    }

    public String getItemsName() {
        return ItemsName;
    }

    public void setItemsName(String itemsName) {
        ItemsName = itemsName;
    }

    /**
     * Price and ItemCount are stored separately; no total is computed here, so any line amount has
     * to be derived by the caller.
     */
    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public int getItemCount() {
        return ItemCount;
    }

    public void setItemCount(int itemCount) {
        ItemCount = itemCount;
    }

    public String gethAddress() {
        return hAddress;
    }

    public void sethAddress(String hAddress) {
        this.hAddress = hAddress;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returns the IsHavePayPickUpCome flag; because the accessor drops the Is, callers use
     * isHavePayPickUpCome, not isIsHavePayPickUpCome.
     */
    public boolean isHavePayPickUpCome() {
        return IsHavePayPickUpCome;
    }

    public void setHavePayPickUpCome(boolean havePayPickUpCome) {
        IsHavePayPickUpCome = havePayPickUpCome;
    }

    public double getPickUpComeMoney() {
        return PickUpComeMoney;
    }

    public void setPickUpComeMoney(double pickUpComeMoney) {
        PickUpComeMoney = pickUpComeMoney;
    }

    public boolean isHavePayPickUpLeave() {
        return IsHavePayPickUpLeave;
    }

    public void setHavePayPickUpLeave(boolean havePayPickUpLeave) {
        IsHavePayPickUpLeave = havePayPickUpLeave;
    }

    public double getPickUpLeaveMoney() {
        return PickUpLeaveMoney;
    }

    public void setPickUpLeaveMoney(double pickUpLeaveMoney) {
        PickUpLeaveMoney = pickUpLeaveMoney;
    }

    public double getMedicalAssistantDay() {
        return MedicalAssistantDay;
    }

    public void setMedicalAssistantDay(double medicalAssistantDay) {
        MedicalAssistantDay = medicalAssistantDay;
    }

    public double getMedicalAssistantFee() {
        return MedicalAssistantFee;
    }

    public void setMedicalAssistantFee(double medicalAssistantFee) {
        MedicalAssistantFee = medicalAssistantFee;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public double getAccountPaidMoney() {
        return AccountPaidMoney;
    }

    public void setAccountPaidMoney(double accountPaidMoney) {
        AccountPaidMoney = accountPaidMoney;
    }

    /**
     * ItemTypeCount and OrderItemCount are stored values set from outside; neither is computed
     * from itemList or ItemInfo, so they can differ from those lists' sizes.
     */
    public int getItemTypeCount() {
        return ItemTypeCount;
    }

    public void setItemTypeCount(int itemTypeCount) {
        ItemTypeCount = itemTypeCount;
    }

    public int getOrderItemCount() {
        return OrderItemCount;
    }

    public void setOrderItemCount(int orderItemCount) {
        OrderItemCount = orderItemCount;
    }

    /**
     * An int rather than a boolean, returned exactly as stored.
     */
    public int getHospitalItemIsDel() {
        return HospitalItemIsDel;
    }

    public void setHospitalItemIsDel(int hospitalItemIsDel) {
        HospitalItemIsDel = hospitalItemIsDel;
    }

    public int getPickUpComeState() {
        return PickUpComeState;
    }

    public void setPickUpComeState(int pickUpComeState) {
        PickUpComeState = pickUpComeState;
    }

    public int getPickUpLeaveState() {
        return PickUpLeaveState;
    }

    public void setPickUpLeaveState(int pickUpLeaveState) {
        PickUpLeaveState = pickUpLeaveState;
    }

    public int getMedicalAssistantState() {
        return MedicalAssistantState;
    }

    public void setMedicalAssistantState(int medicalAssistantState) {
        MedicalAssistantState = medicalAssistantState;
    }

    /**
     * Unlike the pick-up flags, these four keep the If prefix in both the getter and setter names.
     */
    public boolean isIfCanPayMedicalAssistant() {
        return IfCanPayMedicalAssistant;
    }

    public void setIfCanPayMedicalAssistant(boolean ifCanPayMedicalAssistant) {
        IfCanPayMedicalAssistant = ifCanPayMedicalAssistant;
    }

    public boolean isIfHavePayMedicalAssistant() {
        return IfHavePayMedicalAssistant;
    }

    public void setIfHavePayMedicalAssistant(boolean ifHavePayMedicalAssistant) {
        IfHavePayMedicalAssistant = ifHavePayMedicalAssistant;
    }

    public boolean isIfCanRefundMedicalAssistant() {
        return IfCanRefundMedicalAssistant;
    }

    public void setIfCanRefundMedicalAssistant(boolean ifCanRefundMedicalAssistant) {
        IfCanRefundMedicalAssistant = ifCanRefundMedicalAssistant;
    }

    public boolean isIfHaveRefundMedicalAssistant() {
        return IfHaveRefundMedicalAssistant;
    }

    public void setIfHaveRefundMedicalAssistant(boolean ifHaveRefundMedicalAssistant) {
        IfHaveRefundMedicalAssistant = ifHaveRefundMedicalAssistant;
    }
}
