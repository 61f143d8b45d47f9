/*
 * Plain holder for two title and value text pairs, one for a partnership and one for overs left,
 * with plain pass-through accessors. Unlike the other holders it is not Serializable, so it cannot
 * be put into a Bundle or Intent as a Serializable.
 */
package com.solvavia.freemovieapp.livecricketsports.POJO;

public class MoreLayout {

    /**
     * Each pair keeps a title and its data separately, so setting one does not fill in the other.
     */
    private String partnerShipTitle;
    private String partnerShipData;
    private String oversLeftTitle;
    private String oversLeftData;

    public String getPartnerShipTitle() {
        return partnerShipTitle;
    }

    public void setPartnerShipTitle(String partnerShipTitle) {
        this.partnerShipTitle = partnerShipTitle;
    }

    public String getPartnerShipData() {
        return partnerShipData;
    }

    public void setPartnerShipData(String partnerShipData) {
        this.partnerShipData = partnerShipData;
    }

    public String getOversLeftTitle() {
        return oversLeftTitle;
    }

    public void setOversLeftTitle(String oversLeftTitle) {
        this.oversLeftTitle = oversLeftTitle;
    }

    public String getOversLeftData() {
        return oversLeftData;
    }

    public void setOversLeftData(String oversLeftData) {
        this.oversLeftData = oversLeftData;
    }
}
