/*
 * Mutable holder of four profile strings with paired getters and setters and no checks. Nothing is
 * validated or formatted, so the sending and receiving screens must agree on the form of sex and
 * birthday.
 */
package com.pelmevex.app277290.entity.my;

/** Basic profile values one editing screen hands to another (avatar, gender, birthday, nickname). */
public class BasicInfoEntity {
    private String header;
    private String sex;
    private String birthday;
    private String nickname;

    public String getHeader() { return header; }
    public void setHeader(String header) { this.header = header; }
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
}
