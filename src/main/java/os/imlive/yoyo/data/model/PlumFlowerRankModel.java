package os.imlive.yoyo.data.model;

/**
 * An anchor's place on the plum-flower rank; 0 when not ranked.
 */
public class PlumFlowerRankModel {
    public int ranking;

    public int getRanking() {
        return ranking;
    }
}
