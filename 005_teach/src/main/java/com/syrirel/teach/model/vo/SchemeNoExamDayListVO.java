/*
 * Holds two lists of no-exam date ranges, official holidays and custom dates, each range a start
 * and end pair in the nested class.
 */
package com.syrirel.teach.model.vo;

import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class SchemeNoExamDayListVO {

    private List<NoExamDayDTO> officialHolidayList;
    private List<NoExamDayDTO> customDate;


    @Builder
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @ToString
    public static class NoExamDayDTO {
        /**
         * No check relates startDate to endDate; either may be null.
         */
        private Long startDate;
        private Long endDate;
    }
}
