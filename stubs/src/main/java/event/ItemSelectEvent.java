// Stand-in for the app's event: a value was picked on an editing screen or dialog (type says which field).
package event;

import com.pelmevex.app277290.entity.my.BasicInfoEntity;
import com.qianfanyun.base.entity.my.AudioInfoEntity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.List;

public class ItemSelectEvent {
    private int type;
    private int value;
    private String content;
    private String path;
    private PhotoInfoEntity photo;
    private List<PhotoInfoEntity> photoList;
    private AudioInfoEntity audio;
    private BasicInfoEntity basicInfo;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    /** The picked row (1-based) or number. */
    public int getValue() { return value; }
    public void setValue(int value) { this.value = value; }
    public void setPosition(int position) { this.value = position; }
    /** The picked text. */
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public void setItem(String item) { this.content = item; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public PhotoInfoEntity getPhoto() { return photo; }
    public void setPhoto(PhotoInfoEntity photo) { this.photo = photo; }
    public List<PhotoInfoEntity> getPhotoList() { return photoList; }
    public void setPhotoList(List<PhotoInfoEntity> photoList) { this.photoList = photoList; }
    public void setList(List<PhotoInfoEntity> list) { this.photoList = list; }
    public AudioInfoEntity getAudio() { return audio; }
    public void setAudio(AudioInfoEntity audio) { this.audio = audio; }
    public BasicInfoEntity getBasicInfo() { return basicInfo; }
    public void setBasicInfo(BasicInfoEntity basicInfo) { this.basicInfo = basicInfo; }

    /** The picked picture's address (as path). */
    public void setUrl(String url) { this.path = url; }

    /** The picked picture's key (as content). */
    public void setKey(String key) { this.content = key; }
}
