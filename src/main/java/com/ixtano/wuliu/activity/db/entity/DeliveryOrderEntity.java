/*
 * Serializable delivery order covering cargo, route areas and addresses, prices and fees, and the
 * owner. It also holds the driver, car and payee bank card, document photos, contract links and
 * display flags. getStatusStr derives a label from status alone and never reads the statusStr
 * field. Nested area and distance objects use AreaTreeEntity and DensityEntity.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class DeliveryOrderEntity implements Serializable {
    public String id;
    public String orderFormNo;
    public String orderFormId;
    public int orderFormType;
    public String typeTitle;
    public String goodsName;
    public String goodsType;
    public String carLength;
    public String carShape;
    public double weight;
    public double volume;
    public String loadTime;
    public AreaTreeEntity startArea;
    public String startAddress;
    public AreaTreeEntity endArea;
    public String endAddress;
    public String memberId;
    public long totalPrice;
    public String paymentMethod;
    public String remark;
    public int status;
    public String createDt;
    public String orderNo;
    public int isDelete;
    public String statusStr;
    public String brokerId;
    public String ownerName;
    public String ownerAvatar;
    public String loadPhotos;
    public String unloadPhotos;
    public String signPath;
    public String ladingPath;
    public String receiptPath;
    public String carNo;
    public String driverName;
    public String carId;
    public double arrivePay;
    public double deposit;
    public String cardNo;
    public String bankName;
    public String cardName;
    public int orderType;
    public String contactName;
    public String contactPhone;
    public String receiveName;
    public String receivePhone;
    public String priceStr;
    public String price;

    public DensityEntity distance;
    public String driverAvatar;
    public String avatar;
    public String avatarFile;
    public double driverFee;
    public long orderCount;
    public long carryCount;
    public String payeeId;
    public double juli;
    public int unit;
    public String loseWeightStr;
    public String maxLoseWeight;
    public String loseWeightPrice;

    public String fixFee;
    public String endTime;
    public String startTime;
    public int isCommonly;
    public int isRefresh;
    public int showPrice;
    /**
     * A boxed Integer, so it stays null when absent, unlike the int flags above that default to 0.
     */
    public Integer showAddress;

    public String pact;
    public String pactUrl;
    public String rejectMark;
    public String postName;
    public String pastTime;
    public int onceMore;
    public String loadMethod;
    public double quantity;
    public String settlementStandardStr;
    public double prePay;

    /**
     * Maps status to a label: -1 gives the order-cancelled text, and 0, 1 and 11 all give the
     * awaiting-acceptance text. Any other code, for example 2, gives an empty string.
     */
    public String getStatusStr(){
        switch (this.status) {
            case -1:
                return "订单取消";
            case 0:
                return "待接单";
            case 1:
                return "待接单";
            case 11:
                return "待接单";
            default:
                return "";
        }
    }
}
