/*
 * Holds the beauty-effect settings for the UI and publishes them through LiveData. The first
 * fetchPopularBeauties call loads the item list from BeautyRepo and caches it in mBeauties.
 * Selecting an item or resetting writes changes back through the repository and re-posts the
 * affected streams. fetchBeauties and resetBeauty read mBeauties without loading it, so
 * fetchPopularBeauties has to run before them.
 */
package os.imlive.yoyo.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import effect.ui.entity.BeautyItem;

import java.util.List;

import os.imlive.yoyo.data.repository.BeautyRepo;

public class BeautyViewModel extends ViewModel {
    public MutableLiveData<Boolean> mResetLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> mUnBeautyLiveData = new MutableLiveData<>();

    public MutableLiveData<List<BeautyItem>> mBeautiesLiveData = new MutableLiveData<>();
    public MutableLiveData<List<BeautyItem>> mPopularBeautiesLiveData = new MutableLiveData<>();
    public MutableLiveData<BeautyItem> mSelectBeautyLiveData = new MutableLiveData<>();

    /**
     * Null until fetchPopularBeauties loads it; the popular lists posted elsewhere are subList
     * views backed by this list.
     */
    public List<BeautyItem> mBeauties;
    public BeautyRepo mBeautyRepo = new BeautyRepo();

    public void fetchBeauties() {
        mBeautiesLiveData.postValue(mBeauties);
    }

    public void fetchPopularBeauties() {
        if (mBeauties == null) {
            mBeauties = mBeautyRepo.loadAll();
        }
        // The popular set is the first four items, taken as a view over mBeauties, so subList
        // throws if fewer than four are loaded.
        List<BeautyItem> items = mBeauties.subList(0, 4);
        mPopularBeautiesLiveData.postValue(items);
    }

    /**
     * Observers are notified first, then the choice is saved through the repository.
     */
    public void setSelectBeauty(BeautyItem item) {
        mSelectBeautyLiveData.postValue(item);
        mBeautyRepo.update(item);
    }

    public void resetBeauty() {
        // Values change in place on the cached items. An item whose key is null or not listed
        // keeps its value, but every item is still passed to update. For example, an item keyed
        // blur_level becomes 0.6 before it is saved.
        for (BeautyItem item : mBeauties) {
            if (item.key != null) {
                if (item.key .equals("tooth_whiten")) item.value = 0.3f;
                else if (item.key.equals("eye_bright"))item.value = 0.2f;
                else if (item.key.equals("eye_enlarging")) item.value = 0.3f;
                else if (item.key.equals("red_level")) item.value = 0.5f;
                else if (item.key.equals("color_level")) item.value = 0.5f;
                else if (item.key.equals("blur_level")) item.value = 0.6f;
                else if (item.key.equals("intensity_mouth"))item.value = 0.5f;
                else if (item.key.equals("intensity_nose")) item.value = 0f;
                else if (item.key.equals("intensity_forehead")) item.value = 0.5f;
                else if (item.key.equals("intensity_chin")) item.value = 0.5f;
                else if (item.key.equals("cheek_thinning")) item.value = 0.3f;
                else if (item.key.equals("cheek_narrow")) item.value = 0.2f;
                else if (item.key.equals("cheek_small")) item.value = 0f;
                else if (item.key.equals("cheek_v")) item.value = 0f;
            }
            mBeautyRepo.update(item);
        }

        // postValue delivers on the main thread later, so observers see the reset flag and the
        // refreshed lists after this method returns.
        mResetLiveData.postValue(true);
        mBeautiesLiveData.postValue(mBeauties);
        List<BeautyItem> items = mBeauties.subList(0, 4);
        mPopularBeautiesLiveData.postValue(items);
    }

    public void unBeauty(Boolean unBeauty) {
        mUnBeautyLiveData.postValue(unBeauty);
    }

    public MutableLiveData<List<BeautyItem>> getBeautiesLiveData() {
        return mBeautiesLiveData;
    }

    public MutableLiveData<List<BeautyItem>> getPopularBeautiesLiveData() {
        return mPopularBeautiesLiveData;
    }

    public List<BeautyItem> getBeauties() {
        return mBeauties;
    }

    public MutableLiveData<BeautyItem> getSelectBeautyLiveData() {
        return mSelectBeautyLiveData;
    }

    public MutableLiveData<Boolean> getResetLiveData() {
        return mResetLiveData;
    }

    public MutableLiveData<Boolean> getmUnBeautyLiveData() {
        return mUnBeautyLiveData;
    }
}
