/*
 * Binds daily task rows: an icon, a name line with progress over target, a description, a progress
 * bar and the gold reward. An action text or a reward-received label is chosen by the task's
 * state. Taps on the action text go to the base adapter's child-click listener.
 */
package os.imlive.yoyo.ui.live.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.DayTaskInfo;
import os.imlive.yoyo.loader.ImageLoader;

public class DayTaskAdapter extends BaseQuickAdapter<DayTaskInfo,BaseViewHolder>{

    public Resources resources;
    public Typeface typeface;

    public DayTaskAdapter(Context context) {
        super(R.layout.item_task);

        resources = context.getResources();

        // Loaded once per adapter from the app's assets and applied to every gold amount.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DIN-AlternateBold.ttf");
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DayTaskInfo item) {
        AppCompatImageView imgTaskIcon = helper.getView(R.id.task_icon_img);
        ProgressBar taskProgress = helper.getView(R.id.task_progress);
        TextView operationTv = helper.getView(R.id.task_operation_tv);
        TextView taskHasReward = helper.getView(R.id.has_get_tv);
        TextView tvGold = helper.getView(R.id.gold_tv);
        ImageLoader.loadCircle(FloatingApplication.getInstance(), item.getTaskIcon(), imgTaskIcon);
        StringBuffer sb = new StringBuffer();
        // Builds the title with full-width parentheses, so progress 3 and target 5 give name（3/5）;
        // a null name becomes empty.
        helper.setText(R.id.task_name_progress_tv, sb.append(item.getName() == null ? "" : item.getName()).append("（").append(item.getProgress() ).append("/").append(item.getTarget()).append("）").toString());
        helper.setText(R.id.task_dec_tv, item.getDescription() == null ? "" : item.getDescription());
        // The max is set before the progress so the progress is not clamped to an older, smaller
        // max; 3 of 5 then fills 60 percent.
        taskProgress.setMax(item.getTarget());
        taskProgress.setProgress(item.getProgress());
        tvGold.setText(item.getGold()+"");
        tvGold.setTypeface(typeface);
        // State 2 shows the reward-received label and hides the action, state 1 offers to get the
        // reward, and any other state offers to go and finish the task.
        if(item.getState() == 2) {
            taskHasReward.setVisibility(View.VISIBLE);
            operationTv.setVisibility(View.GONE);
        }else if(item.getState() == 1) {
            taskHasReward.setVisibility(View.GONE);
            operationTv.setVisibility(View.VISIBLE);
            operationTv.setText(resources.getString(R.string.get_reward));
        }else {
            taskHasReward.setVisibility(View.GONE);
            operationTv.setVisibility(View.VISIBLE);
            operationTv.setText(resources.getString(R.string.go_finish));
        }
        // Registered on every bind, including state 2 where the action view is hidden.
        helper.addOnClickListener(R.id.task_operation_tv);


    }
}
