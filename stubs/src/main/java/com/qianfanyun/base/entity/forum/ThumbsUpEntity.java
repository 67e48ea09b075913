// Stand-in for an entity of the maker's base library: the answer to a like (the task it advanced, if any).
package com.qianfanyun.base.entity.forum;

public class ThumbsUpEntity {
    public TaskInfo task_info;
    /** The post's like count after the request. */
    public int like_num;

    public TaskInfo getTask_info() { return task_info; }
    public void setTask_info(TaskInfo task_info) { this.task_info = task_info; }
    public int getLike_num() { return like_num; }
    public void setLike_num(int like_num) { this.like_num = like_num; }
}
