/*
 * With no setter, access_token stays null unless reflective parsing fills it.
 */
package com.seldelix.new_tool_184.entitys;

/** The token that the recognition service issues. */
public class BaiDuTokenResponeEntity {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
