// Stand-in for an entity of the maker's base library: a dating profile as the viewer may see it (join/privacy/review states decide what shows).
package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

public class MakeFriendsData implements Serializable {
    private int uid;
    private String nickname;
    private List<String> nickname_recommend;
    private String meet_avatar;
    private int sync_avatar;
    private int open_meet_app;
    private int join_status;
    private int join_status_me;
    private int is_friend;
    private int privacy_status;
    private int review_status_me;
    private int admin_need_vip;
    private int is_meet_vip;
    private int photos_num;
    private List<PhotoInfoEntity> photos;
    private AudioInfoEntity audio;
    private String declaration;
    private int declaration_status;
    private List<TagsData> tags;
    private UserTagEntity auths;
    private UserInfo list;
    private UserInfoStatus list_visible;
    private List<ListOptionsEntity> list_options;
    private ProfilePercent profile_percent;
    private String distance;
    private List<Liker> likers;

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public List<String> getNickname_recommend() { return nickname_recommend; }
    public void setNickname_recommend(List<String> nickname_recommend) { this.nickname_recommend = nickname_recommend; }
    public String getMeet_avatar() { return meet_avatar; }
    public void setMeet_avatar(String meet_avatar) { this.meet_avatar = meet_avatar; }
    public int getSync_avatar() { return sync_avatar; }
    public void setSync_avatar(int sync_avatar) { this.sync_avatar = sync_avatar; }
    public int getOpen_meet_app() { return open_meet_app; }
    public void setOpen_meet_app(int open_meet_app) { this.open_meet_app = open_meet_app; }
    public int getJoin_status() { return join_status; }
    public void setJoin_status(int join_status) { this.join_status = join_status; }
    public int getJoin_status_me() { return join_status_me; }
    public void setJoin_status_me(int join_status_me) { this.join_status_me = join_status_me; }
    public int getIs_friend() { return is_friend; }
    public void setIs_friend(int is_friend) { this.is_friend = is_friend; }
    public int getPrivacy_status() { return privacy_status; }
    public void setPrivacy_status(int privacy_status) { this.privacy_status = privacy_status; }
    public int getReview_status_me() { return review_status_me; }
    public void setReview_status_me(int review_status_me) { this.review_status_me = review_status_me; }
    public int getAdmin_need_vip() { return admin_need_vip; }
    public void setAdmin_need_vip(int admin_need_vip) { this.admin_need_vip = admin_need_vip; }
    public int getIs_meet_vip() { return is_meet_vip; }
    public void setIs_meet_vip(int is_meet_vip) { this.is_meet_vip = is_meet_vip; }
    public int getPhotos_num() { return photos_num; }
    public void setPhotos_num(int photos_num) { this.photos_num = photos_num; }
    public List<PhotoInfoEntity> getPhotos() { return photos; }
    public void setPhotos(List<PhotoInfoEntity> photos) { this.photos = photos; }
    public AudioInfoEntity getAudio() { return audio; }
    public void setAudio(AudioInfoEntity audio) { this.audio = audio; }
    public String getDeclaration() { return declaration; }
    public void setDeclaration(String declaration) { this.declaration = declaration; }
    public int getDeclaration_status() { return declaration_status; }
    public void setDeclaration_status(int declaration_status) { this.declaration_status = declaration_status; }
    public List<TagsData> getTags() { return tags; }
    public void setTags(List<TagsData> tags) { this.tags = tags; }
    public UserTagEntity getAuths() { return auths; }
    public void setAuths(UserTagEntity auths) { this.auths = auths; }
    public UserInfo getList() { return list; }
    public void setList(UserInfo list) { this.list = list; }
    public UserInfoStatus getList_visible() { return list_visible; }
    public void setList_visible(UserInfoStatus list_visible) { this.list_visible = list_visible; }
    public List<ListOptionsEntity> getList_options() { return list_options; }
    public void setList_options(List<ListOptionsEntity> list_options) { this.list_options = list_options; }
    public ProfilePercent getProfile_percent() { return profile_percent; }
    public void setProfile_percent(ProfilePercent profile_percent) { this.profile_percent = profile_percent; }
    public String getDistance() { return distance; }
    public void setDistance(String distance) { this.distance = distance; }
    public List<Liker> getLikers() { return likers; }
    public void setLikers(List<Liker> likers) { this.likers = likers; }
    public static class UserInfo implements Serializable {
        private String gender;
        private String age;
        private String constellation;
        private String birthday;
        private String height;
        private String weight;
        private String education;
        private String job;
        private String income;
        private String house;
        private String car;
        private String marital_status;
        private String habitation;
        private String remark;
        private String want_age;
        private String want_gender;
        private String want_height;
        private String want_income;
        public String getGender() { return gender; }
        public void setGender(String gender) { this.gender = gender; }
        public String getAge() { return age; }
        public void setAge(String age) { this.age = age; }
        public String getConstellation() { return constellation; }
        public void setConstellation(String constellation) { this.constellation = constellation; }
        public String getBirthday() { return birthday; }
        public void setBirthday(String birthday) { this.birthday = birthday; }
        public String getHeight() { return height; }
        public void setHeight(String height) { this.height = height; }
        public String getWeight() { return weight; }
        public void setWeight(String weight) { this.weight = weight; }
        public String getEducation() { return education; }
        public void setEducation(String education) { this.education = education; }
        public String getJob() { return job; }
        public void setJob(String job) { this.job = job; }
        public String getIncome() { return income; }
        public void setIncome(String income) { this.income = income; }
        public String getHouse() { return house; }
        public void setHouse(String house) { this.house = house; }
        public String getCar() { return car; }
        public void setCar(String car) { this.car = car; }
        public String getMarital_status() { return marital_status; }
        public void setMarital_status(String marital_status) { this.marital_status = marital_status; }
        public String getHabitation() { return habitation; }
        public void setHabitation(String habitation) { this.habitation = habitation; }
        public String getRemark() { return remark; }
        public void setRemark(String remark) { this.remark = remark; }
        public String getWant_age() { return want_age; }
        public void setWant_age(String want_age) { this.want_age = want_age; }
        public String getWant_gender() { return want_gender; }
        public void setWant_gender(String want_gender) { this.want_gender = want_gender; }
        public String getWant_height() { return want_height; }
        public void setWant_height(String want_height) { this.want_height = want_height; }
        public String getWant_income() { return want_income; }
        public void setWant_income(String want_income) { this.want_income = want_income; }
    }

