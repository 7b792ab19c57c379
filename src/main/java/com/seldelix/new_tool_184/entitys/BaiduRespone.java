/*
 * getResult gives null, not an empty list, when nothing filled result.
 */
package com.seldelix.new_tool_184.entitys;

import java.util.List;

/** The recognition service's answer: its results, best first. */
public class BaiduRespone {
    private List<ResultDTO> result;

    public List<ResultDTO> getResult() {
        return result;
    }
}
