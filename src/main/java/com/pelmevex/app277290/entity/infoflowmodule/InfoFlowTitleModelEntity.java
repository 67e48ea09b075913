package com.pelmevex.app277290.entity.infoflowmodule;

import java.io.Serializable;

/** The title row above a section of an info-flow list. */
public class InfoFlowTitleModelEntity implements Serializable {
    public String title;
}
