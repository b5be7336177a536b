/*
 * Holds one image address and builds two fixed lists of six asset addresses: getData1 gives
 * filter1.png to filter6.png, getData2 gives filter7.png to filter12.png.
 */
package com.renvanor.aoifg.xiangji.entity;

import java.util.ArrayList;
import java.util.List;

public class DataModel {
    public String img;

    public DataModel(String img) {
        this.img = img;
    }

    public static List<DataModel> getData1() {
        return getData(1);
    }

    public static List<DataModel> getData2() {
        return getData(7);
    }

    private static List<DataModel> getData(int first) {
        List<DataModel> data = new ArrayList<>();
        for (int i = first; i < first + 6; i++) {
            data.add(new DataModel("file:///android_asset/filter" + i + ".png"));
        }
        return data;
    }
}
