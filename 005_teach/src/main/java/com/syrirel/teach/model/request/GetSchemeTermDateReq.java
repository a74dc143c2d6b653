/*
 * Request for a scheme term date keyed by grade, academic year and term. validateParam reports a
 * message for the first missing field, or an empty Optional when all three are set.
 */
package com.syrirel.teach.model.request;

import com.syrirel.teach.commons.model.AbstractRequest;

import java.util.Optional;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.apache.commons.lang3.StringUtils;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class GetSchemeTermDateReq  extends AbstractRequest {
    private String gradeCode;
    private Integer academicYear;
    private Byte termCode;

    public Optional<String> validateParam() {
        // Checks run grade, then term, then year, so only the first failure is reported; a
        // whitespace-only gradeCode counts as missing.
        if(StringUtils.isBlank(gradeCode)){
            return Optional.of("年级不能为空");
        }
        if(termCode == null){
            return Optional.of("学期编码不能为空");
        }
        if(academicYear == null){
            return Optional.of("学年不能为空");
        }
        return Optional.empty();
    }
}
