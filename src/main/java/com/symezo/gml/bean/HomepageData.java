/*
 * Holds two independent lists, one of City entries and one of Img entries. Each list has its own
 * accessor pair, so either may be null while the other is filled.
 */
package com.symezo.gml.bean;

import com.symezo.gml.bean.entity.City;
import com.symezo.gml.bean.entity.Img;

import java.util.List;

public class HomepageData {

    private List<City> citys;

    private List<Img> imgs;

    public List<City> getCitys() {
        return citys;
    }

    public void setCitys(final List<City> value) {
        this.citys = value;
    }

    public List<Img> getImgs() {
        return imgs;
    }

    public void setImgs(final List<Img> value) {
        this.imgs = value;
    }

}
