package os.imlive.yoyo.data.model;

/**
 * A daily task; state 0 in progress, 1 done with the reward waiting, 2 reward taken.
 */
public class DayTaskInfo {
    public long assignmentId;
    public String name;
    public String description;
    public String taskIcon;
    public int progress;
    public int target;
    public long gold;
    public int state;
    public String url;

    public long getAssignmentId() {
        return assignmentId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getTaskIcon() {
        return taskIcon;
    }

    public int getProgress() {
        return progress;
    }

    public int getTarget() {
        return target;
    }

    public long getGold() {
        return gold;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUrl() {
        return url;
    }
}
