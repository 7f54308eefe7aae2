/*
 * Holds a PK's contribution breakdown: scores for both sides, an MVP user id, and per-side lists
 * of PKContribution entries.
 */
package os.imlive.yoyo.data.model;

import java.util.List;

public class PKContributionList {

    /**
     * Scores are longs kept apart from the lists, and nothing here checks that they equal the sum
     * of the list counts.
     */
    public long matchScore;
    /**
     * An mvpUid of 0 is also what an absent value reads as.
     */
    public long mvpUid;
    public long selfScore;
    public List<PKContribution> match;
    public List<PKContribution> self;

    public long getMatchScore() {
        return matchScore;
    }

    public void setMatchScore(long matchScore) {
        this.matchScore = matchScore;
    }

    public long getMvpUid() {
        return mvpUid;
    }

    public void setMvpUid(long mvpUid) {
        this.mvpUid = mvpUid;
    }

    public long getSelfScore() {
        return selfScore;
    }

    public void setSelfScore(long selfScore) {
        this.selfScore = selfScore;
    }

    public List<PKContribution> getMatch() {
        return match;
    }

    public void setMatch(List<PKContribution> match) {
        this.match = match;
    }

    public List<PKContribution> getSelf() {
        return self;
    }

    public void setSelf(List<PKContribution> self) {
        this.self = self;
    }
}
