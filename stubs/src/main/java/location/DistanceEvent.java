// Stand-in for the app's event: the distance to a user the server computed (type 3: from the dating profile).
package location;

public class DistanceEvent {
    private int type;
    private String distance;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getDistance() { return distance; }
    public void setDistance(String distance) { this.distance = distance; }
}
