/*
 * Carries a list of Picture entries, passing the same list reference through its getter and
 * setter.
 */
package com.symezo.gml.bean;

import com.symezo.gml.bean.entity.Picture;

import java.util.List;

public class PicturesData {

    private List<Picture> pictures;

    public List<Picture> getPictures() {
        return pictures;
    }

    public void setPictures(final List<Picture> value) {
        this.pictures = value;
    }

}
