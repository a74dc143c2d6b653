/*
 * Carries the grade and term for querying non-exam days, and validateParam returns a message when
 * gradeCode is blank.
 */
package com.syrirel.teach.model.request;

import com.syrirel.teach.commons.model.AbstractRequest;

import java.util.Optional;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.apache.commons.lang3.StringUtils;

/**
 * 非考试日期查询请求
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class SchemeNoExamDayListReq extends AbstractRequest {

    /**
     * 年级编码
     */
    private String gradeCode;

    /**
     * 学期编码
     */
    private byte termCode;

    @Override
    public Optional<String> validateParam() {
        // isBlank treats null, empty and whitespace-only codes alike; termCode is a primitive
        // byte, so it is 0 when never set and is not checked.
        if (StringUtils.isBlank(gradeCode)) {
            return Optional.of("年级编码为空");
        }
        return Optional.empty();
    }

}
