package com.pelnelix.ventures.tm_discover.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * 首页板块列表 (fcfind/Api/getIndexList)
 */
public class Plates implements Serializable {

    public List<Plate> plateList;

    public static class Plate implements Serializable {
        public String plateName;
        public List<Service> serviceLists;
    }

    /**
     * 服务: opens androidSrc (an Activity or a Fragment, with androidParams as json_parameter)
     * or else the H5 page serviceUrl.
     */
    public static class Service implements Serializable {
        public String serviceName;
        public String img;
        public String serviceUrl;
        public String androidSrc;
        public String androidParams;
    }
}
