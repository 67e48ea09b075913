/*
 * Serializable model of one content block: typed text, mention text and ids, attached files, a
 * position and a hint. Mention ids are stored twice, as an int array and as a comma-joined string.
 * setAtUidsArray fills both, while setAtUids and setAtUidsInt each change only one, so the two can
 * differ.
 */
package com.pelmevex.app277290.newforum.entity;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewAddImgTextEntity implements Serializable {

    /**
     * A fixed serial version keeps previously stored instances loadable as long as field changes
     * stay compatible.
     */
    private static final long serialVersionUID = 1889161524672752794L;
    private String inputContent = "";
    //@ 的内容
    private String atContent;
    //@ 的id
    private String atUids;
    private List<FileEntity> imagePath = new ArrayList<>();
    /**
     * Stays -1 until setPosition is called.
     */
    private int position = -1;
    private String hintName;//EditText的hint
    private int[] atUidsInt;

    public String getAtContent() {
        return atContent;
    }

    public String getAtUids() {
        return atUids;
    }

    public int[] getAtUidsInt() {
        return atUidsInt;
    }

    public String getHintName() {
        return hintName;
    }

    public List<FileEntity> getImagePath() {
        return imagePath;
    }

    public String getInputContent() {
        return inputContent;
    }

    public int getPosition() {
        return position;
    }

    public void setAtContent(String atContent) {
        this.atContent = atContent;
    }

    public void setAtUids(String atUids) {
        this.atUids = atUids;
    }

    /**
     * Example: {3, 7, 9} yields atUids "3,7,9" and keeps the same array object. An empty array
     * yields an empty string. A null array throws NullPointerException at the length check, after
     * atUids has been cleared and the array field set to null.
     */
    public void setAtUidsArray(int[] atUidsArray) {
        atUids = "";
        this.atUidsInt = atUidsArray;
        for (int i = 0; i < atUidsArray.length; i++) {
            if (i != atUidsArray.length - 1) {
                atUids = atUids + atUidsArray[i] + ",";
            } else {
                atUids = atUids + atUidsArray[i];
            }
        }
    }


    public void setAtUidsInt(int[] atUidsInt) {
        this.atUidsInt = atUidsInt;
    }

    public void setHintName(String hintName) {
        this.hintName = hintName;
    }

    public void setImagePath(List<FileEntity> imagePath) {
        this.imagePath = imagePath;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the array's contents, and the file list prints through
        // FileEntity's own toString.
        return "NewAddImgTextEntity{" +
                "inputContent='" + inputContent + '\'' +
                ", atContent='" + atContent + '\'' +
                ", atUids='" + atUids + '\'' +
                ", imagePath=" + imagePath +
                ", position=" + position +
                ", hintName='" + hintName + '\'' +
                ", atUidsInt=" + Arrays.toString(atUidsInt) +
                '}';
    }
}
