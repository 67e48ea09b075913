// Stand-in for the app's event: an avatar picture was uploaded (fromType: the screen that asked for it).
package event;

public class UploadAvatarEvent {
    private String fromType;
    private boolean success;
    private String avatarPath;

    public UploadAvatarEvent() {
    }

    public UploadAvatarEvent(String fromType, boolean success, String avatarPath) {
        this.fromType = fromType;
        this.success = success;
        this.avatarPath = avatarPath;
    }

    public String getFromType() { return fromType; }
    public void setFromType(String fromType) { this.fromType = fromType; }
    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
    public String getAvatarPath() { return avatarPath; }
    public void setAvatarPath(String avatarPath) { this.avatarPath = avatarPath; }
}
