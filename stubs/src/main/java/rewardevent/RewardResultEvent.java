// Stand-in for an event of the maker's libraries: the outcome of a reward a web page asked for.
package rewardevent;

/** status 1: paid (reward type 4: gold, 3: cash order waiting for payment), 2: failed. */
public class RewardResultEvent {

    /** What the reward carried. */
    public static class RewardInfo {
        private String content;

        public RewardInfo(String content) { this.content = content; }

        public String getContent() { return content; }
    }

    private String tag;
    private int source;
    private int status;
    private int rewardType;
    private RewardInfo rewardInfo;
    private float gold;
    private int orderId;
    private String rewardDescription;
    private String errorMessage;
    private String functionName;

    public RewardResultEvent(String tag, int source, int status, int rewardType, RewardInfo rewardInfo, float gold,
                             int orderId, String rewardDescription, String errorMessage, String functionName) {
        this.tag = tag;
        this.source = source;
        this.status = status;
        this.rewardType = rewardType;
        this.rewardInfo = rewardInfo;
        this.gold = gold;
        this.orderId = orderId;
        this.rewardDescription = rewardDescription;
        this.errorMessage = errorMessage;
        this.functionName = functionName;
    }

    public String getTag() { return tag; }
    public int getSource() { return source; }
    public int getStatus() { return status; }
    public int getRewardType() { return rewardType; }
    public RewardInfo getRewardInfo() { return rewardInfo; }
    public float getGold() { return gold; }
    public int getOrderId() { return orderId; }
    public String getRewardDescription() { return rewardDescription; }
    public String getErrorMessage() { return errorMessage; }
    public String getFunctionName() { return functionName; }
}
