package com.lantalio.libtask;

import java.io.Serializable;

/**
 *
 * Describe the part of a multiform
 *
 */
public class FormPart implements Serializable {

    private static final long serialVersionUID = 1L;

    // either string: "text123"
    final String name;
    final String value;
    // or file: "filename"
    final String file;
    final String metaData;// other meta info

    /**
     * This builds a text part, so file and metaData stay null.
     */
    public FormPart(String name, String value) {
        super();
        this.name = name;
        this.value = value;
        this.file = null;
        this.metaData = null;
    }

}
