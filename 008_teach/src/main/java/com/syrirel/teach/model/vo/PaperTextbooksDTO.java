/*
 * One subject and textbook pair; each volume code is wrapped in a nested VolumeCodeDTO object
 * rather than held as a plain string.
 */
package com.syrirel.teach.model.vo;

import java.util.List;

import lombok.Data;

/**
 * 试卷适用教材：学科、教材与册别
 */
@Data
public class PaperTextbooksDTO {

    private String subjectCode;

    private String textbookCode;

    private List<VolumeCodeDTO> volumeCodes;

    @Data
    public static class VolumeCodeDTO {

        private String volumeCode;

    }
}
