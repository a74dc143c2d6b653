/*
 * Paged student detail request for one exam and school under an official code. getLimit and
 * getOffset turn current and pageSize into a row limit and a skip count.
 */
package com.syrirel.teach.feign.model.req.official;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class StudentOnlineDetailReq {
    private Integer classType;
    private Integer current;
    private Long examId;
    private Integer examMode;
    /**
     * Unlike the boxed fields, this primitive defaults to false, and Lombok names its accessors
     * isLjs and setLjs.
     */
    private boolean isLjs;
    private String officialCode;
    private Integer onlineType;
    private Integer pageSize;
    private String schoolCode;

    /**
     * 每页条数
     */
    public Integer getLimit() {
        return pageSize;
    }

    /**
     * 跳过的条数：(当前页 - 1) * 每页条数
     */
    public Integer getOffset() {
        // Expects current to start at 1: with current 3 and pageSize 20 this gives 40. A null
        // current or pageSize throws NullPointerException when unboxed.
        return (current - 1) * pageSize;
    }
}
