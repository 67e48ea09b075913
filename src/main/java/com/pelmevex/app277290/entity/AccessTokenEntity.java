/*
 * Serializable holder for a token string and an int expire value, reachable both as public fields
 * and through getters and setters.
 */
package com.pelmevex.app277290.entity;

import java.io.Serializable;

public class AccessTokenEntity implements Serializable {

    public String token;
    public int expire;

    public int getExpire() {
        return expire;
    }

    public String getToken() {
        return token;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Builds the form AccessTokenEntity{token='...', expire=N}; a null token prints as null
        // inside the quotes.
        return "AccessTokenEntity{" +
                "token='" + token + '\'' +
                ", expire=" + expire +
                '}';
    }
}
