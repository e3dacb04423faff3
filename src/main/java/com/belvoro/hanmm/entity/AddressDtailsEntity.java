package com.belvoro.hanmm.entity;

import java.util.List;

public class AddressDtailsEntity {
    public String Area;
    public String City;
    public String Address;
    /**
     * Public fields mirror response keys; ProvinceItems nests provinces, each with cities, each
     * with areas, all by Name.
     */
    public Data ProvinceItems;
    public String Mobile;
    public String ZipCode;
    public String RecipientName;
    public String Province;
    public int SellerId;
    public int OrderId;

    public class Data {
        public List<ProvinceEntity> Province;
    }

    public class ProvinceEntity {
        public List<CityEntity> City;
        public String Name;

        public class CityEntity {
            public List<AreaEntity> Area;
            public String Name;
        }

        public class AreaEntity {
            public String Name;
        }


    }

}
