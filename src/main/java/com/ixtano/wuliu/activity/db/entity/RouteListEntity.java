package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * One of the driver's usual routes: startAddress and endAddress are the area codes, startArea and
 * endArea the areas they name. isUsed 1 marks the route in use.
 */
public class RouteListEntity implements Serializable {
    public String id;
    public String startAddress;
    public String endAddress;
    public AreaTreeEntity startArea;
    public AreaTreeEntity endArea;
    public int isUsed;
}
