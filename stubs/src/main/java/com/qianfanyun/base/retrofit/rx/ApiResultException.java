// Stand-in for the maker's network library: a server answer whose ret is not 0, carried down an Rx stream as an error.
package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

public class ApiResultException extends RuntimeException {
    public final BaseEntity entity;

    public ApiResultException(BaseEntity entity) {
        super(entity.getText());
        this.entity = entity;
    }

    public int getRet() {
        return entity.getRet();
    }
}
