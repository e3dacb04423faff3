/*
 * Holds the list of goods categories. Each entry pairs a numeric TypeID with a display TypeName,
 * as plain serializable getters and setters.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class GetGoodsTypesEntity implements Serializable {

    private List<GoodsTypesBean> GoodsTypes;

    public List<GoodsTypesBean> getGoodsTypes() {
        return GoodsTypes;
    }

    public void setGoodsTypes(List<GoodsTypesBean> GoodsTypes) {
        this.GoodsTypes = GoodsTypes;
    }

    public static class GoodsTypesBean implements Serializable {

        /**
         * Defaults to 0 when unset. Nothing here keeps ids unique across the list.
         */
        private int TypeID;
        private String TypeName;

        public int getTypeID() {
            return TypeID;
        }

        public void setTypeID(int TypeID) {
            this.TypeID = TypeID;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }
    }
}
