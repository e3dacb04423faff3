/*
 * Holds one nested DoctorInfoBean of doctor fields behind a single getter and setter pair, with no
 * logic or validation between callers and the stored values. Both the wrapper and the bean
 * implement Serializable, so the pair can go through Java serialization together; any type added
 * as a field must also be Serializable for that to keep working. No call order is required. A new
 * object has a null DoctorInfo, and every reference field inside the bean stays null until its
 * setter runs.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 医生详情数据
 */

public class GetDoctorDetailEntity implements Serializable{

    /**
     * Null until setDoctorInfo is called, so callers must check it before reading the bean's
     * fields.
     */
    private DoctorInfoBean DoctorInfo;

    public DoctorInfoBean getDoctorInfo() {
        return DoctorInfo;
    }

    public void setDoctorInfo(DoctorInfoBean DoctorInfo) {
        this.DoctorInfo = DoctorInfo;
    }

    /**
     * Static nested, so it can be created without an outer instance. No serialVersionUID is
     * declared, so Java derives one from the class shape, and adding or renaming fields makes
     * copies serialized earlier unreadable.
     */
    public static class DoctorInfoBean implements Serializable {

        private String DoctorName;
        private String Position;
        private String HospitalName;
        /**
         * HospitalId, CaseCount and FansCount are primitive ints that default to 0, so an unset
         * value cannot be told apart from a real zero.
         */
        private int HospitalId;
        private int CaseCount;
        private int FansCount;
        private String DocIcon;
        private String WorkYearly;
        private String Education;
        private String Qualification;
        /**
         * A String rather than a boolean, and the code gives it no fixed set of values.
         */
        private String IsAttestation;
        /**
         * For CertificateFiles, bigPics and GoodAtProject, the getters return the stored list
         * itself, not a copy, so edits made by a caller change this bean.
         */
        private List<String> CertificateFiles;
        private List<String> bigPics;
        private List<String> GoodAtProject;
        private String DoctorIntroduction;
        /**
         * Primitive, so it reads false both when set false and when never set.
         */
        private boolean IsAttention;

        /**
         * Named isAttention/setAttention, so by JavaBeans naming the property is attention while
         * the field is IsAttention. Tools that match by field name and tools that use accessors
         * therefore see different names.
         */
        public boolean isAttention() {
            return IsAttention;
        }

        public void setAttention(boolean attention) {
            IsAttention = attention;
        }

        public String getIsAttestation() {
            return IsAttestation;
        }

        public void setIsAttestation(String isAttestation) {
            IsAttestation = isAttestation;
        }



        public String getDoctorName() {
            return DoctorName;
        }

        public void setDoctorName(String DoctorName) {
            this.DoctorName = DoctorName;
        }

        public String getPosition() {
            return Position;
        }

        public void setPosition(String Position) {
            this.Position = Position;
        }

        public String getHospitalName() {
            return HospitalName;
        }

        public void setHospitalName(String HospitalName) {
            this.HospitalName = HospitalName;
        }

        public int getHospitalId() {
            return HospitalId;
        }

        public void setHospitalId(int HospitalId) {
            this.HospitalId = HospitalId;
        }

        public int getCaseCount() {
            return CaseCount;
        }

        public void setCaseCount(int CaseCount) {
            this.CaseCount = CaseCount;
        }

        public int getFansCount() {
            return FansCount;
        }

        public void setFansCount(int FansCount) {
            this.FansCount = FansCount;
        }

        public String getDocIcon() {
            return DocIcon;
        }

        public void setDocIcon(String DocIcon) {
            this.DocIcon = DocIcon;
        }

        public String getWorkYearly() {
            return WorkYearly;
        }

        public void setWorkYearly(String WorkYearly) {
            this.WorkYearly = WorkYearly;
        }

        public String getEducation() {
            return Education;
        }

        public void setEducation(String Education) {
            this.Education = Education;
        }

        public String getQualification() {
            return Qualification;
        }

        public void setQualification(String Qualification) {
            this.Qualification = Qualification;
        }

        public List<String> getCertificateFiles() {
            return CertificateFiles;
        }

        public void setCertificateFiles(List<String> CertificateFiles) {
            this.CertificateFiles = CertificateFiles;
        }

        public List<String> getBigPics() {
            return bigPics;
        }

        public void setBigPics(List<String> bigPics) {
            this.bigPics = bigPics;
        }

        public List<String> getGoodAtProject() {
            return GoodAtProject;
        }

        public void setGoodAtProject(List<String> GoodAtProject) {
            this.GoodAtProject = GoodAtProject;
        }

        public String getDoctorIntroduction() {
            return DoctorIntroduction;
        }

        public void setDoctorIntroduction(String doctorIntroduction) {
            DoctorIntroduction = doctorIntroduction;
        }
    }
}
