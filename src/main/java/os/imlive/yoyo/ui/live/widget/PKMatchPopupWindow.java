/*
 * Popup for PK matching that inflates its own layout, sizes itself to fit that content, and closes
 * when its exit image is tapped.
 */
package os.imlive.yoyo.ui.live.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import os.imlive.yoyo.R;

/**
 * pk匹配弹窗
 */

public class PKMatchPopupWindow extends PopupWindow {

    public PKMatchPopupWindow(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, the layout's own root layout params are ignored, and the width and
        // height set below decide the popup's size.
        View popupWindowView = inflater.inflate(R.layout.pop_pk_match, null);
        popupWindowView.findViewById(R.id.iv_pk_match_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(popupWindowView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Touches outside the popup do not dismiss it.
        setOutsideTouchable(false);
    }
}
