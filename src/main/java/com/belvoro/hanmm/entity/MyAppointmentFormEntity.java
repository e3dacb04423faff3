/*
 * Holds one appointment order as plain data: personal details, the hospital, item names, costs,
 * pick-up and send-off details for the come and leave legs, and the medical-assistant fee, state
 * and pay and refund flags. Each private field has a getter and setter that read or store it with
 * no checks, conversions or derived values. Setters can be called in any order, and the object
 * holds whatever was last written. The key list below the class declaration matches the
 * capitalised field names and gives sample defaults, and MyOrderEntity wraps one instance.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring a serialVersionUID, so the Java runtime computes one
 * from the class shape. Adding, removing or retyping a field changes that value and stops
 * instances written before the change from being read back.
 */
public class MyAppointmentFormEntity implements Serializable {


    /**
     * OrderNumber :
     * PassPort :
     * HositalName :
     * AllergyLog :
     * UserName :
     * Phone :
     * ItemNames : []
     * Time :
     * TotalCost : 0
     * PayCost : 0
     * Hotel :
     * FlightNumber :
     * PickUp :
     * SendMachine :
     * PSMoney : 0
     * IsHavePayPickUpCome : false
     * IsHavePayPickUpLeave : false
     * PickUpComeDate :
     * PickUpLeaveDate :
     * MedicalAssistantDay : 0
     * PickUpComeMoney : 0
     * PickUpLeaveMoney : 0
     * MedicalAssistantFee : 0
     * MedicalAssistant : [0,0]
     * MedicalAssistantFee_OneDay : 0
     * RecommentTIme :
     * Precautions :
     * PickUpComeNeedPay : 0
     * PickUpLeaveNeedPay : 0
     * PickUpComeState : 0
     * PickUpLeaveState : 0
     * ItemTypeCount : 0
     * MedicalAssistantState : 0
     * IfCanPayMedicalAssistant : false
     * IfHavePayMedicalAssistant : false
     * IfCanRefundMedicalAssistant : false
     * IfHaveRefundMedicalAssistant : false
     */

    private String OrderNumber;
    /**
     * String fields start as null, not as the empty strings shown in the key list, until a setter
     * is called, and a null passed to a setter is stored as it is.
     */
    private String PassPort;
    private String HositalName;
    private String AllergyLog;
    private String UserName;
    private String Phone;
    private String Time;
    /**
     * Amounts are kept as double, and no method here links TotalCost, PayCost, PSMoney or the
     * pick-up and assistant amounts, so any total or balance must be computed and set by the
     * caller.
     */
    private double TotalCost;
    private double PayCost;
    private String Hotel;
    private String FlightNumber;
    private String PickUp;
    private String SendMachine;
    private double PSMoney;
    /**
     * The accessors for this flag are isHavePayPickUpCome and setHavePayPickUpCome, so under
     * JavaBeans naming the property is havePayPickUpCome while the field keeps the Is prefix.
     * Mapping by field name and mapping by accessor name therefore see different keys, and
     * IsHavePayPickUpLeave behaves the same way.
     */
    private boolean IsHavePayPickUpCome;
    private boolean IsHavePayPickUpLeave;
    private String PickUpComeDate;
    private String PickUpLeaveDate;
    /**
     * A float rather than an int, so fractional day counts such as 1.5 can be held; the key list
     * shows 0.
     */
    private float MedicalAssistantDay;
    private double PickUpComeMoney;
    private double PickUpLeaveMoney;
    private double MedicalAssistantFee;
    /**
     * Stored separately from MedicalAssistantFee and MedicalAssistantDay, and this class never
     * multiplies them: 2 days with 100 here still leaves MedicalAssistantFee at 0 unless a caller
     * sets it.
     */
    private double MedicalAssistantFee_OneDay;
    private String RecommentTIme;
    private String Precautions;
    private double PickUpComeNeedPay;
    private double PickUpLeaveNeedPay;
    /**
     * PickUpComeNo and PickUpLeaveNo do not appear in the key list, unlike the fields around them;
     * they are plain strings that stay null until set.
     */
    private String PickUpComeNo;
    private String PickUpLeaveNo;
    /**
     * The state codes are plain ints with no range check and default to 0, which is also the
     * sample in the key list; this class gives no number a meaning.
     */
    private int PickUpComeState;
    private int PickUpLeaveState;
    private int ItemTypeCount;
    private int MedicalAssistantState;
    /**
     * The four medical-assistant flags default to false, matching the key list, and each is set on
     * its own with no check against the others.
     */
    private boolean IfCanPayMedicalAssistant;
    private boolean IfHavePayMedicalAssistant;
    private boolean IfCanRefundMedicalAssistant;
    private boolean IfHaveRefundMedicalAssistant;
    /**
     * sex, age and the two GrogShop fields are not in the key list. Because age is an int, an age
     * that was never set reads as 0 and cannot be told apart from an age of 0.
     */
    private String sex;//性别
    private int age;//年龄
    private String PickUpComeGrogShop;//来程网点
    private String PickUpLeaveGrogShop;//返程网点

