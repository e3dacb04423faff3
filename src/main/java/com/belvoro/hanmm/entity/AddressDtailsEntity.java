/*
 * Address record with flat province, city and area strings, plus ProvinceItems, a nested region
 * tree going province to city to area with a Name at each level.
 */
package com.belvoro.hanmm.entity;

import java.io.Serializable;
import java.util.List;

public class AddressDtailsEntity implements Serializable {
    public String Area;
    public String City;
    public String Address;
    public Data ProvinceItems;
    public String Mobile;
    public String ZipCode;
    public String RecipientName;
    public String Province;
    public int SellerId;
    public int OrderId;

    /**
     * These classes are non-static, so each instance keeps a hidden link to its enclosing object,
     * and Java serialization writes that object too.
     */
    public class Data implements Serializable {
        public List<ProvinceEntity> Province;
    }

    public class ProvinceEntity implements Serializable {
        public List<CityEntity> City;
        public String Name;

        public class CityEntity implements Serializable {
            public List<AreaEntity> Area;
            public String Name;
        }

        public class AreaEntity implements Serializable {
            public String Name;
        }


    }

}
