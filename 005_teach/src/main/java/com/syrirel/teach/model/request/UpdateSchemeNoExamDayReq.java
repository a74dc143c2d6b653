/*
 * Request body that Jackson binds for updating a scheme's no-exam dates; validateParam accepts it
 * only when at least one customDate range is given.
 */
package com.syrirel.teach.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrirel.teach.commons.model.AbstractRequest;

import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.springframework.util.CollectionUtils;

@AllArgsConstructor
@Builder
@NoArgsConstructor
@Data
public class UpdateSchemeNoExamDayReq extends AbstractRequest {
    private String gradeCode;
    private Byte termCode;
    private String xueduanCode;
    @JsonProperty("customDate")
    private List<CustomDateDTO> customDate;

    /**
     * An empty Optional means valid, and a null or empty customDate yields the message; the other
     * fields are not checked here.
     */
    @Override
    public Optional<String> validateParam() {

        //非空校验
        if(CollectionUtils.isEmpty(customDate)){
            return Optional.of("未定义不排考日期");
        }

        return Optional.empty();
    }

    @AllArgsConstructor
    @Builder
    @NoArgsConstructor
    @Data
    public static class CustomDateDTO{
        /**
         * Both fields are primitive longs, so a field absent from the JSON reads as 0.
         */
        @JsonProperty("endDate")
        private long endDate;
        @JsonProperty("startDate")
        private long startDate;
    }
}