    public String getPickUpComeGrogShop() {
        return PickUpComeGrogShop;
    }

    public void setPickUpComeGrogShop(String pickUpComeGrogShop) {
        PickUpComeGrogShop = pickUpComeGrogShop;
    }

    public String getPickUpLeaveGrogShop() {
        return PickUpLeaveGrogShop;
    }

    public void setPickUpLeaveGrogShop(String pickUpLeaveGrogShop) {
        PickUpLeaveGrogShop = pickUpLeaveGrogShop;
    }

    /**
     * Both lists are held by reference: setters keep the list passed in and getters return that
     * same object. Changes made through either side therefore show up in the entity, and each list
     * is null until set.
     */
    private List<Integer> MedicalAssistant;
    private List<String> ItemNames;

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String OrderNumber) {
        this.OrderNumber = OrderNumber;
    }

    public String getPassPort() {
        return PassPort;
    }

    public void setPassPort(String PassPort) {
        this.PassPort = PassPort;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getAllergyLog() {
        return AllergyLog;
    }

    public void setAllergyLog(String AllergyLog) {
        this.AllergyLog = AllergyLog;
    }

    public String getHositalName() {
        return HositalName;
    }

    public void setHositalName(String HositalName) {
        this.HositalName = HositalName;
    }

    public List<String> getItemNames() {
        return ItemNames;
    }

    public void setItemNames(List<String> ItemNames) {
        this.ItemNames = ItemNames;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public double getTotalCost() {
        return TotalCost;
    }

    public void setTotalCost(double TotalCost) {
        this.TotalCost = TotalCost;
    }

    public double getPayCost() {
        return PayCost;
    }

    public void setPayCost(double PayCost) {
        this.PayCost = PayCost;
    }

    public String getHotel() {
        return Hotel;
    }

    public void setHotel(String Hotel) {
        this.Hotel = Hotel;
    }

    public String getFlightNumber() {
        return FlightNumber;
    }

    public void setFlightNumber(String FlightNumber) {
        this.FlightNumber = FlightNumber;
    }

    public String getPickUp() {
        return PickUp;
    }

    public void setPickUp(String PickUp) {
        this.PickUp = PickUp;
    }

    public String getSendMachine() {
        return SendMachine;
    }

    public void setSendMachine(String SendMachine) {
        this.SendMachine = SendMachine;
    }

    public double getPSMoney() {
        return PSMoney;
    }

    public void setPSMoney(double PSMoney) {
        this.PSMoney = PSMoney;
    }

    public boolean isHavePayPickUpCome() {
        return IsHavePayPickUpCome;
    }

    public void setHavePayPickUpCome(boolean havePayPickUpCome) {
        IsHavePayPickUpCome = havePayPickUpCome;
    }

    public boolean isHavePayPickUpLeave() {
        return IsHavePayPickUpLeave;
    }

    public void setHavePayPickUpLeave(boolean havePayPickUpLeave) {
        IsHavePayPickUpLeave = havePayPickUpLeave;
    }

    public String getPickUpComeDate() {
        return PickUpComeDate;
    }

    public void setPickUpComeDate(String PickUpComeDate) {
        this.PickUpComeDate = PickUpComeDate;
    }

    public String getPickUpLeaveDate() {
        return PickUpLeaveDate;
    }

    public void setPickUpLeaveDate(String PickUpLeaveDate) {
        this.PickUpLeaveDate = PickUpLeaveDate;
    }

    public float getMedicalAssistantDay() {
        return MedicalAssistantDay;
    }

    public void setMedicalAssistantDay(float MedicalAssistantDay) {
        this.MedicalAssistantDay = MedicalAssistantDay;
    }

    public double getPickUpComeMoney() {
        return PickUpComeMoney;
    }

    public void setPickUpComeMoney(double PickUpComeMoney) {
        this.PickUpComeMoney = PickUpComeMoney;
    }

    public double getPickUpLeaveMoney() {
        return PickUpLeaveMoney;
    }

    public void setPickUpLeaveMoney(double PickUpLeaveMoney) {
        this.PickUpLeaveMoney = PickUpLeaveMoney;
    }

    public double getMedicalAssistantFee() {
        return MedicalAssistantFee;
    }

    public void setMedicalAssistantFee(double MedicalAssistantFee) {
        this.MedicalAssistantFee = MedicalAssistantFee;
    }

    /**
     * The key list shows this as [0,0], but no code here checks its length or contents, so callers
     * reading by index must handle a null or shorter list.
     */
    public List<Integer> getMedicalAssistant() {
        return MedicalAssistant;
    }

    public void setMedicalAssistant(List<Integer> MedicalAssistant) {
        this.MedicalAssistant = MedicalAssistant;
    }

    public double getMedicalAssistantFee_OneDay() {
        return MedicalAssistantFee_OneDay;
    }

    public void setMedicalAssistantFee_OneDay(double MedicalAssistantFee_OneDay) {
        this.MedicalAssistantFee_OneDay = MedicalAssistantFee_OneDay;
    }

    /**
     * The accessor names follow the field spelling RecommentTIme exactly, so renaming the field or
     * the methods changes the property name seen by accessor-based or field-based mapping.
     */
    public String getRecommentTIme() {
        return RecommentTIme;
    }

    public void setRecommentTIme(String recommentTIme) {
        RecommentTIme = recommentTIme;
    }

    public String getPrecautions() {
        return Precautions;
    }

    public void setPrecautions(String precautions) {
        Precautions = precautions;
    }

    public double getPickUpComeNeedPay() {
        return PickUpComeNeedPay;
    }

    public void setPickUpComeNeedPay(double pickUpComeNeedPay) {
        PickUpComeNeedPay = pickUpComeNeedPay;
    }

    public double getPickUpLeaveNeedPay() {
        return PickUpLeaveNeedPay;
    }

    public void setPickUpLeaveNeedPay(double pickUpLeaveNeedPay) {
        PickUpLeaveNeedPay = pickUpLeaveNeedPay;
    }

    public String getPickUpComeNo() {
        return PickUpComeNo;
    }

    public void setPickUpComeNo(String pickUpComeNo) {
        PickUpComeNo = pickUpComeNo;
    }

    public String getPickUpLeaveNo() {
        return PickUpLeaveNo;
    }

    public void setPickUpLeaveNo(String pickUpLeaveNo) {
        PickUpLeaveNo = pickUpLeaveNo;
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

    public int getItemTypeCount() {
        return ItemTypeCount;
    }

    public void setItemTypeCount(int itemTypeCount) {
        ItemTypeCount = itemTypeCount;
    }

    public int getMedicalAssistantState() {
        return MedicalAssistantState;
    }

    public void setMedicalAssistantState(int medicalAssistantState) {
        MedicalAssistantState = medicalAssistantState;
    }

    /**
     * Because the field name already starts with If, the getter is isIfCanPayMedicalAssistant and
     * the JavaBeans property is ifCanPayMedicalAssistant; the other three If flags follow the same
     * pattern.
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

}
