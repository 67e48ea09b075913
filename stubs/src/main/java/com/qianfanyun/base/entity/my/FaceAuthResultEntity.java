// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.my;

/** The real-name verification of the signed-in user: status (0 in review, 1 passed, 2 failed, 4 forbidden, other none) and the reviewer's reason. */
public class FaceAuthResultEntity {
    private Integer status;
    private String reason;

    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
    public String getReason() { return reason; }
    public void setReason(String reason) { this.reason = reason; }
}
