package com.pelnelix.ventures.tm_discover.adapter;

import com.pelnelix.ventures.tm_discover.R;
import com.pelnelix.ventures.tm_discover.pojo.Plates;

import java.util.List;

/**
 * 板块列表 (plain): one row a plate, its name over its services one a line.
 */
public class MoreServiceAdapter2 extends MoreServiceAdapter {

    public MoreServiceAdapter2(List<Plates.Plate> plateList) {
        super(plateList, 1, R.layout.tm_discover_item_service);
    }
}
