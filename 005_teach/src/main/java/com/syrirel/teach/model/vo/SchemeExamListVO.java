/*
 * Jackson-mapped record of one exam entry: kemu code and name, paper id and name, exam id and
 * type, start time and duration, each JSON key matching its field name, with Lombok generating
 * accessors, builder and both constructors.
 */
package com.syrirel.teach.model.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class SchemeExamListVO {
    @JsonProperty("kemuName")
    private String kemuName;

    @JsonProperty("examPaperId")
    private Long examPaperId;

    @JsonProperty("kemuCode")
    private String kemuCode;

    /**
     * Wrapper types leave absent JSON values null rather than zero.
     */
    @JsonProperty("examStartTime")
    private Long examStartTime;

    @JsonProperty("examDuration")
    private Integer examDuration;

    @JsonProperty("examId")
    private Long examId;

    @JsonProperty("examType")
    private Byte examType;

    @JsonProperty("examPaperName")
    private String examPaperName;
}