    public static class UserInfoStatus implements Serializable {
        private int constellation;
        private int weight;
        private int education;
        private int job;
        private int income;
        private int house;
        private int car;
        private int marital_status;
        public int getConstellation() { return constellation; }
        public void setConstellation(int constellation) { this.constellation = constellation; }
        public int getWeight() { return weight; }
        public void setWeight(int weight) { this.weight = weight; }
        public int getEducation() { return education; }
        public void setEducation(int education) { this.education = education; }
        public int getJob() { return job; }
        public void setJob(int job) { this.job = job; }
        public int getIncome() { return income; }
        public void setIncome(int income) { this.income = income; }
        public int getHouse() { return house; }
        public void setHouse(int house) { this.house = house; }
        public int getCar() { return car; }
        public void setCar(int car) { this.car = car; }
        public int getMarital_status() { return marital_status; }
        public void setMarital_status(int marital_status) { this.marital_status = marital_status; }
    }

    public static class OptionsEntity implements Serializable {
        private String name;
        private String val;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getVal() { return val; }
        public void setVal(String val) { this.val = val; }
    }

    public static class ListOptionsEntity implements Serializable {
        private String name;
        private List<OptionsEntity> options;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public List<OptionsEntity> getOptions() { return options; }
        public void setOptions(List<OptionsEntity> options) { this.options = options; }
    }

    public static class ProfilePercent implements Serializable {
        private int percent_int;
        public int getPercent_int() { return percent_int; }
        public void setPercent_int(int percent_int) { this.percent_int = percent_int; }
    }

    public static class Liker implements Serializable {
        private int uid;
        private String avatar;
        private String username;
        public int getUid() { return uid; }
        public void setUid(int uid) { this.uid = uid; }
        public String getAvatar() { return avatar; }
        public void setAvatar(String avatar) { this.avatar = avatar; }
        public String getUsername() { return username; }
        public void setUsername(String username) { this.username = username; }
    }

}
