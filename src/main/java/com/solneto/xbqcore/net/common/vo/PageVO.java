/*
 * Page wrapper; only its content list is read.
 */
package com.solneto.xbqcore.net.common.vo;

import java.util.List;

public class PageVO<T> {

    private List<T> content;

    public List<T> getContent() {
        return content;
    }
}
