/*
 * Holds one row of the ngay table: id, title, note, day, month and the am_lich flag, filled by
 * DatabaseAccess.getAllNgay through its setters. Its toString is the text that the list screen
 * displays and searches.
 */
package com.prisania.ghinhngy;

import java.io.Serializable;

public class _ngay implements Serializable {



    private Integer ngay_id;
    private String ngay_ten;
    private String  ngay_ghi_chu;
    private Integer ngay;
    private Integer thang;
    private Boolean am_lich;

    public _ngay() {

    }
    public _ngay(int ngay_id,String ngay_ten,String ngay_ghi_chu,Integer ngay,Integer thang,Boolean am_lich) {
        this.ngay_id = ngay_id;
        this.ngay_ten = ngay_ten;
        this.ngay_ghi_chu = ngay_ghi_chu;
        this.ngay = ngay;
        this.thang = thang;
        this.am_lich = am_lich;
    }


    public Integer getngay_Id() {
        return ngay_id;
    }

    public void setngay_id(Integer id) {
        this.ngay_id = id;
    }

    public String getngay_ten() {
        return ngay_ten;
    }

    public void setngay_ten(String ngay_ten) {
        this.ngay_ten = ngay_ten;
    }

    public String getngay_ghi_chu() {
        return ngay_ghi_chu;
    }

    public void setngay_ghi_chu(String ngay_ghi_chu) {
        this.ngay_ghi_chu = ngay_ghi_chu;
    }

    public Integer getngay_ngay() {
        return ngay;
    }

    public void setngay_ngay(Integer ngay) {
        this.ngay = ngay;
    }


    public Integer getngay_thang() {
        return thang;
    }

    public void setngay_thang(Integer thang) {
        this.thang = thang;
    }

    public Boolean getngay_am_lich() {
        return am_lich;
    }

    public void setngay_am_lich(Boolean am_lich) {
        this.am_lich = am_lich;
    }
    /**
     * Formats the row as title, then day/month, then the calendar label. For example, a row titled
     * Tet with day 1, month 1 and am_lich true gives "Tet: 1/1 Âm lịch". Day, month and the flag
     * are all dereferenced here, so they must be set.
     */
    public String toString() {

        String cal = this.am_lich==true?"Âm lịch":"Dương lịch";
        return this.ngay_ten +": "+ this.ngay.toString() +"/"+this.thang.toString()+" "+ cal;
    }

}
