/*
 * score is a String, so screens show it as received, without parsing or rounding.
 */
package com.seldelix.new_tool_184.entitys;

/** One recognition result: a name and how sure the service is of it. */
public class ResultDTO {
    private String name;
    private String score;

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }
}
