/*
 * Groups a code and name with a list of nested code-name entries, and Lombok @Data generates the
 * accessors for both classes.
 */
package com.syrirel.teach.model.vo;

import lombok.Data;

import java.util.List;

@Data
public class KemuSubjectsVO {
    private Long kemuCode;
    private String kemuName;
    private List<SubjectDTO> subjects;

    @Data
    private static class SubjectDTO{
        private Long subjectCode;
        private String subjectName;
    }
}
