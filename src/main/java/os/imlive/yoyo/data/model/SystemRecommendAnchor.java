package os.imlive.yoyo.data.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The recommended-anchors block in the hot list (item type 1).
 */
public class SystemRecommendAnchor implements MultiItemEntity {
    public List<Anchor> recommendAnchor;

    public List<Anchor> getRecommendAnchor() {
        return recommendAnchor;
    }

    public void setRecommendAnchor(List<Anchor> recommendAnchor) {
        this.recommendAnchor = recommendAnchor;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
