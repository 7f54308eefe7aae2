/*
 * Keeps the list of beauty filters, a saved strength for each and the index of the chosen filter
 * in the private SharedPreferences store named by FILTER. loadAll() builds fifteen FilterItem
 * entries from stored strengths, using built-in defaults where nothing is stored, and marks the
 * saved index as selected. getSelectFilter() indexes into that list, so it only works after
 * loadAll() has filled it. setSelectIndex() and update() write back the index and one filter's
 * strength.
 */
package os.imlive.yoyo.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import effect.ui.entity.FilterItem;

import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;

/**
 * 滤镜仓库
 */
public class FilterRepo {
    public static final String SELECT_INDEX = "select_index";
    public static final String FILTER = "filter";

    public List<FilterItem> mFilters = new ArrayList<>();
    public SharedPreferences mPreferences;
    public FilterItem mSelectFilter;

    public FilterRepo() {
        mPreferences = FloatingApplication.getInstance().getSharedPreferences(FILTER, Context.MODE_PRIVATE);
    }

    public FilterItem getSelectFilter() {
        // With nothing saved this returns mFilters.get(2); if loadAll() has not run, the list is
        // empty and get() throws IndexOutOfBoundsException.
        int selectIndex = mPreferences.getInt(SELECT_INDEX, 2);
        return mFilters.get(selectIndex);
    }

    /**
     * The default here is 2, matching the index loadAll() marks as selected when nothing is
     * saved.
     */
    public int getSelectIndex() {
        int selectIndex = mPreferences.getInt(SELECT_INDEX, 2);
        return selectIndex;
    }

    public List<FilterItem> loadAll() {
        // Each stored filter uses a strength of 0.3 until its key is first written.
        float ziran1Def    = 0.3f;
        float ziran3Def     =0.3f;


        float Fennen1Def    = 0.30f;
        float Lengsediao4Def    = 0.3f;
        float Xiaoqingxin1Def    = 0.3f;
        float Bailiang5Def    = 0.3f;
        float Bailiang1Def    = 0.3f;
        float Zhiganhui1Def    = 0.3f;
        float Lengsediao1Def    = 0.3f;
        float Fennen8Def    = 0.3f;
        float Nuansediao1Def    = 0.3f;
        float xiaoqingxin3Def    = 0.3f;
        float Gexing11Def    = 0.3f;
        float Gexing1Def    = 0.3f;


        // Each key must only ever be written as a float, because getFloat throws
        // ClassCastException on a value of another type.
        float ziran1     = mPreferences.getFloat("ziran1",    ziran1Def);
        float ziran3    = mPreferences.getFloat("ziran3",    ziran3Def);


        float fennen1    = mPreferences.getFloat("fennen1",    Fennen1Def);
        float lengsediao4    = mPreferences.getFloat("lengsediao4",    Lengsediao4Def);
        float xiaoqingxin1    = mPreferences.getFloat("xiaoqingxin1",    Xiaoqingxin1Def);
        float bailiang5    = mPreferences.getFloat("bailiang5",    Bailiang5Def);
        float bailiang1    = mPreferences.getFloat("bailiang1",    Bailiang1Def);
        float zhiganhui1    = mPreferences.getFloat("zhiganhui1",    Zhiganhui1Def);
        float lengsediao1    = mPreferences.getFloat("lengsediao1",    Lengsediao1Def);
        float fennen8    = mPreferences.getFloat("fennen8",    Fennen8Def);
        float nuansediao1    = mPreferences.getFloat("nuansediao1",    Nuansediao1Def);
        float xiaoqingxin3    = mPreferences.getFloat("xiaoqingxin3",    xiaoqingxin3Def);
        float gexing11    = mPreferences.getFloat("gexing11",    Gexing11Def);
        float gexing1    = mPreferences.getFloat("gexing1",    Gexing1Def);



        // The origin entry has a fixed strength of 0 and its key is never read back here, so a
        // value that update() saves for it has no effect on later loads.
        mFilters.add(new FilterItem("origin",     R.string.natural,   R.drawable.nature, 0));
        mFilters.add(new FilterItem("ziran1",     R.string.limpid,    R.drawable.nature, ziran1));
        mFilters.add(new FilterItem("ziran3",     R.string.natural_three,   R.drawable.nature, ziran3));


        // List positions define the indexes saved under SELECT_INDEX, so inserting or reordering
        // entries changes which filter an existing saved index points to.
        mFilters.add(new FilterItem("fennen1",     R.string.fennen,  R.drawable.fennen1,fennen1));
        mFilters.add(new FilterItem("lengsediao4",     R.string.young_girl,  R.mipmap.young_girl,lengsediao4));
        mFilters.add(new FilterItem("xiaoqingxin1",     R.string.japan_series,  R.mipmap.japan_series,xiaoqingxin1));
        mFilters.add(new FilterItem("bailiang5",     R.string.quality,  R.mipmap.quality,bailiang5));
        mFilters.add(new FilterItem("bailiang1",     R.string.bailiang,  R.drawable.bailiang2,bailiang1));
        mFilters.add(new FilterItem("zhiganhui1",     R.string.forest_series,  R.mipmap.forest_series,zhiganhui1));
        mFilters.add(new FilterItem("lengsediao1",     R.string.cream,  R.drawable.lengsediao1,lengsediao1));
        mFilters.add(new FilterItem("fennen8",     R.string.sakura,  R.mipmap.sakura,fennen8));
        mFilters.add(new FilterItem("nuansediao1",     R.string.nuansediao,  R.drawable.nuansediao1,nuansediao1));
        mFilters.add(new FilterItem("xiaoqingxin3",     R.string.outline,  R.mipmap.outline,xiaoqingxin3));
        mFilters.add(new FilterItem("gexing11",     R.string.dusk_moon,  R.mipmap.dusk_moon,gexing11));
        mFilters.add(new FilterItem("gexing1",     R.string.blues,  R.mipmap.blues,gexing1));


        // With nothing saved, index 2 ("ziran3") is marked selected. An index at or past 15
        // throws IndexOutOfBoundsException.
        int selectIndex = mPreferences.getInt(SELECT_INDEX, 2);
        // No other item's flag is touched here, and a second loadAll() appends another fifteen
        // items, so the flag is set only in the first batch.
        mFilters.get(selectIndex).selected = (true);

        return mFilters;
    }

    /**
     * Saves only the index; the selected flags already in mFilters are not changed and stay stale
     * until the list is rebuilt.
     */
    public void setSelectIndex(int index) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putInt(SELECT_INDEX, index);
        editor.apply();
    }

    public void update(FilterItem item) {
        SharedPreferences.Editor editor = mPreferences.edit();
        // Writing key fennen1 with value 0.5 makes the next loadAll() use 0.5 for that filter
        // instead of 0.3.
        editor.putFloat(item.key, item.value);
        editor.apply();
    }
}
