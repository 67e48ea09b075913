package com.pelmevex.app277290.entity.home;

import java.io.Serializable;

/** The activities column's page as an older version cached it (replaced by the info-flow page). */
public class HomeActivitysEntity implements Serializable {
}
