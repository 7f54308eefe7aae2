/*
 * Holds the filter list and the current selection for a filter picker. fetchFilters loads the list
 * from FilterRepo once, caches it in mFilters, and reposts the cached list on later calls.
 * Previewing only posts a filter, while setSelectFilter also writes it to the repository.
 * getSelectFilter and getSelectIndex therefore read the saved choice from FilterRepo, not from the
 * LiveData.
 */
package os.imlive.yoyo.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import effect.ui.entity.FilterItem;

import java.util.List;

import os.imlive.yoyo.data.repository.FilterRepo;

public class FilterViewModel extends ViewModel {

    public MutableLiveData<List<FilterItem>> mFiltersLiveData = new MutableLiveData<>();
    public MutableLiveData<FilterItem> mSelectedFilterLiveData = new MutableLiveData<>();
    public List<FilterItem> mFilters;
    public FilterRepo mFilterRepo = new FilterRepo();

    public void fetchFilters() {
        // Because of the null check, changes in the repository after the first load are not picked
        // up.
        if (null == mFilters) {
            mFilters = mFilterRepo.loadAll();
        }
        mFiltersLiveData.postValue(mFilters);
    }

    public MutableLiveData<List<FilterItem>> getFiltersLiveData() {
        return mFiltersLiveData;
    }

    /**
     * The preview is not saved, so getSelectFilter still returns the earlier choice.
     */
    public void previewFilter(FilterItem filter) {
        mSelectedFilterLiveData.postValue(filter);
    }

    public MutableLiveData<FilterItem> getSelectedFilterLiveData() {
        return mSelectedFilterLiveData;
    }

    public void setSelectFilter(FilterItem item) {
        mSelectedFilterLiveData.postValue(item);
        mFilterRepo.update(item);
    }

    public FilterItem getSelectFilter() {
        return mFilterRepo.getSelectFilter();
    }

    public int getSelectIndex(){
        return mFilterRepo.getSelectIndex();
    }
    public void setSelectIndex(int index){
        mFilterRepo.setSelectIndex(index);
    }

}
