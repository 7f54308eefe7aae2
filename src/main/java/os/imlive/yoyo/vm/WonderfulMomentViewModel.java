/*
 * Defines a ViewModel with no fields or requests, only an empty constructor.
 */
package os.imlive.yoyo.vm;

import androidx.lifecycle.ViewModel;

/**
 * 精彩时刻
 */
public class WonderfulMomentViewModel extends ViewModel {

    public WonderfulMomentViewModel() {
    }

}
