/*
 * Serializable pair of introduce text and url, both initially empty.
 */
package com.pelmevex.app277290.newforum.entity;

import java.io.Serializable;

public class AddLinkEntity implements Serializable {
  public  String introduce = "";
    public String url = "";
}
